/*
 * A RecyclerView adapter over a list of contact details. Each row binds the detail, its value, the
 * editable flag, and edit and remove listeners that hand the detail to the callbacks. The adapter
 * never changes the list itself; the list is public and mutable, so a caller that changes it must
 * also notify the adapter.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemContactDetailBinding
import de.ralvalix.openww.android.feature.contacts.ContactDetail

/**
 * Rows of a contact's details; [editable] rows have buttons to edit and remove them.
 */
class ContactDetailAdapter(
    val details: MutableList<ContactDetail>,
    private val editable: Boolean,
    private val onEdit: (ContactDetail) -> Unit = {},
    private val onRemove: (ContactDetail) -> Unit = {}
) : RecyclerView.Adapter<ContactDetailAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemContactDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemContactDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = details.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val detail = details[position]
        holder.binding.detail = detail
        holder.binding.value = detail.value
        // Listeners are bound even when rows are not editable; the default callbacks do nothing.
        holder.binding.editable = editable
        holder.binding.editClickListener = View.OnClickListener { onEdit(detail) }
        holder.binding.removeClickListener = View.OnClickListener { onRemove(detail) }
        holder.binding.executePendingBindings()
    }
}
