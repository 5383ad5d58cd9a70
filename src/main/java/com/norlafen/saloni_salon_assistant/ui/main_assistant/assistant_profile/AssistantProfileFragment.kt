/*
 * Shows the signed-in assistant's profile: it asks the view model for the profile, attaches the
 * category and days-off adapters, wires buttons to navigation actions, and fills the views from
 * each profile state the view model emits. onViewCreated runs these steps in a fixed order,
 * because every later step reads binding and parent, which are only assigned at its start. The
 * view model is scoped to the profile_assistant_nav_graph back-stack entry, so other fragments in
 * that graph that request it the same way get the same instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.CatsAdapter
import com.norlafen.saloni_salon_assistant.adapter.DaysAssistantAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentAssistantProfileBinding
import com.norlafen.saloni_salon_assistant.pojo.Cat
import com.norlafen.saloni_salon_assistant.pojo.Day
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import com.norlafen.saloni_salon_assistant.utils.underline
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AssistantProfileFragment : Hilt_AssistantProfileFragment(R.layout.fragment_assistant_profile) {
    /**
     * Assigned in onViewCreated; reading binding, catAdapter or parent earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAssistantProfileBinding
    lateinit var catAdapter: CatsAdapter
    lateinit var parent: MainAssistantActivity
    /**
     * One list instance, cleared and refilled on every Success, then handed to catAdapter.
     */
    val cats = mutableListOf<Cat>()
    /**
     * Created on first access, which happens in setupDays.
     */
    private val daysAdapter by lazy { DaysAssistantAdapter() }

    private val viewModel: AssistantProfileViewModel by hiltNavGraphViewModels(R.id.profile_assistant_nav_graph)
    /**
     * Holds the daysOff list from the most recent Success.
     */
    var days = listOf<Day>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout id passed to the superclass
        // constructor.
        binding = FragmentAssistantProfileBinding.bind(requireView())

        // Throws ClassCastException if this fragment is hosted by any other activity.
        parent = requireActivity() as MainAssistantActivity
        parent.showBottomNav(true)

        // Results arrive through profileFlow, which observeData collects.
        viewModel.getAssistantProfile()
        setupCats()
        setupDays()
        handleActions()
        observeData()
    }

    private fun handleActions() {
        binding.tvDeleteAccount.underline()

        binding.changePassBtn.setOnClickListener {
            parent.navController.navigate(
                R.id.action_assistantProfileFragment_to_changePasswordAssistantFragment
            )
        }

        binding.edit.setOnClickListener {
            parent.navController.navigate(
                R.id.action_assistantProfileFragment_to_editAssistantProfileFragment
            )
        }

        binding.tvDeleteAccount.setOnClickListener {
            parent.navController.navigate(
                R.id.action_assistantProfileFragment_to_deleteAccountAssistantDialogFragment
            )
        }

        binding.editDays.setOnClickListener {
            parent.navController.navigate(
                R.id.action_assistantProfileFragment_to_editAssistantWorkTimesFragment
            )
        }
    }

    private fun setupCats() {
        catAdapter = CatsAdapter(object : CatsAdapter.OnItemClick {
            // Category taps are accepted but do nothing.
            override fun onItemClickListener(position: Int) {
            }
        })
        binding.rvCats.adapter = catAdapter
    }

    private fun setupDays() {
        binding.rvDays.adapter = daysAdapter
    }

    private fun observeData() {
        // Scoped to the view lifecycle, so collection stops when the view is destroyed and binding
        // is never written afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileFlow.collectLatest {
                // The spinner is hidden for every emission, so only Loading leaves it showing.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> showAlertDialog(
                        requireContext(),
                        getString(R.string.error),
                        it.message.toString()
                    )

                    is Resource.Idle -> {}
                    is Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {

                        // Only the first user is shown; a null data, a null user list or an empty
                        // user list throws here.
                        val profile = it.data!!.user?.get(0)!!
                        val flag = it.data.flag
                        val assistantResources = it.data.resource
                        days = profile.daysOff
                        daysAdapter.submitList(days)

                        binding.nameEt.setText(profile.firstName.toString())

                        binding.phoneEt.setText(profile.phone)
                        // A country code that is not numeric throws NumberFormatException.
                        binding.ccp.setCountryForPhoneCode(profile.countryCode.toInt())

                        // Only when flag is exactly 1 is tvHours filled; any other value shows a
                        // toast and leaves the previous hours text unchanged.
                        if (flag != 1) {
                            ToastUtils.showToast(
                                requireContext(),
                                getString(R.string.please_complete_your_profile_information_to_get_reservations)
                            )
                        } else {
                            // Uses only the first time range and parses ISO times, so a fromTime
                            // of "09:00" and a toTime of "17:30" become "09:00 AM - 05:30 PM".
                            binding.tvHours.text = "${
                                LocalTime.parse(profile.times!![0].fromTime).format(
                                    DateTimeFormatter.ofPattern("hh:mm a")
                                )
                            } - ${
                                LocalTime.parse(
                                    profile.times[0].toTime
                                ).format(DateTimeFormatter.ofPattern("hh:mm a"))
                            }"
                        }

                        // The load runs asynchronously; if it fails, the lady drawable is shown.
                        Coil.imageLoader(binding.img.context).enqueue(
                            ImageRequest.Builder(binding.img.context)
                                .data(profile.photo)
                                .apply {
                                    error(R.drawable.lady)
                                }
                                .target(binding.img).build()
                        )

                        // A null resource list or a null count throws here.
                        binding.tvBookings.text = assistantResources?.get(0)!!.income.count!!.toInt().toString()
                        val total = assistantResources[0].income.total
                        if (total != null) {
                            // toInt drops the fraction, so a total of 150.75 shows as "150".
                            val bigDecimal = BigDecimal(total)
                            binding.tvMoney.text = bigDecimal.toInt().toString()
                        } else binding.tvMoney.text = "0"
                        // Clearing first keeps repeated Success emissions from duplicating
                        // categories.
                        cats.clear()
                        for (cat in profile.categories) {
                            cats.add(cat.category)
                        }
                        // Passes the same mutable list instance each time.
                        catAdapter.cats = cats


                    }
                }
            }
        }
    }
}
