/*
 * Runs as a coroutine body that collects the device's launchable installed apps into rows of
 * package name, label and icon bitmap, then sorts them with a LabelSelector comparator. invoke
 * builds a fresh instance through create and runs invokeSuspend once. The body has no suspension
 * points, so it returns the finished list directly. Icon lookup and rasterising are each caught
 * per app, so a failing icon only leaves that row's bitmap null instead of aborting the whole
 * list.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AppListLoader extends ContinuationImpl implements SuspendFunction2 {

    public final Context context;

    public AppListLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance bound to the new continuation, sharing only the captured
        // context.
        AppListLoader appListLoader = (AppListLoader) create((CoroutineScope2) obj, (Continuation) obj2);
        Unit2 unit2 = Unit2.INSTANCE;
        return appListLoader.invokeSuspend(unit2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppListLoader(this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(128);
        Intrinsics.checkNotNullExpressionValue(installedApplications, "getInstalledApplications(...)");
        ArrayList launchableApps = new ArrayList();
        // Apps whose package has no launch intent are dropped, so packages without a launcher
        // entry never reach the list.
        for (Object app : installedApplications) {
            if (packageManager.getLaunchIntentForPackage(((ApplicationInfo) app).packageName) != null) {
                launchableApps.add(app);
            }
        }
        ArrayList rows = new ArrayList(CollectionSizes.collectionSizeOrDefault(launchableApps, 10));
        for (ApplicationInfo applicationInfo : (ArrayList<ApplicationInfo>) launchableApps) {
            String label = packageManager.getApplicationLabel(applicationInfo).toString();
            Object iconResult;
            try {
                iconResult = packageManager.getApplicationIcon(applicationInfo);
            } catch (Throwable th) {
                // The throwable is stored as a Kotlin Result failure, which is turned into a null
                // drawable just below.
                iconResult = ResultKt.createFailure(th);
            }
            Object bitmapOrNull = null;
            if (iconResult instanceof Failure) {
                iconResult = null;
            }
            Drawable drawable = (Drawable) iconResult;
            Object bitmapResult;
            if (drawable == null) {
                bitmapResult = null;
            } else {
                try {
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    // Sizes are clamped up to 48 pixels, which also covers drawables that report
                    // -1 for no intrinsic size; an icon reporting 144 by 30 is drawn stretched
                    // into a 144 by 48 bitmap.
                    if (intrinsicWidth < 48) {
                        intrinsicWidth = 48;
                    }
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    if (intrinsicHeight < 48) {
                        intrinsicHeight = 48;
                    }
                    Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                    Canvas canvas = new Canvas(createBitmap);
                    // Bounds must match the bitmap so the drawable fills the whole canvas;
                    // otherwise it would draw with whatever bounds it already had.
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                    drawable.draw(canvas);
                    bitmapResult = createBitmap;
                } catch (Throwable th) {
                    bitmapResult = ResultKt.createFailure(th);
                }
            }
            if (!(bitmapResult instanceof Failure)) {
                bitmapOrNull = bitmapResult;
            }
            Bitmap bitmap = (Bitmap) bitmapOrNull;
            String str = applicationInfo.packageName;
            Intrinsics.checkNotNullExpressionValue(str, "packageName");
            rows.add(new AppRow(str, label, bitmap));
        }
        // sortedWith returns a new sorted list, so rows itself stays in build order.
        return CollectionsKt.sortedWith(rows, new LabelSelector(7));
    }
}
