/*
 * Drives the notes screens against the test server: adding, reading, editing and deleting a note,
 * and checking its color and owner. Colors are compared through the GradientDrawable behind a view
 * and the matching accent drawable in UIUtil.ACCENTS. A second test shows that another user's note
 * is not listed and that a note without a title is not saved.
 */
package de.ralvalix.openww.android

import android.app.AlertDialog
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.android.utils.UIUtil
import de.ralvalix.openww.stub.Note
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotesTest : ServerTest() {

    private fun save(activity: MainActivity) {
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        idle()
    }

    /**
     * The default color of the GradientDrawable set as the view's background.
     */
    private fun colorOf(view: View) = (view.background as GradientDrawable).color!!.defaultColor

    /**
     * UIUtil.ACCENTS is indexed by the same number that the color spinner selects and that the
     * server stores.
     */
    private fun accentColor(activity: MainActivity, index: Int) = (activity.getDrawable(UIUtil.ACCENTS[index]) as GradientDrawable).color!!.defaultColor

    private fun count(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.notes_list).adapter?.itemCount ?: 0

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun addReadEditAndDeleteANote() {
        val activity = launch()
        loginWithPassword(activity, "anna@example.org", "anna-pass")
        openFromDrawer(activity, R.id.notesFragment)
        waitFor("the empty list") { activity.findViewById<View>(R.id.notes_empty).visibility == View.VISIBLE }

        activity.click(R.id.fab_add_note)
        assertEquals(R.id.editNoteFragment, destination(activity))
        activity.type(R.id.note_title, "Shopping")
        activity.type(R.id.note_text, "Milk")
        // Spinner position 3 is stored as color 3 and shown with accent 3.
        activity.findViewById<Spinner>(R.id.note_color).setSelection(3)
        save(activity)
        waitFor("the list") { destination(activity) == R.id.notesFragment && count(activity) == 1 }
        val stored = server.store.notes.single()
        assertEquals(listOf("anna@example.org", "Shopping", "Milk", 3), listOf(stored.owner, stored.title, stored.text, stored.color))
        val row = activity.row(R.id.notes_list, 0)
        assertEquals("Shopping", row.findViewById<TextView>(R.id.note_title).text.toString())
        assertEquals(accentColor(activity, 3), colorOf(row.findViewById(R.id.note_accent)))

        row.performClick()
        idle()
        assertEquals(R.id.readNoteFragment, destination(activity))
        assertEquals("Milk", text(activity, R.id.note_text))
        activity.click(R.id.fab_edit_note)
        // The edit screen opens prefilled with the note's current values.
        assertEquals("Shopping", text(activity, R.id.note_title))
        activity.type(R.id.note_text, "Milk, bread")
        activity.findViewById<Spinner>(R.id.note_color).setSelection(1)
        save(activity)
        waitFor("the note again") { destination(activity) == R.id.readNoteFragment && text(activity, R.id.note_text) == "Milk, bread" }
        assertEquals(1, server.store.notes.single().color)
        // After the edit, the reading screen's header shows the new accent.
        assertEquals(accentColor(activity, 1), colorOf(activity.findViewById(R.id.note_header)))

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.row(R.id.notes_list, 0).performLongClick()
        idle()
        val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val items = (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() }
        shadowOf(menu).clickOnItem(items.indexOf(activity.getString(R.string.delete)))
        waitFor("the empty list again") { activity.findViewById<View>(R.id.notes_empty).visibility == View.VISIBLE }
        assertEquals(0, server.store.notes.size)
    }

    @Test
    fun othersNotesStayHiddenAndATitleIsNeeded() {
        // The inserted note belongs to the second user, so the first user's list stays empty.
        synchronized(server.store) { server.store.notes += Note("n1", "ben@example.org", "Ben's", "", 0) }
        val activity = launch()
        loginWithPassword(activity, "anna@example.org", "anna-pass")
        openFromDrawer(activity, R.id.notesFragment)
        waitFor("the empty list") { activity.findViewById<View>(R.id.notes_empty).visibility == View.VISIBLE }
        activity.click(R.id.fab_add_note)
        activity.type(R.id.note_text, "No title")
        save(activity)
        // Saving without a title is refused with a toast, and the app stays on the edit screen.
        // The store still holds only the other user's note.
        assertEquals(activity.getString(R.string.note_needs_title), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.editNoteFragment, destination(activity))
        assertEquals(1, server.store.notes.size)
    }
}
