package de.ralvalix.openww.android.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.viewmodel.UserViewModel

/**
 * Base of the app's screens. [requiresLogin] screens lead back to the launch screen when no one is
 * logged in (as after the app was restarted). While a request runs, a screen disables its controls
 * with [enableUI], which also shows the activity's progress indicator.
 */
abstract class AbstractFragment(private val requiresLogin: Boolean) : Fragment() {

    private val sessionViewModel: UserViewModel by activityViewModels()

    var uiEnabled = true
        private set

    fun enableUI(enabled: Boolean) {
        uiEnabled = enabled
        activity?.findViewById<View>(R.id.progress_indicator)?.visibility = if (enabled) View.GONE else View.VISIBLE
        onUIStateChanged(enabled)
    }

    open fun onUIStateChanged(enabled: Boolean) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requiresLogin && sessionViewModel.apiContext == null) {
            val options = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
            findNavController().navigate(R.id.launchFragment, null, options)
        }
    }
}
