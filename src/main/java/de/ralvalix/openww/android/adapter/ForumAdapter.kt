/*
 * A RecyclerView adapter over a fixed list of groups; each row binds its group and a click
 * listener that passes that group to onClick.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemForumBinding
import de.ralvalix.openww.api.model.IGroup

/**
 * Rows of the groups that have a forum; a click opens one.
 */
class ForumAdapter(
    private val groups: List<IGroup>,
    private val onClick: (IGroup) -> Unit
) : RecyclerView.Adapter<ForumAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemForumBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemForumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = groups[position]
        holder.binding.group = group
        // The listener goes into the binding, so the layout decides which view triggers it.
        holder.binding.clickListener = View.OnClickListener { onClick(group) }
        // Applies the bindings before the row is drawn.
        holder.binding.executePendingBindings()
    }
}
