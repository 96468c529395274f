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
        CustomDialog demoDialog = new CustomDialog(config.context, config.themeRes);
        demoDialog.setupDialog(config);
        return demoDialog;
    }

    /**
     * Notification type
     *
     * @param channelType The notification type
     * @return The
     * {@link ConfigBuilder}
     * object
     */
    public ConfigBuilder setChannelType(int channelType) {
        // Setting a channel type clears any custom view already held in the params, so a custom
        // view has to be set after this call to survive.
        config.view= null;
        config.layoutResId = channelType;
        return this;
    }

    /**
     * Control Notification show cancel button
     *
     * @param showDialog false for hide，true for show
     * @return The
     * {@link ConfigBuilder}
     * object
     */
    public ConfigBuilder setShowDialog(boolean showDialog) {
        config.cancelable = showDialog;
        return this;
    }
    public ConfigBuilder setAutoClose(boolean autoClose) {
        config.noTitle = autoClose;
        return this;
    }
    /**
     * The dialog's width
     *
     * @param duration The dialog's width, a layout size such as WRAP_CONTENT
     * @return The
     * {@link ConfigBuilder}
     * object
     */
    public ConfigBuilder setDuration(int duration) {
        config.width = duration;
        return this;
    }

    /**
     * The dialog's height
     *
     * @param style The dialog's height, a layout size such as MATCH_PARENT
     * @return The
     * {@link ConfigBuilder}
     * object
     */
    public ConfigBuilder setStyle(int style) {
        config.height = style;
        return this;
    }

    public ConfigBuilder setOrientation(int orientation) {
        config.gravity = orientation;
        return this;
    }
}
