/*
 * Lets an assistant edit their profile. The form is filled from profile state held in a view model
 * shared across the profile nav graph. Saving sends the edited name, country code, phone and, if
 * one was picked, a new photo file. A new photo comes from two chained launchers: a media
 * permission request first, then an image picker whose result becomes the file sent on save. Both
 * view model flows are collected in the view's lifecycle scope, driving the host activity's
 * loading indicator and showing errors in a dialog.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentEditAssistantProfileBinding
import com.norlafen.saloni_salon_assistant.pojo.UpdateAssistantProfileBody
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class EditAssistantProfileFragment : Hilt_EditAssistantProfileFragment(R.layout.fragment_edit_assistant_profile) {

    lateinit var binding: FragmentEditAssistantProfileBinding
    lateinit var parent: MainAssistantActivity

    /**
     * Scoped to profile_assistant_nav_graph, so every fragment in that graph gets the same
     * instance and its loaded profile while the graph stays on the back stack.
     */
    private val viewModel by hiltNavGraphViewModels<AssistantProfileViewModel>(R.id.profile_assistant_nav_graph)

    /**
     * Stays null until a picture is picked, so saving without picking sends a body whose image is
     * null.
     */
    private var profilePic: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEditAssistantProfileBinding.bind(requireView())
        // The cast needs this fragment to be hosted by MainAssistantActivity; any other host
        // throws ClassCastException here.
        parent = requireActivity() as MainAssistantActivity
        parent.showBottomNav(false)
        observeData()
        handleActions()
    }

    private fun handleActions() {
        binding.apply {
            backCard.setOnClickListener {
                parent.navController.popBackStack()
            }

            editTimesBtn.setOnClickListener {
                parent.navController.navigate(R.id.action_editAssistantProfileFragment_to_editAssistantWorkTimesFragment)
            }

            editImg.setOnClickListener {
                // Android 13 (TIRAMISU) and later grant image access through READ_MEDIA_IMAGES,
                // while older versions use READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    imagePermissionResult.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    imagePermissionResult.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }

            saveBtn.setOnClickListener {
                // Nothing is sent unless validate passes. The country code is read from the
                // picker's current selection instead of being typed.
                if (validate()) {
                    viewModel.updateAssistantProfile(
                        UpdateAssistantProfileBody(
                            name = binding.nameEt.text.toString(),
                            countryCode = binding.ccp.selectedCountryCode.toString(),
                            phone = binding.phoneEt.text.toString(),
                            image = profilePic
                        )
                    )
                }
            }
        }
    }

    /**
     * Checks the phone before the name and returns at the first empty one. If both are empty, only
     * the phone shows an error on this tap, and the name is flagged on the next tap.
     */
    private fun validate(): Boolean {
        binding.apply {
            return if (TextUtils.isEmpty(phoneEt.text)) {
                phoneEt.error = getString(R.string.required_field)
                removeErrorOnTextChanged(phoneIl, phoneEt)
                false
            } else if (TextUtils.isEmpty(nameEt.text)) {
                nameEt.error = getString(R.string.required_field)
                removeErrorOnTextChanged(nameIl, nameEt)
                false
            } else {
                true
            }
        }
    }

    private fun observeData() {

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileFlow.collectLatest { response ->
                parent.hideLoading()
                when (response) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            response.message.toString()
                        )
                    }
                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        // Fills the form from the first entry of the returned user list.
                        response.data!!.user?.get(0)!!.let { user ->
                            binding.apply {
                                nameEt.setText(user.firstName.toString())
                                phoneEt.setText(user.phone)
                                // The stored code is a string turned into a number, so "20"
                                // selects the country whose dialing code is 20.
                                ccp.setCountryForPhoneCode(user.countryCode!!.toInt())
                                img.load(user.photo) {
                                    // Falls back to the bundled lady drawable when the photo URL
                                    // fails to load.
                                    error(R.drawable.lady)
                                }
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateProfileFlow.collectLatest { response ->
                parent.hideLoading()
                when (response) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            response.message.toString()
                        )
                    }
                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        // Returns to assistantProfileFragment and keeps it, because inclusive is
                        // false. This screen and any above it are removed from the back stack.
                        parent.navController.popBackStack(R.id.assistantProfileFragment, false)
                    }
                }
            }
        }
    }

    /**
     * Created as a property so it is registered before the fragment starts, as the Activity Result
     * API requires. It is launched from the editImg click.
     */
    private val imagePermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {

                ImagePicker.with(this)
                    .crop()                    //Crop image(Optional)
                    .compress(1024)            //Final image size will be less than 1 MB(Optional)
                    .maxResultSize(
                        1080,
                        1080
                    )    //Final image resolution will be less than 1080 x 1080(Optional)
                    .createIntent { intent ->
                        pickImageResultLauncher.launch(intent)
                    }

            } else {
                ToastUtils.showToast(requireContext(), "Permission Denied")
            }
        }


    /**
     * Receives the picker's intent result and turns a successful pick into profilePic plus a
     * preview.
     */
    val pickImageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data!!
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val fileUri = data.data!!
                    // The content URI is converted into a file path by the activity's helper,
                    // because the upload body takes a File.
                    val realPath = parent.getRealPathFromURI(fileUri)
                    profilePic = File(realPath)
                    binding.img.load(profilePic)
                    // Clears the padding so the picked photo fills the view instead of sitting
                    // inset like the placeholder.
                    binding.img.setPadding(0, 0, 0, 0)
                }
                ImagePicker.RESULT_ERROR -> {
                    // ImagePicker.getError pulls the picker's own error message out of the result
                    // intent.
                    ToastUtils.showToast(requireContext(), ImagePicker.getError(data))
                }
                else -> {
                    // Any other result code, such as a cancelled pick, leaves profilePic
                    // unchanged.
                    ToastUtils.showToast(requireContext(), "Task Cancelled")
                }
            }
        }
}
