/*
 * Receives a list of URIs and, only when it is non-empty, launches an import task in the given
 * coroutine scope. It returns Unit either way.
 */
package app.core;

import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UriListHandler implements ObjectFunction {
  public final CoroutineScope2 scope;
  public final UploadViewModel importer;
  public final Context context;

  public UriListHandler(CoroutineScope2 scope, UploadViewModel importer, Context context) {
    this.scope = scope;
    this.importer = importer;
    this.context = context;
  }

  @Override // app.core.ObjectFunction
  public final Object invoke(Object obj) {
    List list = (List) obj;
    // A null list fails this check before any task is created.
    Intrinsics.checkNotNullParameter(list, "uris");
    if (!list.isEmpty()) {
      UriImportTask importTask = new UriImportTask(importer, list, context, null);
      CoroutineBuilders.launch(scope, null, null, importTask, 3);
    }
    return Unit2.INSTANCE;
  }
}
