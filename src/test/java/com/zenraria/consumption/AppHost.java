package com.zenraria.consumption;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * What the app's host gives it here: the back-end stand-in, run in-process, the portal setting that
 * points at it, and a main thread that delivers network answers as a device's would.
 */
public final class AppHost {

    static {
        // Retrofit delivers callbacks on the main thread only on Android's VM; the JVM that hosts
        // Robolectric has another name, so Retrofit's platform is chosen while the name says Dalvik.
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }

    private AppHost() {
    }

    /** A fresh stand-in with the seed data; the portal setting points at it. */
    public static BackendStandIn startBackend() {
        BackendStandIn backend = BackendStandIn.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("portal.url", backend.url() + "/");
        return backend;
    }

    /** Lets the main thread run what the network and worker threads hand it until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
