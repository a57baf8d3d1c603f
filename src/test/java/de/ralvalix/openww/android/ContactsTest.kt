package de.ralvalix.openww.android

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.android.adapter.ContactAdapter
import de.ralvalix.openww.android.adapter.ContactDetailAdapter
import de.ralvalix.openww.android.feature.contacts.ContactDetailType
import de.ralvalix.openww.android.viewmodel.ContactsViewModel
import de.ralvalix.openww.stub.Contact
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactsTest : ServerTest() {

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /**
     * Adds a detail on the edit screen: its type from the picker, then its value.
     */
    private fun addDetail(activity: MainActivity, description: Int, value: String) {
        activity.click(R.id.fab_add_contact_detail)
        val picker = latestDialog()
        val items = (0 until picker.listView.adapter.count).map { picker.listView.adapter.getItem(it).toString() }
        shadowOf(picker).clickOnItem(items.indexOf(activity.getString(description)))
        idle()
        enterValue(value)
    }

    private fun enterValue(value: String) {
        val input = latestDialog()
        findEditText(input.window!!.decorView)!!.setText(value)
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    private fun save(activity: MainActivity) {
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        idle()
    }

    private fun emailRow(activity: MainActivity) = (activity.findViewById<RecyclerView>(R.id.contact_detail_list).adapter as ContactDetailAdapter)
        .details.indexOfFirst { it.type == ContactDetailType.EMAIL_ADDRESS }

    private fun count(activity: MainActivity, list: Int) = activity.findViewById<RecyclerView>(list).adapter?.itemCount ?: 0

    @Test
    fun addReadEditAndDeleteAContact() {
        val activity = launch()
        loginWithPassword(activity, "anna@example.org", "anna-pass")
        openFromDrawer(activity, R.id.contactsFragment)
        waitFor("the empty list") { activity.findViewById<View>(R.id.contacts_empty).visibility == View.VISIBLE }

        activity.click(R.id.fab_add_contact)
        assertEquals(R.id.editContactFragment, destination(activity))
        addDetail(activity, R.string.contact_detail_full_name, "Carla Dorn")
        addDetail(activity, R.string.contact_detail_email_address, "carla@example.org")
        save(activity)
        waitFor("the list") { destination(activity) == R.id.contactsFragment && count(activity, R.id.contact_list) == 1 }
        val stored = server.store.contacts.single()
        assertEquals(mapOf("fullName" to "Carla Dorn", "emailAddress" to "carla@example.org"), stored.fields)

        activity.row(R.id.contact_list, 0).performClick()
        idle()
        assertEquals(R.id.readContactFragment, destination(activity))
        waitFor("two details") { count(activity, R.id.contact_detail_list) == 2 }
        activity.click(R.id.fab_edit_contact)
        val email = emailRow(activity)
        activity.row(R.id.contact_detail_list, email).findViewById<View>(R.id.contact_detail_edit).performClick()
        idle()
        enterValue("carla.dorn@example.org")
        save(activity)
        waitFor("the edited e-mail") { server.store.contacts.single().fields["emailAddress"] == "carla.dorn@example.org" }
        waitFor("the contact again") { destination(activity) == R.id.readContactFragment }
        assertEquals("carla.dorn@example.org", activity.row(R.id.contact_detail_list, emailRow(activity)).findViewById<TextView>(R.id.contact_detail_value).text.toString())

        // an edit the server refuses (no name, company or e-mail address) leaves the stored contact
        activity.click(R.id.fab_edit_contact)
        addDetail(activity, R.string.contact_detail_hobby, "Chess")
        repeat(2) {
            activity.row(R.id.contact_detail_list, 0).findViewById<View>(R.id.contact_detail_remove).performClick()
            idle()
        }
        save(activity)
        waitFor("the error") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(R.id.editContactFragment, destination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the stored details") { count(activity, R.id.contact_detail_list) == 2 }
        assertEquals("carla.dorn@example.org", activity.row(R.id.contact_detail_list, emailRow(activity)).findViewById<TextView>(R.id.contact_detail_value).text.toString())

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.row(R.id.contact_list, 0).performLongClick()
        idle()
        val menu = latestDialog()
        val items = (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() }
        shadowOf(menu).clickOnItem(items.indexOf(activity.getString(R.string.delete)))
        waitFor("the empty list again") { activity.findViewById<View>(R.id.contacts_empty).visibility == View.VISIBLE }
        assertEquals(0, server.store.contacts.size)
    }

    @Test
    fun aContactTheServerRefusesIsReported() {
        val activity = launch()
        loginWithPassword(activity, "anna@example.org", "anna-pass")
        openFromDrawer(activity, R.id.contactsFragment)
        activity.click(R.id.fab_add_contact)
        save(activity)
        assertEquals(activity.getString(R.string.contact_needs_details), ShadowToast.getTextOfLatestToast())
        addDetail(activity, R.string.contact_detail_hobby, "Chess")
        save(activity)
        waitFor("the error") { ShadowToast.getTextOfLatestToast() != activity.getString(R.string.contact_needs_details) }
        assertEquals("The contact could not be saved: a contact needs a name, a company or an e-mail address", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.editContactFragment, destination(activity))
    }

    @Test
    fun anAnswerForAnEarlierScopeLeavesTheLaterScopesList() {
        server.store.contacts += Contact(server.store.newId(), "anna@example.org", mutableMapOf("fullName" to "Dora Fink"))
        server.store.contacts += Contact(server.store.newId(), "team@example.org", mutableMapOf("fullName" to "Hall rental Meyer"))
        val activity = launch()
        loginWithPassword(activity, "anna@example.org", "anna-pass")
        waitFor("the overview's rows") { activity.findViewById<ListView>(R.id.overview_list).adapter != null }
        openFromDrawer(activity, R.id.contactsFragment)
        waitFor("the personal contact") { count(activity, R.id.contact_list) == 1 }
        val loads = ViewModelProvider(activity)[ContactsViewModel::class.java].viewModelScope.coroutineContext.job
        val spinner = activity.findViewById<Spinner>(R.id.toolbar_spinner)
        // Team's answer is held until the personal scope's, asked for after it, has come
        val team = holdRequest {
            spinner.setSelection(1)
            idle()
        }
        spinner.setSelection(0)
        waitFor("the personal scope's answer") { loads.children.count() == 1 }
        team.countDown()
        waitFor("Team's answer") { loads.children.none() }
        val contacts = (activity.findViewById<RecyclerView>(R.id.contact_list).adapter as ContactAdapter).contacts
        assertEquals(listOf("Dora Fink"), contacts.map { it.fullName })
    }
}
