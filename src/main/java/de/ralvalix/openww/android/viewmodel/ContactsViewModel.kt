/*
 * Holds one scope's contacts for the UI and runs contact changes through ContactsRepository in
 * viewModelScope. scope records the scope last asked for, and loadContacts publishes an answer
 * only while it still matches that scope. A slow answer for an earlier scope therefore cannot
 * replace a newer one. Add and edit publish their outcome to saved and reload the scope whatever
 * the result, while delete publishes to deleted and reloads only on success.
 */
package de.ralvalix.openww.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.repository.ContactsRepository
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.feature.contacts.IContact
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ContactsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val contactsRepository: ContactsRepository
) : ViewModel() {

    private val _contacts = MutableLiveData<Response<out List<IContact>>>()

    /**
     * The contacts of [scope], the scope last loaded.
     */
    val contacts: LiveData<Response<out List<IContact>>> = _contacts

    /**
     * Set only by loadContacts, including the reloads after a change.
     */
    var scope: IOperatingScope? = null
        private set

    private val _saved = MutableLiveData<Response<out IContact>>()

    /**
     * The outcome of the last add or edit.
     */
    val saved: LiveData<Response<out IContact>> = _saved

    private val _deleted = MutableLiveData<Response<out Pair<IContact, IOperatingScope>>>()
    val deleted: LiveData<Response<out Pair<IContact, IOperatingScope>>> = _deleted

    fun loadContacts(scope: IOperatingScope, apiContext: IApiContext) {
        // Set at once, before the request starts, so a second call made while this one waits
        // already counts as the latest.
        this.scope = scope
        viewModelScope.launch {
            val response = contactsRepository.getContacts(scope, apiContext)
            // an answer for a scope asked for before the last one is not shown
            if (scope == this@ContactsViewModel.scope) _contacts.value = response
        }
    }

    /**
     * Searches only the published list. It gives null if the last load failed or has not arrived.
     */
    fun findContact(id: String): IContact? = (contacts.value as? Response.Success)?.value?.find { it.id == id }

    fun addContact(contact: IContact, scope: IOperatingScope, apiContext: IApiContext) {
        viewModelScope.launch { reloadAfter(contactsRepository.addContact(contact, scope, apiContext), scope, apiContext) }
    }

    fun editContact(contact: IContact, scope: IOperatingScope, apiContext: IApiContext) {
        viewModelScope.launch { reloadAfter(contactsRepository.editContact(contact, scope, apiContext), scope, apiContext) }
    }

    fun deleteContact(contact: IContact, scope: IOperatingScope, apiContext: IApiContext) {
        viewModelScope.launch {
            val response = contactsRepository.deleteContact(contact, scope, apiContext)
            _deleted.value = response
            // The reload goes through loadContacts, so it also makes this scope the current one.
            // Deleting in another scope than the one shown switches the list to that scope.
            if (response is Response.Success) loadContacts(scope, apiContext)
        }
    }

    /**
     * Used for both add and edit. The reload happens on failure as well as success, unlike after a
     * delete.
     */
    private fun reloadAfter(response: Response<out IContact>, scope: IOperatingScope, apiContext: IApiContext) {
        _saved.value = response
        // a refused edit leaves the user's values on the listed contact: the reload brings back the server's
        loadContacts(scope, apiContext)
    }
}
