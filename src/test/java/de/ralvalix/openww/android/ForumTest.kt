package de.ralvalix.openww.android

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.activities.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForumTest : ServerTest() {

    /**
     * Gives 0 while the list view or its adapter is absent, so waitFor conditions can poll it
     * before the screen is built.
     */
    private fun count(activity: MainActivity, list: Int) = activity.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun visibility(view: View, id: Int) = view.findViewById<View>(id).visibility

    /**
     * Logs in as Anna and opens the team's forum, the only one of her groups that has one.
     */
    private fun openTeamForum(): MainActivity {
        val activity = launch()
        loginWithPassword(activity, "anna@example.org", "anna-pass")
        openFromDrawer(activity, R.id.forumFragment)
        waitFor("the forums") { count(activity, R.id.forum_list) == 1 }
        assertEquals("Team", text(activity.row(R.id.forum_list, 0), R.id.forum_name))
        activity.row(R.id.forum_list, 0).performClick()
        // The posts screen uses the same forum_list id, so the count of 3 alone cannot tell the
        // screens apart; the destination check does.
        waitFor("the posts") { destination(activity) == R.id.forumPostsFragment && count(activity, R.id.forum_list) == 3 }
        return activity
    }

    @Test
    fun aForumListsItsThreadsPinnedFirstAndAPostItsCommentsAndTheirReplies() {
        val activity = openTeamForum()
        // The pinned "House rules" comes first, ahead of the other two threads.
        assertEquals(listOf("House rules", "Summer party", "Old minutes"), (0..2).map { text(activity.row(R.id.forum_list, it), R.id.forum_post_title) })
        val rules = activity.row(R.id.forum_list, 0)
        assertEquals(View.VISIBLE, visibility(rules, R.id.forum_post_pinned))
        // An unlocked thread keeps the lock icon's space (INVISIBLE, not GONE), while the third
        // thread, "Old minutes", shows it.
        assertEquals(View.INVISIBLE, visibility(rules, R.id.forum_post_locked))
        assertEquals(View.VISIBLE, visibility(activity.row(R.id.forum_list, 2), R.id.forum_post_locked))
        assertEquals("Ben Kurz", text(activity.row(R.id.forum_list, 1), R.id.forum_post_author))

        activity.row(R.id.forum_list, 1).performClick()
        waitFor("the comments") { destination(activity) == R.id.forumPostFragment && count(activity, R.id.forum_post_comment_list) == 2 }
        assertEquals("Summer party", activity.supportActionBar?.title)
        assertEquals("Where shall we celebrate? Read the house rules first.", activity.findViewById<TextView>(R.id.forum_post_text).text.toString())
        val garden = activity.row(R.id.forum_post_comment_list, 0)
        assertEquals("In the garden", text(garden, R.id.forum_comment_title))
        // The second comment has no replies, so its button to show them is removed from the
        // layout.
        assertEquals(View.GONE, visibility(activity.row(R.id.forum_post_comment_list, 1), R.id.forum_comment_show_comments))
        // The post's id is taken from the store so it can be compared with the navigation argument
        // below.
        val summer = server.store.forumPosts.single { it.title == "Summer party" }.id

        garden.findViewById<View>(R.id.forum_comment_show_comments).performClick()
        // The replies replace the comments in the same list, so the count drops from 2 to 1.
        waitFor("the replies") { count(activity, R.id.forum_post_comment_list) == 1 }
        assertEquals("Good idea, I bring the grill.", text(activity.row(R.id.forum_post_comment_list, 0), R.id.forum_comment_text))
        val arguments = Navigation.findNavController(activity, R.id.nav_host).currentBackStackEntry!!.arguments!!
        // The replies screen gets the post's id as its single parent id.
        assertArrayEquals(arrayOf(summer), arguments.getStringArray("parentPostIds"))

        activity.onBackPressedDispatcher.onBackPressed()
        // Going back shows the post's two comments again.
        waitFor("the post again") { count(activity, R.id.forum_post_comment_list) == 2 }
        // The post text must hold exactly one ClickableSpan (single() fails otherwise), and
        // clicking it follows the link to "House rules".
        val postText = activity.findViewById<TextView>(R.id.forum_post_text)
        (postText.text as Spanned).getSpans(0, postText.length(), ClickableSpan::class.java).single().onClick(postText)
        waitFor("the linked post") { text(activity.window.decorView, R.id.forum_post_title) == "House rules" }
        // "House rules" has no comments, so the notice for an empty comment list is shown.
        assertEquals(View.VISIBLE, visibility(activity.window.decorView, R.id.forum_post_no_comments))
    }

    @Test
    fun aPostGoneFromTheServerIsReported() {
        val activity = openTeamForum()
        // The store is locked because the server answers on other threads, and the row was already
        // loaded, so it still shows the removed post.
        synchronized(server.store) { server.store.forumPosts.removeIf { it.title == "Summer party" } }
        activity.row(R.id.forum_list, 1).performClick()
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == "The post could not be loaded: no such post" }
    }
}
