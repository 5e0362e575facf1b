package app.core

import core.LogFileWriter

/** The fragments' names of the API's error exception and body types. */
typealias HttpException = core.ApiException

typealias ApiException = core.ApiException

typealias ApiRequestException = core.ApiException

typealias MediaTypes = core.MediaTypes

typealias ApiMediaTypes = core.MediaTypes

/** The fragments' name of the remote-log queue. */
typealias RemoteLogStore = LogFileWriter

val LogFileWriter.directory: java.io.File? get() = dir
