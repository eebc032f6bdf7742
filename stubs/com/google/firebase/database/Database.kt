// Replacement of Firebase Realtime Database, whose SDK and server are not to be had here: the calls
// that the app makes, reading the database's REST form, <database url>/<path>.json, over HTTP.
// The URL is the default FirebaseApp's databaseUrl (the app's firebase_database_url string).
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseApp
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class FirebaseDatabase private constructor(private val url: String) {
    val reference: DatabaseReference
        get() = DatabaseReference(url, "")

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseDatabase(FirebaseApp.getInstance().options.databaseUrl!!.trimEnd('/'))
    }
}

class DatabaseReference internal constructor(private val url: String, private val path: String) {
    fun child(pathString: String) =
        DatabaseReference(url, if (path.isEmpty()) pathString else "$path/$pathString")

    /**
     * Reads the node once off the main thread, then answers on the main thread, unless the listener
     * has been removed by then: onDataChange with its snapshot, or onCancelled when the server
     * refuses the read or can't be reached. Called on the main thread.
     */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        val registration = "$url/$path" to listener
        listening += registration
        val mainThread = Handler(Looper.getMainLooper())
        // Reads once. The real SDK keeps calling onDataChange on every later change until the
        // listener is removed.
        Thread {
            val answer = try {
                val snapshot = DataSnapshot(path.substringAfterLast('/'), read())
                Runnable { listener.onDataChange(snapshot) }
            } catch (e: DatabaseException) {
                Runnable { listener.onCancelled(e.error) }
            }
            mainThread.post { if (registration in listening) answer.run() }
        }.start()
        return listener
    }

    /** Stops a listener that was added at this node from answering. Called on the main thread. */
    fun removeEventListener(listener: ValueEventListener) {
        listening -= "$url/$path" to listener
    }

    private fun read(): Any? {
        try {
            val connection = URL("$url/$path.json").openConnection() as HttpURLConnection
            try {
                val status = connection.responseCode
                if (status != HttpURLConnection.HTTP_OK) {
                    val code = if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN) DatabaseError.PERMISSION_DENIED else DatabaseError.UNKNOWN_ERROR
                    throw DatabaseException(DatabaseError(code, "HTTP $status: ${connection.responseMessage}"))
                }
                return JSONTokener(connection.inputStream.bufferedReader().use { it.readText() }).nextValue()
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            throw DatabaseException(DatabaseError(DatabaseError.NETWORK_ERROR, e.toString()))
        } catch (e: JSONException) {
            throw DatabaseException(DatabaseError(DatabaseError.UNKNOWN_ERROR, e.toString()))
        }
    }
}

/** Each added listener with the node it listens to, until it is removed. Main thread only. */
private val listening = mutableSetOf<Pair<String, ValueEventListener>>()

private class DatabaseException(val error: DatabaseError) : Exception(error.message)

class DatabaseError(val code: Int, val message: String) {
    override fun toString() = "DatabaseError: $message (code $code)"

    companion object {
        const val NETWORK_ERROR = -24
        const val PERMISSION_DENIED = -3
        const val UNKNOWN_ERROR = -999
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DataSnapshot internal constructor(val key: String, private val value: Any?) {
    /** The child nodes, in key order. */
    val children: Iterable<DataSnapshot>
        get() {
            val node = value as? JSONObject ?: return emptyList()
            // This is plain string order. The real SDK puts keys that parse as 32-bit integers
            // first, in numeric order.
            return node.keys().asSequence().sorted().map { DataSnapshot(it, node.get(it)) }.toList()
        }

    /**
     * A leaf as it is; a node as a new valueType (through its no-arg constructor) with each
     * property that a key names set through its setter, or else its field, whatever their visibility.
     */
    fun <T> getValue(valueType: Class<T>): T? {
        if (value !is JSONObject) return if (value == JSONObject.NULL) null else valueType.cast(value)
        val instance = valueType.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for (name in value.keys()) {
            val child = value.get(name).takeUnless { it == JSONObject.NULL }
            val setterName = "set" + name.replaceFirstChar { it.uppercaseChar() }
            val setter = valueType.declaredMethods.firstOrNull { it.name == setterName && it.parameterCount == 1 }
            if (setter != null) {
                setter.isAccessible = true
                setter.invoke(instance, child)
            } else {
                valueType.declaredFields.firstOrNull { it.name == name }?.run {
                    isAccessible = true
                    set(instance, child)
                }
            }
        }
        return instance
    }
}
