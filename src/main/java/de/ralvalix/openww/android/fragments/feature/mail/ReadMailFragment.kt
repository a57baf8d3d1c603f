/*
 * Displays one e-mail after reading it in full through MailboxViewModel, opens or saves its
 * attachments, and starts an answer or forward. The folder and e-mail are looked up in the view
 * model's loaded data by the ids in the arguments. Each request sets its own flag (readPerformed,
 * openPerformed, savePerformed), so the matching observer acts only on answers to this screen's
 * requests and not on values the shared LiveData replays. Answering or forwarding stores an
 * EmailReference in the view model for the write screen.
 */
package de.ralvalix.openww.android.fragments.feature.mail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.BindingAdapters
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.AttachmentAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentReadMailBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.utils.TextUtils
import de.ralvalix.openww.android.viewmodel.MailboxViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.feature.mailbox.EmailReference
import de.ralvalix.openww.api.model.feature.mailbox.IAttachment
import de.ralvalix.openww.api.model.feature.mailbox.IEmail
import de.ralvalix.openww.api.model.feature.mailbox.IEmailFolder
import de.ralvalix.openww.api.model.feature.mailbox.ReferenceMode

/**
 * One e-mail, fetched whole (which marks it read), with its attachments to open or save; answered
 * or forwarded from the toolbar.
 */
class ReadMailFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val mailboxViewModel: MailboxViewModel by activityViewModels()
    private lateinit var binding: FragmentReadMailBinding
    private var readPerformed = false
    private var openPerformed = false
    private var savePerformed = false

    /**
     * Registered as a field so it exists before the fragment is created, as the activity result
     * API requires. The attachment travels with the intent and comes back with the result.
     */
    private val saveLauncher: ActivityResultLauncher<Pair<Intent, IAttachment>> =
        registerForActivityResult(SaveAttachmentContract()) { (result, attachment) ->
            val uri = result.data?.data ?: return@registerForActivityResult
            val (folder, email) = shown() ?: return@registerForActivityResult
            val apiContext = userViewModel.apiContext ?: return@registerForActivityResult
            savePerformed = true
            val resolver = requireContext().contentResolver
            // The output stream is opened only when the view model calls the lambda; the !! throws
            // if the resolver yields no stream.
            mailboxViewModel.saveAttachment(attachment, email, folder, { resolver.openOutputStream(uri)!! }, apiContext)
        }

    /**
     * The folder and e-mail named by the arguments.
     */
    private fun shown(): Pair<IEmailFolder, IEmail>? {
        val args = ReadMailFragmentArgs.fromBundle(requireArguments())
        val folder = mailboxViewModel.findFolder(args.folderId) ?: return null
        // Null when either the folder or the e-mail is not in the view model's loaded data.
        return folder to (mailboxViewModel.findEmail(args.mailId) ?: return null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReadMailBinding.inflate(inflater, container, false)
        // Without the e-mail, the empty layout is returned with no observers or menu registered.
        val (folder, email) = shown() ?: return binding.root
        binding.btnAttachments.setOnCheckedChangeListener { _, checked ->
            binding.containerAttachments.visibility = if (checked) View.VISIBLE else View.GONE
        }
        // the answer to an earlier read replays first; only this read's answer shows the e-mail
        val earlier = mailboxViewModel.read.value
        mailboxViewModel.read.observe(viewLifecycleOwner) { response ->
            if (!readPerformed || response === earlier) return@observe
            readPerformed = false
            when (response) {
                is Response.Success -> show(email, folder)
                is Response.Failure -> Reporter.reportException(R.string.error_read_mail, response.exception, requireContext())
            }
        }
        mailboxViewModel.opened.observe(viewLifecycleOwner) { response ->
            if (!openPerformed) return@observe
            openPerformed = false
            when (response) {
                is Response.Success -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.value.url)))
                is Response.Failure -> Reporter.reportException(R.string.error_attachment, response.exception, requireContext())
            }
        }
        mailboxViewModel.saved.observe(viewLifecycleOwner) { response ->
            if (!savePerformed) return@observe
            savePerformed = false
            when (response) {
                is Response.Success -> Toast.makeText(requireContext(), getString(R.string.attachment_saved, response.value.name), Toast.LENGTH_LONG).show()
                is Response.Failure -> Reporter.reportException(R.string.error_attachment, response.exception, requireContext())
            }
        }
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_read_mail, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Any other item returns false so that other menu providers may handle it.
                val mode = when (menuItem.itemId) {
                    R.id.menu_answer_mail -> ReferenceMode.ANSWERED
                    R.id.menu_forward_mail -> ReferenceMode.FORWARDED
                    else -> return false
                }
                // Stored in the activity-scoped view model, where the write screen reads it when
                // it is created.
                mailboxViewModel.reference = EmailReference(folder, email, mode)
                findNavController().navigate(ReadMailFragmentDirections.actionReadMailFragmentToWriteMailFragment())
                return true
            }
        }, viewLifecycleOwner)
        userViewModel.apiContext?.let {
            // Set before readEmail so that a result delivered during the call is still accepted.
            readPerformed = true
            mailboxViewModel.readEmail(email, folder, it)
        }
        return binding.root
    }

    private fun show(email: IEmail, folder: IEmailFolder) {
        binding.mailSubject.text = email.subject
        BindingAdapters.mailAuthor(binding.mailAuthor, email)
        binding.mailAuthorAddress.text = email.from?.joinToString()
        binding.mailDate.text = TextUtils.parseShortDate(email.date)
        // The plain body is preferred, with the text field as the fallback.
        binding.mailMessage.text = email.plainBody ?: email.text
        val attachments = email.attachments ?: emptyList()
        // The toggle button is hidden when there is nothing to list. The list container itself is
        // shown only while the toggle is checked.
        binding.btnAttachments.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
        binding.attachmentList.adapter = AttachmentAdapter(attachments, { attachment ->
            val apiContext = userViewModel.apiContext ?: return@AttachmentAdapter
            openPerformed = true
            mailboxViewModel.openAttachment(attachment, email, folder, apiContext)
        }) { attachment ->
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/octet-stream").putExtra(Intent.EXTRA_TITLE, attachment.name)
            saveLauncher.launch(intent to attachment)
        }
    }
}
