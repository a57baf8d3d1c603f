/*
 * Wraps the server API's note calls for the logged-in user, each returning a Response.
 */
package de.ralvalix.openww.android.repository

import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.feature.notes.INote
import javax.inject.Inject

/**
 * The logged-in user's notes; notes belong to the user's own scope only.
 */
class NotesRepository @Inject constructor() : AbstractRepository() {

    suspend fun getNotes(apiContext: IApiContext): Response<List<INote>> =
        apiCall { apiContext.user.getNotes(apiContext.user.getRequestContext(apiContext)) }

    suspend fun addNote(title: String, text: String, color: Int, apiContext: IApiContext): Response<INote> =
        apiCall { apiContext.user.addNote(title, text, color, apiContext.user.getRequestContext(apiContext)) }

    suspend fun editNote(note: INote, title: String, text: String, color: Int, apiContext: IApiContext): Response<INote> =
        apiCall {
            // Returns the same note object it was given, not one read back from the server.
            note.edit(title, text, color, apiContext.user.getRequestContext(apiContext))
            note
        }

    suspend fun deleteNote(note: INote, apiContext: IApiContext): Response<INote> =
        apiCall {
            // After the server delete succeeds, the note that was passed in comes back as the
            // result.
            note.delete(apiContext.user.getRequestContext(apiContext))
            note
        }
}
