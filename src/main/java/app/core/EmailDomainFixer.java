package app.core;

import java.util.Locale;
import java.util.Map;

public abstract class EmailDomainFixer {
    /**
     * Maps a typo domain to the intended domain; keys must be lowercase to match.
     */
    public static final Object DOMAIN_CORRECTIONS = ChannelFactory.toMap(new DomainCorrection[]{new DomainCorrection("gmai.com", "gmail.com"), new DomainCorrection("gmaii.com", "gmail.com"), new DomainCorrection("gmaill.com", "gmail.com"), new DomainCorrection("gmil.com", "gmail.com"), new DomainCorrection("gmal.com", "gmail.com"), new DomainCorrection("gmial.com", "gmail.com"), new DomainCorrection("gimail.com", "gmail.com"), new DomainCorrection("gmaiil.com", "gmail.com"), new DomainCorrection("gmmail.com", "gmail.com"), new DomainCorrection("gmailo.com", "gmail.com"), new DomainCorrection("gmaol.com", "gmail.com"), new DomainCorrection("gmaul.com", "gmail.com"), new DomainCorrection("gvail.com", "gmail.com"), new DomainCorrection("gmasil.com", "gmail.com"), new DomainCorrection("gnail.com", "gmail.com"), new DomainCorrection("gmali.com", "gmail.com"), new DomainCorrection("gmail.om", "gmail.com"), new DomainCorrection("gmail.cim", "gmail.com"), new DomainCorrection("gmail.xom", "gmail.com"), new DomainCorrection("gmail.con", "gmail.com"), new DomainCorrection("gmail.ru", "gmail.com"), new DomainCorrection("mail.tu", "mail.ru"), new DomainCorrection("meil.ru", "mail.ru"), new DomainCorrection("mial.ru", "mail.ru"), new DomainCorrection("mai.ru", "mail.ru"), new DomainCorrection("yanden.ru", "yandex.ru"), new DomainCorrection("yandx.ru", "yandex.ru"), new DomainCorrection("iclod.com", "icloud.com"), new DomainCorrection("icoud.com", "icloud.com"), new DomainCorrection("indox.ru", "inbox.ru")});

    public static final String fixEmailDomain(String email) {
        RuntimeChecks.checkNotNullParameter(email, "email");
        int atIndex = StringUtil.indexOf(email, '@', 0, 6);
        // An '@' at the start or end, or none at all, leaves nothing to correct.
        if (atIndex <= 0 || atIndex == email.length() - 1) {
            return null;
        }
        String strSubstring = email.substring(0, atIndex);
        RuntimeChecks.checkNotNullExpressionValue(strSubstring, "substring(...)");
        Map map = (Map) DOMAIN_CORRECTIONS;
        String strSubstring2 = email.substring(atIndex + 1);
        RuntimeChecks.checkNotNullExpressionValue(strSubstring2, "substring(...)");
        String lowerCase = strSubstring2.toLowerCase(Locale.ROOT);
        RuntimeChecks.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Keys are lowercase typos only, so a correctly spelled domain also returns null.
        String str = (String) map.get(lowerCase);
        if (str == null) {
            return null;
        }
        return StringFormatter.join(strSubstring, "@", str);
    }
}
