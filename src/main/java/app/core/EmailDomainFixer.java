/*
 * Suggests a corrected address when an e-mail's domain is a known misspelling of a common mail
 * domain. The domain part is lowercased and looked up in a fixed table. The local part is copied
 * back unchanged in front of the corrected domain.
 */
package app.core;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class EmailDomainFixer {
    /**
     * Keys are lowercase misspelt domains and values are the intended domains; only an exact key
     * match triggers a correction.
     */
    public static final Object DOMAIN_CORRECTIONS = MapsKt.mapOf(new Pair[]{new Pair("gmai.com", "gmail.com"), new Pair("gmaii.com", "gmail.com"), new Pair("gmaill.com", "gmail.com"), new Pair("gmil.com", "gmail.com"), new Pair("gmal.com", "gmail.com"), new Pair("gmial.com", "gmail.com"), new Pair("gimail.com", "gmail.com"), new Pair("gmaiil.com", "gmail.com"), new Pair("gmmail.com", "gmail.com"), new Pair("gmailo.com", "gmail.com"), new Pair("gmaol.com", "gmail.com"), new Pair("gmaul.com", "gmail.com"), new Pair("gvail.com", "gmail.com"), new Pair("gmasil.com", "gmail.com"), new Pair("gnail.com", "gmail.com"), new Pair("gmali.com", "gmail.com"), new Pair("gmail.om", "gmail.com"), new Pair("gmail.cim", "gmail.com"), new Pair("gmail.xom", "gmail.com"), new Pair("gmail.con", "gmail.com"), new Pair("gmail.ru", "gmail.com"), new Pair("mail.tu", "mail.ru"), new Pair("meil.ru", "mail.ru"), new Pair("mial.ru", "mail.ru"), new Pair("mai.ru", "mail.ru"), new Pair("yanden.ru", "yandex.ru"), new Pair("yandx.ru", "yandex.ru"), new Pair("iclod.com", "icloud.com"), new Pair("icoud.com", "icloud.com"), new Pair("indox.ru", "inbox.ru")});

    public static final String fixEmailDomain(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // atIndex is the position of the '@' found by searching from the start of the string.
        int atIndex = StringUtil.indexOf(email, '@', 0, 6);
        // Returns null when no '@' was found, when nothing comes before it, or when it is the last
        // character, because then there is no local part or no domain to fix.
        if (atIndex <= 0 || atIndex == email.length() - 1) {
            return null;
        }
        String strSubstring = email.substring(0, atIndex);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
        Map map = (Map) DOMAIN_CORRECTIONS;
        String strSubstring2 = email.substring(atIndex + 1);
        Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
        // Lowercasing with Locale.ROOT makes "GMIAL.COM" match the "gmial.com" key no matter what
        // the device locale is; the local part keeps its original case.
        String lowerCase = strSubstring2.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String str = (String) map.get(lowerCase);
        if (str == null) {
            return null;
        }
        return StringFormatter.join(strSubstring, "@", str);
    }
}
