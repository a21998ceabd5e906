// Stand-in for the Google Mobile Ads SDK's banner view: there is no banner to fetch, so it shows
// nothing.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {
    }
}
