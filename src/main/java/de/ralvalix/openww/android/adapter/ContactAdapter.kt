/*
 * A RecyclerView adapter over a fixed list of contacts of one operating scope. Every row receives
 * its contact and that same scope, a click handler passing the contact to onClick, and a menu
 * button plus long press that lead to the context menu.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemContactBinding
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.feature.contacts.IContact

/**
 * Rows of a scope's contacts; a click reads one, a long click or the row's menu button opens the
 * list's context menu.
 */
class ContactAdapter(
    val contacts: List<IContact>,
    private val scope: IOperatingScope,
    private val onClick: (IContact) -> Unit
) : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemContactBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = contacts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contact = contacts[position]
        holder.binding.contact = contact
        holder.binding.scope = scope
        holder.binding.menuClickListener = android.view.View.OnClickListener { it.showContextMenu() }
        // Set on the row root at each bind, replacing the listener for the contact shown before.
        holder.binding.root.setOnClickListener { onClick(contact) }
        holder.binding.root.isLongClickable = true
        holder.binding.executePendingBindings()
    }
}
