/*
 * Collects a new salon service's name, price, description, category and duration, then submits it
 * through the view model. When the view is created it reads the category list from the arguments,
 * takes the first category as the default, and wires the category list, the duration dropdown and
 * the buttons before observing the add-service state. Item clicks write the shared catId and time
 * fields, which validate() checks before addService is called. The observer shows loading, shows
 * an error dialog, or on success shows a toast and returns to the salon profile screen.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.CatAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentAddServiceBinding
import com.norlafen.saloni_salon_assistant.pojo.SalonCat
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddServiceFragment : Hilt_AddServiceFragment(R.layout.fragment_add_service) {
    private lateinit var binding: FragmentAddServiceBinding
    lateinit var parent: MainSalonActivity
    /**
     * Loaded in onAttach so the array is ready before onViewCreated builds the duration dropdown.
     */
    private lateinit var durations: Array<String>
    private lateinit var salonCatAdapter: CatAdapter
    private var cats: List<SalonCat> = mutableListOf()
    /**
     * -1 and the empty time below mark "not chosen"; validate() refuses to save while either keeps
     * its marker.
     */
    private var catId = -1
    private var time = ""

    private val viewModel: SalonProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddServiceBinding.bind(requireView())

        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)

        // The first entry's id becomes the selected category until the user taps another one.
        cats = requireArguments().getSerializable("categories") as MutableList<SalonCat>
        catId = cats[0].id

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
            // Every value is sent as a string: a catId of 7 goes as "7", and the hide checkbox
            // becomes "1" when checked and "0" otherwise.
            if (validate()) viewModel.addService(
                binding.nameEt.text.toString(),
                catId.toString(),
                time,
                binding.priceEt.text.toString(),
                if (binding.hide.isChecked) "1" else "0",
                binding.descriptionEt.text.toString()
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        durations = resources.getStringArray(R.array.durations)
    }

    private fun initDurationsSpinner() {
        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, durations)
        binding.durationSpinner.setAdapter(adapter)
        // The list position maps to minutes, so picking index 3 sets time to "60". A position
        // outside 0 to 7 leaves time unchanged.
        binding.durationSpinner.setOnItemClickListener { _, _, i, _ ->

            when (i) {
                0 -> time = "15"
                1 -> time = "20"
                2 -> time = "30"
                3 -> time = "60"
                4 -> time = "90"
                5 -> time = "120"
                6 -> time = "150"
                7 -> time = "180"
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one problem is reported per tap.
     * Empty text fields get an inline error that clears once the user types. A missing category or
     * duration gets a toast instead.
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
        if (catId == -1 || time == "") {
            ToastUtils.showToast(requireContext(), getString(R.string.please_complete_service_details))
            return false
        }


        return true

    }

    private fun setupSalonCats() {
        salonCatAdapter = CatAdapter(object : CatAdapter.OnItemClick {
            override fun onItemClickListener(position: Int) {
                // The position indexes cats, which is the same list handed to the adapter, so
                // positions line up.
                catId = cats[position].id
            }
        })
        salonCatAdapter.cat = cats
        binding.rv.adapter = salonCatAdapter
    }

    private fun observeData() {
        // Collection is tied to the view's lifecycle. collectLatest drops handling of an older
        // state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addService.collectLatest {
                // The indicator is hidden on every emission, so only the Loading branch leaves it
                // showing.
                parent.hideLoading()
                when (it) {
                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()

                    }
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                    is Resource.Success -> {
                        ToastUtils.showToast(requireContext(), getString(R.string.service_added))
                        // Pops back to salonProfileFragment and keeps that screen on the stack,
                        // because inclusive is false.
                        parent.navController.popBackStack(R.id.salonProfileFragment, false)
                    }
                }
            }
        }
    }
}
