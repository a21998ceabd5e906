/*
 * Opens a menu screen with a banner ad and a preloaded interstitial, and its single button leads
 * on to three. The button checks for a network. It then either shows the interstitial and moves to
 * three when the ad is closed, or moves to three at once if the ad has not finished loading.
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

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class two : AppCompatActivity() {
    lateinit var mAdView: AdView
    /**
     * Requested once in onCreate. The close listener requests the next one, so a later press finds
     * a fresh ad.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.two)

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        val button=findViewById<Button>(R.id.button)
        button.setOnClickListener{
            var connectionManager: ConnectivityManager = baseContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var networkInfo: NetworkInfo? = connectionManager.activeNetworkInfo


                // A null activeNetworkInfo means no network, so the user sees a toast and this
                // screen finishes instead of moving on.
                if (networkInfo==null){
                    Toast.makeText(baseContext,"No internet Connection",Toast.LENGTH_LONG).show()
                    finish()
                    return@setOnClickListener
                }
                // Set on each press before show, so closing the ad is what starts three.
                mInterstitialAd.adListener=object:com.google.android.gms.ads.AdListener(){
                    override fun onAdClosed(){
                        mInterstitialAd.loadAd(AdRequest.Builder().build())
                        val intent= Intent(this@two,three::class.java)
                        startActivity(intent)}

                }
                if (mInterstitialAd.isLoaded){
                    mInterstitialAd.show()

                }
                else{
                    Log.d("TAG","The interstitial wasn't loaded yet.")
                    val intent= Intent(this,three::class.java)
                    startActivity(intent)
                }
        }
    }
}
