package app.core;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

/** Stands for datatransport's dagger Factory (a javax.inject.Provider: get gives the value). */
public interface TaskSource extends Factory<Object> {
}
