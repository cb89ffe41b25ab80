/*
 * Implements Robolectric's test lifecycle hooks and does its cleanup only in afterTest; the other
 * two hooks are empty because the interface requires them.
 */
package com.drametor.mucktransportapp.app;

import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.Backend;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The application as the tests run it (Robolectric takes it by its name): after each test it lets that test's
 * requests and image loads finish, empties the device store and starts a new event bus (Robolectric leaves a test's
 * screens alive and subscribed), so that no test sees what another left.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Polls until no thread whose name starts with RxCachedThreadScheduler or glide- is
        // RUNNABLE; waiting threads count as finished.
        Backend.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getState() == Thread.State.RUNNABLE
                && (t.getName().startsWith("RxCachedThreadScheduler") || t.getName().startsWith("glide-"))));
        SPUtils.getInstance().clear();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Setting the static field to null makes the next EventBus.getDefault() build a new
            // bus, dropping every subscriber the test's screens registered.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
