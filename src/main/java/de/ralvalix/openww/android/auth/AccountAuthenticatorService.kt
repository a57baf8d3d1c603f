/*
 * Exposes the app's account authenticator to the system's account manager through a bound service.
 * Only a request to add an account does anything: it sends back an intent that opens the main
 * activity.
 */
package de.ralvalix.openww.android.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import de.ralvalix.openww.android.activities.MainActivity

/**
 * The authenticator of the app's account type: adding an account from the system settings opens
 * the login screen, which answers the account manager's request.
 */
class AccountAuthenticatorService : Service() {

    /**
     * A new authenticator is created on each bind, and the account manager talks to its binder.
     */
    override fun onBind(intent: Intent?): IBinder = Authenticator(this).iBinder

    class Authenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

        override fun addAccount(
            response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?,
            requiredFeatures: Array<out String>?, options: Bundle?
        ): Bundle {
            // The response travels with the intent so the opened screen can report the outcome of
            // the request back to the account manager.
            val intent = Intent(context, MainActivity::class.java)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            // Returning KEY_INTENT instead of account data tells the account manager to start that
            // intent itself.
            return Bundle().apply { putParcelable(AccountManager.KEY_INTENT, intent) }
        }

        /**
         * This and the requests below answer null and start no screen.
         */
        override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

        override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

        override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? = null

        override fun getAuthTokenLabel(authTokenType: String?): String? = null

        override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? = null

        override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle? = null
    }
}
