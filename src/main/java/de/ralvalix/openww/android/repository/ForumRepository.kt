/*
 * Reads which of the user's groups have a forum, plus a group's posts and one post with its
 * replies, each call wrapped in a Response.
 */
package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.feature.forum.IForumPost
import javax.inject.Inject

/**
 * getForums asks each group separately whether it has a forum, so the check costs one request per
 * group.
 */
class ForumRepository @Inject constructor() : AbstractRepository() {

    /**
     * The user's groups that have a forum.
     */
    suspend fun getForums(apiContext: IApiContext): Response<out List<IGroup>> =
        apiCall { apiContext.groups.filter { it.hasForum(it.getRequestContext(apiContext)) } }

    suspend fun getPosts(group: IGroup, apiContext: IApiContext): Response<out List<IForumPost>> =
        apiCall { group.getForumPosts(group.getRequestContext(apiContext)) }

    /**
     * A post and its comments (its direct replies).
     */
    suspend fun getPost(group: IGroup, postId: String, apiContext: IApiContext): Response<out Pair<IForumPost, List<IForumPost>>> =
        apiCall {
            val context = group.getRequestContext(apiContext)
            // Makes two requests on one request context, and if either fails, no pair is returned.
            group.getForumPost(postId, context) to group.getForumPosts(context, postId)
        }
}
