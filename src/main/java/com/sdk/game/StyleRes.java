/*
 * Two dialog style ids, each resolved once at class load under the style type.
 */
package com.sdk.game;

public final class StyleRes {
   static public int dialogStyle1 = Ry.getId("sdkn_dialog1", "style", Ry.sContext);
   static public int dialogStyle2 = Ry.getId("sdkn_dialog2", "style", Ry.sContext);
}
