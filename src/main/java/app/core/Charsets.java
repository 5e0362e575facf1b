/*
 * Resolves the platform default charset and a Shift_JIS charset once, in a static initializer, and
 * exposes both as shared constants for other code.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class Charsets {
  public static final Charset SHIFT_JIS;
  public static final Charset DEFAULT_CHARSET;

  static {
    DEFAULT_CHARSET = Charset.defaultCharset();
    Charset shiftJis = null;
    try {
      // Left null when the runtime has no such charset, so SHIFT_JIS must be checked for null
      // before use.
      shiftJis = Charset.forName("SJIS");
    } catch (UnsupportedCharsetException e) {
    }
    SHIFT_JIS = shiftJis;
    try {
      Charset.forName("GB2312");
    } catch (UnsupportedCharsetException e) {
    }
    Charset eucJp = null;
    try {
      eucJp = Charset.forName("EUC_JP");
    } catch (UnsupportedCharsetException e) {
    }
    Charset current = SHIFT_JIS;
    if ((current == null || !current.equals(DEFAULT_CHARSET)) && eucJp != null) {
      eucJp.equals(DEFAULT_CHARSET);
    }
  }
}
