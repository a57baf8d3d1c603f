package de.ralvalix.openww.api.model

import de.ralvalix.openww.api.model.feature.Quota
import de.ralvalix.openww.api.model.feature.contacts.IContact
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile
import de.ralvalix.openww.api.model.feature.tasks.ITask
import java.util.Date

/**
 * A scope that features act in: the user or one of the user's groups.
 */
interface IOperatingScope : IScope {
    fun getRequestContext(apiContext: IApiContext): IRequestContext

    suspend fun getFileStorageQuota(context: IRequestContext): Quota

    /** The files and folders in the folder [folderId] ("" for the top folder). */
    suspend fun getFiles(folderId: String, context: IRequestContext): List<IRemoteFile>

    suspend fun addFolder(folderId: String, name: String, context: IRequestContext): IRemoteFile

    /** Uploads [data] in chunks as a new file of the folder [folderId]; [notify] tells the user of its downloads. */
    suspend fun uploadFile(folderId: String, name: String, data: ByteArray, notify: Boolean, context: IRequestContext): IRemoteFile

    suspend fun getTasks(context: IRequestContext): List<ITask>

    suspend fun addTask(title: String, text: String, start: Date?, due: Date?, completed: Boolean, context: IRequestContext): ITask

    suspend fun getContacts(context: IRequestContext): List<IContact>

    suspend fun addContact(contact: IContact, context: IRequestContext): IContact
}
