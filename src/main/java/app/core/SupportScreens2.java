/*
 * Draws a support chat: SupportScreen gets a SupportViewModel, reads its state and builds a
 * header, a loading, empty or message-list area, a rating prompt for closed tickets, chips for
 * unsent attachments and TicketComposer. A file picker is wired through the activity result
 * registry, and a non-null previewImage value opens ImagePreviewDialog. MessageBubble hands each
 * attachment to AttachmentContent, which dispatches by MIME prefix to ImageAttachment,
 * VideoAttachment or FileAttachment. Each method taking a Di composer first derives dirty bits
 * from changed, may skip its body, and ends by storing a restart object on the scope returned by
 * composer.t().
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.runtime.CompositionLocalMap;

import cfd.trafanet.vpn.data.api.SupportAttachment;
import cfd.trafanet.vpn.data.api.SupportMessage;
import cfd.trafanet.vpn.data.api.SupportTicket;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import app.core.*;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Reflection;

public abstract class SupportScreens2 {

    /** Чип вложения, ещё не отправленного в тикет: превью картинки или имя файла, плюс крестик удаления. */
    public static final void PendingAttachmentChip(SupportAttachment attachment, Hv onRemove, Di composer, int changed) {
        composer.W(-925583432);
        int dirty;
        // changed packs two bits per parameter: bits 0-1 for attachment and bits 4-5 (mask 0x30)
        // for onRemove. Only when a pair is zero is that argument checked here, and the check ORs
        // in 4 or 2 (32 or 16 for onRemove). Example: changed = 0, composer.f(attachment) false
        // and composer.h(onRemove) false give dirtyAll = 2 | 16 = 18.
        if ((changed & 6) == 0) {
            dirty = (composer.f(attachment) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (composer.h(onRemove) ? 32 : 16) : dirty;
        // Mask 0x13 keeps bits 0, 1 and 4. A result of 18 means both parameters took their false
        // value (2 and 16) and bit 0 is clear. Only in that case, and only when composer.B() is
        // also true, is the whole body replaced by composer.P(). Any other combination, such as 4
        // | 16 = 20 after an attachment change, draws the chip again.
        if ((dirtyAll & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            // isImage is 1 only for a non-null MIME type whose lower-cased form starts with
            // "image/". A null type, or one such as "application/pdf", gives 0. Lowering with
            // Locale.ROOT lets "IMAGE/PNG" count as well, and the outcome does not depend on the
            // device locale.
            String mimeType = attachment.getMimeType();
            int isImage;
            if (mimeType != null) {
                String lowerMime = mimeType.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerMime, "toLowerCase(...)");
                if (StringsKt.startsWith(lowerMime, "image/", false)) {
                    isImage = 1;
                } else {
                    isImage = 0;
                }
            } else {
                isImage = 0;
            }
            zJ base = zJ.a;
            CJ outerModifier = androidx.compose.foundation.layout.a.k(base, 0.0F, 0.0F, 4, 0.0F, 11);
            qI boxPolicy = mc.e(Sf.b, false);
            // Every layout node in this file is emitted by the same steps. Read the compound key
            // hash and the local map, build the final modifier with cu0.d, call composer.Y, then
            // call composer.l(nodeFactory) while inserting or composer.h0() otherwise. Next, pass
            // policy, locals and modifier to gu0.c with setPolicy, setLocals and setModifier. The
            // hash step runs only while inserting or when composer.K() differs from the hash. A
            // later composer.p(true) matches each composer.Y.
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.m();
            CJ boxModifier = cu0.d(composer, outerModifier);
            ti.h.getClass();
            Pi nodeFactory = si.b;
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            P2 setPolicy = si.e;
            gu0.c(boxPolicy, composer, setPolicy);
            P2 setLocals = si.d;
            gu0.c(boxLocals, composer, setLocals);
            P2 setHash = si.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), boxHash)) {
                P5.q(boxHash, composer, boxHash, setHash);
            }
            P2 setModifier = si.c;
            gu0.c(boxModifier, composer, setModifier);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            io0 rectShape = DU.a;
            // The thumbnail needs both an image MIME type and a file id, because its address is
            // built from the id. An image attachment whose id is null falls through to the text
            // chip below, just as ImageAttachment falls back to FileAttachment.
            if (isImage != 0 && attachment.getId() != null) {
                composer.U(1723804144);
                // The base from BackendResolver.pointed has every trailing '/' trimmed before P5.g
                // joins it with the support files path and the id. A base that ends in one or more
                // slashes therefore gives the same result as one without.
                String url = P5.g(StringsKt.trimEnd(BackendResolver.pointed("https://service.example"), '/'), "/api/v1/sigma/support/files/", attachment.getId());
                String name = attachment.getName();
                Fx0 crop = Tj.a;
                // The thumbnail gets the built address, the attachment name, a 56-sized modifier
                // passed through Kt0.a with rW.a(10), and the crop value Tj.a. The group opened at
                // U(1723804144) is matched by the p(false) right after.
                rr0.a(url, name, Kt0.a(androidx.compose.foundation.layout.c.k(base, 56), rW.a(10)), crop, composer, 1572864);
                composer.p(false);
            } else {
                composer.U(1724234796);
                CJ chipBackground = androidx.compose.foundation.a.b(Kt0.a(base, rW.a(20)), D8.k(), rectShape);
                float padding = 6;
                CJ chipModifier = androidx.compose.foundation.layout.a.j(chipBackground, 12, padding, padding, padding);
                ub centerVertically = Sf.w;
                xW rowPolicy = wW.a(N8.a, centerVertically, composer, 48);
                int rowHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.m();
                CJ rowModifier = cu0.d(composer, chipModifier);
                composer.Y();
                if (composer.getInserting()) {
                    composer.l(nodeFactory);
                } else {
                    composer.h0();
                }
                gu0.c(rowPolicy, composer, setPolicy);
                gu0.c(rowLocals, composer, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), rowHash)) {
                    P5.q(rowHash, composer, rowHash, setHash);
                }
                gu0.c(rowModifier, composer, setModifier);
                // The label falls back from name to id, and then to a fixed escaped text, so it is
                // never null. An empty but non-null name is kept as it is, which gives an empty
                // label rather than the id.
                String label = attachment.getName();
                if (label == null) {
                    label = attachment.getId();
                    if (label == null) {
                        label = "\u0444\u0430\u0439\u043b";
                    }
                }
                long textColor = D8.f();
                T80 style = ((Ia0) composer.k(Ja0.a)).n;
                z80.b(label, null, textColor, 0L, null, nv.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0,
                        65498);
                // The first p(true) matches the row's composer.Y, and p(false) matches
                // U(1724234796). Both branches must leave the same depth, because the remove
                // button below is emitted into the outer box in either case.
                composer.p(true);
                composer.p(false);
            }
            // The remove button is emitted after the thumbnail or chip, inside the same box, and
            // boxScope.a places it at Sf.d. Its size is 20 and its fill comes from
            // Tt0.c(3422552064L).
            CJ removeBackground = androidx.compose.foundation.a.b(Kt0.a(androidx.compose.foundation.layout.c.k(boxScope.a(base, Sf.d), 20),
                    rW.a), Tt0.c(3422552064L), rectShape);
            composer.U(886932730);
            // The test (dirtyAll & 0x70) == 32 holds only when onRemove's pair is 32. A new
            // C00(onRemove, 4) is then built and stored with e0. Otherwise the object read through
            // composer.K() is reused, unless that object is the wi.a marker, which means nothing
            // has been stored yet. The click object therefore keeps its identity while onRemove is
            // reported unchanged.
            int onRemoveChanged = (dirtyAll & 0x70) == 32 ? 1 : 0;
            Object cachedClick = composer.K();
            if (onRemoveChanged != 0 || cachedClick == wi.a) {
                cachedClick = new C00(onRemove, 4);
                composer.e0(cachedClick);
            }
            Hv removeClick = (Hv) cachedClick;
            composer.p(false);
            CJ removeModifier = androidx.compose.foundation.a.f(null, removeBackground, false, removeClick, 7);
            qI removePolicy = mc.e(Sf.f, false);
            int removeHash = composer.getCompoundKeyHash();
            CompositionLocalMap removeLocals = composer.m();
            CJ removeMaterialized = cu0.d(composer, removeModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(removePolicy, composer, setPolicy);
            gu0.c(removeLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), removeHash)) {
                P5.q(removeHash, composer, removeHash, setHash);
            }
            gu0.c(removeMaterialized, composer, setModifier);
            Rz closeIcon = Lt0.b();
            long white = qg.c;
            // The icon from Lt0.b() is drawn at size 12 in qg.c. Its box uses Sf.f as its policy
            // argument, while the outer box uses Sf.b.
            Ez.a(closeIcon, null, androidx.compose.foundation.layout.c.k(base, 12), white, composer, 3504, 0);
            composer.p(true);
            composer.p(true);
        }
        // composer.t() may return null, and then no restart object is set. Otherwise d gets an h50
        // holding attachment, onRemove and the original changed value (not dirtyAll), with tag 0.
        // ImageAttachment uses h50 with tags 1 and 2.
        qU restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new h50(attachment, onRemove, changed, 0);
        }
    }

    /** Вложение в пузыре: картинка, видео или файл — по MIME-типу. */
    public static final void AttachmentContent(SupportAttachment attachment, Hv onClick, boolean isUser, Di composer, int changed) {
        composer.W(1139891664);
        int dirty;
        // There are three parameter pairs here: attachment in bits 0-1, onClick in bits 4-5 and
        // isUser in bits 7-8 (mask 0x180). For isUser, composer.g(isUser) adds 256 when true and
        // 128 when false.
        if ((changed & 6) == 0) {
            dirty = (composer.f(attachment) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(isUser) ? 256 : 128;
        }
        // Mask 0x93 keeps bits 0, 1, 4 and 7. The value 146 is 2 + 16 + 128, which means all three
        // checks gave their false value and bit 0 is clear. Only then, together with composer.B(),
        // is the dispatch below skipped.
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            // A null MIME type becomes "", so both prefix tests fail and the attachment is drawn
            // by FileAttachment. Lower-casing first means "Video/MP4" counts as a video.
            String mimeType = attachment.getMimeType();
            String lowerMime;
            if (mimeType != null) {
                lowerMime = mimeType.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerMime, "toLowerCase(...)");
            } else {
                lowerMime = null;
            }
            if (lowerMime == null) {
                lowerMime = "";
            }
            boolean isImage = StringsKt.startsWith(lowerMime, "image/", false);
            boolean isVideo = StringsKt.startsWith(lowerMime, "video/", false);
            // The cases are tried in the order image, video, other. Each branch opens its own U
            // group with a distinct key and closes it, so switching an attachment's type swaps one
            // group for another.
            if (isImage) {
                composer.U(1663494182);
                // dirty & 0x7e keeps bits 1 to 6, the attachment and onClick pairs, because
                // ImageAttachment has no isUser parameter. The other two calls use 0x3fe, which
                // keeps bits 1 to 9 and so carries isUser as well. Bit 0 is dropped in all three
                // calls.
                ImageAttachment(attachment, onClick, composer, dirty & 0x7e);
                composer.p(false);
            } else if (isVideo) {
                composer.U(1663496281);
                VideoAttachment(attachment, onClick, isUser, composer, dirty & 0x3fe);
                composer.p(false);
            } else {
                composer.U(1663498872);
                FileAttachment(attachment, onClick, isUser, composer, dirty & 0x3fe);
                composer.p(false);
            }
        }
        // The restart object is a p50 with tag 0. FileAttachment and VideoAttachment use the same
        // class with tags 1 and 2, and all three store the original changed value.
        qU restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new p50(attachment, onClick, isUser, changed, 0);
        }
    }

    /** Painter для битмапа во весь его размер с заданным качеством фильтрации. */
    public static Db bitmapPainter(I3 image, int filterQuality) {
        Bitmap bitmap = image.a;
        // The width and height come from the Android Bitmap in image.a and are packed by S1.a into
        // one long. Db then receives the image, 0L and that size. filterQuality is written to
        // painter.s after construction and passed through without a range check.
        long size = S1.a(bitmap.getWidth(), bitmap.getHeight());
        Db painter = new Db(image, 0L, size);
        painter.s = filterQuality;
        return painter;
    }

    /** Файл-вложение: иконка документа и имя файла. */
    public static final void FileAttachment(SupportAttachment attachment, Hv onClick, boolean isUser, Di composer, int changed) {
        composer.W(1161366828);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(attachment) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(isUser) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.P();
        } else {
            // isUser picks both the content colour and the fill. For the user's own bubble they
            // are D8.c() and qg.c(D8.c(), 0.13F); for a reply they are D8.f() and D8.e(). corner
            // (10) is used both in rW.a(corner) and as the first padding value below.
            long contentColor = isUser ? D8.c() : D8.f();
            zJ base = zJ.a;
            float corner = 10;
            CJ background = androidx.compose.foundation.a.b(Kt0.a(base, rW.a(corner)), isUser ? qg.c(D8.c(), 0.13F) : D8.e(), DU.a);
            composer.U(-979875766);
            // The test (dirty & 0x70) == 32 holds when onClick's pair is 32, and a new
            // C00(onClick, 6) is then built. Otherwise the stored object is reused unless the slot
            // still holds the wi.a marker.
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedClick = composer.K();
            if (onClickChanged != 0 || cachedClick == wi.a) {
                cachedClick = new C00(onClick, 6);
                composer.e0(cachedClick);
            }
            Hv click = (Hv) cachedClick;
            composer.p(false);
            // The row's modifier applies the clickable first and then padding of corner (10) and
            // 8. The padding is therefore added after the click and background modifier in the
            // chain.
            CJ rowModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.f(null, background, false, click, 7), corner,
                    8);
            ub centerVertically = Sf.w;
            xW rowPolicy = wW.a(N8.a, centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.m();
            CJ rowMaterialized = cu0.d(composer, rowModifier);
            ti.h.getClass();
            Pi nodeFactory = si.b;
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(rowPolicy, composer, si.e);
            gu0.c(rowLocals, composer, si.d);
            P2 setHash = si.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), rowHash)) {
                P5.q(rowHash, composer, rowHash, setHash);
            }
            gu0.c(rowMaterialized, composer, si.c);
            // The icon is built on first use and kept in the static Ar0.a, so later passes and
            // other attachments reuse the same Rz without replaying the path commands. The Qz
            // arguments give a 24 by 24 size and viewport.
            Rz fileIcon = Ar0.a;
            if (fileIcon == null) {
                Qz builder = new Qz("Outlined.InsertDriveFile", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = rc0.a;
                Y20 fill = new Y20(qg.b);
                Wr path = new Wr(11);
                path.I(14.0F, 2.0F);
                path.E(6.0F);
                path.x(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                path.G(4.0F, 20.0F);
                path.x(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                path.E(18.0F);
                path.x(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.P(8.0F);
                path.H(-6.0F, -6.0F);
                path.t();
                path.I(6.0F, 20.0F);
                path.P(4.0F);
                path.F(7.0F);
                path.Q(5.0F);
                path.F(5.0F);
                path.Q(11.0F);
                path.E(6.0F);
                path.t();
                Qz.a(builder, (ArrayList) path.a, fill);
                fileIcon = builder.b();
                Ar0.a = fileIcon;
            }
            // The icon is 16 in size and tinted with contentColor. It is followed by a 6-wide
            // spacer from Kr0.b and then the label, so icon, gap and text sit in one centred row.
            Ez.a(fileIcon, null, androidx.compose.foundation.layout.c.k(base, 16), contentColor, composer, 432, 0);
            Kr0.b(composer, androidx.compose.foundation.layout.c.n(base, 6));
            // The label falls back in the same way as in PendingAttachmentChip: name, then id,
            // then a fixed escaped text. An empty name is kept as it is.
            String label = attachment.getName();
            if (label == null) {
                label = attachment.getId();
                if (label == null) {
                    label = "\u0444\u0430\u0439\u043b";
                }
            }
            T80 style = ((Ia0) composer.k(Ja0.a)).n;
            z80.b(label, null, contentColor, 0L, null, nv.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65498);
            composer.p(true);
        }
        // p50 tag 1 restarts with the original changed value. ImageAttachment also calls this
        // method with isUser false when an attachment has no id.
        qU restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new p50(attachment, onClick, isUser, changed, 1);
        }
    }

    /** Диалог с картинкой из вложения. */
    public static final void ImagePreviewDialog(String imageUrl, Hv onDismiss, Di composer, int changed) {
        composer.W(1212620672);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(imageUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onDismiss) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            // dirty >> 3 & 0xe moves onDismiss's pair from bits 4-5 down into the first argument
            // slot of jr0.b. Example: dirty = 32 | 2 = 34; 34 >> 3 = 4, and 4 & 0xe = 4. 0x1b0
            // (432 = 256 + 128 + 32 + 16) sets both bits of the next two slots. onDismiss is
            // passed both to jr0.b and, with imageUrl, into MH.
            jr0.b(onDismiss, new io_2(3), Xt0.c(-893201897, new MH(onDismiss, 3, imageUrl), composer), composer, dirty >> 3 & 0xe | 0x1b0);
        }
        qU restartScope = composer.t();
        if (restartScope != null) {
            // Qx stores imageUrl, onDismiss and the original changed value with tag 1.
            restartScope.d = new Qx(imageUrl, onDismiss, changed, 1);
        }
    }

    /** Текст сообщения во встроенном Android View, окрашенный в заданный цвет. */
    public static final void HtmlContent(String text, long color, Di composer, int changed) {
        composer.W(-28240287);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // color is a long, so it is checked with composer.e rather than f, h or g, and it
            // fills bits 4-5 with 32 or 16.
            dirty |= composer.e(color) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            // Both cached objects below are keyed on the int from Tt0.l(color), not on the long.
            // Two longs that give the same int are therefore treated alike here.
            int argb = Tt0.l(color);
            composer.U(532717963);
            boolean colorChanged = composer.d(argb);
            Object cachedFactory = composer.K();
            Object empty = wi.a;
            // The factory m50 depends only on argb. It is rebuilt when composer.d(argb) is true or
            // the slot holds the wi.a marker, and a change of text alone leaves it in place.
            if (colorChanged || cachedFactory == empty) {
                cachedFactory = new m50(argb);
                composer.e0(cachedFactory);
            }
            Jv factory = (Jv) cachedFactory;
            composer.p(false);
            composer.U(532727358);
            // The update object n50 holds both argb and text and is rebuilt when text's pair
            // equals 4 or composer.d(argb) is true. The non-short-circuit | runs composer.d(argb)
            // on every pass, even when the text test is already true, so the order of composer
            // calls stays the same from pass to pass.
            boolean updateChanged = (dirty & 0xe) == 4 | composer.d(argb);
            Object cachedUpdate = composer.K();
            if (updateChanged || cachedUpdate == empty) {
                cachedUpdate = new n50(argb, text);
                composer.e0(cachedUpdate);
            }
            Jv update = (Jv) cachedUpdate;
            composer.p(false);
            // factory and update are passed with null in between and flags 0. Any change of colour
            // or text reaches the view through the n50 object stored above.
            androidx.compose.ui.viewinterop.a.a(factory, null, update, composer, 0);
        }
        qU restartScope = composer.t();
        if (restartScope != null) {
            // o50 takes its arguments in the order changed, color, text, which differs from this
            // method's parameter order.
            restartScope.d = new o50(changed, color, text);
        }
    }

    /** Картинка-вложение с сервера поддержки; без идентификатора файла показывается как обычный файл. */
    public static final void ImageAttachment(SupportAttachment attachment, Hv onClick, Di composer, int changed) {
        composer.W(-1074812635);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(attachment) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            String fileId = attachment.getId();
            composer.U(1146122616);
            // Without an id no file address can be built, so FileAttachment draws the attachment
            // with isUser false. The flags keep the onClick pair (dirty & 0x70) and the attachment
            // pair (dirty & 0xe), and 0x180 sets both bits of the fixed isUser slot.
            if (fileId == null) {
                FileAttachment(attachment, onClick, false, composer, dirty & 0x70 | (dirty & 0xe | 0x180));
                composer.p(false);
                // This early path closes the U(1146122616) group and stores its own restart
                // object, an h50 with tag 1, before returning. The tag-2 restart at the end is
                // therefore set only when an id exists.
                qU earlyScope = composer.t();
                if (earlyScope != null) {
                    earlyScope.d = new h50(attachment, onClick, changed, 1);
                }
                return;
            }
            composer.p(false);
            // The address is built exactly as in PendingAttachmentChip: the base with trailing '/'
            // trimmed, the support files path, then the id.
            String url = P5.g(StringsKt.trimEnd(BackendResolver.pointed("https://service.example"), '/'), "/api/v1/sigma/support/files/", fileId);
            // A new Lz is made on each pass through this branch from the Context in
            // composer.k(g3.b). Its c field gets the address and g_2 gets vl(100), and then a()
            // builds the request.
            Lz requestBuilder = new Lz((Context) composer.k(g3.b));
            requestBuilder.c = url;
            requestBuilder.g_2 = new vl(100);
            Mz request = requestBuilder.a();
            String name = attachment.getName();
            Fx0 crop = Tj.a;
            // The image is sized by c.f(zJ.a, 120, 240) and passed through Kt0.a with rW.a(12).
            // The clickable is added on top of that before the modifier reaches rr0.a.
            CJ clipped = Kt0.a(androidx.compose.foundation.layout.c.f(zJ.a, 120, 240), rW.a(12));
            composer.U(1146139949);
            // The click wrapper C00 with tag 8 is rebuilt only when onClick's pair is 32.
            // Otherwise the stored object is reused unless the slot holds the wi.a marker.
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedClick = composer.K();
            if (onClickChanged != 0 || cachedClick == wi.a) {
                cachedClick = new C00(onClick, 8);
                composer.e0(cachedClick);
            }
            Hv click = (Hv) cachedClick;
            composer.p(false);
            rr0.a(request, name, androidx.compose.foundation.a.f(null, clipped, false, click, 7), crop, composer, 1572864);
        }
        qU restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new h50(attachment, onClick, changed, 2);
        }
    }

    /** Композер: поле ввода, «Отправить», кнопка выбора файла и переключатель приложения логов. */
    public static final void TicketComposer(boolean sending, boolean uploading, boolean closed, Hv onAttach, Lv onSend, Di composer, int changed) {
        composer.W(-11094014);
        int dirty;
        // Five parameter pairs: sending in bits 0-1, uploading in 4-5, closed in 7-8, onAttach in
        // 10-11 (mask 0xc00, values 2048 or 1024) and onSend in 13-14 (mask 0x6000, values 16384
        // or 8192).
        if ((changed & 6) == 0) {
            dirty = (composer.g(sending) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(uploading) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(closed) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onAttach) ? 2048 : 1024;
        }
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composer.h(onSend) ? 16384 : 8192) : dirty;
        // 0x2493 is 9363, which keeps bit 0 and the low bit of each pair. 9362 = 2 + 16 + 128 +
        // 1024 + 8192 means every check gave its false value and bit 0 is clear. Only then, with
        // composer.B(), is the composer's body skipped.
        if ((dirtyAll & 0x2493) == 9362 && composer.B()) {
            composer.P();
        } else {
            composer.U(-490035418);
            // messageText starts as "" and is created only when the slot holds the wi.a marker, so
            // typed text stays across passes at this call site. The text lives here, not in
            // SupportViewModel state, and the send handlers reach it through the
            // KeyboardActionHandler and E00 objects.
            Object cachedText = composer.K();
            Object empty = wi.a;
            XJ policy = XJ.u;
            if (cachedText == empty) {
                cachedText = Gr0.h("", policy);
                composer.e0(cachedText);
            }
            EK messageText = (EK) cachedText;
            // attachLogs is created next in the same way, starting as Boolean.FALSE. pD.l is
            // called between the two reads with false and a group key, and the U group it pairs
            // with is matched by the p(false) below.
            Object cachedLogs = pD.l(composer, false, -490033687);
            if (cachedLogs == empty) {
                cachedLogs = Gr0.h(Boolean.FALSE, policy);
                composer.e0(cachedLogs);
            }
            EK attachLogs = (EK) cachedLogs;
            composer.p(false);
            // Отправить можно непустой текст или одни только логи.
            boolean canSend = !sending && (StringsKt.trim((String) messageText.getValue()).toString().length() > 0 || readFlag(attachLogs));
            zJ base = zJ.a;
            CJ fullWidth = androidx.compose.foundation.layout.c.c(base, 1.0F);
            long surfaceColor = D8.j();
            io0 rectShape = DU.a;
            // The container fills the width with D8.j() on DU.a, then applies cu0.a with o3(3, 6)
            // and finally fv0.d.
            CJ containerModifier = fv0.d(cu0.a(androidx.compose.foundation.a.b(fullWidth, surfaceColor, rectShape), new o3(3, 6)));
            Jg columnPolicy = Hg.a(N8.c, Sf.y, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.m();
            CJ columnModifier = cu0.d(composer, containerModifier);
            ti.h.getClass();
            Pi nodeFactory = si.b;
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            P2 setPolicy = si.e;
            gu0.c(columnPolicy, composer, setPolicy);
            P2 setLocals = si.d;
            gu0.c(columnLocals, composer, setLocals);
            P2 setHash = si.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), columnHash)) {
                P5.q(columnHash, composer, columnHash, setHash);
            }
            P2 setModifier = si.c;
            gu0.c(columnModifier, composer, setModifier);
            composer.U(-860203876);
            // closed is used only to show this hint above the logs row. The field, the attach
            // button and the send button do not read it.
            if (closed) {
                long hintColor = D8.g();
                T80 hintStyle = ((Ia0) composer.k(Ja0.a)).n;
                z80.b("\u0422\u0438\u043a\u0435\u0442 \u0437\u0430\u043a\u0440\u044b\u0442. \u041d\u043e\u0432\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435 \u043e\u0442\u043a\u0440\u043e\u0435\u0442 \u0435\u0433\u043e \u0441\u043d\u043e\u0432\u0430.",
                        androidx.compose.foundation.layout.a.h(androidx.compose.foundation.layout.c.c(base, 1.0F), 16, 6),
                        hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 54, 0, 65528);
            }
            composer.p(false);
            CJ logsRowWidth = androidx.compose.foundation.layout.c.c(base, 1.0F);
            float rowPadding = 12;
            CJ logsRowModifier = androidx.compose.foundation.layout.a.i(logsRowWidth, rowPadding, 0.0F, 2);
            ub centerVertically = Sf.w;
            fw0 startArrangement = N8.a;
            xW logsRowPolicy = wW.a(startArrangement, centerVertically, composer, 48);
            int logsRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap logsRowLocals = composer.m();
            CJ logsRowMaterialized = cu0.d(composer, logsRowModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(logsRowPolicy, composer, setPolicy);
            gu0.c(logsRowLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), logsRowHash)) {
                P5.q(logsRowHash, composer, logsRowHash, setHash);
            }
            gu0.c(logsRowMaterialized, composer, setModifier);
            float iconSize = 14;
            // The toggle's background is D8.b() while logs are on and D8.k() while off. iconSize
            // (14) also serves as the rW.a radius here.
            CJ toggleBackground = androidx.compose.foundation.a.b(Kt0.a(base, rW.a(iconSize)), readFlag(attachLogs) ? D8.b() : D8.k(), rectShape);
            composer.U(-1687939135);
            Object cachedToggle = composer.K();
            // The toggle handler i50(attachLogs, 0) is created only when the slot holds the wi.a
            // marker and is never rebuilt, because attachLogs is the same stored holder on every
            // pass. SupportScreen uses i50 with tag 1 for the preview dismiss.
            if (cachedToggle == empty) {
                cachedToggle = new i50(attachLogs, 0);
                composer.e0(cachedToggle);
            }
            Hv toggleLogs = (Hv) cachedToggle;
            composer.p(false);
            CJ toggleClickable = androidx.compose.foundation.a.f(null, toggleBackground, false, toggleLogs, 7);
            float toggleHorizontal = 10;
            CJ toggleModifier = androidx.compose.foundation.layout.a.h(toggleClickable, toggleHorizontal, 5);
            xW togglePolicy = wW.a(startArrangement, centerVertically, composer, 48);
            int toggleHash = composer.getCompoundKeyHash();
            CompositionLocalMap toggleLocals = composer.m();
            CJ toggleMaterialized = cu0.d(composer, toggleModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(togglePolicy, composer, setPolicy);
            gu0.c(toggleLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), toggleHash)) {
                P5.q(toggleHash, composer, toggleHash, setHash);
            }
            gu0.c(toggleMaterialized, composer, setModifier);
            Rz logsIcon = ts0.a();
            // Icon colour, label and label colour all follow attachLogs: D8.c() and the first
            // fixed text when on, D8.g() and the second text when off. Each reads the holder
            // directly instead of calling readFlag.
            long logsIconColor = ((Boolean) attachLogs.getValue()).booleanValue() ? D8.c() : D8.g();
            Ez.a(logsIcon, null, androidx.compose.foundation.layout.c.k(base, iconSize), logsIconColor, composer, 432, 0);
            Kr0.b(composer, androidx.compose.foundation.layout.c.n(base, 4));
            String logsLabel = ((Boolean) attachLogs.getValue()).booleanValue()
                    ? "\u041b\u043e\u0433\u0438 \u0431\u0443\u0434\u0443\u0442 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u044b"
                    : "\u041f\u0440\u0438\u043b\u043e\u0436\u0438\u0442\u044c \u043b\u043e\u0433\u0438";
            long logsLabelColor = ((Boolean) attachLogs.getValue()).booleanValue() ? D8.c() : D8.g();
            T30 typography = Ja0.a;
            z80.b(logsLabel, null, logsLabelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Ia0) composer.k(typography)).n, composer,
                    0, 0, 65530);
            composer.p(true);
            composer.p(true);
            CJ inputRowModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.layout.c.c(base, 1.0F), rowPadding, 8);
            xW inputRowPolicy = wW.a(startArrangement, centerVertically, composer, 48);
            int inputRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap inputRowLocals = composer.m();
            CJ inputRowMaterialized = cu0.d(composer, inputRowModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(inputRowPolicy, composer, setPolicy);
            gu0.c(inputRowLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), inputRowHash)) {
                P5.q(inputRowHash, composer, inputRowHash, setHash);
            }
            gu0.c(inputRowMaterialized, composer, setModifier);
            float buttonSize = 40;
            CJ attachSize = androidx.compose.foundation.layout.c.k(base, buttonSize);
            qW circle = rW.a;
            CJ attachClip = Kt0.a(attachSize, circle);
            // canAttach is false while uploading and is passed as the third argument to the attach
            // button's clickable. The same uploading flag also swaps the icon for hT.a at 634.
            boolean canAttach = !uploading;
            composer.U(-1687902664);
            // Mask 0x1c00 covers bits 10 to 12. The value 2048 is onAttach's true result, and only
            // then is a new C00(onAttach, 5) built.
            int onAttachChanged = (dirtyAll & 0x1c00) == 2048 ? 1 : 0;
            Object cachedAttach = composer.K();
            if (onAttachChanged != 0 || cachedAttach == empty) {
                cachedAttach = new C00(onAttach, 5);
                composer.e0(cachedAttach);
            }
            Hv attachClick = (Hv) cachedAttach;
            composer.p(false);
            CJ attachModifier = androidx.compose.foundation.a.f(null, attachClip, canAttach, attachClick, 6);
            vb center = Sf.f;
            qI attachPolicy = mc.e(center, false);
            int attachHash = composer.getCompoundKeyHash();
            CompositionLocalMap attachLocals = composer.m();
            CJ attachMaterialized = cu0.d(composer, attachModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(attachPolicy, composer, setPolicy);
            gu0.c(attachLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), attachHash)) {
                P5.q(attachHash, composer, attachHash, setHash);
            }
            gu0.c(attachMaterialized, composer, setModifier);
            // While uploading, a progress indicator of size 18 takes the icon's place. Its group
            // key differs from the icon branch, so each state has its own group.
            if (uploading) {
                composer.U(1563389840);
                hT.a(androidx.compose.foundation.layout.c.k(base, 18), 0L, 2, 0L, 0, composer, 390, 26);
                composer.p(false);
            } else {
                composer.U(1563504695);
                Ez.a(ts0.a(), null, null, D8.g(), composer, 48, 4);
                composer.p(false);
            }
            composer.p(true);
            float gap = 6;
            Kr0.b(composer, androidx.compose.foundation.layout.c.n(base, gap));
            // The field box takes the modifier from yW.a(), clipped by rW.a(20) on D8.k(), with
            // padding iconSize (14) and toggleHorizontal (10). These two values are reused here as
            // padding amounts.
            CJ fieldModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.b(Kt0.a(yW.a(), rW.a(20)),
                    D8.k(), rectShape), iconSize, toggleHorizontal);
            qI fieldPolicy = mc.e(Sf.b, false);
            int fieldHash = composer.getCompoundKeyHash();
            CompositionLocalMap fieldLocals = composer.m();
            CJ fieldMaterialized = cu0.d(composer, fieldModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(fieldPolicy, composer, setPolicy);
            gu0.c(fieldLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), fieldHash)) {
                P5.q(fieldHash, composer, fieldHash, setHash);
            }
            gu0.c(fieldMaterialized, composer, setModifier);
            composer.U(-226645655);
            // The placeholder tests the raw length, but canSend tests the text after trimming. Input
            // of three spaces hides the placeholder and still leaves the send button off, unless
            // logs are switched on.
            if (((String) messageText.getValue()).length() == 0) {
                z80.b("\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435\u2026", null, D8.g(), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Ia0) composer.k(typography)).k, composer, 6, 0, 65530);
            }
            composer.p(false);
            // The field shows messageText's current value. Its change handler c8(messageText, 11)
            // is stored once and writes back into that holder, so typing updates the text read by
            // canSend on the next pass.
            String text = (String) messageText.getValue();
            T80 textStyle = T80.a(((Ia0) composer.k(typography)).k, D8.f(), 0L, null, null, null, 0L, 0, 0L, null, null, 16777214);
            Y20 cursorBrush = new Y20(D8.b());
            CD keyboardOptions = new CD(3, 0, 4, 118);
            composer.U(-226620972);
            // The keyboard action is rebuilt when composer.g(canSend) is true or onSend's pair is
            // 16384. The | makes composer.g(canSend) run on every pass. KeyboardActionHandler
            // captures canSend when it is built, so a rebuild on a canSend change keeps it in step
            // with the value shown on the button.
            boolean canSendChanged = composer.g(canSend);
            int onSendBits = dirtyAll & 0xe000;
            boolean sendActionChanged = canSendChanged | onSendBits == 16384;
            Object cachedSendAction = composer.K();
            if (sendActionChanged || cachedSendAction == empty) {
                cachedSendAction = new KeyboardActionHandler(canSend, onSend, messageText, attachLogs);
                composer.e0(cachedSendAction);
            }
            ObjectFunction sendAction = (ObjectFunction) cachedSendAction;
            composer.p(false);
            AD keyboardActions = new AD(null, null, sendAction, 31);
            CJ fieldWidth = androidx.compose.foundation.layout.c.c(base, 1.0F);
            composer.U(-226635631);
            Object cachedChange = composer.K();
            if (cachedChange == empty) {
                cachedChange = new c8(messageText, 11);
                composer.e0(cachedChange);
            }
            Jv onValueChange = (Jv) cachedChange;
            composer.p(false);
            db.a(text, onValueChange, fieldWidth, false, false, textStyle, keyboardOptions, keyboardActions, false, 0, 0, null, null, null, cursorBrush, null, composer, 1573296, 0,
                    48920);
            composer.p(true);
            Kr0.b(composer, androidx.compose.foundation.layout.c.n(base, gap));
            // The send button's fill is D8.b() while canSend is true and D8.k() otherwise, and its
            // tint at 760 follows the same flag.
            CJ sendBackground = androidx.compose.foundation.a.b(Kt0.a(androidx.compose.foundation.layout.c.k(base, buttonSize), circle),
                    canSend ? D8.b() : D8.k(), rectShape);
            composer.U(-1687842134);
            // The send-button E00 is rebuilt only for onSend changes, not for canSend, because
            // canSend is passed directly as the clickable's third argument. E00 holds messageText
            // and attachLogs, not their values.
            int onSendChanged = onSendBits == 16384 ? 1 : 0;
            Object cachedSend = composer.K();
            if (onSendChanged != 0 || cachedSend == empty) {
                cachedSend = new E00(onSend, messageText, attachLogs, 1);
                composer.e0(cachedSend);
            }
            Hv sendClick = (Hv) cachedSend;
            composer.p(false);
            CJ sendModifier = androidx.compose.foundation.a.f(null, sendBackground, canSend, sendClick, 6);
            qI sendPolicy = mc.e(center, false);
            int sendHash = composer.getCompoundKeyHash();
            CompositionLocalMap sendLocals = composer.m();
            CJ sendMaterialized = cu0.d(composer, sendModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(sendPolicy, composer, setPolicy);
            gu0.c(sendLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), sendHash)) {
                P5.q(sendHash, composer, sendHash, setHash);
            }
            gu0.c(sendMaterialized, composer, setModifier);
            // While sending, a progress indicator of size 18 in D8.c() replaces the send icon.
            if (sending) {
                composer.U(1565377250);
                long progressColor = D8.c();
                hT.a(androidx.compose.foundation.layout.c.k(base, 18), progressColor, 2, 0L, 0, composer, 390, 24);
                composer.p(false);
            } else {
                composer.U(1565602930);
                // The send icon is built once and kept in the static Lq0.a, in the same way as the
                // file, star, back and play icons.
                Rz sendIcon = Lq0.a;
                if (sendIcon == null) {
                    Qz builder = new Qz("Rounded.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = rc0.a;
                    Y20 fill = new Y20(qg.b);
                    Wr path = new Wr(11);
                    path.I(3.4F, 20.4F);
                    path.H(17.45F, -7.48F);
                    path.x(0.81F, -0.35F, 0.81F, -1.49F, 0.0F, -1.84F);
                    path.G(3.4F, 3.6F);
                    path.x(-0.66F, -0.29F, -1.39F, 0.2F, -1.39F, 0.91F);
                    path.G(2.0F, 9.12F);
                    path.x(0.0F, 0.5F, 0.37F, 0.93F, 0.87F, 0.99F);
                    path.G(17.0F, 12.0F);
                    path.G(2.87F, 13.88F);
                    path.x(-0.5F, 0.07F, -0.87F, 0.5F, -0.87F, 1.0F);
                    path.H(0.01F, 4.61F);
                    path.x(0.0F, 0.71F, 0.73F, 1.2F, 1.39F, 0.91F);
                    path.t();
                    Qz.a(builder, (ArrayList) path.a, fill);
                    sendIcon = builder.b();
                    Lq0.a = sendIcon;
                }
                long sendTint = canSend ? D8.c() : D8.g();
                Ez.a(sendIcon, null, androidx.compose.foundation.layout.c.k(base, 18), sendTint, composer, 432, 0);
                composer.p(false);
            }
            // These three p(true) calls match, in order, the send button box, the input row and
            // the outer column.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        }
        qU restartScope = composer.t();
        if (restartScope != null) {
            // l50 stores all five arguments and the original changed value for the restart.
            restartScope.d = new l50(sending, uploading, closed, onAttach, onSend, changed);
        }
    }

    public static final boolean readFlag(EK flag) {
        // The held value is cast to Boolean and unboxed. A value of another type throws
        // ClassCastException, and a null value throws NullPointerException on unboxing.
        return (Boolean) flag.getValue();
    }

    /** Пузырь сообщения: текст + вложения; свои сообщения справа, ответы поддержки слева. */
    public static final void MessageBubble(SupportMessage message, Jv onAttachmentClick, Di composer, int changed) {
        composer.W(691797315);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of changed (value 8) chooses composer.h instead of composer.f for the message
            // check. Either way the pair gets 4 or 2.
            dirty = (((changed & 8) == 0 ? composer.f(message) : composer.h(message)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onAttachmentClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            // Only a sender exactly equal to "user", case-sensitive, counts as the user's own
            // message. A null sender gives false through the null-safe areEqual, and that message
            // is laid out like any other reply.
            boolean isUser = Intrinsics.areEqual(message.getSender(), "user");
            zJ base = zJ.a;
            CJ fullWidth = androidx.compose.foundation.layout.c.c(base, 1.0F);
            xW rowPolicy = wW.a(isUser ? N8.b : N8.a, Sf.v, composer, 0);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.m();
            CJ rowModifier = cu0.d(composer, fullWidth);
            ti.h.getClass();
            Pi nodeFactory = si.b;
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            P2 setPolicy = si.e;
            gu0.c(rowPolicy, composer, setPolicy);
            P2 setLocals = si.d;
            gu0.c(rowLocals, composer, setLocals);
            P2 setHash = si.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), rowHash)) {
                P5.q(rowHash, composer, rowHash, setHash);
            }
            P2 setModifier = si.c;
            gu0.c(rowModifier, composer, setModifier);
            CJ maxWidth = androidx.compose.foundation.layout.c.o(base, 320);
            float bigCorner = 18;
            // qW gets bigCorner, bigCorner, bottomEnd and bottomStart in that order. For a user
            // message the third value is 4 and the fourth 18, and for a reply they are swapped.
            // The bubble is limited by c.o(base, 320) and padded by 14 and 10.
            float bottomStart = isUser ? bigCorner : 4;
            float bottomEnd = isUser ? 4 : bigCorner;
            qW circle = rW.a;
            CJ bubbleModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.b(Kt0.a(maxWidth,
                    new qW(new Wo(bigCorner), new Wo(bigCorner), new Wo(bottomEnd), new Wo(bottomStart))), isUser ? D8.b() : D8.k(), DU.a), 14, 10);
            Jg columnPolicy = Hg.a(N8.c, Sf.y, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.m();
            CJ columnModifier = cu0.d(composer, bubbleModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(columnPolicy, composer, setPolicy);
            gu0.c(columnLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), columnHash)) {
                P5.q(columnHash, composer, columnHash, setHash);
            }
            gu0.c(columnModifier, composer, setModifier);
            composer.U(486777376);
            // HtmlContent runs only when StringsKt.isBlank(text) is false. Otherwise the bubble holds
            // attachments only.
            if (!StringsKt.isBlank(message.getText())) {
                HtmlContent(message.getText(), isUser ? D8.c() : D8.f(), composer, 0);
            }
            composer.p(false);
            // A null or empty list is turned into null so that one check skips the loop. The
            // U(486793775) group is still opened and closed, so the group layout does not depend
            // on whether attachments exist.
            List attachments = message.getAttachments();
            if (attachments == null || ((Collection) attachments).isEmpty()) {
                attachments = null;
            }
            composer.U(486793775);
            if (attachments != null) {
                for (SupportAttachment attachment : (List<SupportAttachment>) attachments) {
                    // A 6-high spacer comes before every attachment, including the first. A bubble
                    // with blank text therefore begins with a gap.
                    Kr0.b(composer, androidx.compose.foundation.layout.c.e(base, 6));
                    composer.U(260137516);
                    // Each attachment gets its own bd(onAttachmentClick, 11, attachment), rebuilt
                    // when onAttachmentClick's pair is 32 or composer.f(attachment) is true. The
                    // loop has no key, so stored values line up by position in the list.
                    boolean clickChanged = (dirty & 0x70) == 32 | composer.f(attachment);
                    Object cachedClick = composer.K();
                    if (clickChanged || cachedClick == wi.a) {
                        cachedClick = new bd(onAttachmentClick, 11, attachment);
                        composer.e0(cachedClick);
                    }
                    Hv onClick = (Hv) cachedClick;
                    composer.p(false);
                    AttachmentContent(attachment, onClick, isUser, composer, 0);
                }
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        }
        qU restartScope = composer.t();
        if (restartScope != null) {
            // z1 stores changed, the tag 5, message and onAttachmentClick for the restart.
            restartScope.d = new z1(changed, 5, message, onAttachmentClick);
        }
    }

    /** Оценка закрытого тикета: пять звёзд. */
    public static final void RatingPrompt(boolean submitting, Jv onRate, Di composer, int changed) {
        composer.W(-634430314);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(submitting) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (composer.h(onRate) ? 32 : 16) : dirty;
        // With two parameters, 0x13 == 18 again means submitting gave 2, onRate gave 16 and bit 0
        // is clear.
        if ((dirtyAll & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            composer.U(-1136762282);
            // selected starts at 0 and is created only when the slot holds the wi.a marker. Since
            // the stars start at 1, a value of 0 leaves every star outlined.
            Object cachedRating = composer.K();
            Object empty = wi.a;
            if (cachedRating == empty) {
                cachedRating = Gr0.h(0, XJ.u);
                composer.e0(cachedRating);
            }
            EK selected = (EK) cachedRating;
            composer.p(false);
            zJ base = zJ.a;
            CJ containerModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c(base,
                    1.0F), D8.j(), DU.a), 0.0F, 12, 1);
            tb centerHorizontally = Sf.z;
            Jg columnPolicy = Hg.a(N8.c, centerHorizontally, composer, 48);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.m();
            CJ columnModifier = cu0.d(composer, containerModifier);
            ti.h.getClass();
            Pi nodeFactory = si.b;
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            P2 setPolicy = si.e;
            gu0.c(columnPolicy, composer, setPolicy);
            P2 setLocals = si.d;
            gu0.c(columnLocals, composer, setLocals);
            P2 setHash = si.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), columnHash)) {
                P5.q(columnHash, composer, columnHash, setHash);
            }
            P2 setModifier = si.c;
            gu0.c(columnModifier, composer, setModifier);
            long titleColor = D8.f();
            T80 titleStyle = ((Ia0) composer.k(Ja0.a)).m;
            z80.b("\u041a\u0430\u043a \u0442\u0435\u0431\u0435 \u043f\u043e\u043c\u043e\u0433\u043b\u0438?", null, titleColor,
                    0L, null, nv.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65498);
            Kr0.b(composer, androidx.compose.foundation.layout.c.e(base, 8));
            xW starsPolicy = wW.a(new L8(6), Sf.v, composer, 6);
            int starsHash = composer.getCompoundKeyHash();
            CompositionLocalMap starsLocals = composer.m();
            CJ starsModifier = cu0.d(composer, base);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(starsPolicy, composer, setPolicy);
            gu0.c(starsLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), starsHash)) {
                P5.q(starsHash, composer, starsHash, setHash);
            }
            gu0.c(starsModifier, composer, setModifier);
            composer.U(981025257);
            // star runs from 1 to 5, stopping before 6, and a star is filled when its number is at
            // most selected. Example: selected = 3 fills stars 1 to 3 and outlines 4 and 5.
            int star = 1;
            while (star < 6) {
                int filled;
                if (star <= ((Number) selected.getValue()).intValue()) {
                    filled = 1;
                } else {
                    filled = 0;
                }
                CJ starClip = Kt0.a(androidx.compose.foundation.layout.c.k(base, 36), rW.a);
                // All five stars receive enabled = !submitting as the clickable's third argument,
                // so they share one enabled state.
                boolean enabled = !submitting;
                composer.U(981032766);
                // Each star's PP holds its own number, onRate and selected. It is rebuilt when
                // composer.d(star) is true or onRate's pair is 32, and the | keeps
                // composer.d(star) running for every star.
                boolean starChanged = composer.d(star) | (dirtyAll & 0x70) == 32;
                Object cachedClick = composer.K();
                if (starChanged || cachedClick == empty) {
                    cachedClick = new PP(star, onRate, selected);
                    composer.e0(cachedClick);
                }
                Hv starClick = (Hv) cachedClick;
                composer.p(false);
                CJ starModifier = androidx.compose.foundation.a.f(null, starClip, enabled, starClick, 6);
                qI starPolicy = mc.e(Sf.f, false);
                int starHash = composer.getCompoundKeyHash();
                CompositionLocalMap starLocals = composer.m();
                CJ starMaterialized = cu0.d(composer, starModifier);
                ti.h.getClass();
                Pi starFactory = si.b;
                composer.Y();
                if (composer.getInserting()) {
                    composer.l(starFactory);
                } else {
                    composer.h0();
                }
                gu0.c(starPolicy, composer, si.e);
                gu0.c(starLocals, composer, si.d);
                P2 starSetHash = si.f;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), starHash)) {
                    P5.q(starHash, composer, starHash, starSetHash);
                }
                gu0.c(starMaterialized, composer, si.c);
                Rz starIcon;
                // Filled stars use the icon cached in Rr0.b and the others the one in Tr0.a. Each
                // is built only the first time it is needed.
                if (filled != 0) {
                    starIcon = Rr0.b;
                    if (starIcon == null) {
                        Qz builder = new Qz("Outlined.Star", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = rc0.a;
                        Y20 fill = new Y20(qg.b);
                        Wr path = new Wr(11);
                        path.I(12.0F, 17.27F);
                        path.G(18.18F, 21.0F);
                        path.H(-1.64F, -7.03F);
                        path.G(22.0F, 9.24F);
                        path.H(-7.19F, -0.61F);
                        path.G(12.0F, 2.0F);
                        path.G(9.19F, 8.63F);
                        path.G(2.0F, 9.24F);
                        path.H(5.46F, 4.73F);
                        path.G(5.82F, 21.0F);
                        path.G(12.0F, 17.27F);
                        path.t();
                        Qz.a(builder, (ArrayList) path.a, fill);
                        starIcon = builder.b();
                        Rr0.b = starIcon;
                    }
                } else {
                    starIcon = Tr0.a;
                    if (starIcon == null) {
                        Qz builder = new Qz("Outlined.StarOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = rc0.a;
                        Y20 fill = new Y20(qg.b);
                        Wr path = new Wr(11);
                        path.I(22.0F, 9.24F);
                        path.H(-7.19F, -0.62F);
                        path.G(12.0F, 2.0F);
                        path.G(9.19F, 8.63F);
                        path.G(2.0F, 9.24F);
                        path.H(5.46F, 4.73F);
                        path.G(5.82F, 21.0F);
                        path.G(12.0F, 17.27F);
                        path.G(18.18F, 21.0F);
                        path.H(-1.63F, -7.03F);
                        path.G(22.0F, 9.24F);
                        path.t();
                        path.I(12.0F, 15.4F);
                        path.H(-3.76F, 2.27F);
                        path.H(1.0F, -4.28F);
                        path.H(-3.32F, -2.88F);
                        path.H(4.38F, -0.38F);
                        path.G(12.0F, 6.1F);
                        path.H(1.71F, 4.04F);
                        path.H(4.38F, 0.38F);
                        path.H(-3.32F, 2.88F);
                        path.H(1.0F, 4.28F);
                        path.G(12.0F, 15.4F);
                        path.t();
                        Qz.a(builder, (ArrayList) path.a, fill);
                        starIcon = builder.b();
                        Tr0.a = starIcon;
                    }
                }
                // A filled star's colour is Tt0.c(4294286859L), and an outlined star's is D8.g().
                // The icon is 28 in size inside a 36 clip.
                long starColor = filled != 0 ? Tt0.c(4294286859L) : D8.g();
                Ez.a(starIcon, null, androidx.compose.foundation.layout.c.k(base, 28), starColor, composer, 432, 0);
                composer.p(true);
                star++;
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        }
        qU restartScope = composer.t();
        if (restartScope != null) {
            // Es stores submitting, onRate and the original changed value with tag 2.
            restartScope.d = new Es(submitting, onRate, changed, 2);
        }
    }

    /**
     * Полноэкранный чат поддержки:
     *  • шапка с кнопкой «назад» и статусом тикета,
     *  • лента пузырей (юзер/агент) — сообщения в тикете,
     *  • оценка закрытого тикета,
     *  • чипы ещё не отправленных вложений,
     *  • композер: поле ввода, выбор файла, переключатель приложения логов.
     */
    public static final void SupportScreen(Hv onBack, Di composer, int changed) {
        // A null onBack throws from checkNotNullParameter before any group is opened.
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        composer.W(1576157774);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // There is only one parameter, so (dirty & 3) == 2 means onBack gave 2 and bit 0 is clear.
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            composer.V(1729797275);
            // Without a store owner this throws IllegalStateException. The creation extras come
            // from the owner's default factory when it implements
            // HasDefaultViewModelProviderFactory, and otherwise CreationExtras.Empty is used.
            ViewModelStoreOwner storeOwner = QG.a(composer);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel viewModel = Iu0.c(Reflection.getOrCreateKotlinClass(SupportViewModel.class), storeOwner, extras, composer);
            composer.p(false);
            SupportViewModel vm = (SupportViewModel) viewModel;
            // state wraps vm.state through Gr0.e, and every later read goes through state or its
            // alias uiState and getValue().
            EK state = Gr0.e(vm.state, composer);
            T30 localContext = g3.b;
            Context context = (Context) composer.k(localContext);
            Object cachedScope = composer.K();
            Object empty = wi.a;
            // The value read from the slot is used unless it is the wi.a marker, in which case
            // pD.q(ai0.h(composer), composer) supplies one. Field a of the result is the scope
            // given to UriListHandler and to the list content.
            lk scope = ((Si) (cachedScope == empty ? pD.q(ai0.h(composer), composer) : cachedScope)).a;
            sb0 unit = sb0.a;
            composer.U(1294207365);
            // The load effect g50(vm, 0) is rebuilt only when vm changes. ai0.a receives the
            // constant sb0.a as its first argument on every pass.
            boolean vmChanged = composer.h(vm);
            Object cachedLoad = composer.K();
            if (vmChanged || cachedLoad == empty) {
                cachedLoad = new g50(vm, 0);
                composer.e0(cachedLoad);
            }
            Jv loadEffect = (Jv) cachedLoad;
            composer.p(false);
            ai0.a(unit, loadEffect, composer);
            // Выбор файла через системный пикер.
            N0 contract = new N0(0);
            composer.U(1294216791);
            // UriListHandler is rebuilt when scope, context or vm is reported changed. The
            // non-short-circuit | runs all three checks on every pass.
            boolean pickChanged = composer.h(scope) | composer.h(context) | composer.h(vm);
            Object cachedPick = composer.K();
            if (pickChanged || cachedPick == empty) {
                cachedPick = new UriListHandler(scope, vm, context);
                composer.e0(cachedPick);
            }
            ObjectFunction onFilePicked = (ObjectFunction) cachedPick;
            composer.p(false);
            composer.V(-1408504823);
            Gr0.j(contract, composer);
            // Gr0.j is applied to contract, with its result unused, and then to onFilePicked. The
            // resulting currentOnResult, not onFilePicked itself, is passed to W0 and is among its
            // keys.
            EK currentOnResult = Gr0.j(onFilePicked, composer);
            String launcherKey = (String) mj0.c(new Object[0], null, S0.d, composer, 3072, 6);
            Ti localRegistryOwner = NG.a;
            composer.V(1418020823);
            // The NG.a local comes first. If it is null, the Context chain is walked through
            // getBaseContext until an ActivityResultRegistryOwner is found. Reaching a Context
            // that is not a ContextWrapper, including a null base, ends the walk with null, and a
            // null result throws at 1143.
            ActivityResultRegistryOwner registryOwner = (ActivityResultRegistryOwner) composer.k(NG.a);
            if (registryOwner == null) {
                Context current = (Context) composer.k(localContext);
                while (true) {
                    if (current instanceof ContextWrapper) {
                        if (!(current instanceof ActivityResultRegistryOwner)) {
                            current = ((ContextWrapper) current).getBaseContext();
                            continue;
                        }
                    } else {
                        current = null;
                    }
                    registryOwner = (ActivityResultRegistryOwner) current;
                    break;
                }
            }
            composer.p(false);
            if (registryOwner == null) {
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
            }
            composer.V(-1672765924);
            Object cachedHolder = composer.K();
            // launcherHolder and launcher are each created once, when their slots hold the wi.a
            // marker. launcher is therefore the same object on later passes, and it keys the
            // onAttach wrapper at 1526.
            if (cachedHolder == empty) {
                cachedHolder = new O0();
                composer.e0(cachedHolder);
            }
            O0 launcherHolder = (O0) cachedHolder;
            composer.p(false);
            composer.V(-1672765850);
            Object cachedLauncher = composer.K();
            if (cachedLauncher == empty) {
                cachedLauncher = new SH(launcherHolder);
                composer.e0(cachedLauncher);
            }
            SH launcher = (SH) cachedLauncher;
            composer.p(false);
            composer.V(-1672765582);
            boolean holderChanged = composer.f(launcherHolder);
            ActivityResultRegistry registry = registryOwner.getActivityResultRegistry();
            // W0 is rebuilt when holder, registry, launcherKey, contract or currentOnResult is
            // reported changed. The Ho around it is rebuilt only when launcherKey, registry or
            // contract changes, so a W0 rebuilt because of currentOnResult alone gets no new Ho.
            boolean registerChanged = holderChanged | composer.f(registry) | composer.f(launcherKey) | composer.f(contract) | composer.f(currentOnResult);
            Object cachedRegister = composer.K();
            if (registerChanged || cachedRegister == empty) {
                cachedRegister = new W0(launcherHolder, registry, launcherKey, contract, currentOnResult, 0);
                composer.e0(cachedRegister);
            }
            Jv registerEffect = (Jv) cachedRegister;
            composer.p(false);
            boolean registryChanged = composer.f(registry);
            boolean effectKeysChanged = composer.f(launcherKey) | registryChanged | composer.f(contract);
            Object cachedEffect = composer.K();
            if (effectKeysChanged || cachedEffect == empty) {
                cachedEffect = new Ho(registerEffect);
                composer.e0(cachedEffect);
            }
            Ho disposableEffect = (Ho) cachedEffect;
            Object cachedPreview = pD.l(composer, false, 1294247367);
            if (cachedPreview == empty) {
                cachedPreview = Gr0.h(null, XJ.u);
                composer.e0(cachedPreview);
            }
            EK previewImage = (EK) cachedPreview;
            composer.p(false);
            String preview = (String) previewImage.getValue();
            composer.U(1294249274);
            // The dialog is composed only while previewImage holds a non-null string. The dismiss
            // handler i50(previewImage, 1) is stored once, and previewImage is also handed to the
            // list content at 1446.
            if (preview != null) {
                composer.U(584954800);
                Object cachedDismiss = composer.K();
                if (cachedDismiss == empty) {
                    cachedDismiss = new i50(previewImage, 1);
                    composer.e0(cachedDismiss);
                }
                Hv onDismissPreview = (Hv) cachedDismiss;
                composer.p(false);
                // Flags 48 set both bits of the onDismiss slot, and imageUrl's pair is left 0, so
                // ImagePreviewDialog checks the string itself.
                ImagePreviewDialog(preview, onDismissPreview, composer, 48);
            }
            composer.p(false);
            rF listState = uF.a(composer);
            // ai0.d gets the message count, not the list, as its first argument. An edit that
            // leaves the count the same gives it the same value, while a count going from 5 to 6
            // gives a new one. s50 is rebuilt when state or listState is reported changed.
            Integer messageCount = ((SupportUiState) state.getValue()).messages.size();
            composer.U(1294255012);
            boolean scrollChanged = composer.f(state) | composer.f(listState);
            Object cachedScroll = composer.K();
            if (scrollChanged || cachedScroll == empty) {
                cachedScroll = new s50(listState, state, null);
                composer.e0(cachedScroll);
            }
            Lv scrollEffect = (Lv) cachedScroll;
            composer.p(false);
            ai0.d(messageCount, composer, scrollEffect);
            // The error string is passed in the same way. Two passes with an equal error string
            // give ai0.d the same value, and a null error is passed as null.
            String error = ((SupportUiState) state.getValue()).error;
            composer.U(1294259410);
            boolean errorChanged = composer.f(state) | composer.h(context) | composer.h(vm);
            Object cachedError = composer.K();
            if (errorChanged || cachedError == empty) {
                cachedError = new t50(state, context, vm, null);
                composer.e0(cachedError);
            }
            Lv errorEffect = (Lv) cachedError;
            composer.p(false);
            ai0.d(error, composer, errorEffect);
            zJ base = zJ.a;
            CJ fillMaxSize = androidx.compose.foundation.layout.c.b;
            CJ rootBackground = fv0.e(androidx.compose.foundation.a.b(fillMaxSize, D8.a(), DU.a));
            wt insets = new wt();
            wT insetsDefaults = Ue0.a;
            CJ rootModifier = cu0.a(rootBackground, new n5(5, insets));
            Fx0 topArrangement = N8.c;
            tb startAlignment = Sf.y;
            Jg rootPolicy = Hg.a(topArrangement, startAlignment, composer, 0);
            int rootHash = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.m();
            CJ rootMaterialized = cu0.d(composer, rootModifier);
            ti.h.getClass();
            Pi nodeFactory = si.b;
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            P2 setPolicy = si.e;
            gu0.c(rootPolicy, composer, setPolicy);
            P2 setLocals = si.d;
            gu0.c(rootLocals, composer, setLocals);
            P2 setHash = si.f;
            // uiState is the same object as state. It is used from here on, so both names refer to
            // one holder.
            A30 uiState = state;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), rootHash)) {
                P5.q(rootHash, composer, rootHash, setHash);
            }
            P2 setModifier = si.c;
            gu0.c(rootMaterialized, composer, setModifier);
            CJ headerWidth = androidx.compose.foundation.layout.c.c(base, 1.0F);
            float horizontalPadding = 12;
            float spacing = 8;
            CJ headerModifier = androidx.compose.foundation.layout.a.h(headerWidth, horizontalPadding, spacing);
            ub centerVertically = Sf.w;
            xW headerPolicy = wW.a(N8.a, centerVertically, composer, 48);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.m();
            CJ headerMaterialized = cu0.d(composer, headerModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(headerPolicy, composer, setPolicy);
            gu0.c(headerLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), headerHash)) {
                P5.q(headerHash, composer, headerHash, setHash);
            }
            gu0.c(headerMaterialized, composer, setModifier);
            CJ backClip = Kt0.a(androidx.compose.foundation.layout.c.k(base, 40), rW.a);
            composer.U(2013948135);
            // The test (dirty & 0xe) == 4 holds when onBack's pair is 4, and C00(onBack, 9) is
            // then rebuilt. Otherwise the stored wrapper is reused.
            int onBackChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object cachedBack = composer.K();
            if (onBackChanged != 0 || cachedBack == empty) {
                cachedBack = new C00(onBack, 9);
                composer.e0(cachedBack);
            }
            Hv backClick = (Hv) cachedBack;
            composer.p(false);
            CJ backModifier = androidx.compose.foundation.a.f(null, backClip, false, backClick, 7);
            vb center = Sf.f;
            qI backPolicy = mc.e(center, false);
            int backHash = composer.getCompoundKeyHash();
            CompositionLocalMap backLocals = composer.m();
            CJ backMaterialized = cu0.d(composer, backModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(backPolicy, composer, setPolicy);
            gu0.c(backLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), backHash)) {
                P5.q(backHash, composer, backHash, setHash);
            }
            gu0.c(backMaterialized, composer, setModifier);
            // The back icon is built once into as0.a and drawn in D8.f() without a size modifier.
            Rz backIcon = as0.a;
            if (backIcon == null) {
                Qz builder = new Qz("Rounded.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = rc0.a;
                Y20 fill = new Y20(qg.b);
                Wr path = new Wr(11);
                path.I(19.0F, 11.0F);
                path.E(7.83F);
                path.H(4.88F, -4.88F);
                path.x(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.42F);
                path.x(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                path.H(-6.59F, 6.59F);
                path.x(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                path.H(6.59F, 6.59F);
                path.x(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                path.x(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                path.G(7.83F, 13.0F);
                path.E(19.0F);
                path.x(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.N(-0.45F, -1.0F, -1.0F, -1.0F);
                path.t();
                Qz.a(builder, (ArrayList) path.a, fill);
                backIcon = builder.b();
                as0.a = backIcon;
            }
            Ez.a(backIcon, null, null, D8.f(), composer, 48, 4);
            composer.p(true);
            Kr0.b(composer, androidx.compose.foundation.layout.c.n(base, spacing));
            CJ titleWeight = yW.a();
            Jg titlePolicy = Hg.a(topArrangement, startAlignment, composer, 0);
            int titleHash = composer.getCompoundKeyHash();
            CompositionLocalMap titleLocals = composer.m();
            CJ titleMaterialized = cu0.d(composer, titleWeight);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(titlePolicy, composer, setPolicy);
            gu0.c(titleLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), titleHash)) {
                P5.q(titleHash, composer, titleHash, setHash);
            }
            gu0.c(titleMaterialized, composer, setModifier);
            T30 typography = Ja0.a;
            T80 titleStyle = ((Ia0) composer.k(typography)).h;
            z80.b("\u041f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0430", null, 0L, 0L, null, nv.f, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502);
            SupportTicket ticket = ((SupportUiState) uiState.getValue()).ticket;
            String status;
            if (ticket != null) {
                status = ticket.getStatus();
            } else {
                status = null;
            }
            // The subtitle has four outcomes. With no ticket status it depends on loading.
            // Otherwise "closed" in any letter case picks the closed text, matching the
            // equalsIgnoreCase checks for the rating prompt and ticketClosed below.
            String subtitle = status == null
                    ? ((SupportUiState) uiState.getValue()).loading ? "\u0417\u0430\u0433\u0440\u0443\u0436\u0430\u0435\u043c\u2026"
                    : "\u041d\u0430\u043f\u0438\u0448\u0438 \u0441\u0432\u043e\u0439 \u0432\u043e\u043f\u0440\u043e\u0441"
                    : status.equalsIgnoreCase("closed") ? "\u0422\u0438\u043a\u0435\u0442 \u0437\u0430\u043a\u0440\u044b\u0442"
                    : "\u041e\u0431\u044b\u0447\u043d\u043e \u043e\u0442\u0432\u0435\u0447\u0430\u0435\u043c \u0432 \u0442\u0435\u0447\u0435\u043d\u0438\u0435 \u0447\u0430\u0441\u0430";
            T80 subtitleStyle = ((Ia0) composer.k(typography)).n;
            z80.b(subtitle, null, D8.g(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530);
            composer.p(true);
            composer.p(true);
            CJ contentModifier = androidx.compose.foundation.layout.c.c(Kg.b(), 1.0F);
            qI contentPolicy = mc.e(Sf.b, false);
            int contentHash = composer.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composer.m();
            CJ contentMaterialized = cu0.d(composer, contentModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(contentPolicy, composer, setPolicy);
            gu0.c(contentLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), contentHash)) {
                P5.q(contentHash, composer, contentHash, setHash);
            }
            gu0.c(contentMaterialized, composer, setModifier);
            // Three exclusive states follow. Loading shows a 24 spinner, not loading with an empty
            // list shows a fixed hint, and anything else shows the list. While loading is true, no
            // list is emitted even if messages already exist.
            if (((SupportUiState) uiState.getValue()).loading) {
                composer.U(-1991160283);
                qI loadingPolicy = mc.e(center, false);
                int loadingHash = composer.getCompoundKeyHash();
                CompositionLocalMap loadingLocals = composer.m();
                CJ loadingMaterialized = cu0.d(composer, fillMaxSize);
                composer.Y();
                if (composer.getInserting()) {
                    composer.l(nodeFactory);
                } else {
                    composer.h0();
                }
                gu0.c(loadingPolicy, composer, setPolicy);
                gu0.c(loadingLocals, composer, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), loadingHash)) {
                    P5.q(loadingHash, composer, loadingHash, setHash);
                }
                gu0.c(loadingMaterialized, composer, setModifier);
                hT.a(androidx.compose.foundation.layout.c.k(base, 24), 0L, 2, 0L, 0, composer, 390, 26);
                composer.p(true);
                composer.p(false);
            } else if (((SupportUiState) uiState.getValue()).messages.isEmpty()) {
                composer.U(-1990891265);
                CJ emptyModifier = androidx.compose.foundation.layout.a.g(fillMaxSize, 32);
                qI emptyPolicy = mc.e(center, false);
                int emptyHash = composer.getCompoundKeyHash();
                CompositionLocalMap emptyLocals = composer.m();
                CJ emptyMaterialized = cu0.d(composer, emptyModifier);
                composer.Y();
                if (composer.getInserting()) {
                    composer.l(nodeFactory);
                } else {
                    composer.h0();
                }
                gu0.c(emptyPolicy, composer, setPolicy);
                gu0.c(emptyLocals, composer, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), emptyHash)) {
                    P5.q(emptyHash, composer, emptyHash, setHash);
                }
                gu0.c(emptyMaterialized, composer, setModifier);
                long hintColor = D8.g();
                T80 hintStyle = ((Ia0) composer.k(typography)).k;
                z80.b("\u041e\u043f\u0438\u0448\u0438 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u0443 \u2014 \u043c\u044b \u0441\u0440\u0430\u0437\u0443 \u0443\u0432\u0438\u0434\u0438\u043c \u0442\u0438\u043a\u0435\u0442 \u0438 \u043e\u0442\u0432\u0435\u0442\u0438\u043c. \u041a \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044e \u043c\u043e\u0436\u043d\u043e \u043f\u0440\u0438\u043a\u0440\u0435\u043f\u0438\u0442\u044c \u0444\u043e\u0442\u043e/\u0444\u0430\u0439\u043b.",
                        null, hintColor, 0L, null, null, null, 0L, null, p70.a(), 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0,
                        65018);
                composer.p(true);
                composer.p(false);
            } else {
                composer.U(-1990348114);
                float listHorizontal = 16;
                float listVertical = horizontalPadding;
                // The list padding is 16 horizontally and 12 vertically (listVertical reuses
                // horizontalPadding), and items are spaced by L8(10).
                CO contentPadding = new CO(listHorizontal, listVertical, listHorizontal, listVertical);
                L8 itemSpacing = new L8(10);
                composer.U(2014015668);
                // ad is rebuilt when uiState, context or scope is reported changed. previewImage
                // is not a key because its holder is created once.
                boolean itemsChanged = composer.f(uiState) | composer.h(context) | composer.h(scope);
                Object cachedItems = composer.K();
                if (itemsChanged || cachedItems == empty) {
                    cachedItems = new ad(uiState, context, scope, previewImage, 4);
                    composer.e0(cachedItems);
                }
                Jv listContent = (Jv) cachedItems;
                composer.p(false);
                Is0.a(fillMaxSize, listState, contentPadding, false, itemSpacing, null, null, false, listContent, composer, 24966, 232);
                composer.p(false);
            }
            composer.p(true);
            composer.U(585085110);
            SupportTicket currentTicket = ((SupportUiState) uiState.getValue()).ticket;
            if (currentTicket != null) {
                String ticketStatus = currentTicket.getStatus();
                // A ticket counts as closed here for any letter case of "closed", and only if the
                // state is not yet rated. A status of "Closed" therefore shows the rating prompt,
                // just as the header subtitle above shows the closed text.
                if (ticketStatus != null && (ticketStatus.equalsIgnoreCase("closed") && !((SupportUiState) uiState.getValue()).rated)) {
                    // RatingPrompt's submitting comes from the state's rating field. Its onRate,
                    // g50(vm, 1), differs only by tag from the load effect's g50(vm, 0).
                    boolean ratingSending = ((SupportUiState) uiState.getValue()).rating;
                    composer.U(585090603);
                    boolean rateVmChanged = composer.h(vm);
                    Object cachedRate = composer.K();
                    if (rateVmChanged || cachedRate == empty) {
                        cachedRate = new g50(vm, 1);
                        composer.e0(cachedRate);
                    }
                    Jv onRate = (Jv) cachedRate;
                    composer.p(false);
                    RatingPrompt(ratingSending, onRate, composer, 0);
                }
            }
            composer.p(false);
            composer.U(585093926);
            // The chip row is emitted only when pendingAttachments is non-empty. The surrounding
            // U(585093926) group is opened and closed either way.
            if (!((Collection) ((SupportUiState) uiState.getValue()).pendingAttachments).isEmpty()) {
                CJ chipsWidth = androidx.compose.foundation.layout.c.c(base, 1.0F);
                float chipSpacing = 6;
                CJ chipsModifier = androidx.compose.foundation.layout.a.h(chipsWidth, horizontalPadding, chipSpacing);
                xW chipsPolicy = wW.a(new L8(chipSpacing), Sf.v, composer, 6);
                int chipsHash = composer.getCompoundKeyHash();
                CompositionLocalMap chipsLocals = composer.m();
                CJ chipsMaterialized = cu0.d(composer, chipsModifier);
                composer.Y();
                if (composer.getInserting()) {
                    composer.l(nodeFactory);
                } else {
                    composer.h0();
                }
                gu0.c(chipsPolicy, composer, setPolicy);
                gu0.c(chipsLocals, composer, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), chipsHash)) {
                    P5.q(chipsHash, composer, chipsHash, setHash);
                }
                gu0.c(chipsMaterialized, composer, setModifier);
                composer.U(2014065287);
                // Each chip's remove handler bd(attachment, 12, vm) is rebuilt when the attachment
                // or vm is reported changed. Like MessageBubble's loop, this one uses no key.
                for (SupportAttachment attachment : (List<SupportAttachment>) ((SupportUiState) uiState.getValue()).pendingAttachments) {
                    composer.U(639724777);
                    boolean removeChanged = composer.f(attachment) | composer.h(vm);
                    Object cachedRemove = composer.K();
                    if (removeChanged || cachedRemove == empty) {
                        cachedRemove = new bd(attachment, 12, vm);
                        composer.e0(cachedRemove);
                    }
                    Hv onRemove = (Hv) cachedRemove;
                    composer.p(false);
                    PendingAttachmentChip(attachment, onRemove, composer, 0);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            boolean sending = ((SupportUiState) uiState.getValue()).sending;
            boolean uploading = ((SupportUiState) uiState.getValue()).uploading;
            SupportTicket composerTicket = ((SupportUiState) uiState.getValue()).ticket;
            String composerStatus;
            boolean ticketClosed;
            // A ticket, a non-null status and a status equal to "closed" in any letter case are
            // all needed. Any other case, including a missing ticket, gives false.
            if (composerTicket != null && (composerStatus = composerTicket.getStatus()) != null && composerStatus.equalsIgnoreCase("closed")) {
                ticketClosed = true;
            } else {
                ticketClosed = false;
            }
            composer.U(585121079);
            // The onAttach wrapper L6(7, launcher) is rebuilt only when launcher changes, which
            // the single creation at 1155 keeps from happening after the first pass.
            boolean launcherChanged = composer.h(launcher);
            Object cachedAttach = composer.K();
            if (launcherChanged || cachedAttach == empty) {
                cachedAttach = new L6(7, launcher);
                composer.e0(cachedAttach);
            }
            Hv onAttach = (Hv) cachedAttach;
            composer.p(false);
            composer.U(585122712);
            // onSend is LW(1, vm), keyed only on vm. The text and logs flag reach it from
            // TicketComposer's own handlers.
            boolean sendVmChanged = composer.h(vm);
            Object cachedSend = composer.K();
            if (sendVmChanged || cachedSend == empty) {
                cachedSend = new LW(1, vm);
                composer.e0(cachedSend);
            }
            Lv onSend = (Lv) cachedSend;
            composer.p(false);
            // Flags 0 leave every pair of TicketComposer unset, so it checks all five of its
            // arguments itself.
            TicketComposer(sending, uploading, ticketClosed, onAttach, onSend, composer, 0);
            composer.p(true);
        }
        qU restartScope = composer.t();
        if (restartScope != null) {
            // ed stores changed, the tag 7 and onBack for the restart.
            restartScope.d = new ed(changed, 7, onBack);
        }
    }

    /** Видео-вложение: тёмная плашка с кнопкой воспроизведения и подписью. */
    public static final void VideoAttachment(SupportAttachment attachment, Hv onClick, boolean isUser, Di composer, int changed) {
        composer.W(1850296361);
        int dirty;
        // Only the attachment and onClick pairs are filled in here, and the skip test uses mask
        // 0x13 as in the two-parameter methods.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(attachment) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            zJ base = zJ.a;
            CJ clipped = Kt0.a(base, rW.a(12));
            // The backdrop colour is Tt0.c(4279308564L), clipped by rW.a(12). The clickable is
            // applied before the c.g sizing and the a.c call.
            long backgroundColor = Tt0.c(4279308564L);
            io0 rectShape = DU.a;
            CJ background = androidx.compose.foundation.a.b(clipped, backgroundColor, rectShape);
            composer.U(1906218669);
            // C00 with tag 7 is rebuilt only when onClick's pair is 32. Otherwise the stored
            // wrapper is reused unless the slot holds the wi.a marker.
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedClick = composer.K();
            if (onClickChanged != 0 || cachedClick == wi.a) {
                cachedClick = new C00(onClick, 7);
                composer.e0(cachedClick);
            }
            Hv click = (Hv) cachedClick;
            composer.p(false);
            CJ boxModifier = androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.f(null,
                    background, false, click, 7), 100, 0.0F, 2));
            qI boxPolicy = mc.e(Sf.f, false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.m();
            CJ boxMaterialized = cu0.d(composer, boxModifier);
            ti.h.getClass();
            Pi nodeFactory = si.b;
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            P2 setPolicy = si.e;
            gu0.c(boxPolicy, composer, setPolicy);
            P2 setLocals = si.d;
            gu0.c(boxLocals, composer, setLocals);
            P2 setHash = si.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), boxHash)) {
                P5.q(boxHash, composer, boxHash, setHash);
            }
            P2 setModifier = si.c;
            gu0.c(boxMaterialized, composer, setModifier);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            // The play icon is built once, and the chained assignment stores it in Gm.e and in
            // playIcon together.
            Rz playIcon = Gm.e;
            if (playIcon == null) {
                Qz builder = new Qz("Outlined.PlayCircleOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = rc0.a;
                Y20 fill = new Y20(qg.b);
                Wr path = new Wr(11);
                path.I(10.0F, 16.5F);
                path.H(6.0F, -4.5F);
                path.H(-6.0F, -4.5F);
                path.t();
                path.I(12.0F, 2.0F);
                path.w(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.N(4.48F, 10.0F, 10.0F, 10.0F);
                path.N(10.0F, -4.48F, 10.0F, -10.0F);
                path.M(17.52F, 2.0F, 12.0F, 2.0F);
                path.t();
                path.I(12.0F, 20.0F);
                path.x(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                path.N(3.59F, -8.0F, 8.0F, -8.0F);
                path.N(8.0F, 3.59F, 8.0F, 8.0F);
                path.N(-3.59F, 8.0F, -8.0F, 8.0F);
                path.t();
                Qz.a(builder, (ArrayList) path.a, fill);
                playIcon = Gm.e = builder.b();
            }
            long white = qg.c;
            long iconColor = qg.c(white, 0.9F);
            Ez.a(playIcon, null, androidx.compose.foundation.layout.c.k(base, 48), iconColor, composer, 3504, 0);
            // The caption is placed at Sf.s in the box, with padding 8 outside the fill
            // Tt0.c(2281701376L) and padding 8 and 4 inside it.
            CJ captionAligned = boxScope.a(base, Sf.s);
            float captionPadding = 8;
            CJ captionModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.b(Kt0.a(androidx.compose.foundation.layout.a.g(captionAligned,
                    captionPadding), rW.a(6)), Tt0.c(2281701376L), rectShape), captionPadding, 4);
            qI captionPolicy = mc.e(Sf.b, false);
            int captionHash = composer.getCompoundKeyHash();
            CompositionLocalMap captionLocals = composer.m();
            CJ captionMaterialized = cu0.d(composer, captionModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(captionPolicy, composer, setPolicy);
            gu0.c(captionLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), captionHash)) {
                P5.q(captionHash, composer, captionHash, setHash);
            }
            gu0.c(captionMaterialized, composer, setModifier);
            // The caption falls back to a fixed escaped text only when the name is null. Unlike
            // FileAttachment, the id is not tried.
            String name = attachment.getName();
            z80.b(name == null ? "\u0432\u0438\u0434\u0435\u043e" : name, null, white, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, ((Ia0) composer.k(Ja0.a)).o, composer, 384, 0, 65530);
            composer.p(true);
            composer.p(true);
        }
        qU restartScope = composer.t();
        if (restartScope != null) {
            // p50 with tag 2 restarts VideoAttachment with the original changed value.
            restartScope.d = new p50(attachment, onClick, isUser, changed, 2);
        }
    }

    /** RatingPrompt under the name and types the descriptive files call it by (SwitchLambda kind 2). */
    public static final void RatingBar(boolean submitting, ObjectFunction onRate, Composer composer, int changed) {
        // The composer is cast to Di, so any other Composer throws ClassCastException. A null
        // onRate throws NullPointerException when the method reference is evaluated.
        RatingPrompt(submitting, onRate::invoke, (Di) composer, changed);
    }

    public static final void invalidateNode(ZD node) {
        // rD.p(node) supplies the object whose invalidateMeasurements$ui_release is called. The
        // $ui_release suffix is Kotlin's mangled name for an internal member of the ui module.
        rD.p(node).invalidateMeasurements$ui_release();
    }
}
