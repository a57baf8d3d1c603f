/*
 * Lists system notifications from UserViewModel.systemNotifications, reloaded on swipe and on each
 * view creation. A tap opens SystemNotificationFragment with the notification's id under
 * "notificationId", the key that screen reads. A long press offers only deletion: the notification
 * at the row position goes to deleteSystemNotification after deleteStarted is set, and onDeleted
 * handles the answer from deletedSystemNotification.
 */
package de.ralvalix.openww.android.fragments.feature.systemnotification

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.SystemNotificationAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.components.ContextMenuRecyclerView
import de.ralvalix.openww.android.databinding.FragmentSystemNotificationsBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * The user's system notifications, newest first.
 */
class SystemNotificationsFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private lateinit var binding: FragmentSystemNotificationsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSystemNotificationsBinding.inflate(inflater, container, false)
        // Enables the long-press menu; its menu info carries the row position that
        // onContextItemSelected uses.
        registerForContextMenu(binding.systemNotificationList)
        binding.systemNotificationsSwipeRefresh.setOnRefreshListener { load() }
        userViewModel.systemNotifications.observe(viewLifecycleOwner) { response ->
            binding.systemNotificationsSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    // Rebuilt on each answer; onContextItemSelected reads the notifications of
                    // whichever adapter is showing at that moment.
                    binding.systemNotificationList.adapter = SystemNotificationAdapter(response.value) {
                        findNavController().navigate(R.id.systemNotificationFragment, Bundle().apply { putString("notificationId", it.id) })
                    }
                    binding.systemNotificationsEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_system_notifications, response.exception, requireContext())
            }
        }
        onDeleted(userViewModel.deletedSystemNotification, R.string.error_delete_system_notification)
        load()
        return binding.root
    }

    private fun load() {
        binding.systemNotificationsSwipeRefresh.isRefreshing = true
        userViewModel.loadSystemNotifications()
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_system_notification, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Every other item goes to the superclass before any lookup is done.
        if (item.itemId != R.id.context_delete_system_notification) return super.onContextItemSelected(item)
        // Returns false without deleting when the menu info has no position or the list has no
        // SystemNotificationAdapter.
        val position = (item.menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return false
        val notification = (binding.systemNotificationList.adapter as? SystemNotificationAdapter)?.notifications?.get(position) ?: return false
        // Set before the request is made, so the request is never in flight without the flag.
        deleteStarted = true
        userViewModel.deleteSystemNotification(notification)
        return true
    }
}
