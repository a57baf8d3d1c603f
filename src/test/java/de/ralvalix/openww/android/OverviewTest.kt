/*
 * Checks the overview's figures against counts taken straight from the server's store after anna
 * logs in, then changes the store, fires the swipe-to-refresh listener and checks that the figures
 * follow. Rows are read by position: 0 mail, 1 personal file storage, 2 groups, 3 board
 * notifications, 4 system notifications, 5 tasks.
 */
package de.ralvalix.openww.android

import android.view.View
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.ralvalix.openww.android.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverviewTest : ServerTest() {

    private val anna = "anna@example.org"

    /**
     * Asks the adapter for a fresh view with nothing to recycle, so the texts come from the
     * adapter's current data rather than from the laid-out screen.
     */
    private fun row(activity: MainActivity, position: Int): View {
        val list = activity.findViewById<ListView>(R.id.overview_list)
        return list.adapter.getView(position, null, list)
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun figuresFollowTheServersDataAndASwipeRefreshesThem() {
        val activity = launch()
        loginWithPassword(activity, anna, "anna-pass")
        // Rows are read from the adapter, so the test waits until one has been set.
        waitFor("the overview's rows") { activity.findViewById<ListView>(R.id.overview_list).adapter != null }
        val store = server.store
        val unread = store.mailsOf(anna, "INBOX").count { it.unread }
        assertEquals("$unread unread e-mail", text(row(activity, 0), R.id.overview_mail_count))
        val tasks = store.tasks.filter { it.scope == anna }
        assertEquals("${tasks.count { it.completed }} of ${tasks.size} done", text(row(activity, 5), R.id.overview_tasks_done))
        assertEquals("2", text(row(activity, 2), R.id.overview_groups_count))
        // Only the board notifications of anna's two groups count, the same two that give the
        // groups figure of 2.
        val board = store.boardNotifications.count { it.group == "team@example.org" || it.group == "choir@example.org" }
        assertEquals("$board", text(row(activity, 3), R.id.overview_notifications_count))
        val unreadNotifications = store.systemNotifications.count { it.user == anna && it.unread }
        assertEquals("$unreadNotifications unread", text(row(activity, 4), R.id.overview_system_notifications_unread))

        synchronized(store) {
            store.mailsOf(anna, "INBOX").forEach { it.unread = false }
            store.tasks.filter { it.scope == anna }.forEach { it.completed = true }
            // A file of half of anna's storage maximum should bring the storage bar to about 50.
            store.addFile(anna, "big.bin", store.quotas.filesMax(anna) / 2)
        }
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.overview_swipe_refresh)
        // The refresh listener is private, so it is read by reflection and called as a finished
        // swipe would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the refreshed figures") { text(row(activity, 0), R.id.overview_mail_count) == "0 unread e-mails" }
        assertEquals("${tasks.size} of ${tasks.size} done", text(row(activity, 5), R.id.overview_tasks_done))
        assertEquals(100, row(activity, 5).findViewById<ProgressBar>(R.id.progress_tasks_done).progress)
        // Dividing by ten and multiplying back rounds down to a multiple of ten, so any progress
        // from 50 to 59 passes, e.g. 53 / 10 * 10 = 50.
        assertEquals(50, row(activity, 1).findViewById<ProgressBar>(R.id.progress_personal_file_storage).progress / 10 * 10)
    }
}
