/*
 * Backs the messenger: it lists chats, loads a chat's messages and sends new ones through
 * MessengerRepository. Chats the user started here are kept in localChats and shown after the
 * server's chats until the server lists them too; at that point loadChats drops them from the set.
 * A successful send reloads that partner's messages.
 */
package de.ralvalix.openww.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.feature.messenger.ChatContact
import de.ralvalix.openww.android.repository.MessengerRepository
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.RemoteScope
import de.ralvalix.openww.api.model.feature.messenger.IQuickMessage
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MessengerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val messengerRepository: MessengerRepository
) : ViewModel() {

    /**
     * Logins of the chats started here that the server does not list yet.
     */
    private val localChats = linkedSetOf<String>()

    private val _chats = MutableLiveData<Response<out List<ChatContact>>>()
    val chats: LiveData<Response<out List<ChatContact>>> = _chats

    private val _messages = MutableLiveData<Pair<String, Response<out List<IQuickMessage>>>>()

    /**
     * The partner of the chat last loaded and its messages: first those kept, then the server's.
     */
    val messages: LiveData<Pair<String, Response<out List<IQuickMessage>>>> = _messages

    private val _sent = MutableLiveData<Response<out IQuickMessage>>()
    val sent: LiveData<Response<out IQuickMessage>> = _sent

    fun loadChats(apiContext: IApiContext) {
        viewModelScope.launch {
            _chats.value = when (val response = messengerRepository.getChats(apiContext)) {
                is Response.Success -> {
                    // Example: the server lists a and b and the local set holds b and c; b is
                    // dropped from the set, so the list becomes a and b from the server, then c
                    // marked local.
                    localChats.removeAll(response.value.map { it.login }.toSet())
                    // Local entries carry the login in both places of their RemoteScope and have
                    // true as their flag.
                    Response.Success(response.value.map { ChatContact(it, false) } + localChats.map { ChatContact(RemoteScope(it, it), true) })
                }
                is Response.Failure -> response
            }
        }
    }

    /**
     * Lists a chat with [login] until the server has one.
     */
    fun startChat(login: String) {
        // Only adds the login to the set, where a login started twice keeps one entry; the chat
        // appears in chats at the next loadChats.
        localChats += login
    }

    fun removeLocalChat(contact: ChatContact) {
        // The contact also leaves the shown list at once, matched by ChatContact equality and
        // without a reload; when chats holds a failure or nothing, only the set changes.
        localChats -= contact.user.login
        (chats.value as? Response.Success)?.let { _chats.value = Response.Success(it.value - contact) }
    }

    fun loadMessages(partner: String, apiContext: IApiContext) {
        viewModelScope.launch {
            val kept = messengerRepository.getKeptMessages(partner, apiContext)
            if (kept.isNotEmpty()) _messages.value = partner to Response.Success(kept)
            _messages.value = partner to messengerRepository.getMessages(partner, apiContext)
        }
    }

    fun sendMessage(partner: String, text: String, apiContext: IApiContext) {
        viewModelScope.launch {
            val response = messengerRepository.sendMessage(partner, text, apiContext)
            _sent.value = response
            if (response is Response.Success) loadMessages(partner, apiContext)
        }
    }
}
