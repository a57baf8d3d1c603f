/*
 * Builds the NavDirections for the two actions out of the token login screen. The overview action
 * carries no arguments. The login-screen action packs onlyAdd and login under the same keys that
 * TokenLoginFragmentArgs reads. The private constructor means callers use only the companion
 * functions.
 */
package de.ralvalix.openww.android.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.ralvalix.openww.android.R

class TokenLoginFragmentDirections private constructor() {
    private data class ActionTokenLoginFragmentToLoginFragment(
            val onlyAdd: Boolean = false,
            val login: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_tokenLoginFragment_to_loginFragment

        /**
         * A fresh Bundle is built on each access, so a caller's changes to it do not carry over.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("only_add", this.onlyAdd)
                result.putString("login", this.login)
                return result
            }
    }

    companion object {
        fun actionTokenLoginFragmentToOverviewFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_tokenLoginFragment_to_overviewFragment)

        fun actionTokenLoginFragmentToLoginFragment(
                onlyAdd: Boolean = false,
                login: String? = null
        ): NavDirections = ActionTokenLoginFragmentToLoginFragment(onlyAdd, login)
    }
}
