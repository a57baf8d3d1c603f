/*
 * Wraps the privacy dialog's single navigation action id in argument-free directions, with the
 * companion factory as the only entry point.
 */
package de.ralvalix.openww.android.fragments.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import de.ralvalix.openww.android.R

class PrivacyDialogFragmentDirections private constructor() {
  companion object {
    fun actionPrivacyDialogFragmentToLaunchFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_privacyDialogFragment_to_launchFragment)
  }
}
