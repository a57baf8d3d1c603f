package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemFileBinding
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile

/**
 * Rows of a folder; [highlight] is the file shown selected, files of the last day are marked new.
 * A click opens one, a long click or the row's menu button opens the list's context menu.
 */
class FileAdapter(
    val files: List<IRemoteFile>,
    private val scope: IOperatingScope,
    private val highlight: String?,
    private val onClick: (IRemoteFile) -> Unit
) : RecyclerView.Adapter<FileAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemFileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = files[position]
        holder.binding.file = file
        holder.binding.scope = scope
        holder.binding.selected = file.id == highlight
        holder.binding.recentlyCreated = System.currentTimeMillis() - file.created.date.time < DAY
        holder.binding.readable = file.effective.read
        holder.binding.menuClickListener = View.OnClickListener { it.showContextMenu() }
        holder.binding.root.setOnClickListener { onClick(file) }
        holder.binding.root.isLongClickable = true
        holder.binding.executePendingBindings()
    }

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
