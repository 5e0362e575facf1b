package app.core;

import java.io.IOException;

/** Stands for protobuf-lite's InvalidProtocolBufferException as the bundled protobuf copy has it (no protobuf is served). */
public final class InvalidDataException extends IOException {
    public InvalidDataException(String message) {
        super(message);
    }

    public static InvalidDataException truncated() {
        return new InvalidDataException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    public static InvalidDataException negativeSize() {
        return new InvalidDataException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static InvalidDataException sizeLimitExceeded() {
        return new InvalidDataException("Protocol message was too large.  May be malicious.  Use CodedInputStream.setSizeLimit() to increase the size limit.");
    }
}
