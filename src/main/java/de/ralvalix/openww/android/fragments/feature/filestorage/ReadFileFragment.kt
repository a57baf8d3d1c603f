/*
 * Shows a cached file's details read-only and fills them in again on every emission of
 * fileStorageViewModel.files, as long as the file id is still found. The edit button builds
 * EditFileFragmentArgs from its own arguments and navigates to the edit screen. The companion's
 * show() fills the views and is also used by EditFileFragment on its own layout.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.BindingAdapters
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.FragmentReadFileBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.TextUtils
import de.ralvalix.openww.android.viewmodel.FileStorageViewModel
import de.ralvalix.openww.api.model.feature.filestorage.IRemoteFile

/**
 * A file's metadata, permissions and download notifications.
 */
class ReadFileFragment : AbstractFragment(true) {

    private val fileStorageViewModel: FileStorageViewModel by activityViewModels()
    private lateinit var binding: FragmentReadFileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReadFileBinding.inflate(inflater, container, false)
        val arguments = requireArguments()
        // Read straight from the arguments; the !! throws if fileId is missing.
        val fileId = arguments.getString("fileId")!!
        // These are the three fields the edit screen lets the user change; here they only show
        // values.
        listOf(binding.filePermissionReadable, binding.filePermissionWritable, binding.fileSelfDownloadNotification).forEach { it.isEnabled = false }
        // Reacts to a load of any folder; if the file is not cached, the views keep their last
        // values.
        fileStorageViewModel.files.observe(viewLifecycleOwner) { fileStorageViewModel.findFile(fileId)?.let { show(binding, it) } }
        binding.fabEditFile.setOnClickListener {
            // The title comes first, then scope, file id and the parent folder, which is the order
            // FilesFragment passes them in; the !! throws if scope or parentId is missing.
            val args = EditFileFragmentArgs(getString(R.string.edit_file), arguments.getString("scope")!!, fileId, arguments.getString("parentId")!!)
            findNavController().navigate(R.id.editFileFragment, args.toBundle())
        }
        return binding.root
    }

    companion object {
        /** Shows [file] on the read screen, or on the edit screen, whose views are a match. */
        fun show(binding: FragmentReadFileBinding, file: IRemoteFile) = with(binding) {
            val context = root.context
            fileName.text = file.name
            BindingAdapters.fileSize(fileSize, file)
            fileDescription.text = file.description
            fileCreatedDate.text = context.getString(R.string.file_created, TextUtils.parseShortDate(file.created.date))
            fileCreatedAuthor.text = context.getString(R.string.file_by, file.created.member.name)
            fileModifiedDate.text = context.getString(R.string.file_modified, TextUtils.parseShortDate(file.modified.date))
            fileModifiedAuthor.text = context.getString(R.string.file_by, file.modified.member.name)
            fileIsMine.isChecked = file.isMine
            fileIsShared.isChecked = file.isShared
            fileIsSparse.isChecked = file.isSparse
            filePermissionReadable.isChecked = file.readable
            filePermissionWritable.isChecked = file.writable
            filePermissionEffectiveRead.isChecked = file.effective.read
            filePermissionEffectiveModify.isChecked = file.effective.modify
            filePermissionEffectiveCreate.isChecked = file.effective.create
            filePermissionEffectiveDelete.isChecked = file.effective.delete
            fileSelfDownloadNotification.isChecked = file.notifyMe
            // Names are joined with the default ", " separator, so two notified members give
            // "name1, name2", and an empty list shows the file_notified_none text instead.
            fileDownloadNotificationList.text = file.notified.joinToString { it.name }.ifEmpty { context.getString(R.string.file_notified_none) }
        }
    }
}
