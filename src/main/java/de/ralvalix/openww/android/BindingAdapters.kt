/*
 * Static functions that turn model values into view state: visibility, alpha, typeface, margins,
 * paint flags, and texts or icons derived from files, quotas, scopes, contacts, forum posts, mail,
 * tasks and notification settings. Nullable models are handled, mostly with an empty text or a
 * default icon. Private helpers convert dp to pixels, test a scope's online flag and edit margin
 * params in place. setFormattedText turns post tags into links that navigate with a NavController.
 */
package de.ralvalix.openww.android

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.Formatter
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.NavController
import de.ralvalix.openww.android.fragments.feature.forum.ForumPostsFragmentDirections
import de.ralvalix.openww.android.utils.TextUtils
import de.ralvalix.openww.android.utils.UIUtil
import de.ralvalix.openww.api.model.IGroup
import de.ralvalix.openww.api.model.IScope
import de.ralvalix.openww.api.model.RemoteScope
import de.ralvalix.openww.api.model.feature.Quota
import de.ralvalix.openww.api.model.feature.contacts.IContact
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile
import de.ralvalix.openww.api.model.feature.forum.IForumPost
import de.ralvalix.openww.api.model.feature.mailbox.IEmail
import de.ralvalix.openww.api.model.feature.systemnotification.INotificationSetting
import de.ralvalix.openww.api.model.feature.systemnotification.SystemNotificationType
import de.ralvalix.openww.api.model.feature.tasks.ITask
import java.util.Date

/**
 * What the data-binding layouts set on their views beyond plain text.
 */
object BindingAdapters {

    @JvmStatic
    fun backgroundResource(view: View, resource: Int) = view.setBackgroundResource(resource)

    @JvmStatic
    fun setSrcRes(view: ImageView, resource: Int) = view.setImageResource(resource)

    @JvmStatic
    fun setIsVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setLowerTextPriority(view: TextView, lower: Boolean) {
        // Alpha 0.6 dims the text; false restores full opacity, which a recycled view needs after
        // it has been dimmed.
        view.alpha = if (lower) LOWER_PRIORITY_ALPHA else 1f
    }

    @JvmStatic
    fun bold(view: TextView, bold: Boolean) = view.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)

    @JvmStatic
    fun italic(view: TextView, italic: Boolean) = view.setTypeface(null, if (italic) Typeface.ITALIC else Typeface.NORMAL)

    /**
     * The value is in dp and is converted to pixels by dp(); setMargins leaves a view without
     * margin params unchanged.
     */
    @JvmStatic
    fun layoutMarginStart(view: View, margin: Int) = setMargins(view) { it.marginStart = dp(view, margin) }

    @JvmStatic
    fun layoutMarginEnd(view: View, margin: Int) = setMargins(view) { it.marginEnd = dp(view, margin) }

    @JvmStatic
    fun dateText(view: TextView, date: Date?) {
        view.text = TextUtils.parseShortDate(date)
    }

    @JvmStatic
    fun byteSize(view: TextView, size: Int) {
        view.text = Formatter.formatShortFileSize(view.context, size.toLong())
    }

    @JvmStatic
    fun fileSize(view: TextView, file: IRemoteFile?) {
        view.text = if (file == null || file.isFolder) "" else Formatter.formatShortFileSize(view.context, file.size)
    }

    @JvmStatic
    fun filePreview(view: ImageView, file: IRemoteFile?) =
        view.setImageResource(if (file?.isFolder == true) R.drawable.ic_file_folder else R.drawable.ic_file_document)

    @JvmStatic
    fun quotaText(view: TextView, quota: Quota?) {
        view.text = quota?.let {
            view.context.getString(R.string.quota_used, Formatter.formatShortFileSize(view.context, it.used), Formatter.formatShortFileSize(view.context, it.max))
        } ?: ""
    }

    @JvmStatic
    fun quotaProgress(view: ProgressBar, quota: Quota?) {
        view.max = 100
        // A truncated Long percentage: used 999 of max 1000 gives 99. A missing quota, or a max of
        // zero or less, gives 0 instead of dividing by zero.
        view.progress = if (quota == null || quota.max <= 0) 0 else (quota.used * 100 / quota.max).toInt()
    }

    /** A group's row shows the group icon, a user's whether they are online. */
    @JvmStatic
    fun memberOnlineImage(view: ImageView, scope: IScope?) = view.setImageResource(
        when {
            // The group test comes first because groups get their own icon; a null scope, or one
            // that is not a RemoteScope, counts as offline.
            scope is IGroup -> R.drawable.ic_overview_groups
            isOnline(scope) -> R.drawable.ic_member_online
            else -> R.drawable.ic_member_offline
        }
    )

    /** A group's row tells its member count, a user's whether they are online. */
    @JvmStatic
    fun memberOnlineText(view: TextView, scope: IScope?) {
        view.text = when {
            // members serves both as the plural quantity and as the number filled into the chosen
            // form.
            scope is IGroup -> view.resources.getQuantityString(R.plurals.group_member_count, scope.members, scope.members)
            else -> view.context.getString(if (isOnline(scope)) R.string.member_online else R.string.member_offline)
        }
    }

    @JvmStatic
    fun setContactName(view: TextView, contact: IContact?) {
        // Fallback chain: a non-blank fullName; else first and last name joined by a space, nulls
        // dropped; if that is blank, the company; else empty. firstName "Ada" with no lastName
        // gives "Ada".
        view.text = contact?.let { c ->
            c.fullName?.takeIf { it.isNotBlank() } ?: listOfNotNull(c.firstName, c.lastName).joinToString(" ").ifBlank { c.company ?: "" }
        } ?: ""
    }

    @JvmStatic
    fun setContactDescription(view: TextView, contact: IContact?) {
        // The first non-blank of e-mail, mobile, home, business phone and company, in that order;
        // if none qualifies, the text is empty.
        view.text = contact?.let { c ->
            listOf(c.emailAddress, c.mobilePhone, c.homePhone, c.businessPhone, c.company).firstOrNull { !it.isNullOrBlank() }
        } ?: ""
    }

    /**
     * A forum text; `[post=ID]label[/post]` shows the label as a link to post ID of the group
     * [scope], opened with [navController].
     */
    @JvmStatic
    fun setFormattedText(view: TextView, text: String?, scope: String?, navController: NavController?) {
        val source = text ?: ""
        val formatted = SpannableStringBuilder()
        var end = 0
        // Each match copies the plain text since the previous match, then only the label, dropping
        // the tags. For "See [post=42]this[/post]!" the match spans 4..23: "See " and "this" are
        // appended, end becomes 24, and "!" is added after the loop, giving "See this!".
        for (link in POST_LINK.findAll(source)) {
            val (id, label) = link.destructured
            formatted.append(source, end, link.range.first).append(label)
            end = link.range.last + 1
            // Without a scope or navController the label stays as plain text with no link.
            if (scope == null || navController == null) continue
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended after it; it
            // covers exactly the last label.length characters.
            formatted.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = navController.navigate(
                    R.id.forumPostFragment,
                    ForumPostsFragmentDirections.actionForumPostsFragmentToForumPostFragment(scope, id, label).arguments
                )
            }, formatted.length - label.length, formatted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = formatted.append(source, end, source.length)
        // A ClickableSpan only receives clicks when the TextView uses LinkMovementMethod.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun forumPostIcon(view: ImageView, post: IForumPost?) = view.setImageResource(
        when {
            // Pinned is checked before locked, so a post that is both shows the pinned icon.
            post?.isPinned == true -> R.drawable.ic_forum_pinned
            post?.isLocked == true -> R.drawable.ic_forum_locked
            else -> R.drawable.ic_forum_post
        }
    )

    @JvmStatic
    fun mailAuthor(view: TextView, email: IEmail?) {
        view.text = email?.from?.joinToString { it.name.ifBlank { it.address } } ?: ""
    }

    @JvmStatic
    fun strikeThrough(view: TextView, task: ITask?) {
        // Only the strike-through bit changes, so other paint flags survive and a recycled view
        // loses a stale strike when the task is not completed.
        view.paintFlags = if (task?.completed == true) {
            view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    @JvmStatic
    fun taskDueDate(view: TextView, task: ITask?) {
        view.text = task?.due?.let { view.context.getString(R.string.task_due, TextUtils.parseShortDate(it)) } ?: ""
    }

    /** The kind of notifications a setting governs, by its name (a notification type). */
    @JvmStatic
    fun simplifyNotificationSettingName(view: TextView, setting: INotificationSetting?) {
        val name = setting?.name ?: ""
        val type = SystemNotificationType.of(name)
        // A type other than OTHER shows its localized title; otherwise the raw name is prettified,
        // so "new_entry" becomes "New entry".
        view.text = if (type != SystemNotificationType.OTHER) view.context.getString(UIUtil.getSystemNotificationTypeTitle(type))
        else name.replace('_', ' ').replaceFirstChar { it.uppercase() }
    }

    /** What a setting is about: the user's own account (no object) or a group. */
    @JvmStatic
    fun translateNotificationSettingObj(view: TextView, setting: INotificationSetting?) {
        val obj = setting?.obj ?: ""
        view.text = if (obj.isEmpty()) view.context.getString(R.string.notification_setting_personal)
        else view.context.getString(R.string.notification_setting_group, obj)
    }

    @JvmStatic
    fun translateNotificationFacilityPreview(view: TextView, setting: INotificationSetting?) {
        val enabled = setting?.facilities?.enabled ?: emptyList()
        view.text = if (enabled.isEmpty()) view.context.getString(R.string.notification_facilities_none)
        else enabled.joinToString { view.context.getString(UIUtil.getFacilityName(it)) }
    }

    private fun isOnline(scope: IScope?) = (scope as? RemoteScope)?.online == true

    /**
     * Truncates toward zero: 3 dp at density 1.5 is 4.5 and becomes 4 px; 16 dp at 2.0 becomes 32.
     */
    private fun dp(view: View, value: Int) = (value * view.resources.displayMetrics.density).toInt()

    private fun setMargins(view: View, change: (ViewGroup.MarginLayoutParams) -> Unit) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            change(it)
            // Reassigning layoutParams makes the view request a new layout; changing the object
            // alone would not trigger one.
            view.layoutParams = it
        }
    }

    private const val LOWER_PRIORITY_ALPHA = 0.6f

    /**
     * Group 1 is the id, anything up to ']'; group 2 is the label, matched lazily so two links on
     * one line stay separate.
     */
    private val POST_LINK = Regex("""\[post=([^\]]+)](.*?)\[/post]""")
}
