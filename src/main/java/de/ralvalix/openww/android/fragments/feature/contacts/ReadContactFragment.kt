/*
 * Shows a contact's non-blank details read-only and rebuilds the list on every successful emission
 * of the view model's contacts that still contains the requested id. The edit button opens
 * EditContactFragment with the same scope and contact id. The companion's details() turns a
 * contact into rows in ContactDetailType order and is also the editor's starting list.
 */
package de.ralvalix.openww.android.fragments.feature.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.ContactDetailAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentReadContactBinding
import de.ralvalix.openww.android.feature.contacts.ContactDetail
import de.ralvalix.openww.android.feature.contacts.ContactDetailType
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.viewmodel.ContactsViewModel
import de.ralvalix.openww.api.model.feature.contacts.IContact

/**
 * One contact's filled fields.
 */
class ReadContactFragment : AbstractFragment(true) {

    private val contactsViewModel: ContactsViewModel by activityViewModels()
    private val args: ReadContactFragmentArgs by navArgs()
    private lateinit var binding: FragmentReadContactBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReadContactBinding.inflate(inflater, container, false)
        contactsViewModel.contacts.observe(viewLifecycleOwner) { response ->
            val contact = (response as? Response.Success)?.let { contactsViewModel.findContact(args.contactId) } ?: return@observe
            binding.contactDetailList.adapter = ContactDetailAdapter(details(contact), false)
        }
        binding.fabEditContact.setOnClickListener {
            // The last argument is the title string the editor screen is given.
            val action = ReadContactFragmentDirections.actionReadContactFragmentToEditContactFragment(args.scope, args.contactId, getString(R.string.edit_contact))
            findNavController().navigate(action)
        }
        return binding.root
    }

    companion object {
        /**
         * Types whose value is null or blank are dropped; for example, a type that reads "  "
         * gives no row. The result is mutable because the editor adds rows to it and removes them.
         */
        fun details(contact: IContact): MutableList<ContactDetail> = ContactDetailType.values()
            .mapNotNull { type -> type.read(contact)?.takeIf { it.isNotBlank() }?.let { ContactDetail(type, it) } }
            .toMutableList()
    }
}
