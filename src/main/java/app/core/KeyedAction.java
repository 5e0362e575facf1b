/*
 * Combines CallableBase and ObjectFunction into one type without adding members.
 */
package app.core;

public interface KeyedAction extends CallableBase, ObjectFunction {
}
