/*
 * Sets up the layout, toolbar, drawer and navigation graph, then reacts to two sources. Navigation
 * changes lock or unlock the drawer and show or hide the scope spinner. A successful login from
 * the UserViewModel fills the drawer header and the spinner's scope names. Picking a spinner entry
 * selects the scope at the same position in userViewModel.scopes, which is why the adapter is
 * built from that list in its order.
 */
package de.ralvalix.openww.android.activities

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import de.ralvalix.openww.android.R
import de.ralvalix.openww.android.api.Response
import de.ralvalix.openww.android.databinding.ActivityMainBinding
import de.ralvalix.openww.android.databinding.NavigationHeaderBinding
import de.ralvalix.openww.android.viewmodel.UserViewModel

class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Resolved through getDefaultViewModelProviderFactory, which Hilt_MainActivity overrides, so
     * the instance comes from Hilt and lives as long as the activity.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar must be the support action bar before setupActionBarWithNavController, which
        // drives its title and up button.
        setSupportActionBar(binding.toolbar)

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // At these destinations the toolbar shows the drawer button instead of an up arrow.
        appBarConfiguration = AppBarConfiguration(TOP_LEVEL_DESTINATIONS, binding.drawerLayout)
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navView.setupWithNavController(navController)
        // the drawer leads to the features, so it opens only once logged in
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.drawerLayout.setDrawerLockMode(
                if (destination.id in LOGGED_OUT_DESTINATIONS) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
            )
            binding.toolbarSpinner.visibility = if (destination.id in SCOPE_DESTINATIONS) View.VISIBLE else View.GONE
        }
        binding.toolbarSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull ignores a position past the end of the scopes list instead of
                // throwing.
                userViewModel.scopes.getOrNull(position)?.let { userViewModel.selectScope(it) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        val header = NavigationHeaderBinding.bind(binding.navView.getHeaderView(0))
        userViewModel.loginResponse.observe(this) { response ->
            if (response is Response.Success) {
                header.headerName.text = response.value.user.name
                header.headerLogin.text = response.value.user.login
                // Rebuilt on every successful login response, from the same list the selection
                // listener indexes.
                binding.toolbarSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, userViewModel.scopes.map { it.name })
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp opens the drawer at a top-level destination and goes back elsewhere; if it
        // does nothing, the default handling runs.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    companion object {
        /**
         * Logged-out screens keep the drawer locked closed; they are also top-level, so they show
         * no up arrow.
         */
        private val LOGGED_OUT_DESTINATIONS = setOf(R.id.launchFragment, R.id.loginFragment, R.id.tokenLoginFragment)
        /**
         * The screens the drawer leads to.
         */
        private val TOP_LEVEL_DESTINATIONS = LOGGED_OUT_DESTINATIONS + setOf(
            R.id.overviewFragment,
            R.id.mailFragment,
            R.id.contactsFragment,
            R.id.groupsFragment,
            R.id.notificationsFragment,
            R.id.forumFragment,
            R.id.notesFragment,
            R.id.tasksFragment,
            R.id.messengerFragment,
            R.id.systemNotificationsFragment,
            R.id.systemNotificationSettingsFragment,
            R.id.fileStorageGroupFragment,
        )

        /**
         * The screens that show the current scope's data; the toolbar's spinner picks the scope.
         */
        private val SCOPE_DESTINATIONS = setOf(
            R.id.contactsFragment,
            R.id.tasksFragment,
        )
    }
}
