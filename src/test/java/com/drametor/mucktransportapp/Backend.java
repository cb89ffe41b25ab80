/*
 * Shared test helpers built around one server started for the whole run. start creates it once and
 * records its base URL in a system property, and the service helpers reach it through the app's
 * own Retrofit services. await drives the Robolectric main looper while polling a condition, so
 * callbacks posted by background requests get to run.
 */
package com.drametor.mucktransportapp;

import android.os.Looper;

import com.drametor.mucktransportapp.app.MyApplication;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.manage.AuthManager;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import backend.StandInServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend once per run and points the app's base URL setting at it; runs the main looper
 * until what a test waits for has happened.
 */
public final class Backend {
    /**
     * Seeded from the clock so separate runs usually begin at different numbers; each call takes
     * the next value.
     */
    private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() % 100_000_000L);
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

    /** A phone number no test has used yet. */
    public static String newPhone() {
        // The counter is cut to eight digits and zero padded after the 139 prefix: 12345 gives
        // 13900012345, and after 99999999 it wraps to 00000000.
        return String.format("139%08d", PHONES.incrementAndGet() % 100_000_000L);
    }

    /** The app's service, as its models obtain it. */
    public static <T> T service(Class<T> service) {
        return MyApplication.getApplication().getAppComponent().repositoryManager().obtainRetrofitService(service);
    }

    /** Registers a new user on the stand-in server and saves the session as the login screen does. */
    public static Auth signIn() {
        UserService users = service(UserService.class);
        String phone = newPhone();
        // The data of the code reply is passed to register as the code.
        String code = String.valueOf(users.getCode(phone).blockingFirst().getData());
        Auth auth = users.register(phone, "123456", code, "", "", "", "").blockingFirst().getData();
        AuthManager.save(auth);
        return auth;
    }

    /** The body of the page at the URL, as a browser fetches it. */
    public static String page(String url) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        // Between checks the main looper is idled and the thread sleeps 20 ms, for at most 10 s. A
        // final idle runs whatever the last completed work posted, so await(() -> true) simply
        // drains the looper once.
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
