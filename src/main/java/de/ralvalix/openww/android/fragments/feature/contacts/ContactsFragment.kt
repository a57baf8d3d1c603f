/*
 * Lists the contacts of the scope currently picked in the activity-shared user view model. It
 * loads again whenever that scope changes or the list is swiped. The contacts view model returns
 * the results and also keeps the scope they were loaded for. Rows and the context menu use that
 * stored scope, not the current pick. The add button and the edit item open the edit screen with
 * arguments from editArguments, and deletes are flagged so the base class reports only this
 * screen's failures.
 */
package de.ralvalix.openww.android.fragments.feature.contacts

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.ContactAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.components.ContextMenuRecyclerView
import de.ralvalix.openww.android.databinding.FragmentContactsBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.ContactsViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * The contacts of the scope picked in the toolbar.
 */
class ContactsFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val contactsViewModel: ContactsViewModel by activityViewModels()
    private lateinit var binding: FragmentContactsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContactsBinding.inflate(inflater, container, false)
        registerForContextMenu(binding.contactList)
        binding.contactsSwipeRefresh.setOnRefreshListener { load() }
        binding.fabAddContact.setOnClickListener {
            // The add button does nothing until a scope is picked.
            val scope = userViewModel.currentScope.value ?: return@setOnClickListener
            findNavController().navigate(R.id.editContactFragment, editArguments(scope.login, null, getString(R.string.add_contact)))
        }
        // This is also the first load: LiveData hands an observer its current value when it is
        // registered, so a scope picked earlier starts loading with no separate call.
        userViewModel.currentScope.observe(viewLifecycleOwner) { load() }
        contactsViewModel.contacts.observe(viewLifecycleOwner) { response ->
            binding.contactsSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    // The scope stored with the result, not the current pick, so taps open each
                    // contact in the scope it was loaded from.
                    val scope = contactsViewModel.scope ?: return@observe
                    binding.contactList.adapter = ContactAdapter(response.value, scope) { contact ->
                        findNavController().navigate(R.id.readContactFragment, ReadContactFragmentArgs(scope.login, contact.id).toBundle())
                    }
                    // Shows the empty hint only when the loaded list has no contacts.
                    binding.contactsEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_contacts, response.exception, requireContext())
            }
        }
        onDeleted(contactsViewModel.deleted, R.string.error_delete_contact)
        return binding.root
    }

    private fun load() {
        // Both a picked scope and a login are needed; without either, nothing loads and the
        // spinner stays off.
        val scope = userViewModel.currentScope.value ?: return
        val apiContext = userViewModel.apiContext ?: return
        binding.contactsSwipeRefresh.isRefreshing = true
        contactsViewModel.loadContacts(scope, apiContext)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_contact, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val position = (item.menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return super.onContextItemSelected(item)
        val adapter = binding.contactList.adapter as? ContactAdapter ?: return false
        val contact = adapter.contacts[position]
        // Edit and delete use the scope the list was loaded for, matching the contact taken from
        // the adapter.
        val scope = contactsViewModel.scope ?: return false
        val apiContext = userViewModel.apiContext ?: return false
        return when (item.itemId) {
            R.id.context_edit_contact -> {
                findNavController().navigate(R.id.editContactFragment, editArguments(scope.login, contact.id, getString(R.string.edit_contact)))
                true
            }
            R.id.context_delete_contact -> {
                // Set before the call, so onDeleted reports a failure only for this delete.
                deleteStarted = true
                contactsViewModel.deleteContact(contact, scope, apiContext)
                true
            }
            else -> super.onContextItemSelected(item)
        }
    }

    companion object {
        /**
         * The arguments of the edit screen, under the names its destination declares.
         */
        fun editArguments(scope: String, contactId: String?, title: String) = Bundle().apply {
            // The add button passes a null contactId along with the add title. The edit item
            // passes the contact's id along with the edit title.
            putString("scope", scope)
            putString("contactId", contactId)
            putString("title", title)
        }
    }
}
