/*
 * Feeds a fixed list of e-mails to a RecyclerView; every row also gets the same folder through
 * data binding, and a tap passes the e-mail to the caller.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemMailBinding
import de.ralvalix.openww.api.model.feature.mailbox.IEmail
import de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder

/**
 * Rows of a folder's e-mails; a click reads one, a long click or the row's menu button opens the
 * list's context menu.
 */
class MailAdapter(
    val emails: List<IEmail>,
    private val folder: IEmailFolder,
    private val onClick: (IEmail) -> Unit
) : RecyclerView.Adapter<MailAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemMailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemMailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = emails.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val email = emails[position]
        holder.binding.email = email
        holder.binding.folder = folder
        // Set on every bind instead of being left to the layout, so a recycled holder never keeps
        // an earlier selection; this adapter shows no mail row as selected.
        holder.binding.selected = false
        holder.binding.menuClickListener = View.OnClickListener { it.showContextMenu() }
        holder.binding.root.setOnClickListener { onClick(email) }
        holder.binding.root.isLongClickable = true
        // Forces the bindings onto the views now, before RecyclerView measures the row.
        holder.binding.executePendingBindings()
    }
}
