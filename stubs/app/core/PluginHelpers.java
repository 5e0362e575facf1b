package app.core;

/** Another name of PluginHelperInterfacesKt. */
public final class PluginHelpers extends PluginHelperInterfacesKt {
}
