/*
 * Each server call goes through apiCall. The messages the server returns are written by keep()
 * into the QuickMessage table under account, partner and id. getKeptMessages reads those rows back
 * as message objects without making any request. Only id, text, date and direction are stored.
 */
package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.room.QuickMessage
import de.ralvalix.openww.android.room.QuickMessageDao
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.RemoteScope
import de.ralvalix.openww.api.model.feature.messenger.IQuickMessage
import java.util.Date
import javax.inject.Inject
import de.ralvalix.openww.api.implementation.feature.messenger.QuickMessage as RemoteQuickMessage

/**
 * The user's chats and messages. The messages of a chat are kept in Room, so a chat shows at once
 * (their attachments come only with the server's answer).
 */
class MessengerRepository @Inject constructor(private val quickMessageDao: QuickMessageDao) : AbstractRepository() {

    suspend fun getChats(apiContext: IApiContext): Response<out List<RemoteScope>> =
        apiCall { apiContext.user.getChats(apiContext.user.getRequestContext(apiContext)) }

    /**
     * The messages last kept of the chat with [partner].
     */
    suspend fun getKeptMessages(partner: String, apiContext: IApiContext): List<IQuickMessage> {
        val account = apiContext.user.login
        return quickMessageDao.getMessages(account, partner).map {
            // A row counts as sent by the account when its sent flag is set, and otherwise by the
            // partner. An empty stored text turns back into null, which matches keep, where null
            // is stored as empty.
            RemoteQuickMessage(it.id, if (it.sent) account else partner, it.text.ifEmpty { null }, Date(it.date))
        }
    }

    suspend fun getMessages(partner: String, apiContext: IApiContext): Response<out List<IQuickMessage>> = apiCall {
        // Rows are written only after the server answers. A Room error here also turns the whole
        // call into a Failure.
        apiContext.user.getQuickMessages(partner, apiContext.user.getRequestContext(apiContext)).also { keep(partner, it, apiContext) }
    }

    suspend fun sendMessage(partner: String, text: String, apiContext: IApiContext): Response<out IQuickMessage> = apiCall {
        apiContext.user.sendQuickMessage(partner, text, apiContext.user.getRequestContext(apiContext)).also { keep(partner, listOf(it), apiContext) }
    }

    private suspend fun keep(partner: String, messages: List<IQuickMessage>, apiContext: IApiContext) {
        val account = apiContext.user.login
        // sent is true when the sender is this account's login, and the date is stored in epoch
        // milliseconds.
        quickMessageDao.keepMessages(messages.map { QuickMessage(account, partner, it.id, it.text ?: "", it.date.time, it.sender == account) })
    }
}
