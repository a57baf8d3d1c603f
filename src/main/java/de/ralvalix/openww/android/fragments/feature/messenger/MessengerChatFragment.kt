/*
 * Shows the conversation with the login given in the "login" argument and sends new messages to
 * it. Reads and writes both go through the activity-scoped MessengerViewModel. load() and send()
 * start requests, and the two LiveData observers set up in onCreateView apply the answers to the
 * views. Those LiveData are shared with other screens, so the messages observer drops answers that
 * belong to other partners, and the sent observer only reacts after this fragment has started a
 * send. Every request needs UserViewModel's apiContext; without one, load and send return without
 * doing anything.
 */
package de.ralvalix.openww.android.fragments.feature.messenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.ChatMessageAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentMessengerChatBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.MessengerViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.IScope

/**
 * One chat: its messages, the user's own on the right, and a box to send one.
 */
class MessengerChatFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val messengerViewModel: MessengerViewModel by activityViewModels()
    private lateinit var binding: FragmentMessengerChatBinding
    /**
     * Set just before sendMessage and cleared by the sent observer. Observing a LiveData hands
     * over its current value at once, so without this flag a sent result left from an earlier chat
     * screen would re-enable the UI and clear the text box here.
     */
    private var actionPerformed = false

    /**
     * Read again on each use. The !! throws when the fragment was opened without a "login"
     * argument; arguments() in the companion always puts one.
     */
    private val partner get() = requireArguments().getString("login")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessengerChatBinding.inflate(inflater, container, false)
        binding.chatsSwipeRefresh.setOnRefreshListener { load() }
        binding.btnSend.setOnClickListener { send() }
        // account is read at answer time rather than captured once, so an answer that arrives
        // while nobody is logged in is ignored.
        messengerViewModel.messages.observe(viewLifecycleOwner) { (chat, response) ->
            val account = userViewModel.apiContext?.user?.login
            // Skips answers for another chat, such as the previous partner's list still held by
            // the shared LiveData. It also skips answers while no login is known; in both cases
            // the refresh indicator is left as it was.
            if (chat != partner || account == null) return@observe
            binding.chatsSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    // A new adapter is built for each answer rather than the old one being
                    // updated; the account login is passed along with the messages.
                    binding.chatList.adapter = ChatMessageAdapter(response.value, account)
                    // Scrolls to the last item, so for 3 messages it goes to position 2.
                    binding.chatList.scrollToPosition(response.value.size - 1)
                    binding.chatsEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_messages, response.exception, requireContext())
            }
        }
        messengerViewModel.sent.observe(viewLifecycleOwner) { response ->
            if (!actionPerformed) return@observe
            actionPerformed = false
            // The UI is enabled again whether the send succeeded or failed. Only success clears
            // the text box, so a failed message stays there and can be sent again.
            enableUI(true)
            when (response) {
                is Response.Success -> binding.txtMessage.text.clear()
                is Response.Failure -> Reporter.reportException(R.string.error_send_message, response.exception, requireContext())
            }
        }
        // Loads once per view creation; after that, reloads come only from the swipe gesture.
        load()
        return binding.root
    }

    override fun onUIStateChanged(enabled: Boolean) {
        binding.btnSend.isEnabled = enabled
    }

    private fun load() {
        val apiContext = userViewModel.apiContext ?: return
        binding.chatsSwipeRefresh.isRefreshing = true
        messengerViewModel.loadMessages(partner, apiContext)
    }

    private fun send() {
        // Taps are ignored while uiEnabled is false. The text is trimmed before the check, so a
        // message of only spaces counts as empty and is not sent.
        if (!uiEnabled) return
        val text = binding.txtMessage.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(requireContext(), R.string.message_needs_text, Toast.LENGTH_LONG).show()
            return
        }
        val apiContext = userViewModel.apiContext ?: return
        // The flag is set before the request so that the sent observer accepts its answer. With no
        // apiContext the method has already returned above, so the UI is never disabled without a
        // request to re-enable it.
        actionPerformed = true
        enableUI(false)
        messengerViewModel.sendMessage(partner, text, apiContext)
    }

    companion object {
        /**
         * The arguments of a chat with [user], under the names its destination declares.
         */
        fun arguments(user: IScope) = Bundle().apply {
            // "login" is the key that partner reads back; nothing in this class reads "name".
            putString("login", user.login)
            putString("name", user.name)
        }
    }
}
