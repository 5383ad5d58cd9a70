/*
 * Shows one assistant's profile: the AssistantData passed in the fragment arguments fills the
 * name, phone, country code, booking count, income, photo and category list. The back button pops
 * the navigation stack, and the edit button passes the same object on. The delete button asks
 * WorkersViewModel to delete the assistant, and the result comes back through deleteAssistantFlow,
 * which this fragment collects. A successful delete shows a toast and returns to the workers list.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.workers

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.CatsAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentWorkerProfileBinding
import com.norlafen.saloni_salon_assistant.pojo.AssistantData
import com.norlafen.saloni_salon_assistant.pojo.Cat
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class WorkerProfileFragment : Hilt_WorkerProfileFragment(R.layout.fragment_worker_profile) {

    private lateinit var binding: FragmentWorkerProfileBinding
    private lateinit var catAdapter: CatsAdapter
    lateinit var parent:MainSalonActivity
    private val cats = mutableListOf<Cat>()
    /**
     * Reading this before it is assigned in onViewCreated throws IllegalStateException.
     */
    private var assistant: AssistantData by Delegates.notNull()
    private val viewModel: WorkersViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWorkerProfileBinding.bind(requireView())
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)
        // Throws if the "assistant" argument is missing or not an AssistantData; the edit screen is
        // given the same key.
        assistant = arguments?.getSerializable("assistant") as AssistantData
        observeData()
        // Must run before initData, which writes to the lateinit catAdapter.
        setupCats()
        handleActions()
        initData()
    }

    private fun initData() {
        // The view is recreated when coming back from the edit screen, so start from an empty list
        cats.clear()
        assistant.categories.forEach {
            // Every category is added with the last Cat argument set to true.
            cats.add(Cat(it.catId,it.icon,it.catName,true))
        }
        catAdapter.cats = cats
        val request = ImageRequest.Builder(binding.img.context)
            .data(assistant.image)
            .target(binding.img)
            .error(R.drawable.lady)
            .build()
        Coil.imageLoader(binding.img.context).enqueue(request)
        binding.nameEt.setText(assistant.name)
        binding.phoneEt.setText(assistant.phone)
        // countryCode must be a numeric string, so "20" becomes dial code 20; any other text makes
        // toInt throw.
        binding.ccp.setCountryForPhoneCode(assistant.countryCode.toInt())
        // A null booking count throws here, while a null total leaves tvMoney with its layout
        // text.
        binding.tvBookings.text=assistant.income.count!!.toString()
        if (assistant.income.total!=null)binding.tvMoney.text=assistant.income.total.toString()

    }

    private fun handleActions() {

        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }

        binding.edit.setOnClickListener {
            parent.navController.navigate(R.id.action_workerProfileFragment_to_editWorkerProfileFragment,bundleOf("assistant" to assistant))
        }

        binding.addBtn.setOnClickListener {
            // The outcome is not handled here but arrives through deleteAssistantFlow in
            // observeData.
            viewModel.deleteAssistant(assistant.id.toString())
        }

    }

    private fun setupCats() {
        catAdapter = CatsAdapter(object : CatsAdapter.OnItemClick{
            override fun onItemClickListener(position: Int) {}
        })
        binding.rvCats.adapter = catAdapter
    }

    private fun observeData() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with the recreated view. collectLatest cancels handling of an older emission
        // when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteAssistantFlow.collectLatest {
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                    is Resource.Idle -> {}
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        ToastUtils.showToast(requireContext(),getString(R.string.assistant_deleted))
                        // Pops back to workersFragment and keeps it (inclusive = false), removing
                        // this profile and anything above it.
                        parent.navController.popBackStack(R.id.workersFragment,false)
                    }
                }
            }
        }
    }
}
