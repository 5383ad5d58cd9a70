/*
 * Displays a salon profile screen and keeps it in sync with a view model. On view creation it
 * requests the profile, attaches adapters for the image slider, assistants, categories and
 * services, and wires click handlers that navigate elsewhere or open external intents. Two
 * coroutines collect the view model's flows: a profile success fills every section, stores the
 * location and link read later by the map and link buttons, and requests services for the first
 * category. Category taps request services through the same second flow. The response's salon flag
 * decides which sections are visible, is saved to preferences, and a flag of 0 opens a
 * complete-profile dialog.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norlafen.saloni_salon_assistant.R
import com.norlafen.saloni_salon_assistant.adapter.AssistantsAdapter
import com.norlafen.saloni_salon_assistant.adapter.SalonCatAdapter
import com.norlafen.saloni_salon_assistant.adapter.SalonProfileSliderAdapter
import com.norlafen.saloni_salon_assistant.adapter.ServicesAdapter
import com.norlafen.saloni_salon_assistant.data.PrefsHelper
import com.norlafen.saloni_salon_assistant.databinding.FragmentSalonProfileBinding
import com.norlafen.saloni_salon_assistant.pojo.Assistant
import com.norlafen.saloni_salon_assistant.pojo.SalonCat
import com.norlafen.saloni_salon_assistant.pojo.SalonSlider
import com.norlafen.saloni_salon_assistant.pojo.Service
import com.norlafen.saloni_salon_assistant.ui.main_salon.MainSalonActivity
import com.norlafen.saloni_salon_assistant.utils.Resource
import com.norlafen.saloni_salon_assistant.utils.showAlertDialog
import com.norlafen.saloni_salon_assistant.utils.underline
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SalonProfileFragment : Hilt_SalonProfileFragment(R.layout.fragment_salon_profile) {
    /**
     * Created in setupSalonSlider but only attached to the slider once a profile success supplies
     * its items.
     */
    lateinit var salonSliderAdapter: SalonProfileSliderAdapter
    private val assistantsAdapter: AssistantsAdapter by lazy { AssistantsAdapter() }
    lateinit var salonCatAdapter: SalonCatAdapter
    private val servicesAdapter: ServicesAdapter by lazy { ServicesAdapter() }
    /**
     * Cleared on every profile success before refilling, so repeated emissions don't stack
     * duplicate images.
     */
    var sliders = mutableListOf<SalonSlider>()
    var assistants = listOf<Assistant>()
    /**
     * Assigned only on a profile success; the category click handler and the change-categories
     * button both read it.
     */
    lateinit var cats: List<SalonCat>
    lateinit var services: List<Service>
    lateinit var parent: MainSalonActivity
    lateinit var binding: FragmentSalonProfileBinding
    private val viewModel: SalonProfileViewModel by viewModels()
    /**
     * Empty until a profile success; the map and link buttons read whatever value is stored when
     * they are tapped.
     */
    var lat = ""
    var lng = ""
    var link = ""

    /**
     * The binding and parent must be assigned first because every setup method and handler reads
     * them, and setupSalonCats must run before observeData so the success branch finds
     * salonCatAdapter initialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSalonProfileBinding.bind(requireView())
        parent = requireActivity() as MainSalonActivity
        parent.showBottomNav(true)
        underline(binding.tvDeleteAccount)
        // Only issues the request; the result arrives through profileFlow, collected in
        // observeData.
        viewModel.getSalonProfile()
        setupAssistant()
        setupSalonSlider()
        setupSalonCats()
        handleActions()
        setupServices()
        observeData()
    }

    private fun setupSalonCats() {
        salonCatAdapter =
            SalonCatAdapter(object : SalonCatAdapter.OnItemClick {
                // Shows the tapped category's name and fetches its services, which land in the
                // getCategoryServicesFlow collector and replace the services list.
                override fun onItemClickListener(position: Int) {
                    binding.tvCatName.text = cats[position].name
                    viewModel.getCategoryServices(cats[position].id.toString())
                }
            })
        binding.rvCats.adapter = salonCatAdapter
    }

    private fun handleActions() {
        binding.cardRate.setOnClickListener {
            parent.navController.navigate(R.id.action_salonProfileFragment_to_reviewsFragment)
        }

        binding.editBtn.setOnClickListener {
            parent.navController.navigate(R.id.action_salonProfileFragment_to_editSalonProfileFragment)
        }

        binding.addAssistantsBtn.setOnClickListener {
            parent.navController.navigate(R.id.action_salonProfileFragment_to_addNewWorkerFragment)
        }

        binding.changeCatsBtn.setOnClickListener {
            // Hands the currently loaded category list to the edit screen under the key
            // "categories".
            parent.navController.navigate(
                R.id.action_salonProfileFragment_to_editCategoriesFragment,
                bundleOf("categories" to cats)
            )
        }

        binding.changePassBtn.setOnClickListener {
            parent.navController.navigate(R.id.action_salonProfileFragment_to_changePasswordFragment)
        }

        binding.tvDeleteAccount.setOnClickListener {
            parent.navController.navigate(R.id.action_salonProfileFragment_to_deleteAccountDialogFragment)
        }

        binding.ivLocation.setOnClickListener {
            // Builds a directions URL whose destination is "lat,lng"; before any profile loads,
            // both are empty and the destination is just ",".
            val uri = String.format(
                Locale.ENGLISH,
                "http://maps.google.com/maps?daddr=" + lat + "," + lng
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
        }

        binding.ivLink.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://${link}")
                )
            )
        }
    }

    private fun setupSalonSlider() {
        salonSliderAdapter =
            SalonProfileSliderAdapter(object : SalonProfileSliderAdapter.OnItemClick {
                override fun onItemClickListener(position: Int) {
                }
            })

        // Indicator and auto-cycle start here even though the slider has no adapter until profile
        // data arrives.
        binding.slider.setIndicatorEnabled(true)
        binding.slider.startAutoCycle()
    }

    private fun setupAssistant() {
        binding.rvAssistant.adapter = assistantsAdapter
    }

    private fun setupServices() {
        binding.rvServices.adapter = servicesAdapter
    }

    private fun observeData() {
        // Tied to the view lifecycle so collection stops when the view is destroyed; collectLatest
        // cancels unfinished handling of an older emission when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileFlow.collectLatest { res ->
                parent.hideLoading()
                when (res) {
                    is Resource.Loading -> {
                        parent.showLoading()
                    }
                    is Resource.Error -> {
                        showAlertDialog(requireContext(), getString(R.string.error), res.message.toString())
                    }
                    is Resource.Success -> {
                        // Success is assumed to carry a non-null body; profile is its inner data
                        // object.
                        val profile = res.data!!.data
                        sliders.clear()
                        for (image in profile.images) {
                            // Each profile image becomes a slide with id 0 and the image's url.
                            sliders.add(SalonSlider(0, image.url))
                        }
                        // The refilled list is assigned and the adapter set on the slider again so
                        // it shows the new images.
                        salonSliderAdapter.sliderItems = sliders
                        binding.slider.setSliderAdapter(salonSliderAdapter)

                        assistants = profile.assistants
                        assistantsAdapter.submitList(assistants)

                        cats = profile.categories
                        // The first category becomes the default selection: marked selected, named
                        // in the header, and its services requested. With no categories, the
                        // header, the services list and the category adapter keep their previous
                        // contents.
                        if (cats.isNotEmpty()) {
                            cats[0].isSelected = true
                            binding.tvCatName.text = cats[0].name
                            viewModel.getCategoryServices(cats[0].id.toString())
                            salonCatAdapter.cat = cats
                        }

                        lat = profile.lat
                        lng = profile.lng
                        link = profile.link
                        binding.tvName.text = profile.name
                        // Displayed as a whole number through toInt.
                        binding.rate.text = profile.rate.toInt().toString()
                        binding.rateCount.text = "( ${profile.rateCount} )"
                        binding.tvDescription.text = profile.description

                        // Only a flag of exactly 1 counts as complete for visibility and
                        // preferences, but only exactly 0 opens the dialog; a flag of 2, for
                        // example, hides the sections without prompting.
                        isDataComplete(res.data!!.salonFlag == 1)
                        PrefsHelper.setProfileCompleted(res.data!!.salonFlag == 1)

                        // An incomplete profile (flag 0) asks the user to complete it
                        if (res.data!!.salonFlag == 0)
                            parent.navController.navigate(R.id.action_salonProfileFragment_to_completeProfileDialogFragment)
                    }
                    else -> {
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Loading is ignored here, so fetching a category's services shows no loading
            // indicator.
            viewModel.getCategoryServicesFlow.collectLatest { res ->
                when (res) {
                    is Resource.Loading -> {
                    }
                    is Resource.Error -> {
                        showAlertDialog(requireContext(), getString(R.string.error), res.message.toString())
                    }
                    is Resource.Success -> {
                        // The whole services list is replaced with the selected category's
                        // services on each success.
                        services = res.data!!.services
                        servicesAdapter.submitList(services)
                    }
                    else -> {

                    }
                }
            }
        }

    }

    /**
     * Switches between two view states: when incomplete, the profile sections and edit buttons are
     * hidden and bg is shown; when complete, the reverse. Called from the profile success branch
     * with the salon flag result.
     */
    fun isDataComplete(isComplete: Boolean) {
        if (!isComplete) {
            binding.cardRate.visibility = View.GONE
            binding.ivLink.visibility = View.GONE
            binding.slider.visibility = View.GONE
            binding.tvDescription.visibility = View.GONE
            binding.rvAssistant.visibility = View.GONE
            binding.rvServices.visibility = View.GONE
            binding.cardCat.visibility = View.GONE
            binding.rvServices.visibility = View.GONE
            binding.addAssistantsBtn.visibility = View.GONE
            binding.changeCatsBtn.visibility = View.GONE
            binding.rvCats.visibility = View.GONE
            binding.v1.visibility = View.GONE
            binding.bg.visibility = View.VISIBLE
        } else {
            binding.cardRate.visibility = View.VISIBLE
            binding.ivLink.visibility = View.VISIBLE
            binding.slider.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.VISIBLE
            binding.rvAssistant.visibility = View.VISIBLE
            binding.rvServices.visibility = View.VISIBLE
            binding.cardCat.visibility = View.VISIBLE
            binding.rvServices.visibility = View.VISIBLE
            binding.addAssistantsBtn.visibility = View.VISIBLE
            binding.changeCatsBtn.visibility = View.VISIBLE
            binding.rvCats.visibility = View.VISIBLE
            binding.v1.visibility = View.VISIBLE
            binding.bg.visibility = View.GONE
        }
    }
}
