/*
 * The rest of the game-facing API: role data, exit and the host hooks; logout
 * is in LogoutTest. The process end is replaced here by a security manager that refuses it.
 */
package com.sdk.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.kwai.monitor.log.TurboAgent;
import com.qq.gdt.action.GDTAction;
import com.reyun.tracking.sdk.Tracking;
import com.sdk.game.bean.UserExtraData;
import com.sdk.game.example.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies the Android framework, so dialogs, the main looper and activities run
 * inside the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class HostApiTest {

    /**
     * A marker exception that lets endsProcess tell a refused System.exit apart from any other
     * SecurityException.
     */
    static class ProcessExit extends SecurityException {
    }

    /** Runs the action with System.exit refused; says whether the action tried to end the process. */
    static boolean endsProcess(Runnable action) {
        // The previous manager is saved so it can be restored in the finally block. Without that,
        // later tests would be unable to exit.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // System.exit consults checkExit before ending the JVM. Throwing here makes the
                // exit call fail inside the action, and the exception unwinds back to the catch
                // below.
                throw new ProcessExit();
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
            return false;
        } catch (ProcessExit e) {
            return true;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, such as dismissal and listeners,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the data type and the role level vary between calls; role id, role name and server name
     * are fixed.
     */
    static UserExtraData roleData(int type, String level) {
        UserExtraData data = new UserExtraData();
        data.setDataType(type);
        data.setRoleID("r-1");
        data.setRoleName("勇者");
        data.setRoleLevel(level);
        data.setServerName("一区");
        return data;
    }

    @Test
    public void hostHooksReachGdt() throws Exception {
        // Checks that the first recorded call starts with "init 1101". The list is then cleared so
        // the next check sees only what startGame records.
        assertTrue(GDTAction.calls.toString(), GDTAction.calls.get(0).startsWith("init 1101"));
        GDTAction.calls.clear();
        TestSupport.startGame();
        assertTrue(GDTAction.calls.contains("logAction START_APP"));
    }

    @Test
    public void roleDataReportsByTypeAndUploads() throws Exception {
        StandInServer server = TestSupport.server();
        GameActivity game = TestSupport.startGame();
        TurboAgent.calls.clear();
        Tracking.calls.clear();
        // Uploads made before this test are counted here, so the check below looks only at this
        // test's three submissions.
        int before = server.submittedUserData.size();

        UserExtraData levelUp = roleData(4, "12");
        SDKManager.getInstance().commitSDKGameData(game, levelUp);
        assertTrue(TurboAgent.calls.contains("onGameUpgradeRole 12"));
        assertTrue(Tracking.calls.contains("setEvent event_2"));
        assertSame(levelUp, SDKManager.getInstance().getUserExtraData());

        SDKManager.getInstance().commitSDKGameData(game, roleData(4, "满级"));
        // A non-numeric level such as "满级" is reported to TurboAgent as 1.
        assertTrue(TurboAgent.calls.contains("onGameUpgradeRole 1"));

        SDKManager.getInstance().commitSDKGameData(game, roleData(2, "1"));
        assertTrue(TurboAgent.calls.contains("onGameCreateRole 勇者"));
        assertTrue(Tracking.calls.contains("setEvent event_1"));

        // Uploads are asynchronous, so the test waits until all three commits have reached the
        // server.
        TestSupport.waitFor(() -> server.submittedUserData.size() == before + 3);
        assertTrue(server.submittedUserData.subList(before, before + 3).stream().anyMatch(d ->
                "12".equals(d.get("roleLevel").getAsString()) && "一区".equals(d.get("serverName").getAsString())));
    }

    @Test
    public void exitConfirmedTearsDownThenEndsProcess() throws Exception {
        GameActivity game = TestSupport.startGame();
        Tracking.calls.clear();
        SDKManager.getInstance().exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The confirm button ends the process, so the click runs inside endsProcess. The
        // assertions below then show that teardown ran before the exit attempt: the exit was
        // tracked, the game is finishing and OxSdk is no longer initialised.
        assertTrue(endsProcess(() -> press(dialog, DialogInterface.BUTTON_POSITIVE)));
        assertTrue(Tracking.calls.contains("exitSdk"));
        assertTrue(game.isFinishing());
        assertFalse(org.ox.sdk.OxSdk.getInstance().isInitialized());
    }

    @Test
    public void exitWithListenerHandsOverAndBackToGameOnlyCloses() throws Exception {
        GameActivity game = TestSupport.startGame();
        // handed starts as game.status. After "back to game", assertSame therefore shows the
        // listener got no other view, and the dialog only closed.
        final View[] handed = {game.status};
        View.OnClickListener listener = v -> handed[0] = v;

        SDKManager.getInstance().exit(listener);
        AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
        press(back, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(back.isShowing());
        assertFalse(game.isFinishing());
        assertSame(game.status, handed[0]);

        SDKManager.getInstance().exit(listener);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(endsProcess(() -> press(confirm, DialogInterface.BUTTON_POSITIVE)));
        // On confirm the listener is called with a null view, and the process exit is still
        // attempted.
        assertEquals(null, handed[0]);
        assertTrue(game.isFinishing());
    }

    @Test
    public void exitBeforeInit() throws Exception {
        TestSupport.reset();
        // Before init, exit() ends the process directly.
        assertTrue(endsProcess(() -> SDKManager.getInstance().exit()));
        final boolean[] called = {false};
        // Before init, exit(listener) does not end the process; it calls the listener instead.
        if (endsProcess(() -> SDKManager.getInstance().exit(v -> called[0] = true))) {
            fail("exit(listener) before init hands over to the game");
        }
        assertTrue(called[0]);
    }
}
