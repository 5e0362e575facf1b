/*
 * Combines IntrinsicTarget and LayoutTarget into one type without adding members.
 */
package app.core;

public interface ComboTarget extends IntrinsicTarget, LayoutTarget {
}
