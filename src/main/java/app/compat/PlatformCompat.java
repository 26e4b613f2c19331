/*
 * Static pass-through helpers for Android framework calls on handlers, display cutouts, typefaces,
 * decimal digits, job parameters, the process name, icons, view configuration and text views.
 * Nearly every method makes one call and returns its result unchanged. getCurrentProcessName also
 * passes the name to x7.l_2.d, and touchJobNetwork discards the network it fetches. The class is
 * abstract and holds no state, so it is reached only through its static methods.
 */
package app.compat;

import android.app.Application;
import android.app.job.JobParameters;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.text.style.TypefaceSpan;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.List;

import o.y0_2;

public abstract class PlatformCompat {
    /**
     * Messages sent through an asynchronous handler are not held back by synchronization barriers
     * on the looper. This method and the next build the same kind of handler.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerCompat(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * The rect gives the safe insets and the list gives the cutout's bounding rectangles.
     */
    public static DisplayCutout createDisplayCutout(Rect rect, List list) {
        return new DisplayCutout(rect, list);
    }

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    public static List getBoundingRects(DisplayCutout displayCutout) {
        return displayCutout.getBoundingRects();
    }

    /**
     * Returns ten strings, one for each digit from zero to nine, in the numbering system of the
     * symbols' locale.
     */
    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static void touchJobNetwork(JobParameters jobParameters) {
        jobParameters.getNetwork();
    }

    public static String getCurrentProcessName() {
        String processName = Application.getProcessName();
        x7.l_2.d(processName, "getProcessName()");
        return processName;
    }

    /**
     * The Icon helpers take Object and cast, so a non-Icon argument throws ClassCastException.
     * getResId and getResPackage throw IllegalStateException for an icon that is not a resource
     * icon.
     */
    public static int getIconResId(Object param) {
        return ((Icon) param).getResId();
    }

    public static String getIconResPackage(Object param) {
        return ((Icon) param).getResPackage();
    }

    public static int getCutoutSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getCutoutSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getCutoutSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getCutoutSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static PrecomputedText.Params getTextMetricsParams(y0_2 textView) {
        return textView.getTextMetricsParams();
    }

    public static int getIconType(Object param) {
        return ((Icon) param).getType();
    }

    public static Uri getIconUri(Object param) {
        return ((Icon) param).getUri();
    }

    /**
     * The height is in pixels, and the framework rejects negative values.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
