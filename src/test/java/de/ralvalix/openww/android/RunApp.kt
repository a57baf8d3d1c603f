package de.ralvalix.openww.android

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import de.ralvalix.openww.android.activities.MainActivity
import de.ralvalix.openww.api.WebWeaverClient
import de.ralvalix.openww.stub.Store
import de.ralvalix.openww.stub.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * Not a test: the README's run command. It starts the stand-in server from a seed file
 * (-Dseed, default stubs/seed.json) on a free port, points the app at it, starts the app the way
 * the launcher does and prints what the screen shows. With -Dlogin and -Dpassword it accepts the
 * first-run dialogs, logs in and prints the screen after each step.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun run() {
        val server = StubServer(Store.load(File(System.getProperty("seed") ?: "stubs/seed.json"))).start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            context.getSharedPreferences(OpenWebWeaver.SETTINGS, Context.MODE_PRIVATE).edit().putString(OpenWebWeaver.KEY_SERVER_URL, server.url).commit()
            WebWeaverClient.serverUrl = server.url
            println("stand-in server: ${server.url}")
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity::class.java)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            show(activity)
            val login = System.getProperty("login") ?: return
            while (ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true) {
                (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                show(activity)
            }
            activity.findViewById<EditText>(R.id.txtEmail).setText(login)
            activity.findViewById<EditText>(R.id.txtPassword).setText(System.getProperty("password") ?: "")
            activity.findViewById<View>(R.id.btnLogin).performClick()
            show(activity)
        } finally {
            server.stop()
        }
    }

    /**
     * Lets the app run for a moment (the server answers on other threads), then prints its texts.
     */
    private fun show(activity: MainActivity) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("=== screen ===")
        printTexts(activity.window.decorView)
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let {
            println("=== dialog ===")
            printTexts(it.window!!.decorView)
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is AdapterView<*>) {
            for (i in 0 until view.adapter.count) printTexts(view.adapter.getView(i, null, view as ViewGroup))
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }
}
