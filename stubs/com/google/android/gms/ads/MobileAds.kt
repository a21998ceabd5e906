// Stand-in for the Google Mobile Ads SDK's MobileAds: no registry here serves the SDK and an ad
// service is not rebuilt, so there is nothing to initialise.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    fun initialize(context: Context, applicationCode: String) {
    }
}
