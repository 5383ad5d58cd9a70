/*
 * Shows one reservation's details to the salon assistant and lets them mark it arrived or done,
 * cancel it, or reschedule it. onViewCreated binds the layout, hides the host activity's bottom
 * navigation and reads the reservation id and status from the arguments. It then asks the view
 * model to load that reservation, wires the buttons and the service list, and starts collecting
 * two view-model flows. Each Success from the reservation-info flow fills the views, the service
 * adapter and servicesIDs, and sets info, which the edit and call buttons read later. A Success
 * from the status-change flow pops back to myBookingsFragment, and both flows drive the host's
 * loading indicator.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.ServiceAdapter
import com.norlafen.saloni_salon_assistant.databinding.FragmentReservationInfoBinding
import com.norlafen.saloni_salon_assistant.pojo.ReserveInfo
import com.norlafen.saloni_salon_assistant.pojo.Service
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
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
class ReservationInfoFragment :
    Hilt_ReservationInfoFragment(R.layout.fragment_reservation_info) {
    /**
     * Scoped to this fragment, so the loaded reservation and the status-change state live only as
     * long as this fragment instance.
     */
    private val viewModel: BookingsSalonViewModel by viewModels<BookingsSalonViewModel>()
    private lateinit var binding: FragmentReservationInfoBinding
    private lateinit var parent: MainSalonActivity
    private val serviceAdapter by lazy { ServiceAdapter() }
    /**
     * Delegates.notNull throws IllegalStateException if either property is read before
     * listensToArgs assigns it.
     */
    private var reservationId by Delegates.notNull<String>()
    private var reservationStatus by Delegates.notNull<String>()
    /**
     * Stays null until the first Success; the edit button and the call icon dereference it with
     * !!.
     */
    private var info: ReserveInfo? = null
    private var services = emptyList<Service>()
    /**
     * Holds each service id as a string, appended on every Success, and is sent to the reschedule
     * dialog under "service_ids".
     */
    private var servicesIDs = mutableListOf<String>()

    /**
     * binding and parent must be assigned first because every helper called below uses them;
     * observeData starts collecting after listensToArgs has already requested the data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentReservationInfoBinding.bind(requireView())
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(false)
        listensToArgs()
        handleActions()
        setupService()
        observeData()
        back()
    }

    private fun back() {
        // The callback is registered with viewLifecycleOwner, so it is removed when this view is
        // destroyed. Passing false to popBackStack keeps myBookingsFragment itself on the stack as
        // the visible screen.
        parent.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parent.navController.popBackStack(R.id.myBookingsFragment, false)
            }
        })
    }

    private fun listensToArgs() {
        if (arguments != null) {
            // getString returns null for a missing key, and toString turns that into the literal
            // text "null" rather than failing.
            reservationId = requireArguments().getString("reservation_id").toString()
            reservationStatus = requireArguments().getString("reservation_s").toString()
        }
        viewModel.getAssistantCurrentReserveInfo(
            reservationId,
            reservationStatus
        )
    }

    private fun setupService() {
        binding.rv.adapter = serviceAdapter
    }

    // Shows the background, buttons and status text matching the reservation's arrive status
    private fun setupStatus(status: Int) {

        // For example, an arriveStatus of 1 gives the status1 background with only the done button
        // visible. Status 0 leaves doneBtn at its layout default, and any value other than 0 to 3
        // changes nothing.
        when (status) {
            0 -> {
                binding.bg.setImageResource(R.drawable.status1)
                binding.arrivedBtn.visibility = View.VISIBLE
                binding.cancelBtn.visibility = View.VISIBLE
                binding.editBtn.visibility = View.VISIBLE

            }

            1 -> {
                binding.bg.setImageResource(R.drawable.status1)
                binding.arrivedBtn.visibility = View.GONE
                binding.cancelBtn.visibility = View.GONE
                binding.editBtn.visibility = View.GONE
                binding.doneBtn.visibility = View.VISIBLE

            }

            2 -> {
                binding.bg.setImageResource(R.drawable.status2)
                binding.arrivedBtn.visibility = View.GONE
                binding.cancelBtn.visibility = View.GONE
                binding.editBtn.visibility = View.GONE
                binding.doneBtn.visibility = View.GONE
                // Only the finished and canceled cases set tvStatus, so statuses 0 and 1 keep the
                // layout's own status text and colour.
                binding.tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.navy))
                binding.tvStatus.text = getString(R.string.finished_reservation)


            }

            3 -> {
                binding.bg.setImageResource(R.drawable.status2)
                binding.arrivedBtn.visibility = View.GONE
                binding.cancelBtn.visibility = View.GONE
                binding.doneBtn.visibility = View.GONE
                binding.editBtn.visibility = View.GONE

                binding.tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.navy))
                binding.tvStatus.text = getString(R.string.canceled_reservation)

            }
        }
    }

    private fun handleActions() {
        binding.cancelBtn.setOnClickListener {
            parent.navController.navigate(
                R.id.action_reservationInfoFragment_to_cancelReservationDialogFragment,
                bundleOf("reservation_id" to reservationId)
            )

        }

        // The arrived and done buttons make the same changeStatus call; each button is shown only
        // under its own status, and a Success on changeStatusFlow sends the user back to the
        // bookings list.
        binding.arrivedBtn.setOnClickListener {
            viewModel.changeStatus(reservationId)
        }

        binding.doneBtn.setOnClickListener {
            viewModel.changeStatus(reservationId)
        }

        binding.backCard.setOnClickListener {
            parent.navController.popBackStack(R.id.myBookingsFragment, false)
        }
        // Reads customer fields from info, so this button only works after a Success has filled
        // info.
        binding.editBtn.setOnClickListener {
            parent.navController.navigate(
                R.id.action_reservationInfoFragment_to_rescheduleReservationDialogFragment,
                bundleOf(
                    "reservation_id" to reservationId,
                    "customer_name" to info!!.customerName,
                    "phone" to info!!.customerPhoneNumber,
                    "country_code" to info!!.customerCountryCode,
                    "service_ids" to servicesIDs

                )
            )
            Log.d("ReservationInfo", "handleActions: $servicesIDs")
        }
    }

    private fun observeData() {


        // collectLatest cancels the previous block when a newer value arrives. hideLoading runs
        // for every value, and a Loading value then shows the indicator again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentReserveInfoFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Idle -> Unit
                    is Resource.Success -> {
                        // Only the first entry of the returned data list is displayed.
                        info = it.data!!.data[0]
                        setupStatus(info!!.arriveStatus)
                        services = it.data.services!!
                        serviceAdapter.submitList(services)
                        Log.d("ReservationInfo", "observeData: $services")
                        // For example, services with ids 5 and 9 append "5" and "9" to
                        // servicesIDs.
                        if (services.isNotEmpty()) {
                            for (service in services) {
                                // The IDs are passed to the reschedule dialog as strings under
                                // "service_ids".
                                servicesIDs.add(service.id.toString())
                            }
                        }
                        binding.tvId.text = "#" + info!!.id.toString()
                        binding.tvUserName.text = info!!.customerName
                        binding.tvName.text = info!!.salonName
                        binding.tvAssistantName.text = info!!.assistant
                        binding.tvAssistantDate.text = info!!.startDate
                        // LocalTime.parse expects an ISO time such as "14:30" and throws
                        // DateTimeParseException otherwise. The "hh:mm a" pattern turns it into a
                        // 12-hour form such as "02:30 PM", with the AM/PM text depending on the
                        // default locale.
                        binding.tvAssistantTime.text = LocalTime.parse(info!!.startTime).format(
                            DateTimeFormatter.ofPattern("hh:mm a")
                        )
                        binding.tvDate.text = info!!.date
                        binding.tvTime.text = LocalTime.parse(info!!.time).format(
                            DateTimeFormatter.ofPattern("hh:mm a")
                        )
                        val assistantImg: ImageView = binding.assistantImg
                        // Coil loads the image asynchronously into the view and shows the pp
                        // drawable if the request fails.
                        Coil.imageLoader(assistantImg.context).enqueue(
                            ImageRequest.Builder(assistantImg.context)
                                .data(info!!.assistantImage)
                                .target(assistantImg)
                                .error(R.drawable.pp)
                                .build()
                        )
                        val userImage: ImageView = binding.userImage
                        // The same kind of request for the customer photo, with the lady drawable
                        // shown on failure.
                        Coil.imageLoader(userImage.context).enqueue(
                            ImageRequest.Builder(userImage.context)
                                .data(info!!.customerImage)
                                .target(userImage)
                                .error(R.drawable.lady)
                                .build()
                        )
                        // Setting the listener on each Success replaces the earlier one, so the
                        // call always uses the latest info.
                        binding.ivCall.setOnClickListener {

                            // Dials customerPhone, which is a separate field from the
                            // customerPhoneNumber sent to the reschedule dialog.
                            makePhoneCall(requireContext(), info!!.customerPhone!!)


                        }

                    }


                    is Resource.Error -> showAlertDialog(
                        requireContext(),
                        getString(R.string.error),
                        it.message.toString()
                    )

                    is Resource.Loading -> parent.showLoading()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.changeStatusFlow.collectLatest {
                parent.hideLoading()
                when (it) {
                    is Resource.Idle -> Unit
                    is Resource.Success -> {
                        // After a status change succeeds, the user returns to the bookings list
                        // instead of this screen being refreshed in place.
                        parent.navController.popBackStack(R.id.myBookingsFragment, false)
                    }


                    is Resource.Error -> showAlertDialog(
                        requireContext(),
                        getString(R.string.error),
                        it.message.toString()
                    )

                    is Resource.Loading -> parent.showLoading()
                }
            }
        }

    }

}
