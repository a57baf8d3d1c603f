/*
 * Logs in by password or token, creates tokens, and reads the user's overview, system
 * notifications and notification settings, each through apiCall. The overview combines several
 * server counts with this device's ignored-task table. Its task numbers therefore leave out tasks
 * ignored here.
 */
package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.feature.overview.Overview
import de.ralvalix.openww.android.room.IgnoredTaskDao
import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.feature.systemnotification.INotificationSetting
import de.ralvalix.openww.api.model.feature.systemnotification.ISystemNotification
import de.ralvalix.openww.api.model.feature.systemnotification.NotificationFacility
import javax.inject.Inject

class UserRepository @Inject constructor(private val ignoredTaskDao: IgnoredTaskDao) : AbstractRepository() {

    suspend fun loginPassword(login: String, password: String): Response<IApiContext> =
        apiCall { WebWeaverClient.loginPassword(login, password) }

    suspend fun loginToken(login: String, token: String): Response<IApiContext> =
        apiCall { WebWeaverClient.loginToken(login, token) }

    suspend fun createToken(apiContext: IApiContext, name: String): Response<String> =
        apiCall { WebWeaverClient.createToken(apiContext, name) }

    /**
     * Each count is its own request, and they run one after another, so any failure fails the
     * whole overview.
     */
    suspend fun getOverview(apiContext: IApiContext): Response<Overview> = apiCall {
        val user = apiContext.user
        val context = user.getRequestContext(apiContext)
        val groups = apiContext.getGroups()
        // The user's own tasks are ignored under the user's login as both account and scope, so
        // the login is passed twice.
        val ignored = ignoredTaskDao.ignoredIds(user.login, user.login)
        // Example: five tasks, one of them ignored and two of the other four completed, give tasks
        // = 4 and tasksDone = 2.
        val tasks = user.getTasks(context).filter { it.id !in ignored }
        // boardNotifications makes one request per group and adds the counts.
        Overview(
            unreadEmails = user.getUnreadEmailCount(context),
            mailQuota = user.getMailQuota(context),
            fileStorageQuota = user.getFileStorageQuota(context),
            groups = groups.size,
            boardNotifications = groups.sumOf { it.getBoardNotificationCount(it.getRequestContext(apiContext)) },
            unreadSystemNotifications = user.getUnreadSystemNotificationCount(context),
            tasksDone = tasks.count { it.completed },
            tasks = tasks.size
        )
    }

    suspend fun getSystemNotifications(apiContext: IApiContext): Response<List<ISystemNotification>> =
        apiCall { apiContext.user.getSystemNotifications(apiContext.context) }

    suspend fun readSystemNotification(id: String, apiContext: IApiContext): Response<ISystemNotification> =
        apiCall { apiContext.user.readSystemNotification(id, apiContext.context) }

    suspend fun deleteSystemNotification(notification: ISystemNotification, apiContext: IApiContext): Response<ISystemNotification> =
        apiCall {
            notification.delete(apiContext.context)
            notification
        }

    suspend fun getNotificationSettings(apiContext: IApiContext): Response<List<INotificationSetting>> =
        apiCall { apiContext.user.getNotificationSettings(apiContext.context) }

    suspend fun setFacilities(setting: INotificationSetting, enabled: List<NotificationFacility>, apiContext: IApiContext): Response<INotificationSetting> =
        apiCall {
            // Every facility that is not in enabled is passed as disabled, so the call sets the
            // full state. Example: with facilities X, Y and Z and enabled = [X], the call disables
            // Y and Z.
            setting.setFacilities(enabled, NotificationFacility.values().filter { it !in enabled }, apiContext.context)
            setting
        }

    /**
     * The same request context as MailboxRepository's context(), asked anew on each use.
     */
    private val IApiContext.context get() = user.getRequestContext(this)
}
