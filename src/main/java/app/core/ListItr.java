/*
 * Read-only ListIterator over an IndexedList that moves a cursor between 0 and the size taken at
 * construction. next reads at the cursor and then advances, previous steps back and then reads,
 * and set and add always throw.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListItr extends BaseIterator implements ListIterator {
  public int cursor;
  /**
   * Captured once, so later size changes in the list are not seen by hasNext.
   */
  public final int size;
  public final IndexedList list;

  /**
   * Rejects start positions outside [0, size]. index == size is allowed and starts at the end:
   * with size 3 and index 3, hasNext is false and previous returns element 2.
   */
  public ListItr(IndexedList list, int index) {
    super(1);
    int size = list.size();
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(Messages.outOfBounds(index, size, "index"));
    }
    this.size = size;
    this.cursor = index;
    this.list = list;
  }

  public final Object get(int index) {
    return list.get(index);
  }

  @Override
  public boolean hasNext() {
    return cursor < size;
  }

  @Override
  public int nextIndex() {
    return cursor;
  }

  @Override
  public boolean hasPrevious() {
    return cursor > 0;
  }

  @Override
  public Object next() {
    if (hasNext()) {
      return get(cursor++);
    } else {
      throw new NoSuchElementException();
    }
  }

  @Override
  public int previousIndex() {
    return cursor - 1;
  }

  @Override
  public Object previous() {
    if (hasPrevious()) {
      return get(--cursor);
    } else {
      throw new NoSuchElementException();
    }
  }

  @Override
  public void set(Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void add(Object e) {
    throw new UnsupportedOperationException();
  }
}
