/*
 * Drives the tasks screens as anna against the stub server: reading and editing a task, adding,
 * completing, ignoring, showing again and deleting one, and refusing a due date in the wrong form.
 * Each step is checked on the screen, in the server's store, in the overview's "done" figure and,
 * for ignoring, in the app's Room database. The seed puts three tasks in the store, of which
 * anna's list shows two.
 */
package de.ralvalix.openww.android

import android.app.AlertDialog
import android.graphics.Paint
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.android.room.AppDatabase
import de.ralvalix.openww.android.room.IgnoredTask
import de.ralvalix.openww.android.utils.TextUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TasksTest : ServerTest() {

    private val anna = "anna@example.org"

    /**
     * -1 when the list has no adapter yet, a count that no wait expects.
     */
    private fun count(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.tasks_list).adapter?.itemCount ?: -1

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun save(activity: MainActivity) {
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        idle()
    }

    /** Picks [title] from the context menu of row [position] of the tasks list. */
    private fun contextMenu(activity: MainActivity, position: Int, title: Int) {
        activity.row(R.id.tasks_list, position).performLongClick()
        idle()
        val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val items = (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() }
        shadowOf(menu).clickOnItem(items.indexOf(activity.getString(title)))
        idle()
    }

    /**
     * Returns an empty string while the overview list, its adapter or its row is missing, so
     * waitFor can poll this while the app is still switching screens.
     */
    private fun overviewTasks(activity: MainActivity): String {
        val list = activity.findViewById<ListView>(R.id.overview_list) ?: return ""
        return list.adapter?.getView(5, null, list)?.findViewById<TextView>(R.id.overview_tasks_done)?.text?.toString() ?: ""
    }

    private fun openTasks(activity: MainActivity, rows: Int) {
        openFromDrawer(activity, R.id.tasksFragment)
        waitFor("$rows tasks") { count(activity) == rows }
    }

    @Test
    fun readAndEditATask() {
        val activity = launch()
        loginWithPassword(activity, anna, "anna-pass")
        openTasks(activity, 2)
        activity.row(R.id.tasks_list, 0).performClick()
        idle()
        assertEquals(R.id.readTaskFragment, destination(activity))
        waitFor("the task") { text(activity, R.id.task_title) == "Buy a present" }
        assertEquals("Anna Berg", text(activity, R.id.task_author))
        assertEquals("For Ben's birthday", text(activity, R.id.task_detail))

        activity.click(R.id.fab_edit_task)
        assertEquals(R.id.editTaskFragment, destination(activity))
        // The due field shows the task's due time, given here in milliseconds, in the form date
        // format.
        assertEquals(TextUtils.formatFormDate(java.util.Date(1736157600_000)), text(activity, R.id.task_due))
        activity.type(R.id.task_title, "Buy two presents")
        save(activity)
        waitFor("the task again") { destination(activity) == R.id.readTaskFragment && text(activity, R.id.task_title) == "Buy two presents" }
        // The existing task was renamed; the edit did not add a new task.
        assertEquals("Buy two presents", server.store.tasks.first().title)
    }

    @Test
    fun addCompleteIgnoreAndDeleteATask() {
        val activity = launch()
        loginWithPassword(activity, anna, "anna-pass")
        openTasks(activity, 2)
        activity.click(R.id.fab_add_task)
        activity.type(R.id.task_title, "Water the plants")
        activity.type(R.id.task_due, "2025-02-01")
        save(activity)
        waitFor("the new task") { destination(activity) == R.id.tasksFragment && count(activity) == 3 }
        val task = server.store.tasks.last()
        val due = TextUtils.parseFormDate("2025-02-01")!!
        // The store keeps the due date in seconds, so the parsed date's milliseconds are divided
        // by 1000. The new task has anna as both its scope and its author.
        assertEquals(listOf("Water the plants", anna, anna, due.time / 1000), listOf(task.title, task.scope, task.author, task.due))
        val dueText = activity.getString(R.string.task_due, TextUtils.parseShortDate(due))
        assertEquals(dueText, activity.row(R.id.tasks_list, 2).findViewById<TextView>(R.id.task_due).text.toString())

        contextMenu(activity, 2, R.string.complete_task)
        // task is the store's own object, so its completed flag can be polled directly.
        waitFor("the task done") { task.completed }
        waitFor("the title struck through") {
            activity.row(R.id.tasks_list, 2).findViewById<TextView>(R.id.task_title).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0
        }
        openFromDrawer(activity, R.id.overviewFragment)
        // anna now has three tasks, and two of them are completed.
        waitFor("2 of 3 done") { overviewTasks(activity) == "2 of 3 done" }

        openTasks(activity, 3)
        contextMenu(activity, 2, R.string.ignore_task)
        waitFor("the task hidden") { count(activity) == 2 }
        assertTrue(task in server.store.tasks)
        // Opens the database by name to read the record that ignoring the task left.
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "openww").build()
        assertEquals(listOf(IgnoredTask(anna, task.id, anna)), runBlocking { database.ignoredTaskDao().getIgnoredTasks(anna) })
        database.close()
        openFromDrawer(activity, R.id.overviewFragment)
        // The overview leaves ignored tasks out, so 3 tasks with 2 done become 2 tasks with 1
        // done.
        waitFor("1 of 2 done") { overviewTasks(activity) == "1 of 2 done" }

        openTasks(activity, 2)
        shadowOf(activity).clickMenuItem(R.id.menu_show_ignored_tasks)
        idle()
        // Showing ignored tasks brings the third row back after only an idle, with no wait for the
        // server.
        assertEquals(3, count(activity))
        contextMenu(activity, 2, R.string.delete)
        waitFor("the task deleted") { count(activity) == 2 }
        assertTrue(task !in server.store.tasks)
    }

    @Test
    fun anUnreadableDateIsAnsweredNotSent() {
        val activity = launch()
        loginWithPassword(activity, anna, "anna-pass")
        openTasks(activity, 2)
        activity.click(R.id.fab_add_task)
        activity.type(R.id.task_title, "Call Ben")
        // This date does not match FORM_DATE_PATTERN, unlike "2025-02-01" in the test above.
        activity.type(R.id.task_due, "1.2.2025")
        save(activity)
        // The toast names the expected pattern, the form stays open, and the store still holds
        // only the seed's three tasks.
        assertEquals(activity.getString(R.string.task_date_unreadable, TextUtils.FORM_DATE_PATTERN), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.editTaskFragment, destination(activity))
        assertEquals(3, server.store.tasks.size)
    }
}
