package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.FeedbackReply
import cfd.trafanet.vpn.data.api.FeedbackThreadItem
import cfd.trafanet.vpn.data.api.SupportMessage
import cfd.trafanet.vpn.data.api.VpnApiClient
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The support chat's and the developers' thread's state outside their screens: what was read, the
// unread replies (the overlay and the badges) and the thread as last fetched.

/** The support state's DataStore ("support_state", SupportStateStore's delegate). */
@Suppress("UNCHECKED_CAST")
val Context.supportStateDs: DataStore<Preferences>
    get() = (SupportStateStore.supportStateStore as ReadOnlyProperty<Context, DataStore<Preferences>>).getValue(this, SupportStateStore.supportStateDsProperties[0])

/** App.analytics (index 6) as the support chat reads it: the highest message id read, kept in support_state. */
class ConnectionMonitor(app: App) : AppAnalytics(app) {
    @JvmField
    val targetLevel = intPreferencesKey("read_message_id")

    /** The highest support message id read; 0 when none is. */
    val lastRead: Flow<Int> get() = app.supportStateDs.data.map { it[targetLevel] ?: 0 }

    /** Marks the messages up to [maxId] read (TargetLevelCoroutine: the mark never goes down). */
    suspend fun read(maxId: Int) {
        app.supportStateDs.edit { TargetLevelCoroutine(this, maxId, null).invoke(it, null) }
    }
}

private val LAST_FEEDBACK_SEEN_KEY = stringPreferencesKey("last_feedback_seen")

/** The time of the latest developer reply the user has seen ("" when none). */
val SettingsRepository.lastFeedbackSeen: Flow<String> get() = context.dataStore.data.map { it[LAST_FEEDBACK_SEEN_KEY] ?: "" }

/** The developers' thread as the app last fetched it, and whether a reply is unseen. */
object StateStore {
    class FeedbackCache {
        val items = MutableStateFlow<List<FeedbackThreadItem>>(emptyList())

        fun save(list: List<*>) {
            @Suppress("UNCHECKED_CAST")
            items.value = list as List<FeedbackThreadItem>
        }
    }

    val feedbackCache = FeedbackCache()

    /** A developer reply is unseen: the report bubble's badge (ConnectionStateUpdater's flow). */
    val unread: MutableStateFlow<Boolean> get() = ConnectionStateUpdater.connectedFlow

    /** The latest reply time of the thread (ISO-8601 texts compare in time order); "" when there is no reply. */
    fun latestFeedbackTime(items: List<*>): String =
        items.flatMap { item ->
            item as FeedbackThreadItem
            listOfNotNull(item.repliedAt) + item.replies.mapNotNull { (it as FeedbackReply).createdAt }
        }.maxOrNull().orEmpty()

    /** The newest developer reply's text, if any. */
    fun latestReply(): String? = feedbackCache.items.value.lastOrNull { it.replies.isNotEmpty() || it.answer != null }
        ?.let { item -> (item.replies.lastOrNull() as FeedbackReply?)?.message ?: item.answer }

    /** Fetches the thread (GET /feedback/mine) into the cache. */
    suspend fun load(app: App) {
        val api = app.api
        val thread = withContext(Dispatchers.IO) { FeedbackThreadFetcher(api, VpnApiClient.buildGetRequest(api.url("/feedback/mine"))).fetch() }
        feedbackCache.save(thread.items)
    }

    /** The user has seen the replies: the server is told, and the latest reply time is kept. */
    suspend fun markSeen(app: App) {
        unread.value = false
        app.api.markFeedbackSeen()
        val latest = latestFeedbackTime(feedbackCache.items.value)
        app.repository.context.dataStore.edit { it[LAST_FEEDBACK_SEEN_KEY] = latest }
    }
}

/** How often the support thread is checked for replies while the main screen is shown. */
private const val SUPPORT_CHECK_MS = 30_000L

/**
 * The "new reply" overlay (SupportOverlay): shown for the newest reply not read yet, support's or
 * the developers'; its text and whose it is. [unread] counts the support replies not read.
 */
object SupportOverlayState {
    val visible = MutableStateFlow(false)
    val text = MutableStateFlow("")
    val fromDevelopers = MutableStateFlow(false)
    val unread = MutableStateFlow(0)
    private var shownReplyId = 0

    fun show(reply: String, developers: Boolean) {
        text.value = reply
        fromDevelopers.value = developers
        visible.value = true
    }

    fun hide() {
        visible.value = false
    }

    /** The support replies not read: the newest one not shown yet is shown; none left hides support's. */
    fun supportReplies(replies: List<SupportMessage>) {
        unread.value = replies.size
        val newest = replies.maxByOrNull { it.id }
        if (newest == null) {
            if (!fromDevelopers.value) hide()
        } else if (newest.id > shownReplyId) {
            shownReplyId = newest.id
            show(newest.message, false)
        }
    }
}

/**
 * Watches for replies once the device is logged in: the support thread every 30 s against the
 * read mark (a reply by anyone but the user, above it, is unread), and the developers' unseen flag
 * that FeedbackPoller sets.
 */
suspend fun observeSupportOverlay(app: App): Unit = coroutineScope {
    val messages = MutableStateFlow<List<SupportMessage>>(emptyList())
    launch {
        combine(messages, app.getConnectionMonitor().lastRead) { all, read -> all.filter { it.role != "user" && it.id > read } }
            .collect { SupportOverlayState.supportReplies(it) }
    }
    launch {
        StateStore.unread.collect { unread ->
            val reply = StateStore.latestReply()
            if (unread && reply != null) SupportOverlayState.show(reply, true)
            else if (SupportOverlayState.fromDevelopers.value) SupportOverlayState.hide()
        }
    }
    (app.database() as SettingsStore3).authTokenFlow.first { !it.isNullOrBlank() }
    while (true) {
        runCatching { messages.value = app.api.fetchSupportMessages().messages }
        delay(SUPPORT_CHECK_MS)
    }
}

/** The help rows' badge: the support replies not read, and one for an unseen developer reply. */
suspend fun collectSupportBadge(badge: MutableState<Int>) {
    combine(SupportOverlayState.unread, StateStore.unread) { replies, developers -> replies + if (developers) 1 else 0 }.collect { badge.value = it }
}
