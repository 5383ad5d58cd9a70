/*
 * Lets the salon reschedule an existing reservation by choosing an assistant, a month, a day and a
 * time slot, then sending these with the customer details taken from the fragment arguments.
 * onViewCreated requests assistants and months, wires the spinner and three lists to click
 * callbacks, and starts one collector per view-model flow. Each pick feeds the next request: a
 * month pick asks for days for the chosen assistant, and a day pick asks for times for the first
 * service. Picking an assistant or a day clears the later choices held in date and time. The add
 * button checks the three picks and sends a RescheduleBody, and success returns to the bookings
 * screen.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.reschedule_booking

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.DatesAdapter
import com.norlafen.saloni_salon_assistant.adapter.SelectAssistantAdapter
import com.norlafen.saloni_salon_assistant.adapter.TimesAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentRescheduleReservationDialogBinding
import com.norlafen.saloni_salon_assistant.pojo.Assistant
import com.norlafen.saloni_salon_assistant.pojo.AssistantData
import com.norlafen.saloni_salon_assistant.pojo.Date
import com.norlafen.saloni_salon_assistant.pojo.Month
import com.norlafen.saloni_salon_assistant.pojo.RescheduleBody
import com.norlafen.saloni_salon_assistant.pojo.Time
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The fragment itself is the click target for all three list adapters, so assistant, day and time
 * picks arrive through its three onClickListener overloads.
 */
@AndroidEntryPoint(DialogFragment::class)
class RescheduleReservationDialogFragment :
    Hilt_RescheduleReservationDialogFragment(R.layout.fragment_reschedule_reservation_dialog),
    SelectAssistantAdapter.OnItemClick, DatesAdapter.OnItemClick, TimesAdapter.OnItemClick {
    /**
     * Bound in onViewCreated from the view that is already inflated, so it must not be read before
     * that callback.
     */
    private lateinit var binding: FragmentRescheduleReservationDialogBinding
    /**
     * Created in initMonthsSpinner, which onViewCreated calls before observeData, so the months
     * collector has an adapter to fill.
     */
    lateinit var monthsAdapter: ArrayAdapter<String>
    /**
     * Host activity, used for the loading overlay and for navigating back to the bookings screen.
     */
    lateinit var parent: MainSalonActivity
    val assistantsAdapter by lazy { SelectAssistantAdapter(this) }
    val datesAdapter by lazy { DatesAdapter(this) }
    val timesAdapter by lazy { TimesAdapter(this) }
    private val viewModel: RescheduleViewModel by viewModels()
    /**
     * Raw assistant rows from a successful response; assistants holds their converted form, which
     * the list shows.
     */
    var workers = listOf<AssistantData>()
    var assistants = mutableListOf<Assistant>()
    var months = listOf<Month>()
    var dates = listOf<Date>()
    var times = mutableListOf<Time>()
    /**
     * The three picks below stay empty until chosen, and validate treats an empty string as not
     * chosen.
     */
    private var date = ""
    private var assistantId = ""
    private var time = ""
    /**
     * These notNull fields throw if read before listensToArgs sets them, so a day tap or the add
     * button needs the arguments to have been supplied.
     */
    private var reservationId by Delegates.notNull<String>()
    private var services by Delegates.notNull<List<String>>()
    private var customerName by Delegates.notNull<String>()
    private var phone by Delegates.notNull<String>()
    private var countryCode by Delegates.notNull<String>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated from the layout passed to the superclass constructor instead
        // of inflating a second time.
        binding = FragmentRescheduleReservationDialogBinding.bind(requireView())
        parent = (requireActivity() as MainSalonActivity)
        // Assistants and months need no earlier choice, so they are requested at once; days and
        // times wait for user picks.
        viewModel.getAssistants()
        viewModel.getMonthsSalon()
        initMonthsSpinner()
        setupTimes()
        setupDates()
        setupAssistant()
        handleActions()
        observeData()
        // Arguments are read last, but still before any click can reach the handlers that use
        // them.
        listensToArgs()
    }

    private fun listensToArgs() {
        if (arguments != null) {
            // customer name, country code and service ids arrive under these argument keys
            reservationId = requireArguments().getString("reservation_id").toString()
            // getString returns null for a missing key, and toString turns that into the text null
            // instead of failing.
            customerName = requireArguments().getString("customer_name").toString()
            phone = requireArguments().getString("phone").toString()
            countryCode = requireArguments().getString("country_code").toString()
            // This throws if "service_ids" is absent. An empty list is accepted, and
            // onClickListener(Date) then refuses dates.
            services = requireArguments().getStringArrayList("service_ids")!!
            Log.d("RescheduleDebug", "listensToArgs: " + services)

        }
    }

    private fun handleActions() {
        // Nothing is sent unless validate passes; the body combines the current picks with the
        // fields read from the arguments.
        binding.addBtn.setOnClickListener {
            if (validate())
                viewModel.reschedule(
                    RescheduleBody(
                        assistantId,
                        customerName,
                        phone,
                        countryCode,
                        date,
                        time,
                        services,
                        reservationId
                    )
                )
        }
        binding.backCard.setOnClickListener {
            // Pops back to the bookings destination and keeps it on the stack, since inclusive is
            // false.
            parent.navController.popBackStack(R.id.myBookingsFragment, false)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first gap, so only one toast shows: with nothing
     * picked the user sees time_required, not the date or assistant message.
     */
    private fun validate(): Boolean {
        if (time.isEmpty()) {
            ToastUtils.showToast(requireContext(), getString(R.string.time_required))
            return false
        } else if (date.isEmpty()) {
            ToastUtils.showToast(requireContext(), getString(R.string.date_required))
            return false
        } else if (assistantId.isEmpty()) {
            ToastUtils.showToast(requireContext(), getString(R.string.assistant_required))
            return false
        }
        return true
    }

    private fun setupAssistant() {
        binding.rvAssistant.adapter = assistantsAdapter
    }

    private fun setupDates() {
        binding.rvDays.adapter = datesAdapter
    }

    private fun setupTimes() {
        // times starts empty, and the times collector later refills this same list object.
        timesAdapter.submitList(times)
        binding.rvTimes.adapter = timesAdapter
    }

    private fun initMonthsSpinner() {
        monthsAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item)
        binding.monthSpinner.setAdapter(monthsAdapter)
        binding.monthSpinner.setOnItemClickListener { adapterView, view, i, l ->
            viewModel.getDaysSalon(months[i].value, assistantId)
        }
    }

    override fun onClickListener(assistant: Assistant) {
        // Only assistants with flag 1 can be selected. Any other flag shows a toast and keeps the
        // previous selection.
        // A date and time picked for the previous assistant are dropped with her.
        if (assistant.flag == 1) {
            assistantId = assistant.id.toString()
            date = ""
            time = ""
        } else
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.the_assistant_dose_not_have_any_times_to_book)
            )
    }

    override fun onClickListener(date: Date) {
        // Times are requested for the first service id only. The date is stored before the times
        // arrive, and a time picked for another date is dropped.
        if (services.isNotEmpty()) {
            this.date = date.date
            this.time = ""
            viewModel.getTimesSalon(services[0], date.date, assistantId)
        } else {
            ToastUtils.showToast(requireContext(), getString(R.string.duration_required))
        }
    }

    /**
     * Only the time is stored; it is cleared again when a new day or assistant is picked.
     */
    override fun onClickListener(time: Time) {
        this.time = time.time
    }

    private fun observeData() {
        lifecycleScope.launch {
            // Each collector first hides the loading overlay for any state and shows it again only
            // on Loading, so a Loading state leaves it visible and every other state leaves it
            // hidden.
            viewModel.getAssistantsFlow.collectLatest { state ->
                parent.hideLoading()
                when (state) {
                    is Resource.Error -> {
                        // The error text comes from state.message; if no message came, toString
                        // shows the text null.
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            state.message.toString()
                        )
                    }
                    is Resource.Success -> {
                        // data is asserted non-null on success, and each worker becomes an
                        // Assistant with its id, name, image, flag and categories; the flag later
                        // decides whether it can be picked.
                        workers = state.data!!
                        for (worker in workers) {
                            assistants.add(
                                Assistant(
                                    worker.id,
                                    worker.name,
                                    worker.image,
                                    flag = worker.flag, cats = worker.categories
                                )
                            )
                        }
                        assistantsAdapter.submitList(assistants)
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    else -> Unit
                }
            }
        }
        lifecycleScope.launch {
            viewModel.getMonthsSalonFlow.collectLatest { state ->
                parent.hideLoading()
                when (state) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            state.message.toString()
                        )
                    }
                    is Resource.Success -> {
                        months = state.data!!.months
                        // Names go into the spinner in the same order as months, so the spinner
                        // position used in initMonthsSpinner indexes the matching month.
                        for (month in months) {
                            monthsAdapter.add(month.name)
                        }
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    else -> Unit
                }
            }
        }
        lifecycleScope.launch {
            viewModel.getDaysSalonFlow.collectLatest { state ->
                parent.hideLoading()
                when (state) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            state.message.toString()
                        )
                    }
                    is Resource.Success -> {
                        // The new days replace the list, but date is not reset here, so a day
                        // picked earlier stays held until another day or assistant is chosen.
                        dates = state.data!!
                        datesAdapter.submitList(dates)

                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    else -> Unit
                }
            }
        }
        lifecycleScope.launch {
            viewModel.getTimesSalonFlow.collectLatest { state ->
                parent.hideLoading()
                when (state) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(), getString(R.string.error),
                            state.message.toString()
                        )
                    }
                    is Resource.Success -> {
                        // Only slots with available equal to 1 are kept; for example, three slots
                        // flagged 1, 0 and 1 leave two rows.
                        times.clear()
                        for (slot in state.data!!) {
                            if (slot.available == 1)
                                times.add(slot)
                        }
                        // times is the same list object each time, cleared and refilled in place,
                        // and notifyDataSetChanged asks the adapter to redraw every row.
                        timesAdapter.submitList(times)
                        timesAdapter.notifyDataSetChanged()
                        // An empty result means the day has no bookable slot, so the same message
                        // shown for an unavailable assistant appears.
                        if (times.isEmpty()) {
                            ToastUtils.showToast(
                                requireContext(),
                                getString(R.string.the_assistant_dose_not_have_any_times_to_book)
                            )
                        }
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    else -> Unit
                }
            }
        }
        lifecycleScope.launch {
            viewModel.rescheduleFlow.collectLatest { state ->
                parent.hideLoading()
                when (state) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            state.message.toString()
                        )
                    }
                    is Resource.Success -> {
                        // On success the user is told, then sent back to the bookings screen the
                        // same way the back card does.
                        ToastUtils.showToast(requireContext(), getString(R.string.order_edited))
                        parent.navController.popBackStack(R.id.myBookingsFragment, false)
                    }
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    else -> Unit
                }

            }
        }
    }

}
