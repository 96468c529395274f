/*
 * Static helpers used by the SDK's screens for the payment flow, for routing to a companion player
 * app, an in-SDK page or a browser, for detecting notches and the status bar height, and for
 * clipboard, toast, keyboard and package checks. Payment outcomes fan out the same way: the static
 * pay listener on SDKManager is notified first, then the given activity is finished, or, when it
 * is null, a PayEvent is posted on the default EventBus. createOrder hands work to the shared
 * thread pool and reports back through the caller's Handler. Most helpers catch exceptions and
 * return a default such as false or 0 instead of throwing.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sdk.game.SDKActivity;
import com.sdk.game.SDKManager;
import com.sdk.game.SDKService;
import com.sdk.game.bean.GamePayParam;
import com.sdk.game.bean.PayCallbackInfo;
import com.sdk.game.bean.PayErrorMsg;
import com.sdk.game.bean.UserExtraData;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.bean.sp.PreferencesUtil;
import com.sdk.game.model.PayEvent;
import com.sdk.game.network.RequestManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class AppUtils {

	/**
	 * The result is a 14-digit yyyyMMddHHmmss timestamp followed by exactly length random digits.
	 * A null or non-positive length becomes 20, so the default result has 34 characters, and a
	 * length of 6 gives 20.
	 */
	public static  String generateOrderNo(Integer length) {
		if (length == null || length <= 0) {
			length = 20;
		}
		String randomStr = "";
		Random r = new Random();
		for (int i = 0; i < length; i++) {
			randomStr += r.nextInt(10);
		}
		// 格式化时间戳
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		return formatter.format(new Date()) + randomStr;
	}

	/**
	 * The Message is created here and handed to the runnable, which reports through payHandler.
	 * This method sends it only when execute itself throws, for example when the pool rejects the
	 * task.
	 */
	public static void createOrder(final Activity activity, final String payParam, final Handler payHandler) {
		Message msg = new Message();
		try {
			ThreadPoolManager.getInstance().execute(new OrderCreateRunnable(activity, payParam, msg, payHandler));
		} catch (Exception e) {
			e.printStackTrace();
			// A what of -1 marks failure to the handler, and obj carries the user-facing text.
			msg.what = -1;
			msg.obj = "订单创建失败";
			payHandler.sendMessage(msg);
		}
	}

	/**
	 * Type 1 launches the player app with extras, type 2 opens SDKActivity in mode 2 at toUrl, and
	 * type 3 opens a browser. Any other value does nothing. For type 1, SDKService.userInfo must
	 * already be set.
	 */
	public static void handleRouteAction(final Activity activity, int productType, String productId, String appUrl, String sdkToAppType, String toUrl) {
		switch (productType) {
			case 1:
				Map<String, String> playerBundle = new HashMap<>();
				playerBundle.put("productId", productId);
				playerBundle.put("url", appUrl);
				playerBundle.put("packageName", activity.getPackageName());
				playerBundle.put("sdkToAppType", sdkToAppType);
				// The target package comes from the user info, and launchPlayer falls back to its
				// default package when that value is empty.
				AppUtils.launchPlayer(activity, SDKService.userInfo.getAppPackName(), playerBundle);
				break;
			case 3:
				AppUtils.openInBrowser(activity, toUrl);
				break;
			case 2:
				SDKActivity.startWithTypeAndUrl(activity, 2, toUrl);
				break;
		}
	}

	/**
	 * Both toasts go through showToast, so this can run off the UI thread as long as the view
	 * capture itself succeeds.
	 */
	public static void saveScreenshot(Activity activity, View rootView) {
		boolean saved = ViewUtils.saveViewAsImage(activity, rootView);
		if (saved) {
		    showToast(activity, "已截图保存到相册");
		} else {
		    showToast(activity, "保存失败");
		}
	}

	/**
	 * 复制到剪切板
	 */
	public static void copyToClipboard(Activity activity,String text) {
		// Toast.makeText runs directly here, so this method must be called on a thread with a
		// Looper, normally the UI thread.
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("Label", text);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(activity, "已复制到剪切板", Toast.LENGTH_SHORT).show();
	}


	/**
	 * Reports failure with code -1. An empty msg is replaced by the generic order-failure text,
	 * and the listener is optional.
	 */
	public static final void payRequestFailed(Activity activity, String msg, double money) {
		Log.d("AppUtils", "onPayReqFail() called with: " + "msg = [" + msg + "], charge_money = [" + money + "]");
		PayErrorMsg payErrorMsg = new PayErrorMsg();
		payErrorMsg.code = -1;
		payErrorMsg.msg = TextUtils.isEmpty(msg) ? "请求下单失败了" : msg;
		payErrorMsg.money = money;
		if (SDKManager.mOnPayListener != null) {
			SDKManager.mOnPayListener.payError(payErrorMsg);
		}
		// Callers without an activity learn of the outcome only through the PayEvent(false) posted
		// on the bus.
		if (activity != null) {
			activity.finish();
		} else {
			EventBus.getDefault().post(new PayEvent(false));
		}
	}

	/**
	 * payParam must be non-null because its amount is read unconditionally. The pay listener
	 * receives only the message and amount.
	 */
	public static final void payRequestSucceeded(Activity activity, String msg, GamePayParam payParam) {
		Log.d("AppUtils", "onPayReqSuc() called with: " + "msg = [" + msg + "], charge_money = [" + payParam + "]");
		PayCallbackInfo payCallbackInfo = new PayCallbackInfo();
		payCallbackInfo.setMsg(TextUtils.isEmpty(msg) ? "请求下单失败了" : msg);
		payCallbackInfo.setMoney(payParam.getAmount());
		if (SDKManager.mOnPayListener != null) {
			SDKManager.mOnPayListener.paySuccess(payCallbackInfo);
		}
		// Stored extra data is reused so its existing role fields are kept. When none exists, a
		// new object is built from the pay parameter's role id and name.
		UserExtraData extraData = SDKManager.getInstance().getUserExtraData();
		if (extraData == null) {
			extraData = new UserExtraData();
			extraData.setRoleID(payParam.getRoleId());
			extraData.setRoleName(payParam.getRoleName());
		}
		extraData.setPayAmount(payParam.getAmount());
		extraData.setDataType(9);
		// The payment data, with data type 9, is uploaded only when an activity is present.
		// Without one, PayEvent(false) is posted, exactly as on the failure path.
		if (activity != null) {
			RequestManager.getInstance(activity).uploadUserData(extraData);
			activity.finish();
		} else {
			EventBus.getDefault().post(new PayEvent(false));
		}
	}

	/**
	 * Builds an explicit intent to the player's main activity, in packName or in the default
	 * package when packName is empty. Only entries whose key and value are both non-empty become
	 * string extras. Any exception from startActivity, such as ActivityNotFoundException when the
	 * target is absent, shows the account-switch dialog instead.
	 */
	public static void launchPlayer(Activity mActivity,String packName, Map<String, String> bundleData) {
		// 启动Player
		try {
			Intent intent = new Intent();
			intent.setAction("com.number.one.player");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClassName(TextUtils.isEmpty(packName) ? "com.player.gamestation" : packName, "com.number.one.player.MainActivity");
			if (bundleData != null) {
				Set<String> keys = bundleData.keySet();
				for (String key : keys) {
					String value = bundleData.get(key);
					if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
						intent.putExtra(key, value);
					}
				}
			}

			mActivity.startActivity(intent);
		} catch (Exception e) {
			DialogHelper.showAccountSwitchDialog(mActivity);
		}
	}

	/**
	 * productId is put as an int extra here, while launchPlayer sends it as a string, so the
	 * receiving screen must read it as an int.
	 */
	public static void openGameDetail(Context context, String packageName, int gameId) {
		try {
			Intent intent = new Intent();
			intent.setAction("com.number.one.player.ui.activity");
			intent.setClassName(packageName, "com.number.one.player.ui.activity.GameDetailMainActivity");
			intent.putExtra("productId", gameId);
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, "打开失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The manufacturer string is matched case-insensitively against four vendors, and every other
	 * device uses the display-size comparison.
	 */
	public static boolean isNotchScreen(Activity activity){
		String manufacturer = Build.MANUFACTURER;
		if(manufacturer.equalsIgnoreCase("HUAWEI")){
			return isHuaweiNotch(activity);
		}else if (manufacturer.equalsIgnoreCase("xiaomi")){
			return isXiaomiNotch(activity);
		}else if (manufacturer.equalsIgnoreCase("oppo")){
			return isOppoNotch(activity);
		}else if (manufacturer.equalsIgnoreCase("vivo")){
			return isVivoNotch(activity);
		}else {
			return hasNotchByDisplaySize(activity);
		}
	}

	// The longer side of the real display differs from the usable screen when a notch is present
	private static boolean hasNotchByDisplaySize(Activity activity) {
		Point point = DisplayUtil.getRealSize(activity);
		Point sPoint = DisplayUtil.getScreenSize(activity);
		// Taking the longer side of each size makes the test independent of orientation. For
		// example, a real size of 1080x2340 against a usable size of 1080x2270 gives 2340 != 2270,
		// so the result is true.
		int width = (point.x > point.y) ? point.x : point.y;
		int height = (sPoint.x > sPoint.y) ? sPoint.x : sPoint.y;
		return width != height;
	}
	/**
	 * Reads an integer system property through reflection with a default of 0, and only the value
	 * 1 counts as a notch. Any reflection failure leaves ret false.
	 */
	private static boolean isXiaomiNotch(Activity activity){
		boolean ret = false;
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("getInt", String.class, int.class);
			int notch = (Integer) get.invoke(c, "ro.miui.notch", 0);
			ret = 1 == notch;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * The vendor class is loaded through the context's class loader. On devices that lack it,
	 * ClassNotFoundException is logged and false is returned. Because the return sits in finally,
	 * every exception ends in returning the current flag.
	 */
	public static boolean isHuaweiNotch(Context context) {
		final String TAG = "test";
		boolean isNotchScreen = false;
		try {
			ClassLoader cl = context.getClassLoader();
			Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			isNotchScreen = (boolean) get.invoke(HwNotchSizeUtil);
		} catch (ClassNotFoundException e) {
			Log.e(TAG, "hasNotchInScreen ClassNotFoundException");
		} catch (NoSuchMethodException e) {
			Log.e(TAG, "hasNotchInScreen NoSuchMethodException");
		} catch (Exception e) {
			Log.e(TAG, "hasNotchInScreen Exception");
		} finally {
			return isNotchScreen;
		}
	}
	/**
	 * This is a plain system-feature lookup with no reflection, so it needs no exception handling.
	 */
	public static boolean isOppoNotch(Context context) {
		return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}
	/** get if vivo has notch in current activity */
	public static boolean isVivoNotch(Context context) {
		final String TAG = "test";
		boolean isNotchScreen = false;
		try {
			ClassLoader cl = context.getClassLoader();
			Class FtFeature = cl.loadClass("com.util.FtFeature");
			Method get = FtFeature.getMethod("isFeatureSupport",int.class);
			// The result is unboxed to boolean, so a null return would throw and land in the
			// generic catch, leaving false.
			isNotchScreen = (boolean) get.invoke(FtFeature, 0x00000020);
		} catch (ClassNotFoundException e) {
			Log.e(TAG, "hasNotchInScreen ClassNotFoundException");
		} catch (NoSuchMethodException e) {
			Log.e(TAG, "hasNotchInScreen NoSuchMethodException");
		} catch (Exception e) {
			Log.e(TAG, "hasNotchInScreen Exception");
		} finally {
			return isNotchScreen;
		}
	}





	/**
	 * All three conditions must hold. Short-circuiting means the preference is read only when a
	 * user with a non-empty stored password exists.
	 */
	public static boolean shouldShowQuickLogin(Activity activity, UserInfoBean userInfo) {
		return userInfo != null && !TextUtils.isEmpty(userInfo.getUserPassword()) && PreferencesUtil.isShowQuickLogin(activity);
	}

	/**
	 * The result is true only when the app version is strictly greater. Equal versions count as
	 * not upgraded.
	 */
	public static boolean isVersionUpgraded(Context context) {
		int sdkVersion = DensityUtil.getSdkVersion(context);
		int appVersion = DensityUtil.getAppVersion(context);
		return appVersion > sdkVersion;
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the package is absent, which becomes false,
	 * and the returned info is discarded. Synchronizing on context serializes concurrent checks
	 * that share the same context object.
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean installed;
		try {
			synchronized (context) {
				PackageManager packageManager = context.getPackageManager();
				packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
				installed = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// hideSoftInputFromWindow needs a window token from the focused view. With no focused
		// view, nothing happens.
		if (imm != null && activity.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * A null activity is ignored. Otherwise the toast is posted to the UI thread, so background
	 * tasks can call this.
	 */
	public final static void showToast(Activity activity, String msg) {
		if (activity != null) {
			activity.runOnUiThread(new ToastRunnable(activity,msg));
		}
	}

	public static boolean isTargetSdkAtLeast6(Context context) {
		// getTargetSdkVersion returns 0 on any failure, so a failure here yields false.
		return getTargetSdkVersion(context) >= Build.VERSION_CODES.M;
	}

	/**
	 * Tries three sources in order, each used only while the result is still 0: a reflective read
	 * of the internal dimen field, a framework resource lookup by name, and finally 20dp rounded
	 * up. At a density of 2.625, 20 × 2.625 = 52.5, which ceil turns into 53 px.
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object o = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(o).toString());
			result = context.getResources().getDimensionPixelSize(x);
			LogUtil.logTest("当前状态栏的高度为---------Class-------:" + result);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 如果上面通过反射获取不到,尝试下面的方法
		if (0 == result) {
			int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				result = context.getResources().getDimensionPixelSize(resourceId);
				LogUtil.logTest("当前状态栏的高度为---------getResources-------:" + result);
			}
		}

		//如果还是不行,则尝试用20dp表示
		if (0 == result) {
			result = (int) Math.ceil(20 * context.getResources().getDisplayMetrics().density);
			LogUtil.logTest("当前状态栏的高度为---------20-------:" + result);
		}
		return result;
	}

	public static void openQqChat(final Activity activity, String qqNumber) {
		try {
			// When no app handles this scheme, startActivity throws ActivityNotFoundException,
			// which the catch turns into the not-installed toast.
			String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber + "&version=1";
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showToast(activity, "您还没有安装QQ，请先安装软件");
		}
	}

	public static void openInBrowser(final Activity activity, String address) {
		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse(address));
			// resolveActivity checks that a handler exists before launching, and the chooser then
			// lets the user pick one. A malformed or empty address ends in one of the two error
			// toasts.
			if (intent.resolveActivity(activity.getPackageManager()) != null) {
				LogUtil.logDebug("sdk", "suyan = " + intent.resolveActivity(activity.getPackageManager())
						.getClassName());
				activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
			} else {
				AppUtils.showToast(activity, "链接错误或无浏览器");
			}
		} catch (Exception e) {
			AppUtils.showToast(activity, "跳转浏览器出错");
		}
	}

	public static int getTargetSdkVersion(Context context) {
		int targetSdkVersion = 0;
		try {
			// Every path that fails, including a null context, a missing package info or any
			// exception, leaves the result at 0.
			if (context != null) {
				if (context.getPackageManager() != null && !TextUtils.isEmpty(context.getPackageName())
						&& context.getPackageManager().getPackageInfo(context.getPackageName(), 0) != null) {
					final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					if (info != null && info.applicationInfo != null) {
						targetSdkVersion = info.applicationInfo.targetSdkVersion;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return targetSdkVersion;
	}

	public static boolean isWeChatInstalled(Context context) {
		// Scans the whole installed-package list for an exact package-name match. An empty or null
		// list yields false.
		List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
		if (packageInfo != null && packageInfo.size() > 0) {
			for (int i = 0; i < packageInfo.size(); i++) {
				if (packageInfo.get(i).packageName.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}
}
