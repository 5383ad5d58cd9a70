/*
 * Shows one reservation's details to an assistant and lets them move it to its next status. On
 * view creation it reads the reservation id and status from the fragment arguments and asks
 * BookingsViewModel to load that reservation. It then collects two view-model flows, both tied to
 * the view lifecycle: the first fills the screen, and the second returns to the bookings list once
 * a status change succeeds. In both flows, Loading shows the activity's loading indicator, and
 * Error shows an alert dialog. The steps in onViewCreated run in order, so binding and parent are
 * assigned before the other steps use them.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.ServiceAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentReservationInfoBinding
import com.norlafen.saloni_salon_assistant.pojo.Service
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.makePhoneCall
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ReservationInfoAssistantFragment :
    Hilt_ReservationInfoAssistantFragment(R.layout.fragment_reservation_info) {
    lateinit var binding: FragmentReservationInfoBinding
    lateinit var parent: MainAssistantActivity
    /**
     * Created on first use in setupService and then reused, so every Success result is submitted
     * to the same adapter.
     */
    val serviceAdapter: ServiceAdapter by lazy { ServiceAdapter() }
    private val viewModel: BookingsViewModel by viewModels()
    /**
     * Delegates.notNull throws IllegalStateException if this is read before listensToArgs assigns
     * it.
     */
    private var reservationId by Delegates.notNull<String>()
    private var reservationStatus by Delegates.notNull<String>()
    /**
     * Holds the service list from the latest Success result, the same list that was submitted to
     * the adapter.
     */
    var services: List<Service> = mutableListOf()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated from the layout id passed to the superclass constructor, so
        // no inflation happens here.
        binding = FragmentReservationInfoBinding.bind(requireView())
        parent = requireActivity() as MainAssistantActivity
        parent.showBottomNav(false)
        listensToArgs()
        handleActions()
        setupService()
        observeData()
        back()
    }

    /**
     * The callback is registered against viewLifecycleOwner, so it is removed when this view is
     * destroyed. Popping with inclusive false leaves the bookings list on top of the stack.
     */
    private fun back() {
        // Return to the bookings list on back press
        parent.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parent.navController.popBackStack(R.id.myBookingsAssistantFragment, false)
            }
        })
    }

    /**
     * If arguments is null, nothing is assigned, and the read at the view-model call throws.
     */
    private fun listensToArgs() {
        if (arguments != null) {
            // getString returns null for a missing key, and toString on that null yields the text
            // "null", so the request still goes out.
            reservationId = requireArguments().getString("reservation_id").toString()
            reservationStatus = requireArguments().getString("reservation_s").toString()
        }
        viewModel.getAssistantCurrentReserveInfo(reservationId, reservationStatus)
    }

    private fun setupService() {
        binding.rv.adapter = serviceAdapter
    }

    /**
     * Maps the status code to the screen state. For example, 0 shows only the arrived button, 1
     * shows only the done button, and 2 or 3 hide all buttons and set the cancelled or finished
     * label in navy. Any other value leaves the views unchanged. Case 0 never touches doneBtn, so
     * that button keeps its layout default.
     */
    fun setupStatus(status: Int) {
        when (status) {
            0 -> {
                binding.bg.setImageResource((R.drawable.status1))
                binding.arrivedBtn.visibility = View.VISIBLE
                binding.cancelBtn.visibility = View.GONE
            }
            1 -> {
                binding.bg.setImageResource((R.drawable.status1))
                binding.arrivedBtn.visibility = View.GONE
                binding.cancelBtn.visibility = View.GONE
                binding.doneBtn.visibility = View.VISIBLE

            }
            2 -> {
                binding.bg.setImageResource((R.drawable.status2))
                binding.arrivedBtn.visibility = View.GONE
                binding.cancelBtn.visibility = View.GONE
                binding.doneBtn.visibility = View.GONE
                binding.tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.navy))
                binding.tvStatus.text = getString(R.string.canceled_reservation)
            }
            3 -> {
                binding.bg.setImageResource((R.drawable.status2))
                binding.arrivedBtn.visibility = View.GONE
                binding.cancelBtn.visibility = View.GONE
                binding.doneBtn.visibility = View.GONE
                binding.tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.navy))
                binding.tvStatus.text = getString(R.string.finished_reservation)
            }
        }
    }

    private fun handleActions() {
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack(R.id.myBookingsAssistantFragment,false)
        }
        // The arrived and done buttons send the same request with only the id, so this fragment
        // does not choose which status comes next.
        binding.arrivedBtn.setOnClickListener {
            viewModel.changeStatus(reservationId)
        }
        binding.doneBtn.setOnClickListener {
            viewModel.changeStatus(reservationId)
        }
    }

    private fun observeData() {

        // observe on Current Reserve Info Flow
        viewLifecycleOwner.lifecycleScope.launch {
            // Hiding the loader before each when branch means it stays visible only while Loading
            // is the latest value.
            viewModel.currentReserveInfoFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        // Uses only the first reservation entry. A null body throws
                        // NullPointerException, and an empty list throws
                        // IndexOutOfBoundsException.
                        val info = it.data!!.data[0]
                        setupStatus(info.arriveStatus)
                        services = it.data.services!!
                        serviceAdapter.submitList(services)
                        binding.apply {
                            tvId.text = "#${info.id}"
                            tvUserName.text = info.customerName
                            tvName.text = info.salonName
                            tvAssistantName.text = info.assistant
                            tvAssistantDate.text = info.startDate
                            // LocalTime.parse accepts ISO times such as "14:30" or "14:30:00" and
                            // throws DateTimeParseException on anything else. "hh:mm a" turns
                            // "14:30" into "02:30 PM", with the AM/PM marker taken from the
                            // default locale.
                            tvAssistantTime.text = LocalTime.parse(info.startTime)
                                .format(DateTimeFormatter.ofPattern("hh:mm a"))
                            tvDate.text = info.date
                            tvTime.text = LocalTime.parse(info.time)
                                .format(DateTimeFormatter.ofPattern("hh:mm a"))

                            // set Assistant Image
                            val assistantRequest = ImageRequest.Builder(assistantImg.context)
                                .data(info.assistantImage)
                                .target(assistantImg)
                                .error(R.drawable.pp)
                                .build()
                            // The request loads asynchronously into the view, and the error
                            // drawable is shown if the load fails.
                            Coil.imageLoader(assistantImg.context).enqueue(assistantRequest)

                            // set Customer Image
                            val customerRequest = ImageRequest.Builder(userImage.context)
                                .data(info.customerImage)
                                .target(userImage)
                                .error(R.drawable.lady)
                                .build()
                            Coil.imageLoader(userImage.context).enqueue(customerRequest)

                            // make phone call
                            ivCall.setOnClickListener {
                                // The listener is replaced on each Success, so it uses the latest
                                // info. The non-null assertion on the phone runs at click time, so
                                // a null number throws only when the icon is tapped.
                                makePhoneCall(
                                    requireContext(),
                                    info.customerPhone!!
                                )
                            }
                        }
                    }
                }
            }
        }

        // observe on change Status Flow
        viewLifecycleOwner.lifecycleScope.launch {
            // Handles the result of changeStatus from either action button.
            viewModel.changeStatusFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        showAlertDialog(
                            requireContext(),
                            getString(R.string.error),
                            it.message.toString()
                        )
                    }
                    is Resource.Idle -> {}
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Success -> {
                        // Returns to the bookings list instead of updating this screen, so the new
                        // status is never shown here.
                        parent.navController.popBackStack(R.id.myBookingsAssistantFragment,false)
                    }
                }
            }
        }

    }
}
