/*
 * Shows a list of games read from the "Game" node of a Firebase Realtime Database, with a banner
 * ad. A connectivity broadcast receiver drives the screen. When the device is online, it resets
 * the list, attaches a database listener and shows a loading dialog. When offline, it shows a
 * dialog that cannot be cancelled, whose button closes the activity. The database listener fills
 * gamesList and passes it, with the loading dialog, to the adapter. The listener and receiver are
 * kept in fields so that later broadcasts and onDestroy can detach them.
 */
package com.lorrator.alphamods.Activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrator.alphamods.R
import com.lorrator.alphamods.Utils.gameListAdapter
import com.lorrator.alphamods.databinding.ActivityHomeBinding
import com.lorrator.alphamods.models.GamePOJO
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class HomeActivity : AppCompatActivity() {
    private lateinit var gameListAdapter: gameListAdapter
    private lateinit var binding: ActivityHomeBinding
    private lateinit var context: Context
    /**
     * Loading dialog, set only by showLoading and replaced on each connected broadcast. The
     * database callbacks and the adapter both dismiss it.
     */
    private lateinit var dialog: Dialog
    /**
     * Created fresh by showList and refilled in place by each snapshot. The adapter receives this
     * same list object.
     */
    private lateinit var gamesList: ArrayList<GamePOJO>
    private val database = Firebase.database
    private val db = database.reference
    private lateinit var noInternetDialog: Dialog
    private lateinit var internetCheckBCast: BroadcastReceiver
    private lateinit var analytics: FirebaseAnalytics
    private lateinit var adView: AdView
    private var TAG = "MainActivity"
    /**
     * Kept so the same listener object can be removed again, since removeEventListener needs the
     * instance that was added.
     */
    private var gamesListener: ValueEventListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialiseAd()
        supportActionBar?.hide()
        context = this@HomeActivity
        analytics = FirebaseAnalytics.getInstance(context)
        adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        val builder = AlertDialog.Builder(context)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val noInternetView = inflater.inflate(R.layout.internet_not_connected_error, null)
        val btnOk = noInternetView.findViewById<MaterialButton>(R.id.button_ok)
        builder.setView(noInternetView)
        // Built once and reused by every disconnected broadcast. Because it cannot be cancelled,
        // the OK button is the only way out of it.
        noInternetDialog = builder.create()
        noInternetDialog.setCancelable(false)
        internetCheckBCast = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Order matters here. showList creates gamesList before the listener can fill it.
                // showLoading assigns dialog before the listener's callbacks, which run later on
                // the main thread, can dismiss it.
                if (isConnected) {
                    noInternetDialog.dismiss()
                    showList()
                    fetchGamesFromFirebase()
                    showLoading()


                } else {
                    //if not connected show that you are not connected to internet
                    noInternetDialog.show()
                    // Set again on every disconnected broadcast, each time replacing the earlier
                    // click listener. Pressing OK ends the activity, not just the dialog.
                    btnOk.setOnClickListener {
                        noInternetDialog.dismiss()
                        finish()
                    }


                }
            }
        }
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver runs once right after
        // registration. That first call starts the initial load or shows the offline dialog.
        registerReceiver(
            internetCheckBCast,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        // Only a failed load and a finished load are logged. The other callbacks do nothing.
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {

            }

            override fun onAdImpression() {
            }

            override fun onAdClosed() {
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, "onAdFailedToLoad: $adError")
            }

            override fun onAdOpened() {
            }

            override fun onAdLoaded() {
                Log.d(TAG, "Banner loaded")
            }
        }
    }


    /**
     * Gives the RecyclerView a vertical layout and an empty list. No adapter is set here; the
     * first non-empty snapshot sets one.
     */
    private fun showList() {
        gamesList = arrayListOf()
        binding.gamesList.layoutManager = LinearLayoutManager(this)
    }

    private fun fetchGamesFromFirebase() {
        // One listener at a time: the one from an earlier connected broadcast is removed first.
        gamesListener?.let { db.child("Game").removeEventListener(it) }
        // The listener is called once with the current contents of "Game" and again after every
        // change, until it is removed.
        gamesListener = db.child("Game").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Cleared first so that each new snapshot replaces the list instead of appending
                // to it. For example, two snapshots of 3 games leave 3 entries, not 6.
                gamesList.clear()
                for (data in snapshot.children) {
                    gamesList.add(data.getValue(GamePOJO::class.java)!!)
                }
                // An adapter is built only when at least one game arrived. With an empty snapshot
                // the previously set adapter, if any, stays in place and the loading dialog is
                // closed here, as no card is bound to close it.
                if (gamesList.size > 0) {
                    gameListAdapter = gameListAdapter(gamesList, context, dialog, this@HomeActivity)
                    binding.gamesList.adapter = gameListAdapter
                    gameListAdapter.notifyDataSetChanged()

                } else {
                    dialog.dismiss()
                }
                Log.d("CHECK", gamesList.size.toString())

            }

            override fun onCancelled(error: DatabaseError) {
                // A refused or failed read: log it and close the loading dialog so that the screen
                // is not held behind it.
                Log.d(TAG, "onCancelled: $error")
                dialog.dismiss()
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initialiseAd() {
        // The completion callback is empty, so nothing waits for initialisation before the banner
        // request in onCreate.
        MobileAds.initialize(this) { initializationStatus: InitializationStatus ->
        }

    }

    private fun showLoading() {
        // Checked again here, because the network may have dropped since the broadcast was
        // delivered. If it has, no new dialog is created.
        if (isConnected) {
            val builder = AlertDialog.Builder(this)
            val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.loading_layout, null)
            builder.setView(dialogView)
            // A loading dialog from an earlier connected broadcast is closed before it is replaced.
            if (::dialog.isInitialized) dialog.dismiss()
            dialog = builder.create()
            dialog.show()
            dialog.setCancelable(false)


        }
    }

    /**
     * Reads the currently active network each time it is accessed; no result is cached.
     */
    val isConnected: Boolean
        get() {
            try {
                //ConnectivityManager tells whether the device is connected to a network or not
                val connectivityManager =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                //assigning the active network information to the networkInfo object
                val networkInfo = connectivityManager.activeNetworkInfo

                //to find out the network connected to network or not
                return networkInfo!!.isConnected
            } catch (e: NullPointerException) {
                //if not an Internet connection it will rise an error
                e.printStackTrace()
                // When there is no active network, activeNetworkInfo is null and the !! throws.
                // That case is reported as not connected.
                return false
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the database listener so that no snapshot arrives after the activity is gone.
        gamesListener?.let { db.child("Game").removeEventListener(it) }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. That exception is caught and only printed.
        try {
            unregisterReceiver(internetCheckBCast)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }


}
