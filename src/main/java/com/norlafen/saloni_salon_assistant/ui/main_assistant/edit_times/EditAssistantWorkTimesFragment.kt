/*
 * Lets an assistant edit working hours and marked days, prefilled from the profile and saved
 * through the shared view model. onViewCreated binds the layout, hides the bottom nav, fills the
 * day list, starts two flow collectors and wires the clicks. The two time pickers each write a
 * 12-hour label for display and a 24-hour "hour:minute" string into fromTime or toTime. The
 * profile collector can overwrite those same fields from the server's first times entry. Save
 * sends them with the adapter's days, and a successful result pops back to the bookings screen.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.edit_times

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.DaysAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentEditAssistantWorkTimesBinding
import com.norlafen.saloni_salon_assistant.pojo.AddTimesBody
import com.norlafen.saloni_salon_assistant.pojo.Day
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile.AssistantProfileViewModel
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class EditAssistantWorkTimesFragment : Hilt_EditAssistantWorkTimesFragment(R.layout.fragment_edit_assistant_work_times), DaysAdapter.OnEvents {
    lateinit var binding: FragmentEditAssistantWorkTimesBinding
    lateinit var parent: MainAssistantActivity
    val daysAdapter by lazy { DaysAdapter(this) }
    /**
     * Scoped to profile_assistant_nav_graph, so every destination in that graph that asks for it
     * this way gets the same instance and the same flows.
     */
    private val viewModel: AssistantProfileViewModel by hiltNavGraphViewModels(R.id.profile_assistant_nav_graph)
    /**
     * Both fields stay empty until a picker or the profile fills them. Picker values are unpadded,
     * e.g. 2:05 PM is stored as "14:5". Profile values are kept exactly as the server sent them.
     */
    var fromTime = ""
    var toTime = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEditAssistantWorkTimesBinding.bind(requireView())
        this.parent = requireActivity() as MainAssistantActivity
        parent.showBottomNav(false)
        // The days go in before observeData, whose profile collector marks the days off in them.
        setupDays()
        observeData()
        handleActions()

    }


    private fun handleActions() {
        binding.fromIl.setEndIconOnClickListener {
            // The dialog opens at the current time. The final false argument puts it in 12-hour
            // mode.
            val c = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)

            val timePickerDialog = TimePickerDialog(
                requireContext(),
                { view, hourOfDay, minute ->
                    if (hourOfDay >= 12) {
                        binding.tvFrom.text =
                            "${(hourOfDay + 11) % 12 + 1}:${minute} ${getString(R.string.pm)}"
                        // fromEt gets the same text because validate() checks that field, not
                        // fromTime.
                        binding.fromEt.setText("${(hourOfDay + 11) % 12 + 1}:${minute} ${getString(R.string.pm)}")
                    } else {
                        binding.tvFrom.text =
                            "${(hourOfDay + 11) % 12 + 1}:${minute} ${getString(R.string.am)}"
                        binding.fromEt.setText("${(hourOfDay + 11) % 12 + 1}:${minute} ${getString(R.string.am)}")
                    }
                    // This 24-hour string, not the displayed label, is what save sends.
                    fromTime = "${hourOfDay}:${minute}"

                },
                hour,
                minute,
                false
            )
            timePickerDialog.show()
        }

        // Same flow as the start picker, but writing tvTo, toEt and toTime.
        binding.toIl.setEndIconOnClickListener {
            val c = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)

            val timePickerDialog = TimePickerDialog(
                requireContext(),
                { view, hourOfDay, minute ->
                    if (hourOfDay >= 12) {
                        binding.tvTo.text =
                            "${(hourOfDay + 11) % 12 + 1}:${minute} ${getString(R.string.pm)}"
                        binding.toEt.setText("${(hourOfDay + 11) % 12 + 1}:${minute} ${getString(R.string.pm)}")
                    } else {
                        binding.tvTo.text =
                            "${(hourOfDay + 11) % 12 + 1}:${minute} ${getString(R.string.am)}"
                        binding.toEt.setText("${(hourOfDay + 11) % 12 + 1}:${minute} ${getString(R.string.am)}")
                    }
                    toTime = "${hourOfDay}:${minute}"
                },
                hour,
                minute,
                false
            )
            timePickerDialog.show()
        }

        binding.saveBtn.setOnClickListener {
            if(validate()) {
                // The result arrives through addTimesFlow in observeData rather than as a return
                // value here.
                viewModel.addTimes(AddTimesBody(fromTime, toTime, daysAdapter.getDays()))
            }
        }
    }

    /**
     * Returns false at the first empty field, so at most one error shows per attempt. The order of
     * the two times is not compared.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.fromEt.text)) {
            binding.fromEt.error = getString(R.string.required_field)
            binding.fromIl.removeErrorOnTextChanged(binding.fromEt)
            return false
        }
         else if (TextUtils.isEmpty(binding.toEt.text)) {
            binding.toEt.error = getString(R.string.required_field)
            binding.toIl.removeErrorOnTextChanged(binding.toEt)
            return false
        }
        return true
    }

    private fun setupDays() {
        // Seven entries with indexes 0 through 6, submitted unselected until the profile collector
        // calls setSelected.
        val days = mutableListOf(Day(0), Day(1), Day(2), Day(3), Day(4), Day(5), Day(6))
        daysAdapter.submitList(days)
        binding.rvDays.adapter = daysAdapter
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addTimesFlow.collectLatest {
                // Loading is hidden on every emission before branching. Only the Loading case
                // shows it again, so Idle, Error and Success all leave it hidden.
                parent.hideLoading()
                when (it) {
                    is Resource.Idle -> {

                    }
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        // The false argument keeps myBookingsAssistantFragment on the stack and
                        // removes everything above it, this screen included.
                        parent.navController.popBackStack(R.id.myBookingsAssistantFragment, false)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileFlow.collectLatest {
                // Same loading handling as the save collector above.
                parent.hideLoading()
                when (it) {
                    is Resource.Idle -> {

                    }
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        // The form is filled only when flag is 1; any other flag leaves it as it
                        // is. The !! operators throw if data, the first user or its times list is
                        // absent.
                        if (it.data!!.flag == 1) {
                            val user = it.data.user?.get(0)
                            binding.tvName.text = user!!.firstName
                            // Each dayOff value from the profile is gathered here and marked in
                            // the adapter.
                            val selectedDays = ArrayList<Int>()
                            for (day in user.daysOff) {
                                selectedDays.add(day.dayOff)
                            }
                            daysAdapter.setSelected(selectedDays)
                            // LocalTime.parse needs an ISO time such as "14:30" or "14:30:00".
                            // "hh:mm a" turns "14:30" into "02:30 PM".
                            binding.tvFrom.text =
                                LocalTime.parse(user.times?.get(0)!!.fromTime)
                                    .format(DateTimeFormatter.ofPattern("hh:mm a"))
                            // The raw server string is stored, so saving without touching the
                            // picker resends the loaded time unchanged.
                            fromTime = user.times[0].fromTime
                            binding.fromEt.setText(
                                LocalTime.parse(user.times[0].fromTime)
                                    .format(DateTimeFormatter.ofPattern("hh:mm a"))
                            )
                            binding.tvTo.text =
                                LocalTime.parse(user.times[0].toTime)
                                    .format(DateTimeFormatter.ofPattern("hh:mm a"))
                            toTime = user.times[0].toTime
                            binding.toEt.setText(
                                LocalTime.parse(user.times[0].toTime)
                                    .format(DateTimeFormatter.ofPattern("hh:mm a"))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Day clicks have no effect from the fragment. Save reads the days through
     * daysAdapter.getDays().
     */
    override fun onItemClickListener(day: Day) {

    }


}
