// Stand-in for Google Mobile Ads' rewarded interstitial (an ad service that is not served here):
// the app only names the type.
package com.google.android.gms.ads.rewardedinterstitial

abstract class RewardedInterstitialAd
