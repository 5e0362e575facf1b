/*
 * Runs one of several unrelated deferred actions, chosen by the kind given at construction, on a
 * payload whose type depends on that kind. Each case casts payload to the type it expects, so a
 * mismatched kind and payload fail with ClassCastException only when run. The actions include
 * replaying a hover exit, checking semantics and reporting text changes, calling plain callbacks,
 * loading emoji font metadata, dispatching lifecycle pause and stop, closing a server, handling
 * soft-keyboard requests and queueing work.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import com.google.firebase.installations.FirebaseInstallations;

import io.nekohasekai.libbox.CommandServer;

import java.nio.MappedByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
  /**
   * Chooses the branch in run(); values 0 to 15 have their own case and any other value takes the
   * default.
   */
  public final int kind;
  public final Object payload;

  public TaskRunnable(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        {
          HostView hostView = (HostView) payload;
          // The pending flag is cleared first; the stored event must still be a hover exit, masked
          // action 10, or an IllegalStateException is thrown.
          hostView.hoverExitPending = false;
          MotionEvent motionEvent = hostView.lastMotionEvent;
          Intrinsics.checkNotNull(motionEvent);
          if (motionEvent.getActionMasked() == 10) {
            hostView.sendMotionEvent(motionEvent);
            return;
          }
          throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
        }

      case 1:
        {
          AccessibilityBridge bridge = (AccessibilityBridge) payload;
          // Layout is brought up to date before semantics are compared, so the check sees the
          // current tree; each phase has its own trace section.
          Trace.beginSection("measureAndLayout");
          try {
            bridge.view.measureAndLayout(true);
          } finally {
            Trace.endSection();
          }
          Trace.beginSection("checkForSemanticsChanges");
          try {
            bridge.checkForSemanticsChanges();
          } finally {
            Trace.endSection();
          }
          // Cleared only after the check returns normally; if it throws, the flag stays set.
          bridge.semanticsCheckScheduled = false;
          return;
        }

      case 2:
        {
          TextChangeTracker tracker = (TextChangeTracker) payload;
          // Does nothing while the tracker is disabled, and pendingCheck is left unchanged then.
          boolean enabled = tracker.isEnabled();
          if (enabled) {
            HostView hostView = tracker.view;
            // Compares current nodes with the snapshots from the last run and reports text
            // changes, then replaces the snapshots, so each run reports changes since the one
            // before.
            hostView.measureAndLayout(true);
            tracker.updateStructure(hostView.getSemanticsOwner().getRootNode(), tracker.rootSnapshot);
            tracker.updateContent(hostView.getSemanticsOwner().getRootNode(), tracker.rootSnapshot);
            MutableIntObjectMap currentNodes = tracker.currentNodes();
            int[] keys = currentNodes.keys;
            long[] metadata = currentNodes.metadata;
            // The scan covers metadata words 0 to length - 2; with fewer than two words it is
            // skipped entirely.
            int lastGroup = metadata.length - 2;
            MutableIntObjectMap previousNodes = tracker.previousNodes;
            // Each metadata word holds eight control bytes; a byte below 0x80 marks a used slot.
            if (lastGroup >= 0) {
              int group = 0;
              while (true) {
                long word = metadata[group];
                // The mask equals the constant only when every byte has its high bit set and its
                // low bit clear, so such words are skipped without a per-slot scan.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                  // slotCount is 8 before the last word and 7 at it: a negative difference gives
                  // ~diff a clear sign bit, so the shift yields 0, while at group == lastGroup ~0
                  // is -1 and the shift yields 1.
                  int slotCount = 8 - (~(group - lastGroup) >>> 31);
                  for (int slot = 0; slot < slotCount; slot++) {
                    // The low byte is this slot's control byte; the shift at the end of the loop
                    // brings the next slot's byte down.
                    if ((word & 255) < 128) {
                      // Slot index is group * 8 + slot; for example, group 2, slot 3 reads
                      // keys[19].
                      int id = keys[(group << 3) + slot];
                      NodeSnapshot previous = (NodeSnapshot) previousNodes.get(id);
                      NodeEntry entry = (NodeEntry) currentNodes.get(id);
                      SemanticsElement element;
                      if (entry != null) {
                        element = entry.node;
                      } else {
                        element = null;
                      }
                      // Each scanned key must have a current entry with a node; otherwise
                      // Errors.raise is called and throw null ends the path.
                      if (element == null) {
                        Errors.raise("no value for specified key");
                        throw null;
                      }
                      ElementConfig config = element.config;
                      int elementId = element.id;
                      LinkedHashMap props = config.props;
                      // A known node reports only when the first Text value differs from its
                      // snapshot's; a new node with a Text property always reports it, as "null"
                      // when the list is empty.
                      if (previous != null) {
                        for (Map.Entry property : (Iterable<Map.Entry>) (Iterable) config) {
                          SemanticsPropertyKey key = (SemanticsPropertyKey) property.getKey();
                          if (Intrinsics.areEqual(key, SemanticsProperties.Text)) {
                            List oldList = (List) previous.config.props.get(SemanticsProperties.Text);
                            StyledText oldText =
                                oldList != null ? (StyledText) CollectionsKt.firstOrNull(oldList) : null;
                            List newList = (List) props.get(SemanticsProperties.Text);
                            StyledText newText;
                            if (newList != null) {
                              newText = (StyledText) CollectionsKt.firstOrNull(newList);
                            } else {
                              newText = null;
                            }
                            if (!Intrinsics.areEqual(oldText, newText)) {
                              tracker.reportTextChange(elementId, String.valueOf(newText));
                            }
                          }
                        }
                      } else {
                        for (Map.Entry property : (Iterable<Map.Entry>) (Iterable) config) {
                          Object key = property.getKey();
                          if (Intrinsics.areEqual(key, SemanticsProperties.Text)) {
                            List list = (List) props.get(SemanticsProperties.Text);
                            tracker.reportTextChange(
                                elementId,
                                String.valueOf(
                                    list != null ? (StyledText) CollectionsKt.firstOrNull(list) : null));
                          }
                        }
                      }
                    }
                    word >>= 8;
                  }
                  if (slotCount != 8) {
                    break;
                  }
                }
                if (group == lastGroup) {
                  break;
                } else {
                  group++;
                }
              }
            }
            // Snapshots are rebuilt from scratch, so nodes gone from the current map drop out; the
            // same group and slot scan is used.
            previousNodes.clear();
            MutableIntObjectMap nodes = tracker.currentNodes();
            int[] nodeKeys = nodes.keys;
            Object[] values = nodes.values;
            long[] nodeMetadata = nodes.metadata;
            int lastNodeGroup = nodeMetadata.length - 2;
            if (lastNodeGroup >= 0) {
              int group = 0;
              while (true) {
                long word = nodeMetadata[group];
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                  int slotCount = 8 - (~(group - lastNodeGroup) >>> 31);
                  for (int slot = 0; slot < slotCount; slot++) {
                    if ((word & 255) < 128) {
                      int index = (group << 3) + slot;
                      int id = nodeKeys[index];
                      NodeEntry entry = (NodeEntry) values[index];
                      // Each snapshot pairs the node with the current node map at this moment.
                      previousNodes.put(id, new NodeSnapshot(entry.node, tracker.currentNodes()));
                    }
                    word >>= 8;
                  }
                  if (slotCount != 8) {
                    break;
                  }
                }
                if (group == lastNodeGroup) {
                  break;
                } else {
                  group++;
                }
              }
            }
            // The root snapshot is taken last, and pendingCheck is cleared only on this enabled
            // path.
            tracker.rootSnapshot = new NodeSnapshot(hostView.getSemanticsOwner().getRootNode(), tracker.currentNodes());
            tracker.pendingCheck = false;
            return;
          }
          return;
        }

      // Cases 3 and 4 both call the payload function with no argument.
      case 3:
        ((NoArgFunction) payload).invoke();
        return;

      case 4:
        ((NoArgFunction) payload).invoke();
        return;

      case 5:
        // An empty slot makes this a no-op; the slot is cleared after the runnable returns, so a
        // runnable that throws stays stored.
        RunnableSlot runnableSlot = (RunnableSlot) payload;
        Intrinsics.checkNotNullParameter(runnableSlot, "this$0");
        Runnable runnable = runnableSlot.runnable;
        if (runnable != null) {
          runnable.run();
          runnableSlot.runnable = null;
          return;
        }
        return;

      case 6:
        ScheduledWork work = (ScheduledWork) payload;
        ScheduledWork.execute(work);
        return;

      case 7:
        ((FirebaseInstallations) payload).getId();
        return;

      case 8:
        {
          FontMetadataLoader loader = (FontMetadataLoader) payload;
          // Stops at once if no callback is set; callback is read again under the same lock before
          // any result is delivered.
          synchronized (loader.lock) {
            if (loader.callback == null) {
              return;
            }
          }
          Throwable failure;
          try {
            FontResult font = loader.fetchFont();
            // Only code 0 counts as success; any other code, 2 included, becomes a
            // RuntimeException routed to onFailed.
            int resultCode = font.resultCode;
            if (resultCode == 2) {
              // Only acquires and releases the lock.
              synchronized (loader.lock) {
              }
            }
            if (resultCode != 0) {
              throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata emojiMetadata;
            try {
              int traceState = TraceSupport.sdkLevel;
              // Trace sections nest, with buildTypeface opened first; every error path closes the
              // sections it opened before rethrowing, so the outer catch sends the error to the
              // callback.
              Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
              FontFetcher fetcher = loader.fetcher;
              Context context = loader.context;
              fetcher.getClass();
              FontResult[] fonts = new FontResult[] {font};
              Trace.beginSection(TraceLabels.label("TypefaceCompat.createFromFontInfo"));
              Typeface typeface;
              try {
                typeface = TypefaceFactory.impl.createFromFonts(context, fonts);
              } finally {
                Trace.endSection();
              }
              // Both the mapped font file and the typeface are needed; if either is missing the
              // load fails.
              MappedByteBuffer buffer = FontFiles.map(loader.context, font.uri);
              if (buffer == null || typeface == null) {
                throw new RuntimeException("Unable to open file.");
              }
              try {
                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                emojiMetadata = new EmojiMetadata(typeface, TextRenderUtils.parseFontMetadata(buffer));
              } catch (Throwable createError) {
                int failedTraceState = TraceSupport.sdkLevel;
                Trace.endSection();
                throw createError;
              }
              Trace.endSection();
            } catch (Throwable buildError) {
              int traceState = TraceSupport.sdkLevel;
              Trace.endSection();
              throw buildError;
            }
            Trace.endSection();
            // Delivery happens under the lock and only if a callback is still set, so a callback
            // cleared meanwhile gets nothing.
            synchronized (loader.lock) {
              MetadataCallback callback = loader.callback;
              if (callback != null) {
                callback.onLoaded(emojiMetadata);
              }
            }
            // cleanUp runs after delivery on the success path, and likewise after onFailed below.
            loader.cleanUp();
            return;
          } catch (Throwable th) {
            failure = th;
          }
          synchronized (loader.lock) {
            MetadataCallback callback = loader.callback;
            if (callback != null) {
              callback.onFailed(failure);
            }
          }
          loader.cleanUp();
          return;
        }

      case 9:
        ReconnectJob reconnectJob = (ReconnectJob) payload;
        // A null payload is allowed here and ignored.
        if (reconnectJob != null) {
          reconnectJob.cancel(null);
          return;
        }
        return;

      case 10:
        FlushScheduler flushScheduler = (FlushScheduler) payload;
        // flush is static, so getClass() here serves only as a null check; a null payload throws
        // NullPointerException first.
        flushScheduler.getClass();
        FlushScheduler.flush();
        return;

      case 11:
        {
          AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) payload;
          Intrinsics.checkNotNullParameter(lifecycleTracker, "this$0");
          // ON_PAUSE is sent when resumedCount is zero; ON_STOP needs startedCount zero and
          // pauseSent set, so it only follows a pause recorded here or earlier.
          int resumed = lifecycleTracker.resumedCount;
          LifecycleDispatcher registry = lifecycleTracker.registry;
          if (resumed == 0) {
            lifecycleTracker.pauseSent = true;
            registry.handleEvent(LifecycleEvent.ON_PAUSE);
          }
          if (lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
            registry.handleEvent(LifecycleEvent.ON_STOP);
            lifecycleTracker.stopSent = true;
            return;
          }
          return;
        }

      case 12:
        QueuedTask task = (QueuedTask) payload;
        QueuedTask.process(task);
        return;

      case 13:
        {
          CommandServer commandServer = (CommandServer) payload;
          try {
            // Each close step has its own try, so a failing closeService still lets close() run;
            // both errors are caught and dropped.
            commandServer.closeService();
          } catch (Exception e) {
            e.getMessage();
          }
          try {
            commandServer.close();
            return;
          } catch (Exception e) {
            e.getMessage();
            return;
          }
        }

      case 14:
        {
          // Gets the input method service from the view's context and asks it to show the soft
          // keyboard for this view, with flags 0.
          View view = (View) payload;
          ((InputMethodManager)
                  view.getContext().getSystemService("input_method"))
              .showSoftInput(view, 0);
          return;
        }

      case 15:
        {
          KeyboardController controller = (KeyboardController) payload;
          // The scheduled-flush marker is cleared before the queue is drained.
          controller.scheduledFlush = null;
          MutableVector commandQueue = controller.commandQueue;
          int size = commandQueue.getSize();
          Boolean startInput = null;
          Boolean showKeyboard = null;
          // Folds the commands in order into one start/stop decision and one show/hide decision:
          // ordinal 0 sets both true, ordinal 1 sets both false, and ordinals 2 and 3 set show to
          // whether the command is ShowKeyboard unless input was already stopped. Example: ordinal
          // 1 then ShowKeyboard leaves both false.
          if (size > 0) {
            Object[] content = commandQueue.getContent();
            int index = 0;
            do {
              InputCommand command = (InputCommand) content[index];
              int ordinal = command.ordinal();
              if (ordinal != 0) {
                if (ordinal == 1) {
                  startInput = Boolean.FALSE;
                  showKeyboard = startInput;
                } else if (ordinal == 2 || ordinal == 3) {
                  if (!Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                    showKeyboard = command == InputCommand.ShowKeyboard;
                  }
                }
              } else {
                startInput = Boolean.TRUE;
                showKeyboard = startInput;
              }
              index++;
            } while (index < size);
          }
          commandQueue.clear();
          // Input is restarted before show or hide when it was started, and after them when it was
          // stopped; with neither command it is not restarted.
          boolean restart = Intrinsics.areEqual(startInput, Boolean.TRUE);
          InputMethodAccess inputMethod = controller.inputMethod;
          if (restart) {
            ((InputMethodManager) ((LazyValue) inputMethod.inputMethodManager).getValue())
                .restartInput((View) inputMethod.view);
          }
          if (showKeyboard != null) {
            if (showKeyboard.booleanValue()) {
              ((TargetHolder) ((ValueRef) inputMethod.controllerRef).value).show();
            } else {
              ((TargetHolder) ((ValueRef) inputMethod.controllerRef).value).hide();
            }
          }
          if (Intrinsics.areEqual(startInput, Boolean.FALSE)) {
            ((InputMethodManager) ((LazyValue) inputMethod.inputMethodManager).getValue())
                .restartInput((View) inputMethod.view);
          }
          return;
        }

      default:
        QueueClient client = (QueueClient) payload;
        // getClass() is a null check on the payload; the client is wrapped in a ScopeCloser and
        // enqueued on its own queue.
        client.getClass();
        ((TaskQueue) client.queue).enqueue(new ScopeCloser(9, client));
        return;
    }
  }
}
