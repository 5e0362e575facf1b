/*
 * Declares a host for input that callers can register a listener and callbacks on, label, query
 * for readiness, activity and enablement, reset, flush and feed metadata.
 */
package app.core;

import java.util.Set;

public interface InputHost {
  void setListener(HostListener listener);

  boolean isReady();

  Span[] getSpans();

  boolean isActive();

  void reset();

  String getLabel();

  Set getKeys();

  void apply(HostMetadata metadata);

  void flush();

  void setLabel(String label);

  boolean isEnabled();

  int getCount();

  void register(HostCallback callback, Set cookie);
}
