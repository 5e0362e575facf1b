package app.core;

import androidx.compose.runtime.State;

/** Stands for Compose's State under R8's name (see EK); ValueProvider is the files' other name of it. */
public interface A30 extends State<Object>, ValueProvider {
}
