/*
 * Composes and sends an e-mail through MailboxViewModel. When the shared view model holds a
 * reference from the read screen, first creation loads the signature and fill then writes the
 * quote. Otherwise the fields are filled from the activity's mailto: or share intent. Sending
 * disables the UI until the sent observer sees the result, which closes this screen on success.
 * signaturePending and sendPerformed tie each observer to this screen's own request.
 */
package de.ralvalix.openww.android.fragments.feature.mail

import android.content.Intent
import android.net.MailTo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentWriteMailBinding
import de.ralvalix.openww.android.fragments.AbstractFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.utils.TextUtils
import de.ralvalix.openww.android.viewmodel.MailboxViewModel
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.feature.mailbox.EmailReference
import de.ralvalix.openww.api.model.feature.mailbox.IEmailSignature
import de.ralvalix.openww.api.model.feature.mailbox.ReferenceMode
import de.ralvalix.openww.api.model.feature.mailbox.SignaturePosition

/**
 * Writes and sends an e-mail: a new one (filled from a mailto: or share intent the app was opened
 * with), or an answer or forward of the view model's reference, quoting it, with the signature.
 */
class WriteMailFragment : AbstractFragment(true) {

    private val userViewModel: UserViewModel by activityViewModels()
    private val mailboxViewModel: MailboxViewModel by activityViewModels()
    private lateinit var binding: FragmentWriteMailBinding
    private var signaturePending = false
    private var sendPerformed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWriteMailBinding.inflate(inflater, container, false)
        // Read once at creation. The list screen clears it for a new e-mail, and the read screen
        // sets it for an answer or forward.
        val reference = mailboxViewModel.reference
        val apiContext = userViewModel.apiContext
        // Captured before loading so that the replayed older signature value can be told apart
        // from the answer to this request.
        val earlier = mailboxViewModel.signature.value
        // Only the first creation fills the form; after re-creation nothing is refilled. Without
        // an API context, neither the signature nor the intent is used.
        if (savedInstanceState == null && apiContext != null) {
            if (reference != null) {
                signaturePending = true
                mailboxViewModel.loadSignature(apiContext)
            } else {
                fillFromIntent()
            }
        }
        mailboxViewModel.signature.observe(viewLifecycleOwner) { response ->
            if (!signaturePending || reference == null || response === earlier) return@observe
            signaturePending = false
            if (response is Response.Failure) Reporter.reportException(R.string.error_signature, response.exception, requireContext())
            // A failed or missing signature still fills in the quote, just without a signature.
            fill(reference, (response as? Response.Success)?.value)
        }
        mailboxViewModel.sent.observe(viewLifecycleOwner) { response ->
            if (!sendPerformed) return@observe
            sendPerformed = false
            enableUI(true)
            when (response) {
                is Response.Success -> with(findNavController()) {
                    // With no earlier destination in the back stack the whole activity is
                    // finished; otherwise this screen is popped.
                    if (previousBackStackEntry == null) requireActivity().finish() else popBackStack()
                }
                is Response.Failure -> Reporter.reportException(R.string.error_send_mail, response.exception, requireContext())
            }
        }
        binding.fabSendMail.setOnClickListener { send() }
        return binding.root
    }

    override fun onUIStateChanged(enabled: Boolean) {
        binding.fabSendMail.isEnabled = enabled
    }

    private fun fillFromIntent() {
        val intent = requireActivity().intent
        if (!isMailIntent(intent)) return
        val mailTo = intent.data?.takeIf { it.scheme == MAILTO }?.let { MailTo.parse(it.toString()) }
        // A parsed mailto: address wins; without one, the EXTRA_EMAIL addresses are joined with ",
        // ".
        binding.mailToAddress.setText(mailTo?.to ?: intent.getStringArrayExtra(Intent.EXTRA_EMAIL)?.joinToString())
        binding.mailToAddressCc.setText(mailTo?.cc)
        binding.mailSubject.setText(mailTo?.subject ?: intent.getStringExtra(Intent.EXTRA_SUBJECT))
        binding.mailMessage.setText(mailTo?.body ?: intent.getStringExtra(Intent.EXTRA_TEXT))
        // used up: a later e-mail starts empty
        requireActivity().intent = Intent()
    }

    /**
     * Fills in the answer to or forward of [reference]: its quote, and the signature where
     * [signature] places it for that kind of e-mail.
     */
    private fun fill(reference: EmailReference, signature: IEmailSignature?) {
        val email = reference.email
        val answer = reference.mode == ReferenceMode.ANSWERED
        val body = email.plainBody ?: email.text ?: ""
        val header = getString(if (answer) R.string.mail_answer_header else R.string.mail_forward_header,
            TextUtils.parseShortDate(email.date), email.from?.joinToString() ?: "")
        // For an answer to a body of Hi and Bye on two lines, the quote is two empty lines, the
        // header, then "> Hi" and "> Bye". A forward keeps the body unquoted.
        val quote = "\n\n$header\n" + if (answer) body.lines().joinToString("\n") { "> $it" } else body
        // A blank signature adds nothing; otherwise the signature is preceded by an empty line and
        // the "-- " separator line.
        val sign = signature?.text?.takeIf { it.isNotBlank() }?.let { "\n\n-- \n$it" } ?: ""
        // Answers use answerPosition and forwards use forwardPosition. A null signature or any
        // other position leaves the signature out.
        val text = when (if (answer) signature?.answerPosition else signature?.forwardPosition) {
            SignaturePosition.BEGINNING -> sign + quote
            SignaturePosition.END -> quote + sign
            else -> quote
        }
        // Only an answer fills in the recipient, with the original sender.
        if (answer) binding.mailToAddress.setText(email.from?.joinToString())
        binding.mailSubject.setText(getString(if (answer) R.string.mail_answer_subject else R.string.mail_forward_subject, email.subject ?: ""))
        binding.mailMessage.setText(text)
    }

    private fun send() {
        // Blocks a second send while the first is still running.
        if (!uiEnabled) return
        val apiContext = userViewModel.apiContext ?: return
        sendPerformed = true
        enableUI(false)
        mailboxViewModel.sendEmail(
            addresses(binding.mailToAddress.text), addresses(binding.mailToAddressCc.text), addresses(binding.mailToAddressBcc.text),
            binding.mailSubject.text.toString(), binding.mailMessage.text.toString(), apiContext
        )
    }

    /**
     * Commas and semicolons both separate addresses; for example, "a@x; b@y, ," gives [a@x, b@y].
     */
    private fun addresses(text: CharSequence) = text.split(',', ';').map { it.trim() }.filter { it.isNotEmpty() }

    companion object {
        /**
         * Compared against Uri schemes both in isMailIntent and in fillFromIntent.
         */
        private const val MAILTO = "mailto"

        /**
         * Whether the app was opened to write an e-mail (a mailto: link or shared text).
         */
        fun isMailIntent(intent: Intent?) =
            (intent?.action == Intent.ACTION_SEND && intent.type?.startsWith("text/") == true) || intent?.data?.scheme == MAILTO
    }
}
