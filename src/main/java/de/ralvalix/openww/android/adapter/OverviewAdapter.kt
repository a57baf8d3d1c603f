/*
 * Builds the overview screen's rows for a ListView from one Overview snapshot: the position picks
 * the layout, which is inflated fresh on each call and filled by hand with counts, formatted
 * quotas and progress percentages. Every position reports the same Overview as its item and its
 * own number as its view type.
 */
package de.ralvalix.openww.android.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.ListItemOverviewFileStorageBinding
import de.ralvalix.openww.android.databinding.ListItemOverviewGroupsBinding
import de.ralvalix.openww.android.databinding.ListItemOverviewMailBinding
import de.ralvalix.openww.android.databinding.ListItemOverviewNotificationsBinding
import de.ralvalix.openww.android.databinding.ListItemOverviewSystemNotificationsBinding
import de.ralvalix.openww.android.databinding.ListItemOverviewTasksBinding
import de.ralvalix.openww.android.feature.overview.Overview
import de.ralvalix.openww.api.model.feature.Quota

/**
 * The overview's six rows, one of each kind: mail, personal file storage, groups, board
 * notifications, system notifications and tasks.
 */
class OverviewAdapter(private val context: Context, private val overview: Overview) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = ROWS

    override fun getItem(position: Int): Any = overview

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each of the six positions is its own view type, so the ListView never offers one row's view
     * as convertView for a different layout.
     */
    override fun getViewTypeCount(): Int = ROWS

    override fun getItemViewType(position: Int): Int = position

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = when (position) {
        0 -> ListItemOverviewMailBinding.inflate(inflater, parent, false).apply {
            // The count is passed twice: first to pick the plural form, then as the format
            // argument.
            overviewMailCount.text = context.resources.getQuantityString(R.plurals.overview_unread_emails, overview.unreadEmails, overview.unreadEmails)
            overviewMailQuota.text = quotaText(overview.mailQuota)
            progressMailQuota.progress = percent(overview.mailQuota.used, overview.mailQuota.max)
        }.root
        1 -> ListItemOverviewFileStorageBinding.inflate(inflater, parent, false).apply {
            overviewFileQuota.text = quotaText(overview.fileStorageQuota)
            progressPersonalFileStorage.progress = percent(overview.fileStorageQuota.used, overview.fileStorageQuota.max)
        }.root
        2 -> ListItemOverviewGroupsBinding.inflate(inflater, parent, false).apply {
            overviewGroupsCount.text = overview.groups.toString()
        }.root
        3 -> ListItemOverviewNotificationsBinding.inflate(inflater, parent, false).apply {
            overviewNotificationsCount.text = overview.boardNotifications.toString()
        }.root
        4 -> ListItemOverviewSystemNotificationsBinding.inflate(inflater, parent, false).apply {
            overviewSystemNotificationsUnread.text = context.getString(R.string.overview_unread, overview.unreadSystemNotifications)
        }.root
        else -> ListItemOverviewTasksBinding.inflate(inflater, parent, false).apply {
            overviewTasksDone.text = context.getString(R.string.overview_tasks_done, overview.tasksDone, overview.tasks)
            // Task counts are widened to Long so they can share the percentage helper; 3 done of 4
            // gives 75.
            progressTasksDone.progress = percent(overview.tasksDone.toLong(), overview.tasks.toLong())
        }.root
    }

    /**
     * Both sizes go through the platform's short file-size formatter for the current locale before
     * they fill the quota string.
     */
    private fun quotaText(quota: Quota): String = context.getString(
        R.string.quota_used,
        Formatter.formatShortFileSize(context, quota.used),
        Formatter.formatShortFileSize(context, quota.max)
    )

    /**
     * Whole-number percentage for a progress bar, computed in Long so byte counts beyond Int range
     * still fit: used 250 of max 1000 gives 25; a max of 0 gives 0 instead of dividing by zero;
     * the result is truncated, so 999 of 1000 shows 99.
     */
    private fun percent(part: Long, whole: Long): Int = if (whole > 0) (part * 100 / whole).toInt() else 0

    companion object {
        private const val ROWS = 6
    }
}
