package de.ralvalix.openww.android

import android.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.api.WebWeaverClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GroupsTest : ServerTest() {

    /**
     * Unlike ForumTest's count, the list view is not null-checked, so the screen must already
     * exist.
     */
    private fun count(activity: MainActivity, list: Int) = activity.findViewById<RecyclerView>(list).adapter?.itemCount ?: 0

    /** Each row's name and its second line. */
    private fun rows(activity: MainActivity, list: Int) = (0 until count(activity, list)).map {
        val row = activity.row(list, it)
        row.findViewById<TextView>(R.id.member_name).text.toString() to row.findViewById<TextView>(R.id.member_online_status).text.toString()
    }

    private fun openGroups(activity: MainActivity) {
        loginWithPassword(activity, "anna@example.org", "anna-pass")
        openFromDrawer(activity, R.id.groupsFragment)
        waitFor("the groups") { count(activity, R.id.group_list) > 0 }
    }

    @Test
    fun theGroupsAndWhoOfAGroupIsOnline() {
        synchronized(server.store) {
            server.store.addUser("carl@example.org", "Carl Lind", "carl-pass")
            // Carl joins Team without ever logging in, which makes Team 3 members and leaves him
            // offline.
            server.store.groups.getValue("team@example.org").members += "carl@example.org"
        }
        // Logs Ben in directly through the client so he has a session on the server, and the test
        // expects him to be shown as online.
        runBlocking { WebWeaverClient.loginPassword("ben@example.org", "ben-pass") }
        val activity = launch()
        openGroups(activity)
        assertEquals(listOf("Team" to "3 members", "Choir" to "1 member"), rows(activity, R.id.group_list))

        activity.row(R.id.group_list, 0).performClick()
        idle()
        assertEquals(R.id.membersFragment, destination(activity))
        assertEquals("Team", activity.supportActionBar!!.title)
        waitFor("the members") { count(activity, R.id.member_list) == 3 }
        assertEquals(listOf("Anna Berg" to "online", "Ben Kurz" to "online", "Carl Lind" to "offline"), rows(activity, R.id.member_list))
    }

    @Test
    fun aGroupTheUserLeftIsReportedAndGoneOnRefresh() {
        val activity = launch()
        openGroups(activity)
        // With Anna no longer a member, set_focus on the Choir answers 403 "no access", which the
        // toast below shows.
        synchronized(server.store) { server.store.groups.getValue("choir@example.org").members.clear() }
        // A long click opens a menu whose first item opens the group's members.
        activity.row(R.id.group_list, 1).performLongClick()
        idle()
        val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.group_members), menu.listView.adapter.getItem(0).toString())
        shadowOf(menu).clickOnItem(0)
        // Waits for any toast first, so a wrong text fails the assertion instead of timing out.
        waitFor("the error") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The members could not be loaded: no access", ShadowToast.getTextOfLatestToast())

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.groups_swipe_refresh)
        // Calls the refresh listener as a swipe would, reading it from SwipeRefreshLayout's
        // private field by reflection.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the refreshed groups") { count(activity, R.id.group_list) == 1 }
        // get_groups lists only groups that have Anna as a member, so the Choir is gone, and Team
        // has 2 members because Carl is not added in this test.
        assertEquals(listOf("Team" to "2 members"), rows(activity, R.id.group_list))
    }
}
