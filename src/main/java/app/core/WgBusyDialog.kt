package app.core

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cfd.trafanet.vpn.vpn.SingBoxService

/**
 * The WireGuard slot of the service is held by another device (or was lost to one): the connect
 * stopped, and this tells who holds it and when it frees. Closing it clears the service's wgBusy.
 */
@Composable
fun WgBusyDialog() {
    val busy by SingBoxService.wgBusy.collectAsState()
    val info = busy ?: return
    AlertDialog(
        onDismissRequest = { SingBoxService._wgBusy.value = null },
        title = { Text("WireGuard занят") },
        text = { Text(wgBusyText(info)) },
        confirmButton = { TextButton(onClick = { SingBoxService._wgBusy.value = null }) { Text("Понятно") } },
    )
}

fun wgBusyText(info: WgBusyInfo): String = buildString {
    append(info.holder?.let { "WireGuard этой подписки сейчас используется на устройстве «$it»." } ?: "WireGuard этой подписки занят другим устройством.")
    if (info.retryAfterSec > 0) append(" Освободится примерно через ${(info.retryAfterSec + 59) / 60} мин.")
    if (info.canTakeOver) append(" То устройство давно не выходило на связь — можно подключиться здесь.")
}
