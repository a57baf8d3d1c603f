/*
 * Lets the user create or change a contact as a list of typed detail rows, each type at most once.
 * Without a contactId argument the list starts empty; otherwise it starts from the cached contact
 * through ReadContactFragment.details. The add button and the row clicks both go through
 * editDetail's value dialog, and changed() refreshes the list and its empty hint after every
 * change. Saving writes every ContactDetailType into the cached contact or a new Contact, disables
 * the UI and hands the contact to the view model; the outcome comes back through
 * contactsViewModel.saved.
 */
package de.ralvalix.openww.android.fragments.feature.contacts

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.ContactDetailAdapter
import de.ralvalix.openww.android.databinding.FragmentEditContactBinding
import de.ralvalix.openww.android.feature.contacts.ContactDetail
import de.ralvalix.openww.android.feature.contacts.ContactDetailType
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.viewmodel.ContactsViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.implementation.feature.contacts.Contact

/**
 * Adds a contact (no contactId) or edits one: its details as editable rows, saved from the
 * toolbar.
 */
class EditContactFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val contactsViewModel: ContactsViewModel by activityViewModels()
    private lateinit var binding: FragmentEditContactBinding
    private lateinit var adapter: ContactDetailAdapter

    /**
     * Read from the arguments on every access; the !! throws if the scope argument is missing.
     */
    private val scopeLogin get() = requireArguments().getString("scope")!!
    /**
     * Null means a new contact; like scopeLogin it is read again from the arguments on each use.
     */
    private val contactId get() = requireArguments().getString("contactId")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditContactBinding.inflate(inflater, container, false)
        // An id whose contact is not in the view model's cache also gives an empty list, and
        // save() then finds no existing contact and adds a new one.
        val details = contactId?.let { contactsViewModel.findContact(it) }?.let { ReadContactFragment.details(it) } ?: mutableListOf()
        // Rows open editDetail; the delete callback removes the row from the starting list and
        // then refreshes.
        adapter = ContactDetailAdapter(details, true, ::editDetail) { detail ->
            details.remove(detail)
            changed()
        }
        binding.contactDetailList.adapter = adapter
        // Run once at start so the empty hint already matches the initial rows.
        changed()
        binding.fabAddContactDetail.setOnClickListener { addDetail() }
        // Ties this screen to the view model's saved result, with error_save_contact as the
        // failure message; save() starts the call whose outcome arrives there.
        onSaved(contactsViewModel.saved, R.string.error_save_contact)
        addSaveMenu(::save)
        return binding.root
    }

    /**
     * Only the add button is toggled here; save() checks uiEnabled itself.
     */
    override fun onUIStateChanged(enabled: Boolean) {
        binding.fabAddContactDetail.isEnabled = enabled
    }

    /**
     * The whole list is redrawn because callers don't track which position was added or removed.
     */
    private fun changed() {
        adapter.notifyDataSetChanged()
        binding.contactDetailsEmpty.visibility = if (adapter.details.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun addDetail() {
        // Only types with no row yet are offered, which keeps each type unique; when every type is
        // already used, the dialog shows no choices.
        val free = ContactDetailType.values().filter { type -> adapter.details.none { it.type == type } }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_contact_detail)
            .setItems(free.map { getString(it.description) }.toTypedArray()) { _, which ->
                editDetail(ContactDetail(free[which], ""))
            }
            .show()
    }

    /**
     * A new detail joins the list only when OK is pressed with non-blank text. For an existing row
     * the value is changed on the object itself, and cancel leaves everything as it was.
     */
    private fun editDetail(detail: ContactDetail) {
        val input = EditText(requireContext()).apply { setText(detail.value) }
        AlertDialog.Builder(requireContext())
            .setTitle(detail.type.description)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                detail.value = input.text.toString().trim()
                // Example: clearing an existing phone row to "  " trims to empty and removes the
                // row, while typing "x" into a new detail adds it.
                if (detail.value.isEmpty()) adapter.details.remove(detail) else if (detail !in adapter.details) adapter.details.add(detail)
                changed()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun save() {
        // Stops a second save while one is already running.
        if (!uiEnabled) return
        if (adapter.details.isEmpty()) {
            Toast.makeText(requireContext(), R.string.contact_needs_details, Toast.LENGTH_LONG).show()
            return
        }
        // A missing scope or API context ends the save without any message.
        val scope = userViewModel.findScope(scopeLogin) ?: return
        val apiContext = userViewModel.apiContext ?: return
        val existing = contactId?.let { contactsViewModel.findContact(it) }
        val contact = existing ?: Contact()
        // Every type is written, and types without a row get null, so a row removed while editing
        // is passed on as null for the existing contact.
        ContactDetailType.values().forEach { type -> type.write(contact, adapter.details.find { it.type == type }?.value) }
        saveStarted = true
        enableUI(false)
        // Whether to add or edit depends on whether the cache lookup found the contact, not only
        // on whether contactId is set.
        if (existing == null) {
            contactsViewModel.addContact(contact, scope, apiContext)
        } else {
            contactsViewModel.editContact(contact, scope, apiContext)
        }
    }
}
