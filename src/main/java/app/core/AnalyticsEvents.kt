package app.core

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Firebase Analytics events; without Firebase (firebaseAnalytics is null) an event is dropped. */
object AnalyticsEvents {
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>) {
        val analytics = firebaseAnalytics ?: return
        val bundle = Bundle()
        for ((key, value) in params) bundle.putString(key, value?.toString())
        runCatching { analytics.logEvent(name, bundle) }
    }
}

typealias Analytics = AnalyticsEvents

fun logEvent(name: String, params: Map<String, Any?>) = AnalyticsEvents.logEvent(name, params)

/** An event without parameters. */
object EmptyParams : Map<String, Any?> by emptyMap()

/** Foreground and background moves of the app, kept in the trace. */
object Telemetry {
    fun track(event: String) = AppTrace.log(event)
}
