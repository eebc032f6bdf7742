// Stand-in for Google Mobile Ads' interstitial (an ad service that is not served here): it loads
// when the device reports a connected network, and "showing" it tells the callback that the ad
// showed, made an impression and was dismissed, on the main thread after show has returned.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.networkError
import com.google.android.gms.ads.onMainThread

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        onMainThread {
            fullScreenContentCallback?.run {
                onAdShowedFullScreenContent()
                onAdImpression()
                onAdDismissedFullScreenContent()
            }
        }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            val error = networkError(context)
            onMainThread {
                if (error == null) loadCallback.onAdLoaded(InterstitialAd(adUnitId))
                else loadCallback.onAdFailedToLoad(error)
            }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
