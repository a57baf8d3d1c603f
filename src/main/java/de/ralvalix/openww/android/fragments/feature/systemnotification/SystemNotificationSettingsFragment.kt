/*
 * Lists the user's notification settings from UserViewModel.notificationSettings and reloads them
 * on swipe and on each view creation. Choosing a setting opens
 * EditSystemNotificationSettingFragment with the setting's type and object as navigation args,
 * which that screen uses to look the setting up again. Unlike the notes and messenger screens,
 * loading here needs no apiContext.
 */
package de.ralvalix.openww.android.fragments.feature.systemnotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.NotificationSettingAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentSystemNotificationSettingsBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * The user's notification settings: how each kind of notification reaches the user. A row or its
 * menu button opens the setting to edit.
 */
class SystemNotificationSettingsFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private lateinit var binding: FragmentSystemNotificationSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSystemNotificationSettingsBinding.inflate(inflater, container, false)
        binding.systemNotificationSettingsSwipeRefresh.setOnRefreshListener { load() }
        userViewModel.notificationSettings.observe(viewLifecycleOwner) { response ->
            binding.systemNotificationSettingsSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    binding.systemNotificationSettingList.adapter = NotificationSettingAdapter(response.value) {
                        // Only type and obj are passed. If no loaded setting matches them any
                        // more, the editor shows unchecked boxes and its save does nothing.
                        findNavController().navigate(R.id.editSystemNotificationSettingFragment, EditSystemNotificationSettingFragmentArgs(it.type, it.obj).toBundle())
                    }
                    // The empty-state view is shown only for a successful empty answer; a failure
                    // leaves it as it was.
                    binding.systemNotificationSettingsEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_notification_settings, response.exception, requireContext())
            }
        }
        load()
        return binding.root
    }

    private fun load() {
        // Set before the request, so the indicator stays on until the observer above receives an
        // answer.
        binding.systemNotificationSettingsSwipeRefresh.isRefreshing = true
        userViewModel.loadNotificationSettings()
    }

}
