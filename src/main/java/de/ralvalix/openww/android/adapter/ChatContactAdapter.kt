/*
 * A RecyclerView adapter over a fixed list of ChatContact items. Each row binds its contact,
 * routes a plain click to the onClick callback, and offers the context menu through a menu button
 * and a long press.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemChatContactBinding
import de.ralvalix.openww.android.feature.messenger.ChatContact

/**
 * Rows of the chat list; a click opens the chat, a long click or the row's menu button opens the
 * list's context menu.
 */
class ChatContactAdapter(
    val contacts: List<ChatContact>,
    private val onClick: (ChatContact) -> Unit
) : RecyclerView.Adapter<ChatContactAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemChatContactBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemChatContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = contacts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position]
        holder.binding.chatContact = contact
        holder.binding.menuClickListener = View.OnClickListener { it.showContextMenu() }
        holder.binding.root.setOnClickListener { onClick(contact) }
        // Needed for a long press to bring up the context menu.
        holder.binding.root.isLongClickable = true
        // Binds immediately, so the recycled row shows the new contact before it is drawn.
        holder.binding.executePendingBindings()
    }
}
