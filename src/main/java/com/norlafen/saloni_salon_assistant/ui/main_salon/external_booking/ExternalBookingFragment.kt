/*
 * Runs a salon booking screen for an external customer, who picks an assistant, one of her
 * categories, services, a month, a date and a time, then enters a name and phone number and
 * submits. onViewCreated asks ExternalBookingViewModel for assistants and months, wires every list
 * and spinner, and starts one collector per view-model flow. Each collector hides the loading
 * indicator, shows errors in a dialog and, on success, refills a field and its adapter. Adapter
 * click callbacks store assistantId, date and time in fields and request the data that depends on
 * them: assistant leads to category services, month to days, and date to times. A valid submission
 * sends an AddExternalSalonBody, and success opens the confirmation dialog.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.external_booking

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.DatesAdapter
import com.norlafen.saloni_salon_assistant.adapter.SalonCatAdapter
import com.norlafen.saloni_salon_assistant.adapter.SelectAssistantAdapter
import com.norlafen.saloni_salon_assistant.adapter.SelectServicesAdapter
import com.norlafen.saloni_salon_assistant.adapter.ServiceNameAdapter
import com.norlafen.saloni_salon_assistant.adapter.TimesAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentExternalBookingBinding
import com.norlafen.saloni_salon_assistant.pojo.AddExternalSalonBody
import com.norlafen.saloni_salon_assistant.pojo.Assistant
import com.norlafen.saloni_salon_assistant.pojo.AssistantData
import com.norlafen.saloni_salon_assistant.pojo.Date
import com.norlafen.saloni_salon_assistant.pojo.Month
import com.norlafen.saloni_salon_assistant.pojo.SalonCat
import com.norlafen.saloni_salon_assistant.pojo.Service
import com.norlafen.saloni_salon_assistant.pojo.ServiceName
import com.norlafen.saloni_salon_assistant.pojo.Time
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The layout id goes to the generated Hilt base constructor, so the Fragment inflates the view
 * itself, and onViewCreated only binds to it.
 */
@AndroidEntryPoint(Fragment::class)
class ExternalBookingFragment :
    Hilt_ExternalBookingFragment(R.layout.fragment_external_booking),
    SelectAssistantAdapter.OnItemClick,
    DatesAdapter.OnItemClick,
    TimesAdapter.OnItemClick,
    SelectServicesAdapter.OnItemClick,
    ServiceNameAdapter.OnItemClick {
    /**
     * These lazy adapters are built on first access, which happens in onViewCreated, and each gets
     * this fragment as its click callback.
     */
    private val assistantsAdapter by lazy { SelectAssistantAdapter(this) }
    private val datesAdapter by lazy { DatesAdapter(this) }
    private val timesAdapter by lazy { TimesAdapter(this) }
    private val viewModel by viewModels<ExternalBookingViewModel>()
    /**
     * Assigned in onViewCreated and used by every collector for loading and navigation; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var parent: MainSalonActivity
    /**
     * Rebuilt from workers on every assistants success, and this same list instance is what the
     * assistants adapter receives.
     */
    var assistants = mutableListOf<Assistant>()
    /**
     * Filled in onAttach, which runs before onViewCreated, so initDurationsSpinner can read it.
     */
    private lateinit var durations: Array<String>
    lateinit var monthsAdapter: ArrayAdapter<String>
    lateinit var binding: FragmentExternalBookingBinding
    var workers = listOf<AssistantData>()
    private val servicesAdapter by lazy { SelectServicesAdapter(this) }
    var services = listOf<Service>()
    private val servicesNamesAdapter by lazy { ServiceNameAdapter(this) }
    /**
     * A set, so tapping a service whose ServiceName is already present is rejected by add, and the
     * user is told it exists.
     */
    private var serviceNames = mutableSetOf<ServiceName>()
    /**
     * Refilled for each selected assistant and shared with catsAdapter.cat, so a tapped position
     * indexes both alike.
     */
    private var cats = mutableListOf<SalonCat>()
    private lateinit var catsAdapter: SalonCatAdapter
    /**
     * The months collector appends names in this list's order, so spinner position i refers to
     * months[i].
     */
    var months = listOf<Month>()
    var dates = listOf<Date>()
    var times = mutableListOf<Time>()
    /**
     * Selection state sent with the booking; an empty string means nothing is chosen yet, which
     * validate rejects for date and time.
     */
    private var date = ""
    private var assistantId = ""
    private var time = ""
    private var duration = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentExternalBookingBinding.bind(requireView())
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(true)
        // The results of these requests reach the collectors started in observeData below.
        viewModel.getAssistants()
        viewModel.getMonthsSalon()
        // The months collector fills monthsAdapter, so the list is set up before observeData.
        initMonthsSpinner()
        observeData()
        setupServices()
        setupServicesNames()
        setupAssistant()
        setupDates()
        setupTimes()
        initDurationsSpinner()
        handleActions()
        // catsAdapter is only assigned here; assistant taps that use it arrive only after
        // onViewCreated returns.
        setupCats()
    }

    @SuppressLint("SetTextI18n")
    private fun setupServicesNames() {
        binding.rvNames.adapter = servicesNamesAdapter
    }

    private fun handleActions() {
        // The body is built from the stored selections, the two text fields, the country code from
        // the picker and the selected service names, in the order the constructor takes them.
        binding.addBtn.setOnClickListener {
            if (validate()) {
                viewModel.addExternalSalon(
                    AddExternalSalonBody(
                        assistantId,
                        binding.nameEt.text.toString(),
                        binding.phoneEt.text.toString(),
                        binding.ccp.selectedCountryCode.toString(),
                        servicesNamesAdapter.getSelected(),
                        date,
                        time
                    )
                )
            }
        }

        // Scrolls the services row back by one item: with items 3 to 6 visible it scrolls to 2. At
        // position 0 or on an empty list, where the manager returns NO_POSITION (-1), nothing
        // happens. The cast needs rvServices to use a LinearLayoutManager.
        binding.prevImg.setOnClickListener {
            val layoutManager = binding.rvServices.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

            if (firstVisiblePosition > 0) {
                binding.rvServices.smoothScrollToPosition(firstVisiblePosition - 1)
            }
        }

        // Scrolls forward by one item: with 10 services and item 6 last visible it scrolls to 7,
        // and at item 9 it stops. An empty list gives -1 < -1, so it does nothing.
        binding.forwardImg.setOnClickListener {
            val layoutManager = binding.rvServices.layoutManager as LinearLayoutManager
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            if (lastVisiblePosition < servicesAdapter.itemCount - 1) {
                binding.rvServices.smoothScrollToPosition(lastVisiblePosition + 1)
            }
        }
    }

    private fun setupServices() {
        binding.rvServices.adapter = servicesAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun setupCats() {
        // A category tap shows that category's name and loads its services, which replace the
        // services row through the category-services collector.
        catsAdapter = SalonCatAdapter(object : SalonCatAdapter.OnItemClick {
            @SuppressLint("SetTextI18n")
            override fun onItemClickListener(position: Int) {
                binding?.let {
                    binding.tvCatName.text = cats[position].name
                    viewModel.getCategoryServices(cats[position].id.toString())
                }
            }
        })
        binding.rvCats.adapter = catsAdapter
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so with both phone and name empty
     * only the phone field gets an error. It returns true only when phone, name, selected
     * services, time and date are all present.
     */
    private fun validate(): Boolean {
        binding?.let {
            if (TextUtils.isEmpty(binding.phoneEt.text)) {
                binding.phoneEt.error = getString(R.string.required_field)
                binding.phoneIl.removeErrorOnTextChanged(binding.phoneEt)
                return false
            } else if (TextUtils.isEmpty(binding.nameEt.text)) {
                binding.nameEt.error = getString(R.string.required_field)
                binding.nameIl.removeErrorOnTextChanged(binding.nameEt)
                return false
            } else if (servicesNamesAdapter.getSelected().isEmpty()) {
                ToastUtils.showToast(requireContext(), getString(R.string.duration_required))
                return false
            } else if (time.isEmpty()) {
                ToastUtils.showToast(requireContext(), getString(R.string.time_required))
                return false
            } else if (date.isEmpty()) {
                ToastUtils.showToast(requireContext(), getString(R.string.date_required))
                return false
            }
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resources are reachable once the fragment is attached.
        durations = resources.getStringArray(R.array.durations)
    }

    private fun setupAssistant() {
        binding.rvAssistant.adapter = assistantsAdapter
    }

    private fun setupDates() {
        binding.rvDays.adapter = datesAdapter
    }

    private fun setupTimes() {
        // This starts out as the empty times list; the times collector later refills this same
        // instance and then calls notifyDataSetChanged.
        timesAdapter.submitList(times)
        binding?.rvTimes?.adapter = timesAdapter
    }

    private fun initMonthsSpinner() {
        // Created empty; month names are appended by the months collector.
        monthsAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item)
        binding.monthSpinner.setAdapter(monthsAdapter)
        // A tapped month asks for days using that month's value and the current assistantId, and
        // the days collector then replaces the dates row.
        binding.monthSpinner?.setOnItemClickListener { parent, view, position, id ->
            viewModel.getDaysSalon(months[position].value, assistantId)
        }
    }

    private fun initDurationsSpinner() {
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            durations
        )
        binding?.durationSpinner?.setAdapter(arrayAdapter)
        binding?.durationSpinner?.setOnItemClickListener { parent, view, position, id ->
            when (position) {
                0 -> duration = "15"
                1 -> duration = "20"
                2 -> duration = "30"
                3 -> duration = "60"
            }
        }
    }

    override fun onClickListener(date: Date) {
        // Times are requested for the first selected service only, so at least one service must be
        // picked before a date. The date is stored only when the request is actually made, and a
        // time picked for another date is dropped.
        if (servicesNamesAdapter.getSelected().isNotEmpty()) {
            this.date = date.date
            this.time = ""
            viewModel.getTimesSalon(servicesNamesAdapter.getSelected().get(0).toString(), date.date, assistantId)
        } else {
            ToastUtils.showToast(requireContext(), getString(R.string.duration_required))
        }
    }

    override fun onClickListener(time: Time) {
        // Kept until a new date or assistant is chosen, both of which reset it to empty.
        this.time = time.time
    }

    override fun onClickListener(assistant: Assistant) {
        // Only assistants whose flag is 1 can be selected; any other value shows the no-times
        // toast and leaves the previous selection as it was.
        if (assistant.flag == 1) {
            cats.clear()
            assistantId = assistant.id.toString()
            // A date and time picked for the previous assistant are hers, not this one's.
            date = ""
            time = ""
            // cats must be non-null here, because !! throws otherwise. Each category starts
            // unselected.
            for (cat in assistant.cats!!) {
                cats.add(SalonCat(cat.catId, cat.icon, cat.catName, false))
            }
            // Services chosen for the previous assistant are dropped, both from the adapter and
            // from the set that onClickListener(service) adds to.
            servicesNamesAdapter.submitList(null)
            serviceNames.clear()
            catsAdapter.cat = cats
            // With at least one category, the first is marked selected, its name shown and its
            // services loaded. With none, the services row keeps whatever it showed before.
            if (!cats.isEmpty()) {
                catsAdapter.cat = cats
                binding.tvCatName.text = cats[0].name
                catsAdapter.cat[0].isSelected = true
                catsAdapter.notifyDataSetChanged()
                viewModel.getCategoryServices(cats[0].id.toString())
            }
        } else {
            ToastUtils.showToast(requireContext(), getString(R.string.the_assistant_dose_not_have_any_times_to_book))
        }
    }

    /**
     * Every collector runs in the view lifecycle scope and is cancelled when the view is
     * destroyed. collectLatest cancels a block that is still running when a newer Resource
     * arrives. All of them handle Error, Idle, Loading and Success in the same shape.
     */
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAssistantsFlow.collectLatest {
                // hideLoading runs for every emission, so a Loading state shows the indicator
                // again right after.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    Resource.Idle -> {}
                    Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        // A Success is expected to carry data, because !! throws on null. The
                        // assistants list is rebuilt with every item unselected.
                        workers = it.data!!
                        assistants.clear()
                        for (assistant in workers) {
                            assistants.add(
                                Assistant(
                                    assistant.id,
                                    assistant.name,
                                    assistant.image,
                                    false,
                                    assistant.flag,
                                    assistant.categories
                                )
                            )
                        }
                        assistantsAdapter.submitList(assistants)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getMonthsSalonFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    Resource.Idle -> {}
                    Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        // Names are appended to whatever the adapter already holds, in list order,
                        // which keeps spinner positions aligned with months.
                        months = it.data!!.months
                        for (month in months) {
                            monthsAdapter.add(month.name)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getDaysSalonFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    Resource.Idle -> {}
                    Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        dates = it.data!!
                        datesAdapter.submitList(dates)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getTimesSalonFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    Resource.Idle -> {}

                    Resource.Loading -> parent.showLoading()

                    is Resource.Success -> {
                        // Only slots with available == 1 are kept: a response with availability 1,
                        // 0, 1 shows two slots. If none remain, the user gets the no-times toast.
                        times.clear()
                        for (time in it.data!!) {
                            if (time.available == 1) {
                                times.add(time)
                            }
                        }

                        timesAdapter.submitList(times)
                        timesAdapter.notifyDataSetChanged()
                        if (times.isEmpty()) {
                            ToastUtils.showToast(
                                requireContext(),
                                getString(R.string.the_assistant_dose_not_have_any_times_to_book)
                            )
                        }

                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addExternalSalonFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    Resource.Idle -> {}

                    Resource.Loading -> parent.showLoading()

                    is Resource.Success -> {
                        // Both values are passed as strings under the keys the dialog reads: the
                        // new reservation id and its arrival flag.
                        parent.navController.navigate(
                            R.id.action_externalBookingFragment_to_successfullyBookingDialogFragment,
                            bundleOf(
                                "reservation_id" to it.data!!.id.toString(),
                                "reservation_s" to it.data.arrivalFlag.toString()
                            )
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCategoryServicesFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    Resource.Idle -> {}
                    Resource.Loading -> parent.showLoading()
                    is Resource.Success -> {
                        // The empty-state view is shown only when the category has no services,
                        // and the list is submitted either way.
                        services = it.data!!.services
                        if (services.isEmpty()) {
                            binding?.serviceEmpty?.visibility = View.VISIBLE
                        } else {
                            binding?.serviceEmpty?.visibility = View.GONE
                        }
                        servicesAdapter.submitList(services)
                    }
                }
            }
        }
    }

    override fun onClickListener(service: Service, count: Int) {
        // add returns false when an equal ServiceName is already in the set, which picks the
        // toast. A fresh copy is submitted in both cases, so the adapter never holds the set
        // itself.
        if (!serviceNames.add(ServiceName(service.id, service.serviceName))) {
            ToastUtils.showToast(requireContext(), getString(R.string.service_already_exists))
        } else {
            ToastUtils.showToast(requireContext(), getString(R.string.service_added))
        }
        servicesNamesAdapter.submitList(serviceNames.toMutableList())
        servicesNamesAdapter.notifyDataSetChanged()
    }

    override fun onDeleteClickListener(service: ServiceName) {
        // Removing a name that is absent changes nothing, but the copy is resubmitted anyway.
        serviceNames.remove(service)
        servicesNamesAdapter.submitList(serviceNames.toMutableList())
        servicesNamesAdapter.notifyDataSetChanged()
    }
}
