/*
 * Presents a menu screen with a banner ad and one interstitial ad that four buttons share. Three
 * buttons first check for a network. They then set the interstitial's listener so that closing the
 * ad opens their target screen (four, five or trans). They show the ad if it has loaded, and
 * otherwise open the target at once. The fourth button opens an external page and shows the
 * interstitial. Every button overwrites the same listener, so the screen opened after the ad
 * closes is the one set by the last button pressed.
 */
package com.torrerix.english

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.Button
import android.widget.Toast

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class three : AppCompatActivity() {
    lateinit var mAdView: AdView
    /**
     * Loaded once in onCreate and reloaded after each close, since a shown interstitial cannot be
     * shown again. Every button handler re-points its listener.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.three)

        // Initializes the ads SDK before any ad request on this screen.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        val button=findViewById<Button>(R.id.button2)
        button.setOnClickListener{
            // With no network, activeNetworkInfo returns null, and the handler warns, closes this
            // screen and returns before touching the ad.
            var connectionManager: ConnectivityManager = baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var networkInfo: NetworkInfo? = connectionManager.activeNetworkInfo


            if (networkInfo==null){
                Toast.makeText(baseContext,"No internet Connection",Toast.LENGTH_LONG).show()
                finish()
                return@setOnClickListener
            }

            // The listener must be replaced before show, or closing the ad would run whatever
            // destination an earlier button set. this@three is needed because plain this here is
            // the listener object.
            mInterstitialAd.adListener=object:com.google.android.gms.ads.AdListener(){
                override fun onAdClosed(){
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    val intent= Intent(this@three,four::class.java)
                    startActivity(intent)}

            }
            if (mInterstitialAd.isLoaded){
                mInterstitialAd.show()

            }
            else{
                // If the ad is still loading, the user goes straight on and sees no ad for this
                // click. Inside the lambda, plain this is still the activity.
                Log.d("TAG","The interstitial wasn't loaded yet.")
                val intent= Intent(this,four::class.java)
                startActivity(intent)
            }
        }
        val bu3=findViewById<Button>(R.id.bu3)
        bu3.setOnClickListener{
            var connectionManager: ConnectivityManager = baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var networkInfo: NetworkInfo? = connectionManager.activeNetworkInfo


            if (networkInfo==null){
                Toast.makeText(baseContext,"No internet Connection", Toast.LENGTH_LONG).show()
                finish()
                return@setOnClickListener
            }

            // Same flow as the first button, with five as the destination.
            mInterstitialAd.adListener=object:com.google.android.gms.ads.AdListener(){
                override fun onAdClosed(){
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    val intent= Intent(this@three,five::class.java)
                    startActivity(intent)}

            }
            if (mInterstitialAd.isLoaded){
                mInterstitialAd.show()

            }
            else{
                Log.d("TAG","The interstitial wasn't loaded yet.")
                val intent= Intent(this,five::class.java)
                startActivity(intent)
            }
        }
        val bu4=findViewById<Button>(R.id.bu4)
        bu4.setOnClickListener{
            var connectionManager: ConnectivityManager = baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var networkInfo: NetworkInfo? = connectionManager.activeNetworkInfo


            if (networkInfo==null){
                Toast.makeText(baseContext,"No internet Connection", Toast.LENGTH_LONG).show()
                finish()
                return@setOnClickListener
            }

            // Same flow again, with trans as the destination.
            mInterstitialAd.adListener=object:com.google.android.gms.ads.AdListener(){
                override fun onAdClosed(){
                    mInterstitialAd.loadAd(AdRequest.Builder().build())
                    val intent= Intent(this@three,trans::class.java)
                    startActivity(intent)}

            }
            if (mInterstitialAd.isLoaded){
                mInterstitialAd.show()

            }
            else{
                Log.d("TAG","The interstitial wasn't loaded yet.")
                val intent= Intent(this,trans::class.java)
                startActivity(intent)
            }
        }

        val button10=findViewById<Button>(R.id.button10)
        button10.setOnClickListener{
            // Opens the page in whatever app handles the view intent. This button skips the
            // network check.
            val intent=Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/group/"))
            startActivity(intent)
            // Closing this ad opens no screen, whichever button set the listener before.
            mInterstitialAd.adListener=object:com.google.android.gms.ads.AdListener(){
                override fun onAdClosed(){
                    mInterstitialAd.loadAd(AdRequest.Builder().build())}

            }
            mInterstitialAd.show()
        }

    }
}
