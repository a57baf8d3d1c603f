/*
 * Builds the NavDirections objects used to navigate away from the launch screen, one factory per
 * navigation action id. Only the login action carries arguments; every other action is a bare id.
 */
package de.ralvalix.openww.android.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.ralvalix.openww.android.R

class LaunchFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same onlyAdd and login compare equal; with no
   * arguments given, onlyAdd is false and login is null.
   */
  private data class ActionLaunchFragmentToLoginFragment(
    val onlyAdd: Boolean = false,
    val login: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_launchFragment_to_loginFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changing one result leaves later reads
        // unaffected.
        val result = Bundle()
        result.putBoolean("only_add", this.onlyAdd)
        // A null login is still written under the login key.
        result.putString("login", this.login)
        return result
      }
  }

  companion object {
    fun actionLaunchFragmentToLoginFragment(onlyAdd: Boolean = false, login: String? = null):
        NavDirections = ActionLaunchFragmentToLoginFragment(onlyAdd, login)

    /**
     * These factories take no arguments, so ActionOnlyNavDirections supplies the action id with an
     * empty argument Bundle.
     */
    fun actionLaunchFragmentToOverviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_launchFragment_to_overviewFragment)

    fun actionLaunchFragmentToChooseAccountDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_launchFragment_to_chooseAccountDialogFragment)

    fun actionLaunchFragmentToWriteMailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_launchFragment_to_writeMailFragment)

    fun actionLaunchFragmentToBetaDisclaimerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_launchFragment_to_betaDisclaimerFragment)

    fun actionLaunchFragmentToPrivacyDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_launchFragment_to_privacyDialogFragment)

    fun actionLaunchFragmentToFileStorageGroupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_launchFragment_to_fileStorageGroupFragment)
  }
}
