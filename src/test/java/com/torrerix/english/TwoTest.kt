/*
 * These tests check the launcher screen, two. The manifest's launch intent must name it, and after
 * setup it shows a Start button and the banner view. With create() alone and no idle, no ad has
 * loaded, so the button starts three at once. Once the looper is idled, the click shows the stub
 * ad instead, and three starts only when the posted close runs. Without a network, the click
 * toasts and finishes two.
 */
package com.torrerix.english

import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.widget.Button
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TwoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherOpensTwoWithItsButtonAndBanner() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(two::class.java.name, intent.component!!.className)
        // Building with the launch intent and setup() mirrors a phone starting the app.
        val activity = Robolectric.buildActivity(two::class.java, intent).setup().get()
        assertEquals("Start", activity.findViewById<Button>(R.id.button).text)
        // The stub banner shows nothing, so only its presence is checked.
        assertNotNull(activity.findViewById<AdView>(R.id.adView))
    }

    @Test
    fun buttonOpensThreeBeforeAnAdHasLoaded() {
        val activity = Robolectric.buildActivity(two::class.java).create().get()
        activity.findViewById<Button>(R.id.button).performClick()
        assertEquals(three::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loadedAdIsShownThenThreeOpensWhenItClosesAndANewAdIsRequested() {
        val activity = Robolectric.buildActivity(two::class.java).create().get()
        // This first idle lets the ad requested in onCreate load.
        shadowOf(getMainLooper()).idle()
        // The second round shows an ad only if the first close requested a new one.
        repeat(2) {
            activity.findViewById<Button>(R.id.button).performClick()
            // While the ad shows, the click starts nothing.
            assertNull(shadowOf(activity).nextStartedActivity)
            // This runs the posted close and the new load that the close requests, so the next
            // round finds an ad ready.
            shadowOf(getMainLooper()).idle()
            assertEquals(three::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun withoutNetworkButtonShowsToastAndFinishesTwo() {
        // Setting this before create makes two see no network from the start.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(two::class.java).create().get()
        activity.findViewById<Button>(R.id.button).performClick()
        assertEquals("No internet Connection", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
