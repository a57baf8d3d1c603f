/*
 * Edits the note found by the optional "noteId" argument in NotesViewModel, or creates one when
 * the argument is missing or the id is not found. The colour spinner shows the entries of
 * UIUtil.ACCENTS and repaints the header on each pick; its position is the colour that saveNote
 * receives. Saving starts from the toolbar entry added by addSaveMenu, and the answer comes back
 * through notesViewModel.saved, which onSaved handles.
 */
package de.ralvalix.openww.android.fragments.feature.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.FragmentEditNoteBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.UIUtil
import de.ralvalix.openww.android.viewmodel.NotesViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * Adds a note (no noteId) or edits one: title, text and colour, saved from the toolbar.
 */
class EditNoteFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val notesViewModel: NotesViewModel by activityViewModels()
    private lateinit var binding: FragmentEditNoteBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditNoteBinding.inflate(inflater, container, false)
        binding.noteColor.adapter = AccentAdapter()
        binding.noteColor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Called for the initial selection too, so the header gets an accent even before the
            // user picks one.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                binding.noteHeader.setBackgroundResource(UIUtil.ACCENTS[position])

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Fields are filled only on first creation. After recreation, the restored view state is
        // kept instead of being overwritten with the stored note.
        if (savedInstanceState == null) note()?.let {
            binding.noteTitle.setText(it.title)
            binding.noteText.setText(it.text)
            // floorMod keeps any stored colour in range. If ACCENTS had 8 entries, 10 would become
            // 2 and -1 would become 7, where plain % would give -1.
            binding.noteColor.setSelection(Math.floorMod(it.color, UIUtil.ACCENTS.size))
        }
        onSaved(notesViewModel.saved, R.string.error_save_note)
        addSaveMenu(::save)
        return binding.root
    }

    /**
     * Looked up on each call, so save() passes the note as it stands in the view model at save
     * time; null means a new note is created.
     */
    private fun note() = arguments?.getString("noteId")?.let { notesViewModel.findNote(it) }

    private fun save() {
        if (!uiEnabled) return
        val title = binding.noteTitle.text.toString().trim()
        if (title.isEmpty()) {
            Toast.makeText(requireContext(), R.string.note_needs_title, Toast.LENGTH_LONG).show()
            return
        }
        val apiContext = userViewModel.apiContext ?: return
        saveStarted = true
        enableUI(false)
        // The title is saved trimmed but the text is not, and the colour is sent as the spinner
        // position.
        notesViewModel.saveNote(note(), title, binding.noteText.text.toString(), binding.noteColor.selectedItemPosition, apiContext)
    }

    /**
     * The colours a note can have, as swatches of [UIUtil.ACCENTS].
     */
    private class AccentAdapter : BaseAdapter() {
        override fun getCount() = UIUtil.ACCENTS.size

        override fun getItem(position: Int) = UIUtil.ACCENTS[position]

        override fun getItemId(position: Int) = position.toLong()

        /**
         * Reuses convertView when one is given. Each swatch is a plain View whose height is
         * SWATCH_DP scaled by density; for example, 32 × 2.0 gives 64 px.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            (convertView ?: View(parent.context)).apply {
                layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (SWATCH_DP * resources.displayMetrics.density).toInt())
                setBackgroundResource(UIUtil.ACCENTS[position])
                // Numbered from 1, so position 0 is read out as colour 1.
                contentDescription = context.getString(R.string.note_color, position + 1)
            }
    }

    private companion object {
        /**
         * Swatch height in dp, before it is scaled by screen density.
         */
        const val SWATCH_DP = 32
    }
}
