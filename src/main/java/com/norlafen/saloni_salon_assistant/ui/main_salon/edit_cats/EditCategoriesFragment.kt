/*
 * Shows a salon's service categories and the services of the selected one, and lets the user
 * switch category, delete or edit a service, or open the add, delete-category and save screens.
 * onViewCreated binds the view, reads the category list from the arguments and requests services
 * for the first category. It then wires the adapters, click handlers and flow collectors. The
 * selected category is kept in catId and tvCatName, which are updated together whenever a category
 * row is tapped. Loads and deletions go through EditCatsViewModel, whose two flows the fragment
 * collects to refresh the service list.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.EditServiceAdapter
import com.norlafen.saloni_salon_assistant.adapter.SalonCatAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentEditCategoriesBinding
import com.norlafen.saloni_salon_assistant.pojo.SalonCat
import com.norlafen.saloni_salon_assistant.pojo.Service
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.rotateFAB
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import com.norlafen.saloni_salon_assistant.utils.showIn
import com.norlafen.saloni_salon_assistant.utils.showOut
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects through the base class Hilt_EditCategoriesFragment, which is what lets viewModels()
 * below supply EditCatsViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class EditCategoriesFragment : Hilt_EditCategoriesFragment(R.layout.fragment_edit_categories),
    EditServiceAdapter.OnItemClick {
    private lateinit var binding: FragmentEditCategoriesBinding
    private lateinit var parent: MainSalonActivity
    private lateinit var salonCatAdapter: SalonCatAdapter
    private val editServiceAdapter: EditServiceAdapter by lazy { EditServiceAdapter(this) }
    /**
     * True while the add menu is open; it stores the value rotateFAB returns, so the flag follows
     * the button's state rather than toggling on its own.
     */
    private var isRotate = false
    private var cats: MutableList<SalonCat> = mutableListOf()
    /**
     * Replaced wholesale by each successful load and never edited in place; it is the list last
     * submitted to editServiceAdapter.
     */
    var services: MutableList<Service> = mutableListOf()
    /**
     * Id of the selected category as text; it is empty until onViewCreated sets it and is read by
     * the delete button and by the reload after a service deletion.
     */
    var catId = ""

    private val viewModel: EditCatsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEditCategoriesBinding.bind(requireView())
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)
        // The arguments must hold a non-empty list of SalonCat under "categories", the same key
        // passed on to the add and edit service screens; the first entry is selected on entry, and
        // an empty list throws here.
        cats = requireArguments().getSerializable("categories") as MutableList<SalonCat>
        catId = cats[0].id.toString()
        viewModel.getCategoryServices(categoryId = cats[0].id.toString())
        binding.tvCatName.text = cats[0].name
        setupSalonCats()
        setupServices()
        handleActions()
        observeData()
    }

    private fun handleActions() {
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }
        binding.fabAdd.setOnClickListener {
            // The requested state is the opposite of the current one, so each tap alternates
            // between showing and hiding the two small add buttons.
            isRotate = it.rotateFAB(!isRotate)
            if (isRotate) {
                binding.fabAddCat.showIn()
                binding.fabAddService.showIn()
            } else {
                binding.fabAddCat.showOut()
                binding.fabAddService.showOut()
            }
        }
        binding.fabAddCat.setOnClickListener {
            parent.navController.navigate(R.id.action_editCategoriesFragment_to_addMainCategoryFragment)
        }
        binding.fabAddService.setOnClickListener {
            // The full category list is passed on so the add screen can offer the same categories.
            parent.navController.navigate(
                R.id.action_editCategoriesFragment_to_addServiceFragment,
                bundleOf("categories" to cats)
            )
        }

        // Passes catId, so the dialog targets the category currently selected, not necessarily the
        // first one.
        binding.delete.setOnClickListener {
            parent.navController.navigate(
                R.id.action_editCategoriesFragment_to_confirmDeleteDialogFragment,
                bundleOf("category_id" to catId)
            )

        }

        binding.saveBtn.setOnClickListener {
            parent.navController.navigate(R.id.action_editCategoriesFragment_to_editsSavedDialogFragment)
        }
    }

    private fun setupSalonCats() {
        salonCatAdapter = SalonCatAdapter(object : SalonCatAdapter.OnItemClick {
            override fun onItemClickListener(position: Int) {
                // Positions index into cats, the same list handed to the adapter below. For
                // example, tapping the second row (position 1) shows cats[1].name, loads its
                // services and sets catId to cats[1].id.
                binding.tvCatName.text = cats[position].name
                viewModel.getCategoryServices(categoryId = cats[position].id.toString())
                catId = cats[position].id.toString()
            }

        })
        salonCatAdapter.cat = cats
        binding.rvCats.adapter = salonCatAdapter
    }

    private fun setupServices() {
        binding.rvServices.adapter = editServiceAdapter
    }

    /**
     * Only sends the delete request; the list changes once deleteServiceFlow emits Success and the
     * category is reloaded.
     */
    override fun onItemDeleteListener(service: Service) {
        viewModel.deleteService(serviceId = service.id.toString())
    }

    /**
     * The edit screen receives the categories along with the service id to open.
     */
    override fun onItemEditListener(service: Service) {
        parent.navController.navigate(
            R.id.action_editCategoriesFragment_to_editServiceFragment,
            bundleOf(
                "categories" to cats,
                "service_id" to service.id
            )
        )
    }

    private fun observeData() {
        // Both collectors are bound to the view's lifecycle and stop when the view is destroyed.
        // collectLatest drops handling of an older emission when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCategoryServicesFlow.collectLatest {
                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                    is Resource.Success -> {
                        // A Success must carry data; a null payload throws here.
                        val response = it.data!!
                        // A fresh list is built from the response, so the adapter diffs it against
                        // the previous submission.
                        services = response.services.toMutableList()
                        editServiceAdapter.submitList(services)
                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteServiceFlow.collectLatest {
                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                    is Resource.Success -> {
                        // Reload the current category after a service was deleted
                        viewModel.getCategoryServices(categoryId = catId)
                    }
                    else -> {}
                }
            }
        }
    }
}
