/*
 * Target of the wakeup alarm that SDKService arms ten seconds ahead on every start. Starting the
 * service again records its START flag and arms the next alarm, which keeps the service alive.
 */
package com.sdk.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, SDKService.class));
    }
}
