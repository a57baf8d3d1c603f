/*
 * Shows one system notification: it asks UserViewModel for it by id with readSystemNotification
 * and fills the views when the systemNotification LiveData answers. That LiveData is shared at
 * activity scope and hands its current value to a new observer at once. So the value present
 * before observing is captured and skipped by identity, and a notification opened earlier is never
 * shown in place of this one.
 */
package de.ralvalix.openww.android.fragments.feature.systemnotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentSystemNotificationBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.utils.TextUtils
import de.ralvalix.openww.android.utils.UIUtil
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * One system notification (the argument "notificationId"); reading it marks it read.
 */
class SystemNotificationFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private lateinit var binding: FragmentSystemNotificationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSystemNotificationBinding.inflate(inflater, container, false)
        // The !! throws when the fragment is opened without a "notificationId".
        val id = requireArguments().getString("notificationId")!!
        // the answer of an earlier read is replayed first: skip it
        val earlier = userViewModel.systemNotification.value
        // Uses === on purpose: a new answer is shown even when its content equals the earlier
        // one's.
        userViewModel.systemNotification.observe(viewLifecycleOwner) { response ->
            if (response === earlier) return@observe
            when (response) {
                is Response.Success -> {
                    val notification = response.value
                    binding.systemNotificationTitle.setText(UIUtil.getTranslatedSystemNotificationTitle(notification))
                    binding.systemNotificationAuthor.text = notification.member.name
                    binding.systemNotificationGroup.text = notification.group.name
                    binding.systemNotificationDate.text = TextUtils.parseShortDate(notification.date)
                    binding.systemNotificationMessage.text = notification.message
                }
                is Response.Failure -> Reporter.reportException(R.string.error_system_notification, response.exception, requireContext())
            }
        }
        // Requested only after earlier has been captured, so the new answer cannot be taken for
        // the old value.
        userViewModel.readSystemNotification(id)
        return binding.root
    }
}
