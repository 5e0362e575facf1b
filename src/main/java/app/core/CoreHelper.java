/*
 * Bundles many small, unrelated strategy implementations into one class tagged by an int kind. It
 * also offers static helpers that build okio ByteStrings and reach into generated-message field
 * sets. Only toString reads kind; every interface method does the same work for any instance. The
 * file-count check keeps throttling state in FileLimitCache statics, guarded by its lock.
 */
package app.core;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.unit.Density;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import coil.size.Dimension;
import coil.size.Size;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okio.ByteString;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import kotlin.jvm.internal.Intrinsics;

public final class CoreHelper implements SocketPlatform, Clock, StateRecordPolicy, Cancelable, Equality, ContinuationTask, Key, FileCounter, DurationProvider, Rescheduler, LayoutStrategy, ByteConverter, TaskSource {

    /**
     * Shared instances differ only in kind; STATE_POLICY is the same object as KIND_EIGHT, which
     * prints as StructuralEqualityPolicy.
     */
    public static final CoreHelper KIND_ONE = new CoreHelper(1);
    public static final CoreHelper KIND_TWO = new CoreHelper(2);
    public static final CoreHelper KIND_THREE = new CoreHelper(3);
    public static final CoreHelper KIND_FOUR = new CoreHelper(4);
    public static final CoreHelper KIND_FIVE = new CoreHelper(5);
    public static final PriorityLevel LOW_PRIORITY = new PriorityLevel(1);
    public static final PriorityLevel NO_PRIORITY = new PriorityLevel(0);
    public static final CoreHelper KIND_SEVEN = new CoreHelper(7);
    public static final CoreHelper KIND_EIGHT = new CoreHelper(8);
    public static final CoreHelper STATE_POLICY = KIND_EIGHT;
    public static final KindTag KIND_NINE = new KindTag(24);
    public static final CoreHelper KIND_ELEVEN = new CoreHelper(11);

    public final int kind;

    public CoreHelper(int i) {
        this.kind = i;
    }

    public CoreHelper(Set set) {
        // The set must be empty: the first element found makes the constructor throw
        // ClassCastException.
        this.kind = 0;
        new HashMap();
        new HashMap();
        Iterator it = set.iterator();
        if (it.hasNext()) {
            it.next().getClass();
            throw new ClassCastException();
        }
    }

    public static ByteString decodeBase64(String str) {
        byte[] alphabet = Base64Alphabet.standard;
        byte[] bArr;
        int length = str.length();
        // Trailing padding and whitespace are trimmed first, and the trimmed length sizes the
        // output: "TWE=" keeps 3 characters and allocates 3*6/8 = 2 bytes.
        while (length > 0) {
            char charAt = str.charAt(length - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
            length--;
        }
        byte[] decoded = new byte[(int) ((length * 6L) / 8L)];
        int outIndex = 0;
        int charCount = 0;
        int word = 0;
        for (int pos = 0; pos < length; pos++) {
            char current = str.charAt(pos);
            int bits;
            // 'A' maps to 0, 'a' minus 'G' gives 26, and '0' plus 4 gives 52. '+' or '-' and '/'
            // or '_' are both accepted, so standard and URL-safe input decode alike. Inner
            // whitespace is skipped, and any other character returns null.
            if (65 <= current && current < '[') {
                bits = current - 'A';
            } else if (97 <= current && current < '{') {
                bits = current - 'G';
            } else if (48 <= current && current < ':') {
                bits = current + 4;
            } else if (current == '+' || current == '-') {
                bits = 62;
            } else if (current == '/' || current == '_') {
                bits = 63;
            } else if (current == '\n' || current == '\r' || current == ' ' || current == '\t') {
                continue;
            } else {
                return null;
            }
            // Each character shifts six bits into word, and every fourth character flushes three
            // bytes from the 24-bit group.
            word = (word << 6) | bits;
            charCount++;
            if (charCount % 4 == 0) {
                decoded[outIndex++] = (byte) (word >> 16);
                decoded[outIndex++] = (byte) (word >> 8);
                decoded[outIndex++] = (byte) word;
            }
        }
        // The leftover count decides the tail: 1 cannot form a byte and yields null, 2 gives one
        // byte, 3 gives two. For "TWE" the word is 79236, and shifting it left 6 gives 5071104,
        // whose bytes are 77 and 97.
        int remainder = charCount % 4;
        if (remainder != 1) {
            if (remainder == 2) {
                decoded[outIndex] = (byte) ((word << 12) >> 16);
                outIndex++;
            } else if (remainder == 3) {
                int shifted = word << 6;
                decoded[outIndex++] = (byte) (shifted >> 16);
                decoded[outIndex++] = (byte) (shifted >> 8);
            }
            // The preallocated array is longer than needed only when whitespace inside the input
            // was skipped, and it is then trimmed.
            if (outIndex != decoded.length) {
                byte[] copyOf = Arrays.copyOf(decoded, outIndex);
                Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
                bArr = copyOf;
            } else {
                bArr = decoded;
            }
        } else {
            bArr = null;
        }
        return bArr != null ? ByteString.of(bArr) : null;
    }

    public static ByteString decodeHex(String str) {
        // Odd lengths are rejected up front. Each output byte packs the first digit of a pair into
        // its high four bits and the second into the low four.
        if (str.length() % 2 != 0) {
            StringBuilder sb = new StringBuilder("Unexpected hex string: ");
            sb.append(str);
            throw new IllegalArgumentException(sb.toString().toString());
        }
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            bArr[i] = (byte) ((HexUtil.decodeHexDigit(str.charAt(pos)) << 4) + HexUtil.decodeHexDigit(str.charAt(pos + 1)));
        }
        return ByteString.of(bArr);
    }

    public static ByteString encodeUtf8(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        ByteString byteString = ByteString.of(bytes);
        byteString.utf8();
        return byteString;
    }

    public static ByteString wrap(byte[] bArr) {
        ByteString emptyByteString = ByteString.EMPTY;
        // The bytes are copied by copyOfRange, so later writes to the caller's array do not reach
        // the ByteString.
        Preconditions.checkOffsetAndCount(bArr.length, 0, bArr.length);
        return ByteString.of(ArraysKt.copyOfRange(bArr, 0, bArr.length));
    }

    public static int getCount(FieldSet fieldSet) {
        return fieldSet.count();
    }

    public static FieldSet getFieldSet(GeneratedMessage generatedMessage) {
        return generatedMessage.fieldSet;
    }

    public static void makeImmutable(Object obj) {
        FieldSet fieldSet = ((GeneratedMessage) obj).fieldSet;
        // This method only moves the flag from false to true, so repeat calls change nothing.
        if (!fieldSet.immutable) {
            fieldSet.immutable = true;
        }
    }

    @Override
    public Task then(Object obj) {
        Bundle bundle = (Bundle) obj;
        // A bundle carrying the google.messenger key becomes a null result; null bundles and all
        // others pass through unchanged, each as an already completed task.
        return (bundle == null || !bundle.containsKey("google.messenger")) ? Tasks.forResult(bundle) : Tasks.forResult(null);
    }

    /**
     * dispose, cancel and record have empty bodies, so calling them on any instance has no effect.
     */
    @Override
    public void dispose() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean equivalent(Object obj, Object obj2) {
        // Equality is null-safe: two nulls count as equivalent, and otherwise equals decides.
        return Intrinsics.areEqual(obj, obj2);
    }

    @Override
    public void record(int i, Serializable serializable) {
    }

    @Override
    public boolean isSupportedSocket(SSLSocket sSLSocket) {
        // Matching is by the runtime class name prefix, so only socket classes from that package
        // qualify.
        return StringCompare.startsWith(sSLSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public Object readFlag() {
        FlagDefaults.supplier.get();
        Long l = (Long) ClockSource.flag.read();
        // getClass throws NullPointerException if the flag read yields null, so callers never
        // receive a null Long.
        l.getClass();
        return l;
    }

    @Override
    public SocketAdapter findOpenSslSocket(SSLSocket sSLSocket) {
        Class<?> cls = sSLSocket.getClass();
        Class<?> superclass = cls;
        // Walks up from the socket's own class comparing simple names only; reaching the top
        // without a match throws AssertionError naming the starting class.
        while (!superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new AndroidSocketAdapter((Class) superclass);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration fileConfig) {
        return new FrameworkSQLiteOpenHelperFactory().create(fileConfig);
    }

    @Override
    public boolean hasTooManyFiles() {
        boolean isEmpty;
        // The counter, timestamp and cached answer are shared statics, so they are read and
        // written only under FileLimitCache.LOCK.
        synchronized (FileLimitCache.LOCK) {
            int i = FileLimitCache.checkCount;
            FileLimitCache.checkCount = i + 1;
            boolean z = true;
            // The directory is listed only once the pre-increment counter reaches 30 or more than
            // 30000 ms of uptime have passed; other calls return the cached answer. A listing of
            // 799 entries stores true, and 800 or more stores false. A null listing counts as
            // empty.
            if (i >= 30 || SystemClock.uptimeMillis() > FileLimitCache.lastCheckTime + 30000) {
                FileLimitCache.checkCount = 0;
                FileLimitCache.lastCheckTime = SystemClock.uptimeMillis();
                String[] list = FileLimitCache.directory.list();
                if (list == null) {
                    list = new String[0];
                }
                if (list.length >= 800) {
                    z = false;
                }
                FileLimitCache.tooManyFiles = z;
            }
            isEmpty = FileLimitCache.tooManyFiles;
        }
        return isEmpty;
    }

    @Override
    public boolean isLargeRange(Size fetchedImage) {
        // A side that is not a pixel size counts as Integer.MAX_VALUE. The result is true only
        // when both sides exceed 100, so 200 by 50 gives false and 200 by undefined gives true.
        int i = Integer.MAX_VALUE;
        Dimension primarySource = fetchedImage.getWidth();
        int primarySize = primarySource instanceof Dimension.Pixels ? ((Dimension.Pixels) primarySource).px : Integer.MAX_VALUE;
        Dimension secondarySource = fetchedImage.getHeight();
        if (secondarySource instanceof Dimension.Pixels) {
            i = ((Dimension.Pixels) secondarySource).px;
        }
        return primarySize > 100 && i > 100;
    }

    @Override
    public long getDuration(TextMeasureRequest textMeasureRequest, int i) {
        String str = ((TextLayoutResult) textMeasureRequest.state).getLayoutInput().getText().getText();
        // The text comes from the layout input of the TextLayoutResult in the request state. The
        // start and end around offset i are packed into one long by TextRange.
        return TextRangeKt.TextRange(TextIndex.rangeStart(str, i), TextIndex.rangeEnd(str, i));
    }

    @Override
    public void layout(int i, Density measureScope, int[] iArr, int[] outPositions) {
        // The bottom arrangement writes positions into outPositions for total size i and the child
        // sizes in iArr.
        Arrangement.INSTANCE.getBottom().arrange(measureScope, i, iArr, outPositions);
    }

    @Override
    public Object get() {
        // The config's clock is a new instance whose now returns System.currentTimeMillis.
        CoreHelper kind = new CoreHelper(28);
        HashMap hashMap = new HashMap();
        Priority defaultPriority = Priority.DEFAULT;
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // DEFAULT gets a delta of 30000 ms, HIGHEST 1000 ms, and VERY_LOW 86400000 ms with the
        // DEVICE_IDLE flag. All three have a max allowed delay of 86400000 ms.
        hashMap.put(defaultPriority, SchedulerConfig.ConfigValue.builder().setDelta(30000L).setMaxAllowedDelay(86400000L).setFlags(defaultFlags).build());
        Priority highestPriority = Priority.HIGHEST;
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(highestPriority, SchedulerConfig.ConfigValue.builder().setDelta(1000L).setMaxAllowedDelay(86400000L).setFlags(highestFlags).build());
        Priority veryLowPriority = Priority.VERY_LOW;
        Set veryLowDefaultFlags = Collections.emptySet();
        if (veryLowDefaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulerConfig.Flag.DEVICE_IDLE)));
        if (unmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(veryLowPriority, SchedulerConfig.ConfigValue.builder().setDelta(86400000L).setMaxAllowedDelay(86400000L).setFlags(unmodifiableSet).build());
        // Building fails if any Priority constant was left without a config.
        if (hashMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        SchedulerConfig.Builder builder = SchedulerConfig.builder().setClock(kind);
        hashMap.forEach((priority, value) -> builder.addConfig((Priority) priority, (SchedulerConfig.ConfigValue) value));
        return builder.build();
    }

    public String toString() {
        // Only kinds 8, 13, 16 and 26 have names; all others fall back to Object's class-and-hash
        // form.
        switch (this.kind) {
            case 8:
                return "StructuralEqualityPolicy";
            case 13:
                return "Arrangement#Bottom";
            case 16:
                return "Empty";
            case 26:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }
}
