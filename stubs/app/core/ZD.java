package app.core;

import androidx.compose.ui.Modifier;

/** Stands for Compose's Modifier.Node under R8's name. */
public abstract class ZD extends Modifier.Node {
}
