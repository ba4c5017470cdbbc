/*
 * Shows the settings screen and wires up its controls: a pro-purchase dialog backed by a billing
 * manager, a delete-all-data dialog, and three text links that open web pages in whatever app
 * handles a view intent. The binding and the dialog helper are set up in onViewCreated and must
 * exist before any click handler runs.
 */
package com.dortabex.socialaccountx.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.dortabex.socialaccountx.R
import com.dortabex.socialaccountx.billing.BillingManager
import com.dortabex.socialaccountx.constants.FirebaseConstants
import com.dortabex.socialaccountx.data.AlertsDialogs
import com.dortabex.socialaccountx.databinding.FragmentSettingsBinding

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    private lateinit var binding: FragmentSettingsBinding
    /**
     * Built on first access, which happens only when the buy-pro button is tapped, so
     * requireActivity runs once the fragment is attached.
     */
    private val billingManager by lazy {
        BillingManager(requireActivity())
    }

    private lateinit var alertsDialogs: AlertsDialogs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view the Fragment constructor's layout already inflated, so no separate
        // onCreateView is needed.
        binding = FragmentSettingsBinding.bind(view)
        alertsDialogs = AlertsDialogs(requireActivity())
        bindButtons()
    }

    private fun deleteDataBase() {
        alertsDialogs.deleteDataBase()
    }

    private fun bindButtons() {
        binding.btnBuyPro.setOnClickListener {
            alertsDialogs.buyProDialog(billingManager)
        }
        binding.btnRemoveAllData.setOnClickListener {
            deleteDataBase()
        }
        binding.tvHelp.setOnClickListener {
            val defaultBrowser = Intent(Intent.ACTION_VIEW)
            defaultBrowser.data = Uri.parse(FirebaseConstants.ABOUT_US_LINK)
            // The ?. call skips the launch when the fragment has no context, such as after it has
            // detached.
            context?.startActivity(defaultBrowser)
        }

        binding.tvPrivacy.setOnClickListener {
            val defaultBrowser = Intent(Intent.ACTION_VIEW)
            defaultBrowser.data = Uri.parse(FirebaseConstants.PRIVACY_POLICY_LINK)
            context?.startActivity(defaultBrowser)
        }

        binding.tvTerms.setOnClickListener {
            val defaultBrowser = Intent(Intent.ACTION_VIEW)
            defaultBrowser.data = Uri.parse(FirebaseConstants.TERMS_OF_USE_LINK)
            context?.startActivity(defaultBrowser)
        }

    }

    companion object {

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
