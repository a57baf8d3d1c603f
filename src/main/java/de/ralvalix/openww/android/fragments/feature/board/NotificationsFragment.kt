/*
 * Lists the board notifications of all the user's groups. They are loaded through the
 * activity-shared board view model when the view is created and again on each swipe. Each result
 * replaces the adapter. A tapped row opens the reading screen, the add button opens the edit
 * screen without ids, and a long press offers edit or delete through the context menu. Deletes are
 * flagged so the base class reports only failures of this screen's own deletes.
 */
package de.ralvalix.openww.android.fragments.feature.board

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.NotificationAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.components.ContextMenuRecyclerView
import de.ralvalix.openww.android.databinding.FragmentNotificationsBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.BoardViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * The board notifications of all the user's groups.
 */
class NotificationsFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val boardViewModel: BoardViewModel by activityViewModels()
    private lateinit var binding: FragmentNotificationsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        // Lets a long press on the list open the menu built in onCreateContextMenu.
        // onContextItemSelected expects the menu info to be the list's RecyclerContextMenuInfo
        // carrying the pressed position.
        registerForContextMenu(binding.notificationList)
        binding.notificationsSwipeRefresh.setOnRefreshListener { load() }
        binding.fabAddNotification.setOnClickListener {
            // Both ids are null, which makes the edit screen start an empty form in add mode.
            findNavController().navigate(NotificationsFragmentDirections.actionNotificationsFragmentToEditNotificationFragment(null, null, getString(R.string.add_notification)))
        }
        boardViewModel.notifications.observe(viewLifecycleOwner) { response ->
            binding.notificationsSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    // Each row pairs a group with a notification, and the tap passes both ids
                    // because notifications are found by id within a group.
                    binding.notificationList.adapter = NotificationAdapter(response.value) { group, notification ->
                        findNavController().navigate(NotificationsFragmentDirections.actionNotificationsFragmentToReadNotificationFragment(notification.id, group.login))
                    }
                    binding.notificationsEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_notifications, response.exception, requireContext())
            }
        }
        onDeleted(boardViewModel.deleted, R.string.error_delete_notification)
        // Runs each time the view is created, so coming back to this screen loads the list again.
        load()
        return binding.root
    }

    private fun load() {
        // Without a login nothing loads and the spinner stays off.
        val apiContext = userViewModel.apiContext ?: return
        binding.notificationsSwipeRefresh.isRefreshing = true
        boardViewModel.loadNotifications(apiContext)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_notification, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Menu items whose info is not the list's position info are passed to the base class.
        val position = (item.menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return super.onContextItemSelected(item)
        val adapter = binding.notificationList.adapter as? NotificationAdapter ?: return false
        // The pressed row supplies both the group and the notification that edit and delete need.
        val (group, notification) = adapter.notifications[position]
        val apiContext = userViewModel.apiContext ?: return false
        return when (item.itemId) {
            R.id.context_edit_notification -> {
                findNavController().navigate(NotificationsFragmentDirections.actionNotificationsFragmentToEditNotificationFragment(notification.id, group.login, getString(R.string.edit_notification)))
                true
            }
            R.id.context_delete_notification -> {
                // Set before the call, so onDeleted reports a failure only for this delete.
                deleteStarted = true
                boardViewModel.deleteNotification(notification, group, apiContext)
                true
            }
            else -> super.onContextItemSelected(item)
        }
    }
}
