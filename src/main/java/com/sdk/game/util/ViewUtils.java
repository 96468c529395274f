/*
 * Supplies colors and drawables recolored with the brand color the SDK received at init, and saves
 * a view's rendering as an image file in external storage. Each brand helper loads a
 * GradientDrawable resource and changes it only when SDKService.initBean holds a company brand
 * bean with a non-empty main color, otherwise returning the resource unchanged. These helpers read
 * SDKService static state, so initBean must be set before any of them is called.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.sdk.game.DrawableRes;
import com.sdk.game.SDKService;

import java.io.File;
import java.io.FileOutputStream;

public class ViewUtils {

	public static int getDefaultMainColor() {
        int color;
        try {
            // Any parse failure, whether from a null or a malformed themeColor, falls back to the
            // fixed color below.
            color = Color.parseColor(SDKService.themeColor);
        }catch (Exception e){
            color = Color.parseColor("#3B301D");
        }
        return color;
    }

    public static Drawable getBrandStrokeDrawable(int id, Context context) {
		// The cast requires the resource to be a shape drawable, or ClassCastException is thrown.
		// The stroke is 1 px wide.
		GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(id);
		if (SDKService.initBean.getCompanyBrandBean() != null && !TextUtils.isEmpty(SDKService.initBean.getCompanyBrandBean().getSdkMainColor()))
			drawable.setStroke(1, Color.parseColor(SDKService.initBean.getCompanyBrandBean().getSdkMainColor()));

		return drawable;
	}

    public static Drawable getBrandDrawable(int id, Context context) {
        int color;
        GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(id);
        if (SDKService.initBean.getCompanyBrandBean() != null && !TextUtils.isEmpty(SDKService.initBean.getCompanyBrandBean().getSdkMainColor())) {
            color= Color.parseColor(SDKService.initBean.getCompanyBrandBean().getSdkMainColor());
            drawable.setColor(color);
        }
        return drawable;
    }
	
	
	public static Drawable getBrandDrawableFromActivity(Activity activity) {
		GradientDrawable drawable = (GradientDrawable) activity.getResources().getDrawable(DrawableRes.btnBg);
		if (SDKService.initBean.getCompanyBrandBean() != null && !TextUtils.isEmpty(SDKService.initBean.getCompanyBrandBean().getSdkMainColor()))
			drawable.setColor(Color.parseColor(SDKService.initBean.getCompanyBrandBean().getSdkMainColor()));
		return drawable;
	}
	
	public static Drawable getBrandDrawableWithAlpha(Activity activity,int alpha) {
		GradientDrawable drawable = (GradientDrawable) activity.getResources().getDrawable(DrawableRes.btnBg);
		if (SDKService.initBean.getCompanyBrandBean() != null && !TextUtils.isEmpty(SDKService.initBean.getCompanyBrandBean().getSdkMainColor())) {
			drawable.setColor(Color.parseColor(SDKService.initBean.getCompanyBrandBean().getSdkMainColor()));
			// Alpha is applied only together with the brand color, using Drawable's range of 0 to
			// 255. Without a brand color, the resource's own alpha is kept.
			drawable.setAlpha(alpha);
		}
		return drawable;
	}
	
	public static boolean saveViewAsImage(Activity activity,View view) {
		boolean result = true;
		// mkdir creates only this one folder directly under the external storage root, so the root
		// must already exist.
		String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdir();
		}
		// Naming the file by current milliseconds keeps successive captures from overwriting each
		// other unless two captures happen within the same millisecond.
		String fileName = System.currentTimeMillis() + ".jpg";
		File f = new File(file, fileName);
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();

		// The drawing cache must be enabled and built first, or getDrawingCache can return null,
		// which would throw below and yield false.
		Bitmap bitmap = view.getDrawingCache();
		try (FileOutputStream fos = new FileOutputStream(f)) {
			boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.flush();
			Uri uri = Uri.fromFile(f);
			// The media-scanner broadcast makes the file visible in the gallery. It is sent even
			// when compress returned false.
			activity.getApplicationContext()
					.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			// The result follows compress's return value, while any exception, such as a missing
			// storage permission, yields false.
			if (compress) {
				result = true;
			} else {
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
}
