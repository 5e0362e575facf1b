/*
 * StateProvider whose listener is always Defaults.LISTENER, so any two instances compare equal and
 * share one hash.
 */
package app.core;

public final class StaticKeyHolder implements StateProvider {
  @Override
  public StateListener getListener() {
    return Defaults.LISTENER;
  }

  /**
   * Only other StaticKeyHolders can qualify.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof StaticKeyHolder)) {
      return false;
    }
    return o instanceof StateProvider
        && Defaults.LISTENER.equals(((StateProvider) o).getListener());
  }

  @Override
  public int hashCode() {
    return Defaults.LISTENER.hashCode();
  }
}
