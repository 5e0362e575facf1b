/*
 * Turns flag emoji or free-text titles into two-letter lowercase country codes and draws country
 * flags in Compose. Each flag is drawn from a drawable named "flag_" plus the code, or as text
 * when no such drawable exists. The string helpers work on regional indicator code points:
 * stripFlagEmoji removes them, countryCodeFromEmoji picks out the first adjacent pair as a flag
 * string, and emojiFromCode turns indicators into lowercase letters. countryFlag and
 * countryFlagByName remember both the resolved code and the looked-up resource id across
 * recompositions. emojiFlagsText splits a string into plain text followed by each flag, drawn
 * through countryFlag.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;

public abstract class CountryFlags {

    /**
     * Keyword table that countryFlagByName uses when the title carries no flag emoji. Each keyword
     * is tested as a substring of the lowercased title, with entries taken in list order, so the
     * first entry with a hit wins. Short stems such as "франци" therefore also match longer words
     * that contain them. A title such as "Paris to Vienna" resolves to "at", because that entry
     * comes before "fr".
     */
    public static final List<CountryEntry> countries = ArrayUtils.listOf(new CountryEntry[]{
            new CountryEntry("at", ArrayUtils.listOf(new String[]{"austria", "австри", "вена", "vienna"})),
            new CountryEntry("ca", ArrayUtils.listOf(new String[]{"canada", "канад"})),
            new CountryEntry("fr", ArrayUtils.listOf(new String[]{"france", "франци", "paris", "париж"})),
            new CountryEntry("ge", ArrayUtils.listOf(new String[]{"georgia", "грузи", "тбилиси", "tbilisi"})),
            new CountryEntry("jp", ArrayUtils.listOf(new String[]{"japan", "япони", "tokyo", "токио"})),
            new CountryEntry("nl", ArrayUtils.listOf(new String[]{"netherlands", "нидерланд", "голланд", "holland", "amsterdam", "амстердам"})),
            new CountryEntry("pl", ArrayUtils.listOf(new String[]{"poland", "польш", "warsaw", "варшав"})),
            new CountryEntry("ru", ArrayUtils.listOf(new String[]{"russia", "росси", "moscow", "москв"})),
            new CountryEntry("se", ArrayUtils.listOf(new String[]{"sweden", "швеци", "stockholm", "стокгольм"})),
            new CountryEntry("th", ArrayUtils.listOf(new String[]{"thailand", "таиланд", "тайланд"})),
            new CountryEntry("tr", ArrayUtils.listOf(new String[]{"turkey", "турци", "türkiye", "istanbul", "стамбул"}))
    });

    /**
     * Draws one flag for a flag emoji string. emojiFromCode turns the emoji into a lowercase code,
     * the code becomes the id of a drawable named "flag_<code>", and that drawable is shown at the
     * given size with Fit scaling. With no drawable, the emoji itself is drawn as text whose size
     * is derived from 0.95 times size. A null or blank emoji draws nothing. Example: indicators
     * 127471 and 127477 give the code "jp", so the resource looked up is flag_jp.
     */
    public static final void countryFlag(
            String flagEmoji,
            float size,
            Modifier modifier,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(392648335);
        int dirty;
        // Unless the caller already settled flagEmoji's state (bits in 6 set), the composer is
        // asked, and bit 4 or bit 2 records changed or unchanged; size gets the same treatment
        // below with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(flagEmoji) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirty2 = ((changed & 48) == 0 ? dirty | (composer.changed(size) ? 32 : 16) : dirty) | 384;
        Modifier modifier3;
        // Skips only when flagEmoji and size were both found unchanged and the composer allows
        // skipping; OR-ing in 384 keeps the modifier slot from ever blocking the skip.
        if ((dirty2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier3 = modifier;
        } else {
            ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
            // Null or blank input ends the restart group early but still registers a restart
            // lambda, so the composable runs again on a later recomposition.
            if (flagEmoji == null || StringUtil.isBlank(flagEmoji)) {
                RecomposeScope recomposeScopeT = composer.endRestartGroup();
                if (recomposeScopeT != null) {
                    recomposeScopeT.block = new ComposeKindLambda(flagEmoji, size, modifier2, changed, 0);
                }
                return;
            }
            // The context is used only to resolve the drawable id from its name and the package
            // name.
            Context context = (Context) composer.consume(Locals.localContext);
            composer.startReplaceGroup(1891813103);
            int flagBits = dirty2 & 14;
            Object objK = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            // The code is recomputed only when flagEmoji changed (bit 4) or nothing has been
            // remembered yet; otherwise the earlier result is reused.
            if (flagBits == 4 || objK == empty) {
                objK = emojiFromCode(flagEmoji);
                composer.updateRememberedValue(objK);
            }
            String countryCode = (String) objK;
            composer.end(false);
            composer.startReplaceGroup(1891815103);
            boolean codeChanged = composer.changed(countryCode);
            Object objK2 = composer.rememberedValue();
            // The lookup is keyed on the derived code rather than on flagEmoji, so different
            // inputs that yield the same code reuse the id. A null code gives 0, the same value
            // getIdentifier returns when no drawable has that name.
            if (codeChanged || objK2 == empty) {
                objK2 = countryCode != null
                        ? context.getResources().getIdentifier("flag_".concat(countryCode), "drawable", context.getPackageName())
                        : 0;
                composer.updateRememberedValue(objK2);
            }
            int intValue = ((Number) objK2).intValue();
            composer.end(false);
            // A non-zero id means a drawable was found; 0 selects the text fallback below.
            if (intValue != 0) {
                composer.startReplaceGroup(-1483128404);
                ImageComposables.image(
                        ResourcePainters.painterResource(intValue, composer),
                        null,
                        androidx.compose.foundation.layout.c.k(modifier2, size),
                        null,
                        ContentScale.Companion.getFit(),
                        0.0f,
                        null,
                        composer,
                        24624,
                        104
                );
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1482916147);
                TextComposables.text(
                        flagEmoji,
                        modifier2,
                        0L,
                        ColorUtils.pack(4294967296L, 0.95f * size),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        flagBits | (dirty2 >> 3 & 112),
                        0,
                        131060
                );
                composer.end(false);
            }
            modifier3 = modifier2;
        }
        // The restart lambda captures the same arguments, so the composable can be re-invoked with
        // them.
        RecomposeScope recomposeScopeT = composer.endRestartGroup();
        if (recomposeScopeT != null) {
            recomposeScopeT.block = new ComposeKindLambda(flagEmoji, size, ModifierChain.of(modifier3), changed, 1);
        }
    }

    /**
     * Like countryFlag, but the code can also come from a title. The code is tried first from
     * flagEmoji through emojiFromCode, then from the first flag pair in title, then from a keyword
     * search of countries, and is otherwise null. A found code selects a "flag_<code>" drawable.
     * Without one, a flag emoji taken from flagEmoji or from title is drawn as text, and if
     * neither has one nothing is drawn. Example: a null flagEmoji with the title "Amsterdam 2"
     * resolves to "nl" through the keyword table.
     */
    public static final void countryFlagByName(
            String flagEmoji,
            String title,
            float size,
            Modifier modifier,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(1684566575);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(flagEmoji) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        // flagEmoji, title and size are each checked against the composer unless the caller
        // supplied their state; OR-ing in 3072 marks the modifier slot as settled.
        int dirty2 = ((changed & 384) == 0 ? dirty | (composer.changed(size) ? 256 : 128) : dirty) | 3072;
        Modifier modifier3;
        // Skips only when flagEmoji, title and size are all unchanged and the composer allows
        // skipping.
        if ((dirty2 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier3 = modifier;
        } else {
            ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
            Context context = (Context) composer.consume(Locals.localContext);
            composer.startReplaceGroup(-696338805);
            int flagBits = dirty2 & 14;
            int titleBits = dirty2 & 112;
            Object objK3 = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            // Both flagEmoji (bit 4) and title (bit 32) feed the resolution, so a change in either
            // recomputes it.
            if (flagBits == 4 || titleBits == 32 || objK3 == empty) {
                String resolved = emojiFromCode(flagEmoji);
                // The labeled block lets a keyword match jump straight to the assignment after it,
                // with resolved holding that entry's code.
                found:
                {
                    if (resolved == null) {
                        // countryCodeFromEmoji picks out the title's first adjacent indicator
                        // pair, and emojiFromCode lowers it to letters. A null from either step
                        // moves on to the keyword search.
                        resolved = emojiFromCode(countryCodeFromEmoji(title));
                        if (resolved == null) {
                            if (title != null && !StringUtil.isBlank(title)) {
                                // Locale.ROOT keeps the lowercasing the same whatever the device
                                // locale, so the title lines up with the lowercase keywords.
                                String lowerCase = title.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                // fall back to matching country names in the title
                                for (CountryEntry entry : countries) {
                                    // resolved is set before any keyword is tested, so a failed
                                    // search would leave it holding the last entry's code; the
                                    // assignment to null after the loops undoes that.
                                    resolved = (String) entry.code;
                                    Iterable keywords = (List) entry.keywords;
                                    if (keywords instanceof Collection && ((Collection) keywords).isEmpty()) {
                                        continue;
                                    }
                                    for (Object keyword : keywords) {
                                        // The first keyword found anywhere in the lowercased title
                                        // ends the whole search with this entry's code.
                                        if (StringUtil.contains(lowerCase, (String) keyword, false)) {
                                            break found;
                                        }
                                    }
                                }
                            }
                            // Reached when no keyword matched or the title was null or blank.
                            resolved = null;
                        }
                    }
                }
                objK3 = resolved;
                composer.updateRememberedValue(objK3);
            }
            String countryCode = (String) objK3;
            composer.end(false);
            composer.startReplaceGroup(-696334356);
            // Keyed on the resolved code, as in countryFlag; the id is 0 for a null code or a
            // missing drawable.
            boolean codeChanged = composer.changed(countryCode);
            Object objK2 = composer.rememberedValue();
            if (codeChanged || objK2 == empty) {
                objK2 = countryCode != null
                        ? context.getResources().getIdentifier("flag_".concat(countryCode), "drawable", context.getPackageName())
                        : 0;
                composer.updateRememberedValue(objK2);
            }
            int intValue = ((Number) objK2).intValue();
            composer.end(false);
            if (intValue != 0) {
                composer.startReplaceGroup(-111383009);
                ImageComposables.image(
                        ResourcePainters.painterResource(intValue, composer),
                        null,
                        androidx.compose.foundation.layout.c.k(modifier2, size),
                        null,
                        ContentScale.Companion.getFit(),
                        0.0f,
                        null,
                        composer,
                        24624,
                        104
                );
                composer.end(false);
            } else {
                composer.startReplaceGroup(-111169140);
                composer.startReplaceGroup(-696322186);
                Object objK = composer.rememberedValue();
                // The text fallback prefers the flag pair in flagEmoji over the one in title, and
                // is recomputed when either input changed.
                if (titleBits == 32 || flagBits == 4 || objK == empty) {
                    String str = countryCodeFromEmoji(flagEmoji);
                    objK = str == null ? countryCodeFromEmoji(title) : str;
                    composer.updateRememberedValue(objK);
                }
                String label = (String) objK;
                composer.end(false);
                // With no flag pair in either input, nothing is drawn in place of the missing
                // drawable.
                if (label != null) {
                    TextComposables.text(
                            label,
                            modifier2,
                            0L,
                            ColorUtils.pack(4294967296L, 0.95f * size),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            dirty2 >> 6 & 112,
                            0,
                            131060
                    );
                }
                composer.end(false);
            }
            modifier3 = modifier2;
        }
        RecomposeScope recomposeScopeT = composer.endRestartGroup();
        if (recomposeScopeT != null) {
            recomposeScopeT.block = new CountryFlagByNameLambda(flagEmoji, title, size, modifier3, changed);
        }
    }

    /**
     * Lays out text with its flag emoji pulled out. The remaining text is drawn in contentColor
     * and style, followed by a spacer of 6 and then each flag through countryFlag, with spacers of
     * 3 between flags. The stripped text and the flag list are both remembered and recomputed only
     * when text changes. For a string with two flags around the word Paris, the text part is
     * "Paris" and both flags follow it in their original order.
     */
    public static final void emojiFlagsText(
            String text,
            long contentColor,
            TextStyle style,
            float size,
            Modifier modifier,
            Composer composer,
            int changed
    ) {
        // style must be non-null; a null throws before any group is started.
        Intrinsics.checkNotNullParameter(style, "style");
        composer.startRestartGroup(1608718228);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(contentColor) ? 32 : 16;
        }
        int dirty2 = ((changed & 384) == 0 ? dirty | (composer.changed(style) ? 256 : 128) : dirty) | 27648;
        Modifier modifier3;
        // 9362 requires text, contentColor and style to be unchanged; OR-ing in 27648 already
        // settled the size and modifier slots.
        if ((dirty2 & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier3 = modifier;
        } else {
            size = 14;
            ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
            composer.startReplaceGroup(-1220125530);
            int textBits = dirty2 & 14;
            Object objK = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            // Recomputed only when text changed (bit 4) or on first composition.
            if (textBits == 4 || objK == empty) {
                objK = stripFlagEmoji(text);
                composer.updateRememberedValue(objK);
            }
            String stripped = (String) objK;
            composer.end(false);
            composer.startReplaceGroup(-1220123517);
            Object objK2 = composer.rememberedValue();
            if (textBits == 4 || objK2 == empty) {
                // Null or blank text yields an empty flag list.
                if (text != null && !StringUtil.isBlank(text)) {
                    int[] iArrCodePoints = text.codePoints().toArray();
                    ArrayList arrayList = new ArrayList();
                    objK2 = arrayList;
                    // collect each pair of regional indicator symbols as one flag
                    int cpIdx = 0;
                    while (cpIdx < iArrCodePoints.length) {
                        int first = iArrCodePoints[cpIdx];
                        // Pairing is greedy from the left: two adjacent indicators form one flag
                        // and are consumed together. A lone indicator, or one followed by anything
                        // else, is skipped. With three indicators in a row, the first two make one
                        // flag and the third is dropped.
                        if (127462 <= first && first < 127488) {
                            int nextIdx = cpIdx + 1;
                            if (nextIdx < iArrCodePoints.length) {
                                int second = iArrCodePoints[nextIdx];
                                if (127462 <= second && second < 127488) {
                                    // Each indicator lies above 65535 and is a surrogate pair in
                                    // UTF-16, so the two-code-point flag string has length 4.
                                    arrayList.add(new String(new int[]{first, second}, 0, 2));
                                    cpIdx += 2;
                                    continue;
                                }
                            }
                        }
                        cpIdx++;
                    }
                } else {
                    objK2 = EmptyList.INSTANCE;
                }
                composer.updateRememberedValue(objK2);
            }
            List list2 = (List) objK2;
            composer.end(false);
            // All children share one layout node whose measure policy takes BoxDefaults.start and
            // Alignment.centerVertically; the node is created while inserting and reused
            // afterwards.
            MeasurePolicy measurePolicyA = BoxLayouts.measurePolicy(BoxDefaults.start, Alignment.centerVertically, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            PersistentCompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierD = ComposedModifiers.materialize(composer, modifier2);
            ComposeNodes.companion.getClass();
            ComposeNodeLambda composeNodeLambda = ComposeNodeFactories.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeLambda);
            } else {
                composer.useNode();
            }
            Updater.set(measurePolicyA, composer, ComposeNodeFactories.setMeasurePolicy);
            Updater.set(currentCompositionLocalMap, composer, ComposeNodeFactories.setLocalMap);
            NodeSetter setter = ComposeNodeFactories.setCompositeKeyHash;
            // The compound key hash is written to the node only when inserting or when the
            // remembered hash differs, so an unchanged hash is not rewritten on every
            // recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                StringFormatter.updateKeyHash(hashCode, composer, hashCode, setter);
            }
            Updater.set(modifierD, composer, ComposeNodeFactories.setModifier);
            composer.startReplaceGroup(698708726);
            // Blank stripped text, as for a string holding only flags, draws no text but the flags
            // below are still drawn.
            if (!StringUtil.isBlank(stripped)) {
                TextComposables.text(stripped, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, dirty2 << 3 & 896, dirty2 << 12 & 3670016, 65530);
            }
            composer.end(false);
            composer.startReplaceGroup(698711235);
            // An empty flag list adds no spacer, so a string without flags gets no trailing gap.
            if (!((Collection) list2).isEmpty()) {
                modifier3 = modifier2;
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.n(modifier3, 6));
                int i13 = 0;
                for (Object obj2 : list2) {
                    int i14 = i13 + 1;
                    // Guards the running index against int overflow before each flag is drawn.
                    if (i13 < 0) {
                        ArrayUtils.throwIndexOverflow();
                        throw null;
                    }
                    // Each flag goes through countryFlag, so it is drawn from a flag drawable when
                    // one exists and as text otherwise.
                    countryFlag((String) obj2, size, null, composer, dirty2 >> 6 & 112);
                    composer.startReplaceGroup(698717101);
                    // The 3-unit spacer goes only between flags, never after the last one.
                    if (i13 != ArrayUtils.lastIndex(list2)) {
                        SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.n(modifier3, 3));
                    }
                    composer.end(false);
                    i13 = i14;
                }
            } else {
                modifier3 = modifier2;
            }
            composer.end(false);
            // end(true) closes the node opened by startReusableNode, after the two replace groups
            // inside it have ended.
            composer.end(true);
        }
        RecomposeScope recomposeScopeT = composer.endRestartGroup();
        if (recomposeScopeT != null) {
            recomposeScopeT.block = new EmojiFlagsTextLambda(text, contentColor, style, size, modifier3, changed);
        }
    }

    /**
     * Removes every regional indicator plus code points 8205 and 65039, trims the result, and
     * collapses any run of two or more whitespace characters into one space. Null becomes "", and
     * blank input is returned as it is, untrimmed. Example: a flag, a space, "Paris", two spaces,
     * "1" becomes " Paris  1" after removal, then "Paris 1".
     */
    public static final String stripFlagEmoji(String str) {
        if (str == null || StringUtil.isBlank(str)) {
            return str == null ? "" : str;
        }
        // Working on code points rather than chars removes each indicator, a surrogate pair, as a
        // whole.
        int[] iArrCodePoints = str.codePoints().toArray();
        StringBuilder sb = new StringBuilder();
        for (int iCodePointAt : iArrCodePoints) {
            // drop regional indicators, zero-width joiners and variation selectors
            if (127462 > iCodePointAt || iCodePointAt >= 127488) {
                if (iCodePointAt != 8205 && iCodePointAt != 65039) {
                    sb.appendCodePoint(iCodePointAt);
                }
            }
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        String string2 = StringUtil.trim(string).toString();
        // Removing emoji from inside text can leave doubled spaces, which this collapses; runs
        // mixing tabs or newlines also become a single space.
        Pattern patternCompile = Pattern.compile("\\s{2,}");
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
        Intrinsics.checkNotNullParameter(string2, "input");
        String replaced = patternCompile.matcher(string2).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(replaced, "replaceAll(...)");
        return replaced;
    }

    /**
     * Returns a flag string made of the first regional indicator in str and the code point right
     * after it, but only when that next code point is also an indicator. Otherwise it returns
     * null, and no later pair is tried. Null or blank input gives null. For "x", an indicator,
     * "a", another indicator, the first indicator is followed by "a", so the result is null.
     */
    public static final String countryCodeFromEmoji(String str) {
        String result = null;
        if (str != null && !StringUtil.isBlank(str)) {
            int[] iArrCodePoints = str.codePoints().toArray();
            Intrinsics.checkNotNull(iArrCodePoints);
            int length = iArrCodePoints.length;
            // index of the first regional indicator symbol
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                int codePoint = iArrCodePoints[i];
                if (127462 <= codePoint && codePoint < 127488) {
                    break;
                }
                i++;
            }
            if (i >= 0) {
                int next = i + 1;
                // A first indicator at the very end of the string has no partner and yields null.
                if (next < iArrCodePoints.length) {
                    int second = iArrCodePoints[next];
                    if (127462 <= second && second < 127488) {
                        result = new String(new int[]{iArrCodePoints[i], second}, 0, 2);
                    }
                    return result;
                }
            }
            return result;
        }
        return result;
    }

    /**
     * Turns the regional indicators found anywhere in str into lowercase ASCII letters and returns
     * the first two as a code. It returns null for null or blank input, or for fewer than two
     * indicators. The indicators need not be adjacent, and any after the second are ignored.
     * Example: 127471 and 127477 minus 127365 give 106 and 112, that is "jp".
     */
    public static final String emojiFromCode(String str) {
        if (str == null || StringUtil.isBlank(str)) {
            return null;
        }
        // Surrounding whitespace is trimmed away first; plain letters such as "fr" contain no
        // indicators and so give null.
        int[] iArrCodePoints = StringUtil.trim(str).toString().codePoints().toArray();
        Intrinsics.checkNotNull(iArrCodePoints);
        ArrayList arrayList = new ArrayList();
        for (int iCodePointAt : iArrCodePoints) {
            if (127462 <= iCodePointAt && iCodePointAt < 127488) {
                arrayList.add(Integer.valueOf(iCodePointAt));
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeHint(arrayList, 10));
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            // regional indicator symbol to its ASCII letter
            arrayList2.add(Character.valueOf((char) (((Number) iterator.next()).intValue() - 127365)));
        }
        if (arrayList2.size() < 2) {
            return null;
        }
        return "" + arrayList2.get(0) + arrayList2.get(1);
    }
}
