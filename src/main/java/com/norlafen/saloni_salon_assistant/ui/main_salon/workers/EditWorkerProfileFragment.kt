/*
 * Lets the salon edit an existing assistant's profile. The form is filled from the AssistantData
 * passed in the arguments, the salon's categories are loaded into a selectable list, and on save
 * the edited fields go to the view model. onViewCreated sets things up in a fixed order: binding
 * and parent, then assistant, the category request, form fill, adapter, click handlers, and
 * finally flow collection. A new photo passes through a permission request and then the image
 * picker, and the picked file waits in profilePic until save. Two view-model flows drive the
 * loader, the category list, error dialogs and the return to the workers screen.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.workers

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.AddAssistantCatAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentEditWorkerProfileBinding
import com.norlafen.saloni_salon_assistant.pojo.AssistantData
import com.norlafen.saloni_salon_assistant.pojo.Cat
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import com.norlafen.saloni_salon_assistant.utils.getRealPathFromURI
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

/**
 * Hilt injects this fragment's dependencies, and the layout given to the base constructor is
 * inflated for it.
 */
@AndroidEntryPoint(Fragment::class)
class EditWorkerProfileFragment : Hilt_EditWorkerProfileFragment(R.layout.fragment_edit_worker_profile) {

    private val viewModel: WorkersViewModel by viewModels()
    /**
     * Stays null until an image is picked, and it is passed to editAssistant as it is, so a save
     * without a new photo sends null.
     */
    private var profilePic: File? = null
    private lateinit var binding : FragmentEditWorkerProfileBinding
    lateinit var parent: MainSalonActivity
    var cats = mutableListOf<Cat>()
    lateinit var catAdapter: AddAssistantCatAdapter
    /**
     * Delegates.notNull makes any read before onViewCreated assigns it throw
     * IllegalStateException.
     */
    private var assistant: AssistantData by Delegates.notNull()

    /**
     * Both launchers are registered as field initializers, so registration happens while the
     * fragment is created, which the Activity Result API requires.
     */
    private val imagePermissionResult =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // The picked image is cropped and compressed to about 1024 KB, with the result
                // capped at 1080 by 1080 pixels. The resulting intent is then started through
                // pickImageResultLauncher.
                ImagePicker.with(this)
                    .crop()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .createIntent { intent -> pickImageResultLauncher.launch(intent) }
            } else {
                ToastUtils.showToast(requireContext(), "Permission Denied")
            }
        }

    val pickImageResultLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val fileUri = data!!.data
                    // The activity is used as the context to turn the content URI into a file
                    // path, because the save call takes a File.
                    val realPath = getRealPathFromURI(parent, fileUri!!)

                    // The same file is kept for the save and shown as the preview.
                    profilePic = File(realPath)
                    binding.img.load(profilePic)

                }
                ImagePicker.RESULT_ERROR -> {
                    // The picker's error message is read from the returned intent.
                    ToastUtils.showToast(requireContext(), ImagePicker.getError(data!!))
                }
                else -> {
                    ToastUtils.showToast(requireContext(), "Task Cancelled")
                }
            }
        }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is already inflated from the constructor's layout, so it is bound rather than
        // inflated.
        binding = FragmentEditWorkerProfileBinding.bind(requireView())
        parent = requireActivity() as MainSalonActivity
        // The bottom navigation stays hidden while this form is open.
        parent.showBottomNav(false)
        // The caller must put the AssistantData under the key "assistant". A missing or mismatched
        // value makes this cast throw.
        assistant = arguments?.getSerializable("assistant") as AssistantData
        viewModel.getSalonCategories()
        initData()
        // setupCats must run before observeData, because the category collector assigns to
        // catAdapter, which is lateinit.
        setupCats()
        handleActions()
        observeData()
    }

    private fun handleActions(){
        binding.close.setOnClickListener { parent.navController.popBackStack() }
        binding.editImg.setOnClickListener {
            // Android 13 (TIRAMISU) and later need READ_MEDIA_IMAGES to pick images, while older
            // versions use READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                imagePermissionResult.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                imagePermissionResult.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        }

        binding.saveBtn.setOnClickListener {
            if (validate()) {
                // Sends the id as a string, the country code from the picker, the selected
                // categories, and profilePic, which is null if no new image was picked.
                viewModel.editAssistant(assistant.id.toString(), binding.nameEt.text.toString(), binding.phoneEt.text.toString(), binding.ccp.selectedCountryCode.toString(), binding.passwordEt.text.toString(), catAdapter.getSelected(), profilePic)
            }
        }
    }

    /**
     * Checks name, phone, password and then categories, and returns at the first failure, so only
     * one error shows at a time. initData never fills the password, so the user must type one
     * before any save goes through.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty((binding.nameEt.text))) {
            binding.nameEt.error = getString(R.string.required_field)
            // Clears the error once the user edits the field again.
            removeErrorOnTextChanged(binding.nameIl, binding.nameEt)
            return false
        } else if (TextUtils.isEmpty(binding.phoneEt.text)) {
            binding.phoneEt.error = getString(R.string.required_field)
            removeErrorOnTextChanged(binding.phoneIl, binding.phoneEt)
            return false
        } else if (TextUtils.isEmpty(binding.passwordEt.text)) {
            binding.passwordEt.error = getString(R.string.required_field)
            removeErrorOnTextChanged(binding.passwordIl, binding.passwordEt)
            return false
        } else if (catAdapter.getSelected().isEmpty()) {
            ToastUtils.showToast(requireContext(), getString(R.string.please_select_your_main_category))
            return false
        }

        return true
    }

    private fun initData() {
        // If the stored image fails to load, a bundled placeholder is shown instead.
        binding.img.load(assistant.image) {
            error(R.drawable.lady)
        }
        binding.nameEt.setText(assistant.name)
        binding.phoneEt.setText(assistant.phone)
        binding.ccp.setCountryForPhoneCode(assistant.countryCode.toInt())
    }

    private fun setupCats() {
        catAdapter = AddAssistantCatAdapter(object : AddAssistantCatAdapter.OnItemClick {
            override fun onItemClickListener(position: Int) {
                // The adapter records the clicked position, and then the whole list is redrawn so
                // the selection shows.
                catAdapter.setSelected(position)
                catAdapter.notifyDataSetChanged()
            }
        })
        binding.rvCats.adapter = catAdapter

    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getSalonCategoriesFlow.collectLatest { response ->

                parent.hideLoading()
                when (response) {
                    is Resource.Idle -> {}
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        // Each returned item is mapped to a Cat with its id, icon and name,
                        // appended to cats, and the whole list is then handed to the adapter.
                        response.data!!.forEach {
                            cats.add(
                                Cat(it.catId, it.icon, it.catName)
                            )
                        }
                        catAdapter.cats = cats
                    }
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            response.message.toString()
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.editAssistantFlow.collectLatest { response ->

                parent.hideLoading()
                when (response) {
                    is Resource.Idle -> {}
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        ToastUtils.showToast(requireContext(), getString(R.string.assistant_profile_edited))
                        // Pops back to workersFragment and keeps it on the stack, because
                        // inclusive is false.
                        parent.navController.popBackStack(R.id.workersFragment, false)
                    }
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            response.message.toString()
                        )
                    }
                }
            }
        }
    }
}
