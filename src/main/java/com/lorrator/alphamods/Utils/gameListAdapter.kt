/*
 * Shows a list of games as cards, each with its title, its last-updated text and an icon loaded by
 * Picasso. Tapping a card sends a local broadcast that carries the row position. Tapping a card's
 * download icon starts the Mobile Ads SDK, shows a loading dialog and then loads an interstitial
 * ad. When that ad is closed, the game's link opens in an ACTION_VIEW activity. If the ad fails to
 * load or to show, the same dialog shows the error message and an OK button; the dialog's views
 * sit in shared fields that the ad callbacks read later.
 */
package com.lorrator.alphamods.Utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrator.alphamods.R
import com.lorrator.alphamods.models.GamePOJO
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import kotlin.properties.Delegates

/**
 * The passed-in dialog is dismissed whenever a row binds, and the activity supplies the dialog
 * inflater and is the host the interstitial is shown on.
 */
class gameListAdapter(val gamesList : ArrayList<GamePOJO>, val context : Context, val dialog : Dialog, val activity : Activity) :
    RecyclerView.Adapter<gameListAdapter.viewHolderClass>() {

    // Interstitial Ad
    internal var mInterstitialAd : InterstitialAd? = null
    /**
     * Log tag for every ad event in this adapter.
     */
    internal var TAG = "MainActivity"
    /**
     * Built once and reused by every loadAd call.
     */
    var adRequest: AdRequest = AdRequest.Builder().build()
    private var pos by Delegates.notNull<Int>()


    /**
     * The dialog and its views below are reassigned on each download tap, so they always point at
     * the dialog for the latest tap. loadAd's callbacks read progress and btnOk, so these must be
     * assigned before loadAd runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var adLoadDialog : Dialog
    private lateinit var progress : ProgressBar
    private lateinit var btnOk : MaterialButton
    /**
     * Nullable, so its writes in the ad callbacks go through safe calls.
     */
    private var errorText : TextView? = null
    private var rewardedInterstitialAd : RewardedInterstitialAd? = null


    /**
     * Looks each row view up once, when the row is inflated, so binding does not search the view
     * tree again.
     */
    class viewHolderClass(itemView : View) : RecyclerView.ViewHolder(itemView){
        val title : TextView = itemView.findViewById(R.id.GameName)
        val box : MaterialCardView = itemView.findViewById(R.id.Box)
        val icon : RoundedImageView = itemView.findViewById(R.id.iconLoadInList)
        val lastUpdated : TextView = itemView.findViewById(R.id.LastUpdated)
        val downloadBtn : ImageView = itemView.findViewById(R.id.download_btn)
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolderClass {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_face , parent , false)
        return viewHolderClass(view)
    }


    /**
     * Both click listeners capture this bind's position, which later selects the game whose link
     * opens after the ad.
     */
    override fun onBindViewHolder(holder: viewHolderClass, position: Int) {
        pos = position

        // setting the name
        holder.title.text = gamesList[position].title

        // setting lastUpdated
        holder.lastUpdated.text = "Last Updated: " + gamesList[position].lastUpdated

        // loading icon
        Picasso.get().load(gamesList[position].iconLink).into(holder.icon)

        // Runs on every bind, so the passed-in dialog closes as soon as any row is shown.
        dialog.dismiss()

        // telling the listener which game was tapped
        holder.box.setOnClickListener {
            // The position travels as a String, so a receiver for "sendAction" has to parse it
            // back to an Int.
            val intent = Intent("sendAction")
            intent.putExtra("position", position.toString())
            // now we will send broadcast
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        // Each tap builds a new loading dialog and starts a separate ad load.
        holder.downloadBtn.setOnClickListener {
            // Initialise the Mobile Ads SDK
            MobileAds.initialize(context) {

                // Start the dialog for showing that the ad is loading
                val adDialogBuilder = AlertDialog.Builder(context)
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogView = inflater.inflate(R.layout.ad_loading_show , null)

                // These fields are overwritten here, and the load callbacks for this tap update
                // these views.
                btnOk = dialogView.findViewById(R.id.button_ok)
                progress = dialogView.findViewById(R.id.progressBar_Ad)
                errorText = dialogView.findViewById(R.id.t2)

                adDialogBuilder.setView(dialogView)
                adLoadDialog = adDialogBuilder.create()

                // Stays visible until a load or show failure hides it.
                progress.visibility = View.VISIBLE
                // Shown before the load starts, so the progress bar is visible while the ad loads.
                adLoadDialog.show()

                btnOk.setOnClickListener {
                    adLoadDialog.dismiss()
                }

                // Load the interstitial Ad; the game link opens once it is dismissed
                loadAd(position)

           }


        }

    }

    /**
     * An empty gamesList shows no rows.
     */
    override fun getItemCount(): Int {
        return gamesList.size
    }

    /**
     * Called only after this tap's dialog fields are set. The position passed in selects the link
     * to open once the ad is dismissed.
     */
    private fun loadAd(position: Int){
        InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.toString())
                mInterstitialAd = null
                // Puts the SDK's error text, in red, into the dialog that is already showing, and
                // swaps the progress bar for the OK button.
                errorText?.text = adError.message
                errorText?.setTextColor(context.resources.getColor(R.color.red))
                progress.visibility = View.GONE
                btnOk.visibility = View.VISIBLE
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "Ad was loaded")
                mInterstitialAd = interstitialAd
                // The loading dialog closes before the ad covers the screen.
                adLoadDialog.dismiss()
                // Showing Ad
                mInterstitialAd?.show(activity)
                mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                    override fun onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d(TAG, "Ad was clicked.")
                    }

                    override fun onAdDismissedFullScreenContent() {
                        Log.d(TAG, "Ad dismissed fullscreen content.")
                        // Dropping the reference means the next download tap loads a fresh ad
                        // rather than reusing this one.
                        mInterstitialAd = null

                        // Redirecting to the download page
                        val siteUri = Uri.parse(gamesList[position].link)
                        val siteIntent = Intent(Intent.ACTION_VIEW, siteUri)
                        context.startActivity(siteIntent)

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show: the loading dialog comes back with the
                        // error and the OK button, as when the ad fails to load.
                        super.onAdFailedToShowFullScreenContent(adError)
                        Log.d(TAG, adError.toString())
                        errorText?.text = adError.message
                        errorText?.setTextColor(context.resources.getColor(R.color.red))
                        progress.visibility = View.GONE
                        btnOk.visibility = View.VISIBLE
                        // Shows again the dialog that was dismissed when the ad loaded, this time
                        // in its error state.
                        adLoadDialog.show()
                    }


                    override fun onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d(TAG, "Ad recorded an impression.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d(TAG, "Ad showed fullscreen content.")
                    }
                }
            }
        })
    }

}
