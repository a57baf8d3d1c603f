package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.ListItemNotificationBinding
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.feature.board.IBoardNotification

/**
 * Rows of board notifications with their groups; a click reads one, a long click or the row's menu
 * button opens the list's context menu.
 */
class NotificationAdapter(
    val notifications: List<Pair<IGroup, IBoardNotification>>,
    private val onClick: (IGroup, IBoardNotification) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = notifications.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (group, notification) = notifications[position]
        val binding = holder.binding
        binding.notification = notification
        binding.group = group
        binding.menuClickListener = View.OnClickListener { it.showContextMenu() }
        binding.root.setOnClickListener { onClick(group, notification) }
        binding.root.isLongClickable = true
        binding.executePendingBindings()
        // the binding shows the author only; the list mixes groups, so the row names its group too
        binding.notificationAuthor.text = binding.root.context.getString(R.string.notification_author_group, notification.created.member.name, group.name)
    }
}
