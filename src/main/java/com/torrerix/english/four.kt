/*
 * Shows a menu of nine buttons that each lead to the six activity, putting an interstitial ad in
 * front of that move when one is ready. The network state is read once in onCreate, and every
 * click checks that saved result: with no network, the activity shows a toast and closes. A press
 * stores its button number, 1 to 9, in the shared clicked value. It then either shows the loaded
 * ad, whose close handler starts six and requests the next ad, or starts six at once. All nine
 * buttons share one InterstitialAd, so only the listener set by the latest press can fire.
 */
package com.torrerix.english

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.Button
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class four : AppCompatActivity() {

    /**
     * A single interstitial serves the whole activity. It is created and first requested in
     * onCreate, requested again after each close, and given a new listener on every button press.
     * Because it is lateinit, any use before onCreate assigns it throws.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    companion object {
        /**
         * Holds the number of the last button pressed, 1 for m1 through 9 for m9, and 0 before any
         * press. Because it lives in the companion object, there is one value for the whole
         * process, it can be read as four.clicked without an instance, and it keeps its value
         * after this activity finishes.
         */
        var clicked = 0

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.four)
        val cm =
            baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is connected. The result is captured here and
        // never refreshed, so a click made after the connection drops or comes back still uses the
        // state from creation time.
        val activenetwork: NetworkInfo? = cm.activeNetworkInfo
        // The ads SDK is initialized before the first ad request below is built.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        // Starts loading right away so an ad may be ready by the first press; if it is not ready
        // yet, the click goes straight to six.
        mInterstitialAd.loadAd(AdRequest.Builder().build())


        // Button m1 records 1. Each of the other eight buttons repeats this handler with its own
        // number.
        findViewById<Button>(R.id.m1).setOnClickListener {
            // This branch is taken when there was no network at creation time.
            if (activenetwork == null) {
                Toast.makeText(baseContext, "No internet Connection", Toast.LENGTH_LONG).show()
                // The activity finishes instead of opening six, and clicked keeps whatever value
                // it held before this press.
                finish()
            }
            else {
            // The listener is replaced on every press so that the close handler writes this
            // button's number. If m1 is pressed and then m5, only the m5 listener is attached when
            // the ad closes.
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    startActivity(Intent(this@four, six::class.java))
                    // An interstitial that has been shown cannot be shown again, so a new request
                    // is made here for the next press.
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    clicked = 1
                }
            }

            // isLoaded is false while a request is still in flight or after one has failed. In
            // either case the ad is skipped and six opens directly.
            if (mInterstitialAd.isLoaded) {
                // six is started from onAdClosed, once the ad is closed.
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
                startActivity(Intent(this@four, six::class.java))
                clicked = 1
            }
            // This runs after both branches within the same click, so clicked already holds 1 by
            // the time six is created, whether the ad is on screen or was skipped.
            clicked = 1 }
        }

        // Button m2 follows the m1 steps exactly, writing 2 to clicked in all three places.
        findViewById<Button>(R.id.m2).setOnClickListener {
            if (activenetwork == null) {
                Toast.makeText(baseContext, "No internet Connection", Toast.LENGTH_LONG).show()
                finish()
            }
            else {
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    startActivity(Intent(this@four, six::class.java))
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    clicked = 2

                }
            }

            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
                startActivity(Intent(this@four, six::class.java))
                clicked = 2
            }
            clicked = 2 }
        }
        // Button m3 repeats the same steps with 3. For example, pressing it while no ad is loaded
        // starts six at once and leaves clicked at 3.
        findViewById<Button>(R.id.m3).setOnClickListener {
            if (activenetwork == null) {
                Toast.makeText(baseContext, "No internet Connection", Toast.LENGTH_LONG).show()
                finish()
            }
            else {
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    startActivity(Intent(this@four, six::class.java))
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    clicked = 3

                }
            }

            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
                startActivity(Intent(this@four, six::class.java))
                clicked = 3
            }
            clicked = 3 }
        }

        // Button m4 repeats the same steps with 4.
        findViewById<Button>(R.id.m4).setOnClickListener {
            if (activenetwork == null) {
                Toast.makeText(baseContext, "No internet Connection", Toast.LENGTH_LONG).show()
                finish()
            }
            else {
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    startActivity(Intent(this@four, six::class.java))
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    clicked = 4
                }
            }

            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
                startActivity(Intent(this@four, six::class.java))
                clicked = 4
            }
            clicked = 4 }
        }

        // Button m5 repeats the same steps with 5.
        findViewById<Button>(R.id.m5).setOnClickListener {
            if (activenetwork == null) {
                Toast.makeText(baseContext, "No internet Connection", Toast.LENGTH_LONG).show()
                finish()
            }
            else {
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    startActivity(Intent(this@four, six::class.java))
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    clicked = 5
                }
            }

            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
                startActivity(Intent(this@four, six::class.java))
                clicked = 5
            }
            clicked = 5 }
        }

        // Button m6 repeats the same steps with 6.
        findViewById<Button>(R.id.m6).setOnClickListener {
            if (activenetwork == null) {
                Toast.makeText(baseContext, "No internet Connection", Toast.LENGTH_LONG).show()
                finish()
            }
            else {
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    startActivity(Intent(this@four, six::class.java))
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    clicked = 6
                }
            }

            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
                startActivity(Intent(this@four, six::class.java))
                clicked = 6
            }
            clicked = 6 }
        }

        // Button m7 repeats the same steps with 7.
        findViewById<Button>(R.id.m7).setOnClickListener {
            if (activenetwork == null) {
                Toast.makeText(baseContext, "No internet Connection", Toast.LENGTH_LONG).show()
                finish()
            }
            else {
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    startActivity(Intent(this@four, six::class.java))
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    clicked = 7
                }
            }

            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
                startActivity(Intent(this@four, six::class.java))
                clicked = 7
            }
            clicked = 7 }
        }

        // Button m8 repeats the same steps with 8.
        findViewById<Button>(R.id.m8).setOnClickListener {
            if (activenetwork == null) {
                Toast.makeText(baseContext, "No internet Connection", Toast.LENGTH_LONG).show()
                finish()
            }
            else {
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    startActivity(Intent(this@four, six::class.java))
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    clicked = 8
                }
            }

            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
                startActivity(Intent(this@four, six::class.java))
                clicked = 8
            }
            clicked = 8 }
        }

        // Button m9 repeats the same steps with 9. It is the last handler, so clicked can never be
        // set above 9 here.
        findViewById<Button>(R.id.m9).setOnClickListener {
            if (activenetwork == null) {
                Toast.makeText(baseContext, "No internet Connection", Toast.LENGTH_LONG).show()
                finish()
            }
            else {
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    startActivity(Intent(this@four, six::class.java))
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    clicked = 9
                }
            }

            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
                startActivity(Intent(this@four, six::class.java))
                clicked = 9
                }
            // After an m9 press, clicked is 9 whichever way six is reached, whether through the
            // closed ad or directly.
            clicked = 9 }
        }
    }

}
