package app.core;

/** A layout node's setter (ComposeNodeFactories' SetFunction) under another name of the files. */
public interface LayoutDirectionBlock extends NodeSetter {
}
