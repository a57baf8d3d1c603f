package de.ralvalix.openww.api.model.feature.mailbox

import de.ralvalix.openww.api.exception.ApiException
import de.ralvalix.openww.api.model.IRequestContext
import java.util.Date

interface IEmailFolder {
    /**
     * String id, unlike the Int id of emails, which only holds within a folder.
     */
    val id: String
    val name: String?
    val date: Date?
    val isInbox: Boolean
    /**
     * Independent flags; nothing here keeps more than one from being true.
     */
    val isSent: Boolean
    val isDrafts: Boolean
    val isTrash: Boolean

    /**
     * Method to list emails
     * @param limit maximum number of entries to get
     * @param offset offset used for pagination
     * @param context the context
     * @return a list of emails (empty if the folder has no emails)
     */
    suspend fun getEmails(limit: Int? = null, offset: Int? = null, context: IRequestContext): List<IEmail>

    /**
     * Method to rename a folder
     * @param name new folder name
     * @param context the context
     */
    @Throws(ApiException::class)
    suspend fun setName(name: String, context: IRequestContext)

    /**
     * Method to delete a folder
     * @param context the context
     */
    suspend fun delete(context: IRequestContext)

}
