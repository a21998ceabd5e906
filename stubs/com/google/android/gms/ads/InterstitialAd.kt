// Stand-in for the Google Mobile Ads SDK's InterstitialAd. Every request is filled, later, on the
// main looper, as the SDK reports a load; there is no ad screen, so a shown ad closes at once.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

class InterstitialAd(context: Context) {
    private val mainHandler = Handler(Looper.getMainLooper())
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    /**
     * This ignores both the request and adUnitId, whereas the real loadAd throws when no ad unit
     * ID is set.
     */
    fun loadAd(request: AdRequest) {
        mainHandler.post { isLoaded = true }
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        mainHandler.post { adListener?.onAdClosed() }
    }
}
