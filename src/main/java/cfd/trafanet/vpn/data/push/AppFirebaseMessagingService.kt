/*
 * Turns each incoming push into a local notification that opens MainActivity when tapped. On a new
 * token it launches a SubscriptionLoader in an IO scope. The kind field, or type when kind is
 * absent, decides which extra the tap intent carries, the PendingIntent request code and the
 * notification id. ensureChannel runs before notify so that the general channel exists on API 26
 * and later.
 */
package cfd.trafanet.vpn.data.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.core.SubscriptionLoader
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.MainActivity
import cfd.trafanet.vpn.sigma.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * FCM: локальное уведомление по входящему push; при смене токена — [SubscriptionLoader];
 * контекст — IO.
 */
class AppFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * With SupervisorJob, one failed coroutine does not cancel the others in this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(message: RemoteMessage) {
        // The title falls back from the notification payload to the data payload and then to the
        // app name; a push with no body in either payload is dropped.
        val title = message.notification?.title ?: message.data["title"] ?: getString(R.string.app_name)
        val body = message.notification?.body ?: message.data["body"] ?: return
        val kind = message.data["kind"] ?: message.data["type"]

        // Обычный push (notification) — показываем локально. Kind (support / expire_warn) заставляет тап
        // по уведомлению открыть соответствующую вкладку/экран.
        ensureChannel(this)
        val manager = getSystemService(NotificationManager::class.java) ?: return
        val isSupport = kind == "support"
        val isExpireWarn = kind == "expire_warn"
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity and delivers the intent
        // through onNewIntent instead of creating a new instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (isSupport) {
            intent.putExtra("openSupport", true)
        }
        if (isExpireWarn) {
            intent.putExtra("openPayment", true)
        }
        // Extras do not make PendingIntents differ, so distinct request codes keep the support and
        // payment taps apart. FLAG_UPDATE_CURRENT then refreshes the extras of a matching
        // PendingIntent.
        val requestCode = when {
            isSupport -> 1
            isExpireWarn -> 2
            else -> 0
        }
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val notification = NotificationCompat.Builder(this, "general")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Fixed ids make a new support or expiry push replace the earlier one; other pushes use
        // the current time truncated to Int, so they stack.
        val notificationId = when (kind) {
            "expire_warn" -> 1001
            "support" -> 1002
            else -> System.currentTimeMillis().toInt()
        }
        manager.notify(notificationId, notification)
    }

    override fun onNewToken(token: String) {
        val app = applicationContext as App
        // SubscriptionLoader serves as the coroutine body; it runs on IO and nothing waits for it.
        scope.launch(block = SubscriptionLoader(app, token))
    }

    companion object {
        /** Создаёт канал уведомлений "general". */
        fun ensureChannel(context: Context) {
            // Notification channels exist only from API 26; earlier versions post notifications
            // without one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            // Re-creating an existing channel id keeps that channel's importance, so calling this
            // on every push does not reset user settings.
            manager.createNotificationChannel(
                NotificationChannel(
                    "general",
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT,
                ),
            )
        }
    }
}
