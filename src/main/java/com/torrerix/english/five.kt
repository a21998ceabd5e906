/*
 * Shows a screen of nine buttons, m1 to m9. Each button records its own number in the shared
 * clicked1 and then opens the seven activity, showing an interstitial ad first when one has
 * finished loading. onCreate sets up the ad SDK, starts the first ad load and then attaches one
 * listener per button. Each listener checks the network snapshot taken in onCreate: with no
 * network it shows a toast and closes this screen; otherwise it either shows the ad and leaves
 * navigation to the ad's close callback, or navigates at once. clicked1 lives in the companion
 * object, so it outlives this activity instance and other code can read it as five.clicked1.
 */
package com.torrerix.english

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class five : AppCompatActivity() {

    companion object{
        /**
         * Holds the number of the last button tapped while a network was present, 1 for m1 through
         * 9 for m9. It starts at 0 and nothing here resets it, so after a tap on m6 it stays 6
         * until another button is tapped, even across new instances of this screen.
         */
        var clicked1:Int=0
    }
    /**
     * This is lateinit because it needs the activity as a Context. It is assigned in onCreate
     * before any click listener exists, so no handler can reach it uninitialized.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.five)
        // Network state is read once, when the screen is created
        val connectivityManager=baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, and this single value is captured
        // by all nine click handlers below.
        val activeNetInfo=connectivityManager.activeNetworkInfo
        // The SDK is initialized before the InterstitialAd below is built and loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        // One ad object serves all nine buttons; each tap replaces its listener rather than
        // creating a new ad.
        mInterstitialAd = InterstitialAd(this);
        mInterstitialAd.adUnitId="ca-app-pub-0000000000000000/0000000000";

        // Loading is asynchronous, so the ad starts fetching here and may or may not be ready by
        // the first tap; isLoaded in each handler picks the path.
        mInterstitialAd.loadAd(AdRequest.Builder().build());

        // Every button from m1 to m9 gets the same handler shape, differing only in the number
        // written to clicked1.
        val m1=findViewById<Button>(R.id.m1)
        m1.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {

                // With no network at creation time, the handler shows a toast and finishes this
                // activity. It leaves clicked1 unchanged and does not start seven.
                if (activeNetInfo==null){

                    Toast.makeText(baseContext,"No internet Connection",Toast.LENGTH_LONG).show()
                    finish()
                }else {
                    // The listener is reassigned on every tap, so when the ad closes it acts for
                    // the button most recently tapped, here m1.
                    mInterstitialAd.adListener=object : AdListener() {

                        // This runs only after the user dismisses a shown ad, so navigation to
                        // seven happens then instead of at the tap.
                        override fun onAdClosed() {
                            val intent = Intent(this@five, seven::class.java)
                            startActivity(intent)

                            // An interstitial that has been shown cannot be shown again, so a
                            // fresh load is started for the next tap.
                            mInterstitialAd.loadAd(AdRequest.Builder().build());
                            clicked1 = 1
                        }
                    }
                    // If the ad is ready it is shown and seven opens when it closes; if not, seven
                    // opens at once.
                    if(mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }else{
                        // isLoaded is false while the ad is still loading or after a failed load,
                        // so the user goes straight on without waiting.
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                        val intent = Intent(this@five, seven::class.java)
                        startActivity(intent)

                        clicked1=1
                    }
                    // This runs on both paths, so clicked1 is already 1 when the handler returns,
                    // before any ad closes; onAdClosed later writes the same value again.
                    clicked1=1
                }
            }

        })
        // m2 repeats the m1 handler with 2: a tap while a network is present leaves clicked1 at 2
        // whether or not an ad is shown.
        val m2=findViewById<Button>(R.id.m2)
        m2.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {

                if (activeNetInfo==null){

                    Toast.makeText(baseContext,"No internet Connection",Toast.LENGTH_LONG).show()
                    finish()
                }else {
                    // This replaces any listener an earlier tap set, so dismissing an ad shown
                    // from this tap sets clicked1 to 2.
                    mInterstitialAd.adListener=object : AdListener() {

                        override fun onAdClosed() {
                            val intent = Intent(this@five, seven::class.java)
                            startActivity(intent)

                            mInterstitialAd.loadAd(AdRequest.Builder().build());
                            clicked1 = 2
                        }
                    }
                    if(mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }else{
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                        val intent = Intent(this@five, seven::class.java)
                        startActivity(intent)

                        clicked1=2
                    }
                    clicked1=2
                }
            }

        })
        // For m3 with the ad loaded, show() runs and clicked1 becomes 3 at once, while seven opens
        // only later in onAdClosed.
        val m3=findViewById<Button>(R.id.m3)
        m3.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {

                if (activeNetInfo==null){

                    Toast.makeText(baseContext,"No internet Connection",Toast.LENGTH_LONG).show()
                    finish()
                }else {
                    mInterstitialAd.adListener=object : AdListener() {

                        override fun onAdClosed() {
                            val intent = Intent(this@five, seven::class.java)
                            startActivity(intent)

                            mInterstitialAd.loadAd(AdRequest.Builder().build());
                            clicked1 = 3
                        }
                    }
                    if(mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }else{
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                        // With no ad ready, seven starts here and clicked1 is set to 3 twice in a
                        // row with no ad callback involved.
                        val intent = Intent(this@five, seven::class.java)
                        startActivity(intent)

                        clicked1=3
                    }
                    clicked1=3
                }
            }

        })
        // m4 follows the same flow with 4.
        val m4=findViewById<Button>(R.id.m4)
        m4.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {

                if (activeNetInfo==null){

                    Toast.makeText(baseContext,"No internet Connection",Toast.LENGTH_LONG).show()
                    finish()
                }else {
                    mInterstitialAd.adListener=object : AdListener() {

                        override fun onAdClosed() {
                            val intent = Intent(this@five, seven::class.java)
                            startActivity(intent)

                            // Reloading here keeps a tap on any button after this one able to show
                            // an ad once loading completes.
                            mInterstitialAd.loadAd(AdRequest.Builder().build());
                            clicked1 = 4
                        }
                    }
                    if(mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }else{
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                        val intent = Intent(this@five, seven::class.java)
                        startActivity(intent)

                        clicked1=4
                    }
                    clicked1=4
                }
            }

        })
        // m5 follows the same flow with 5.
        val m5=findViewById<Button>(R.id.m5)
        m5.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {

                if (activeNetInfo==null){

                    Toast.makeText(baseContext,"No internet Connection",Toast.LENGTH_LONG).show()
                    finish()
                }else {
                    mInterstitialAd.adListener=object : AdListener() {

                        override fun onAdClosed() {
                            val intent = Intent(this@five, seven::class.java)
                            startActivity(intent)

                            mInterstitialAd.loadAd(AdRequest.Builder().build());
                            clicked1 = 5
                        }
                    }
                    if(mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }else{
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                        val intent = Intent(this@five, seven::class.java)
                        startActivity(intent)

                        clicked1=5
                    }
                    clicked1=5
                }
            }

        })
        // m6 follows the same flow with 6.
        val m6=findViewById<Button>(R.id.m6)
        m6.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {

                if (activeNetInfo==null){

                    Toast.makeText(baseContext,"No internet Connection",Toast.LENGTH_LONG).show()
                    finish()
                }else {
                    mInterstitialAd.adListener=object : AdListener() {

                        override fun onAdClosed() {
                            val intent = Intent(this@five, seven::class.java)
                            startActivity(intent)

                            mInterstitialAd.loadAd(AdRequest.Builder().build());
                            clicked1 = 6
                        }
                    }
                    if(mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }else{
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                        val intent = Intent(this@five, seven::class.java)
                        startActivity(intent)

                        clicked1=6
                    }
                    clicked1=6
                }
            }

        })
        // m7 follows the same flow with 7.
        val m7=findViewById<Button>(R.id.m7)
        m7.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                if (activeNetInfo==null){

                    Toast.makeText(baseContext,"No internet Connection",Toast.LENGTH_LONG).show()
                    finish()
                }else {
                    mInterstitialAd.adListener=object : AdListener() {

                        override fun onAdClosed() {
                            val intent = Intent(this@five, seven::class.java)
                            startActivity(intent)

                            mInterstitialAd.loadAd(AdRequest.Builder().build());
                            clicked1 = 7
                        }
                    }
                    if(mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }else{
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                        val intent = Intent(this@five, seven::class.java)
                        startActivity(intent)

                        clicked1=7
                    }
                    clicked1=7
                }
            }

        })
        // m8 follows the same flow with 8.
        val m8=findViewById<Button>(R.id.m8)
        m8.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {

                if (activeNetInfo==null){

                    Toast.makeText(baseContext,"No internet Connection",Toast.LENGTH_LONG).show()
                    finish()
                }else {
                    mInterstitialAd.adListener=object : AdListener() {

                        override fun onAdClosed() {
                            val intent = Intent(this@five, seven::class.java)
                            startActivity(intent)

                            mInterstitialAd.loadAd(AdRequest.Builder().build());
                            clicked1 = 8
                        }
                    }
                    if(mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }else{
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                        val intent = Intent(this@five, seven::class.java)
                        startActivity(intent)

                        clicked1=8
                    }
                    clicked1=8
                }

            }

        })
        // m9 follows the same flow with 9.
        val m9=findViewById<Button>(R.id.m9)
        m9.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {


                // As in every handler, this check uses the value captured in onCreate, not a fresh
                // reading taken at tap time.
                if (activeNetInfo==null){

                    Toast.makeText(baseContext,"No internet Connection",Toast.LENGTH_LONG).show()
                    finish()
                }else {
                    mInterstitialAd.adListener=object : AdListener() {

                        override fun onAdClosed() {
                            val intent = Intent(this@five, seven::class.java)
                            startActivity(intent)

                            mInterstitialAd.loadAd(AdRequest.Builder().build());
                            clicked1 = 9
                        }
                    }
                    if(mInterstitialAd.isLoaded) {
                        mInterstitialAd.show()
                    }else{
                        Log.d("TAG", "The interstitial wasn't loaded yet.")
                        val intent = Intent(this@five, seven::class.java)
                        startActivity(intent)

                        clicked1=9
                    }
                    // 9 is the highest value any button writes, so clicked1 stays within 0 to 9.
                    clicked1=9
                }

            }

        })
    }
}
