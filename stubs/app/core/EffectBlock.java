package app.core;

/** A suspend block (a Function2 of its scope and continuation at run time) as the files type an effect's or pointer input's block. */
public interface EffectBlock {
}
