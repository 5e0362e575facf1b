package app.core;

import androidx.collection.internal.ContainerHelpersKt;

/** Stands for androidx.collection's binarySearch over a sorted hash array; hands on to it. */
public final class ArraySearch {
    public static int binarySearch(int[] array, int size, int value) {
        return ContainerHelpersKt.binarySearch(array, size, value);
    }
}
