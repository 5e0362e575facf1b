/*
 * Static helpers that append their vararg parts to a StringBuilder in order and return either the
 * builder or its text; several names run the same loop. All the key-hash names forward to
 * ComposeUtils.applyKeyHash, and withProtoTag forwards to ProtoRegistry.register.
 */
package app.core;

/**
 * R8's outline of the data-class toString: a StringBuilder that the parts are appended to in
 * order. P5 is another name of it. It also holds Compose's key-hash outline (see ComposeUtils).
 */
public class StringFormatter {
    public static StringBuilder builderOf(Object... parts) {
        return appendAll(new StringBuilder(), parts);
    }

    public static StringBuilder newBuilder(Object... parts) {
        return builderOf(parts);
    }

    public static StringBuilder buildLabeled(Object... parts) {
        return builderOf(parts);
    }

    /**
     * StringBuilder.append(Object) writes a null part as "null", and an empty parts array leaves
     * the builder as given. Every other builder method here ends in this loop.
     */
    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder appendFields(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts);
    }

    public static StringBuilder appendParts(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts);
    }

    public static String appendAndBuild(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts).toString();
    }

    public static String concatLabeled(Object... parts) {
        return builderOf(parts).toString();
    }

    public static String join(Object... parts) {
        return builderOf(parts).toString();
    }

    /**
     * The four key-hash methods take the same arguments in the same order and differ only in name.
     */
    public static void setKeyHash(int hash, Composer composer, int key, kotlin.jvm.functions.Function2 setter) {
        ComposeUtils.applyKeyHash(hash, composer, key, setter);
    }

    public static void updateKeyHash(int hash, Composer composer, int key, kotlin.jvm.functions.Function2 setter) {
        ComposeUtils.applyKeyHash(hash, composer, key, setter);
    }

    public static com.google.firebase.encoders.FieldDescriptor withProtoTag(int tag, com.google.firebase.encoders.FieldDescriptor.Builder builder) {
        return ProtoRegistry.register(tag, builder);
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, int key, kotlin.jvm.functions.Function2 setter) {
        ComposeUtils.applyKeyHash(hash, composer, key, setter);
    }

    public static void updateHashed(int hash, Composer composer, int key, kotlin.jvm.functions.Function2 setter) {
        ComposeUtils.applyKeyHash(hash, composer, key, setter);
    }

    /** The data-class hashCode fold of a float: (hash + value's hash) * multiplier. */
    public static int combine(float value, int hash, int multiplier) {
        // Float.hashCode uses the float's bits, so 0.0f and -0.0f give different results.
        // combine(1.0f, 0, 31) computes 1065353216 * 31, which overflows to -1333788672.
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
