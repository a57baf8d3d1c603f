/*
 * A RecyclerView adapter over a fixed list of quick messages that binds each message and an
 * alignment flag; that flag is the only thing the account parameter feeds.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemChatMessageBinding
import de.ralvalix.openww.api.model.feature.messenger.IQuickMessage

/**
 * The messages of a chat; those [account] sent are aligned right.
 */
class ChatMessageAdapter(
    private val messages: List<IQuickMessage>,
    private val account: String
) : RecyclerView.Adapter<ChatMessageAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemChatMessageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messages[position]
        holder.binding.message = message
        // Exact string equality: a sender that differs from account only in letter case is not
        // aligned right.
        holder.binding.alignRight = message.sender == account
        holder.binding.executePendingBindings()
    }
}
