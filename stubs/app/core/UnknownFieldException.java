package app.core;

import kotlinx.serialization.SerializationException;

/**
 * Stands for kotlinx.serialization.UnknownFieldException(index), which Java can't extend: thrown
 * when a decoder returns an element index that the class doesn't have. zC and
 * UnknownElementException are other names of it.
 */
public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
