package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.feature.overview.Overview
import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IApiContext
import javax.inject.Inject

class UserRepository @Inject constructor() : AbstractRepository() {

    suspend fun loginPassword(login: String, password: String): Response<IApiContext> =
        apiCall { WebWeaverClient.loginPassword(login, password) }

    suspend fun loginToken(login: String, token: String): Response<IApiContext> =
        apiCall { WebWeaverClient.loginToken(login, token) }

    suspend fun createToken(apiContext: IApiContext, name: String): Response<String> =
        apiCall { WebWeaverClient.createToken(apiContext, name) }

    suspend fun getOverview(apiContext: IApiContext): Response<Overview> = apiCall {
        val user = apiContext.user
        val context = user.getRequestContext(apiContext)
        val groups = apiContext.getGroups()
        val (tasksDone, tasks) = user.getTaskCount(context)
        Overview(
            unreadEmails = user.getUnreadEmailCount(context),
            mailQuota = user.getMailQuota(context),
            fileStorageQuota = user.getFileStorageQuota(context),
            groups = groups.size,
            boardNotifications = groups.sumOf { it.getBoardNotificationCount(it.getRequestContext(apiContext)) },
            unreadSystemNotifications = user.getUnreadSystemNotificationCount(context),
            tasksDone = tasksDone,
            tasks = tasks
        )
    }
}
