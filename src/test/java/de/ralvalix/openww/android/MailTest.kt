/*
 * Drives the mail screens against the test server: sending, reading, flagging, moving and
 * deleting, answering with a signature, attachments, a send refused by the server and a mailto
 * intent. Helpers here open the mail list, read texts and the shown list, and pick entries from
 * the latest dialog. Results are checked both on screen and in the server's store, which all
 * activities in a test share.
 */
package de.ralvalix.openww.android

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.android.adapter.MailAdapter
import de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder
import de.ralvalix.openww.stub.MailSignature
import de.ralvalix.openww.stub.bytes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class MailTest : ServerTest() {

    /**
     * Launches, logs in and opens the mail list from the drawer, returning the activity.
     */
    private fun openMail(login: String, password: String) = launch().also {
        loginWithPassword(it, login, password)
        openFromDrawer(it, R.id.mailFragment)
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Null until the list has a MailAdapter, so a wait condition compares sizes without failing
     * before the list loads.
     */
    private fun MainActivity.shown() = (findViewById<RecyclerView>(R.id.mail_list).adapter as? MailAdapter)?.emails

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Picks [item] of the latest dialog by its [label]. */
    private fun pick(item: String, label: (Any) -> String = { it.toString() }) {
        val adapter = latestDialog().listView.adapter
        // indexOfFirst gives -1 when no item carries the label.
        shadowOf(latestDialog()).clickOnItem((0 until adapter.count).indexOfFirst { label(adapter.getItem(it)) == item })
        idle()
    }

    /**
     * Long-pressing row 0 opens the context dialog, and its entry is chosen by the resource's
     * text. The tests keep the mail they act on at row 0.
     */
    private fun contextAction(activity: MainActivity, title: Int) {
        activity.row(R.id.mail_list, 0).performLongClick()
        idle()
        pick(activity.getString(title))
    }

    /**
     * The folder menu lists IEmailFolder items, matched by name. The wait requires both the new
     * title and exactly one shown mail, because the tests move a single mail into that folder.
     */
    private fun showFolder(activity: MainActivity, name: String) {
        shadowOf(activity).clickMenuItem(R.id.menu_mail_folders)
        pick(name) { (it as IEmailFolder).name!! }
        waitFor("the folder $name") { activity.title == name && activity.shown()?.size == 1 }
    }

    @Test
    fun aMailSentToAnotherUserIsReadFlaggedMovedAndDeleted() {
        var activity = openMail("anna@example.org", "anna-pass")
        // The first user's inbox starts with two mails from the server's seed data.
        waitFor("the inbox") { activity.shown()?.size == 2 }
        activity.click(R.id.fab_mail_add)
        activity.type(R.id.mail_to_address, "ben@example.org")
        activity.type(R.id.mail_subject, "Lunch")
        activity.type(R.id.mail_message, "At noon?")
        activity.click(R.id.fab_send_mail)
        waitFor("the list again") { destination(activity) == R.id.mailFragment }
        val store = server.store
        // Sent already held a seeded reply; the new mail is added after it.
        assertEquals(listOf("Re: Meeting on Monday", "Lunch"), store.mailsOf("anna@example.org", "Sent").map { it.subject })
        val mail = store.mailsOf("ben@example.org").single()
        assertTrue(mail.unread)
        // Delivery also records a system notification for the recipient.
        assertEquals("ben@example.org mail_received", store.systemNotifications.last().run { "$user $type" })

        // The second user opens a fresh activity, and the shared server store already holds the
        // delivered mail.
        activity = openMail("ben@example.org", "ben-pass")
        activity.row(R.id.mail_list, 0).performClick()
        waitFor("the e-mail") { activity.text(R.id.mail_message) == "At noon?" }
        // Opening the mail marks it read on the server.
        assertFalse(mail.unread)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        contextAction(activity, R.string.flag_mail)
        waitFor("the flag") { mail.flagged }
        contextAction(activity, R.string.mark_mail_unread)
        waitFor("unread again") { mail.unread }
        contextAction(activity, R.string.move_mail)
        // Moving opens a second dialog that lists the folders.
        pick("Drafts") { (it as IEmailFolder).name!! }
        waitFor("the empty inbox") { activity.findViewById<View>(R.id.mail_empty).visibility == View.VISIBLE }
        assertEquals("Drafts", mail.folder)
        showFolder(activity, "Drafts")
        // Deleting in an ordinary folder moves the mail to Trash. Deleting from Trash removes it
        // from the store entirely.
        contextAction(activity, R.string.delete)
        waitFor("the trash") { mail.folder == "Trash" && activity.shown()?.isEmpty() == true }
        showFolder(activity, "Trash")
        contextAction(activity, R.string.delete)
        waitFor("the e-mail removed") { mail !in store.mails }
    }

    @Test
    fun anAnswerQuotesAndReferencesTheMailWithTheSignature() {
        // The signature goes at the beginning of an answer, before the quoted text.
        server.store.mailSignatures["anna@example.org"] = MailSignature("Anna", answerPosition = "beginning")
        val activity = openMail("anna@example.org", "anna-pass")
        activity.row(R.id.mail_list, 0).performClick()
        waitFor("the e-mail") { activity.text(R.id.mail_subject) == "Meeting on Monday" }
        shadowOf(activity).clickMenuItem(R.id.menu_answer_mail)
        // The write screen appears before its text is filled in, so the wait needs both
        // conditions.
        waitFor("the answer") { destination(activity) == R.id.writeMailFragment && activity.text(R.id.mail_message).isNotEmpty() }
        assertEquals("ben@example.org", activity.text(R.id.mail_to_address))
        assertEquals("Re: Meeting on Monday", activity.text(R.id.mail_subject))
        val text = activity.text(R.id.mail_message)
        // The signature's index must lie in [0, index of the quote). If the signature is absent,
        // its index is -1 and the check fails. If it follows the quote, the index falls out of
        // range and the check also fails.
        assertTrue(text, text.indexOf("-- \nAnna") in 0 until text.indexOf("> Hi Anna,\n> shall we meet"))
        activity.click(R.id.fab_send_mail)
        waitFor("the answer delivered") { server.store.mailsOf("ben@example.org").isNotEmpty() }
        assertEquals(text, server.store.mailsOf("ben@example.org").single().text)
        // Sending the answer marks the original mail as answered.
        assertTrue(server.store.mailsOf("anna@example.org", "INBOX").single { it.subject == "Meeting on Monday" }.answered)
    }

    @Test
    fun anAttachmentIsOpenedAndSavedWithItsBytes() {
        val activity = openMail("anna@example.org", "anna-pass")
        activity.row(R.id.mail_list, 0).performClick()
        waitFor("the first e-mail") { activity.text(R.id.mail_message).isNotEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // a slow answer: the second e-mail shows once read, not at the first one's answer
        val read = server.methods.getValue("mailbox.read_email")
        // The original handler still produces the answer, only after a 300 ms delay.
        server.methods["mailbox.read_email"] = { Thread.sleep(300); read(it) }
        activity.row(R.id.mail_list, 1).performClick()
        waitFor("the attachments") { activity.findViewById<View>(R.id.btn_attachments).visibility == View.VISIBLE }
        activity.click(R.id.btn_attachments)
        val row = activity.row(R.id.attachment_list, 0)
        row.performClick()
        waitFor("the download opened") { shadowOf(activity).peekNextStartedActivity() != null }
        // Opening an attachment starts an activity whose data is the server URL with its "api"
        // suffix replaced by "files/".
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith(server.url.removeSuffix("api") + "files/"))

        row.findViewById<View>(R.id.save_button).performClick()
        idle()
        // Saving asks for a document named after the attachment. The result is simulated with a
        // registered output stream, so the written bytes can be compared with the stored
        // attachment.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("plan.pdf", request.getStringExtra(Intent.EXTRA_TITLE))
        val saved = ByteArrayOutputStream()
        val uri = Uri.parse("content://documents/plan.pdf")
        shadowOf(activity.contentResolver).registerOutputStream(uri, saved)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        waitFor("the saved file") { ShadowToast.getTextOfLatestToast() == "plan.pdf saved" }
        val attachment = server.store.mails.single { it.subject == "Plan for the summer" }.attachments.single()
        assertArrayEquals(attachment.bytes(), saved.toByteArray())
    }

    @Test
    fun aMailWithoutRecipientIsRefusedWithTheServersError() {
        val activity = openMail("anna@example.org", "anna-pass")
        activity.click(R.id.fab_mail_add)
        activity.type(R.id.mail_subject, "Nobody")
        activity.click(R.id.fab_send_mail)
        waitFor("the error") { ShadowToast.getTextOfLatestToast() != null }
        // The refusal text comes from the server, and the app stays on the write screen.
        assertEquals("The e-mail could not be sent: the e-mail has no recipient", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.writeMailFragment, destination(activity))
        // Sent still holds only the seeded mail, so nothing was stored.
        assertEquals(1, server.store.mailsOf("anna@example.org", "Sent").size)
    }

    @Test
    fun aMailtoLinkOpensTheWriteScreenAfterTheAccountPicker() {
        // Stay-logged-in stores an account, so the mailto launch first shows the account picker.
        loginWithPassword(launch(), "anna@example.org", "anna-pass", stay = true)
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:ben@example.org?subject=Hello&body=Hi%20Ben"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        shadowOf(latestDialog()).clickOnItem(0)
        waitFor("the write screen") { destination(activity) == R.id.writeMailFragment }
        assertEquals("ben@example.org", activity.text(R.id.mail_to_address))
        assertEquals("Hello", activity.text(R.id.mail_subject))
        // The body's %20 is decoded to a space.
        assertEquals("Hi Ben", activity.text(R.id.mail_message))
        activity.click(R.id.fab_send_mail)
        // A mail written from a mailto intent closes the app once sent.
        waitFor("the app closed") { activity.isFinishing }
        assertEquals("Hello", server.store.mailsOf("ben@example.org").single().subject)
    }
}
