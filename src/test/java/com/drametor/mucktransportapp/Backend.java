package com.drametor.mucktransportapp;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend once per run and points the app's base URL setting at it; runs the main looper
 * until what a test waits for has happened.
 */
public final class Backend {
    private static StandInServer server;

    private Backend() {
    }

    public static synchronized StandInServer start() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("app.base_url", server.baseUrl());
        }
        return server;
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
