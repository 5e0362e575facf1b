package app.core

import cfd.trafanet.vpn.App
import core.LogFileWriter

/** What must be set up at the very start, before anything logs: the remote-log queue's folder. */
object StartupJobs {
    @JvmStatic
    fun init(app: App) {
        LogFileWriter.dir = app.filesDir
    }
}

/** The folder under which the VPN core keeps its files. */
object VpnFiles {
    @JvmField
    var dir: java.io.File? = null
}
