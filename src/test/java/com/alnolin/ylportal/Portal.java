package com.alnolin.ylportal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import portal.PortalServer;

/** Starts the stand-in portal once, points the JVM's proxy at it, and waits on the main looper. */
public final class Portal {
    private static PortalServer server;

    public static synchronized PortalServer start() throws Exception {
        if (server == null) {
            server = new PortalServer(0, "stubs/portal/portal-data.json");
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
        return server;
    }

    /** Idles the main looper until the condition holds; Volley and Glide answer there. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting", false);
    }
}
