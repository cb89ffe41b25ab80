// Stand-in for the MVP framework com.jess.arms (not served by any registry): registers only objects that subscribe.
package com.jess.arms.base;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

final class EventBusHelper {
    private EventBusHelper() {
    }

    static void register(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
                return;
            }
        }
    }
}
