package de.ralvalix.openww.api.model

import de.ralvalix.openww.api.model.feature.contacts.IContact

/**
 * A scope that features act in: the user or one of the user's groups.
 */
interface IOperatingScope {
    fun getRequestContext(apiContext: IApiContext): IRequestContext

    suspend fun getContacts(context: IRequestContext): List<IContact>

    suspend fun addContact(contact: IContact, context: IRequestContext): IContact
}
