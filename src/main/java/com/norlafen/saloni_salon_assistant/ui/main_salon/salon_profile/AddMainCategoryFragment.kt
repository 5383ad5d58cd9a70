/*
 * Lets the user pick categories for the salon and save them. When the view is created, it hides
 * the bottom navigation and requests the full category list. It then wires the back and save
 * buttons, attaches the list adapter and starts two collectors. The first collector turns loaded
 * categories into Cat items for the adapter. The second confirms a save and returns to the salon
 * profile screen.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.AddAssistantCatAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentAddMainCategoryBinding
import com.norlafen.saloni_salon_assistant.pojo.Cat
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddMainCategoryFragment : Hilt_AddMainCategoryFragment(R.layout.fragment_add_main_category) {
    private val viewModel: SalonProfileViewModel by viewModels()
    lateinit var parent: MainSalonActivity
    var cats: MutableList<Cat> = mutableListOf()

    private lateinit var binding: FragmentAddMainCategoryBinding
    lateinit var salonCatAdapter: AddAssistantCatAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddMainCategoryBinding.bind(requireView())
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)
        // The request is fired before observeData starts collecting, so its results reach the
        // screen only through the flows collected there.
        viewModel.getAllCategories()
        handleActions()
        setupSalonCats()
        observeData()
    }

    private fun handleActions() {
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }
        // Sends whatever the adapter reports as selected at the moment of the click.
        binding.saveBtn.setOnClickListener {
            // add the categories
            viewModel.addCategory(salonCatAdapter.getSelected())
        }
    }

    private fun setupSalonCats() {
        salonCatAdapter = AddAssistantCatAdapter(object : AddAssistantCatAdapter.OnItemClick {
            override fun onItemClickListener(position: Int) {
                // The whole list is redrawn after each tap, so every row reflects the new
                // selection.
                salonCatAdapter.setSelected(position)
                salonCatAdapter.notifyDataSetChanged()
            }
        })
        binding.rv.adapter = salonCatAdapter

    }

    private fun observeData() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest also drops work on an older value once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAllCategoriesFlow.collectLatest {
                // The loader is hidden on every emission, and only the Loading state shows it
                // again.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error), it.message.toString()
                        )
                    }

                    is Resource.Idle -> {}

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // The list is cleared first, so repeated Success emissions replace the
                        // entries instead of appending duplicates.
                        cats.clear()
                        // A Success with null data throws here. Only selected == 1 becomes true,
                        // so 0 or 2 both map to false.
                        it.data!!.forEach { category ->
                            cats.add(
                                Cat(
                                    category.id, category.icon, category.name, category.selected == 1
                                )
                            )
                        }
                        // The adapter receives the same list instance each time.
                        salonCatAdapter.cats = cats
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addCategory.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error), it.message.toString()
                        )
                    }

                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        ToastUtils.showToast(requireContext(), getString(R.string.categories_added))
                        // Pops back to salonProfileFragment and keeps it on the stack, because
                        // inclusive is false. Any screens above it are removed.
                        parent.navController.popBackStack(R.id.salonProfileFragment, false)
                    }
                }

            }
        }

    }
}
