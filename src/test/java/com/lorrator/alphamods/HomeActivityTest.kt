/*
 * Drives HomeActivity under Robolectric against a local DatabaseServer that serves a temporary
 * folder holding a two-game Game.json. Most tests start the activity with startHome or launchHome,
 * set off loading with sendConnectivity, then run the main looper through idleUntil until cards
 * appear or a dialog changes, because database answers arrive from a background thread. The
 * server's refusing and held fields are set before the activity starts, so that reads fail or
 * wait. ShadowDialog.getLatestDialog picks out whichever loading, offline or ad dialog the last
 * step opened.
 */
package com.lorrator.alphamods

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrator.alphamods.databinding.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * JUnit creates and deletes this folder around each test, so every test reads a freshly
     * written Game.json.
     */
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Opened in serve and closed in stop, so each test's server frees the port named by
     * firebase_database_url before the next test binds it.
     */
    private lateinit var server: DatabaseServer

    @Before
    fun serve() {
        // Keys out of order: the list follows key order.
        folder.newFile("Game.json").writeText(
            """{"zeta": {"id": "2", "title": "Second Game", "link": "https://example.com/second", "lastUpdated": "2026-02-02", "iconLink": "http://localhost:9000/none.png", "iconUri": ""},
                "alpha": {"id": "1", "title": "First Game", "link": "https://example.com/first", "lastUpdated": "2026-01-01", "iconLink": "http://localhost:9000/none.png", "iconUri": ""}}"""
        )
        server = DatabaseServer(folder.root)
    }

    @After
    fun stop() = server.close()

    /**
     * Counts only the RecyclerView's attached children, so the size is the number of cards laid
     * out, not the adapter's item count.
     */
    private fun cards(activity: Activity) =
        activity.findViewById<RecyclerView>(R.id.gamesList).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Fails the calling test unless both cards appear within idleUntil's default 10 seconds after
     * the connected broadcast.
     */
    private fun loadList(): Activity {
        val activity = startHome()
        sendConnectivity(true)
        assertTrue(idleUntil { cards(activity).size == 2 })
        return activity
    }

    @Test
    fun startShowsHomeWithActionBarHidden() {
        val activity = startHome()
        for (id in listOf(R.id.topBar, R.id.adView, R.id.gamesList)) {
            assertTrue(activity.findViewById<View>(id).isAttachedToWindow)
        }
        assertFalse(activity.supportActionBar!!.isShowing)
    }

    @Test
    fun connectedBroadcastListsGamesAndClosesLoading() {
        val activity = startHome()
        sendConnectivity(true)
        // Read straight after the broadcast, before any idling, while the loading dialog is still
        // the latest one shown.
        val loading = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.loading), loading.findViewById<TextView>(R.id.t1).text)
        assertTrue(idleUntil { cards(activity).size == 2 })
        // The order follows the sorted keys: "alpha" comes before "zeta", so First Game is card 0
        // although Game.json lists it second.
        assertEquals(listOf("First Game", "Second Game"), cards(activity).map { text(it, R.id.GameName) })
        assertEquals(listOf("Last Updated: 2026-01-01", "Last Updated: 2026-02-02"), cards(activity).map { text(it, R.id.LastUpdated) })
        assertFalse(loading.isShowing)
    }

    @Test
    fun refusedReadClosesLoadingAndKeepsRunning() {
        // Set before start, so the first read gets 401, which the database layer turns into
        // onCancelled with PERMISSION_DENIED.
        server.refusing = true
        val activity = startHome()
        sendConnectivity(true)
        val loading = ShadowDialog.getLatestDialog()
        // Waits on the dialog rather than on cards, since a refused read produces no cards.
        assertTrue(idleUntil { !loading.isShowing })
        assertFalse(activity.isFinishing)
        assertTrue(cards(activity).isEmpty())
    }

    @Test
    fun listenersOfEarlierBroadcastsAndOfDestroyedHomeTakeNoList() {
        // A count of one blocks every request in the server until countDown, so the reads from
        // both broadcasts stay unanswered while the activity is destroyed.
        server.held = CountDownLatch(1)
        val home = launchHome()
        sendConnectivity(true)
        sendConnectivity(true)
        home.pause().stop().destroy()
        server.held.countDown()
        // The wait is expected to time out after one second: an adapter set now would mean a stale
        // or destroyed listener filled the list.
        assertFalse(idleUntil(1_000) { home.get().findViewById<RecyclerView>(R.id.gamesList).adapter != null })
    }

    @Test
    fun offlineDialogOkFinishes() {
        val activity = startHome()
        sendConnectivity(false)
        val offline = ShadowDialog.getLatestDialog()
        assertTrue(offline.isShowing)
        // A non-cancelable dialog can be left only through its OK button, which must also finish
        // the activity.
        assertFalse(shadowOf(offline).isCancelable)
        offline.findViewById<View>(R.id.button_ok).performClick()
        assertFalse(offline.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reconnectingClosesOfflineDialogAndLoads() {
        val activity = startHome()
        sendConnectivity(false)
        val offline = ShadowDialog.getLatestDialog()
        sendConnectivity(true)
        assertFalse(offline.isShowing)
        assertTrue(idleUntil { cards(activity).size == 2 })
    }

    @Test
    fun downloadOpensGameLinkAfterAd() {
        val activity = loadList()
        // Card 1 is Second Game after key ordering, hence the second link; the view intent comes
        // only after the ad's posted callbacks, so the test idles for it.
        cards(activity)[1].findViewById<View>(R.id.download_btn).performClick()
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.com/second"), opened.data)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun adThatCannotShowBringsBackItsError() {
        val home = launchHome()
        sendConnectivity(true)
        assertTrue(idleUntil { cards(home.get()).size == 2 })
        cards(home.get())[1].findViewById<View>(R.id.download_btn).performClick()
        // Pausing before the looper runs means show finds the activity below RESUMED and reports
        // ERROR_CODE_APP_NOT_FOREGROUND instead of showing the ad.
        home.pause()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_ok).visibility == View.VISIBLE })
        // After resume, the same dialog must still hold the foreground error, and no link may have
        // been opened.
        home.resume()
        val adDialog = ShadowDialog.getLatestDialog()
        assertTrue(adDialog.isShowing)
        assertTrue(adDialog.findViewById<TextView>(R.id.t2).text.contains("foreground"))
        assertNull(shadowOf(home.get()).peekNextStartedActivity())
    }

    @Test
    fun downloadWithoutNetworkShowsErrorAndOkCloses() {
        val activity = loadList()
        // Changes only the reported network state, with no broadcast, so the list stays on screen
        // while the ad load fails with the no-network error.
        setConnected(false)
        cards(activity)[0].findViewById<View>(R.id.download_btn).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_ok).visibility == View.VISIBLE })
        val adDialog = ShadowDialog.getLatestDialog()
        val error = adDialog.findViewById<TextView>(R.id.t2)
        assertTrue(error.text.contains("no network"))
        assertEquals(activity.getColor(R.color.red), error.currentTextColor)
        // Once the error is shown, the progress bar is gone and only the OK button remains to
        // close the dialog.
        assertEquals(View.GONE, adDialog.findViewById<View>(R.id.progressBar_Ad).visibility)
        adDialog.findViewById<View>(R.id.button_ok).performClick()
        assertFalse(adDialog.isShowing)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun cardTapBroadcastsPosition() {
        val activity = loadList()
        val positions = mutableListOf<String?>()
        // Registered after the list loads, so it catches only the tap's broadcast; the position
        // travels as a string extra.
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                positions += intent.getStringExtra("position")
            }
        }, IntentFilter("sendAction"))
        cards(activity)[1].performClick()
        // The result is ignored here; the assert below checks that exactly one position, "1",
        // arrived.
        idleUntil { positions.isNotEmpty() }
        assertEquals(listOf("1"), positions)
    }

    @Test
    fun eachBindingBindsItsLayout() {
        // Inflates through the app's theme so that the layouts' theme attributes resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AlphaMods))
        fun ids(vararg views: View) = views.map { it.id }
        with(ActivityHomeBinding.inflate(inflater)) {
            // Each binding property is compared with the id it must be bound from, in the order
            // listed.
            assertEquals(listOf(R.id.adView, R.id.gamesList, R.id.topBar), ids(adView, gamesList, topBar))
        }
        with(ActivitySplashBinding.inflate(inflater)) { assertEquals(listOf(R.id.animationView, R.id.h1), ids(animationView, h1)) }
        with(AdLoadingShowBinding.inflate(inflater)) {
            assertEquals(listOf(R.id.button_ok, R.id.p1, R.id.progressBar_Ad, R.id.t1, R.id.t2), ids(buttonOk, p1, progressBarAd, t1, t2))
        }
        with(InternetNotConnectedErrorBinding.inflate(inflater)) {
            assertEquals(listOf(R.id.button_ok, R.id.p1, R.id.t1, R.id.t2), ids(buttonOk, p1, t1, t2))
        }
        with(LoadingLayoutBinding.inflate(inflater)) { assertEquals(listOf(R.id.p1, R.id.t1), ids(p1, t1)) }
        with(RecyclerFaceBinding.inflate(inflater)) {
            assertEquals(listOf(R.id.Box, R.id.GameName, R.id.LastUpdated, R.id.download_btn, R.id.iconLoadInList),
                ids(Box, GameName, LastUpdated, downloadBtn, iconLoadInList))
        }
    }
}
