/*
 * Follows the service chain started by init. Starting the game starts SDKService; the test builds
 * that service from the captured intent and runs a start command. That start should set a "START"
 * flag in the "sdk_user" preferences and schedule an alarm. Delivering the alarm's intent to
 * AlarmReceive must start SDKService again.
 */
package com.sdk.game;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @Test
    public void initStartsServiceWhichRecordsStartAndArmsAlarmThatRestartsIt() throws Exception {
        TestSupport.startGame();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SDKService.class.getName(), started.getComponent().getClassName());

        // Robolectric records started services without running them, so the service is built from
        // the captured intent with flags 0 and start id 1.
        Robolectric.buildService(SDKService.class, started).create().startCommand(0, 1);
        assertTrue(app.getSharedPreferences("sdk_user", Context.MODE_PRIVATE).getBoolean("START", false));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);

        // getSavedIntent takes the intent out of the alarm's PendingIntent, and calling onReceive
        // directly plays the alarm firing.
        Intent wakeup = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceive().onReceive(app, wakeup);
        assertEquals(SDKService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
