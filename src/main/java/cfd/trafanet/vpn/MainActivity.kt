/*
 * Hosts the Compose main screen and turns incoming intents into UI requests. A deep link with host
 * auth starts an attested login task. The push extras openSupport and openPayment either reach the
 * first composition or increment counter states that the UI observes, so a repeated push still
 * changes the value. onCreate builds the ad manager and the notification-permission flag before it
 * sets the content.
 */
package cfd.trafanet.vpn

import android.Manifest
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableIntStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import app.core.AdManager
import app.core.AdResultCallback
import app.core.AttestLoginTask
import app.core.MainScreenContent
import app.core.ResultCallback
import app.core.ResultContract
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    /**
     * Registered during construction, since activity-result launchers must be registered before
     * the activity is started.
     */
    val resultLauncher = registerForActivityResult(ResultContract(1), ResultCallback(11))
    /** Смена значения инициирует открытие поддержки в UI (из пуша). */
    val supportRequests = mutableIntStateOf(INITIAL_VALUE)
    /** Смена значения инициирует открытие оплаты в UI (из пуша по истечении). */
    val paymentRequests = mutableIntStateOf(INITIAL_VALUE)

    /**
     * Accepts only an intent whose data URI has host auth and a non-blank token query parameter,
     * and returns silently otherwise. Example: token with the value "  abc " gives the code abc,
     * while a token made only of spaces gives nothing.
     */
    private fun handleAuthIntent(intent: Intent?) {
        val uri = intent?.data ?: return
        if (uri.host != "auth") return

        val incomingAuthCode = uri.getQueryParameter("token")?.trim().orEmpty()
        if (incomingAuthCode.isEmpty()) return

        val app = applicationContext as App
        // A null ANDROID_ID becomes an empty string, so the id keeps the form id:package; for
        // ANDROID_ID abc and package p.q it is abc:p.q.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val attestDeviceId = "$deviceId:$packageName"

        // Runs in the lifecycle scope, so the login task is cancelled if the activity is destroyed
        // first.
        lifecycle.coroutineScope.launch { AttestLoginTask(this@MainActivity, app, attestDeviceId, incomingAuthCode)() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContent, so the window is edge-to-edge before any
        // content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Колбэк результата получает менеджер рекламы через массив, заполняемый после регистрации.
        val ads = arrayOfNulls<AdManager>(1)
        val adLauncher = registerForActivityResult(ResultContract(2), AdResultCallback(7, ads))
        val ad = AdManager(applicationContext, adLauncher)
        // Must be filled before any ad result can arrive, because the callback reaches the manager
        // only through this slot.
        ads[0] = ad
        val application = this.applicationContext as App
        // Handles an auth link in the launch intent; onNewIntent covers links that arrive while
        // the activity already exists.
        handleAuthIntent(intent)

        // Определяем, запущено ли приложение на телевизоре.
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // If no UiModeManager is available, the device counts as not a television.
        val isTelevision = uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

        val needNotificationsPermission = if (isTelevision) {
            false
        } else {
            // The runtime notification permission exists only from API 33, so older versions never
            // ask; newer ones ask only while it is not granted.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
        }

        // Открытие из пуша о поддержке / истечении.
        val openSupport = intent?.getBooleanExtra("openSupport", false) == true
        // On a cold start the payment request goes through the counter, while openSupport is
        // passed straight to the screen as a flag.
        if (intent?.getBooleanExtra("openPayment", false) == true) {
            paymentRequests.intValue += 1
        }

        setContent {
            MainScreenContent(
                app = application,
                activity = this@MainActivity,
                needNotificationsPermission = needNotificationsPermission,
                openSupport = openSupport,
                isTelevision = isTelevision,
                ad = ad,
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return this intent instead of the one the activity was
        // launched with.
        setIntent(intent)
        handleAuthIntent(intent)
        // activity уже была запущена — поймаем экстра из нового интента.
        if (intent.getBooleanExtra("openSupport", false)) {
            // Incrementing the counter gives every push a new value the UI can react to, even two
            // identical pushes in a row.
            supportRequests.intValue += 1
            // Removing the extra keeps it from being handled again when this stored intent is read
            // later.
            intent.removeExtra("openSupport")
        }
        if (intent.getBooleanExtra("openPayment", false)) {
            paymentRequests.intValue += 1
            intent.removeExtra("openPayment")
        }
    }

    companion object {
        /**
         * Starting value of both request counters; the UI reacts only to changes from it.
         */
        const val INITIAL_VALUE = 0
    }
}
