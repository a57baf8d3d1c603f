/*
 * Lets a user sign in with a login name and a token, and can store that pair as an account in the
 * system AccountManager. The login button passes both fields to the shared UserViewModel. Two
 * LiveData observers then react: one saves the account when loginToken succeeds and the checkbox
 * is ticked, and the other routes on the loginResponse success or failure. When the activity was
 * started by the account-authenticator flow, results go back through AccountAuthenticatorResponse
 * and the activity finishes; otherwise the user is sent to the overview or popped back.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.FragmentTokenLoginBinding
import de.ralvalix.openww.android.utils.Reporter
import de.ralvalix.openww.android.viewmodel.UserViewModel

class TokenLoginFragment : AbstractFragment(false) {

    private lateinit var binding: FragmentTokenLoginBinding
    private val userViewModel: UserViewModel by activityViewModels()
    private val navController by lazy {
        findNavController()
    }
    /**
     * Set on a login tap and cleared on failure. Both observers do nothing while it is false, so a
     * value the activity-scoped view model already held when this view was created causes no
     * account saving and no navigation.
     */
    private var actionPerformed = false
    private val args: TokenLoginFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTokenLoginBinding.inflate(inflater, container, false)

        // Non-null only when the hosting activity's intent carries an authenticator response;
        // onRequestContinued tells the caller the request is still being handled.
        val accountAuthenticatorResponse = requireActivity().intent?.getParcelableExtra<AccountAuthenticatorResponse>(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        accountAuthenticatorResponse?.onRequestContinued()
        // Remembering is forced when only adding an account or answering the authenticator, so the
        // checkbox is hidden and pre-checked. For example, onlyAdd=false with no response leaves
        // it visible and unchecked.
        val remember = args.onlyAdd || accountAuthenticatorResponse != null
        binding.txtEmail.setText(args.login ?: "")
        binding.chbRememberToken.visibility = if (remember) View.GONE else View.VISIBLE
        binding.chbRememberToken.isChecked = remember

        userViewModel.loginToken.observe(viewLifecycleOwner) { result ->
            if (result is Response.Success && actionPerformed) {
                if (binding.chbRememberToken.isChecked) {
                    val accountManager = AccountManager.get(requireContext())
                    // The first pair element becomes the account name and the second is stored as
                    // the account password, with no user data.
                    accountManager.addAccountExplicitly(Account(result.value.first, getString(R.string.account_type)), result.value.second, null)
                }
            }
        }

        userViewModel.loginResponse.observe(viewLifecycleOwner) { result ->
            if (actionPerformed) {
                if (result is Response.Success) {
                    // Hands the account name and type back to the authenticator caller and
                    // finishes; the early return skips enableUI because the activity is closing.
                    if (accountAuthenticatorResponse != null) {
                        val bundle = Bundle()
                        bundle.putString(AccountManager.KEY_ACCOUNT_NAME, result.value.user.login)
                        bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, getString(R.string.account_type))
                        accountAuthenticatorResponse.onResult(bundle)
                        requireActivity().finish()
                        return@observe
                    } else {
                        if (args.onlyAdd) {
                            // Pops up to and including loginFragment, leaving the screen that
                            // started the add flow.
                            navController.popBackStack(R.id.loginFragment, true)
                        } else {
                            val action = TokenLoginFragmentDirections.actionTokenLoginFragmentToOverviewFragment()
                            navController.navigate(action)
                        }
                    }
                } else if (result is Response.Failure) {
                    result.exception.printStackTrace()
                    // Cleared so that later emissions are ignored until the next tap.
                    actionPerformed = false
                    if (accountAuthenticatorResponse != null) {
                        val bundle = Bundle()
                        // Falls back to toString when the exception has no message.
                        bundle.putString(AccountManager.KEY_ERROR_MESSAGE, result.exception.message ?: result.exception.toString())
                        accountAuthenticatorResponse.onResult(bundle)
                        requireActivity().finish()
                        return@observe
                    } else {
                        Reporter.reportException(R.string.error_login_failed, result.exception, requireContext())
                    }
                }
                // Also reached for a Response that is neither Success nor Failure, so the inputs
                // are re-enabled in that case too.
                enableUI(true)
            }
        }

        binding.passwordLogin.setOnClickListener {
            // Carries onlyAdd and the typed login over to the password screen; an empty field
            // becomes null, so that screen receives no login.
            val action = TokenLoginFragmentDirections.actionTokenLoginFragmentToLoginFragment(args.onlyAdd, binding.txtEmail.text.toString().ifEmpty { null })
            navController.navigate(action)
        }
        binding.btnLogin.setOnClickListener {
            // Ignores taps while a request is pending, because the inputs are disabled during that
            // time.
            if (!uiEnabled) return@setOnClickListener
            actionPerformed = true
            enableUI(false)
            userViewModel.loginToken(binding.txtEmail.text.toString(), binding.txtToken.text.toString())
        }

        return binding.root
    }

    /**
     * Switches all four inputs together, so neither the fields nor the checkbox can change while a
     * login is in flight.
     */
    override fun onUIStateChanged(enabled: Boolean) {
        binding.btnLogin.isEnabled = enabled
        binding.chbRememberToken.isEnabled = enabled
        binding.txtEmail.isEnabled = enabled
        binding.txtToken.isEnabled = enabled
    }

}
