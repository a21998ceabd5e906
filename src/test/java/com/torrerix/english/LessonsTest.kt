/*
 * These tests drive the four and five lesson screens under Robolectric. Each of nine buttons is
 * clicked, the screen's click counter is checked, and the activity it started is built from that
 * intent to read which asset the stub PDFView loaded. Ads decide the path: the stub InterstitialAd
 * becomes loaded only when the main looper runs, so a screen that is never idled starts the lesson
 * at once. After an idle, the lesson waits for the posted close. The counters four.clicked and
 * five.clicked1 belong to the class and outlive one test, so tests that need zero reset them.
 */
package com.torrerix.english

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.widget.Button
import com.github.barteksc.pdfviewer.PDFView
import org.junit.Assert.assertEquals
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
class LessonsTest {
    /**
     * The nine ids are tapped in this order, and buttons[i] pairs with documents[i].
     */
    private val buttons = listOf(R.id.m1, R.id.m2, R.id.m3, R.id.m4, R.id.m5, R.id.m6, R.id.m7, R.id.m8, R.id.m9)

    /** Creates the PDF screen that the intent names, as the app started it, and returns what it shows. */
    private fun shown(intent: Intent): String {
        // The started intent names its class only as a string, so the class is loaded by
        // reflection and built with that same intent, which lets the screen see exactly what the
        // lesson screen passed.
        val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // create() runs onCreate only. The stub view's text is the asset name once load() opens
        // it, and stays empty if nothing was loaded.
        return Robolectric.buildActivity(screen, intent).create().get().findViewById<PDFView>(R.id.pdfview1).text.toString()
    }

    private fun tapEach(lessons: Class<out Activity>, documents: List<String>, clicked: () -> Int) {
        // The looper is never idled here, so no ad is loaded and each click starts the next screen
        // at once. For example, the third click (index 2) expects the counter to be 3 and, on
        // four, e4.pdf.
        val activity = Robolectric.buildActivity(lessons).create().get()
        for ((index, document) in documents.withIndex()) {
            activity.findViewById<Button>(buttons[index]).performClick()
            assertEquals(index + 1, clicked())
            assertEquals("$document.pdf", shown(shadowOf(activity).nextStartedActivity))
        }
    }

    @Test
    fun fourOpensSixWithEachLesson() {
        // The pairs are swapped: the first button gives e2 and the second gives e1, and only the
        // ninth keeps its own number.
        tapEach(four::class.java, listOf("e2", "e1", "e4", "e3", "e6", "e5", "e8", "e7", "e9")) { four.clicked }
    }

    @Test
    fun fiveOpensSevenWithEachLesson() {
        tapEach(five::class.java, listOf("e11", "e10", "e13", "e12", "e15", "e14", "e17", "e16", "e18")) { five.clicked1 }
    }

    @Test
    fun withAnAdLoadedTheLessonTappedOpensOnceWhenTheAdCloses() {
        // Both counters are cleared so that values left by other tests cannot change what the
        // screens pick.
        four.clicked = 0
        five.clicked1 = 0
        for ((lessons, document) in listOf(four::class.java to "e1.pdf", five::class.java to "e10.pdf")) {
            val activity = Robolectric.buildActivity(lessons).create().get()
            // Idling runs the stub's posted load, so an ad is ready before the click.
            shadowOf(getMainLooper()).idle()
            activity.findViewById<Button>(R.id.m2).performClick()
            // While the ad shows, the click starts nothing.
            assertNull(shadowOf(activity).nextStartedActivity)
            // This second idle runs the posted onAdClosed, which starts the lesson.
            shadowOf(getMainLooper()).idle()
            assertEquals(document, shown(shadowOf(activity).nextStartedActivity))
            // The close must start the lesson only once.
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun withoutNetworkAtCreationLessonsShowToastAndFinish() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // This is set before the screens are built, so they see no network from onCreate on. The
        // click then toasts and finishes instead of starting a lesson.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        for (lessons in listOf(four::class.java, five::class.java)) {
            val activity = Robolectric.buildActivity(lessons).create().get()
            activity.findViewById<Button>(R.id.m1).performClick()
            assertEquals("No internet Connection", ShadowToast.getTextOfLatestToast())
            assertTrue(activity.isFinishing)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun transShowsTheTranslationAndSixBeforeAnyLessonShowsNothing() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("t1.pdf", shown(Intent(app, trans::class.java)))
        four.clicked = 0
        // With the counter at 0, six leaves the stub view's text empty.
        assertEquals("", shown(Intent(app, six::class.java)))
    }
}
