/*
 * Shows one board notification, found in the board view model's cache by its id and group id. It
 * issues no request of its own and refills its fields each time the cached notifications change.
 * If the notification is not in the cache, the fields stay empty. The edit button shows only when
 * the logged-in user is the author, and it opens the edit screen with the same ids.
 */
package de.ralvalix.openww.android.fragments.feature.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.FragmentReadNotificationBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.TextUtils
import de.ralvalix.openww.android.utils.UIUtil
import de.ralvalix.openww.android.viewmodel.BoardViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * One board notification; its author may edit it.
 */
class ReadNotificationFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val boardViewModel: BoardViewModel by activityViewModels()
    private val args: ReadNotificationFragmentArgs by navArgs()
    private lateinit var binding: FragmentReadNotificationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReadNotificationBinding.inflate(inflater, container, false)
        // The result itself is not used. Each change of the cached list is a signal to look the
        // notification up again.
        boardViewModel.notifications.observe(viewLifecycleOwner) {
            val notification = boardViewModel.findNotification(args.notificationId, args.groupId) ?: return@observe
            binding.notificationTitle.text = notification.title
            binding.notificationText.text = notification.text
            binding.notificationAuthor.text = notification.created.member.name
            // Shows the date of the last change, not the creation date.
            binding.notificationDate.text = TextUtils.parseShortDate(notification.modified.date)
            // Falls back to the raw group id when no scope with that id is known.
            binding.notificationGroup.text = userViewModel.findScope(args.groupId)?.name ?: args.groupId
            binding.notificationHeader.setBackgroundResource(UIUtil.getBoardNotificationAccent(notification))
            // Without a logged-in user the right side is null, so the button stays hidden for any
            // non-null author login.
            binding.fabEditNotification.visibility =
                if (notification.created.member.login == userViewModel.apiContext?.user?.login) View.VISIBLE else View.GONE
        }
        binding.fabEditNotification.setOnClickListener {
            findNavController().navigate(ReadNotificationFragmentDirections.actionReadNotificationFragmentToEditNotificationFragment(args.notificationId, args.groupId, getString(R.string.edit_notification)))
        }
        return binding.root
    }
}
