/*
 * Supplies the navigation action from the forum post list to one post: the companion factory wraps
 * the arguments in a private data class that reports the action id and packs the values into a new
 * Bundle on each read.
 */
package de.ralvalix.openww.android.fragments.feature.forum

import android.os.Bundle
import androidx.navigation.NavDirections
import de.ralvalix.openww.android.R

class ForumPostsFragmentDirections private constructor() {
  private data class ActionForumPostsFragmentToForumPostFragment(
    val groupId: String,
    val postId: String,
    val title: String,
    val parentPostIds: Array<String>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_forumPostsFragment_to_forumPostFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putString("postId", this.postId)
        result.putString("title", this.title)
        // A null parentPostIds is still stored, leaving the key present with a null value.
        result.putStringArray("parentPostIds", this.parentPostIds)
        return result
      }
  }

  companion object {
    fun actionForumPostsFragmentToForumPostFragment(
      groupId: String,
      postId: String,
      title: String,
      parentPostIds: Array<String>? = null
    ): NavDirections = ActionForumPostsFragmentToForumPostFragment(groupId, postId, title, parentPostIds)
  }
}
