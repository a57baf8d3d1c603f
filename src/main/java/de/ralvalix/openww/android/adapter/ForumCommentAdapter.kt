/*
 * A RecyclerView adapter over a fixed list of forum posts shown as comments of one group. Each row
 * receives its post, the group, the NavController, a replies flag, a listener handing the comment
 * to onShowMore, and a menu button plus long press for the context menu.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemForumCommentBinding
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.feature.forum.IForumPost

/**
 * Rows of a post's comments; "show comments" opens a comment's replies, links in a text open the
 * post they name.
 */
class ForumCommentAdapter(
    val comments: List<IForumPost>,
    private val group: IGroup,
    private val navController: NavController,
    private val onShowMore: (IForumPost) -> Unit
) : RecyclerView.Adapter<ForumCommentAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemForumCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemForumCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = comments[position]
        holder.binding.post = comment
        holder.binding.group = group
        // The row gets the NavController so links in its text can navigate; setFormattedText
        // leaves labels unlinked without one.
        holder.binding.navController = navController
        // A comment with 0 replies gets hasChildren false.
        holder.binding.hasChildren = comment.replies > 0
        holder.binding.showMoreClickListener = View.OnClickListener { onShowMore(comment) }
        holder.binding.menuClickListener = View.OnClickListener { it.showContextMenu() }
        holder.binding.root.isLongClickable = true
        holder.binding.executePendingBindings()
    }
}
