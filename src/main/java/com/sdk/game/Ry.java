/*
 * Looks up the SDK's resources by name in the host app's package, so the SDK needs no R class of
 * its own. initSDK hands it the game's activity; the *Res classes resolve their ids through it.
 */
package com.sdk.game;

import android.content.Context;

public final class Ry {
    public static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static int getId(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
