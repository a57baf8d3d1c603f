/*
 * Models one note and its edit and delete calls. Each call builds an OperatingScopeApiRequest and
 * passes it, with a lambda, to ResponseUtil.getFocusedResult. edit then stores the server's saved
 * copy in this object.
 */
package de.ralvalix.openww.api.implementation.feature.notes

import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.Modification
import de.ralvalix.openww.api.model.feature.notes.INote
import de.ralvalix.openww.api.request.OperatingScopeApiRequest
import de.ralvalix.openww.api.response.ResponseUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.decodeFromJsonElement

@Serializable
class Note(
    override val id: String,
    override var title: String,
    override var text: String,
    override var color: Int,
    override var modified: Modification
) : INote {

    /**
     * Takes title, text, color and modified from the server's answer rather than from the
     * arguments, so any change the server makes to them shows locally. modified can only be
     * updated this way.
     */
    override suspend fun edit(title: String, text: String, color: Int, context: IRequestContext) {
        val result = ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addEditNoteRequest(id, title, text, color) }
        val saved = WebWeaverClient.json.decodeFromJsonElement<Note>(result["note"]!!)
        this.title = saved.title
        this.text = saved.text
        this.color = saved.color
        this.modified = saved.modified
    }

    /**
     * The result is discarded, and this object is left unchanged.
     */
    override suspend fun delete(context: IRequestContext) {
        ResponseUtil.getFocusedResult(OperatingScopeApiRequest(context)) { addDeleteNoteRequest(id) }
    }

    override fun toString(): String = "Note(title='$title')"
}
