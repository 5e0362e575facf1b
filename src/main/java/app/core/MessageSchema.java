/*
 * Operations a schema performs on messages: creating, hashing, comparing, sizing and writing them,
 * merging from another message or from a byte range with PendingState, checking initialization and
 * making them immutable.
 */
package app.core;

public interface MessageSchema {
    int hashCode(GeneratedMessage generatedMessage);

    void writeTo(Object obj, TargetHolder targetHolder);

    void mergeFrom(Object obj, Object obj2);

    boolean isInitialized(Object obj);

    int getSerializedSize(GeneratedMessage generatedMessage);

    void mergeFrom(Object obj, byte[] bArr, int i, int i2, PendingState pendingState);

    boolean equals(GeneratedMessage generatedMessage, Object obj);

    void makeImmutable(Object obj);

    GeneratedMessage newInstance();
}
