/*
 * Keeps the owner's enabledServices list in step with the system accessibility switch. Each state
 * change either asks the owner's manager for the enabled services or puts EmptyItems.INSTANCE in
 * their place.
 */
package app.core;

import android.view.accessibility.AccessibilityManager;

import java.util.List;

public final class AccessibilityListener implements AccessibilityManager.AccessibilityStateChangeListener {
  public final AccessibilityHost owner;

  public AccessibilityListener(AccessibilityHost owner) {
    this.owner = owner;
  }

  @Override
  public final void onAccessibilityStateChanged(boolean enabled) {
    List list;
    AccessibilityHost owner = this.owner;
    // Passing -1 sets every feedback-type bit, so services of any feedback type are listed.
    if (enabled) {
      list = owner.manager.getEnabledAccessibilityServiceList(-1);
    } else {
      list = EmptyItems.INSTANCE;
    }
    owner.enabledServices = list;
  }
}
