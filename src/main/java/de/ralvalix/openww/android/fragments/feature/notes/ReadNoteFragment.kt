/*
 * Shows the note whose id is in the "noteId" argument. It takes the note from NotesViewModel's
 * cache with findNote each time the notes LiveData emits, so the screen also updates when the list
 * is reloaded after an edit. The button opens EditNoteFragment with the same id.
 */
package de.ralvalix.openww.android.fragments.feature.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.FragmentReadNoteBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.TextUtils
import de.ralvalix.openww.android.utils.UIUtil
import de.ralvalix.openww.android.viewmodel.NotesViewModel

/**
 * One note, under a header in its accent.
 */
class ReadNoteFragment : AbstractFragment(true) {

    private val notesViewModel: NotesViewModel by activityViewModels()
    private lateinit var binding: FragmentReadNoteBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReadNoteBinding.inflate(inflater, container, false)
        // The !! throws when the fragment is opened without a "noteId".
        val noteId = requireArguments().getString("noteId")!!
        notesViewModel.notes.observe(viewLifecycleOwner) {
            // The emitted value itself is not used. An id missing from the cache leaves the views
            // as they were, which is empty on first display.
            val note = notesViewModel.findNote(noteId) ?: return@observe
            binding.noteHeader.setBackgroundResource(UIUtil.getNoteAccent(note))
            binding.noteTitle.text = note.title
            binding.noteDate.text = TextUtils.parseShortDate(note.modified.date)
            binding.noteText.text = note.text
        }
        binding.fabEditNote.setOnClickListener {
            findNavController().navigate(R.id.editNoteFragment, NotesFragment.noteArguments(noteId))
        }
        return binding.root
    }
}
