/*
 * Animation resource ids, each resolved once at class load from its name, the anim type and
 * Ry.sContext.
 */
package com.sdk.game;

public final class AnimRes {
    // anim
    public static int rotatingAnim = Ry.getId("sdkn_rotating", "anim", Ry.sContext);
    public static int reverseAnim = Ry.getId("sdkn_reverse_anim", "anim", Ry.sContext);
}
