/*
 * Shows the email and password login form and sends the result to one of three places: back to an
 * account-manager request, back down the navigation stack, or on to the overview screen. A login
 * click sets actionPerformed, disables the form and asks the shared UserViewModel to log in, with
 * a token if the stay-logged-in box is checked and without one otherwise. Two LiveData observers
 * then react. loginToken stores a successful token login as an account, and loginResponse picks
 * the next screen or reports the failure and re-enables the form. The actionPerformed flag stops
 * both observers from acting on results the activity-scoped view model already held before this
 * form sent anything.
 */
package de.ralvalix.openww.android.fragments

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentLoginBinding
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.UserViewModel
import de.ralvalix.openww.api.model.IApiContext

class LoginFragment : AbstractFragment(false) {

    /**
     * Scoped to the activity, so results of earlier logins can be held here and are handed to new
     * observers as soon as they start observing.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private lateinit var binding: FragmentLoginBinding
    private val navController by lazy { findNavController() }
    private val args: LoginFragmentArgs by navArgs()
    /**
     * Only a login click sets this to true, and only a failed login resets it to false.
     */
    private var actionPerformed = false

    override fun onUIStateChanged(enabled: Boolean) {
        binding.btnLogin.isEnabled = enabled
        binding.chbStayLoggedIn.isEnabled = enabled
        binding.txtEmail.isEnabled = enabled
        binding.txtPassword.isEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // The activity's intent carries an AccountAuthenticatorResponse when the account manager
        // opened it; onRequestContinued tells the caller the request is still being handled.
        val accountManagerResponse = requireActivity().intent?.getParcelableExtra<AccountAuthenticatorResponse>(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        accountManagerResponse?.onRequestContinued()
        val isAccountManagerLogin = args.onlyAdd || accountManagerResponse != null

        binding.txtEmail.setText(args.login ?: "")
        // accounts added through the account manager are always stored, so the choice is hidden
        binding.chbStayLoggedIn.visibility = if (isAccountManagerLogin) View.GONE else View.VISIBLE
        // Checking the box makes a click call loginPasswordCreateToken, whose token result is then
        // stored as an account.
        binding.chbStayLoggedIn.isChecked = isAccountManagerLogin

        userViewModel.loginToken.observe(viewLifecycleOwner) { response ->
            if (response is Response.Success && actionPerformed) {
                val accountManager = AccountManager.get(requireContext())
                // Uses the first element of the pair as the account name and the second as the
                // account password, under this app's account type.
                accountManager.addAccountExplicitly(Account(response.value.first, getString(R.string.account_type)), response.value.second, null)
            }
        }
        userViewModel.loginResponse.observe(viewLifecycleOwner) { response ->
            if (actionPerformed) {
                if (response is Response.Success) {
                    // An account-manager caller gets the name and type back, and the activity
                    // closes; the return skips enableUI because the screen is going away.
                    if (accountManagerResponse != null) {
                        val data = Bundle()
                        data.putString(AccountManager.KEY_ACCOUNT_NAME, response.value.user.login)
                        data.putString(AccountManager.KEY_ACCOUNT_TYPE, getString(R.string.account_type))
                        accountManagerResponse.onResult(data)
                        requireActivity().finish()
                        return@observe
                    } else if (args.onlyAdd) {
                        navController.popBackStack()
                    } else {
                        val direction = LoginFragmentDirections.actionLoginFragmentToOverviewFragment()
                        navController.navigate(direction)
                    }
                } else if (response is Response.Failure) {
                    response.exception.printStackTrace()
                    // Cleared so that a later redelivery of this failure does nothing until the
                    // next click.
                    actionPerformed = false
                    if (accountManagerResponse != null) {
                        val data = Bundle()
                        // Falls back to toString when the exception has no message, so the bundle
                        // never holds a null error.
                        data.putString(AccountManager.KEY_ERROR_MESSAGE, response.exception.message ?: response.exception.toString())
                        accountManagerResponse.onResult(data)
                        requireActivity().finish()
                        return@observe
                    } else {
                        Reporter.reportException(R.string.error_login_failed, response.exception, requireContext())
                    }
                }
                // Re-enables the form after an in-app navigation or a reported failure.
                enableUI(true)
            }
        }

        binding.tokenLogin.setOnClickListener {
            // An empty email field is passed as null, so the token login screen gets no login to
            // prefill.
            val direction = LoginFragmentDirections.actionLoginFragmentToTokenLoginFragment(binding.txtEmail.text.toString().ifEmpty { null }, args.onlyAdd)
            navController.navigate(direction)
        }

        binding.btnLogin.setOnClickListener {
            // Ignores clicks while a request is still running, because the form stays disabled
            // until a response arrives.
            if (uiEnabled) {
                actionPerformed = true
                enableUI(false)
                val email = binding.txtEmail.text.toString()
                val password = binding.txtPassword.text.toString()

                if (binding.chbStayLoggedIn.isChecked) {
                    userViewModel.loginPasswordCreateToken(email, password)
                } else {
                    userViewModel.loginPassword(email, password)
                }
            }
        }

        return binding.root
    }
}
