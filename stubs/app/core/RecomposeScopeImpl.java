package app.core;

/** Stands for Compose's ScopeUpdateScope under another name of the files (see RestartScope): block is RecomposeScope's. */
public class RecomposeScopeImpl extends ScopeUpdate {
}
