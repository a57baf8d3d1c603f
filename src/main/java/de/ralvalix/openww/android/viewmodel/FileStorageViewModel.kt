/*
 * Holds the file storages and one folder's files for the UI and runs file operations through
 * FileStorageRepository in viewModelScope. Each file list is published with a key built from the
 * scope's login and the folder id, so an observer can tell which folder an answer belongs to.
 * Uploads, new folders, edits, moves and deletes go through change, which publishes the outcome to
 * changed and reloads the folder on success. download also publishes to changed but reloads
 * nothing.
 */
package de.ralvalix.openww.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.repository.FileStorageRepository
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.IRequestContext
import de.ralvalix.openww.api.model.feature.Quota
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile
import kotlinx.coroutines.launch
import java.io.OutputStream
import javax.inject.Inject

@HiltViewModel
class FileStorageViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val fileStorageRepository: FileStorageRepository
) : ViewModel() {

    private val _storages = MutableLiveData<Response<List<Pair<IOperatingScope, Quota>>>>()
    /**
     * One quota for each scope with a storage, as the repository returns them for the scopes
     * given.
     */
    val storages: LiveData<Response<List<Pair<IOperatingScope, Quota>>>> = _storages

    private val _files = MutableLiveData<Pair<String, Response<List<IRemoteFile>>>>()

    /** The files of the folder last loaded, with its [key]. */
    val files: LiveData<Pair<String, Response<List<IRemoteFile>>>> = _files

    private val _changed = MutableLiveData<Response<IRemoteFile>>()

    /** The outcome of the last upload, new folder, edit, move, delete or download. */
    val changed: LiveData<Response<IRemoteFile>> = _changed

    /** The file cut to be pasted into another folder. */
    var cut: IRemoteFile? = null

    fun loadStorages(scopes: List<IOperatingScope>, apiContext: IApiContext) {
        viewModelScope.launch { _storages.value = fileStorageRepository.getStorages(scopes, apiContext) }
    }

    fun loadFiles(scope: IOperatingScope, folderId: String, apiContext: IApiContext) {
        viewModelScope.launch {
            // For scope login g1 and folder root the key is g1/root. Overlapping loads are not
            // guarded, so the last to finish is published and its key tells which folder it is.
            _files.value = key(scope.login, folderId) to fileStorageRepository.inScope(scope, apiContext) { scope.getFiles(folderId, it) }
        }
    }

    /**
     * Looks in the last published list whatever its folder key. It gives null after a failed load.
     */
    fun findFile(id: String): IRemoteFile? = (files.value?.second as? Response.Success)?.value?.find { it.id == id }

    /**
     * folderId is both where the new folder is made and the folder reloaded afterwards.
     */
    fun addFolder(scope: IOperatingScope, folderId: String, name: String, apiContext: IApiContext) =
        change(scope, folderId, apiContext) { scope.addFolder(folderId, name, it) }

    /** Uploads what [read] gives (read off the main thread). */
    fun upload(scope: IOperatingScope, folderId: String, name: String, read: () -> ByteArray, notify: Boolean, apiContext: IApiContext) =
        change(scope, folderId, apiContext) { scope.uploadFile(folderId, name, read(), notify, it) }

    /**
     * folderId only names the folder to reload after the edit. The file itself is not moved.
     */
    fun edit(file: IRemoteFile, name: String, description: String, readable: Boolean, writable: Boolean, notifyMe: Boolean, scope: IOperatingScope, folderId: String, apiContext: IApiContext) =
        change(scope, folderId, apiContext) { file.edit(name, description, readable, writable, notifyMe, it) }

    /** Moves [file] into the folder [folderId]. */
    fun move(file: IRemoteFile, scope: IOperatingScope, folderId: String, apiContext: IApiContext) =
        change(scope, folderId, apiContext) { file.move(folderId, it) }

    /**
     * The delete's own result is dropped, and the deleted file is reported instead so the response
     * fits changed.
     */
    fun delete(file: IRemoteFile, scope: IOperatingScope, folderId: String, apiContext: IApiContext) =
        change(scope, folderId, apiContext) { file.delete(it).let { file } }

    /**
     * No reload follows, because a download leaves the folder as it was. open is handed to the
     * repository to supply the output stream.
     */
    fun download(file: IRemoteFile, scope: IOperatingScope, apiContext: IApiContext, open: () -> OutputStream) {
        viewModelScope.launch { _changed.value = fileStorageRepository.download(file, scope, apiContext, open) }
    }

    /** Runs a change and, once done, loads the folder [folderId] again. */
    private fun change(scope: IOperatingScope, folderId: String, apiContext: IApiContext, call: suspend (IRequestContext) -> IRemoteFile) {
        viewModelScope.launch {
            val response = fileStorageRepository.inScope(scope, apiContext, call)
            _changed.value = response
            // The reload uses the scope and folder passed in, so the list refreshes after changed
            // has been published.
            if (response is Response.Success) loadFiles(scope, folderId, apiContext)
        }
    }

    companion object {
        /**
         * Observers comparing against files must build the key the same way, scope login then a
         * slash then folder id.
         */
        fun key(scope: String, folderId: String) = "$scope/$folderId"
    }
}
