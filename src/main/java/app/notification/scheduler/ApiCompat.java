/*
 * Static wrappers that each make one platform call and keep no shared state. They turn on lights
 * or vibration for a notification channel, create a mutable bitmap in a given color space, and
 * build a special-invocation method handle with ApiService as the caller. The rest set a
 * configuration's color mode, set or clear paint font variation settings, and set a layout
 * builder's justification mode.
 */
package app.notification.scheduler;

import android.app.NotificationChannel;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.text.StaticLayout;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

import api.ApiService;

public abstract class ApiCompat {

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, ColorSpace colorSpace) {
        // Passes null display metrics and true for hasAlpha, so the bitmap gets no density from a
        // display and keeps an alpha channel.
        return Bitmap.createBitmap(null, width, height, config, true, colorSpace);
    }

    public static MethodHandle createSpecialHandle(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        // The lookup needs private access to ApiService, or unreflectSpecial throws
        // IllegalAccessException, which this method passes on to its caller.
        return lookup.unreflectSpecial(method, ApiService.class);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void resetFontVariation(Paint paint) {
        // A null string removes any font variation settings set earlier on this paint.
        paint.setFontVariationSettings(null);
    }

    public static void setFontVariation(Paint paint, String font) {
        paint.setFontVariationSettings(font);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
