package de.ralvalix.openww.android.fragments.feature.contacts

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.ContactDetailAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentEditContactBinding
import de.ralvalix.openww.android.feature.contacts.ContactDetail
import de.ralvalix.openww.android.feature.contacts.ContactDetailType
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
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
    private var actionPerformed = false

    private val scopeLogin get() = requireArguments().getString("scope")!!
    private val contactId get() = requireArguments().getString("contactId")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditContactBinding.inflate(inflater, container, false)
        val details = contactId?.let { contactsViewModel.findContact(it) }?.let { ReadContactFragment.details(it) } ?: mutableListOf()
        adapter = ContactDetailAdapter(details, true, ::editDetail) { detail ->
            details.remove(detail)
            changed()
        }
        binding.contactDetailList.adapter = adapter
        changed()
        binding.fabAddContactDetail.setOnClickListener { addDetail() }
        contactsViewModel.saved.observe(viewLifecycleOwner) { response ->
            if (!actionPerformed) return@observe
            actionPerformed = false
            enableUI(true)
            when (response) {
                is Response.Success -> findNavController().popBackStack()
                is Response.Failure -> Reporter.reportException(R.string.error_save_contact, response.exception, requireContext())
            }
        }
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_save, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.menu_save) return false
                save()
                return true
            }
        }, viewLifecycleOwner)
        return binding.root
    }

    override fun onUIStateChanged(enabled: Boolean) {
        binding.fabAddContactDetail.isEnabled = enabled
    }

    private fun changed() {
        adapter.notifyDataSetChanged()
        binding.contactDetailsEmpty.visibility = if (adapter.details.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun addDetail() {
        val free = ContactDetailType.values().filter { type -> adapter.details.none { it.type == type } }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_contact_detail)
            .setItems(free.map { getString(it.description) }.toTypedArray()) { _, which ->
                editDetail(ContactDetail(free[which], ""))
            }
            .show()
    }

    private fun editDetail(detail: ContactDetail) {
        val input = EditText(requireContext()).apply { setText(detail.value) }
        AlertDialog.Builder(requireContext())
            .setTitle(detail.type.description)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                detail.value = input.text.toString().trim()
                if (detail.value.isEmpty()) adapter.details.remove(detail) else if (detail !in adapter.details) adapter.details.add(detail)
                changed()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun save() {
        if (!uiEnabled) return
        if (adapter.details.isEmpty()) {
            Toast.makeText(requireContext(), R.string.contact_needs_details, Toast.LENGTH_LONG).show()
            return
        }
        val scope = userViewModel.findScope(scopeLogin) ?: return
        val apiContext = userViewModel.apiContext ?: return
        val existing = contactId?.let { contactsViewModel.findContact(it) }
        val contact = existing ?: Contact()
        ContactDetailType.values().forEach { type -> type.write(contact, adapter.details.find { it.type == type }?.value) }
        actionPerformed = true
        enableUI(false)
        if (existing == null) {
            contactsViewModel.addContact(contact, scope, apiContext)
        } else {
            contactsViewModel.editContact(contact, scope, apiContext)
        }
    }
}
