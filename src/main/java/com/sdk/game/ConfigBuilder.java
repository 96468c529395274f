/*
 * Fluent builder that collects dialog options in a DialogParams object and turns them into a
 * CustomDialog. Each setter writes one field and returns the same builder, so calls can be
 * chained. build creates a dialog from the stored context and theme and passes the whole params
 * object to setupDialog. build may be called more than once, and each call hands the same params
 * object to a new dialog.
 */
package com.sdk.game;

import android.content.Context;

public class ConfigBuilder {
    private DialogParams config;
    
    /**
     * Create the style 1 builder with an activity
     * @param act Context
     */
    public ConfigBuilder(Context act) {
        // With no theme given, the builder defaults to StyleRes.dialogStyle1.
        this(act, StyleRes.dialogStyle1);
    }

    /**
     * @param themeRes Template type
     */
    public ConfigBuilder(Context act, int themeRes) {
        config = new DialogParams(act, themeRes);
    }

    /**
     * Create the dialog of settings
     *
     * @return The dialog with settings
     */
    public CustomDialog build() {
        CustomDialog dialog = new CustomDialog(config.context, config.themeRes);
        dialog.setupDialog(config);
        return dialog;
    }

    /**
     * The layout to inflate
     *
     * @param layoutResId The layout resource id
     * @return The
     * {@link ConfigBuilder}
     * object
     */
    public ConfigBuilder setLayout(int layoutResId) {
        // Setting a layout clears any custom view already held in the params, so a custom
        // view has to be set after this call to survive.
        config.view= null;
        config.layoutResId = layoutResId;
        return this;
    }

    /**
     * Whether back and outside taps cancel the dialog
     *
     * @param cancelable false for no，true for yes
     * @return The
     * {@link ConfigBuilder}
     * object
     */
    public ConfigBuilder setCancelable(boolean cancelable) {
        config.cancelable = cancelable;
        return this;
    }
    public ConfigBuilder setNoTitle(boolean noTitle) {
        config.noTitle = noTitle;
        return this;
    }
    /**
     * The dialog's width
     *
     * @param width The dialog's width, a layout size such as WRAP_CONTENT
     * @return The
     * {@link ConfigBuilder}
     * object
     */
    public ConfigBuilder setWidth(int width) {
        config.width = width;
        return this;
    }

    /**
     * The dialog's height
     *
     * @param height The dialog's height, a layout size such as MATCH_PARENT
     * @return The
     * {@link ConfigBuilder}
     * object
     */
    public ConfigBuilder setHeight(int height) {
        config.height = height;
        return this;
    }

    public ConfigBuilder setGravity(int gravity) {
        config.gravity = gravity;
        return this;
    }
}
