package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import cfd.trafanet.vpn.data.api.SupportAttachment
import cfd.trafanet.vpn.data.api.SupportMessage
import coil.compose.AsyncImage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The support chat's lambdas that SupportScreens2 builds under R8's names.

/** A support file's address: the same form the chat's images are loaded from. */
internal fun supportFileUrl(attachment: SupportAttachment) = BackendResolver.pointed("https://service.example").trimEnd('/') + "/api/v1/sigma/support/files/" + attachment.id

/** Runs [block] as the body of the suspend lambda that LaunchedEffect calls with [continuation]. */
@Suppress("UNCHECKED_CAST")
internal fun runSuspend(continuation: Any?, block: suspend () -> Unit): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/**
 * The message list (LazyColumn content): a bubble per message; an image attachment opens the
 * preview dialog, a video or any other file opens in the app that shows its type.
 */
class ad(
    private val state: A30,
    private val context: Context,
    scope: lk,
    private val previewImage: EK,
    kind: Int,
) : Jv {
    override fun invoke(p1: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        val messages = (state.value as SupportUiState).messages as List<SupportMessage>
        val onAttachmentClick = object : Jv {
            override fun invoke(p1: Any?): Any {
                val attachment = p1 as SupportAttachment
                val url = supportFileUrl(attachment)
                if (attachment.mimeType?.lowercase()?.startsWith("image/") == true) {
                    previewImage.value = url
                } else {
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), attachment.mimeType).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                }
                return Unit2.INSTANCE
            }
        }
        (p1 as LazyListScope).items(messages.size, key = { messages[it].id }) { index ->
            SupportScreens2.MessageBubble(messages[index], onAttachmentClick, wrappedComposer, 0)
        }
        return Unit2.INSTANCE
    }
}

/** Scrolls the message list to the newest message (a LaunchedEffect keyed on their count). */
class s50(private val listState: rF, private val state: EK, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : Lv {
    override fun invoke(p1: Any?, p2: Any?): Any? = runSuspend(p2) {
        val count = (state.value as SupportUiState).messages.size
        if (count > 0) (listState.value as LazyListState).animateScrollToItem(count - 1)
    }
}

/** Shows the chat's error as a toast, then clears it (a LaunchedEffect keyed on the error). */
class t50(private val state: EK, private val context: Context, private val viewModel: SupportViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : Lv {
    override fun invoke(p1: Any?, p2: Any?): Any? = runSuspend(p2) {
        val error = (state.value as SupportUiState).error ?: return@runSuspend
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        viewModel.clearError()
    }
}

/** The image preview dialog's content: the picture as wide as the screen; a tap closes it. */
class MH(private val onDismiss: Hv, kind: Int, private val imageUrl: String) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any {
        (p1 as Composer).compose {
            Box(Modifier.fillMaxSize().clickable { onDismiss() }, contentAlignment = Alignment.Center) {
                AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Fit)
            }
        }
        return Unit2.INSTANCE
    }
}
