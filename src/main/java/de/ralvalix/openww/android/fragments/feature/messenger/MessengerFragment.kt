/*
 * Lists the user's chats from MessengerViewModel.chats, reloaded on swipe and on each view
 * creation, and opens a chat by navigating with MessengerChatFragment.arguments. The floating
 * button asks for a login in a dialog, registers that chat with startChat and opens it straight
 * away. A long press on a row opens a context menu: its open entry navigates to the chat, and its
 * remove entry is visible only for contacts marked isLocal. Both context actions find their
 * contact from the row position in the menu info, looked up in the adapter that is showing at that
 * moment.
 */
package de.ralvalix.openww.android.fragments.feature.messenger

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.ChatContactAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.components.ContextMenuRecyclerView
import de.ralvalix.openww.android.databinding.FragmentMessengerBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.MessengerViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.RemoteScope

/**
 * The user's chats; the FAB starts one with a user given by login.
 */
class MessengerFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val messengerViewModel: MessengerViewModel by activityViewModels()
    private lateinit var binding: FragmentMessengerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessengerBinding.inflate(inflater, container, false)
        // Needed for a long press on a row to reach onCreateContextMenu below; contactAt reads the
        // row position from the menu info of this ContextMenuRecyclerView.
        registerForContextMenu(binding.chatList)
        binding.chatsSwipeRefresh.setOnRefreshListener { load() }
        binding.fabAddChat.setOnClickListener { startChat() }
        messengerViewModel.chats.observe(viewLifecycleOwner) { response ->
            binding.chatsSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    // A fresh adapter is built for each answer. contactAt reads its contacts list,
                    // so menu positions always refer to the list last shown.
                    binding.chatList.adapter = ChatContactAdapter(response.value) { openChat(it.user) }
                    binding.chatsEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_chats, response.exception, requireContext())
            }
        }
        load()
        return binding.root
    }

    private fun load() {
        val apiContext = userViewModel.apiContext ?: return
        binding.chatsSwipeRefresh.isRefreshing = true
        messengerViewModel.loadChats(apiContext)
    }

    private fun startChat() {
        val input = EditText(requireContext()).apply {
            // The email-address variation only chooses the keyboard; the typed text is never
            // checked as an address.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setHint(R.string.chat_login_hint)
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.start_chat)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val login = input.text.toString().trim()
                // Whitespace-only input trims to empty and gets the toast; the dialog has already
                // closed, so the user must tap the button again.
                if (login.isEmpty()) {
                    Toast.makeText(requireContext(), R.string.chat_needs_login, Toast.LENGTH_LONG).show()
                } else {
                    // The chat is registered in the view model before navigating.
                    // RemoteScope(login, login) uses the typed login as both its login and its
                    // name.
                    messengerViewModel.startChat(login)
                    openChat(RemoteScope(login, login))
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun openChat(user: RemoteScope) {
        findNavController().navigate(R.id.messengerChatFragment, MessengerChatFragment.arguments(user))
    }

    /**
     * Returns null when the menu info is not a RecyclerContextMenuInfo or the list has no
     * ChatContactAdapter yet; otherwise it returns the contact at the row position.
     */
    private fun contactAt(menuInfo: ContextMenu.ContextMenuInfo?) =
        (menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.let { (binding.chatList.adapter as? ChatContactAdapter)?.contacts?.get(it.position) }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_chat, menu)
        // Remove is hidden for contacts not marked isLocal and also when no contact is found,
        // because null == true is false.
        menu.findItem(R.id.context_remove_chat).isVisible = contactAt(menuInfo)?.isLocal == true
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // With no contact found, the item is handed to the superclass instead of being consumed
        // here.
        val contact = contactAt(item.menuInfo) ?: return super.onContextItemSelected(item)
        return when (item.itemId) {
            R.id.context_open_chat -> {
                openChat(contact.user)
                true
            }
            R.id.context_remove_chat -> {
                // Only local chats are removed. This entry can only be chosen for isLocal
                // contacts, because onCreateContextMenu hides it for the others.
                messengerViewModel.removeLocalChat(contact)
                true
            }
            else -> super.onContextItemSelected(item)
        }
    }
}
