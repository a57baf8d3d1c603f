/*
 * Backs the notes screens: it loads the notes and adds, edits or deletes one through
 * NotesRepository. Each change posts its outcome to its own LiveData and reloads the whole list
 * only on success, so after a successful change notes shows the server's list.
 */
package de.ralvalix.openww.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.repository.NotesRepository
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.feature.notes.INote
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NotesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val notesRepository: NotesRepository
) : ViewModel() {

    private val _notes = MutableLiveData<Response<List<INote>>>()
    val notes: LiveData<Response<List<INote>>> = _notes

    private val _saved = MutableLiveData<Response<INote>>()

    /**
     * The outcome of the last add or edit.
     */
    val saved: LiveData<Response<INote>> = _saved

    private val _deleted = MutableLiveData<Response<INote>>()
    val deleted: LiveData<Response<INote>> = _deleted

    fun loadNotes(apiContext: IApiContext) {
        viewModelScope.launch { _notes.value = notesRepository.getNotes(apiContext) }
    }

    /**
     * Null before the first load, after a failed load, or when no note has this id.
     */
    fun findNote(id: String): INote? = (notes.value as? Response.Success)?.value?.find { it.id == id }

    /**
     * Adds a note, or edits [note] when one is given.
     */
    fun saveNote(note: INote?, title: String, text: String, color: Int, apiContext: IApiContext) {
        viewModelScope.launch {
            // A null note means a new one is created; otherwise the same fields replace those of
            // the given note.
            val response = if (note == null) notesRepository.addNote(title, text, color, apiContext)
            else notesRepository.editNote(note, title, text, color, apiContext)
            reloadAfter(response, _saved, apiContext)
        }
    }

    fun deleteNote(note: INote, apiContext: IApiContext) {
        viewModelScope.launch { reloadAfter(notesRepository.deleteNote(note, apiContext), _deleted, apiContext) }
    }

    private fun reloadAfter(response: Response<INote>, result: MutableLiveData<Response<INote>>, apiContext: IApiContext) {
        // The outcome is posted before the reload starts, so observers see it even if the reload
        // fails; a failure keeps the old list.
        result.value = response
        if (response is Response.Success) loadNotes(apiContext)
    }
}
