package app.core;

/** Stands for coil.ImageLoaderFactory: the Application that builds Coil's singleton loader. */
public interface ImageLoaderSource extends coil.ImageLoaderFactory {
}
