/*
 * Browses one folder of a storage and starts changes to it: uploads, new folders, moves, downloads
 * and deletes. Each change goes through act(), which records an error message in pendingError and
 * disables the UI; the shared changed LiveData then reports the outcome, and only a non-zero
 * pendingError lets this screen react. Paste mode is carried through navigation arguments: cutting
 * a file sets fileStorageViewModel.cut and opens the storage's top folder in paste mode with the
 * cut id, and folders opened from there keep that mode. Once a paste or shared upload succeeds,
 * the cut and the shared stream are cleared and the back stack returns to the storages screen with
 * the new file highlighted.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.FileAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.components.ContextMenuRecyclerView
import de.ralvalix.openww.android.databinding.DialogUploadFileBinding
import de.ralvalix.openww.android.databinding.FragmentFilesBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.FileStorageViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.IApiContext
import de.ralvalix.openww.api.model.IOperatingScope
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile

/**
 * A folder of a storage; a click opens a folder or reads a file. The FAB uploads a file picked
 * through the system; in paste mode it moves the cut file ([FilesFragmentArgs.folderNameId]) here,
 * or, with none, uploads the file shared to the app.
 */
class FilesFragment : AbstractFragment(true) {

    private val fileStorageViewModel by ViewModelLazy(FileStorageViewModel::class, FilesFragmentStoreProducer(this), FilesFragmentFactoryProducer(this), FilesFragmentExtrasProducer(null, this))
    /**
     * Comes from the activity's view model store with its default factory, so it is the same
     * instance the other fragments use.
     */
    private val userViewModel by ViewModelLazy(UserViewModel::class, FilesFragmentUserStoreProducer(this), FilesFragmentUserFactoryProducer(this), FilesFragmentUserExtrasProducer(null, this))
    private val args by NavArgsLazy(FilesFragmentArgs::class, FilesFragmentArgumentsProducer(this))
    private lateinit var binding: FragmentFilesBinding
    /** The message for a failure of the change under way; 0 while none runs. */
    private var pendingError = 0
    /** Whether the change under way ends the paste mode. */
    private var pasting = false
    /**
     * Set just before the document picker opens; the save callback reads it when the picker
     * returns.
     */
    private var downloading: IRemoteFile? = null
    /**
     * A cancelled picker gives null, and then nothing happens.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { askUpload(it) } }
    /**
     * The output stream is only opened when the view model calls the lambda; a cancelled picker,
     * or no remembered file, starts no download.
     */
    private val save = registerForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
        val file = downloading
        val resolver = requireContext().contentResolver
        if (uri != null && file != null) act(R.string.error_download_file) { scope, apiContext ->
            fileStorageViewModel.download(file, scope, apiContext) { resolver.openOutputStream(uri)!! }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFilesBinding.inflate(inflater, container, false)
        registerForContextMenu(binding.fileList)
        binding.fileStorageSwipeRefresh.setOnRefreshListener { load() }
        if (args.pasteMode) {
            binding.fabUploadFile.setImageResource(R.drawable.ic_row_save)
            binding.fabUploadFile.contentDescription = getString(R.string.file_paste_here)
        }
        binding.fabUploadFile.setOnClickListener { onFab() }
        // files is shared by all folders, so the key filters out responses for another operator or
        // folder, such as a slower load from a folder the user has already left.
        fileStorageViewModel.files.observe(viewLifecycleOwner) { (key, response) ->
            val scope = userViewModel.findScope(args.operatorId)
            // Nothing is shown, and the spinner keeps running, while the scope can't be found.
            if (key != FileStorageViewModel.key(args.operatorId, args.folderId) || scope == null) return@observe
            binding.fileStorageSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    // highlightFileId marks the file that was just pasted or uploaded when
                    // arriving from a paste.
                    binding.fileList.adapter = FileAdapter(response.value, scope, args.highlightFileId, ::open)
                    binding.fileEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_files, response.exception, requireContext())
            }
        }
        fileStorageViewModel.changed.observe(viewLifecycleOwner) { response ->
            val error = pendingError.takeIf { it != 0 } ?: return@observe
            pendingError = 0
            enableUI(true)
            if (response is Response.Failure) {
                Reporter.reportException(error, response.exception, requireContext())
            } else if (pasting && response is Response.Success) {
                // done: show the file in its folder, above the storages
                requireActivity().intent.removeExtra(Intent.EXTRA_STREAM)
                fileStorageViewModel.cut = null
                // Pops back to the storages screen, keeping it, so the chain of folders walked
                // while pasting leaves the back stack.
                val options = NavOptions.Builder().setPopUpTo(R.id.fileStorageGroupFragment, false).build()
                // Opens the target folder again, outside paste mode, with the result's id as the
                // file to highlight.
                findNavController().navigate(FilesFragmentDirections.actionFilesFragmentSelf(args.folderId, args.operatorId, args.title, false, null, response.value.id), options)
            }
            // Reset after every handled outcome, including a failure, so a later plain upload
            // doesn't end paste mode.
            pasting = false
        }
        // Bound to the view's lifecycle so the menu item goes away with this screen's view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_files, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.menu_new_folder) return false
                // A new folder needs only a name, so the download-notification flag passed to the
                // callback is ignored.
                ask(R.string.file_new_folder, null, false) { name, _ ->
                    act(R.string.error_add_folder) { scope, apiContext -> fileStorageViewModel.addFolder(scope, args.folderId, name, apiContext) }
                }
                return true
            }
        }, viewLifecycleOwner)
        load()
        return binding.root
    }

    override fun onUIStateChanged(enabled: Boolean) {
        binding.fabUploadFile.isEnabled = enabled
    }

    private fun load() {
        val scope = userViewModel.findScope(args.operatorId) ?: return
        val apiContext = userViewModel.apiContext ?: return
        binding.fileStorageSwipeRefresh.isRefreshing = true
        fileStorageViewModel.loadFiles(scope, args.folderId, apiContext)
    }

    /** Starts a change; its outcome comes through `changed`. */
    private fun act(error: Int, call: (IOperatingScope, IApiContext) -> Unit) {
        val scope = userViewModel.findScope(args.operatorId) ?: return
        val apiContext = userViewModel.apiContext ?: return
        if (!uiEnabled) return
        pendingError = error
        enableUI(false)
        call(scope, apiContext)
    }

    private fun onFab() {
        // Read once so the smart cast holds for the checks below.
        val cut = fileStorageViewModel.cut
        when {
            // The when has no else branch: in paste mode with a cut id that doesn't match the view
            // model's cut, or with no cut at all, the button does nothing.
            !args.pasteMode -> pick.launch("*/*")
            // No cut id means the paste is for the shared file; if the intent no longer holds one,
            // nothing happens.
            args.folderNameId == null -> sharedFile(requireActivity())?.let { askUpload(it) }
            cut != null && cut.id == args.folderNameId -> act(R.string.error_move_file) { scope, apiContext ->
                pasting = true
                fileStorageViewModel.move(cut, scope, args.folderId, apiContext)
            }
        }
    }

    private fun open(file: IRemoteFile) = findNavController().navigate(
        if (file.isFolder) {
            // Subfolders keep the paste mode and the cut id so the user can walk down to the
            // target folder.
            FilesFragmentDirections.actionFilesFragmentSelf(file.id, args.operatorId, file.name, args.pasteMode, args.folderNameId)
        } else {
            // The current folder goes along as the parent, which the file screens later pass to
            // the edit call.
            FilesFragmentDirections.actionFilesFragmentToReadFileFragment(args.operatorId, file.id, args.folderId)
        }
    )

    private fun askUpload(uri: Uri) {
        val resolver = requireContext().contentResolver
        // Takes the provider's display name; when the query gives no row, the last path segment is
        // used, and if that is null too the name field stays empty.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
        ask(R.string.upload_file, name ?: uri.lastPathSegment, true) { fileName, notify ->
            act(R.string.error_upload_file) { scope, apiContext ->
                pasting = args.pasteMode
                // The whole content is read into memory, and only when the view model calls the
                // lambda; the !! throws if the provider gives no stream.
                val read = { resolver.openInputStream(uri)!!.use { it.readBytes() } }
                fileStorageViewModel.upload(scope, args.folderId, fileName, read, notify, apiContext)
            }
        }
    }

    /** Asks for a name (and, for an upload, whether to be told of downloads). */
    private fun ask(title: Int, name: String?, upload: Boolean, then: (String, Boolean) -> Unit) {
        val dialog = DialogUploadFileBinding.inflate(layoutInflater)
        dialog.fileName.setText(name)
        // The checkbox is hidden for folders but still read in the OK handler, where the folder
        // caller ignores it.
        if (!upload) dialog.fileDownloadNotificationMe.visibility = View.GONE
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(dialog.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                withName(requireContext(), dialog.fileName.text) { then(it, dialog.fileDownloadNotificationMe.isChecked) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_file, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Only the custom recycler view's menu info carries a position; any other menu info is
        // passed to the superclass.
        val position = (item.menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return super.onContextItemSelected(item)
        // Without a FileAdapter, that is before the first successful load, the item is swallowed.
        val file = (binding.fileList.adapter as? FileAdapter)?.files?.get(position) ?: return false
        val directions = FilesFragmentDirections
        when (item.itemId) {
            R.id.context_edit_file -> findNavController().navigate(directions.actionFilesFragmentToEditFileFragment(getString(R.string.edit_file), args.operatorId, file.id, args.folderId))
            R.id.context_cut_file -> {
                // to the storage's top folder, to be pasted where the user goes from there
                fileStorageViewModel.cut = file
                // Falls back to the current folder's title when the scope can't be found.
                val title = userViewModel.findScope(args.operatorId)?.name ?: args.title
                // Navigates forward without popping, so Back returns to the folder the file was
                // cut from.
                findNavController().navigate(directions.actionFilesFragmentSelf(TOP, args.operatorId, title, true, file.id))
            }
            R.id.context_download_file -> {
                // Remembered for the save callback, which gets the chosen document's address and
                // nothing else.
                downloading = file
                save.launch(file.name)
            }
            R.id.context_delete_file -> act(R.string.error_delete_file) { scope, apiContext -> fileStorageViewModel.delete(file, scope, args.folderId, apiContext) }
            else -> return super.onContextItemSelected(item)
        }
        return true
    }

    companion object {
        /** The id of a storage's top folder. */
        const val TOP = ""

        /** The file shared to the app (ACTION_SEND of a non-text stream) that waits for its folder. */
        fun sharedFile(activity: Activity): Uri? = activity.intent
            ?.takeIf { it.action == Intent.ACTION_SEND && it.type?.startsWith("text/") == false }
            ?.getParcelableExtra(Intent.EXTRA_STREAM)

        /** Calls [then] with the trimmed name, or tells that a name is needed. */
        fun withName(context: Context, text: CharSequence, then: (String) -> Unit) {
            // Trimming makes a whitespace-only name count as empty.
            val name = text.toString().trim()
            if (name.isEmpty()) Toast.makeText(context, R.string.file_needs_name, Toast.LENGTH_LONG).show() else then(name)
        }
    }
}
