/*
 * Edits one existing salon service. On view creation it reads the category list and service id
 * from the arguments and asks EditCatsViewModel for the service's current data. When that data
 * arrives, it fills the form and marks the service's category in the list. Tapping a category or a
 * duration only updates catId and time. Save checks the form, then sends an EditServiceBody
 * through the same view model, and its result flow shows or hides the activity's loading state and
 * goes back on success.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.edit_service

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.CatAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentEditServiceBinding
import com.norlafen.saloni_salon_assistant.pojo.EditServiceBody
import com.norlafen.saloni_salon_assistant.pojo.SalonCat
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats.EditCatsViewModel
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class EditServiceFragment : Hilt_EditServiceFragment(R.layout.fragment_edit_service) {
    lateinit var binding: FragmentEditServiceBinding
    lateinit var parent: MainSalonActivity
    private val viewModel by viewModels<EditCatsViewModel>()
    /**
     * Stays -1 when the arguments have no service_id, and validate then refuses to save.
     */
    private var serviceId = -1
    /**
     * Empty until a duration entry is tapped. While empty, save sends whatever text the duration
     * field shows instead.
     */
    private var time = ""
    /**
     * Filled in onAttach, which runs before onViewCreated builds the spinner from it.
     */
    private lateinit var durations: Array<String>

    var cats: List<SalonCat> = mutableListOf()
    private lateinit var salonCatAdapter: CatAdapter
    /**
     * Set either from the loaded service or from a tapped category. While it is still -1, validate
     * blocks saving.
     */
    var catId = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentEditServiceBinding.bind(requireView())
        parent = requireActivity() as MainSalonActivity

        parent.showBottomNav(false)

        // The arguments must hold a serializable list under "categories", or this cast throws. The
        // list's objects are shared with the adapter, so flags set on them later show up in the
        // list.
        cats = requireArguments().getSerializable("categories") as MutableList<SalonCat>
        serviceId = requireArguments().getInt("service_id",-1)
        // The result is not returned here. It is emitted on getEditServicePageFlow, which
        // observeData collects.
        viewModel.getEditServicePage(serviceId.toString())

        // This must run before observeData, because the success branch there uses salonCatAdapter,
        // which is set up here.
        setupSalonCats()
        initDurationsSpinner()
        handleActions()
        observeData()
    }

    private fun handleActions() {
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }

        binding.saveBtn.setOnClickListener {
            if (validate()) {
                // For example, if no entry was tapped and the loaded service's time text is shown,
                // that text is sent as the duration. Tapping the third entry sends "30" instead.
                val body = EditServiceBody(
                    serviceId.toString(),
                    catId.toString(),
                    binding.nameEt.text.toString(),
                    binding.priceEt.text.toString(),
                    if (time == "") binding.durationSpinner.text.toString() else time,
                    if (binding.hide.isChecked) "1" else "0",
                    binding.descriptionEt.text.toString()
                )
                viewModel.editService(body)
            }
        }
    }

    /**
     * Checks name, price and description in that order. It stops at the first empty one, so only
     * one field error shows at a time, and the toast appears only when all three are filled.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.nameEt.text)) {
            binding.nameEt.error = getString(R.string.required_field)
            removeErrorOnTextChanged(binding.nameIl, binding.nameEt)
            return false
        }

        if (TextUtils.isEmpty(binding.priceEt.text)) {
            binding.priceEt.error = getString(R.string.required_field)
            removeErrorOnTextChanged(binding.priceIl, binding.priceEt)
            return false
        }

        if (TextUtils.isEmpty(binding.descriptionEt.text)) {
            binding.descriptionEt.error = getString(R.string.required_field)
            removeErrorOnTextChanged(binding.descriptionIl, binding.descriptionEt)
            return false
        }

        // Both ids must differ from -1: the service id from the arguments, and the category id
        // from the loaded data or a tap.
        if (serviceId == -1 || catId == -1) {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.please_complete_service_details)
            )
            return false
        }

        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        durations = resources.getStringArray(R.array.durations)
    }

    private fun initDurationsSpinner() {
        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            durations
        )
        binding.durationSpinner.setAdapter(spinnerAdapter)
        // Map the chosen duration entry to its length in minutes
        binding.durationSpinner.setOnItemClickListener { adapterView, view, i, l ->
            when (i) {
                // Only positions 0 to 3 set time. Any other position leaves it as it was.
                0 -> {
                    time = "15"
                }
                1 -> {
                    time = "20"
                }
                2 -> {
                    time = "30"
                }
                3 -> {
                    time = "60"
                }
            }
        }
    }

    private fun setupSalonCats() {
        salonCatAdapter = CatAdapter(object : CatAdapter.OnItemClick {
            override fun onItemClickListener(position: Int) {
                // Only records the id. The position indexes into the same cats list the adapter
                // was given.
                catId = cats[position].id
            }
        })

        salonCatAdapter.cat = cats
        binding.rv.adapter = salonCatAdapter
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycle scope, so it stops when the view is
            // destroyed. collectLatest drops work on an older value when a newer one arrives.
            viewModel.getEditServicePageFlow.collectLatest {
                when (it) {
                    is Resource.Idle -> {

                    }

                    is Resource.Loading -> {

                    }

                    is Resource.Success -> {
                        val service = it.data!!
                        // This pre-selects the stored category, so saving without tapping a
                        // category keeps it.
                        catId = service.categoryId
                        // Flags the same objects already handed to the adapter in setupSalonCats,
                        // then redraws them.
                        for (cat in cats) {
                            if (catId == cat.id) {
                                cat.isSelected = true
                            }
                        }
                        salonCatAdapter.notifyDataSetChanged()
                        binding.nameEt.setText(service.name)
                        binding.priceEt.setText(service.price)
                        // Passing false sets the text without running the dropdown filter. Because
                        // time stays empty, this text is what save sends unless an entry is
                        // tapped.
                        binding.durationSpinner.setText(service.time, false)
                        binding.descriptionEt.setText(service.description)
                    }

                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.editServiceFlow.collectLatest {
                // Hiding the loader on every emission means any state other than Loading clears
                // it.
                parent.hideLoading()
                when (it) {
                    is Resource.Idle -> {

                    }

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.edited_successfully)
                        )
                        // Pops back to salonProfileFragment and keeps that destination itself.
                        // Every screen above it, including this one, is removed.
                        parent.navController.popBackStack(R.id.salonProfileFragment, false)
                    }

                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                }
            }
        }
    }
}
