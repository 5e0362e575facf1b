/*
 * Receives ChangeEvent notifications through onChange and also has to meet the LayoutNodeHolder
 * contract.
 */
package app.core;

public interface ChangeListener extends LayoutNodeHolder {
    void onChange(ChangeEvent event);
}
