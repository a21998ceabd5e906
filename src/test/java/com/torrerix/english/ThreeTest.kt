/*
 * These tests check the three screen's buttons. Three of them open four, five or trans. Each is
 * tried first on the no-ad path, where the click starts the screen at once. It is then tried on
 * the ad path, after an idle lets the stub InterstitialAd load, where the screen starts only once
 * the posted close runs. A separate test checks that the group button sends a view intent.
 */
package com.torrerix.english

import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThreeTest {
    @Test
    fun partsOpenFourFiveAndTransWithAndWithoutAnAd() {
        val parts = listOf(R.id.button2 to four::class.java, R.id.bu3 to five::class.java, R.id.bu4 to trans::class.java)
        for ((id, next) in parts) {
            // Each pair gets a fresh activity, so an ad loaded or used for one button cannot
            // affect the next.
            val activity = Robolectric.buildActivity(three::class.java).create().get()
            activity.findViewById<Button>(id).performClick()
            assertEquals(next.name, shadowOf(activity).nextStartedActivity.component!!.className)

            // Idling runs the stub's posted load, so the second click shows an ad.
            shadowOf(getMainLooper()).idle()
            activity.findViewById<Button>(id).performClick()
            // The ad is showing, so nothing has started yet.
            assertNull(shadowOf(activity).nextStartedActivity)
            // This runs the posted close, which starts the same screen as before.
            shadowOf(getMainLooper()).idle()
            assertEquals(next.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun groupButtonViewsTheGroupAddress() {
        val activity = Robolectric.buildActivity(three::class.java).create().get()
        activity.findViewById<Button>(R.id.button10).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://community.example/group/"), intent.data)
    }
}
