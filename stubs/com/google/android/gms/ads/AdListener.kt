// Stand-in for the Google Mobile Ads SDK's AdListener, with the one callback the screens override.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClosed() {
    }
}
