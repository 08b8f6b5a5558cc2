/*
 * Helpers shared by the Robolectric tests. One polls the main looper until a condition holds, and
 * one forces HTTP through a loopback port where nothing listens. A nested JUnit rule starts a
 * fresh TennisServer before each test and stops it afterwards.
 */
package com.ralrora.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubserver.TennisServer;

public class TestSupport {

    /** Runs the main looper while background work (network, image loads) completes. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The budget is 15 real seconds. The condition is checked first, so a condition that
        // already holds returns at once without idling the looper.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs every main-looper task that is due, then sleeps 20 ms so worker
            // threads can post their results.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Points the HTTP proxy setting at a loopback port where nothing listens. */
    public static void proxyToClosedPort() throws IOException {
        // Port 0 asks for any free port. The socket closes when the try block ends, so later
        // connections to that port are refused. The two properties stay set after this method
        // returns, because nothing here clears them.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    /** Runs the replacement server around each test. */
    public static class Server extends ExternalResource {
        private TennisServer mServer;

        @Override
        protected void before() throws Throwable {
            // A new server is built for every test, so no state from one test carries over to the
            // next.
            mServer = new TennisServer();
            mServer.start();
        }

        @Override
        protected void after() {
            mServer.stop();
        }
    }
}
