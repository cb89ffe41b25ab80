/*
 * Tests picking job-post labels and adding one of one's own. Rows are clicked in a set order, with
 * row 4 clicked twice, and an empty entry is refused with a toast. A typed label is then added as
 * a new row. The confirm button returns the chosen labels as one comma-joined string under "type".
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home job 19: picking the labels of a job post, with a label of one's own. */
@RunWith(RobolectricTestRunner.class)
public class LableActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    @Test
    public void checkedLabelsAndOwnLabelComeBackJoined() {
        LableActivity screen = Screens.launch(LableActivity.class, null);
        click(row(screen.lvPublishLable, 2));
        click(row(screen.lvPublishLable, 0));
        click(row(screen.lvPublishLable, 6));
        click(row(screen.lvPublishLable, 4));
        click(row(screen.lvPublishLable, 4));
        click(row(screen.lvPublishLable, 7));
        Screens.input("");
        assertEquals("请输入内容", Screens.toast());
        Screens.input("包吃住");
        // Nine rows after the typed label is added, so eight were listed before it.
        assertEquals(9, screen.lvPublishLable.getAdapter().getItemCount());
        click(screen.findViewById(R.id.btn_apply_auth));
        assertEquals("福利,包吃住", shadowOf(screen).getResultIntent().getStringExtra("type"));
    }
}
