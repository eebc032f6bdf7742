// Stand-in for Google Mobile Ads' interstitial (an ad service that is not served here): it loads
// when the device reports a connected network, and "showing" it tells the callback that the ad
// showed, made an impression and was dismissed, or that it failed to show because the activity
// was not in the foreground, on the main thread after show has returned.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.networkError
import com.google.android.gms.ads.onMainThread

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * When in the foreground, show, impression and dismissal come together with no user action; a
     * real interstitial stays up until closed.
     */
    fun show(activity: Activity) {
        val inForeground = (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != false
        onMainThread {
            fullScreenContentCallback?.run {
                if (inForeground) {
                    onAdShowedFullScreenContent()
                    onAdImpression()
                    onAdDismissedFullScreenContent()
                } else {
                    onAdFailedToShowFullScreenContent(AdError(AdError.ERROR_CODE_APP_NOT_FOREGROUND, "The ad can't be shown while the app is not in the foreground."))
                }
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
