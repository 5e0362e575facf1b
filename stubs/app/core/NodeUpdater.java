package app.core;

/** Compose's Updater.set under another name of the files (see Updater). */
public final class NodeUpdater extends Updater {
}
