/*
 * Forwards the platform's accessibility callbacks to a CompatHelper owner, wrapping incoming
 * AccessibilityNodeInfo objects in NodeInfoWrapper and returning the wrapper's info field as
 * results. Node creation, focus lookup, extra data and actions all go through owner, while text
 * search does no lookup and returns null.
 */
package app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider
{
    public final CompatHelper owner;

    public AccessibilityNodeProviderAdapter(CompatHelper owner)
    {
        this.owner = owner;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments)
    {
        // The platform-supplied info is wrapped so owner receives the same NodeInfoWrapper type it
        // returns from createNodeInfo.
        NodeInfoWrapper node = new NodeInfoWrapper(info);
        owner.addExtraData(virtualViewId, node, extraDataKey, arguments);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId)
    {
        NodeInfoWrapper node = owner.createNodeInfo(virtualViewId);
        // A null wrapper from owner means there is no node for this virtual id, and null is handed
        // back to the platform.
        if (node == null)
            return null;
        return node.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId)
    {
        owner.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focusType)
    {
        NodeInfoWrapper node = owner.findFocusNode();
        if (node == null)
            return null;
        return node.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments)
    {
        return owner.performNodeAction(virtualViewId, action, arguments);
    }
}
