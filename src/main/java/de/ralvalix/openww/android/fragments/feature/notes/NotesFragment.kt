/*
 * Lists the notes from NotesViewModel.notes, reloaded on swipe and on each view creation. A tap
 * opens a note for reading, and the button opens an empty editor. A long press gives a context
 * menu to edit or delete the note in that row. Deletion sets deleteStarted and calls deleteNote,
 * and onDeleted handles the answer from notesViewModel.deleted. Requests need UserViewModel's
 * apiContext and are skipped without it. noteArguments builds the one-key bundle that this screen
 * and ReadNoteFragment pass to the read and edit destinations.
 */
package de.ralvalix.openww.android.fragments.feature.notes

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.NoteAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.components.ContextMenuRecyclerView
import de.ralvalix.openww.android.databinding.FragmentNotesBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.NotesViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * The logged-in user's notes.
 */
class NotesFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val notesViewModel: NotesViewModel by activityViewModels()
    private lateinit var binding: FragmentNotesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotesBinding.inflate(inflater, container, false)
        registerForContextMenu(binding.notesList)
        binding.notesSwipeRefresh.setOnRefreshListener { load() }
        // Navigates without arguments, so EditNoteFragment finds no noteId and creates a new note.
        binding.fabAddNote.setOnClickListener { findNavController().navigate(R.id.editNoteFragment) }
        notesViewModel.notes.observe(viewLifecycleOwner) { response ->
            binding.notesSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    // The adapter keeps the list it was given, and onContextItemSelected reads
                    // that list by row position.
                    binding.notesList.adapter = NoteAdapter(response.value) { note ->
                        findNavController().navigate(R.id.readNoteFragment, noteArguments(note.id))
                    }
                    binding.notesEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_notes, response.exception, requireContext())
            }
        }
        onDeleted(notesViewModel.deleted, R.string.error_delete_note)
        // Runs on every view creation, including a return from the editor, so saved changes are
        // fetched again.
        load()
        return binding.root
    }

    private fun load() {
        val apiContext = userViewModel.apiContext ?: return
        binding.notesSwipeRefresh.isRefreshing = true
        notesViewModel.loadNotes(apiContext)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_note, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Items whose menu info carries no row position are left to the superclass.
        val position = (item.menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return super.onContextItemSelected(item)
        // Returns false without acting if the list has no NoteAdapter yet or nobody is logged in.
        // The apiContext is required even for the edit entry, which does not use it.
        val note = (binding.notesList.adapter as? NoteAdapter)?.notes?.get(position) ?: return false
        val apiContext = userViewModel.apiContext ?: return false
        return when (item.itemId) {
            R.id.context_edit_note -> {
                findNavController().navigate(R.id.editNoteFragment, noteArguments(note.id))
                true
            }
            R.id.context_delete_note -> {
                // Set before the request is made, so the request is never in flight without the
                // flag.
                deleteStarted = true
                notesViewModel.deleteNote(note, apiContext)
                true
            }
            else -> super.onContextItemSelected(item)
        }
    }

    companion object {
        /**
         * The argument of the read and edit screens, under the name their destinations declare.
         */
        fun noteArguments(noteId: String) = Bundle().apply { putString("noteId", noteId) }
    }
}
