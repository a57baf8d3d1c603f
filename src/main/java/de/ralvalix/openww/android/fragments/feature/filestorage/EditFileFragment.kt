/*
 * Edits a cached file's metadata by reusing ReadFileFragment.show: the edit layout is bound as a
 * FragmentReadFileBinding to fill in the current values. Saving reads the fields, checks the name
 * through FilesFragment.withName, sets actionPerformed, disables the UI and calls
 * fileStorageViewModel.edit. The changed observer acts only after such a save: it re-enables the
 * UI, then goes back on success or reports the failure.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentEditFileBinding
import de.ralvalix.openww.android.databinding.FragmentReadFileBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.FileStorageViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * Edits a file's name, description, permissions for the scope's other members and whether the
 * user is told of its downloads; the FAB saves.
 */
class EditFileFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val fileStorageViewModel: FileStorageViewModel by activityViewModels()
    private val args: EditFileFragmentArgs by navArgs()
    private lateinit var binding: FragmentEditFileBinding
    /**
     * Makes changed emissions that this screen did not start get ignored, such as the latest value
     * LiveData hands to a new observer.
     */
    private var actionPerformed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditFileBinding.inflate(inflater, container, false)
        // If the file is not cached, the fields keep their inflated defaults.
        fileStorageViewModel.findFile(args.fileId)?.let { ReadFileFragment.show(FragmentReadFileBinding.bind(binding.root), it) }
        binding.fabEditFile.setOnClickListener { save() }
        fileStorageViewModel.changed.observe(viewLifecycleOwner) { response ->
            if (!actionPerformed) return@observe
            actionPerformed = false
            enableUI(true)
            when (response) {
                is Response.Success -> findNavController().popBackStack()
                is Response.Failure -> Reporter.reportException(R.string.error_save_file, response.exception, requireContext())
            }
        }
        return binding.root
    }

    override fun onUIStateChanged(enabled: Boolean) {
        binding.fabEditFile.isEnabled = enabled
    }

    private fun save() {
        val file = fileStorageViewModel.findFile(args.fileId) ?: return
        val scope = userViewModel.findScope(args.scope) ?: return
        val apiContext = userViewModel.apiContext ?: return
        // The uiEnabled guard comes after the lookups; any failed lookup returns silently with the
        // UI still enabled.
        if (!uiEnabled) return
        // An empty or whitespace-only name only shows a toast, and no change is started.
        FilesFragment.withName(requireContext(), binding.fileName.text) { name ->
            actionPerformed = true
            enableUI(false)
            fileStorageViewModel.edit(
                file, name, binding.fileDescription.text.toString().trim(), binding.filePermissionReadable.isChecked,
                binding.filePermissionWritable.isChecked, binding.fileSelfDownloadNotification.isChecked, scope, args.parentId, apiContext
            )
        }
    }
}
