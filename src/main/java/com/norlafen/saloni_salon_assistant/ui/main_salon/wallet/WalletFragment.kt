/*
 * Shows the salon wallet screen with a balance and an income figure, optionally filtered by a date
 * range. On view creation it hides the host activity's bottom navigation, requests an initial
 * load, wires the click handlers, then collects the view model's result flow. The date pickers
 * fill `from` and `to`, and the search button sends them only once both are set. Each emitted
 * Resource either toggles the activity's loading indicator, shows an error dialog or fills the two
 * text views.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.wallet

import androidx.fragment.app.Fragment
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.databinding.FragmentWalletBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.ToastUtils
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class WalletFragment : Hilt_WalletFragment(R.layout.fragment_wallet) {

    /**
     * Both lateinit fields are assigned in onViewCreated, so reading them earlier throws.
     */
    lateinit var binding: FragmentWalletBinding
    lateinit var parent: MainSalonActivity

    private val viewModel: WalletViewModel by viewModels()

    /**
     * Dates are stored as year-month-day with no zero padding, so month 3, day 5 becomes "…-3-5".
     * An empty string means no date has been picked yet.
     */
    private var from = ""
    private var to = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentWalletBinding.bind(requireView())

        // The cast throws if this fragment is hosted by any other activity.
        parent = requireActivity() as MainSalonActivity

        parent.showBottomNav(false)

        // Passes the same empty values the date fields start with, so a first load runs before any
        // date is picked.
        viewModel.filterIncome("", "")

        handleActions()
        observeData()
    }

    private fun handleActions() {
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }

        binding.fromIl.setEndIconOnClickListener {
            // The picker opens on today's date.
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.DialogThemeCalender,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                    from = "$year-${monthOfYear + 1}-$dayOfMonth"

                    binding.fromEt.setText(from)
                }, year, month, day
            )

            // Any day can be picked, so past income can be filtered too.
            datePickerDialog.show()
        }

        binding.toIl.setEndIconOnClickListener {
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.DialogThemeCalender,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                    to = "$year-${monthOfYear + 1}-$dayOfMonth"

                    binding.toEt.setText(to)
                }, year, month, day
            )

            datePickerDialog.show()
        }

        binding.searchBtn.setOnClickListener {
            // Both ends of the range must be picked. One date alone only shows a toast.
            if(from != "" && to != "") {
                // Search
                viewModel.filterIncome(from, to)
            } else {
                ToastUtils.showToast(requireContext(), getString(R.string.please_select_date))
            }
        }
    }

    private fun observeData() {
        // Tying collection to the view lifecycle stops it when the view is destroyed.
        // collectLatest drops handling of an older emission once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterIncomeFlow.collectLatest {
                // The indicator is hidden on every emission, and only the Loading branch shows it
                // again.
                parent.hideLoading()
                when (it) {
                    is Resource.Error -> {
                        val message = it.message.toString()
                        showAlertDialog(requireContext(), getString(R.string.error), message)
                    }

                    is Resource.Idle -> {
                    }

                    is Resource.Loading -> {
                        parent.showLoading()
                    }

                    is Resource.Success -> {
                        val data = it.data!!

                        val balance = data.income
                        // Assumes data.data has at least one element, otherwise this line throws.
                        val income = data.data[0]

                        // A null total leaves the previous text in place.
                        if (balance.total != null)
                            // The total is converted to Double and then truncated, so 150.75 shows
                            // as 150, followed by the currency label.
                            binding.tvBalance.text =
                                "${balance.total.toDouble().toInt()} ${getString(R.string.rq)}"

                        if (income.total != null)
                            binding.tv4.text =
                                "${income.total.toDouble().toInt()} ${getString(R.string.rq)}"

                    }
                }
            }
        }
    }

}
