/*
 * Shows a pink confirmation dialog pinned to the top of the screen that deletes one category
 * through EditCatsViewModel when the user taps yes. The category id comes from the "category_id"
 * argument, and the result arrives on deleteCategoryFlow. That result drives the host activity's
 * loading indicator, an error alert, or a toast followed by a return to the salon profile screen.
 * The host must be a MainSalonActivity, because onCreateView casts the activity and stores it in
 * parent before any result is observed.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentConfirmDeleteDialogBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class ConfirmDeleteDialogFragment : Hilt_ConfirmDeleteDialogFragment(R.layout.fragment_confirm_delete_dialog) {
    private val viewModel: EditCatsViewModel by viewModels()
    private lateinit var binding: FragmentConfirmDeleteDialogBinding
    lateinit var parent: MainSalonActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmDeleteDialogBinding.inflate(inflater)
        // Throws ClassCastException if the dialog is shown from any other activity.
        parent = requireActivity() as MainSalonActivity

        dialog!!.window?.setBackgroundDrawableResource(R.drawable.pink_bg_dialog)
        handleActions()
        observeData()
        return binding.root
    }

    private fun handleActions() {
        binding.no.setOnClickListener { dismiss() }
        binding.yes.setOnClickListener {
            // The id is read when the button is tapped, so the caller must put "category_id" in
            // the arguments when it creates the dialog.
            viewModel.deleteCategory(arguments?.getString("category_id").toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // Size and gravity are applied here rather than in onCreateView, once the dialog window is
        // being shown.
        setupUI()
    }

    private fun setupUI() {
        val height = resources.getDimensionPixelSize(R.dimen.popup_height2)
        dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        // set the dialog position on the top of the screen
        dialog!!.window?.setGravity(Gravity.TOP)
    }

    private fun observeData() {
        // Tied to the view lifecycle, so collection stops when the dialog's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteCategoryFlow.collectLatest { resource ->
                parent.hideLoading()
                when (resource) {
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            resource.message.toString()
                        )
                    }
                    is Resource.Success -> {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.main_category_deleted)
                        )
                        // Passing false keeps salonProfileFragment and removes only the
                        // destinations above it.
                        parent.navController.popBackStack(R.id.salonProfileFragment, false)
                    }
                    else -> {}
                }
            }
        }
    }


}
