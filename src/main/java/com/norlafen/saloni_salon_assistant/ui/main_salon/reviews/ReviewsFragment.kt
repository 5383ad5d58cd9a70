/*
 * Shows the salon's ratings: on view creation it asks ReviewsViewModel to load them, then collects
 * the view model's getSalonRatingsFlow and renders each Resource event. Success fills
 * ReviewsAdapter with the ratings and writes the rating count and rate into two text views, Error
 * opens an alert dialog, and Idle and Loading change nothing. The close icon pops the host
 * activity's navigation back stack.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.reviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.ReviewsAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentReviewsBinding
import com.norlafen.saloni_salon_assistant.pojo.Review
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ReviewsFragment : Hilt_ReviewsFragment(R.layout.fragment_reviews), ReviewsAdapter.OnItemClick {
    lateinit var binding: FragmentReviewsBinding
    internal val reviewsAdapter by lazy {
        ReviewsAdapter(this)
    }
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation, while
     * onViewCreated requests the ratings again each time the view is rebuilt.
     */
    private val viewModel: ReviewsViewModel by viewModels()
    private lateinit var parent: MainSalonActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentReviewsBinding.bind(requireView())
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)
        viewModel.getSalonRatings()
        observeData()
        setupReviews()
        handleActions()
    }

    private fun handleActions() {
        binding.ivClose.setOnClickListener {
            parent.navController.popBackStack()
        }
    }

    private fun setupReviews() {
        binding.rv.adapter = reviewsAdapter
    }

    private fun observeData() {
        // Collecting in the view lifecycle scope stops when the view is destroyed, so binding is
        // not touched after its view is gone; collectLatest drops handling of an older event once
        // a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getSalonRatingsFlow.collectLatest { event ->
                when (event) {

                    is Resource.Error -> {
                        // The dialog text is event.message.toString(), so a null message is shown
                        // as the text "null".
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            event.message.toString()
                        )
                    }
                    is Resource.Idle -> {

                    }
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {

                        // list.ratings feeds the adapter, while totalRates supplies both summary
                        // numbers, each shown through toString().
                        val list = event.data!!
                        reviewsAdapter.submitList(list.ratings)
                        binding.count.text = list.totalRates.rateCount.toString()
                        binding.rate.text = list.totalRates.rate.toString()

                    }

                }
            }
        }
    }

    override fun onClickListener(review: Review) {
    }
}
