/*
 * Singleton front end of the SDK that holds the shared context, notifier, default timeout and
 * service map, and hands network work to the TaskQueue it starts in its constructor. init checks
 * its arguments, sets up storage and logging, schedules a periodic debug-log task and enqueues an
 * InitThread. That thread's callback clears initializing and sets initialized only when the
 * response code is "00000". sendRequest is accepted once init has begun; it stores the param in
 * DataStore under a time-based key and enqueues an ActionThread carrying that key. deliverResult
 * later reads the param and result back by the same key, passes them to the notifier and removes
 * both entries.
 */
package org.ox.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.quaroro.TaskQueue;
import org.quaroro.TaskScheduler;
import org.quaroro.ThrottleEntry;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestParam;
import org.ox.base.OxRequestResult;
import org.ox.sdk.core.log.LogCollector;
import org.ox.sdk.core.task.DebugLogTask;
import org.ox.sdk.thread.ActionThread;
import org.ox.sdk.thread.InitThread;
import org.ox.sdk.device.AppInfoUtil;
import org.ox.sdk.device.JsonUtil;
import org.ox.device.NetworkInfoUtil;
import org.quaroro.IdGenerator;
import org.ox.sdk.log.SdkLog;
import org.ox.sdk.store.DataStore;
import org.ox.sdk.store.Prefs;

public class OxSdk {
    private static OxSdk instance = null;
    /**
     * The fallback for requests whose own timeout is too small. setTimeout keeps it at 1000 ms or
     * more.
     */
    private int timeoutMs = 3000;
    private String reserved = "";

    private String baseUrl = "";
    @SuppressWarnings("unchecked")
    private HashMap<String, Object> apiMap = new HashMap<String, Object>();

    private boolean initializing = false;
    private boolean initialized = false;

    private Context context = null;
    private OxNotifier notifier = null;
    private TaskScheduler scheduler;

    private OxSdk() {
        // The pool size is read only when the TaskQueue singleton is first created, so this asks
        // for one worker only if nothing built the queue earlier. With one worker, jobs run
        // strictly in the order they were enqueued.
        TaskQueue.setDefaultPoolSize(1);
        TaskQueue.getInstance().start();
    }

    public static synchronized OxSdk getInstance() {
        if (instance == null) {
            instance = new OxSdk();
        }
        return instance;
    }


    public void setBaseUrl(String url) {
        this.baseUrl = url;
    }

    public int getTimeout() {
        return timeoutMs;
    }

    public void setTimeout(int ms) {

        // Values under 100 are taken as seconds, so 5 becomes 5000 ms. Anything still under 1000
        // falls back to 3000, so 0, -2 and 500 all give 3000.
        if (ms < 100) {
            ms = ms * 1000;
        }

        if (ms < 1000) {
            this.timeoutMs = 3000;
        } else {
            this.timeoutMs = ms;
        }
    }

    public void clearPhoneScript() {
        DataStore.getInstance().remove("oxPhoneScript");
    }

    public void setDebugMode(boolean debug) {
        SdkLog.setDebug(debug);
        LogCollector.getInstance().setDebug(debug);
    }

    public String getAesKey() {
        return (String) DataStore.getInstance().get("aes_key");
    }

    public void setInitializing(boolean initializing) {
        this.initializing = initializing;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Looks up a service path by name; logs a warning when it is missing.
     */
    public String getServiceUrl(String name) {
        // After logging the warning, an unknown name returns null, so callers must handle a null
        // path.
        String url = (String) this.apiMap.get(name);
        if (TextUtils.isEmpty(url)) {
            SdkLog.warn("url services", name + " : Non-existent network services");
        }
        return url;
    }

    public int init(Context ctx, final OxRequestParam param, OxNotifier nt) {
        int rc = 0;
        // only an Activity or Application context is accepted
        if (!(ctx instanceof Activity) && !(ctx instanceof Application)
                || nt == null
                || param == null
                || param.getStrData() == null
                ) {
            // Returned when the context is neither an Activity nor an Application, or when the
            // notifier, the param or its string data is null. sendRequest returns the same code
            // for a param with no action type.
            rc = -45040;
        } else {

            // base notifier
            notifier = nt;
            // context
            context = ctx.getApplicationContext();

            // The notifier and context are replaced before these checks. A repeated call during or
            // after init therefore still redirects later deliverResult callbacks to the new
            // notifier, even though it returns -45041 or 1.
            if (initializing) {
                // 0. mark: initializing, dont repeat  !important
                rc = -45041;
            } else if (initialized) {
                //  1. mark: already initialized
                rc = 1;
            } else {
                // 2. init modules (and the queue, which reset stops)
                TaskQueue.getInstance().start();
                initModules();
                // 3. start the init request
                startInitRequest(param, notifier);
            }
        }
        return rc;
    }

    /**
     * Must run after context is set, because DataStore and LogCollector are initialised with it.
     * It also registers a DebugLogTask under the key "debug_log" with the scheduler, starting the
     * scheduler if needed.
     */
    private void initModules() {
        DataStore.getInstance().init(this.context);
        LogCollector.getInstance().init(this.context);
        // schedule the periodic debug log task
        scheduleTask(new ThrottleEntry(new DebugLogTask(), "debug_log", null, 300000L));
    }

    private void startInitRequest(final OxRequestParam param, final OxNotifier notifier) {
        // The flags are set before the InitThread is enqueued. A second init made while it waits
        // returns -45041, and sendRequest already accepts requests during this window.
        initializing = true;
        initialized = false;
        DataStore.getInstance().putParam("app_init_params", param);

        InitThread sdkInit = new InitThread(param, new OxNotifier() {
            @Override
            public void onActionResult(OxRequestResult result) {
                // initializing is cleared on every result, success or not, and only code "00000"
                // sets initialized. A failed init therefore leaves both flags false, so a later
                // init call runs the whole setup again.
                OxSdk.this.initializing = false;
                JSONObject answer = JsonUtil.toJson(result.getStrData());
                if ("00000".equals(answer.optString("code"))) {
                    //init did success
                    OxSdk.this.initialized = true;
                    LogCollector.getInstance().onInitSuccess();
                }
                // The notifier captured here is the one passed to this init, and it receives the
                // original result whether or not init succeeded.
                notifier.onActionResult(result);
            }
        });
        TaskQueue.getInstance().enqueue(sdkInit);
    }

    // load biz/normal requests
    public int sendRequest(OxRequestParam param) {
        int rc = 0;

        /*
        1. make sure init did request
             if not ,dont allow to request normal req
         */
        if (initialized || initializing) {

            /*
                2. param req
             */
            if (null != param.getActionType()) {
                /*
                3. dont allow to request more runItem
                 */
                if (TaskQueue.getInstance().size() <= 1) {
                    // save param
                    String cbKey = "" + System.currentTimeMillis() + "-" + IdGenerator.newUuid();
                    // Reached only when at most one job is waiting in the queue. The key is the
                    // current time in milliseconds plus a uuid, so two requests in the same
                    // millisecond keep their own entries. The ActionThread receives only this
                    // key, so the param must be stored before the thread is enqueued.
                    DataStore.getInstance().putParam(cbKey, param);

                    // request
                    int timeout = param.getTimeout();
                    // Uses the same seconds scaling as setTimeout, but anything below 1000 falls
                    // back to the instance's timeoutMs. A timeout of 3 becomes 3000; a timeout of
                    // 0 uses timeoutMs.
                    if (timeout < 100) {
                        timeout = timeout * 1000;
                    }
                    if (timeout < 1000) {
                        timeout = this.timeoutMs;
                    }

                    ActionThread actionReq = new ActionThread(cbKey, timeout);
                    TaskQueue.getInstance().enqueue(actionReq);
                } else {
                    // Returned when two or more jobs are already waiting; the param is neither
                    // stored nor queued.
                    rc = -45043;
                }
            } else {
                rc = -45040;
            }


        } else {
            // Returned before init has been called, or after an init attempt failed.
            rc = -45042;
        }

        return rc;
    }

    public void loadApiMap(JSONObject body) {
        try {
            // 1.default api
            loadDefaultApis();

            // 2.remote apis
            if (body != null) {
                // Remote entries are added after the defaults, so a remote key replaces a default
                // entry with the same name.
                Map<String, Object> serviceMap = JsonUtil.toMap(body);
                this.apiMap.putAll(serviceMap);
            }
        } catch (Exception e) {
            // Any failure is logged and leaves whatever entries were already added in place.
            SdkLog.warn("apiMap", "", e);
        }
    }

    public String getDeviceInfo() {
        return NetworkInfoUtil.getNetworkInfoJson(this.context);
    }

    public JSONObject getAppInfo() {
        return AppInfoUtil.getAppInfo(this.context);
    }

    private void scheduleTask(ThrottleEntry entry) {
        // The scheduler is created on first use and reused afterwards; it is started only when it
        // is not already running.
        if (this.scheduler == null) {
            this.scheduler = new TaskScheduler();
        }
        this.scheduler.addEntry(entry);
        if (!this.scheduler.isRunning()) {
            this.scheduler.start();
        }
    }

    /**
     * The flags are cleared last, so a later init goes through the full setup again. The stopped
     * TaskQueue makes enqueue return -1 until the next init starts it again.
     */
    public void reset() {
        notifier = null;
        clearPhoneScript();
        DataStore.getInstance().clear();
        this.apiMap.clear();
        if (TaskQueue.getInstance().isRunning()) {
            TaskQueue.getInstance().stop();
        }
        if (this.scheduler != null && this.scheduler.isRunning()) {
            this.scheduler.stop();
        }
        this.initialized = false;
        this.initializing = false;
    }

    public void deliverResult(String callbackId) {
        try {
            /*
             1. look up the stored param and result
             */
            OxRequestParam param = DataStore.getInstance().getParam(callbackId);
            JSONObject data = DataStore.getInstance().getResult(callbackId);
            // Delivery happens only when the notifier, the stored param and the stored result are
            // all present; otherwise both entries stay in DataStore. They are removed only after
            // onActionResult returns, so an exception thrown by the notifier leaves them stored.
            if (notifier != null && param != null && data != null) {
                // deliver result
                OxRequestResult result = new OxRequestResult();
                result.setActionType(param.getActionType()); // actionType
                result.setStrData(data.toString());
                result.setParam(param); // param

                notifier.onActionResult(result);

                // clear item
                DataStore.getInstance().removeParam(callbackId);
                // clear cached data
                DataStore.getInstance().removeResult(callbackId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.error("notifyResult", "Exception", e);
        }
    }

    public static void fillParams(Map<String, Object> params) {
        // A static method that reads instance.context, so getInstance and init must have run
        // first. time_diff must be stored as a Long for the temp_code step.
        params.put("extra", AppInfoUtil.getAppInfo(instance.context));
        params.put("app_token", DataStore.getInstance().get("appToken"));
        params.put("uid", DataStore.getInstance().get("uid"));
        params.put("app_id", DataStore.getInstance().get("app_id"));
        params.put("version", "2.3.3");
        params.put("os_type", "a");
        params.put("temp_code", IdGenerator.tempCode("2.3.3", String.valueOf(DataStore.getInstance().get("app_id")),  // temp_code
                ((Long) DataStore.getInstance().get("time_diff")).longValue()));
    }

    private void loadDefaultApis() {
        if (this.apiMap.isEmpty()) {
            // Decodes the embedded Base64 text as JSON into the default service entries. This
            // happens only while apiMap is empty, so a later loadApiMap call keeps the entries
            // that are already present.
            Map<String, Object> APIS = JsonUtil.toMap(new String(
                    Base64.decode("eyJwYXRoX3ZlcmlmeV9ieV9zYWkiOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlTYWkiLCJwYXRoX3ZlcmlmeV9ieV9zbXNfc3RhcnQiOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlTbXNTdGFydCIsInBhdGhfY2xpZW50X2xvZyI6IlwvcmVxXC9hcGlcL2NsaWVudFwvTG9nXC91cGxvYWRMb2ciLCJwYXRoX3JlZyI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9yZWciLCJwYXRoX2ZldGNoX2NvbmZpZyI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9mZXRjaENvbmZpZyIsInBhdGhfc2Vjb25kX251bWJlcl9jaGVjayI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9zZWNvbmROdW1iZXJDaGVjayIsInBhdGhfY3JlYXRlX2FjY2Vzc190b2tlbiI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9jcmVhdGVBY2Nlc3NUb2tlbiIsInBhdGhfdmVyaWZ5X2J5X3ZvaWNlX2NoZWNrIjoiXC9yZXFcL2FwaVwvY2xpZW50XC9TZGtcL3ZlcmlmeUJ5Vm9pY2VDaGVjayIsInBhdGhfZmV0Y2hfb25lX2tleV9jb25maWciOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvZmV0Y2hPbmVLZXlDb25maWciLCJwYXRoX3ZlcmlmeV9ieV9vbmVfa2V5IjoiXC9yZXFcL2FwaVwvY2xpZW50XC9TZGtcL3ZlcmlmeUJ5T25lS2V5IiwicGF0aF92ZXJpZnlfYnlfbmFtZV9pZF9tb2IiOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlOYW1lSWROb01vYmlsZSIsInBhdGhfdmVyaWZ5X2J5X25hbWVfaWQiOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlOYW1lSWRObyIsInBhdGhfZ2V0X3RlbF9ieV9vcGVyYXRvciI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9nZXRUZWxCeU9wZXJhdG9yIiwicGF0aF91cGxvYWRfbG9nX2ZpbGUiOiJcL3JlcVwvYXBpXC9jbGllbnRcL0xvZ1wvdXBsb2FkTG9nIiwicGF0aF9iaW5kX3RlbCI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9iaW5kVGVsIiwicGF0aF9uZXR3b3JrX2NoZWNrIjoiXC9yZXFcL2FwaVwvY2xpZW50XC9OZXR3b3JrXC9jaGVjayIsInBhdGhfY2hlY2tfZmFjdG9yM19uYW1lX2lkX21vYiI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC92ZXJpZnlCeU5hbWVJZE5vTW9iaWxlIiwicGF0aF9jaGVja19mYWN0b3IyX25hbWVfaWQiOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlOYW1lSWRObyIsInBhdGhfc2RrX2luaXQiOiJcL3JlcVwvYXBpXC9jbGllbnRcL0RldmVsb3BlclwvaW5pdCIsInBhdGhfdmVyaWZ5X2J5X3ZvaWNlX3N0YXJ0IjoiXC9yZXFcL2FwaVwvY2xpZW50XC9TZGtcL3ZlcmlmeUJ5Vm9pY2VDb2RlU3RhcnQiLCJwYXRoX3ZlcmlmeV9ieV9zbXNfY2hlY2siOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlTbXNDaGVjayIsInBhdGhfY29tbWFuZF9wdXNoIjoiXC9yZXFcL2FwaVwvY2xpZW50XC9Db21tYW5kXC9jb21tYW5kUHVzaCIsInBhdGhfdmVyaWZ5X2RldmVsb3BlciI6IlwvcmVxXC9hcGlcL2NsaWVudFwvRGV2ZWxvcGVyXC92ZXJpZnkiLCJwYXRoX3ZlcmlmeV9ieV9zZWNvbmRfbnVtYmVyX2NoZWNrIjoiXC9yZXFcL2FwaVwvY2xpZW50XC9TZGtcL3NlY29uZE51bWJlckNoZWNrIn0=", Base64.NO_WRAP)));
            if (APIS != null) {
                this.apiMap.putAll(APIS);
            }
        }
    }

    public String buildUrl(String path) {
        return this.baseUrl + path + "?version=2.3.3";
    }

    public String getDevUuid() {
        // The UUID is generated once and saved in Prefs, so later calls, including those after a
        // restart, return the same value until that preference is removed.
        String uuid = Prefs.getString("dev_uuid", null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = IdGenerator.newUuid();
            Prefs.putString("dev_uuid", uuid);
        }
        return uuid;
    }
}
