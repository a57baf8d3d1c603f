/*
 * Drives the login paths against the test server that ServerTest provides: password login,
 * stay-logged-in, the account picker with stored tokens, token login and the system add-account
 * flow. Each test types and clicks through the UI, then waits for the asynchronous answer. It then
 * checks the navigation destination, toasts, the server's store and the system accounts of the
 * app's account type.
 */
package de.ralvalix.openww.android

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticatorResponse
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.android.auth.AccountAuthenticatorService
import org.robolectric.Robolectric
import android.app.AlertDialog
import android.widget.TextView
import de.ralvalix.openww.stub.Token
import de.ralvalix.openww.stub.now
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LoginTest : ServerTest() {

    /**
     * A getter, so every access queries the AccountManager again and sees accounts added during
     * the test.
     */
    private val accounts get() = AccountManager.get(context).getAccountsByType(context.getString(R.string.account_type))

    @Test
    fun wrongPasswordIsReportedThenThePasswordLogsIn() {
        val activity = launch()
        assertEquals(R.id.loginFragment, destination(activity))
        activity.type(R.id.txtEmail, "anna@example.org")
        activity.type(R.id.txtPassword, "wrong")
        activity.click(R.id.btnLogin)
        // Login runs asynchronously, so the test waits for a toast before reading its text.
        waitFor("the error") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Login failed: wrong login or password", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginFragment, destination(activity))

        loginWithPassword(activity, "anna@example.org", "anna-pass")
        assertEquals("Anna Berg", activity.findViewById<TextView>(R.id.header_name).text.toString())
        assertEquals("anna@example.org", activity.findViewById<TextView>(R.id.header_login).text.toString())
        // Without stay-logged-in, a successful password login creates no system account.
        assertEquals(0, accounts.size)
    }

    @Test
    fun stayLoggedInStoresATokenThatLogsInFromTheAccountPicker() {
        loginWithPassword(launch(), "anna@example.org", "anna-pass", stay = true)
        val account = accounts.single()
        assertEquals("anna@example.org", account.name)
        val token = AccountManager.get(context).getPassword(account)
        // The account's stored password equals the single token the server now holds for this
        // user. Stay-logged-in therefore stores the server-issued token, not the typed password.
        assertEquals(listOf(token), server.store.users.getValue("anna@example.org").tokens.map { it.token })

        // With a stored account, the next launch opens the account picker instead of the login
        // screen.
        val activity = launch()
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(R.id.chooseAccountDialogFragment, destination(activity))
        shadowOf(picker).clickOnItem(0)
        waitFor("the overview") { destination(activity) == R.id.overviewFragment }
        assertEquals("Anna Berg", activity.findViewById<TextView>(R.id.header_name).text.toString())
    }

    @Test
    fun aRefusedTokenFromThePickerShowsThePickerAgainInEveryOrder() {
        // The second user gets a valid server token. The first user's account is given a token
        // that the server does not hold, so picking that account is refused.
        server.store.users.getValue("ben@example.org").tokens.add(Token("ben-token", "test", now()))
        val type = context.getString(R.string.account_type)
        AccountManager.get(context).addAccountExplicitly(Account("anna@example.org", type), "removed-token", null)
        AccountManager.get(context).addAccountExplicitly(Account("ben@example.org", type), "ben-token", null)
        val activity = launch()
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Indexes are looked up by account name below, so the test does not depend on the picker's
        // order.
        val names = (0 until picker.listView.adapter.count).map { (picker.listView.adapter.getItem(it) as Account).name }
        // a sync barrier (as a pending layout pass sets) holds the dismissal, while the answer passes
        val queue = Looper.getMainLooper().queue
        // postSyncBarrier and removeSyncBarrier are hidden MessageQueue methods reached by
        // reflection. The int that postSyncBarrier returns is the only handle for removing the
        // barrier again.
        val barrier = ReflectionHelpers.callInstanceMethod<Int>(queue, "postSyncBarrier")
        shadowOf(picker).clickOnItem(names.indexOf("anna@example.org"))
        waitFor("the error") { ShadowToast.getTextOfLatestToast() != null }
        ReflectionHelpers.callInstanceMethod<Unit>(queue, "removeSyncBarrier", ReflectionHelpers.ClassParameter.from(Int::class.java, barrier))
        // Once the barrier is lifted, the held dismissal runs; the picker must still be showing
        // after it.
        idle()
        assertEquals("Login failed: invalid token", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.chooseAccountDialogFragment, destination(activity))
        assertTrue(picker.isShowing)

        // the answer within the row's click, before the dialog's own dismissal: the picker's
        // listener, its answer, then the dismissal that AlertController makes after the listener
        val params = ReflectionHelpers.getField<Any>(picker.listView.onItemClickListener, "this\$0")
        // The refusal toast has the same text as before, so new toasts are detected by count
        // instead of by text.
        val shown = ShadowToast.shownToastCount()
        ReflectionHelpers.getField<DialogInterface.OnClickListener>(params, "mOnClickListener").onClick(picker, names.indexOf("anna@example.org"))
        waitFor("the error again") { ShadowToast.shownToastCount() > shown }
        picker.dismiss()
        idle()
        assertTrue(picker.isShowing)

        // the answer after the dismissal's posted callback
        val answer = holdRequest { shadowOf(picker).clickOnItem(names.indexOf("anna@example.org")) }
        assertTrue(!picker.isShowing)
        answer.countDown()
        waitFor("the picker again") { picker.isShowing }
        // Exactly two refusals since the baseline: one from the direct listener call and one from
        // the held request.
        assertEquals(shown + 2, ShadowToast.shownToastCount())
        assertEquals(R.id.chooseAccountDialogFragment, destination(activity))

        shadowOf(picker).clickOnItem(names.indexOf("ben@example.org"))
        waitFor("the overview") { destination(activity) == R.id.overviewFragment }
        assertEquals("ben@example.org", activity.findViewById<TextView>(R.id.header_login).text.toString())
    }

    @Test
    fun tokenLoginRemembersTheAccountAndRefusesAWrongToken() {
        server.store.users.getValue("ben@example.org").tokens.add(Token("ben-token", "test", now()))
        val activity = launch()
        activity.click(R.id.token_login)
        assertEquals(R.id.tokenLoginFragment, destination(activity))
        activity.type(R.id.txtEmail, "ben@example.org")
        activity.type(R.id.txtToken, "not-a-token")
        activity.click(R.id.btnLogin)
        waitFor("the error") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Login failed: invalid token", ShadowToast.getTextOfLatestToast())

        activity.type(R.id.txtToken, "ben-token")
        // With remember checked, the token itself becomes the stored account's password.
        activity.check(R.id.chbRememberToken)
        activity.click(R.id.btnLogin)
        waitFor("the overview") { destination(activity) == R.id.overviewFragment }
        assertEquals("ben@example.org", accounts.single().name)
        assertTrue(AccountManager.get(context).getPassword(accounts.single()) == "ben-token")
    }

    @Test
    fun anAccountAddedFromTheSystemSettingsAnswersTheAccountManager() {
        var result: Bundle? = null
        // A local response stub captures the bundle passed to onResult, as the AccountManager
        // would receive it.
        val response = AccountAuthenticatorResponse(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { result = value }
            override fun onRequestContinued() {}
            override fun onError(errorCode: Int, errorMessage: String) {}
        })
        // addAccount answers with an intent instead of an account; launching MainActivity with
        // that intent opens the login screen.
        val added = AccountAuthenticatorService.Authenticator(context).addAccount(response, context.getString(R.string.account_type), null, null, null)
        val intent = added.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        val activity = controller.get()
        assertEquals(R.id.loginFragment, destination(activity))
        // In this flow the stay-logged-in box is hidden, because the account is stored regardless.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.chbStayLoggedIn).visibility)
        activity.type(R.id.txtEmail, "ben@example.org")
        activity.type(R.id.txtPassword, "ben-pass")
        activity.click(R.id.btnLogin)
        // Success reports the account name through onResult, creates the account and finishes the
        // activity.
        waitFor("the account manager's answer") { result != null }
        assertEquals("ben@example.org", result!!.getString(AccountManager.KEY_ACCOUNT_NAME))
        assertEquals("ben@example.org", accounts.single().name)
        assertTrue(activity.isFinishing)
    }
}
