/*
 * Encodes a LogSourceMetrics object into an encoder context, writing the log source under proto
 * tag 1 and the dropped-event list under tag 2.
 */
package app.core;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {

    /**
     * One shared instance holds no state; the field descriptors are static, so they are built only
     * once.
     */
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor logSourceField = StringFormatter.withProtoTag(1, FieldDescriptor.builder("logSource"));
    public static final FieldDescriptor logEventDroppedField = StringFormatter.withProtoTag(2, FieldDescriptor.builder("logEventDropped"));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogSourceMetrics logEvent = (LogSourceMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(logSourceField, logEvent.getLogSource());
        objectEncoderContext.add(logEventDroppedField, logEvent.getLogEventDroppedList());
    }
}
