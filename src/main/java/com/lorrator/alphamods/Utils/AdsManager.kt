package com.lorrator.alphamods.Utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

/**
 * Wraps Unity Ads for one activity and receives its own initialization results.
 */
class AdsManager(private val activity: Activity) :IUnityAdsInitializationListener{


    companion object {
        private const val gameID = "YOUR_UNITY_GAME_ID"
        private const val testMode = false
        private const val InterID = "Interstitial_Android"
    }


    fun showToast(msg: String) {
        Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }


    fun initialize() {
        // Uses the application context so the SDK does not hold onto the activity; this object is
        // passed as the listener, so failures come back to onInitializationFailed.
        UnityAds.initialize(activity.applicationContext,gameID, testMode, this);
    }

    fun showInterstitial() {
        // Needs the activity itself, not a context, and a new listener is created for each show
        // call.
        UnityAds.show(activity, InterID, UnityAdsShowOptions(), UnityAdsShowListener())
    }

    override fun onInitializationComplete() {
        // Load the interstitial so that the first showInterstitial has an ad to show
        UnityAds.load(InterID, UnityAdsLoadListener())
    }

    // Retry initialization five seconds after it fails
    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
        // The same listener is passed again, so each later failure calls back here too, with no
        // limit on attempts, but never more often than every five seconds.
        Handler(Looper.getMainLooper()).postDelayed({ initialize() }, 5000)
    }


    class UnityAdsShowListener : IUnityAdsShowListener {
        // Reload the interstitial five seconds after a failed show
        override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
            // The no-argument Handler posts to the looper of the thread that delivered the failure
            // callback.
            Handler().postDelayed(
                { UnityAds.load(InterID, UnityAdsLoadListener())
                }, 5000
            )

        }

        override fun onUnityAdsShowStart(placementId: String?) {
            Log.d("CHECK","Started")
        }

        override fun onUnityAdsShowClick(placementId: String?) {
            Log.d("CHECK","Clicked")
        }

        override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
            Log.d("CHECK","Complete")
            // A shown ad is used up, so the next one is loaded for the next show
            UnityAds.load(InterID, UnityAdsLoadListener())
        }

    }

    /**
     * Only logs results and triggers no further load or show.
     */
    class UnityAdsLoadListener : IUnityAdsLoadListener{

        override fun onUnityAdsAdLoaded(placementId: String?) {
            Log.d("CHECK","AD LOADED")
        }

        override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
            Log.d("CHECK", error.toString())
        }

    }



}
