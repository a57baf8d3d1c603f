package de.ralvalix.openww.android.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.utils.Reporter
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

    /**
     * Set when this screen starts a save, so only the outcome of its own save is answered.
     */
    protected var saveStarted = false

    /**
     * Shows the toolbar's save item while the screen shows.
     */
    protected fun addSaveMenu(save: () -> Unit) {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(R.menu.menu_save, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.menu_save) return false
                save()
                return true
            }
        }, viewLifecycleOwner)
    }

    /**
     * Answers a save this screen started: back to the previous screen, or the error with [error].
     */
    protected fun <T> onSaved(saved: LiveData<out Response<T>>, @StringRes error: Int) {
        saved.observe(viewLifecycleOwner) { response ->
            if (!saveStarted) return@observe
            saveStarted = false
            enableUI(true)
            when (response) {
                is Response.Success -> findNavController().popBackStack()
                is Response.Failure -> Reporter.reportException(error, response.exception, requireContext())
            }
        }
    }

    /**
     * Set when this screen starts a delete, so only the failure of its own delete is reported.
     */
    protected var deleteStarted = false

    /**
     * Reports a failed delete this screen started, with [error].
     */
    protected fun <T> onDeleted(deleted: LiveData<out Response<T>>, @StringRes error: Int) {
        deleted.observe(viewLifecycleOwner) { response ->
            if (deleteStarted && response is Response.Failure) {
                Reporter.reportException(error, response.exception, requireContext())
            }
            deleteStarted = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requiresLogin && sessionViewModel.apiContext == null) {
            val options = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
            findNavController().navigate(R.id.launchFragment, null, options)
        }
    }
}
