package app.core;

/** Stands for Compose's Composer under another name of the files (see Composer). */
public class ComposeContext extends Composer {
    ComposeContext(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
