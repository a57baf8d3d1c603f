/*
 * Feeds a fixed list of forum posts to a RecyclerView: each row gets its own post and the one
 * group shared by all rows through data binding, and a tap hands the post to the caller's
 * callback.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemForumPostBinding
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.feature.forum.IForumPost

/**
 * Rows of a forum's threads; a click opens one, a long click or the menu button the context menu.
 */
class ForumPostAdapter(
    val posts: List<IForumPost>,
    private val group: IGroup,
    private val onClick: (IForumPost) -> Unit
) : RecyclerView.Adapter<ForumPostAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemForumPostBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemForumPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = posts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post = posts[position]
        holder.binding.post = post
        holder.binding.group = group
        // The button's showContextMenu climbs its parent views to the list, which finds the row
        // that holds the button and opens the menu for that row.
        holder.binding.menuClickListener = View.OnClickListener { it.showContextMenu() }
        holder.binding.root.setOnClickListener { onClick(post) }
        holder.binding.root.isLongClickable = true
        // Applies the bindings now rather than on the next frame, so a recycled row is measured
        // with this post's values.
        holder.binding.executePendingBindings()
    }
}
