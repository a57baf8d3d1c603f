package de.ralvalix.openww.api.implementation

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.implementation.feature.contacts.Contact
import de.ralvalix.openww.api.implementation.feature.tasks.Task
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.Quota
import de.ralvalix.openww.api.model.feature.contacts.IContact
import de.ralvalix.openww.api.model.feature.tasks.ITask
import de.ralvalix.openww.api.request.OperatingScopeApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import java.util.Date

/**
 * What users and groups answer alike.
 */
abstract class OperatingScope : IOperatingScope {

    override fun getRequestContext(apiContext: IApiContext): IRequestContext = RequestContext(apiContext, this)

    override suspend fun getFileStorageQuota(context: IRequestContext): Quota =
        WebWeaverClient.json.decodeFromJsonElement(send(context) { addGetFileQuotaRequest() }["quota"]!!)

    override suspend fun getTasks(context: IRequestContext): List<ITask> =
        WebWeaverClient.json.decodeFromJsonElement<List<Task>>(send(context) { addGetTasksRequest() }["tasks"]!!)

    override suspend fun addTask(title: String, text: String, start: Date?, due: Date?, completed: Boolean, context: IRequestContext): ITask =
        WebWeaverClient.json.decodeFromJsonElement<Task>(send(context) { addAddTaskRequest(Task.fields(title, text, start, due, completed)) }["task"]!!)

    override suspend fun getContacts(context: IRequestContext): List<IContact> =
        WebWeaverClient.json.decodeFromJsonElement<List<Contact>>(send(context) { addGetContactsRequest() }["contacts"]!!)

    override suspend fun addContact(contact: IContact, context: IRequestContext): IContact =
        WebWeaverClient.json.decodeFromJsonElement<Contact>(send(context) { addAddContactRequest(Contact.fields(contact)) }["contact"]!!)

    /**
     * Sends one sub-request in this scope and returns its result; a refused focus throws first.
     */
    protected suspend fun send(context: IRequestContext, add: OperatingScopeApiRequest.() -> List<Int>): JsonObject =
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context), add)
}
