// Stand-in for the Google Mobile Ads SDK's AdRequest: a request carries nothing, since no ad
// service is reached.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
