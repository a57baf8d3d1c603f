/*
 * Feeds a fixed list of notes to a RecyclerView, one data-bound row per note, and passes a tapped
 * note to the caller.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemNoteBinding
import de.ralvalix.openww.api.model.feature.notes.INote

/**
 * Rows of the user's notes; a click reads one, a long click or the row's menu button opens the
 * list's context menu.
 */
class NoteAdapter(val notes: List<INote>, private val onClick: (INote) -> Unit) : RecyclerView.Adapter<NoteAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemNoteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = notes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val note = notes[position]
        holder.binding.note = note
        // Reset on each bind so a reused holder starts unselected; this adapter never marks a note
        // as selected.
        holder.binding.selected = false
        // The listener opens the menu from the button view, and the list works out which row the
        // button sits in.
        holder.binding.menuClickListener = View.OnClickListener { it.showContextMenu() }
        holder.binding.root.setOnClickListener { onClick(note) }
        holder.binding.root.isLongClickable = true
        holder.binding.executePendingBindings()
    }
}
