/*
 * A dialog that must be answered before the app goes on. Accepting stores the beta flag in the
 * launch preferences and returns to the launch screen, which reads that flag to choose its next
 * step. Declining finishes the activity.
 */
package de.ralvalix.openww.android.fragments.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.fragments.LaunchFragment

/**
 * Shown on the first start until accepted; declining closes the app.
 */
class BetaDisclaimerFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches cannot dismiss it, so the only ways out are the two
        // buttons.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.beta_disclaimer_title)
            .setMessage(R.string.beta_disclaimer_text)
            .setPositiveButton(R.string.accept) { _, _ ->
                requireContext().getSharedPreferences(LaunchFragment.PREFERENCES, Context.MODE_PRIVATE)
                    .edit { putBoolean(LaunchFragment.KEY_BETA_ACCEPTED, true) }
                // edit writes the flag to memory at once, so the launch screen rebuilt by this
                // navigation already reads it as accepted and moves past the disclaimer.
                findNavController().navigate(BetaDisclaimerFragmentDirections.actionBetaDisclaimerFragmentToLaunchFragment())
            }
            .setNegativeButton(R.string.decline) { _, _ -> requireActivity().finish() }
            .create()
    }
}
