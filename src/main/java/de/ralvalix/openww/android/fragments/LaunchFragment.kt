package de.ralvalix.openww.android.fragments

import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.BuildConfig
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.databinding.FragmentLaunchBinding
import de.ralvalix.openww.android.fragments.feature.mail.WriteMailFragment
import de.ralvalix.openww.android.fragments.feature.filestorage.FilesFragment
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * The launch screen. It shows the app's name and version, then leads on: first to the beta
 * disclaimer and the privacy dialog until each has been accepted once, then to the login screen
 * when the account manager asked to add an account, to the account picker when accounts are
 * stored, else to the login screen. Opened to write an e-mail when logged in, it leads to the
 * write screen.
 */
class LaunchFragment : Fragment() {

    private val userViewModel: UserViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLaunchBinding.inflate(inflater, container, false)
        binding.version.text = getString(R.string.version, BuildConfig.VERSION_NAME)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post {
            if (!isAdded) return@post
            val direction = nextDirection()
            // a plain login replaces the launch screen, so back leaves the app; a login that only
            // adds an account comes back here
            val replace = direction.actionId == R.id.action_launchFragment_to_loginFragment && !direction.arguments.getBoolean("only_add")
            findNavController().navigate(direction, if (replace) NavOptions.Builder().setPopUpTo(R.id.launchFragment, true).build() else null)
        }
    }

    private fun nextDirection() = with(LaunchFragmentDirections) {
        val preferences = requireContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val accounts = AccountManager.get(requireContext()).getAccountsByType(getString(R.string.account_type))
        when {
            !preferences.getBoolean(KEY_BETA_ACCEPTED, false) -> actionLaunchFragmentToBetaDisclaimerFragment()
            !preferences.getBoolean(KEY_PRIVACY_ACCEPTED, false) -> actionLaunchFragmentToPrivacyDialogFragment()
            // started by the account manager to add an account
            requireActivity().intent.hasExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE) -> actionLaunchFragmentToLoginFragment()
            WriteMailFragment.isMailIntent(requireActivity().intent) && userViewModel.apiContext != null -> actionLaunchFragmentToWriteMailFragment()
            // a file shared to the app: the storages to choose its folder, once logged in (the login comes back here)
            FilesFragment.sharedFile(requireActivity()) != null -> if (userViewModel.apiContext != null) {
                actionLaunchFragmentToFileStorageGroupFragment()
            } else {
                actionLaunchFragmentToLoginFragment(onlyAdd = true, login = accounts.firstOrNull()?.name)
            }
            accounts.isNotEmpty() -> actionLaunchFragmentToChooseAccountDialogFragment()
            else -> actionLaunchFragmentToLoginFragment()
        }
    }

    companion object {
        const val PREFERENCES = "launch"
        const val KEY_BETA_ACCEPTED = "beta_accepted"
        const val KEY_PRIVACY_ACCEPTED = "privacy_accepted"
    }
}
