/*
 * Drives the system notification screens against the stub server. Events that Ben causes become
 * notifications for anna, which the app counts, lists, marks read when one is opened, and deletes.
 * A changed notification setting is saved, read back and obeyed for later events. Ben's actions go
 * straight into the server's request handling rather than through the app, so the app only sees
 * them on its next load.
 */
package de.ralvalix.openww.android

import android.app.AlertDialog
import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.api.model.feature.systemnotification.NotificationFacility
import de.ralvalix.openww.stub.settingsOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SystemNotificationsTest : ServerTest() {

    private val anna = "anna@example.org"

    /** Ben calls [method] in [focus] on the server, as another device would. */
    private fun asBen(focus: String, method: String, params: String) = synchronized(server.store) {
        // A batch of two requests: set_focus comes first and selects the object that the second
        // request acts on, such as a group for board methods or Ben himself for sending messages
        // and e-mails.
        val requests = """[{"method": "set_focus", "params": {"object": "$focus"}}, {"method": "$method", "params": $params}]"""
        // Each call opens a new session for Ben, so no focus carries over from an earlier call.
        server.process(server.store.newSession("ben@example.org").id, Json.parseToJsonElement(requests).jsonArray)
    }

    /**
     * -1 stands for a list that has no adapter yet, a count that none of the waits below expects.
     */
    private fun count(activity: MainActivity, list: Int) = activity.findViewById<RecyclerView>(list).adapter?.itemCount ?: -1

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun texts(view: View, vararg ids: Int) = ids.map { text(view, it) }

    private fun deleteRow(activity: MainActivity, position: Int) {
        activity.row(R.id.system_notification_list, position).findViewById<View>(R.id.more_button).performClick()
        idle()
        // Item 0 of the row's menu is taken to be the delete entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(0)
        idle()
    }

    @Test
    fun eventsBecomeUnreadNotificationsThatAreCountedReadAndDeleted() {
        // Posting on the team's board notifies each member except the author, so anna gets a board
        // notification whose text is built from Ben's name, the title and the group's name.
        asBen("team@example.org", "board.add_notification", """{"title": "Party"}""")
        asBen("ben@example.org", "messenger.send", """{"partner": "$anna", "text": "Hi"}""")
        val activity = launch()
        loginWithPassword(activity, anna, "anna-pass")
        val overview = activity.findViewById<ListView>(R.id.overview_list)
        // Row 4 of the overview holds the unread system notification figure.
        waitFor("3 unread") { overview.adapter?.getView(4, null, overview)?.let { text(it, R.id.overview_system_notifications_unread) } == "3 unread" }

        openFromDrawer(activity, R.id.systemNotificationsFragment)
        waitFor("the list") { count(activity, R.id.system_notification_list) == 4 }
        // The message, caused last, is at the top, and the board notification is next.
        val message = activity.row(R.id.system_notification_list, 0)
        assertEquals(listOf("New message", "Ben Kurz"), texts(message, R.id.system_notification_title, R.id.system_notification_author))
        val board = activity.row(R.id.system_notification_list, 1)
        assertEquals(listOf("New board notification", "Team"), texts(board, R.id.system_notification_title, R.id.system_notification_author))
        // An unread notification's title is set in bold.
        assertEquals(Typeface.BOLD, board.findViewById<TextView>(R.id.system_notification_title).typeface.style)

        board.performClick()
        val screen = activity.window.decorView
        // This is the text board.add_notification built: the name "Ben Kurz", the title "Party"
        // and the group name "Team" fill its three gaps.
        waitFor("the notification") { text(screen, R.id.system_notification_message) == "Ben Kurz posted \"Party\" on the board of Team." }
        assertEquals(listOf("Ben Kurz", "Team"), texts(screen, R.id.system_notification_author, R.id.system_notification_group))
        val stored = server.store.systemNotifications.single { it.type == "board_notification" }
        // Opening the notification also marks it read on the server.
        assertFalse(stored.unread)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the list, the row is drawn without bold; a missing typeface also counts as not
        // bold.
        waitFor("the read row") { activity.row(R.id.system_notification_list, 1).findViewById<TextView>(R.id.system_notification_title).typeface?.style != Typeface.BOLD }

        deleteRow(activity, 1)
        waitFor("the shorter list") { count(activity, R.id.system_notification_list) == 3 }
        assertFalse(stored in server.store.systemNotifications)

        // The message is removed on the server only, so its row is still shown. Deleting it makes
        // the server answer with an error, and the app shows that error's message in a toast after
        // its own prefix.
        synchronized(server.store) { server.store.systemNotifications.removeIf { it.type == "messenger_message" } }
        deleteRow(activity, 0)
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == "The notification could not be deleted: no such notification" }
    }

    @Test
    fun aChangedSettingIsSavedReadBackAndHeeded() {
        val activity = launch()
        loginWithPassword(activity, anna, "anna-pass")
        openFromDrawer(activity, R.id.systemNotificationSettingsFragment)
        waitFor("the settings") { count(activity, R.id.system_notification_setting_list) == 4 }
        val messenger = activity.row(R.id.system_notification_setting_list, 1)
        assertEquals(listOf("New message", "System", "Personal"), texts(messenger, R.id.system_notification_setting_name,
            R.id.system_notification_setting_preview, R.id.system_notification_setting_obj))
        assertEquals("Group team@example.org", text(activity.row(R.id.system_notification_setting_list, 2), R.id.system_notification_setting_obj))

        messenger.findViewById<View>(R.id.more_button).performClick()
        idle()
        // The facility checkboxes are found by their NotificationFacility tag; this switches the
        // messenger setting from the system facility to e-mail.
        activity.window.decorView.findViewWithTag<CheckBox>(NotificationFacility.SYSTEM).isChecked = false
        activity.window.decorView.findViewWithTag<CheckBox>(NotificationFacility.EMAIL).isChecked = true
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        // Saving returns to the settings list, and the wait lasts until that list has its four
        // rows again.
        waitFor("the settings again") { destination(activity) == R.id.systemNotificationSettingsFragment && count(activity, R.id.system_notification_setting_list) == 4 }
        assertEquals(setOf("email"), server.store.notificationSettings.single { it.user == anna && it.name == "messenger_message" }.enabled)

        // With only e-mail enabled for messages, this message should make no system notification.
        // Clearing mail_received does the same for the e-mail that follows.
        asBen("ben@example.org", "messenger.send", """{"partner": "$anna", "text": "Hi"}""")
        synchronized(server.store) { server.store.settingsOf(anna).single { it.name == "mail_received" }.enabled.clear() }
        asBen("ben@example.org", "mailbox.send_email", """{"to": ["$anna"], "subject": "Hi"}""")
        openFromDrawer(activity, R.id.systemNotificationsFragment)
        // The list is expected to hold two rows, with neither new event having added one.
        waitFor("the list without the message") { count(activity, R.id.system_notification_list) == 2 }
        openFromDrawer(activity, R.id.systemNotificationSettingsFragment)
        // The preview now shows the facilities read back from the server, which is only "E-mail".
        waitFor("the setting read back") { text(activity.row(R.id.system_notification_setting_list, 1), R.id.system_notification_setting_preview) == "E-mail" }
    }
}
