package core

import app.core.AppTrace
import app.core.TraceSource

/** The device log of a key: the app's, the VPN service's or sing-box's own lines. */
typealias DeviceKey = TraceSource

/** The API client's name for the device log; AppTrace keeps it. */
object DeviceLogger {
    fun write(key: DeviceKey, line: String, toFile: Boolean) = AppTrace.append(key, line, toFile)

    fun timestamp(): String = AppTrace.timestamp()

    fun read(key: DeviceKey): String = AppTrace.read(key)
}
