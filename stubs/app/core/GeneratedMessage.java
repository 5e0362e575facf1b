package app.core;

/** Stands for protobuf-lite's GeneratedMessageLite as the bundled protobuf copy has it: fieldSet is its unknownFields (protected in the served copy). */
public abstract class GeneratedMessage {
    public FieldSet fieldSet = new FieldSet();
}
