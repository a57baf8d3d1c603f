/*
 * Wraps one navigation action id in argument-free directions, reached only through the companion
 * because the constructor is private.
 */
package de.ralvalix.openww.android.fragments.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import de.ralvalix.openww.android.R

class BetaDisclaimerFragmentDirections private constructor() {
  companion object {
    fun actionBetaDisclaimerFragmentToLaunchFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_betaDisclaimerFragment_to_launchFragment)
  }
}
