package cfd.trafanet.vpn.start

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.UiModeManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.TrafficStats
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import cfd.trafanet.vpn.VpnTileService
import cfd.trafanet.vpn.data.push.AppFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.net.InetAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTileService
import org.robolectric.shadows.ShadowVpnService

/**
 * The device's part that Robolectric leaves out. The system runs the services that the app
 * starts: each started intent goes to its service (made on the first one), and a service that
 * stopped itself is destroyed. The system's VPN consent dialog is answered as the user allows it.
 */
object Device {
    /** The VPN consent (VpnService.prepare's intent, started for a result): allowed, and from then on remembered. */
    fun answerConsent(activity: Activity) {
        val request = shadowOf(activity).peekNextStartedActivityForResult() ?: return
        if (!request.intent.filterEquals(VpnService.prepare(activity) ?: return)) return
        shadowOf(activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        consent.writeText("allowed")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
    }

    /**
     * The permissions the user allowed and the VPN consent, kept with the device's data (Robolectric
     * keeps neither from one start to the next); a device keeps them until the user revokes them.
     */
    private val grants get() = File(appDataDir(), "granted_permissions")
    private val consent get() = File(appDataDir(), "vpn_consent")

    fun restorePermissions() {
        if (grants.exists()) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*grants.readLines().toTypedArray())
        if (consent.exists()) ShadowVpnService.setPrepareResult(null)
    }

    /** An app with a launcher entry, as a user installs one. */
    fun install(packageName: String, label: String) {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        val main = ComponentName(packageName, "$packageName.Main")
        packages.addActivityIfNotPresent(main)
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private var answered: Any? = null

    /** The system's permission dialog (the notifications'): the user allows it. */
    fun answerPermission(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        val names = request.requestedPermissions
        shadowOf(activity.application).grantPermissions(*names)
        grants.appendText(names.joinToString("\n", postfix = "\n"))
        activity.onRequestPermissionsResult(request.requestCode, names, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
    }

    /** The ANDROID_ID of the phone of the other runs, kept when the device is made a TV. */
    private var phoneAndroidId = ""

    /**
     * The device is a TV: an ANDROID_ID of its own, set before the app reads it (the stand-in sees
     * another device than the phone of the other runs), and its UI mode says so.
     */
    fun television() {
        phoneAndroidId = Settings.Secure.getString(null, Settings.Secure.ANDROID_ID).orEmpty()
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "tv")
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
    }

    /** The phone of the other runs confirms the TV's [code], as its settings' "Связать с ТВ" does. */
    fun phoneConfirms(backendUrl: String, code: String) {
        OtherDevice(backendUrl, phoneAndroidId + ":" + RuntimeEnvironment.getApplication().packageName).call("POST", "/tv/pair/confirm", """{"code":"$code"}""")
    }

    private val messaging by lazy { Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get() }

    /** Google's push servers' part: the app's messaging service gets a message with [data] (a JSON object of strings). */
    fun push(data: String) = messaging.onMessageReceived(RemoteMessage(Bundle().apply {
        Json.parseToJsonElement(data).jsonObject.forEach { (key, value) -> putString(key, value.jsonPrimitive.content) }
    }))

    /** Google's part when the app's push token changes: the messaging service hears the new [token]. */
    fun newToken(token: String) = messaging.onNewToken(token)

    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
    private val seen = HashSet<Any>()

    /** The notifications posted since the last look, as "title: text". */
    fun newNotifications(): List<String> = notifications.allNotifications.filter { seen.add(it) }
        .map { "${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}" }

    /** The user taps the newest notification: the intent of the activity it opens, or null. */
    fun tapNotification(): Intent? {
        val newest = notifications.allNotifications.maxByOrNull { it.`when` } ?: return null
        newest.contentIntent.send()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** The system's file picker (a GET_CONTENT started for a result), open: the user picks [file]. */
    fun pick(activity: Activity, file: File) {
        val request = shadowOf(activity).peekNextStartedActivityForResult()?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT }
            ?: error("no file picker open")
        shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
    }

    private val services = linkedMapOf<String, ServiceController<out Service>>()
    private var startId = 0

    fun runServices() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Service>
            val controller = services.getOrPut(type.name) { Robolectric.buildService(type, intent).create() }
            controller.withIntent(intent).startCommand(0, ++startId)
        }
        services.values.removeIf { controller -> shadowOf(controller.get()).isStoppedBySelf.also { if (it) controller.destroy() } }
    }

    /** The app's quick-settings tile, added to the panel on its first click and listening from then on. */
    var tile: VpnTileService? = null
        private set

    fun clickTile() {
        val service = tile ?: Robolectric.buildService(VpnTileService::class.java).create().get().also { tile = it; it.onStartListening() }
        service.onClick()
    }

    fun tileState(): String? = tile?.qsTile?.state?.let { if (it == Tile.STATE_ACTIVE) "включена" else "выключена" }

    /** The device has booted: the system sends the boot broadcast to the receivers that asked for it. */
    fun boot() = RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))

    private var lost: Pair<Network, NetworkInfo>? = null

    /**
     * The device's network goes away (the app's network callbacks hear it lost) or is up, with
     * internet (Robolectric's default network has no capabilities); coming back, the callbacks hear it.
     */
    fun network(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val callbacks = shadowOf(cm).networkCallbacks.toList()
        if (!on) {
            val network = cm.activeNetwork ?: return
            @Suppress("DEPRECATION")
            lost = network to cm.activeNetworkInfo!!
            shadowOf(cm).setActiveNetworkInfo(null)
            callbacks.forEach { it.onLost(network) }
            return
        }
        val back = lost?.also { shadowOf(cm).setActiveNetworkInfo(it.second) }
        lost = null
        val network = cm.activeNetwork ?: return
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        if (back != null) callbacks.forEach { it.onAvailable(network) }
    }
}

/** The system opens the activity a tile hands it (API 34+), as it does the tile's intent. */
@Implements(TileService::class)
class ShadowAppTile : ShadowTileService() {
    @Implementation
    protected fun startActivityAndCollapse(pendingIntent: PendingIntent) = pendingIntent.send()
}

/**
 * The kernel's count of the app's traffic, which Robolectric leaves unsupported: here the app is
 * this machine's only user of the network, so its counters are the machine's (/proc/net/dev).
 */
@Implements(TrafficStats::class)
object ShadowUidTraffic {
    private fun total(column: Int): Long = runCatching {
        File("/proc/net/dev").readLines().drop(2).sumOf { it.substringAfter(':').trim().split(Regex("\\s+"))[column].toLong() }
    }.getOrDefault(-1L)

    @JvmStatic @Implementation
    fun getUidRxBytes(uid: Int): Long = total(0)

    @JvmStatic @Implementation
    fun getUidTxBytes(uid: Int): Long = total(8)
}

/**
 * The system's VPN: establish() gives the TUN, here a plain file, since nothing is routed, and keeps
 * the apps it leaves out. The builder's text addresses are read as the JVM reads them (Android's own
 * parser isn't in it).
 */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject
    private lateinit var builder: VpnService.Builder

    @Implementation
    protected fun addAddress(address: String, prefixLength: Int): VpnService.Builder = builder.addAddress(InetAddress.getByName(address), prefixLength)

    @Implementation
    protected fun addRoute(address: String, prefixLength: Int): VpnService.Builder = builder.addRoute(InetAddress.getByName(address), prefixLength)

    @Implementation
    protected fun addDnsServer(address: String): VpnService.Builder = builder.addDnsServer(InetAddress.getByName(address))

    private val disallowed = ArrayList<String>()

    /** The system checks that the app is installed (NameNotFoundException otherwise). */
    @Implementation
    protected fun addDisallowedApplication(packageName: String): VpnService.Builder {
        RuntimeEnvironment.getApplication().packageManager.getApplicationInfo(packageName, 0)
        disallowed += packageName
        return builder
    }

    @Implementation
    protected fun establish(): ParcelFileDescriptor {
        disallowedApps = disallowed.toList()
        return ParcelFileDescriptor.open(File(RuntimeEnvironment.getTempDirectory().createIfNotExists("tun").toFile(), "tun0"),
            ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE)
    }

    companion object {
        /** The apps that the last TUN leaves out (the builder's disallowed applications). */
        @Volatile
        var disallowedApps: List<String> = emptyList()
    }
}
