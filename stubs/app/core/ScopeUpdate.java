package app.core;

/** Stands for Compose's ScopeUpdateScope under another name of the files (see RestartScope); its field is RecomposeScope's block. */
public class ScopeUpdate extends RecomposeScope {
}
