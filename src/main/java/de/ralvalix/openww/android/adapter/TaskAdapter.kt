/*
 * Feeds a fixed list of tasks to a RecyclerView, binding each row with its task and the shared
 * scope; the set of ignored task ids decides each row's opacity, and a tap passes the task on.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemTaskBinding
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.feature.tasks.ITask

/**
 * Rows of a scope's tasks, ignored ones dimmed; a click reads one, a long click or the row's menu
 * button opens the list's context menu.
 */
class TaskAdapter(
    val tasks: List<ITask>,
    val ignored: Set<String>,
    private val scope: IOperatingScope,
    private val onClick: (ITask) -> Unit
) : RecyclerView.Adapter<TaskAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemTaskBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val task = tasks[position]
        holder.binding.task = task
        holder.binding.scope = scope
        holder.binding.menuClickListener = View.OnClickListener { it.showContextMenu() }
        holder.binding.root.setOnClickListener { onClick(task) }
        holder.binding.root.isLongClickable = true
        // Both branches are set on every bind because holders are reused: a row whose task id is
        // in ignored drops to half opacity, and the same holder bound next to a task not in the
        // set goes back to full opacity.
        holder.binding.root.alpha = if (task.id in ignored) 0.5f else 1f
        holder.binding.executePendingBindings()
    }
}
