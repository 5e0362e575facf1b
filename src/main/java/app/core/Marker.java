/*
 * Provides a shared VisualTransform wrapping Compose's no-op visual transformation.
 */
package app.core;

public interface Marker {
    VisualTransform NO_TRANSFORMATION = new VisualTransform(androidx.compose.ui.text.input.VisualTransformation.Companion.getNone());

}
