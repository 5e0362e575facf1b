/*
 * Holds text-rendering helpers: a per-scheme checkbox colour cache and a parser for font metadata.
 * The parser walks the big-endian OpenType table directory to the meta table, finds the emoji data
 * map there, and returns a FontMetadata view over the little-endian FlatBuffers root table it
 * points to.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class TextRenderUtils {
    /**
     * Both fields are volatile, so a write on one thread is seen by reads on other threads.
     */
    public static volatile long lastSyncMillis;
    public static volatile long lastUpdateMillis;

    /**
     * Builds the checkbox colour set from the scheme's colour roles the first time and caches it
     * on the scheme, so later calls return the same object. Disabled colours use 0.38 alpha, and
     * the unselected slots are transparent.
     */
    public static CheckboxColorSet getOrCreateShadow(ThemeColorScheme scheme) {
        CheckboxColorSet shadow = scheme.cachedCheckboxColors;
        if (shadow == null) {
            int selectedContainer = ColorRoles.selectedContainer;
            int disabledContent = ColorRoles.disabledContent;
            long transparent = ColorUtils.transparent;
            CheckboxColorSet value = new CheckboxColorSet(ColorSchemeTokens.colorFor(scheme, ColorRoles.selectedIcon), transparent,
                    ColorSchemeTokens.colorFor(scheme, selectedContainer), transparent,
                    ColorUtils.copy(ColorSchemeTokens.colorFor(scheme, disabledContent), 0.38f), transparent,
                    ColorUtils.copy(ColorSchemeTokens.colorFor(scheme, disabledContent), 0.38f),
                    ColorSchemeTokens.colorFor(scheme, selectedContainer),
                    ColorSchemeTokens.colorFor(scheme, ColorRoles.unselectedOutline),
                    ColorUtils.copy(ColorSchemeTokens.colorFor(scheme, disabledContent), 0.38f),
                    ColorUtils.copy(ColorSchemeTokens.colorFor(scheme, ColorRoles.unselectedDisabledOutline), 0.38f),
                    ColorUtils.copy(ColorSchemeTokens.colorFor(scheme, disabledContent), 0.38f));
            scheme.cachedCheckboxColors = value;
            shadow = value;
        }
        return shadow;
    }

    public static FontMetadata parseFontMetadata(MappedByteBuffer mappedByteBuffer) {
        try {
            // Works on a duplicate, so the caller's buffer keeps its position and byte order.
            ByteBuffer buffer = mappedByteBuffer.duplicate();
            buffer.order(ByteOrder.BIG_ENDIAN);
            // Skips the 4-byte sfnt version, so numTables is read as an unsigned 16-bit count.
            buffer.position(buffer.position() + 4);
            int numTables = buffer.getShort() & 0xffff;
            // A font listing more than 100 tables is rejected as unreadable.
            if (numTables > 100) {
                throw new IOException("Cannot read metadata.");
            }
            // Skips the search range, entry selector and range shift fields, 2 bytes each, to
            // reach the first table record.
            buffer.position(buffer.position() + 6);
            int mapIndex = 0;
            int tableIndex = 0;
            long metaOffset;
            while (true) {
                if (tableIndex >= numTables) {
                    metaOffset = -1L;
                    break;
                }
                int tableTag = buffer.getInt();
                // Each table record is 16 bytes: tag, checksum (skipped), offset, and length
                // (skipped).
                buffer.position(buffer.position() + 4);
                metaOffset = buffer.getInt() & 0xffffffffL;
                buffer.position(buffer.position() + 4);
                // 'meta' table
                if (1835365473 == tableTag) {
                    break;
                }
                tableIndex++;
            }
            // An offset of -1 means no meta table was found, and control drops to the IOException
            // below.
            if (metaOffset != -1L) {
                int skip = (int) (metaOffset - buffer.position());
                // The skip is relative to the current position, so the buffer ends up at absolute
                // file offset metaOffset.
                buffer.position(buffer.position() + skip);
                // Skips the 12 bytes of meta header before the unsigned data-map count.
                buffer.position(buffer.position() + 12);
                long dataMapCount = buffer.getInt() & 0xffffffffL;
                while (mapIndex < dataMapCount) {
                    int tag = buffer.getInt();
                    long dataOffset = buffer.getInt() & 0xffffffffL;
                    // Reads and discards the data length.
                    buffer.getInt();
                    // 'Emji' or 'emji' data map
                    if (1164798569 != tag && 1701669481 != tag) {
                        mapIndex++;
                        continue;
                    }
                    // Data-map offsets are relative to the meta table, so the absolute position is
                    // metaOffset plus dataOffset.
                    buffer.position((int) (dataOffset + metaOffset));
                    FontMetadata fontMetadata = new FontMetadata();
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // FlatBuffers data is little-endian. The first int is the offset from here to
                    // the root table.
                    int rootOffset = buffer.getInt(buffer.position());
                    int tablePosition = buffer.position() + rootOffset;
                    fontMetadata.bb = buffer;
                    fontMetadata.bbPos = tablePosition;
                    // The vtable lies below the table by the signed distance stored at the table's
                    // start, and its first short is the vtable size.
                    int vtableStart = fontMetadata.vtableStart = tablePosition - buffer.getInt(tablePosition);
                    fontMetadata.vtableSize = ((ByteBuffer) fontMetadata.bb).getShort(vtableStart);
                    return fontMetadata;
                }
            }
            // Reached when there is no meta table, or when it has no emoji data map.
            throw new IOException("Cannot read metadata.");
        } catch (Throwable thrown) {
            // Every failure, including the checked IOException, is rethrown unchanged without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
