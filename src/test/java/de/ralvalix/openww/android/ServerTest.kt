package de.ralvalix.openww.android

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.content.edit
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import androidx.test.core.app.ApplicationProvider
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.android.fragments.LaunchFragment
import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.stub.Store
import de.ralvalix.openww.stub.StubServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Runs the app against the stand-in server, started on a free port from the seed, with the launch
 * dialogs already accepted.
 */
abstract class ServerTest {

    protected lateinit var server: StubServer
    protected val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = StubServer(Store.load(File("stubs/seed.json"))).start()
        WebWeaverClient.serverUrl = server.url
        context.getSharedPreferences(LaunchFragment.PREFERENCES, Context.MODE_PRIVATE).edit(commit = true) {
            putBoolean(LaunchFragment.KEY_BETA_ACCEPTED, true)
            putBoolean(LaunchFragment.KEY_PRIVACY_ACCEPTED, true)
        }
    }

    @After
    fun stopServer() {
        // the activities' loads end with them, so none answers into the next test
        activities.forEach { it.pause().stop().destroy() }
        server.stop()
        ProxySelector.setDefault(defaultProxySelector)
    }

    private val defaultProxySelector = ProxySelector.getDefault()

    /**
     * Holds the next request that [send] makes, before it connects, until the returned latch is
     * counted down; the app's other requests must be answered before.
     */
    protected fun holdRequest(send: () -> Unit): CountDownLatch {
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                if (held.count > 0) {
                    held.countDown()
                    release.await(10, TimeUnit.SECONDS)
                }
                return listOf(Proxy.NO_PROXY)
            }

            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
        send()
        waitFor("the held request") { held.count == 0L }
        return release
    }

    private val activities = mutableListOf<ActivityController<MainActivity>>()

    protected fun launch(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activities += controller
        idle()
        return controller.get()
    }

    /**
     * Runs what the main looper has due, including the next frame (layout and drawing).
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Lets the main looper run until [condition] holds; the server answers on other threads.
     */
    protected fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    protected fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host).currentDestination?.id

    protected fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    protected fun MainActivity.check(id: Int) {
        findViewById<CheckBox>(id).isChecked = true
    }

    protected fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Opens a screen from the drawer.
     */
    protected fun openFromDrawer(activity: MainActivity, id: Int) {
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        idle()
    }

    /**
     * The view of row [position] of a RecyclerView, once laid out.
     */
    protected fun MainActivity.row(list: Int, position: Int): View {
        val recycler = findViewById<RecyclerView>(list)
        var row: View? = null
        waitFor("row $position") {
            row = recycler.findViewHolderForAdapterPosition(position)?.itemView
            row != null
        }
        return row!!
    }

    /**
     * Logs in on the login screen and waits for the overview.
     */
    protected fun loginWithPassword(activity: MainActivity, login: String, password: String, stay: Boolean = false) {
        activity.type(R.id.txtEmail, login)
        activity.type(R.id.txtPassword, password)
        if (stay) activity.check(R.id.chbStayLoggedIn)
        activity.findViewById<Button>(R.id.btnLogin).performClick()
        waitFor("the overview") { destination(activity) == R.id.overviewFragment }
    }
}
