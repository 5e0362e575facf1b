package app.core;

/** The main screen's state as VpnScreenComponents last kept it (nothing in the code sets or reads it). */
public final class ScreenState {
}
