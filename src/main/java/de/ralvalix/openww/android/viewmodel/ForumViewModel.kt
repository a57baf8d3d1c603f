/*
 * Holds forum data for the UI and loads it through ForumRepository in viewModelScope: the groups
 * with a forum, one group's threads, and one post with its comments. Each load publishes whatever
 * response comes back, success or failure. Threads are tagged with the group's login and a post
 * with its id, so observers can tell answers for something no longer shown. Nothing here changes
 * forum data or reloads after a change.
 */
package de.ralvalix.openww.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.repository.ForumRepository
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.feature.forum.IForumPost
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ForumViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val forumRepository: ForumRepository
) : ViewModel() {

    private val _forums = MutableLiveData<Response<out List<IGroup>>>()

    /**
     * The user's groups that have a forum.
     */
    val forums: LiveData<Response<out List<IGroup>>> = _forums

    private val _posts = MutableLiveData<Pair<String, Response<out List<IForumPost>>>>()

    /**
     * The threads of the group last loaded, with its login.
     */
    val posts: LiveData<Pair<String, Response<out List<IForumPost>>>> = _posts

    private val _post = MutableLiveData<Pair<String, Response<out Pair<IForumPost, List<IForumPost>>>>>()

    /**
     * The post last loaded and its comments, with the post's id.
     */
    val post: LiveData<Pair<String, Response<out Pair<IForumPost, List<IForumPost>>>>> = _post

    fun loadForums(apiContext: IApiContext) {
        viewModelScope.launch { _forums.value = forumRepository.getForums(apiContext) }
    }

    /**
     * Overlapping loads are not guarded. The last to finish is published, and its login shows
     * which group it belongs to.
     */
    fun loadPosts(group: IGroup, apiContext: IApiContext) {
        viewModelScope.launch { _posts.value = group.login to forumRepository.getPosts(group, apiContext) }
    }

    /**
     * As with threads, the last answer to arrive wins, tagged with the post id it was asked for.
     */
    fun loadPost(group: IGroup, postId: String, apiContext: IApiContext) {
        viewModelScope.launch { _post.value = postId to forumRepository.getPost(group, postId, apiContext) }
    }
}
