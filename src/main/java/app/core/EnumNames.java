/*
 * Runtime-retained annotation that carries an array of name strings.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EnumNames {
    String[] names();
}
