/*
 * A form for a board notification. With no notification id it adds one to the group picked in the
 * spinner. With an id and a group id it fills the fields from the board view model's cached
 * notification and locks the group. The toolbar's save item calls save, which checks the input,
 * marks the save as started and disables the controls. The base class's onSaved observer then pops
 * back on success or reports the failure. The accent spinner's position is the colour number sent
 * with the notification.
 */
package de.ralvalix.openww.android.fragments.feature.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.FragmentEditNotificationBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.UIUtil
import de.ralvalix.openww.android.viewmodel.BoardViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * Adds a board notification (no notificationId) to a group picked here, or edits one in its group.
 */
class EditNotificationFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val boardViewModel: BoardViewModel by activityViewModels()
    private val args: EditNotificationFragmentArgs by navArgs()
    private lateinit var binding: FragmentEditNotificationBinding

    /**
     * The logged-in user's groups, or empty when no one is logged in. The group spinner's
     * positions index into this list, and the getter reads it again on every use.
     */
    private val groups get() = userViewModel.apiContext?.groups ?: emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditNotificationBinding.inflate(inflater, container, false)
        // Each accent name's position picks the drawable at the same index of UIUtil.ACCENTS in
        // swatch, so ACCENTS needs at least as many entries as this array.
        val names = resources.getStringArray(R.array.board_accents).toList()
        binding.notificationAccent.adapter = object : ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = swatch(super.getView(position, convertView, parent), position)
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = swatch(super.getDropDownView(position, convertView, parent), position)
        }
        binding.notificationGroup.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, groups.map { it.name })
        // A group id not found gives -1 from indexOfFirst, which is coerced to the first group.
        args.groupId?.let { id -> binding.notificationGroup.setSelection(groups.indexOfFirst { it.login == id }.coerceAtLeast(0)) }
        // The fields are filled only when both ids are given and the notification is in the cache.
        // An unknown id leaves an empty form, but save still treats the screen as an edit.
        args.notificationId?.let { id -> args.groupId?.let { boardViewModel.findNotification(id, it) } }?.let {
            binding.notificationTitle.setText(it.title)
            binding.notificationText.setText(it.text)
            // floorMod keeps any stored colour inside the spinner. With eight accents, for
            // example, colour 10 selects 2 and colour -1 selects 7.
            binding.notificationAccent.setSelection(Math.floorMod(it.color, UIUtil.ACCENTS.size))
            // The group stays fixed on edit because save looks up the notification again by the
            // selected group's login.
            binding.notificationGroup.isEnabled = false
        }
        onSaved(boardViewModel.saved, R.string.error_save_notification)
        addSaveMenu(::save)
        return binding.root
    }

    /**
     * Puts the accent drawable at the start of the row's text, with a gap equal to the row's start
     * padding. It relies on the simple spinner row being a TextView.
     */
    private fun swatch(view: View, position: Int) = view.also {
        (it as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(UIUtil.ACCENTS[position], 0, 0, 0)
        it.compoundDrawablePadding = it.paddingStart
    }

    /**
     * Only the text fields follow the enabled state; both spinners stay active while a save runs.
     */
    override fun onUIStateChanged(enabled: Boolean) {
        binding.notificationTitle.isEnabled = enabled
        binding.notificationText.isEnabled = enabled
    }

    private fun save() {
        // Ignores further taps while a save is still running.
        if (!uiEnabled) return
        val title = binding.notificationTitle.text.toString().trim()
        if (title.isEmpty()) {
            Toast.makeText(requireContext(), R.string.notification_needs_title, Toast.LENGTH_LONG).show()
            return
        }
        val apiContext = userViewModel.apiContext ?: return
        // With nothing selected the position is -1, so getOrNull gives null and the save is
        // dropped without a message.
        val group = groups.getOrNull(binding.notificationGroup.selectedItemPosition) ?: return
        val text = binding.notificationText.text.toString()
        val color = binding.notificationAccent.selectedItemPosition
        // On edit, the notification must still be in the cache under the chosen group, or save
        // stops silently. existing is null only when adding.
        val existing = args.notificationId?.let { boardViewModel.findNotification(it, group.login) ?: return }
        // Set before the request, so onSaved answers the result of this save and ignores results
        // it did not start.
        saveStarted = true
        enableUI(false)
        if (existing == null) {
            boardViewModel.addNotification(group, title, text, color, apiContext)
        } else {
            boardViewModel.editNotification(existing, group, title, text, color, apiContext)
        }
    }
}
