/*
 * Loads the user's groups and the members of one group through GroupRepository, and shows each
 * answer as LiveData that screens observe. Each load runs in viewModelScope and replaces the value
 * before it, so observers see only the latest answer, whether it succeeded or failed.
 */
package de.ralvalix.openww.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.repository.GroupRepository
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.RemoteScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class GroupViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val groupRepository: GroupRepository
) : ViewModel() {

    /**
     * Null until loadGroups first finishes; after that it holds the repository's answer, a failure
     * included.
     */
    private val _groups = MutableLiveData<Response<out List<IGroup>>>()
    val groups: LiveData<Response<out List<IGroup>>> = _groups

    private val _members = MutableLiveData<Pair<IGroup, Response<out List<RemoteScope>>>>()

    /**
     * The members of the group last loaded, with that group.
     */
    val members: LiveData<Pair<IGroup, Response<out List<RemoteScope>>>> = _members

    fun loadGroups(apiContext: IApiContext) {
        viewModelScope.launch { _groups.value = groupRepository.getGroups(apiContext) }
    }

    fun loadMembers(group: IGroup, apiContext: IApiContext) {
        // The group goes out together with its answer, so a screen can tell which group a list
        // belongs to; when two loads overlap, the one that finishes later wins.
        viewModelScope.launch { _members.value = group to groupRepository.getMembers(group, apiContext) }
    }
}
