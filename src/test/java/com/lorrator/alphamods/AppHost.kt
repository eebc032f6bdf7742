package com.lorrator.alphamods

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.lorrator.alphamods.Activities.HomeActivity
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.CountDownLatch

/**
 * Serves a folder the way the Realtime Database's REST form answers: GET /<path>.json gives the
 * node, "null" where there is none; other files (the icons) as they are. While refusing, every
 * read gets 401, as a database whose rules deny it. Answers wait until held is counted down.
 */
class DatabaseServer(private val folder: File) : AutoCloseable {
    var refusing = false
    var held = CountDownLatch(0)
    /**
     * URL.port is -1 when firebase_database_url names no port, and InetSocketAddress rejects that.
     * The port must match the URL because the database stub reads from it.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", databasePort()), 0).apply {
        createContext("/") { exchange ->
            held.await()
            val file = File(folder, exchange.requestURI.path)
            val (status, body) = when {
                // This is checked first, so even a file that exists gets 401 while refusing.
                refusing -> HTTP_UNAUTHORIZED to "{\"error\" : \"Permission denied\"}".toByteArray()
                file.isFile -> HTTP_OK to file.readBytes()
                // A node that is missing answers 200 with "null" rather than 404, as the REST form
                // does.
                file.name.endsWith(".json") -> HTTP_OK to "null".toByteArray()
                else -> HTTP_NOT_FOUND to ByteArray(0)
            }
            // A length of 0 (the empty 404 body) makes HttpServer send a chunked body; closing the
            // stream ends it.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    override fun close() = server.stop(0)

    private fun databasePort() =
        URL(RuntimeEnvironment.getApplication().getString(R.string.firebase_database_url)).port
}

fun startHome(): HomeActivity = launchHome().get()

/** Does the system's part of starting the app: the manifest's providers, then HomeActivity. */
fun launchHome(): ActivityController<HomeActivity> {
    // The provider creates the default FirebaseApp, whose databaseUrl the database stub reads. It
    // is set up only while none exists.
    if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }
    // Picasso.get() needs the context this provider keeps.
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    // setup() runs the activity through create, start and resume and makes it visible, so its
    // views are attached.
    return Robolectric.buildActivity(HomeActivity::class.java).setup()
}

/** Sets the network state and sends CONNECTIVITY_ACTION, as the system does when it changes. */
fun sendConnectivity(connected: Boolean) {
    val context = RuntimeEnvironment.getApplication()
    setConnected(connected)
    context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    // Broadcasts are delivered on the main looper. Idling makes the receivers run before this
    // returns.
    shadowOf(Looper.getMainLooper()).idle()
}

fun setConnected(connected: Boolean) {
    val context = RuntimeEnvironment.getApplication()
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(connectivityManager).setActiveNetworkInfo(
        if (!connected) null else ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
    )
}

/**
 * Runs the main looper, and moves the clock on for delayed messages (Picasso batches its
 * results), until done() holds, as answers arrive from other threads.
 */
fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < deadline) {
        // idleFor moves the clock 20 ms so delayed messages fall due. The sleep gives real time to
        // reads on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        Thread.sleep(20)
    }
    // One last check, in case the answer landed during the final sleep.
    return done()
}
