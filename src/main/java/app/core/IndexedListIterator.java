/*
 * Read-only ListIterator over an IndexedList: it moves a cursor index between elements and fetches
 * each element through the list's get.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends IteratorBase implements ListIterator {
    /**
     * A snapshot taken at construction; hasNext compares the cursor with it, not with the list's
     * current size.
     */
    public final int size;
    public int index;
    public final IndexedList list;

    /**
     * index may equal size, which places the cursor after the last element; any value outside
     * 0..size throws IndexOutOfBoundsException.
     */
    public IndexedListIterator(IndexedList list, int index) {
        super(2);
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexChecks.badPositionIndex(index, size, "index"));
        }
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final Object getItem(int position) {
        return this.list.get(position);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the element at the cursor and then advances it. previous steps back first and
        // then returns, so a next followed by a previous returns the same element twice.
        int i = this.index;
        this.index = i + 1;
        return getItem(i);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index - 1;
        this.index = i;
        return getItem(i);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start.
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        // add and set both always throw, so the list cannot be modified through this iterator.
        throw new UnsupportedOperationException();
    }
}
