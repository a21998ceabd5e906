/*
 * Screens are kept in launch order, so each tap goes to the newest one that is not finishing.
 * After the launch and after every tap, follow() drains both the started intents and the main
 * looper. This means a screen opened later, such as when a stub ad's posted close runs, is still
 * followed. Toasts are counted so that each new batch is printed once.
 */
package com.torrerix.english

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app on its host, Robolectric, as a phone would: the launcher activity named in the
 * manifest, then each view id of -Dtaps clicked on the top screen, printing every screen, toast and
 * intent for another app. -Dnetwork=none starts with no active network.
 * Run as `mvn -q test -Dtest=Start -Dtaps=button,bu3,m1`.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Screens are never removed; finishing ones are skipped when a tap picks its target.
     */
    private val screens = ArrayList<Activity>()
    /**
     * This is how many toasts have already been printed. ShadowToast's count only grows, so
     * comparing against it finds new toasts.
     */
    private var toasts = 0

    @Test
    fun start() {
        // This runs before the launch so that the first screen's onCreate already sees no network.
        if (System.getProperty("network") == "none") {
            val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            shadowOf(connectivity).setActiveNetworkInfo(null)
        }
        // The !! fails if the manifest names no launcher activity.
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        follow()
        // Blank items are dropped, so an unset property or a trailing comma taps nothing.
        for (id in System.getProperty("taps", "").split(',').filter { it.isNotBlank() }) {
            // last throws if every screen is finishing.
            val top = screens.last { !it.isFinishing }
            println("tap $id on ${top.javaClass.simpleName}")
            // Ids are looked up by resource name at run time, so taps are given as names such as
            // bu3.
            top.findViewById<View>(app.resources.getIdentifier(id, "id", app.packageName)).performClick()
            follow()
        }
    }

    /** Launches what the app started, in order; the main looper runs only when nothing is pending. */
    private fun follow() {
        val looper = shadowOf(Looper.getMainLooper())
        while (true) {
            // Only the latest text is printed, so if two toasts appear in one step, only the
            // second is shown.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount()
                println("toast: ${ShadowToast.getTextOfLatestToast()}")
            }
            val intent = shadowOf(app).nextStartedActivity
            // Intents are launched before idling, which keeps start order. An idle may start more
            // screens, so the loop repeats until neither an intent nor a looper task is pending.
            if (intent != null) launch(intent)
            else if (!looper.isIdle) looper.idle()
            else break
        }
    }

    private fun launch(intent: Intent) {
        val component = intent.resolveActivity(app.packageManager)
        // An intent that nothing in this package resolves is printed and never built.
        if (component == null || component.packageName != app.packageName) {
            println("intent for another app: ${intent.action} ${intent.data}")
            return
        }
        val type = Class.forName(component.className).asSubclass(Activity::class.java)
        // setup() takes the screen through create, start, resume and visible, as a phone would,
        // unlike the tests' bare create().
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        screens.add(activity)
        println("screen ${type.simpleName}")
        // android.R.id.content holds the layout the screen set, so only the app's own views are
        // printed.
        show(activity.findViewById(android.R.id.content))
    }

    private fun show(view: View) {
        // An invisible or gone view is skipped along with all of its children.
        if (view.visibility != View.VISIBLE) return
        // Buttons are TextViews too, and the stub PDFView shows its asset name, so both print
        // here.
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
