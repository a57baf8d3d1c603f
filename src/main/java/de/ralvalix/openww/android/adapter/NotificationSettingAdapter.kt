/*
 * Feeds a fixed list of notification settings to a RecyclerView and routes every tap to the caller
 * with that row's setting.
 */
package de.ralvalix.openww.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralvalix.openww.android.databinding.ListItemSystemNotificationSettingBinding
import de.ralvalix.openww.api.model.feature.systemnotification.INotificationSetting

/**
 * Rows of the user's notification settings; a click on a row or its menu button edits it.
 */
class NotificationSettingAdapter(val settings: List<INotificationSetting>, private val onClick: (INotificationSetting) -> Unit) :
    RecyclerView.Adapter<NotificationSettingAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemSystemNotificationSettingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemSystemNotificationSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = settings.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val setting = settings[position]
        holder.binding.notificationSetting = setting
        // The menu button calls the same callback as the row instead of opening a context menu,
        // and the row is not made long-clickable here.
        holder.binding.menuClickListener = View.OnClickListener { onClick(setting) }
        holder.binding.root.setOnClickListener { onClick(setting) }
        // Applies the new setting to the views at once, so a recycled row never shows the previous
        // setting.
        holder.binding.executePendingBindings()
    }
}
