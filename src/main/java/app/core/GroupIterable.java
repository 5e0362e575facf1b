/*
 * Iterates over the children of one group in a SlotStore, and refuses to start if the store's
 * version differs from the one captured at construction. iterator() checks the version, may look
 * up the group's anchor when source info is present, then returns a GroupIterator over the group's
 * child range.
 */
package app.core;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;

public final class GroupIterable implements Iterable, MappedMarker {
  public final SlotStore table;
  public final int group;
  public final int version;

  public GroupIterable(SlotStore table, int group, int version) {
    this.table = table;
    this.group = group;
    this.version = version;
  }

  @Override
  public Iterator iterator() {
    SlotStore store = table;
    // A differing version means the store changed after this object was built, so iteration is
    // rejected at once.
    if (store.version != version) {
      throw new ConcurrentModificationException();
    }
    HashMap sourceInfo = store.sourceInfo;
    SlotAnchor anchor = null;
    // Children begin at start + 1 and end at start plus slot 3 of the group's record; for example,
    // group 2 with 4 in that slot spans 3 to 6.
    int start = group;
    if (sourceInfo != null) {
      if (store.writerActive) {
        // Lookup is refused while a writer is open; throw null ends this path even if Checks.fail
        // returns.
        Checks.fail("use active SlotWriter to crate an anchor for location instead");
        throw null;
      }
      if (start >= 0) {
        int groupsSize = store.groupsSize;
        if (start < groupsSize) {
          ArrayList anchors = store.anchors;
          int index = AnchorSearch.find(anchors, start, groupsSize);
          // A negative index means no anchor exists for this group.
          if (index >= 0) {
            anchor = (SlotAnchor) anchors.get(index);
          }
        }
      }
      if (anchor != null) {
        GroupInfo info = (GroupInfo) sourceInfo.get(anchor);
      }
    }
    // Groups are stored five ints apart.
    return new GroupIterator(store, start + 1, store.groups[start * 5 + 3] + start);
  }
}
