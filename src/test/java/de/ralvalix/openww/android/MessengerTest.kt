/*
 * Drives the messenger between two users sharing the test server. One user starts a chat and sends
 * a message; the other sees the chat, reads it and answers; the first user then sees the answers
 * and a file message. Row layout is read through small view helpers for alignment and italic
 * names. A second test covers a chat with an unknown user, whose messages the server refuses.
 */
package de.ralvalix.openww.android

import android.app.AlertDialog
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.stub.Attachment
import de.ralvalix.openww.stub.QuickMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessengerTest : ServerTest() {

    private fun openMessenger(login: String, password: String) = launch().also {
        loginWithPassword(it, login, password)
        openFromDrawer(it, R.id.messengerFragment)
    }

    /**
     * The new-chat dialog's input is found by walking the dialog's view tree. The positive button
     * then opens the chat.
     */
    private fun startChat(activity: MainActivity, login: String) {
        activity.click(R.id.fab_add_chat)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        findEditText(dialog.window!!.decorView)!!.setText(login)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Depth-first and in child order, returning the first EditText found, or null if there is
     * none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    private fun send(activity: MainActivity, text: String) {
        activity.type(R.id.txtMessage, text)
        activity.click(R.id.btn_send)
    }

    /**
     * Zero while the list has no adapter yet.
     */
    private fun count(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.chat_list).adapter?.itemCount ?: 0

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A null typeface counts as style 0, so the name reads as not italic.
     */
    private fun View.italic() = ((findViewById<TextView>(R.id.member_name).typeface?.style ?: 0) and Typeface.ITALIC) != 0

    /**
     * A row counts as right-aligned when its start margin exceeds its end margin.
     */
    private fun View.alignedRight() = (layoutParams as ViewGroup.MarginLayoutParams).let { it.marginStart > it.marginEnd }

    private fun toastIs(text: String) = ShadowToast.getTextOfLatestToast() == text

    @Test
    fun usersWriteEachOtherAndSeeTheirChats() {
        val anna = openMessenger("anna@example.org", "anna-pass")
        waitFor("no chats") { anna.findViewById<View>(R.id.chats_empty).visibility == View.VISIBLE }
        startChat(anna, "ben@example.org")
        assertEquals(R.id.messengerChatFragment, destination(anna))
        send(anna, "Hi Ben")
        waitFor("the message") { count(anna) == 1 }
        // The sender's own message is aligned right, and the input field is cleared after sending.
        assertTrue(anna.row(R.id.chat_list, 0).alignedRight())
        assertEquals("", anna.findViewById<EditText>(R.id.txtMessage).text.toString())
        assertEquals("Hi Ben", server.store.quickMessages.single { it.from == "anna@example.org" && it.to == "ben@example.org" }.text)

        val ben = openMessenger("ben@example.org", "ben-pass")
        waitFor("Anna's chat") { count(ben) == 1 }
        val chat = ben.row(R.id.chat_list, 0)
        assertEquals("Anna Berg", chat.text(R.id.member_name))
        assertEquals("online", chat.text(R.id.member_online_status))
        chat.performClick()
        waitFor("Anna's message") { destination(ben) == R.id.messengerChatFragment && count(ben) == 1 }
        assertEquals("Hi Ben", ben.row(R.id.chat_list, 0).text(R.id.message_text))
        assertFalse(ben.row(R.id.chat_list, 0).alignedRight())
        send(ben, "Hi Anna")
        waitFor("the answer") { count(ben) == 2 }
        synchronized(server.store) {
            // The file message goes straight into the store under its lock, bypassing the app.
            server.store.quickMessages += QuickMessage(server.store.newId(), "ben@example.org", "anna@example.org", "The plan", file = Attachment("plan.pdf", 20480))
        }

        anna.onBackPressedDispatcher.onBackPressed()
        // The chat list shows the server-known chat with a non-italic name.
        waitFor("Ben's chat") { count(anna) == 1 && !anna.row(R.id.chat_list, 0).italic() }
        assertEquals("Ben Kurz", anna.row(R.id.chat_list, 0).text(R.id.member_name))
        anna.row(R.id.chat_list, 0).performClick()
        waitFor("Ben's answers") { count(anna) == 3 }
        val answer = anna.row(R.id.chat_list, 1)
        assertEquals("Hi Anna", answer.text(R.id.message_text))
        assertFalse(answer.alignedRight())
        // The third row is the file message, showing the attachment's name.
        assertEquals("plan.pdf", anna.row(R.id.chat_list, 2).text(R.id.message_attachment_name))
    }

    @Test
    fun aMessageToAnUnknownUserIsRefusedAndItsLocalChatRemoved() {
        val activity = openMessenger("anna@example.org", "anna-pass")
        startChat(activity, "nobody@example.org")
        waitFor("the load error") { toastIs("The messages could not be loaded: no such user: nobody@example.org") }
        activity.click(R.id.btn_send)
        // An empty input is refused locally, with the needs-text toast.
        assertTrue(toastIs(activity.getString(R.string.message_needs_text)))
        send(activity, "Hello?")
        waitFor("the send error") { toastIs("The message could not be sent: no such user: nobody@example.org") }
        // After a refused send, the text stays in the input and the server stores nothing.
        assertEquals("Hello?", activity.findViewById<EditText>(R.id.txtMessage).text.toString())
        assertTrue(server.store.quickMessages.isEmpty())

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the local chat") { count(activity) == 1 }
        val row = activity.row(R.id.chat_list, 0)
        // The chat exists only on the device, so its name is shown in italics.
        assertTrue(row.italic())
        row.performLongClick()
        idle()
        val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val items = (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() }
        // The remove entry is chosen by its text, not its position.
        shadowOf(menu).clickOnItem(items.indexOf(activity.getString(R.string.remove_chat)))
        waitFor("the empty list") { activity.findViewById<View>(R.id.chats_empty).visibility == View.VISIBLE }
    }
}
