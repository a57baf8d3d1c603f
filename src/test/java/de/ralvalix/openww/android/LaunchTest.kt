/*
 * Checks the main activity's first-run flow under Robolectric. A fresh start shows a disclaimer
 * dialog, then a privacy dialog, and only after both are accepted the login screen. A second start
 * in the same test opens no new dialog and goes straight to login.
 */
package de.ralvalix.openww.android

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import androidx.navigation.Navigation
import de.ralvalix.openww.android.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * setup() drives the activity through its start lifecycle. Idling the main looper then runs
     * posted work, such as dialogs and navigation, before the caller asserts.
     */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Only the newest dialog is checked, so callers must accept dialogs in the order they appear.
     * The idle lets the next dialog or navigation follow the click. The dialog is returned so a
     * later start can be compared against it by identity.
     */
    private fun acceptLatestDialog(expectedText: Int, activity: MainActivity): AlertDialog {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(expectedText), shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun firstRunShowsTheDialogsOnceThenTheLogin() {
        var activity = start()
        assertEquals("Version 0.4.4", activity.findViewById<TextView>(R.id.version).text.toString())
        acceptLatestDialog(R.string.beta_disclaimer_text, activity)
        val privacy = acceptLatestDialog(R.string.privacy_text, activity)
        assertEquals(R.id.loginFragment, Navigation.findNavController(activity, R.id.nav_host).currentDestination?.id)

        activity = start()
        // The latest dialog is still the privacy one, so the second start showed no dialog at all.
        assertSame(privacy, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(R.id.loginFragment, Navigation.findNavController(activity, R.id.nav_host).currentDestination?.id)
        // Pressing back on the login screen finishes the activity rather than navigating back to a
        // dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
