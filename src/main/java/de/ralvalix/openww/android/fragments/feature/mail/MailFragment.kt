/*
 * Lists the e-mails of the current mailbox folder. From here the user can switch folders, write a
 * new e-mail, open one, or flag, mark, move and delete one through its context menu. load only
 * asks MailboxViewModel for the folders; the list is drawn from its emails LiveData together with
 * its current folder. Context-menu changes go through change, which sets changePerformed so the
 * changed observer reports only failures caused here. The toolbar menu is added for the view's
 * lifetime and offers folder selection.
 */
package de.ralvalix.openww.android.fragments.feature.mail

import android.app.AlertDialog
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.MailAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.components.ContextMenuRecyclerView
import de.ralvalix.openww.android.databinding.FragmentMailBinding
import de.ralvalix.openww.android.databinding.ListItemMailFolderBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.MailboxViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder

/**
 * The e-mails of one folder of the user's mailbox (the inbox at first, another picked from the
 * toolbar).
 */
class MailFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val mailboxViewModel: MailboxViewModel by activityViewModels()
    private lateinit var binding: FragmentMailBinding
    /**
     * True from a context-menu change until the next changed result arrives. A result replayed on
     * observing, or one caused elsewhere, finds it false and is not reported.
     */
    private var changePerformed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMailBinding.inflate(inflater, container, false)
        registerForContextMenu(binding.mailList)
        binding.mailSwipeRefresh.setOnRefreshListener { load() }
        binding.fabMailAdd.setOnClickListener {
            // Clearing the shared reference makes the write screen start a new e-mail instead of
            // an answer or forward.
            mailboxViewModel.reference = null
            findNavController().navigate(MailFragmentDirections.actionMailFragmentToWriteMailFragment())
        }
        mailboxViewModel.folders.observe(viewLifecycleOwner) { response ->
            if (response is Response.Failure) {
                binding.mailSwipeRefresh.isRefreshing = false
                Reporter.reportException(R.string.error_mail, response.exception, requireContext())
            }
        }
        mailboxViewModel.emails.observe(viewLifecycleOwner) { response ->
            binding.mailSwipeRefresh.isRefreshing = false
            when (response) {
                is Response.Success -> {
                    // The folder supplies the title and the id for the read screen; without one,
                    // the list is left as it was.
                    val folder = mailboxViewModel.folder ?: return@observe
                    requireActivity().title = folder.name
                    binding.mailList.adapter = MailAdapter(response.value, folder) { email ->
                        findNavController().navigate(MailFragmentDirections.actionMailFragmentToReadMailFragment(folder.id, email.id))
                    }
                    binding.mailEmpty.visibility = if (response.value.isEmpty()) View.VISIBLE else View.GONE
                }
                is Response.Failure -> Reporter.reportException(R.string.error_mail, response.exception, requireContext())
            }
        }
        mailboxViewModel.changed.observe(viewLifecycleOwner) { response ->
            if (changePerformed && response is Response.Failure) {
                Reporter.reportException(R.string.error_change_mail, response.exception, requireContext())
            }
            changePerformed = false
        }
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_mail, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.menu_mail_folders) return false
                // All loaded folders are offered, and the choice is ignored when there is no API
                // context.
                chooseFolder(R.string.mail_folders, folders()) { folder ->
                    userViewModel.apiContext?.let { mailboxViewModel.selectFolder(folder, it) }
                }
                return true
            }
        }, viewLifecycleOwner)
        load()
        return binding.root
    }

    /**
     * The last successfully loaded folder list; it is empty before loading or after a failure.
     */
    private fun folders() = (mailboxViewModel.folders.value as? Response.Success)?.value ?: emptyList()

    private fun load() {
        val apiContext = userViewModel.apiContext ?: return
        // Switched on before the request; the folders and emails observers switch it off.
        binding.mailSwipeRefresh.isRefreshing = true
        mailboxViewModel.loadFolders(apiContext)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        requireActivity().menuInflater.inflate(R.menu.context_mail, menu)
        val position = (menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return
        // The menu titles follow the e-mail's current state. A null flagged or unread value counts
        // as false, so such an e-mail offers the flag and mark-unread titles.
        val email = (binding.mailList.adapter as? MailAdapter)?.emails?.get(position) ?: return
        menu.findItem(R.id.context_flag_mail).setTitle(if (email.flagged == true) R.string.unflag_mail else R.string.flag_mail)
        menu.findItem(R.id.context_mark_mail).setTitle(if (email.unread == true) R.string.mark_mail_read else R.string.mark_mail_unread)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val position = (item.menuInfo as? ContextMenuRecyclerView.RecyclerContextMenuInfo)?.position ?: return super.onContextItemSelected(item)
        val email = (binding.mailList.adapter as? MailAdapter)?.emails?.get(position) ?: return false
        val apiContext = userViewModel.apiContext ?: return false
        val flagged = email.flagged == true
        val unread = email.unread == true
        when (item.itemId) {
            // Each toggle flips one state and sends the other unchanged; flagging an unread e-mail
            // sends flagged=true and unread=true.
            R.id.context_flag_mail -> change { mailboxViewModel.editEmail(email, !flagged, unread, apiContext) }
            R.id.context_mark_mail -> change { mailboxViewModel.editEmail(email, flagged, !unread, apiContext) }
            // The current folder is left out of the move targets.
            R.id.context_move_mail -> chooseFolder(R.string.move_mail, folders().filter { it.id != mailboxViewModel.folder?.id }) {
                change { mailboxViewModel.moveEmail(email, it, apiContext) }
            }
            R.id.context_delete_mail -> change { mailboxViewModel.deleteEmail(email, apiContext) }
            else -> return super.onContextItemSelected(item)
        }
        return true
    }

    private fun change(action: () -> Unit) {
        // Set before the action so that a result delivered even during the call counts as this
        // screen's change.
        changePerformed = true
        action()
    }

    /**
     * Lets the user pick one of [folders] in a dialog.
     */
    private fun chooseFolder(title: Int, folders: List<IEmailFolder>, chosen: (IEmailFolder) -> Unit) {
        // The dialog's item index is used as an index into folders, because the adapter wraps that
        // same list.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setAdapter(object : ArrayAdapter<IEmailFolder>(requireContext(), 0, folders) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                    (convertView?.let { ListItemMailFolderBinding.bind(it) } ?: ListItemMailFolderBinding.inflate(layoutInflater, parent, false))
                        .apply { mailFolderName.text = getItem(position)?.name }.root
            }) { _, which -> chosen(folders[which]) }
            .show()
    }
}
