/*
 * Lists the file storages for the user's scopes and opens a storage's top folder in FilesFragment
 * when it is clicked. Loading runs at view creation and on swipe-to-refresh, and the storages
 * observer stops the spinner for either outcome. The click looks at the activity's intent each
 * time, so a file shared to the app makes the folder screen open in paste mode until FilesFragment
 * clears that share.
 */
package de.ralvalix.openww.android.fragments.feature.filestorage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.FileStorageAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentFileStorageBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.FileStorageViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * The storages of the user and the user's groups with their quota; a click opens one's top
 * folder, in paste mode while a file shared to the app waits for its folder.
 */
class FileStorageGroupFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val fileStorageViewModel: FileStorageViewModel by activityViewModels()
    private lateinit var binding: FragmentFileStorageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFileStorageBinding.inflate(inflater, container, false)
        binding.fileStorageSwipeRefresh.setOnRefreshListener { load() }
        fileStorageViewModel.storages.observe(viewLifecycleOwner) { response ->
            binding.fileStorageSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    binding.fileList.adapter = FileStorageAdapter(response.value) { scope ->
                        val shared = FilesFragment.sharedFile(requireActivity()) != null
                        // The null cut id tells FilesFragment that, in paste mode, its button
                        // uploads the shared file rather than moving one.
                        findNavController().navigate(FileStorageGroupFragmentDirections.actionFileStorageGroupFragmentToFilesFragment(FilesFragment.TOP, scope.login, scope.name, shared, null))
                    }
                    // The empty hint shows only for an empty successful list; a failure leaves the
                    // previous state.
                    binding.fileEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_file_storages, response.exception, requireContext())
            }
        }
        // Runs on every view creation, including when the user returns to this screen.
        load()
        return binding.root
    }

    private fun load() {
        // Without an API context nothing is requested and the spinner is not started.
        val apiContext = userViewModel.apiContext ?: return
        binding.fileStorageSwipeRefresh.isRefreshing = true
        fileStorageViewModel.loadStorages(userViewModel.scopes, apiContext)
    }
}
