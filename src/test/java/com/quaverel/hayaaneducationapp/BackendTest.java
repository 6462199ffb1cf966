package com.quaverel.hayaaneducationapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quaverel.hayaaneducationapp.storage.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs each test against a fresh backend replacement, with user 1 signed in as the app's sign-in
 * would leave the session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected BackendServer server;
    protected SessionManager session;

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("hayaan.server", server.url());
        session = new SessionManager(RuntimeEnvironment.getApplication());
        session.saveString("user_id", "1");
        session.saveString("username", "amina");
        session.saveString("email", "amina@example.com");
    }

    @After
    public void stopBackend() {
        System.clearProperty("hayaan.server");
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, so answers from the server get delivered.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }
}
