/*
 * Builds its form in code: a name line, an object line and one check box for each
 * NotificationFacility, all appended in order to the layout's first child. The setting comes from
 * UserViewModel by the type and object in the navigation arguments. When it is not found, every
 * box starts unchecked and saving does nothing. Saving sends the facilities of the checked boxes,
 * read back from each box's tag, and the answer arrives through savedNotificationSetting.
 */
package de.ralvalix.openww.android.fragments.feature.systemnotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import de.ralvalix.openww.android.BindingAdapters
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.FragmentEditSystemNotificationSettingBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.UIUtil
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.feature.systemnotification.NotificationFacility

/**
 * Which facilities of one notification setting are enabled: a check box each (tagged with its
 * facility), saved from the toolbar.
 */
class EditSystemNotificationSettingFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val args: EditSystemNotificationSettingFragmentArgs by navArgs()
    private lateinit var boxes: List<CheckBox>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEditSystemNotificationSettingBinding.inflate(inflater, container, false)
        // The cast expects the root's first child to be a LinearLayout, which receives every view
        // added below.
        val content = binding.root.getChildAt(0) as LinearLayout
        val setting = userViewModel.findNotificationSetting(args.settingType, args.settingObj)
        content.addView(TextView(requireContext()).also { BindingAdapters.simplifyNotificationSettingName(it, setting) })
        content.addView(TextView(requireContext()).also { BindingAdapters.translateNotificationSettingObj(it, setting) })
        boxes = NotificationFacility.values().map { facility ->
            CheckBox(requireContext()).apply {
                // The tag is how save maps a box back to its facility, so no separate list of
                // facilities has to be kept in step with the boxes.
                tag = facility
                setText(UIUtil.getFacilityName(facility))
                // Checked only when the setting lists the facility as enabled; a null setting,
                // facilities value or enabled list gives an unchecked box.
                isChecked = setting?.facilities?.enabled?.contains(facility) == true
                content.addView(this)
            }
        }
        onSaved(userViewModel.savedNotificationSetting, R.string.error_save_notification_setting)
        addSaveMenu {
            if (uiEnabled && setting != null) {
                saveStarted = true
                enableUI(false)
                // Sends only the checked facilities. For example, with boxes for A, B and C where
                // only B and C are checked, the list is [B, C].
                userViewModel.saveNotificationSetting(setting, boxes.filter { it.isChecked }.map { it.tag as NotificationFacility })
            }
        }
        return binding.root
    }

    /**
     * boxes is lateinit, so this must not run before onCreateView has assigned it.
     */
    override fun onUIStateChanged(enabled: Boolean) = boxes.forEach { it.isEnabled = enabled }
}
