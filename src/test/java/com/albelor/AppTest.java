package com.albelor;

import android.app.Application;
import android.net.Uri;

import com.albelor.server.ApiServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API server stand-in runs in-process on the port of the app's
 * base-URL setting, back at its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = startedServer();
        server.store.reset();
    }

    static synchronized ApiServer startedServer() throws Exception {
        if (server == null) {
            Application app = RuntimeEnvironment.getApplication();
            server = new ApiServer(app.getString(R.string.sign_key));
            server.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        }
        return server;
    }

    /** Runs the main looper until the condition holds: replies come from the io thread. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
