/*
 * Runs against an empty device store. The first test checks how a screen reacts to a missing
 * session, and the second checks that the role checks follow the position id of a saved permission
 * record.
 */
package com.drametor.mucktransportapp.manage;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.bean.JurisdictionBean;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorptiveListActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Before
    public void signedOut() {
        // Clearing the store before each test removes any saved session, since both tests expect
        // to start signed out.
        SPUtils.getInstance().clear();
    }

    @Test
    public void aScreenNeedingTheSessionGivesWayToOneLoginScreen() {
        AbsorptiveListActivity screen = Robolectric.buildActivity(AbsorptiveListActivity.class).setup().get();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(screen.isFinishing());

        Robolectric.buildActivity(LoginActivity.class, login).setup();
        // With nothing saved, getAuth still returns an object whose id is 0; the null check after
        // it proves the login screen does not start itself again.
        assertEquals(0, AuthManager.getAuth().getId());
        assertNull("no second login screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theRoleChecksReadTheSavedPosition() {
        JurisdictionBean site = new JurisdictionBean();
        // The assertions fix which role checks position 9 turns on: absorptive and bill access,
        // but not goods or car.
        site.setPosition_id("9");
        site.setPersonnel_ids("10");
        AuthManager.savePermission(site);
        assertTrue(AuthManager.isAbsorptive());
        assertTrue("the site owner may open the bills", AuthManager.isSeeOrder());
        assertFalse(AuthManager.isGoods() || AuthManager.isCar());
    }
}
