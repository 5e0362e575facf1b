/*
 * Applies a big-picture notification style to the platform Notification.Builder carried in the
 * build context, setting the picture, an optional large icon and the API 31 display options. On
 * API 31 and up the picture is passed as a platform Icon. Below that, only icons whose type
 * reports 1 are used. Their bitmap is taken from the IconCompat according to its stored type, and
 * type 5 is cut into a shadowed circle.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureNotificationStyle extends NotificationStyle {

    public IconCompat bigPictureIcon;
    public IconCompat largeIcon;
    public boolean showLargeIcon;

    @Override
    public final void apply(NotificationBuilderContext notificationContext) {
        Notification.Builder builder = (Notification.Builder) notificationContext.builder;
        // The big content title is cleared to null; later calls keep working on this same style
        // object.
        Notification.BigPictureStyle bigContentTitle = new Notification.BigPictureStyle(builder).setBigContentTitle(null);

        IconCompat iconCompat = this.bigPictureIcon;
        Context context = (Context) notificationContext.context;
        if (iconCompat != null) {
            if (Build.VERSION.SDK_INT >= 31) {
                BigPictureStyleApi31.setBigPicture(bigContentTitle, iconCompat.toIcon(context));
            } else if (iconCompat.getType() == 1) {
                IconCompat pictureIcon = this.bigPictureIcon;
                int type = pictureIcon.mType;
                Bitmap bitmap = null;
                // Type -1 uses mObj1 only if it is a Bitmap and otherwise passes null as the
                // picture.
                if (type == -1) {
                    Object obj = pictureIcon.mObj1;
                    if (obj instanceof Bitmap) {
                        bitmap = (Bitmap) obj;
                    }
                    bigContentTitle = bigContentTitle.bigPicture(bitmap);
                } else if (type == 1) {
                    bigContentTitle = bigContentTitle.bigPicture((Bitmap) pictureIcon.mObj1);
                } else {
                    if (type != 5) {
                        throw new IllegalStateException("called getBitmap() on " + pictureIcon);
                    }
                    // Adaptive bitmap: cut a centered circle with a drop shadow out of the source.
                    Bitmap source = (Bitmap) pictureIcon.mObj1;
                    // The output square is two thirds of the shorter side: a 300 by 200 source
                    // gives min 133, center 66.5, radius about 60.96, shadow blur about 1.39 and
                    // shadow drop about 2.77.
                    int min = (int) (Math.min(source.getWidth(), source.getHeight()) * 0.6666667f);
                    bitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint(3);
                    float f = min;
                    float center = 0.5f * f;
                    float radius = center * 0.9166667f;
                    float shadowRadius = 0.010416667f * f;
                    // The circle is drawn twice with color 0 and different shadow layers before
                    // the picture itself is painted over it.
                    paint.setColor(0);
                    paint.setShadowLayer(shadowRadius, 0.0f, f * 0.020833334f, 1023410176);
                    canvas.drawCircle(center, center, radius, paint);
                    paint.setShadowLayer(shadowRadius, 0.0f, 0.0f, 503316480);
                    canvas.drawCircle(center, center, radius, paint);
                    paint.clearShadowLayer();
                    paint.setColor(-16777216);
                    BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    Matrix matrix = new Matrix();
                    // The shader is shifted by half the trimmed margin so the crop is centred; for
                    // 300 by 200 with min 133 the offset is (-83.5, -33.5).
                    matrix.setTranslate((-(source.getWidth() - min)) / 2.0f, (-(source.getHeight() - min)) / 2.0f);
                    bitmapShader.setLocalMatrix(matrix);
                    paint.setShader(bitmapShader);
                    canvas.drawCircle(center, center, radius, paint);
                    // Detaching ends the canvas's hold on the bitmap before the bitmap is handed
                    // to the style.
                    canvas.setBitmap(null);
                    bigContentTitle = bigContentTitle.bigPicture(bitmap);
                }
            }
        }
        // When showLargeIcon is set and no large icon exists, a null bitmap is passed as the
        // expanded large icon; when the flag is unset, nothing is changed.
        if (this.showLargeIcon) {
            IconCompat largeIconCompat = this.largeIcon;
            if (largeIconCompat == null) {
                bigContentTitle.bigLargeIcon((Bitmap) null);
            } else {
                BigPictureStyleApi23.setBigLargeIcon(bigContentTitle, largeIconCompat.toIcon(context));
            }
        }
        // These two options exist only from API 31, so older platforms skip them.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureStyleApi31.showBigPictureWhenCollapsed(bigContentTitle, false);
            BigPictureStyleApi31.setContentDescription(bigContentTitle, null);
        }
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
