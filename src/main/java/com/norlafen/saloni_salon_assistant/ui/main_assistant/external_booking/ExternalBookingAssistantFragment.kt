/*
 * Drives a form where an assistant books an appointment for an outside client. The form takes the
 * client's name, phone and country code, one or more chosen services, a date and a time, and sends
 * them to the view model. On view creation the fragment requests the months and the assistant
 * profile. The profile answer fills the category row and loads the first category's services.
 * Tapping a service adds it to a set of chosen names, picking a month loads its dates, and picking
 * a date loads free times using the first chosen service and the assistant id from the profile.
 * Every view-model flow is collected in the view lifecycle scope. Each emission first hides the
 * activity's loader, then shows it again on Loading, shows an alert on Error, or applies the data
 * on Success. A successful add opens the success dialog.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.external_booking

import android.content.Context
import android.os.Bundle
import android.util.Log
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
import com.norlafen.saloni_salon_assistant.adapter.SelectServicesAdapter
import com.norlafen.saloni_salon_assistant.adapter.ServiceNameAdapter
import com.norlafen.saloni_salon_assistant.adapter.TimesAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentExternalBookingBinding
import com.norlafen.saloni_salon_assistant.pojo.AddExternalBody
import com.norlafen.saloni_salon_assistant.pojo.Date
import com.norlafen.saloni_salon_assistant.pojo.Month
import com.norlafen.saloni_salon_assistant.pojo.SalonCat
import com.norlafen.saloni_salon_assistant.pojo.Service
import com.norlafen.saloni_salon_assistant.pojo.ServiceName
import com.norlafen.saloni_salon_assistant.pojo.Time
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.removeErrorOnTextChanged
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ExternalBookingAssistantFragment :
    Hilt_ExternalBookingAssistantFragment(R.layout.fragment_external_booking),
    DatesAdapter.OnItemClick,
    TimesAdapter.OnItemClick,
    SelectServicesAdapter.OnItemClick,
    ServiceNameAdapter.OnItemClick {

    /**
     * Scoped to this fragment through viewModels(), so it outlives view recreation and keeps its
     * flows across it.
     */
    internal val viewModel: ExternalBookingAssistantViewModel by viewModels()

    /**
     * Bound in onViewCreated from requireView(), so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentExternalBookingBinding

    /**
     * Host activity, cast in onViewCreated; the cast throws if the fragment is hosted by any other
     * activity. It supplies the loader, the bottom bar and the navController.
     */
    lateinit var parent: MainAssistantActivity

    /**
     * Rebuilt on each profile success and handed by reference to catsAdapter.cat, so a click
     * position from the category row indexes the same list here.
     */
    var cats: MutableList<SalonCat> = mutableListOf()
    lateinit var catsAdapter: SalonCatAdapter

    /**
     * Month labels are appended in the order of months, so a spinner position can be used directly
     * as an index into months.
     */
    lateinit var monthsAdapter: ArrayAdapter<String>

    /**
     * Created on first access with this fragment as the click listener, which is why the class
     * implements the adapters' OnItemClick interfaces.
     */
    internal val datesAdapter: DatesAdapter by lazy {
        DatesAdapter(this)
    }

    internal val timesAdapter: TimesAdapter by lazy {
        TimesAdapter(this)
    }

    internal val servicesAdapter: SelectServicesAdapter by lazy {
        SelectServicesAdapter(this)
    }

    private val servicesNamesAdapter: ServiceNameAdapter by lazy {
        ServiceNameAdapter(this)
    }

    /**
     * Services of the category shown last; replaced on every category-services success.
     */
    var services: List<Service> = mutableListOf()

    /**
     * A set, so tapping the same service twice keeps one entry: add returns false when an equal
     * ServiceName is already stored.
     */
    private val serviceNames: MutableSet<ServiceName> = mutableSetOf()

    var months = listOf<Month>()

    var dates = listOf<Date>()

    /**
     * One list instance, cleared and refilled on each times success and resubmitted to
     * timesAdapter.
     */
    val times: MutableList<Time> = mutableListOf()

    /**
     * An empty string means nothing was picked yet; validate rejects the form while either is
     * empty.
     */
    private var date: String = ""
    private var time: String = ""

    /**
     * Loaded in onAttach, which runs before onViewCreated, so initDurationsSpinner can read it.
     */
    private lateinit var durations: Array<String>

    /**
     * Empty until a profile success without a zero flag sets it from the first user; the times
     * request sends it as is.
     */
    var assistantId: String = ""
    private var duration: String = ""

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Binding and parent are set first because every setup step and collector below reads
        // them.
        binding = FragmentExternalBookingBinding.bind(requireView())
        parent = requireActivity() as MainAssistantActivity
        parent.showBottomNav(true)

        viewModel.getMonthsAssistant()
        viewModel.getAssistantProfile()

        // The category adapter must exist before observeData, since the profile collector writes
        // catsAdapter.cat and notifies it.
        setupCats()
        // Likewise for the months collector and the lateinit monthsAdapter: an answer that came
        // back before observeData is delivered to it at once.
        initMonthsSpinner()

        setupServices()
        observeData()
        setupServicesNames()
        setupDates()
        setupTimes()

        // Relies on durations having been read in onAttach.
        initDurationsSpinner()

        handleActions()
    }

    private fun setupServices() {
        binding.rvServices.adapter = servicesAdapter
    }

    private fun setupServicesNames() {
        binding.rvNames.adapter = servicesNamesAdapter
    }

    /**
     * Wires the add button and the arrows that page the services row one item at a time.
     */
    private fun handleActions() {
        binding.addBtn.setOnClickListener {
            // Nothing is sent unless every check in validate passes. Null entries from the
            // selected names are dropped before the body is built.
            if (validate()) {
                viewModel.addExternalAssistant(
                    AddExternalBody(
                        binding.nameEt.text.toString(),
                        binding.phoneEt.text.toString(),
                        binding.ccp.selectedCountryCode.toString(),
                        servicesNamesAdapter.getSelected().filterNotNull(),
                        this.date,
                        this.time
                    )
                )
            }
        }

        // The assistant list and its label are hidden on this screen.
        binding.rvAssistant.visibility = View.GONE
        binding.tv.visibility = View.GONE

        binding.prevImg.setOnClickListener {
            // The cast assumes rvServices uses a LinearLayoutManager; any other manager makes it
            // throw.
            val layoutManager = binding.rvServices.layoutManager as LinearLayoutManager
            val currentFirstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            // At position 0 there is nothing earlier, so the tap does nothing.
            if (currentFirstVisibleItem > 0) {
                binding.rvServices.smoothScrollToPosition(currentFirstVisibleItem - 1)
            }
        }

        binding.forwardImg.setOnClickListener {
            val layoutManager = binding.rvServices.layoutManager as LinearLayoutManager
            val currentLastVisibleItem = layoutManager.findLastVisibleItemPosition()

            // Example: with 5 services and item 4 visible last, 4 < 4 fails and the tap does
            // nothing; with item 2 last, it scrolls to 3.
            if (currentLastVisibleItem < servicesAdapter.itemCount - 1) {
                binding.rvServices.smoothScrollToPosition(currentLastVisibleItem + 1)
            }
        }
    }

    /**
     * A category tap puts its name in the header and requests that category's services by id.
     */
    private fun setupCats() {
        catsAdapter = SalonCatAdapter(
            object : SalonCatAdapter.OnItemClick {
                override fun onItemClickListener(position: Int) {
                    binding.tvCatName.text = cats[position].name
                    viewModel.getCategoryServices(cats[position].id.toString())
                }
            }
        )

        binding.rvCats.adapter = catsAdapter
    }

    /**
     * Turns the name, phone, duration and month fields and the add button off together, or back
     * on; the profile collector calls it with the profile flag.
     */
    private fun freeze(isFreezing: Boolean) {
        if (isFreezing) {
            binding.nameIl.isEnabled = false
            binding.phoneIl.isEnabled = false
            binding.durationIl.isEnabled = false
            binding.monthIl.isEnabled = false
            binding.addBtn.isEnabled = false
        } else {
            binding.nameIl.isEnabled = true
            binding.phoneIl.isEnabled = true
            binding.durationIl.isEnabled = true
            binding.monthIl.isEnabled = true
            binding.addBtn.isEnabled = true
        }
    }

    /**
     * Checks in order and stops at the first failure: phone, name, chosen services, time, then
     * date. Text fields get an inline error, and the other checks get a toast. An empty service
     * list shows the duration_required message.
     */
    private fun validate(): Boolean {
        if (binding.phoneEt.text.isNullOrEmpty()) {
            binding.phoneEt.error = getString(R.string.required_field)
            removeErrorOnTextChanged(
                binding.phoneIl,
                binding.phoneEt
            )
            return false
        } else if (binding.nameEt.text.isNullOrEmpty()) {
            binding.nameEt.error = getString(R.string.required_field)
            removeErrorOnTextChanged(
                binding.nameIl,
                binding.nameEt
            )
            return false
        } else if (servicesNamesAdapter.getSelected().isEmpty()) {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.duration_required)
            )
            return false
        } else if (time.isEmpty()) {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.time_required)
            )

            return false
        } else if (date.isEmpty()) {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.date_required)
            )

            return false
        } else {
            return true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Resources are reachable once attached, so the duration labels are read here ahead of
        // view creation.
        this.durations = resources.getStringArray(R.array.durations)
    }

    private fun setupDates() {
        binding.rvDays.adapter = datesAdapter
    }

    private fun setupTimes() {
        // Submits the shared times list, empty at this point, so later successes can refill the
        // same instance.
        timesAdapter.submitList(times)
        binding.rvTimes.adapter = timesAdapter
    }

    private fun initMonthsSpinner() {
        monthsAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item
        )

        binding.monthSpinner.setAdapter(monthsAdapter)

        // Sends the picked month's value to load its dates; the position is valid because labels
        // and months share one order.
        binding.monthSpinner.setOnItemClickListener { _, _, position, _ ->
            viewModel.getDaysAssistant(this.months[position].value)
        }
    }

    private fun initDurationsSpinner() {
        val adapter: ArrayAdapter<String> = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            durations
        )

        // The picked duration is kept only in the duration field.
        binding.durationSpinner.setAdapter(adapter)

        // Spinner positions map to durations in minutes
        binding.durationSpinner.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                // Example: the third entry (position 2) sets "30". A position above 3 leaves the
                // previous value untouched.
                0 -> {
                    duration = "15"
                }
                1 -> {
                    duration = "20"
                }
                2 -> {
                    duration = "30"
                }
                3 -> {
                    duration = "60"
                }
            }
        }
    }

    /**
     * A date is ignored, with a toast, until at least one service name is chosen. Only the first
     * selected name's id is sent, as a string.
     */
    override fun onClickListener(date: Date) {
        if (servicesNamesAdapter.getSelected().isNotEmpty()) {
            // The date is stored before the times request, so it stays set even if that request
            // fails; a time picked for another date is dropped.
            this.date = date.date
            this.time = ""
            Log.d("mirella", "onClickListener: ${(servicesNamesAdapter.getSelected().get(0)).toString()}")
            viewModel.getTimesAssistant(
                servicesNamesAdapter.getSelected().get(0)!!.toString(),
                date.date,
                assistantId
            )
        } else {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.duration_required)
            )
        }
    }

    /**
     * Only times marked available reach timesAdapter, so any time stored here came from that
     * filtered list.
     */
    override fun onClickListener(time: Time) {
        this.time = time.time
    }

    private fun observeData() {
        // Each collector runs in the view lifecycle scope, so it stops when the view is destroyed
        // and restarts with a new view. collectLatest drops an unfinished block when a newer value
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getMonthsAssistantFlow.collectLatest {
                parent.hideLoading()

                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    is Resource.Idle -> {}

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // A Success with null data throws here.
                        months = it.data!!

                        for (month in months) {
                            // Labels are added to the existing adapter contents, one per month, in
                            // list order.
                            monthsAdapter.add(month.name)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getDaysAssistantFlow.collectLatest {
                parent.hideLoading()

                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    is Resource.Idle -> {}

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // The new dates replace the previous list, and the adapter receives the
                        // new list.
                        dates = it.data!!

                        datesAdapter.submitList(dates)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getTimesAssistantFlow.collectLatest {
                parent.hideLoading()

                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    is Resource.Idle -> {}

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // Only slots with available == 1 are kept. Example: three slots flagged 1,
                        // 0, 1 leave two times in the list.
                        times.clear()

                        for (time in it.data!!) {
                            if (time.available == 1) {
                                times.add(time)
                            }
                        }

                        // The list object is the same one submitted before, so
                        // notifyDataSetChanged follows to redraw the rows.
                        timesAdapter.submitList(times)
                        timesAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addExternalAssistantFlow.collectLatest {
                parent.hideLoading()

                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    is Resource.Idle -> {}

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // Passes the reservation id and arrival flag as strings. The !! on data is
                        // checked once, and the later data access relies on it.
                        parent.navController.navigate(
                            R.id.action_externalBookingAssistantFragment_to_successfullyBookingDialogAssistantFragment,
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
            viewModel.profileFlow.collectLatest {
                parent.hideLoading()

                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    is Resource.Idle -> {}

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        // A flag of exactly 0 freezes the form and asks for profile completion. A
                        // null flag or any other value unfreezes it and reads the first user.
                        if (it.data!!.flag != null && it.data.flag == 0) {
                            freeze(true)

                            ToastUtils.showToast(
                                requireContext(),
                                getString(R.string.please_complete_your_profile_information_to_get_reservations)
                            )
                        } else {
                            freeze(false)

                            // Throws if user is null, empty, or its first entry is null.
                            assistantId = it.data.user!![0]!!.id.toString()

                            cats.clear()
                            // Each category becomes a SalonCat; a null icon is stored as an empty
                            // string.
                            for (cat in it.data.user[0].categories) {
                                cats.add(
                                    SalonCat(
                                        cat.category.id,
                                        cat.category.icon ?: "",
                                        cat.category.name
                                    )
                                )
                            }

                            // With at least one category, the first is marked selected and shown
                            // in the header, and its services are loaded. With none, the row and
                            // the services stay as they were.
                            if (cats.isNotEmpty()) {
                                catsAdapter.cat = cats
                                binding.tvCatName.text = cats[0].name
                                catsAdapter.cat[0].isSelected = true
                                catsAdapter.notifyDataSetChanged()

                                viewModel.getCategoryServices(cats[0].id.toString())
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCategoryServicesFlow.collectLatest {
                parent.hideLoading()

                when (it) {
                    is Resource.Error -> {
                        requireContext().showAlertDialog(
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }

                    is Resource.Idle -> {}

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        services = it.data!!.services

                        // The empty-state view is shown only when the category has no services.
                        if (services.isEmpty()) {
                            binding.serviceEmpty.visibility = View.VISIBLE
                        } else {
                            binding.serviceEmpty.visibility = View.GONE
                        }

                        servicesAdapter.submitList(services)
                    }
                }
            }
        }
    }

    /**
     * Adds the tapped service's id and name to the chosen set and reports whether it was new or
     * already there. The count argument is not used.
     */
    override fun onClickListener(service: Service, count: Int) {
        Log.d("mirella", "onClickListener: ${ServiceName(service.id, service.serviceName)}")
        if (!serviceNames.add(
                ServiceName(
                    service.id,
                    service.serviceName
                )
            )
        ) {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.service_already_exists)
            )
        } else {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.service_added)
            )
        }

        // A fresh list copied from the set is submitted each time, in the set's insertion order,
        // then the adapter is told to redraw.
        servicesNamesAdapter.submitList(serviceNames.toMutableList())
        servicesNamesAdapter.notifyDataSetChanged()
    }

    /**
     * Removes the chip's entry from the set and resubmits a fresh copy. Removing a name not in the
     * set changes nothing, but the list is still resubmitted.
     */
    override fun onDeleteClickListener(service: ServiceName) {
        serviceNames.remove(service)

        servicesNamesAdapter.submitList(serviceNames.toMutableList())
        servicesNamesAdapter.notifyDataSetChanged()
    }
}
