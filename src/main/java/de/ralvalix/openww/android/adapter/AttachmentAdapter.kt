/*
 * A RecyclerView adapter over a fixed list of attachments. Each bound row gets its attachment and
 * two click listeners that pass that attachment to the caller's onOpen or onSave callback.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemAttachmentBinding
import de.ralvalix.openww.api.model.feature.mailbox.IAttachment

/**
 * Rows of an e-mail's attachments; a click opens one, the row's button saves it.
 */
class AttachmentAdapter(
    private val attachments: List<IAttachment>,
    private val onOpen: (IAttachment) -> Unit,
    private val onSave: (IAttachment) -> Unit
) : RecyclerView.Adapter<AttachmentAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = attachments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attachment = attachments[position]
        holder.binding.attachment = attachment
        // Listeners are rebuilt on each bind, so a recycled row reports the attachment it now
        // shows.
        holder.binding.setOpenClickListener { onOpen(attachment) }
        holder.binding.setSaveClickListener { onSave(attachment) }
        // Applies the bindings now rather than on the next frame, so a recycled row does not flash
        // old data.
        holder.binding.executePendingBindings()
    }
}
