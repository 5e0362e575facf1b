package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

/** R8's outline of firebase-encoders' field set-up: a field descriptor carrying its protobuf tag (AtProtobuf). */
public final class ProtoRegistry {
    public static FieldDescriptor register(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }
}
