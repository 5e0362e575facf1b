package app.core;

/** Stands for Compose's ScopeUpdateScope under another name of the files (see RestartScope); its fields are those of the scope names it extends. */
public class ScopeUpdate extends qU {
}
