package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class HttpUtils {
    /**
     * Does nothing when the bundle holds no handle under the view-model tag or the handle is
     * already attached, so repeated calls attach at most once. checkNotNullParameter throws if
     * registry or lifecycle is null.
     */
    public static final void attachSavedState(SavedStateBundle savedStateBundle, SavedStateRegistry savedStateRegistry, Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(savedStateRegistry, "registry");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        SavedStateHandle savedStateHandle = (SavedStateHandle) savedStateBundle.getTag("androidx.lifecycle.savedstate.vm.tag");
        if (savedStateHandle == null || savedStateHandle.attached) {
            return;
        }
        savedStateHandle.attachTo(lifecycle, savedStateRegistry);
        LifecycleState currentState = lifecycle.getCurrentState();
        // INITIALIZED or a state at or above STARTED schedules recreation right away. Any other
        // state defers it to a LifecycleObserver built from the same lifecycle and registry.
        if (currentState != LifecycleState.INITIALIZED && currentState.compareTo(LifecycleState.STARTED) < 0) {
            lifecycle.addObserver(new LifecycleObserver(lifecycle, savedStateRegistry));
        } else {
            savedStateRegistry.scheduleRecreation();
        }
    }
    
    /**
     * A disabled selection leaves the bounds unchanged. The caret index is the selection end
     * mapped through textSelectionGroup into transformed text.
     */
    public static void updateSelection(DragState dragState, MeasureParams measureParams, TextLayoutState textLayoutState, Coordinates coordinates, SelectionHandle selectionHandle, boolean enabled, TextSelectionGroup textSelectionGroup) {
        if (!enabled) {
            return;
        }
        int offset = OffsetMapper.end(dragState.selection);
        int idx = textSelectionGroup.toTransformed(offset);
        Rect rect;
        // An index past the last character uses the previous character's rect, so with text "abc"
        // index 3 gives cursorRect(2). Index 0 on empty text falls back to a rect built from the
        // default text size.
        if (idx < textLayoutState.layoutInput.text.value.length()) {
            rect = textLayoutState.cursorRect(idx);
        } else if (idx != 0) {
            rect = textLayoutState.cursorRect(idx - 1);
        } else {
            TextStyle style = measureParams.style;
            LayoutDirection layoutDirection = measureParams.layoutDirection;

            long packedSize = PaintMetrics.defaultSize(measureParams.text, style, layoutDirection);
            // A one pixel wide caret as tall as the default text line.
            rect = new Rect(0.0f, 0.0f, 1.0f, (int) (packedSize & 0xFFFFFFFFL));
        }

        // Only the top-left corner is mapped to root coordinates, and width and height carry over
        // unchanged.
        long packedXY = coordinates.localToRoot(PointFactory.of(rect.left, rect.top));
        float x = Offsets.getX(packedXY);
        float y = Offsets.getY(packedXY);
        Rect updatedRect = RectFactory.fromOffsetAndSize(PointFactory.of(x, y), SizeFactory.of(rect.width(), rect.height()));

        // Bounds are written only when this handle is the owner's active one, so a stale handle
        // never overwrites them.
        SelectionHandle current = (SelectionHandle) selectionHandle.owner.active.get();
        if (Intrinsics.areEqual(current, selectionHandle)) {
            selectionHandle.bounds.update(updatedRect);
        }
    }

    public static CacheControl parseCacheControl(Headers headers) {
        String headerValue;
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean mustRevalidate = false;
        boolean isPublic = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        boolean canUseHeaderValue = true;
        String headerValue2 = null;

        int i = 0;
        int size = headers.size();
        while (i < size) {
            String str = headers.name(i);
            headerValue = headers.value(i);
            if (StringCompare.equalsIgnoreCase(str, "Cache-Control")) {
                if (headerValue2 == null) {
                    headerValue2 = headerValue;
                } else {
                    canUseHeaderValue = false;
                }
            } else if (!StringCompare.equalsIgnoreCase(str, "Pragma")) {
                // This increment is needed because continue skips the one at the loop's end.
                i++;
                continue;
            } else {
                canUseHeaderValue = false;
            }
            int pos = 0;
            while (pos < headerValue.length()) {
                int tokenEnd = pos;
                // A directive name ends at '=', ',' or ';' and is trimmed. For "max-age=60,
                // public" the name max-age gets value 60, read up to the comma with pos left on
                // it. Next an empty name consumes the comma, and then public runs to the end with
                // no value.
                while (tokenEnd < headerValue.length() && !StringUtil.contains((CharSequence) "=,;", headerValue.charAt(tokenEnd))) {
                    tokenEnd++;
                }
                String directiveName = StringUtil.trim(headerValue.substring(pos, tokenEnd)).toString();
                String value;
                // Without '=' the directive has no value, and pos jumps past the delimiter.
                if (tokenEnd == headerValue.length() || headerValue.charAt(tokenEnd) == ',' || headerValue.charAt(tokenEnd) == ';') {
                    pos = tokenEnd + 1;
                    value = null;
                } else {
                    int valueStart = tokenEnd + 1;
                    byte[] emptyBytes = HeaderParser.EMPTY_BYTES;
                    // Skip spaces and tabs before the value.
                    while (valueStart < headerValue.length()) {
                        char ch = headerValue.charAt(valueStart);
                        if (ch != ' ' && ch != '\t') {
                            break;
                        }
                        valueStart++;
                    }
                    // A quoted value runs to the next double quote, or to the end if unclosed, and
                    // pos moves past that quote. Unquoted values stop at ',' or ';' and are
                    // trimmed.
                    if (valueStart < headerValue.length() && headerValue.charAt(valueStart) == '\"') {
                        int closeQuote = StringUtil.indexOf((CharSequence) headerValue, '\"', valueStart + 1, false, 4);
                        if (closeQuote < 0) {
                            closeQuote = headerValue.length();
                        }
                        String quoted = headerValue.substring(valueStart + 1, closeQuote);
                        pos = closeQuote + 1;
                        value = quoted;
                    } else {
                        int valueEnd = valueStart;
                        while (valueEnd < headerValue.length() && !StringUtil.contains((CharSequence) ",;", headerValue.charAt(valueEnd))) {
                            valueEnd++;
                        }
                        value = StringUtil.trim(headerValue.substring(valueStart, valueEnd)).toString();
                        pos = valueEnd;
                    }
                }
                // Names match case-insensitively, and numeric fields stay -1 when absent. Only
                // max-stale passes Integer.MAX_VALUE instead of -1 as the first argument of
                // parseSeconds.
                if ("no-cache".equalsIgnoreCase(directiveName)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directiveName)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directiveName)) {
                    maxAgeSeconds = HeaderParser.parseSeconds(-1, value);
                } else if ("s-maxage".equalsIgnoreCase(directiveName)) {
                    sMaxAgeSeconds = HeaderParser.parseSeconds(-1, value);
                } else if ("private".equalsIgnoreCase(directiveName)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directiveName)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directiveName)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directiveName)) {
                    maxStaleSeconds = HeaderParser.parseSeconds(Integer.MAX_VALUE, value);
                } else if ("min-fresh".equalsIgnoreCase(directiveName)) {
                    minFreshSeconds = HeaderParser.parseSeconds(-1, value);
                } else if ("only-if-cached".equalsIgnoreCase(directiveName)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directiveName)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directiveName)) {
                    immutable = true;
                }
            }
            i++;
        }

        headerValue = !canUseHeaderValue ? null : headerValue2;

        return new CacheControl(noCache,
                noStore,
                maxAgeSeconds,
                sMaxAgeSeconds,
                isPrivate,
                isPublic,
                mustRevalidate,
                maxStaleSeconds,
                minFreshSeconds,
                onlyIfCached,
                noTransform,
                immutable,
                headerValue);
    }
}
