/*
 * Drives the car-requirement picker through two launches and checks the one text it returns under
 * "extra" in the result intent: lengths, volume and documents are joined by "/", and several picks
 * within one group are joined by "、".
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home job 20: picking the car requirements of a goods task (lengths, volumes, documents). */
@RunWith(RobolectricTestRunner.class)
public class CarConditionActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void pickedRequirementsComeBackAsOneText() {
        CarConditionActivity screen = Screens.launch(CarConditionActivity.class, null);
        click(row(screen.lvCarLength, 1));
        click(row(screen.lvCarLength, 2));
        click(row(screen.lvCarWeight, 10));
        // Typed after a volume row is tapped; the expected text shows this "30" as the volume
        // part.
        Screens.input("30");
        click(row(screen.lvCarCondition, 5));
        click(screen.btnSureCondition);
        assertEquals("长度5.8、6.0/方量30/行驶证、运输证、渣运证、驾驶证", shadowOf(screen).getResultIntent().getStringExtra("extra"));

        screen = Screens.launch(CarConditionActivity.class, null);
        click(row(screen.lvCarLength, 3));
        // Row 0 is tapped after row 3, and the assertion expects only the unlimited-length text,
        // so the earlier pick must not survive; the groups left untouched fall back to their own
        // default texts.
        click(row(screen.lvCarLength, 0));
        click(screen.btnSureCondition);
        assertEquals("长度不限/方量不限/五证齐全", shadowOf(screen).getResultIntent().getStringExtra("extra"));
    }
}
