/*
 * Runs the VPN session as an Android VpnService. Connect, disconnect and soft-reconnect intents
 * arrive in onStartCommand, which resets per-session state and launches the connect coroutine on a
 * shared IO scope. Helpers from app.core (startVpnCoroutine, reconnectLoop, softReconnectTask,
 * WgHeartbeatJob) receive the service and work through its public fields and methods such as
 * bridge, fail, fetchConfigWithRetry and friendlyError. onRevoke, onDestroy, ACTION_DISCONNECT and
 * fail all end in stopVpn, which cancels jobs, releases a held WG reservation, stops the bridge
 * and leaves the foreground. Status, error, connection start, WG busy info and the prep countdown
 * live as process-wide state flows in the companion object, so they can be observed without
 * binding.
 */
package cfd.trafanet.vpn.vpn

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.net.VpnService
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.sigma.R
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import app.core.CrashJournal
import app.core.ForegroundHelper
import app.core.HttpException
import app.core.ScreenStateReceiver
import app.core.ServiceStatus
import app.core.SingBoxManager
import app.core.TrafficBaseline
import app.core.logEvent
import app.core.VpnShutdownTask
import app.core.WgBusyInfo
import app.core.WgHeartbeatJob
import app.core.TokenFetcher
import app.core.fetchVpnConfig
import app.core.reconnectLoop
import app.core.softReconnectTask
import app.core.startVpnCoroutine
import app.core.wgReleaseTask
import kotlinx.coroutines.coroutineScope

class SingBoxService : VpnService() {

    // ── Сессионные данные (живут пока живёт service-процесс) ─────────────────
    var serverCode: String? = null
    /**
     * The setter writes through on the IO scope without waiting, and a failed write is swallowed,
     * so two quick assignments may reach the repository in either order.
     */
    var lastConnectedServer: String? = null
        // Kept in the settings for the connect after a reboot (BootReceiver).
        set(value) {
            field = value
            scope.launch { runCatching { (applicationContext as App).repository.setLastServerCode(value) } }
        }
    /**
     * Holds the coroutine running startVpnCoroutine; startVpn and stopVpn cancel it before
     * replacing or clearing it.
     */
    var startJob: Job? = null
    /**
     * At most one soft reconnect is tracked; scheduleSoftReconnect cancels the previous one before
     * launching a new one.
     */
    private var softReconnectJob: Job? = null

    /**
     * SupervisorJob keeps one failing child, such as a heartbeat or a settings write, from
     * cancelling its sibling coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * While this job is active, scheduleSoftReconnect and startReconnectLoop both return without
     * doing anything.
     */
    var reconnectLoopJob: Job? = null
    /**
     * Every connect and every stopVpn stops the current bridge, ignoring exceptions, and sets this
     * to null before anything new is started.
     */
    var bridge: SingBoxManager? = null

    // WG-резервация: id, по которому идёт heartbeat и который освобождается
    // при остановке. null = не WG либо уже освобождено.
    var heldWgUserServiceId: Int? = null
    /**
     * Runs WgHeartbeatJob for heldWgUserServiceId; stopVpn cancels it before the reservation is
     * released.
     */
    private var wgHeartbeatJob: Job? = null
    // Момент гашения экрана и порог (10 мин), после которого при включении
    // экрана нужно восстанавливать соединение.
    @Volatile var screenOffAt = 0L
    /**
     * 10 * 60 * 1000 = 600,000 ms.
     */
    val SCREEN_OFF_HEAL_MS = 10 * 60 * 1000L
    /**
     * Keeps register and unregister paired, because unregistering a receiver that was never
     * registered throws IllegalArgumentException.
     */
    private var screenReceiverRegistered = false
    private val screenReceiver = ScreenStateReceiver(this)
    private val http = OkHttpClient.Builder()
        .callTimeout(15, TimeUnit.SECONDS)
        .build()

    override fun onCreate() {
        super.onCreate()
        // Published so outside code can reach the running service; onDestroy clears it only when
        // it still points at this object.
        instance = this
    }

    override fun onBind(intent: Intent?): IBinder? = super.onBind(intent)

    override fun onRevoke() {
        // Called when the system takes the VPN away, for example when the user turns it off in
        // settings or another VPN app starts; the session is torn down before super runs.
        stopVpn()
        super.onRevoke()
    }

    override fun onDestroy() {
        // The identity check keeps a newer service object that has already set instance from being
        // wiped by an older one being destroyed.
        if (instance === this) instance = null
        stopVpn()
        super.onDestroy()
    }

    /**
     * Регистрирует приёмник SCREEN_OFF/SCREEN_ON/USER_PRESENT, если он ещё не зарегистрирован.
     */
    private fun registerScreenReceiver() {
        // Repeated ACTION_CONNECT intents reach here, and the flag stops the same receiver from
        // being registered twice.
        if (screenReceiverRegistered) return
        val f = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        try {
            // If registration throws, the flag stays false, so a later connect tries again.
            registerReceiver(screenReceiver, f)
            screenReceiverRegistered = true
        } catch (_: Throwable) { }
    }

    private fun unregisterScreenReceiver() {
        if (!screenReceiverRegistered) return
        // The flag is cleared before the call, so it is false even if unregisterReceiver throws.
        screenReceiverRegistered = false
        try { unregisterReceiver(screenReceiver) } catch (_: Throwable) { }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Уведомление и foreground

    private fun buildNotification(text: String): Notification {
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT refreshes an existing intent that has the same request code.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val openIntent = PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java), flags)
        // Request code 1 keeps this intent separate from the open intent, which uses 0; tapping
        // the action sends ACTION_DISCONNECT back into onStartCommand.
        val disconnectIntent = PendingIntent.getService(
            this, 1,
            Intent(this, SingBoxService::class.java).setAction(ACTION_DISCONNECT), flags
        )
        // If loading the launcher icon fails, the result is null and the notification is built
        // without a large icon.
        val largeIcon = runCatching { getDrawable(R.mipmap.ic_launcher)?.toBitmap() }.getOrNull()
        // The channel id must match the one created in ensureChannel.
        val builder = NotificationCompat.Builder(this, "vpn_session")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
        if (largeIcon != null) builder.setLargeIcon(largeIcon)
        builder.setContentTitle(getString(R.string.app_name))
            .setContentText(text)
            .setOngoing(true)
            .setContentIntent(openIntent)
            .addAction(0, getString(R.string.vpn_action_disconnect), disconnectIntent)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
        return builder.build()
    }

    private fun ensureChannel() {
        val nm = getSystemService(NotificationManager::class.java) ?: return
        // A channel that already exists is left alone, which keeps any settings the user changed;
        // IMPORTANCE_LOW posts it without sound.
        if (nm.getNotificationChannel("vpn_session") != null) return
        val channel = NotificationChannel(
            "vpn_session",
            getString(R.string.notif_channel_vpn),
            NotificationManager.IMPORTANCE_LOW
        )
        channel.setShowBadge(false)
        nm.createNotificationChannel(channel)
    }

    private fun startForegroundCompat(notification: Notification) {
        ensureChannel()
        // On API 34 and above the foreground start goes through ForegroundHelper; older versions
        // call startForeground directly.
        if (Build.VERSION.SDK_INT >= 34) {
            ForegroundHelper.start(this, notification)
        } else {
            startForeground(7331, notification)
        }
    }

    private fun stopForegroundCompat() {
        // STOP_FOREGROUND_REMOVE also removes the ongoing notification.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /** Название устройства: «Производитель Модель» без повтора производителя. */
    fun deviceLabel(): String {
        // Example: maker "acme" with model "Acme X1" gives "Acme X1", because the model already
        // starts with the capitalised maker; model "Z5" gives "Acme Z5"; if both are empty the
        // result is "Android".
        val maker = Build.MANUFACTURER?.replaceFirstChar { it.uppercase(Locale.ROOT) }?.trim() ?: ""
        val model = Build.MODEL?.trim() ?: ""
        return when {
            model.isEmpty() -> if (maker.isEmpty()) "Android" else maker
            maker.isNotEmpty() && !model.startsWith(maker, ignoreCase = true) -> "$maker $model"
            else -> model
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Старт VPN

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = when (intent?.action) {
        ACTION_CONNECT -> {
            // The shutdown task runs concurrently on the scope and is not awaited before the
            // connect steps below.
            scope.launch { VpnShutdownTask(this@SingBoxService).invoke() }
            registerScreenReceiver()
            val newServerCode = intent?.getStringExtra(EXTRA_SERVER_CODE)
            val curState = _state.value

            // A connect for the same server while CONNECTED, or any connect from another state,
            // takes the full path in the else branch.
            if (curState == ServiceStatus.CONNECTED && newServerCode != serverCode) {
                // Смена сервера при активном подключении: перезапуск без
                // повторного показа foreground-уведомления.
                serverCode = newServerCode
                _lastError.value = null
                _state.value = ServiceStatus.CONNECTING
                // The old bridge is stopped before startVpn so two bridges never run at once;
                // startVpn also cancels any pending startJob.
                try { bridge?.stop() } catch (_: Exception) {}
                bridge = null
                val uid = android.os.Process.myUid()
                // TrafficStats returns UNSUPPORTED (-1) when counters are unavailable, so values
                // are clamped to 0 for the per-session baseline.
                TrafficBaseline.rxBytes = TrafficStats.getUidRxBytes(uid).coerceAtLeast(0L)
                TrafficBaseline.txBytes = TrafficStats.getUidTxBytes(uid).coerceAtLeast(0L)
                // Cleared so no connection time is shown while the server switch is in progress.
                _connectedSince.value = null
                startVpn()
            } else {
                // Cancelling the old start first means a stale attempt cannot publish its state
                // over the new session's CONNECTING.
                startJob?.cancel(); startJob = null
                try { bridge?.stop() } catch (_: Exception) {}
                bridge = null
                _lastError.value = null
                _state.value = ServiceStatus.CONNECTING
                serverCode = newServerCode
                // Базовые счётчики трафика для новой сессии.
                val uid = android.os.Process.myUid()
                TrafficBaseline.rxBytes = TrafficStats.getUidRxBytes(uid).coerceAtLeast(0L)
                TrafficBaseline.txBytes = TrafficStats.getUidTxBytes(uid).coerceAtLeast(0L)
                // The foreground notification is posted before the connect coroutine launches.
                startForegroundCompat(buildNotification(
                    getString(R.string.notif_vpn_running)
                ))
                startVpn()
            }
            // START_NOT_STICKY tells the system not to recreate the service by itself after it has
            // been killed.
            START_NOT_STICKY
        }
        ACTION_DISCONNECT -> {
            scope.launch { VpnShutdownTask(this@SingBoxService).invoke() }
            stopVpn(); START_NOT_STICKY
        }
        ACTION_SOFT_RECONNECT -> {
            // This does nothing if the reconnect loop is already running.
            scheduleSoftReconnect("intent"); START_NOT_STICKY
        }
        else -> START_NOT_STICKY
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Оркестрация
    // ─────────────────────────────────────────────────────────────────────────

    fun startVpn() {
        // Cancellation is cooperative, so the old coroutine only stops at its next suspension
        // point, while the new one may already be running.
        startJob?.cancel()
        startJob = scope.launch { startVpnCoroutine() }
    }

    fun startWgHeartbeat() {
        // The old heartbeat is cancelled even when no id is held, so no heartbeat keeps running
        // for a released reservation.
        wgHeartbeatJob?.cancel()
        val id = heldWgUserServiceId ?: return
        val app = applicationContext as App
        wgHeartbeatJob = scope.launch { WgHeartbeatJob(app, id, this@SingBoxService).run() }
    }

    fun scheduleSoftReconnect(reason: String) {
        // The full reconnect loop has priority, and a soft reconnect requested during it is
        // dropped.
        if (reconnectLoopJob?.isActive == true) return
        softReconnectJob?.cancel()
        softReconnectJob = scope.launch { softReconnectTask(reason, this@SingBoxService) }
    }

    fun startReconnectLoop() {
        if (reconnectLoopJob?.isActive == true) return
        reconnectLoopJob = scope.launch { reconnectLoop(this@SingBoxService) }
    }

    /**
     * ERROR is set before stopVpn, so stopVpn keeps that status and logs vpn_connect_fail with
     * this message instead of switching to IDLE.
     */
    fun fail(message: String) {
        _lastError.value = message
        _state.value = ServiceStatus.ERROR
        stopVpn()
    }

    fun stopVpn() {
        // Удаляем маркер незавершённого подключения, если он остался.
        try {
            // Errors while checking or deleting the marker file are ignored so that teardown
            // continues.
            CrashJournal.dir?.let { File(it, "connect_in_progress.marker").takeIf { f -> f.exists() }?.delete() }
        } catch (_: Throwable) { }
        _prepCountdown.value = null
        // Останавливаем heartbeat и освобождаем WG-резервацию на бэке.
        wgHeartbeatJob?.cancel(); wgHeartbeatJob = null
        // The id is read and cleared before the release is launched, so a second stopVpn call, for
        // example from onRevoke and then onDestroy, releases it only once.
        val releaseId = heldWgUserServiceId; heldWgUserServiceId = null
        if (releaseId != null) {
            // The release runs on the scope without being awaited and can still be running after
            // stopSelf.
            scope.launch { wgReleaseTask((applicationContext as App), releaseId) }
        }
        unregisterScreenReceiver()

        startJob?.cancel(); startJob = null
        reconnectLoopJob?.cancel(); reconnectLoopJob = null

        try { bridge?.stop() } catch (_: Exception) {}
        bridge = null
        _connectedSince.value = null

        // Example: after fail with an 80-character message, the log event receives only its first
        // 50 characters; an ERROR without a message is logged as "unknown".
        if (_state.value != ServiceStatus.ERROR) {
            _state.value = ServiceStatus.IDLE
            logEvent("vpn_disconnect", mapOf("reason" to "user"))
        } else {
            val err = (_lastError.value ?: "unknown").take(50)
            logEvent("vpn_connect_fail", mapOf("error" to err))
        }
        stopForegroundCompat()
        // stopSelf follows stopForegroundCompat, which has already removed the notification.
        stopSelf()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Получение конфига

    /**
     * Получает VPN-конфиг: для "mobile" сначала напрямую, затем с бэка с повторами
     * при временных ошибках подписки; при неудаче — из кэша.
     */
    suspend fun fetchConfigWithRetry(app: App, mode: String, variant: Int?): String {
        if (mode == "mobile") {
            // With a serverCode, TokenFetcher is used, and a null result from it also falls
            // through to loadSingboxConfig. Any exception here turns into null, which leads to the
            // backend path.
            val direct = runCatching { serverCode?.let { TokenFetcher(app.api, it).fetch() as String? } ?: app.api.loadSingboxConfig() }.getOrNull()
            if (direct == null || direct.isBlank()) {
                app.api.sendRemoteLog("info", "vpn", "mobile direct failed \u2192 fallback to backend")
            } else {
                // A failed cache save does not block the direct config from being returned.
                runCatching { app.configStore.save(mode, serverCode, variant, direct) }
                app.api.sendRemoteLog("info", "vpn", "mobile config via direct Remna (len=${direct.length})")
                return direct
            }
        }
        // Only the three subscription codes below use up attempts. Trace: attempts 0 to 6 each
        // wait 5 s (7 waits, 35 s in all), and on attempt 7 such a code goes to the cache
        // fallback.
        val maxAttempts = 8
        var attempt = 0
        while (true) {
            if (attempt >= maxAttempts) throw IllegalStateException("fetch retry exhausted")
            try {
                // coroutineScope makes a failure in any child started by fetchVpnConfig come back
                // here as the thrown exception, so the catch blocks below handle it.
                val config = coroutineScope { fetchVpnConfig(serverCode, true, mode, variant, app.api) }
                runCatching { app.configStore.save(mode, serverCode, variant, config) }
                return config
            } catch (e: HttpException) {
                val code = e.error.code
                // wg_busy is rethrown right away and never replaced by a cached config.
                if (code == "wg_busy") throw e
                if ((code == "remna_sub_not_found" || code == "no_active_service" || code == "no_subscription")
                    && attempt < maxAttempts - 1
                ) {
                    // Подписка ещё активируется на бэке — ждём и повторяем.
                    val next = attempt + 1
                    // Progress text that ends with the retry count, for example (3/8) on the third
                    // retry.
                    _lastError.value = "\u0410\u043a\u0442\u0438\u0432\u0430\u0446\u0438\u044f \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438\u2026 ($next/$maxAttempts)"
                    app.api.sendRemoteLog("info", "vpn", "transient $code, retry in 5s (attempt $next)")
                    delay(5000L)
                    attempt++
                    continue
                }
                // Other HTTP codes, and subscription codes on the last attempt, fall back to the
                // cache; without a usable cache the original exception is rethrown.
                val cached = loadCachedVpnConfig(app, mode, variant)
                if (cached == null || cached.isBlank()) throw e
                app.api.sendRemoteLog(
                    "info", "vpn",
                    "backend error $code \u2192 using cached config (len=${cached.length})"
                )
                _lastError.value = "\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u2014 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u0435\u043c\u0441\u044f \u043f\u043e \u0441\u043e\u0445\u0440\u0430\u043d\u0451\u043d\u043d\u043e\u043c\u0443 \u043a\u043e\u043d\u0444\u0438\u0433\u0443\u2026"
                return cached
            } catch (e: Throwable) {
                if (!isTransientNetworkError(e)) throw e
                val cached = loadCachedVpnConfig(app, mode, variant)
                if (cached == null || cached.isBlank()) throw e
                _lastError.value = "\u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0430 \u0434\u043e \u0441\u0435\u0440\u0432\u0435\u0440\u0430 \u043d\u0435\u0442, \u0432\u043a\u043b\u044e\u0447\u0430\u0435\u043c \u0441\u043e\u0445\u0440\u0430\u043d\u0451\u043d\u043d\u044b\u0439 \u043a\u043e\u043d\u0444\u0438\u0433\u2026"
                return cached
            }
        }
    }

    /** Ищет сохранённый конфиг: сначала точное совпадение, затем менее точные варианты. */
    suspend fun loadCachedVpnConfig(app: App, mode: String, variant: Int?): String? {
        // Lookup order is (serverCode, variant), (any server, variant), then, only when variant is
        // null, (serverCode, no variant) and (any server, no variant). With variant 2, at most two
        // lookups run. Load exceptions count as a miss.
        runCatching { app.configStore.load(mode, serverCode, variant) }.getOrNull()?.let { return it }
        runCatching { app.configStore.load(mode, null, variant) }.getOrNull()?.let { return it }
        if (variant != null) return null
        runCatching { app.configStore.load(mode, serverCode, null) }.getOrNull()?.let { return it }
        return runCatching { app.configStore.load(mode, null, null) }.getOrNull()
    }

    /**
     * For an HttpException, a message from the server wins over the code mapping. Other errors are
     * matched by lowercase substrings, and the first matching branch is used: for example, "SSL
     * handshake timed out" hits the timeout branch before ssl.
     */
    fun friendlyError(e: Throwable): String {
        val httpError = e as? HttpException
        if (httpError != null) {
            val apiError = httpError.error
            return apiError.message ?: when (apiError.code) {
                "no_subscription", "no_active_service" ->
                    "\u041d\u0435\u0442 \u0430\u043a\u0442\u0438\u0432\u043d\u043e\u0439 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438."
                "no_token", "bad_token" ->
                    "\u0421\u0435\u0441\u0441\u0438\u044f \u0443\u0441\u0442\u0430\u0440\u0435\u043b\u0430. \u0417\u0430\u043a\u0440\u043e\u0439 \u0438 \u043e\u0442\u043a\u0440\u043e\u0439 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0437\u0430\u043d\u043e\u0432\u043e."
                else ->
                    "\u0421\u0435\u0440\u0432\u0438\u0441 \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0451 \u0440\u0430\u0437."
            }
        }
        val msg = (e.message ?: "").lowercase(Locale.ROOT)
        return when {
            msg.contains("configure tun interface") ->
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u044c VPN. \u0420\u0430\u0437\u0440\u0435\u0448\u0438 VPN-\u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u0432 \u0441\u0438\u0441\u0442\u0435\u043c\u043d\u043e\u043c \u043e\u043a\u043d\u0435. \u0415\u0441\u043b\u0438 \u0432\u043a\u043b\u044e\u0447\u0451\u043d \u0434\u0440\u0443\u0433\u043e\u0439 VPN \u043a\u0430\u043a \u00ab\u041f\u043e\u0441\u0442\u043e\u044f\u043d\u043d\u044b\u0439 VPN\u00bb (Always-on) \u2014 \u0432\u044b\u043a\u043b\u044e\u0447\u0438 \u0435\u0433\u043e: \u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u2192 \u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f/\u0421\u0435\u0442\u044c \u2192 VPN."
            msg.contains("unable to resolve") || msg.contains("unknown host") ->
                "\u041d\u0435\u0442 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0430. \u041f\u0440\u043e\u0432\u0435\u0440\u044c Wi-Fi \u0438\u043b\u0438 \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u0443\u044e \u0441\u0435\u0442\u044c."
            msg.contains("timeout") || msg.contains("timed out") ->
                "\u0421\u0435\u0442\u044c \u043e\u0442\u0432\u0435\u0447\u0430\u0435\u0442 \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u043c\u0435\u0434\u043b\u0435\u043d\u043d\u043e. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0451 \u0440\u0430\u0437."
            msg.contains("connection refused") || msg.contains("failed to connect") ->
                "\u0421\u0435\u0439\u0447\u0430\u0441 \u043d\u0435 \u043f\u043e\u043b\u0443\u0447\u0438\u043b\u043e\u0441\u044c \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0447\u0443\u0442\u044c \u043f\u043e\u0437\u0436\u0435."
            msg.contains("ssl") || msg.contains("certificate") || msg.contains("trust") ->
                "\u041f\u0440\u043e\u0431\u043b\u0435\u043c\u0430 \u0441 \u0437\u0430\u0449\u0438\u0449\u0451\u043d\u043d\u044b\u043c \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0435\u043c. \u041f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u0442\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435."
            msg.contains("network is unreachable") ->
                "\u0421\u0435\u0442\u044c \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430. \u041f\u0440\u043e\u0432\u0435\u0440\u044c \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442."
            else ->
                "\u041d\u0435 \u043f\u043e\u043b\u0443\u0447\u0438\u043b\u043e\u0441\u044c \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0451 \u0440\u0430\u0437."
        }
    }

    /**
     * Checks only NET_CAPABILITY_INTERNET, not that the network is validated; a missing service,
     * network or capabilities, or any exception, gives false.
     */
    fun hasUsableNetwork(): Boolean {
        return try {
            val cm = getSystemService(ConnectivityManager::class.java) ?: return false
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (_: Throwable) {
            false
        }
    }

    /** Ошибки сети и 5xx бэка считаются временными. */
    fun isTransientNetworkError(e: Throwable): Boolean {
        // Server errors (status 500 and above) count as transient, while 4xx does not. Every
        // IOException, including unknown-host and socket-timeout errors, counts as transient, and
        // other exceptions are judged by substrings of their message.
        if (e is HttpException) return e.status >= 500
        if (e is IOException) return true
        val msg = (e.message ?: "").lowercase(Locale.ROOT)
        return msg.contains("unable to resolve") || msg.contains("unknown host") ||
            msg.contains("timeout") || msg.contains("timed out") ||
            msg.contains("connection refused") || msg.contains("failed to connect") ||
            msg.contains("network is unreachable") || msg.contains("no route to host") ||
            msg.contains("connection reset") || msg.contains("socket") ||
            msg.contains("ssl handshake") || msg.contains("broken pipe") ||
            msg.contains("network not available") || msg.contains("no address associated")
    }

    /**
     * Example: a deadline 8 s ahead is capped to 5 s, and the countdown shows 5, 4, 3, 2, 1.
     */
    suspend fun wgPrepareWait(ctx: App) {
        // Срок, до которого нужно подождать перед подключением; 0 → ждать не надо.
        val deadlineMs = runCatching { ctx.repository.wgPrepDeadline() }
            .getOrDefault(0L)
        // A deadline of zero or less returns before the stored value is reset.
        if (deadlineMs <= 0) return
        // Сохранённый срок используется один раз — сбрасываем его.
        runCatching { ctx.repository.setWgPrepDeadline(0L) }
        // Ждём не дольше 5 секунд.
        val waitEndMs = minOf(deadlineMs, System.currentTimeMillis() + 5000L)
        // A deadline already in the past returns after the reset, without any countdown.
        var remainingMs = waitEndMs - System.currentTimeMillis()
        if (remainingMs <= 0) return
        ctx.api.sendRemoteLog("info", "vpn", "wg prep wait ${remainingMs}ms (свежий пир)")
        try {
            while (remainingMs > 0) {
                // Rounds up: 4,300 ms shows as 5 and 1 ms shows as 1, so 0 is never shown while
                // waiting.
                val secondsLeft = ((remainingMs + 999) / 1000).toInt()
                _prepCountdown.value = secondsLeft
                delay(minOf(remainingMs, 1_000L)) // спим не более 1с за тик
                // Остаток считаем от текущего времени, а не вычитанием времени сна.
                remainingMs = waitEndMs - System.currentTimeMillis()
            }
        } finally {
            // The countdown is cleared in finally, so a cancelled start does not leave a stale
            // number on screen.
            _prepCountdown.value = null
        }
    }

    companion object {
        const val ACTION_CONNECT = "cfd.trafanet.vpn.action.CONNECT"
        const val ACTION_DISCONNECT = "cfd.trafanet.vpn.action.DISCONNECT"
        const val ACTION_SOFT_RECONNECT = "cfd.trafanet.vpn.action.SOFT_RECONNECT"
        const val EXTRA_CONFIG = "cfd.trafanet.vpn.extra.CONFIG"
        const val EXTRA_SERVER_CODE = "cfd.trafanet.vpn.extra.SERVER_CODE"

        @Volatile
        @JvmField
        var instance: SingBoxService? = null

        /**
         * Kept in the companion so observers can subscribe before the service exists and keep the
         * last value after it is destroyed.
         */
        @JvmField val _state = MutableStateFlow(ServiceStatus.IDLE)
        @JvmField val state: StateFlow<ServiceStatus> = _state
        @JvmField val _lastError = MutableStateFlow<String?>(null)
        @JvmField val lastError: StateFlow<String?> = _lastError
        @JvmField val _connectedSince = MutableStateFlow<Long?>(null)
        @JvmField val connectedSince: StateFlow<Long?> = _connectedSince
        @JvmField val _wgBusy = MutableStateFlow<WgBusyInfo?>(null)
        @JvmField val wgBusy: StateFlow<WgBusyInfo?> = _wgBusy
        // Обратный отсчёт (в секундах) ожидания перед подключением WG.
        private val _prepCountdown = MutableStateFlow<Int?>(null)
        @JvmField val prepCountdown: StateFlow<Int?> = _prepCountdown
    }
}
