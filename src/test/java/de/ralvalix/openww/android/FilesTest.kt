package de.ralvalix.openww.android

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.format.Formatter
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.android.fragments.feature.filestorage.FilesFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class FilesTest : ServerTest() {

    private val anna = "anna@example.org"
    private val bytes = Random(7).nextBytes(300_000)

    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun MainActivity.text(id: Int, position: Int? = null) =
        (position?.let { row(R.id.file_list, it) } ?: window.decorView).findViewById<TextView>(id).text.toString()

    private fun MainActivity.empty() = findViewById<View>(R.id.file_empty).visibility == View.VISIBLE

    private fun tempFile(name: String, content: ByteArray = ByteArray(0)) = File(context.cacheDir, name).apply { writeBytes(content) }

    /** Logs in and opens storage [position] of the list. */
    private fun openStorage(position: Int = 0): MainActivity {
        val activity = launch()
        loginWithPassword(activity, anna, "anna-pass")
        openFromDrawer(activity, R.id.fileStorageGroupFragment)
        activity.row(R.id.file_list, position).performClick()
        activity.row(R.id.file_list, 0)
        return activity
    }

    /** Answers the system's picker (to open or to create a document) with [file]. */
    private fun pick(activity: MainActivity, file: File) {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    private fun contextAction(activity: MainActivity, title: Int) {
        activity.row(R.id.file_list, 0).performLongClick()
        idle()
        val items = (0 until dialog().listView.adapter.count).map { dialog().listView.adapter.getItem(it).toString() }
        shadowOf(dialog()).clickOnItem(items.indexOf(activity.getString(title)))
        idle()
    }

    @Test
    fun uploadIntoANewFolderReadAndRename() {
        val activity = openStorage()
        shadowOf(activity).clickMenuItem(R.id.menu_new_folder)
        dialog().findViewById<EditText>(R.id.file_name).setText("Docs")
        ok()
        waitFor("the folder") { activity.text(R.id.file_name, 0) == "Docs" }
        activity.row(R.id.file_list, 0).performClick()
        waitFor("the empty folder") { activity.empty() }
        activity.click(R.id.fab_upload_file)
        pick(activity, tempFile("report.bin", bytes))
        dialog().findViewById<CheckBox>(R.id.file_download_notification_me).isChecked = true
        ok()
        waitFor("the uploaded file") { !activity.empty() }
        val stored = server.store.files.single { it.name == "report.bin" }
        assertEquals(server.store.files.single { it.name == "Docs" }.id, stored.parent)
        assertArrayEquals(bytes, stored.bytes)
        assertEquals(Formatter.formatShortFileSize(activity, bytes.size.toLong()), activity.text(R.id.file_size, 0))

        activity.row(R.id.file_list, 0).performClick()
        idle()
        assertEquals("report.bin", activity.text(R.id.file_name))
        assertEquals("by Anna Berg", activity.text(R.id.file_created_author))
        assertTrue(activity.findViewById<CheckBox>(R.id.file_is_mine).isChecked)
        assertTrue(activity.findViewById<CheckBox>(R.id.file_self_download_notification).isChecked)
        activity.click(R.id.fab_edit_file)
        activity.type(R.id.file_name, "summary.bin")
        activity.type(R.id.file_description, "The summary")
        activity.click(R.id.fab_edit_file)
        waitFor("the file again") { destination(activity) == R.id.readFileFragment }
        assertEquals("summary.bin", stored.name)
        assertEquals("summary.bin", activity.text(R.id.file_name))
        assertEquals("The summary", activity.text(R.id.file_description))
    }

    @Test
    fun cutAndPasteIntoAnotherFolderDownloadAndDelete() {
        val store = server.store
        val (b, file) = synchronized(store) {
            val a = store.addFile(anna, "A", 0, author = anna, isFolder = true)
            val b = store.addFile(anna, "B", 0, author = anna, isFolder = true)
            b to store.addFile(anna, "data.bin", 300_000, a.id, bytes, anna).apply { notify += "ben@example.org" }
        }
        val activity = openStorage()
        activity.row(R.id.file_list, 0).performClick()
        waitFor("the file in A") { activity.text(R.id.file_name, 0) == "data.bin" }
        contextAction(activity, R.string.file_cut)
        activity.row(R.id.file_list, 1).performClick()
        waitFor("the empty folder B") { activity.empty() }
        activity.click(R.id.fab_upload_file)
        waitFor("the pasted file") { file.parent == b.id && !activity.empty() }
        assertEquals(activity.getColor(R.color.colorAccent), (activity.row(R.id.file_list, 0).background as ColorDrawable).color)

        val target = tempFile("download.bin")
        contextAction(activity, R.string.file_download)
        pick(activity, target)
        waitFor("the download") { target.length() == 300_000L }
        assertArrayEquals(bytes, target.readBytes())
        assertEquals("data.bin was downloaded by Anna Berg", store.systemNotifications.last().message)

        contextAction(activity, R.string.delete)
        waitFor("the empty folder") { activity.empty() }
        assertTrue(file !in store.files)
    }

    @Test
    fun anUploadPastTheQuotaIsRefused() {
        synchronized(server.store) { server.store.quotas.files[anna] = server.store.filesUsed(anna) + 1000 }
        val activity = openStorage()
        activity.click(R.id.fab_upload_file)
        pick(activity, tempFile("big.bin", bytes))
        val name = dialog().findViewById<EditText>(R.id.file_name)
        name.setText(" ")
        ok()
        assertEquals(activity.getString(R.string.file_needs_name), ShadowToast.getTextOfLatestToast())
        name.setText("big.bin")
        ok()
        waitFor("the error") { ShadowToast.shownToastCount() == 2 }
        assertEquals("The file could not be uploaded: quota exceeded", ShadowToast.getTextOfLatestToast())
        assertTrue(server.store.files.none { it.name == "big.bin" })
    }

    @Test
    fun aSharedFileGoesAfterTheLoginWhereTheUserChooses() {
        val intent = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(tempFile("shared.pdf", bytes)))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        activity.type(R.id.txtEmail, anna)
        activity.type(R.id.txtPassword, "anna-pass")
        activity.click(R.id.btnLogin)
        waitFor("the storages") { destination(activity) == R.id.fileStorageGroupFragment }
        activity.row(R.id.file_list, 1).performClick()
        idle()
        activity.click(R.id.fab_upload_file)
        ok()
        waitFor("the file in its folder") { FilesFragment.sharedFile(activity) == null && activity.row(R.id.file_list, 0).background is ColorDrawable }
        val stored = server.store.files.single { it.name == "shared.pdf" }
        assertEquals("team@example.org", stored.scope)
        assertArrayEquals(bytes, stored.bytes)
    }
}
