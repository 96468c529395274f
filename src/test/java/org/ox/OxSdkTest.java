/*
 * The one-key module's own rules: OxSdk.init and sendRequest return codes, deliverResult handing
 * a result on and clearing its entries, the queue running jobs in order past a job that throws, a
 * pool of an out-of-range size, and a reset module that inits again. The single worker is held
 * by a gate job where a test needs jobs to stay queued.
 */
package org.ox;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestParam;
import org.ox.base.OxRequestResult;
import org.ox.face.OxClientEntry;
import org.ox.sdk.OxSdk;
import org.ox.sdk.store.DataStore;
import org.quaroro.TaskContext;
import org.quaroro.TaskQueue;
import org.quaroro.WorkerPool;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OxSdkTest {
    /**
     * Results may be added on the queue's worker thread while the test thread polls them, so a
     * copy-on-write list keeps both sides consistent.
     */
    private final List<OxRequestResult> results = new CopyOnWriteArrayList<>();
    private final OxNotifier notifier = results::add;
    /**
     * The gate has a single count. holdWorker's job blocks on it, and tearDown opens it so a held
     * worker is released even when a test fails early.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    private Application app;
    private OxSdk sdk;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sdk = OxSdk.getInstance();
        // deinit comes before the queue starts, which resets whatever state an earlier test left
        // in the module.
        OxClientEntry.deinit();
        TaskQueue.getInstance().start();
    }

    @After
    public void tearDown() {
        gate.countDown();
        OxClientEntry.deinit();
    }

    @Test
    public void initAndSendRequestReturnCodes() throws Exception {
        // Each of these is rejected with -45040: a ContextWrapper around the application, a null
        // notifier, a null param, and a param without strData. Before any init, sendRequest
        // answers -45042.
        assertEquals(-45040, sdk.init(new ContextWrapper(app), param(null, 0, "app"), notifier));
        assertEquals(-45040, sdk.init(app, param(null, 0, "app"), null));
        assertEquals(-45040, sdk.init(app, null, notifier));
        assertEquals(-45040, sdk.init(app, param(null, 0, null), notifier));
        assertEquals(-45042, sdk.sendRequest(param("pre_login", 0, null)));

        // Holding the worker keeps the first init and first request queued, so a repeat init
        // answers -45041 and a repeat action answers -45043 while they wait.
        holdWorker();
        assertEquals(0, sdk.init(app, param(null, 0, "unknown-app"), notifier));
        assertEquals(-45041, sdk.init(app, param(null, 0, "unknown-app"), notifier));
        // An empty param has no action type and is refused with -45040.
        assertEquals(-45040, sdk.sendRequest(new OxRequestParam()));
        assertEquals(0, sdk.sendRequest(param("test_action", 0, null)));
        assertEquals(-45043, sdk.sendRequest(param("test_action", 0, null)));
        gate.countDown();
        waitFor(2);
        // Results arrive in queue order: first the init result with no action type, then the
        // request.
        assertNull(results.get(0).getActionType());
        assertEquals("test_action", results.get(1).getActionType());
        // The unknown app leaves the module uninitialized, so requests are refused again with
        // -45042.
        assertFalse(sdk.isInitialized());
        assertEquals(-45042, sdk.sendRequest(param("test_action", 0, null)));

        sdk.setInitialized(true);
        // A module already marked as initialized answers 1 to init.
        assertEquals(1, sdk.init(app, param(null, 0, "unknown-app"), notifier));

        // deinit stops the queue; the next init starts it again and its result comes back; an
        // activity given to init is not kept
        OxClientEntry.deinit();
        assertFalse(TaskQueue.getInstance().isRunning());
        assertEquals(0, sdk.init(Robolectric.buildActivity(Activity.class).get(), param(null, 0, "unknown-app"), notifier));
        // The result from the init after deinit is the third one in the list.
        waitFor(3);
        assertSame(app, sdk.getContext());
    }

    @Test
    public void deliverResultHandsOnAndClears() throws Exception {
        holdWorker();
        // The worker is still held, so the init result cannot arrive. The single result counted
        // below comes from deliverResult on the test thread.
        assertEquals(0, sdk.init(app, param(null, 0, "unknown-app"), notifier));
        DataStore.getInstance().putParam("k1", param("pre_login", 0, null));
        DataStore.getInstance().putResult("k1", new JSONObject("{\"code\":\"00000\"}"));
        sdk.deliverResult("k1");
        assertEquals(1, results.size());
        assertEquals("pre_login", results.get(0).getActionType());
        assertEquals("00000", new JSONObject(results.get(0).getStrData()).getString("code"));
        // Handing the result on removes both the param and the result stored under k1.
        assertNull(DataStore.getInstance().getParam("k1"));
        assertNull(DataStore.getInstance().getResult("k1"));
    }

    @Test
    public void queueRunsJobsInOrder() throws Exception {
        final List<Integer> ran = Collections.synchronizedList(new ArrayList<Integer>());
        final CountDownLatch done = new CountDownLatch(50);
        List<Integer> expected = new ArrayList<>();
        // a job that throws leaves the single worker running the rest
        TaskQueue.getInstance().enqueue(() -> {
            throw new IllegalStateException("job fails");
        });
        for (int i = 0; i < 50; i++) {
            final int n = i;
            expected.add(n);
            // enqueue answers 0 for an accepted job. Matching the expected list exactly shows the
            // jobs ran one at a time in the order given.
            assertEquals(0, TaskQueue.getInstance().enqueue(() -> {
                ran.add(n);
                done.countDown();
            }));
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(expected, ran);
    }

    @Test
    public void poolOfAnOutOfRangeSizeRunsJobs() throws Exception {
        // Sizes 0 and 600 are both out of the pool's range, yet each pool still starts a worker
        // that runs its single job within 5 s.
        for (int size : new int[] {0, 600}) {
            final CountDownLatch ran = new CountDownLatch(1);
            final Queue<Runnable> jobs = new ConcurrentLinkedQueue<>(Collections.singletonList(ran::countDown));
            WorkerPool pool = new WorkerPool(new TaskContext() {
                public boolean hasTasks(Object context) {
                    return !jobs.isEmpty();
                }

                public void runNext(Object context) {
                    Runnable job = jobs.poll();
                    if (job != null) job.run();
                }
            }, null, size);
            pool.start();
            assertTrue(ran.await(5, TimeUnit.SECONDS));
            pool.stop();
        }
    }

    /**
     * Builds a request param; a null actionType or strData is kept as null.
     */
    private static OxRequestParam param(String actionType, int timeout, String strData) {
        OxRequestParam param = new OxRequestParam();
        param.setActionType(actionType);
        param.setTimeout(timeout);
        param.setStrData(strData);
        return param;
    }

    /** Queues a job that holds the single worker until the gate opens, and waits until it runs. */
    private void holdWorker() throws InterruptedException {
        TaskQueue.getInstance().enqueue(() -> {
            try {
                gate.await();
            } catch (InterruptedException ignored) {
            }
        });
        // Once size() drops to 0, the worker has taken the gate job and is blocked in it, so every
        // later job queues behind it.
        while (TaskQueue.getInstance().size() > 0) {
            Thread.sleep(5);
        }
    }

    /**
     * Polls every 5 ms until at least count results have arrived, and fails with "timed out" after
     * 10 s.
     */
    private void waitFor(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (results.size() < count) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }
}
