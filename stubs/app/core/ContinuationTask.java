package app.core;

import com.google.android.gms.tasks.SuccessContinuation;

/** Stands for Play services' SuccessContinuation (then turns a result into the next Task). */
public interface ContinuationTask extends SuccessContinuation<Object, Object> {
}
