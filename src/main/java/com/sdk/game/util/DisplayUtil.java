/*
 * The display's sizes for the notch test in AppUtils: the real size of the whole display, and the
 * size the app may use (without system decorations).
 */
package com.sdk.game.util;

import android.app.Activity;
import android.graphics.Point;

public class DisplayUtil {

    public static Point getRealSize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static Point getScreenSize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }
}
