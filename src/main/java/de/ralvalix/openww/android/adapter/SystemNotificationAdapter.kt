/*
 * Feeds a fixed list of system notifications to a RecyclerView, binds each one to a row, then sets
 * the title's weight by hand from its unread flag; a tap hands the notification to the caller.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.BindingAdapters
import de.ralvalix.openww.android.databinding.ListItemSystemNotificationBinding
import de.ralvalix.openww.api.model.feature.systemnotification.ISystemNotification

/**
 * Rows of the user's system notifications, unread ones in bold; a click reads one, the row's menu
 * button opens the list's context menu.
 */
class SystemNotificationAdapter(val notifications: List<ISystemNotification>, private val onClick: (ISystemNotification) -> Unit) :
    RecyclerView.Adapter<SystemNotificationAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemSystemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemSystemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = notifications.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = notifications[position]
        holder.binding.notification = notification
        holder.binding.menuClickListener = View.OnClickListener { it.showContextMenu() }
        holder.binding.root.setOnClickListener { onClick(notification) }
        holder.binding.executePendingBindings()
        // Runs after executePendingBindings, so it is applied on top of whatever the binding just
        // wrote. It also runs on every bind, so a recycled title is set again for its current
        // notification.
        BindingAdapters.bold(holder.binding.systemNotificationTitle, notification.isUnread)
    }
}
