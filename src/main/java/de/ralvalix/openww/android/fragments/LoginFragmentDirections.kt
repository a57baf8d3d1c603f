/*
 * Builds the NavDirections for the two actions that leave the login screen. One goes to token
 * login and carries a login and an only_add flag; the other goes to the overview and carries no
 * arguments.
 */
package de.ralvalix.openww.android.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.ralvalix.openww.android.R

/**
 * The private constructor means the only way in is through the companion's factory functions.
 */
class LoginFragmentDirections private constructor() {

  private data class ActionLoginFragmentToTokenLoginFragment(
    val login: String? = null,
    val onlyAdd: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_tokenLoginFragment

    /**
     * Rebuilt on each read, using the same keys that LoginFragmentArgs reads.
     */
    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putString("login", this.login)
        __result.putBoolean("only_add", this.onlyAdd)
        return __result
      }
  }

  companion object {
    fun actionLoginFragmentToTokenLoginFragment(
      login: String? = null,
      onlyAdd: Boolean = false
    ): NavDirections = ActionLoginFragmentToTokenLoginFragment(
        login,
        onlyAdd
        
    )

    fun actionLoginFragmentToOverviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_overviewFragment)
  }
}
