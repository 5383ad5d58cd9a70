/*
 * Collects a new assistant's name, phone, country code, password, categories and optional photo,
 * then submits them through WorkersViewModel. onViewCreated binds the view, hides the bottom
 * navigation and requests salon categories. It then wires the category list, the two flow
 * collectors and the click handlers in that order, so the adapter exists before category data or a
 * click can reach it. Picking a photo runs through two launchers: a permission request first, then
 * the picker's intent, whose result sets profilePic.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.workers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.AddAssistantCatAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentAddNewWorkerBinding
import com.norlafen.saloni_salon_assistant.pojo.Cat
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.getRealPathFromURI
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddNewWorkerFragment : Hilt_AddNewWorkerFragment(R.layout.fragment_add_new_worker) {

    /**
     * Both are set in onViewCreated, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAddNewWorkerBinding
    private lateinit var parent: MainSalonActivity


    private val viewModel: WorkersViewModel by viewModels()
    private lateinit var catAdapter: AddAssistantCatAdapter
    /**
     * One list instance is reused: it is cleared and refilled on each successful category load,
     * then handed to the adapter.
     */
    private var cats: MutableList<Cat> = ArrayList()

    /**
     * Stays null until a pick succeeds, and is passed to addAssistant as is, so a submission
     * without a photo sends null.
     */
    private var profilePic: File? = null
    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires; the callback may still name pickImageResultLauncher because it only runs
     * later.
     */
    private val imagePermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Permission is granted, open the image picker
            ImagePicker.with(this)
                .crop()	    //Crop image
                .compress(1024)			//Final image size will be less than 1 MB
                .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080
                .createIntent { intent ->
                    pickImageResultLauncher.launch(intent)
                }
        } else {
            // Permission is denied, show a message
            ToastUtils.showToast(requireContext(),"Permission Denied")
        }
    }

    private val pickImageResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultCode = result.resultCode
        // Both the success and the error branch read this intent.
        val data = result.data!!

        when (resultCode) {
            Activity.RESULT_OK -> {
                // The returned URI is resolved to a file path with the activity as context; the
                // file is shown with Coil and kept for submission.
                profilePic =
                    File(getRealPathFromURI(parent, data.data!!))
                binding.img.load(profilePic)
            }
            ImagePicker.RESULT_ERROR -> {
                ToastUtils.showToast(requireContext(),
                    ImagePicker.getError(data)
                )

            }
            else -> {
                // Covers cancellation and any result code other than success or the picker's
                // error.
                ToastUtils.showToast(requireContext(),"Task Cancelled")

            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddNewWorkerBinding.bind(requireView())

        // The cast requires the host to be MainSalonActivity, otherwise it throws
        // ClassCastException.
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)

        // Only starts the load; the result arrives through getSalonCategoriesFlow, collected in
        // observeData.
        viewModel.getSalonCategories()

        setupCats()
        observeData()
        handleActions()
    }

    private fun handleActions() {
        binding.close.setOnClickListener {
            parent.navController.popBackStack()
        }
        binding.editImg.setOnClickListener {
            // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES, older versions
            // READ_EXTERNAL_STORAGE; both feed the same callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                imagePermissionResult.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                imagePermissionResult.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        binding.addBtn.setOnClickListener {
            if (validate()) {
                // The country code from ccp is sent separately from the phone number.
                viewModel.addAssistant(
                    binding.nameEt.text.toString(),
                    binding.phoneEt.text.toString(),
                    binding.ccp.selectedCountryCode.toString(),
                    binding.passwordEt.text.toString(),
                    catAdapter.getSelected(),
                    profilePic
                )
            }
        }
    }

    private fun validate(): Boolean {
        // Checks run in order and stop at the first failure: with name filled and phone empty,
        // only the phone gets an error and the password is not checked.
        if (TextUtils.isEmpty(binding.nameEt.text)) {
            binding.nameEt.error = getString(R.string.required_field)
            binding.nameIl.removeErrorOnTextChanged(binding.nameEt)
            return false
        }
        if (TextUtils.isEmpty(binding.phoneEt.text)) {
            binding.phoneEt.error = getString(R.string.required_field)
            binding.phoneIl.removeErrorOnTextChanged(binding.phoneEt)
            return false
        }
        if (TextUtils.isEmpty(binding.passwordEt.text)) {
            binding.passwordEt.error = getString(R.string.required_field)
            binding.passwordIl.removeErrorOnTextChanged(binding.passwordEt)
            return false
        }
        // At least one category must be selected in the adapter.
        if (catAdapter.getSelected().isEmpty()){
            ToastUtils.showToast(requireContext(),getString(R.string.please_select_your_main_category))
            return false
        }
        return true
    }

    private fun setupCats() {
        catAdapter = AddAssistantCatAdapter(object : AddAssistantCatAdapter.OnItemClick {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClickListener(position: Int) {
                catAdapter.setSelected(position)
                // The whole list is redrawn so every row shows the new selection state.
                catAdapter.notifyDataSetChanged()
            }
        })
        binding.rvCats.adapter = catAdapter
    }

    private fun observeData() {
        // The collectors live in the view's lifecycle scope, so they stop when the view is
        // destroyed. Each gets its own launch because collectLatest suspends until its flow ends
        // and would block a second collector placed after it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getSalonCategoriesFlow.collectLatest { resource ->
                parent.hideLoading()
                // The loader is hidden on every emission and shown again only for Loading, so it
                // stays visible only while the latest state is Loading.
                when (resource) {
                    is Resource.Error -> requireContext().showAlertDialog(
                        getString(R.string.error), resource.message.toString()
                    )

                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // Clearing first makes a repeated success replace the list: a second load
                        // of 3 categories leaves 3 entries, not the earlier ones plus 3.
                        cats.clear()
                        for (category in resource.data!!) {
                            cats.add(
                                Cat(
                                    category.catId, category.icon, category.catName
                                )
                            )
                        }
                        catAdapter.cats = cats
                    }
                }
            }
        }
        // Same loader and error handling as the category collector, applied to the add request.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addAssistantFlow.collectLatest { resource ->
                parent.hideLoading()
                when (resource) {
                    is Resource.Error -> requireContext().showAlertDialog(
                        getString(R.string.error), resource.message.toString()
                    )

                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // On success the user is told and returned to the previous destination.
                        ToastUtils.showToast(requireContext(),getString(R.string.assistant_added))
                        parent.navController.popBackStack()
                    }
                }
            }
        }
    }


}
