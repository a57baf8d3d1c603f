/*
 * A RecyclerView adapter over pairs of an operating scope and its quota; each row binds both, and
 * a click hands only the scope to onClick.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemFileStorageBinding
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.feature.Quota

/**
 * Rows of the storages with their quota; a click opens one.
 */
class FileStorageAdapter(
    private val storages: List<Pair<IOperatingScope, Quota>>,
    private val onClick: (IOperatingScope) -> Unit
) : RecyclerView.Adapter<FileStorageAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemFileStorageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemFileStorageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = storages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (scope, quota) = storages[position]
        holder.binding.scope = scope
        holder.binding.quota = quota
        // The quota is not passed on; the callback identifies the storage by its scope.
        holder.binding.clickListener = android.view.View.OnClickListener { onClick(scope) }
        // Binding now keeps a recycled row from showing another storage's quota for a frame.
        holder.binding.executePendingBindings()
    }
}
