/*
 * Holds board notifications for the UI and runs their changes through BoardRepository in
 * viewModelScope. A load publishes one list of group and notification pairs. Add and edit publish
 * their outcome to saved, delete publishes to deleted, and on success each loads the whole list
 * again so it shows the server's state. findNotification reads only the list already published, so
 * it returns null until a successful load has arrived.
 */
package de.ralvalix.openww.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.repository.BoardRepository
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.feature.board.IBoardNotification
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class BoardViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val boardRepository: BoardRepository
) : ViewModel() {

    private val _notifications = MutableLiveData<Response<out List<Pair<IGroup, IBoardNotification>>>>()

    /**
     * The notifications of all the user's groups, each with its group.
     */
    val notifications: LiveData<Response<out List<Pair<IGroup, IBoardNotification>>>> = _notifications

    private val _saved = MutableLiveData<Response<out IBoardNotification>>()

    /**
     * The outcome of the last add or edit.
     */
    val saved: LiveData<Response<out IBoardNotification>> = _saved

    private val _deleted = MutableLiveData<Response<out IBoardNotification>>()
    /**
     * The outcome of the last delete, kept apart from saved so a delete is not read as a save.
     */
    val deleted: LiveData<Response<out IBoardNotification>> = _deleted

    fun loadNotifications(apiContext: IApiContext) {
        // Each call launches its own request with no guard. If two overlap, whichever finishes
        // last sets the list.
        viewModelScope.launch { _notifications.value = boardRepository.getNotifications(apiContext) }
    }

    /**
     * Matches on both the group's login and the notification's id. A failed load or no load yet
     * gives null.
     */
    fun findNotification(id: String, groupId: String): IBoardNotification? =
        (notifications.value as? Response.Success)?.value?.find { it.first.login == groupId && it.second.id == id }?.second

    fun addNotification(group: IGroup, title: String, text: String, color: Int, apiContext: IApiContext) {
        viewModelScope.launch { after(_saved, boardRepository.addNotification(group, title, text, color, apiContext), apiContext) }
    }

    fun editNotification(notification: IBoardNotification, group: IGroup, title: String, text: String, color: Int, apiContext: IApiContext) {
        viewModelScope.launch { after(_saved, boardRepository.editNotification(notification, group, title, text, color, apiContext), apiContext) }
    }

    fun deleteNotification(notification: IBoardNotification, group: IGroup, apiContext: IApiContext) {
        viewModelScope.launch { after(_deleted, boardRepository.deleteNotification(notification, group, apiContext), apiContext) }
    }

    /**
     * The outcome is published before the reload starts, so observers see the save or delete
     * result first and the refreshed list later. A failed response leaves the published list as it
     * was.
     */
    private fun after(result: MutableLiveData<Response<out IBoardNotification>>, response: Response<out IBoardNotification>, apiContext: IApiContext) {
        result.value = response
        if (response is Response.Success) loadNotifications(apiContext)
    }
}
