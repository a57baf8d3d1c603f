package de.ralvalix.openww.api.model

import de.ralvalix.openww.api.model.feature.Quota
import de.ralvalix.openww.api.model.feature.contacts.IContact

/**
 * A scope that features act in: the user or one of the user's groups.
 */
interface IOperatingScope : IScope {
    fun getRequestContext(apiContext: IApiContext): IRequestContext

    suspend fun getFileStorageQuota(context: IRequestContext): Quota

    /**
     * The number of the scope's tasks that are done, and of all its tasks.
     */
    suspend fun getTaskCount(context: IRequestContext): Pair<Int, Int>

    suspend fun getContacts(context: IRequestContext): List<IContact>

    suspend fun addContact(contact: IContact, context: IRequestContext): IContact
}
