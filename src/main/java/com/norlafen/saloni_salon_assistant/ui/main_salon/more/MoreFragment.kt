/*
 * Shows the salon app's "more" menu and turns each tap into navigation, logout or a language
 * switch through the hosting MainSalonActivity. Views are bound and the host activity is captured
 * first, because the language label and every click handler read both. Each destination has an
 * icon and a text label that trigger the same action.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.more

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.databinding.FragmentMoreBinding
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.updateLanguage

class MoreFragment : Fragment(R.layout.fragment_more) {
    /**
     * Set in onViewCreated, so touching it earlier throws.
     */
    private lateinit var binding: FragmentMoreBinding
    private lateinit var parent: MainSalonActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMoreBinding.bind(requireView())
        // Throws ClassCastException if this fragment is hosted by any other activity.
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(true)
        // Must run after binding and parent are set, since both methods use them.
        checkLang()
        handleActions()
    }

    private fun handleActions() {
        binding.backCard.setOnClickListener {
            parent.navController.popBackStack()
        }

        // Text and icon are wired in pairs so either tap opens the same screen.
        binding.tvAboutUs.setOnClickListener {
            parent.navController.navigate(R.id.action_moreFragment_to_aboutUsFragment)
        }
        binding.ivAboutUs.setOnClickListener {
            parent.navController.navigate(R.id.action_moreFragment_to_aboutUsFragment)
        }

        binding.tvTc.setOnClickListener {
            parent.navController.navigate(R.id.action_moreFragment_to_termsFragment)
        }
        binding.ivTc.setOnClickListener {
            parent.navController.navigate(R.id.action_moreFragment_to_termsFragment)
        }

        binding.ivContactUs.setOnClickListener {
            parent.navController.navigate(R.id.action_moreFragment_to_contactUsFragment)
        }

        binding.tvContactUs.setOnClickListener {
            parent.navController.navigate(R.id.action_moreFragment_to_contactUsFragment)
        }

        binding.ivNotifications.setOnClickListener {
            parent.navController.navigate(R.id.action_moreFragment_to_notificationFragment)
        }

        binding.tvNotifications.setOnClickListener {
            parent.navController.navigate(R.id.action_moreFragment_to_notificationFragment)
        }

        binding.ivWallet.setOnClickListener {
            parent.navController.navigate(R.id.action_moreFragment_to_walletFragment)
        }

        binding.tvWallet.setOnClickListener {
            parent.navController.navigate(R.id.action_moreFragment_to_walletFragment)
        }


        // Logout is left entirely to the host activity.
        binding.tvLogout.setOnClickListener {
            parent.logout()
        }
        binding.ivLogout.setOnClickListener {
            parent.logout()
        }

    }

    private fun checkLang() {
        // Any stored value other than "ar", including an unset one, counts as not Arabic. For
        // example, "en" shows "Ar", and a tap saves "ar".
        val isArabicNow = PrefsHelper.getLanguage() == "ar"
        if (isArabicNow) {
            // The label names the language a tap switches to, not the current one.
            binding.lang.text = "En"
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
     * Runs after the new language has already been saved to PrefsHelper.
     */
    private fun updateLang() {
        updateLanguage()
    }

}
