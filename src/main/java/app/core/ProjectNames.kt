package app.core

import core.LogFileWriter

/** The fragments' name of the API's error exception. */
typealias HttpException = core.ApiException

/** The fragments' name of the remote-log queue. */
typealias RemoteLogStore = LogFileWriter

val LogFileWriter.directory: java.io.File? get() = dir
