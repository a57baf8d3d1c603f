package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemScopeBinding
import de.ralvalix.openww.api.model.IScope

/**
 * Rows of users or groups; with [onClick], a click opens one and a long click or the row's menu
 * button opens the list's context menu, else the rows only show.
 */
class ScopeAdapter(
    val scopes: List<IScope>,
    private val onClick: ((IScope) -> Unit)? = null
) : RecyclerView.Adapter<ScopeAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemScopeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemScopeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = scopes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val scope = scopes[position]
        val binding = holder.binding
        binding.scope = scope
        binding.moreButton.visibility = if (onClick == null) View.GONE else View.VISIBLE
        onClick?.let { click ->
            binding.menuClickListener = View.OnClickListener { it.showContextMenu() }
            binding.root.setOnClickListener { click(scope) }
            binding.root.isLongClickable = true
        }
        binding.executePendingBindings()
    }
}
