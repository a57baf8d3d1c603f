/*
 * Checks the group board end to end against a test server whose store the assertions read. The
 * first test drives the app through Robolectric. One member posts, and a second member reads the
 * notification without an edit button. The author then edits it and deletes it through the
 * long-press menu. The second test calls BoardRepository directly: a non-member is refused with
 * 403, and only the author may delete.
 */
package de.ralvalix.openww.android

import android.app.AlertDialog
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.repository.BoardRepository
import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.exception.ApiException
import de.ralvalix.openww.api.implementation.Group
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BoardTest : ServerTest() {

    /**
     * Opens the board from the drawer and waits for at least two rows, since the store starts each
     * test with two notifications.
     */
    private fun open(login: String, password: String): MainActivity = launch().also {
        loginWithPassword(it, login, password)
        openFromDrawer(it, R.id.notificationsFragment)
        waitFor("the list") { count(it) >= 2 }
    }

    /**
     * Returns zero while the list or its adapter does not exist yet, so waitFor can poll before
     * the fragment is shown.
     */
    private fun count(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.notification_list)?.adapter?.itemCount ?: 0

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun save(activity: MainActivity) {
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        idle()
    }

    @Test
    fun aMemberPostsAnotherReadsAndTheAuthorEditsAndDeletes() {
        val anna = open("anna@example.org", "anna-pass")
        anna.click(R.id.fab_add_notification)
        // Saving with no title must be refused with a toast.
        save(anna)
        assertEquals(anna.getString(R.string.notification_needs_title), ShadowToast.getTextOfLatestToast())
        anna.type(R.id.notification_title, "Party")
        anna.type(R.id.notification_text, "On Saturday.")
        // Accent index 3 must reach the store unchanged, as the color check below shows.
        anna.findViewById<Spinner>(R.id.notification_accent).setSelection(3)
        save(anna)
        waitFor("the new notification") { destination(anna) == R.id.notificationsFragment && count(anna) == 3 }
        // This reference is the store's own object, so the later asserts on it see the edit in
        // place.
        val stored = server.store.boardNotifications.last()
        assertEquals(listOf("team@example.org", "anna@example.org", "Party", "On Saturday.", 3), listOf(stored.group, stored.author, stored.title, stored.text, stored.color))
        assertEquals("Anna Berg · Team", anna.row(R.id.notification_list, 0).findViewById<TextView>(R.id.notification_author).text.toString())

        val ben = open("ben@example.org", "ben-pass")
        ben.row(R.id.notification_list, 0).performClick()
        waitFor("the notification") { ben.text(R.id.notification_title) == "Party" }
        assertEquals(listOf("On Saturday.", "Team", "Anna Berg"), listOf(R.id.notification_text, R.id.notification_group, R.id.notification_author).map { ben.text(it) })
        // The reader is not the author, so the edit button must stay hidden.
        assertEquals(View.GONE, ben.findViewById<View>(R.id.fab_edit_notification).visibility)

        anna.row(R.id.notification_list, 0).performClick()
        waitFor("the edit button") { anna.findViewById<View>(R.id.fab_edit_notification)?.visibility == View.VISIBLE }
        anna.click(R.id.fab_edit_notification)
        assertEquals("Party", anna.text(R.id.notification_title))
        anna.type(R.id.notification_title, "Summer party")
        save(anna)
        waitFor("the edited notification") { destination(anna) == R.id.readNotificationFragment && anna.text(R.id.notification_title) == "Summer party" }
        // The color stays 3 because the edit sends title, text and color together.
        assertEquals(listOf("Summer party", 3), listOf(stored.title, stored.color))

        anna.onBackPressedDispatcher.onBackPressed()
        idle()
        anna.row(R.id.notification_list, 0).performLongClick()
        idle()
        val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val items = (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() }
        // The delete item is found by its label rather than its position, so the test holds if the
        // menu's order changes.
        shadowOf(menu).clickOnItem(items.indexOf(anna.getString(R.string.delete)))
        waitFor("the list without it") { count(anna) == 2 }
        assertEquals(2, server.store.boardNotifications.size)
    }

    @Test
    fun onlyMembersPostAndOnlyTheAuthorChangesANotification() = runBlocking {
        val repository = BoardRepository()
        val anna = WebWeaverClient.loginPassword("anna@example.org", "anna-pass")
        // The author is not a member of this group, so posting there must fail with 403.
        val refused = repository.addNotification(Group("garden@example.org", "Garden"), "Hi", "", 0, anna) as Response.Failure
        assertEquals(403, (refused.exception as ApiException).code)

        val ben = WebWeaverClient.loginPassword("ben@example.org", "ben-pass")
        // The other member picks the author's notification by its title; the pair holds the group
        // and the notification.
        val (team, annas) = (repository.getNotifications(ben) as Response.Success).value.first { it.second.title == "Office closed" }
        val denied = repository.deleteNotification(annas, team, ben) as Response.Failure
        // A member who is not the author is refused, and the store still holds both notifications.
        assertEquals("only the author may change a notification", denied.exception.message)
        assertEquals(2, server.store.boardNotifications.size)
    }
}
