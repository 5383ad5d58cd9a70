/*
 * Builds the "More" menu of the assistant area and turns on the activity's bottom navigation. Each
 * menu entry is wired so that its icon and its text both open the same destination through the
 * activity's navController. The wallet row and back card are hidden, and logout is routed to the
 * activity. A language card flips the stored language between Arabic and English and then calls
 * updateLanguage(). The layout is inflated by the Fragment constructor, so onViewCreated only
 * binds it.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.more

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.databinding.FragmentMoreBinding
import com.norlafen.saloni_salon_assistant.ui.main_assistant.MainAssistantActivity
import com.norlafen.saloni_salon_assistant.utils.updateLanguage

class MoreAssistantFragment : Fragment(R.layout.fragment_more) {

    private lateinit var binding: FragmentMoreBinding
    private lateinit var parent: MainAssistantActivity
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses bind rather than inflate because the view already comes from the layout id given to
        // the constructor.
        binding = FragmentMoreBinding.bind(requireView())
        parent = requireActivity() as MainAssistantActivity
        parent.showBottomNav(true)

        checkLang()
        handleActions()


    }

    private fun handleActions() {
        binding.apply {
            tvAboutUs.setOnClickListener {
                parent.navController.navigate(R.id.action_moreAssistantFragment_to_aboutUsAssistantFragment)
            }
            ivAboutUs.setOnClickListener {
                parent.navController.navigate(R.id.action_moreAssistantFragment_to_aboutUsAssistantFragment)
            }
            tvTc.setOnClickListener {
                parent.navController.navigate(R.id.action_moreAssistantFragment_to_termsAssistantFragment)
            }
            ivTc.setOnClickListener {
                parent.navController.navigate(R.id.action_moreAssistantFragment_to_termsAssistantFragment)
            }
            ivContactUs.setOnClickListener {
                parent.navController.navigate(R.id.action_moreAssistantFragment_to_contactUsAssistantFragment)
            }
            tvContactUs.setOnClickListener {
                parent.navController.navigate(R.id.action_moreAssistantFragment_to_contactUsAssistantFragment)
            }
            ivNotifications.setOnClickListener {
                parent.navController.navigate(R.id.action_moreAssistantFragment_to_notificationAssistantFragment)

            }
            tvNotifications.setOnClickListener {
                parent.navController.navigate(R.id.action_moreAssistantFragment_to_notificationAssistantFragment)

            }

            // These four views are hidden on every view creation, so the wallet entry and back
            // card never appear on this screen.
            ivWallet.visibility = View.GONE
            tvWallet.visibility = View.GONE
            v12.visibility = View.GONE
            backCard.visibility = View.GONE

            tvLogout.setOnClickListener {
                // The text and icon logout views both go to the same activity call.
                parent.logout()
            }
            ivLogout.setOnClickListener {
                parent.logout()
            }
        }
    }

    /**
     * The label names the language a click switches to, not the current one.
     */
    private fun checkLang() {
        // Any stored value other than "ar", including an unset one, falls to the English branch,
        // which offers "Ar".
        if (PrefsHelper.getLanguage().equals("ar")) {
            binding.lang.text = "En"
            // The label and listener are set once per view creation. A click only stores the new
            // code and calls updateLanguage(), and this fragment sets the label text nowhere else.
            binding.cardLang.setOnClickListener {
                PrefsHelper.setLanguage("en")
                updateLang()
            }
        } else {
            binding.lang.text = "Ar"
            binding.cardLang.setOnClickListener {
                PrefsHelper.setLanguage("ar")
                updateLang()
            }
        }
    }

    /**
     * Thin wrapper over the updateLanguage() extension, called only after the new code has been
     * stored.
     */
    private fun updateLang() {
        updateLanguage()
    }


}
