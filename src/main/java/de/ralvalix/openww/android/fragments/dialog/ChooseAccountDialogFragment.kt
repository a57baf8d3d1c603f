package de.ralvalix.openww.android.fragments.dialog

import android.accounts.Account
import android.accounts.AccountManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.adapter.AccountAdapter
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.fragments.feature.mail.WriteMailFragment
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.UserViewModel

class ChooseAccountDialogFragment : DialogFragment() {

    private val userViewModel: UserViewModel by activityViewModels()
    // only react to login responses caused by a selection in this dialog
    private var actionPerformed: Boolean = false
    // a failed answer came within the row's click, before the dialog's own dismissal
    private var failedBeforeDismissal: Boolean = false
    private val navController by lazy { findNavController() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // observed with the fragment as owner, so it stops when the dialog is destroyed
        userViewModel.loginResponse.observe(this) {
            if (actionPerformed) {
                when (it) {
                    is Response.Success -> {
                        // opened to write an e-mail: the write screen instead of the overview
                        val action = if (WriteMailFragment.isMailIntent(requireActivity().intent)) {
                            ChooseAccountDialogFragmentDirections.actionChooseAccountDialogFragmentToWriteMailFragment()
                        } else {
                            ChooseAccountDialogFragmentDirections.actionChooseAccountDialogFragmentToOverviewFragment()
                        }
                        navController.navigate(action)
                    }
                    is Response.Failure -> {
                        Reporter.reportException(R.string.error_login_failed, it.exception, requireContext())
                        // reset so later responses are ignored until the user picks an account
                        // again
                        actionPerformed = false
                        failedBeforeDismissal = dialog?.isShowing == true
                        dialog?.show()
                    }
                }
            }
        }
        val manager = AccountManager.get(requireContext())
        // an empty result gives a dialog with no rows to pick
        val accounts: Array<Account> = manager.getAccountsByType(getString(R.string.account_type))
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.choose_account)
            .setIcon(R.drawable.ic_account_circle_24)
            .setAdapter(AccountAdapter(requireContext(), accounts.toList(), userViewModel)) { _, which ->
                actionPerformed = true
                // the adapter wraps the same array, so the clicked row index selects this account
                val account = accounts[which]
                userViewModel.loginAccount(account, manager.getPassword(account))
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // a click on an account closes the dialog; the fragment stays until its login is answered,
        // and a failed answer that came before this posted callback shows the dialog again
        if (failedBeforeDismissal) this.dialog?.show()
        failedBeforeDismissal = false
        if (!actionPerformed && this.dialog?.isShowing != true) super.onDismiss(dialog)
    }

}
