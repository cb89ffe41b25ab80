/*
 * Checks that Robolectric creates the application class and that its static accessor returns that
 * instance. It also checks that the repository manager hands back the same UserService object on
 * repeated requests, and that a code request to the server succeeds with six digits.
 */
package com.drametor.mucktransportapp.app;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.drametor.mucktransportapp.mvp.model.api.service.UserService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void applicationFromManifestReachesServerThroughItsComponent() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getApplication());
        UserService service = app.getAppComponent().repositoryManager().obtainRetrofitService(UserService.class);
        assertSame(service, app.getAppComponent().repositoryManager().obtainRetrofitService(UserService.class));

        BaseBean<Object> reply = service.getCode("13800000001").blockingFirst();
        assertTrue(reply.isSuccess());
        // String.valueOf accepts data that arrives as either a number or a string.
        assertTrue(String.valueOf(reply.getData()).matches("\\d{6}"));
    }
}
