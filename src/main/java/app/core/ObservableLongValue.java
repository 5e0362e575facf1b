/*
 * Exposes the long held in the current Snapshot of a ValueRef, and doubles as a StateProvider
 * whose listener is that same ref.
 */
package app.core;

public final class ObservableLongValue implements LongSource, StateProvider {
  public final ValueRef source;

  public ObservableLongValue(ValueRef source) {
    this.source = source;
  }

  @Override
  public long getValue() {
    Snapshot snapshot = (Snapshot) source.get();
    return snapshot.value;
  }

  @Override
  public StateListener getListener() {
    return source;
  }

  /**
   * Equal to any LongSource that is also a StateProvider with an equal listener; hashCode uses
   * source so that it agrees with this.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof LongSource)) {
      return false;
    }
    return o instanceof StateProvider && source.equals(((StateProvider) o).getListener());
  }

  @Override
  public int hashCode() {
    return source.hashCode();
  }
}
