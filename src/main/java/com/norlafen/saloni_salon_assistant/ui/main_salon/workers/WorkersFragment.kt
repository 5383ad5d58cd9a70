/*
 * Shows the salon's assistants in a list. When the view is created, it asks the view model to load
 * them and collects two view-model flows: one for the list and one for delete results. Row taps
 * come back from WorkersAdapter through OnItemClick, either to open a profile or to request a
 * delete. A successful delete triggers a fresh load, so the list refreshes itself. Navigation and
 * the loading overlay go through the hosting MainSalonActivity, which the cast below requires as
 * the activity.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.workers

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.WorkersAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentWorkersBinding
import com.norlafen.saloni_salon_assistant.pojo.AssistantData
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class WorkersFragment : Hilt_WorkersFragment(R.layout.fragment_workers) , WorkersAdapter.OnItemClick {


    lateinit var binding: FragmentWorkersBinding
    lateinit var parent: MainSalonActivity


    private val workersAdapter by lazy {
        WorkersAdapter(this)
    }

    val viewModel: WorkersViewModel by viewModels()

    var workers = listOf<AssistantData>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding and parent must be set before observeData and handleActions run, because their
        // callbacks use both and lateinit would throw if unset.
        binding = FragmentWorkersBinding.bind(requireView())
        parent=requireActivity() as MainSalonActivity
        parent.showBottomNav(true)
        viewModel.getAssistants()
        observeData()
        setupWorkers()
        handleActions()
    }

    private fun handleActions() {
        binding.addBtn.setOnClickListener {
            parent.navController.navigate(R.id.action_workersFragment_to_addNewWorkerFragment)
        }
    }

    private fun setupWorkers() {
        binding.rv.adapter = workersAdapter
    }

    private fun observeData(){
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAssistantsFlow.collectLatest {
                // Clears the overlay on every emission so a previous Loading never leaves it
                // stuck; a new Loading simply shows it again.
                parent.hideLoading()
                when (it) {
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        // Throws if a Success arrives with null data.
                        workers = it.data!!
                        // The empty branch does not submit the list, so the adapter keeps its
                        // previous rows hidden behind the placeholder; deleting the last worker
                        // leaves that row in the adapter while the RecyclerView is gone.
                        if (workers.isEmpty()){
                            binding.clEmpty.visibility = View.VISIBLE
                            binding.rv.visibility = View.GONE
                        }else{
                            workersAdapter.submitList(workers)
                            binding.clEmpty.visibility = View.GONE
                            binding.rv.visibility = View.VISIBLE
                        }
                    }
                    is Resource.Error -> {
                        requireContext().showAlertDialog(getString(R.string.error),it.message.toString())
                    }
                    is Resource.Idle -> {}
                }

            }
        }
        // Runs in its own coroutine so both flows are collected at the same time instead of one
        // after the other.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteAssistantFlow.collectLatest {
                when (it) {
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        // reload the list after a successful delete
                        viewModel.getAssistants()
                        ToastUtils.showToast(requireContext(), getString(R.string.assistant_deleted))
                    }
                    is Resource.Error -> {
                        requireContext().showAlertDialog(getString(R.string.error),it.message.toString())
                    }
                    is Resource.Idle -> {}
                }

            }
        }
    }

    override fun onClickListener(worker: AssistantData) {
        // The profile screen must read the worker under the same "assistant" key, and bundleOf
        // only accepts the worker if AssistantData is Parcelable or Serializable.
        parent.navController.navigate(R.id.action_workersFragment_to_workerProfileFragment, bundleOf(
            "assistant" to worker))
    }

    override fun onClickDeleteListener(worker: AssistantData) {
        // workers with reservations cannot be deleted
        if (worker.reserveFlag == 1){
            ToastUtils.showToast(requireContext(), getString(R.string.cannot_delete))
        }else{
            // The outcome arrives asynchronously through deleteAssistantFlow in observeData.
            viewModel.deleteAssistant(worker.id.toString())
        }
    }

}
