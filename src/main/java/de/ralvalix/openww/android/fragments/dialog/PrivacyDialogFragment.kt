/*
 * The second gate of the first start, which the launch screen shows only after the beta disclaimer
 * is accepted. Accepting stores the privacy flag in the launch preferences and goes back to the
 * launch screen. Declining finishes the activity.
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
 * Tells what the app stores and sends, until accepted; declining closes the app.
 */
class PrivacyDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Not cancelable, so the dialog can only be left through accept or decline.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.privacy_title)
            .setMessage(R.string.privacy_text)
            .setPositiveButton(R.string.accept) { _, _ ->
                requireContext().getSharedPreferences(LaunchFragment.PREFERENCES, Context.MODE_PRIVATE)
                    .edit { putBoolean(LaunchFragment.KEY_PRIVACY_ACCEPTED, true) }
                // The launch screen runs its decision again with both flags now set, so it moves
                // on to the following step.
                findNavController().navigate(PrivacyDialogFragmentDirections.actionPrivacyDialogFragmentToLaunchFragment())
            }
            .setNegativeButton(R.string.decline) { _, _ -> requireActivity().finish() }
            .create()
    }
}
