/*
 * Covers the team list, the member form it opens, and the contact-picking mode of the same list.
 * open launches the list and waits until the adapter holds the expected number of rows, because
 * members load from the backend asynchronously. save resets the toasts, presses the form's save
 * button and waits for a given message, so each call checks exactly one rule of the form. The
 * first test walks the form's checks in order, adds, edits and deletes a member, and verifies each
 * step through the server with staff. The second test uses the "status" extra to pick a sender or
 * a receiver.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drametor.mucktransportapp.Backend;
import com.drametor.mucktransportapp.R;
import com.drametor.mucktransportapp.Screens;
import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.EmployeeBean;
import com.drametor.mucktransportapp.mvp.model.api.service.EmployeeService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.drametor.mucktransportapp.Screens.click;
import static com.drametor.mucktransportapp.Screens.ok;
import static com.drametor.mucktransportapp.Screens.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home jobs 23 and 24: the team list, adding, editing and removing a member, and picking a member as a contact. */
@RunWith(RobolectricTestRunner.class)
public class TeamManageActivityTest {
    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    private static TeamManageActivity open(Bundle extras, int rows) {
        TeamManageActivity team = Screens.launch(TeamManageActivity.class, extras);
        // Rows arrive asynchronously, so callers pass the count they expect and the wait ends only
        // when it is reached.
        Backend.await(() -> team.teamAdapter.getData().size() == rows);
        return team;
    }

    private static View member(TeamManageActivity team, int i) {
        return Screens.row(team.lvTeam, i);
    }

    private static List<EmployeeBean> staff(Auth boss) {
        // Reads the owner's staff straight from the server, in the order the assertions rely on:
        // the owner first, then added members.
        return ok(Backend.service(EmployeeService.class).getStaffList(0, boss.getId()));
    }

    private static void save(AddEmployeeActivity screen, String message) {
        ShadowToast.reset(); // the edit's 保存成功！ must not be the add's
        click(screen.tvRight);
        // Waits until this exact message is the latest toast, not merely any toast, so a slow
        // server call is still caught.
        Backend.await(() -> message.equals(toast()));
    }

    @Test
    @Config(qualifiers = "h640dp") // a screen where the form leaves room below it for part of the permission list
    public void ownerAddsEditsAndRemovesMember() {
        Auth boss = Screens.goodsOwner();
        Bundle extras = new Bundle();
        extras.putInt("type", 0);
        extras.putBoolean("extra", true);
        // Type 0 with "extra" true gives the owner an editable list whose only row, at first, is
        // the owner.
        TeamManageActivity team = open(extras, 1);
        click(member(team, 0).findViewById(R.id.team_item));
        assertNull("the owner's own row opens nothing", shadowOf(team).getNextStartedActivity());

        Intent request = Screens.tap(team, team.tvRight);
        AddEmployeeActivity add = Screens.open(request);
        assertEquals("添加团队成员", add.getTitle().toString());
        // The permission list loads asynchronously and holds six entries.
        Backend.await(() -> add.lvJurisdiction.getAdapter().getItemCount() == 6);
        // getChildCount counts only rows actually laid out, so this checks that all six rows are
        // drawn at the configured screen height.
        assertEquals("every permission shows", 6, add.lvJurisdiction.getChildCount());
        save(add, "请输入手机号");
        // The owner's own phone passes the local checks and is refused later by the server as
        // already in the team.
        add.etEmployeePhone.setText(boss.getPhone());
        save(add, "请选择工作岗位");
        // pick opens the position chooser and clicks the row the lambda returns. The chooser lists
        // 3 entries, and row 1 is the position read back below.
        Screens.pick(add, add.tvEmployeePosition, p -> {
            assertEquals("the first position is left out", 3, Screens.list(p, R.id.lv_position).getAdapter().getItemCount());
            return Screens.row(Screens.list(p, R.id.lv_position), 1);
        });
        assertEquals("收货员", add.tvEmployeePosition.getMsg());
        save(add, "请选择员工照片");
        Screens.photo(add, add.ivAddPhoto);
        save(add, "请添加权限");
        // Checking permission row 2 stores permission id "3", as the server check below shows.
        click(Screens.row(add.lvJurisdiction, 2));
        save(add, "该成员已在团队中");
        // A phone new to the backend lets the add go through.
        String phone = Backend.newPhone();
        add.etEmployeePhone.setText(phone);
        add.etEmployeeName.setText("钱七");
        save(add, "保存成功！");
        Screens.answer(team, request, add);
        Backend.await(() -> team.teamAdapter.getData().size() == 2);

        EmployeeBean m = staff(boss).get(1);
        int leader = ok(Backend.service(EmployeeService.class).queryStaff(boss.getId())).getId();
        // The new member has position id 4, permission ids "3", and parent id equal to the owner's
        // staff id from queryStaff.
        assertEquals(String.join("|", "钱七", phone, "收货员", "4", "3", leader + ""), String.join("|", m.getName(), m.getPhone(), m.getPosition_name(),
                m.getCheck_position_id() + "", m.getPersonnel_ids(), m.getP_id() + ""));
        assertFalse(m.getPhoto().isEmpty());

        request = Screens.tap(team, member(team, 1).findViewById(R.id.team_item));
        AddEmployeeActivity edit = Screens.open(request);
        assertEquals("编辑团队成员", edit.getTitle().toString());
        // The phone is the member's key and cannot be changed when editing.
        assertFalse(edit.etEmployeePhone.isEnabled());
        Backend.await(() -> edit.lvJurisdiction.getAdapter().getItemCount() == 6);
        // Row 2 starts checked from the stored "3"; clicking row 1 adds id 2, so the saved ids
        // become "2,3".
        assertTrue(((android.widget.CheckBox) Screens.row(edit.lvJurisdiction, 2).findViewById(R.id.cb_jurisdiction)).isChecked());
        click(Screens.row(edit.lvJurisdiction, 1));
        assertEquals("钱七", edit.etEmployeeName.getText().toString());
        edit.etEmployeeName.setText("钱小七");
        save(edit, "保存成功！");
        Screens.answer(team, request, edit);
        assertEquals("2,3|钱小七", staff(boss).get(1).getPersonnel_ids() + "|" + staff(boss).get(1).getName());

        // Delete asks for confirmation: cancel keeps both members, confirm removes the row and the
        // server record.
        click(member(team, 1).findViewById(R.id.btn_team_delete));
        Screens.dialogButton("取消");
        assertEquals(2, staff(boss).size());
        click(member(team, 1).findViewById(R.id.btn_team_delete));
        Screens.dialogButton("确定");
        Backend.await(() -> team.teamAdapter.getData().size() == 1);
        assertEquals("删除成功", toast());
        assertEquals(1, staff(boss).size());
    }

    @Test
    public void contactPickerReturnsOnlyMembersWithTheRight() {
        Auth boss = Screens.goodsOwner();
        int leader = ok(Backend.service(EmployeeService.class).queryStaff(boss.getId())).getId();
        String receiver = Backend.newPhone();
        // Adds a second member directly through the service with position id 4 and permission ids
        // "3", the same as the member added in the first test.
        Screens.done(Backend.service(EmployeeService.class).addStaff("", receiver, 4, "收货员", "", leader, "3", 0));
        Bundle extras = new Bundle();
        // Status 1 picks a sender. The new member lacks that right, so it gets a toast and the
        // screen stays open. The owner's row is accepted and returned under "extra", along with
        // the caller's "position" 2 echoed back.
        extras.putInt("status", 1);
        extras.putInt("type", 0);
        extras.putBoolean("extra", true);
        extras.putBoolean("start", true);
        extras.putInt("position", 2);
        TeamManageActivity send = open(extras, 2);
        click(member(send, 1).findViewById(R.id.team_item));
        assertEquals("该成员暂无发货权限", toast());
        assertFalse(send.isFinishing());
        click(member(send, 0).findViewById(R.id.team_item));
        assertTrue(send.isFinishing());
        assertEquals(boss.getPhone(), ((EmployeeBean) shadowOf(send).getResultIntent().getParcelableExtra("extra")).getPhone());
        assertEquals(2, shadowOf(send).getResultIntent().getIntExtra("position", 0));

        extras.putInt("status", 2);
        // Status 2 picks a receiver, and the member with permission "3" is accepted this time.
        TeamManageActivity take = open(extras, 2);
        click(member(take, 1).findViewById(R.id.team_item));
        assertEquals(receiver, ((EmployeeBean) shadowOf(take).getResultIntent().getParcelableExtra("extra")).getPhone());

        extras.putBoolean("extra", false);
        // With both flags false the list is only for looking: the add button is disabled and rows
        // neither open the form nor return a result.
        extras.putBoolean("start", false);
        TeamManageActivity look = open(extras, 2);
        assertFalse(look.tvRight.isEnabled());
        click(member(look, 1).findViewById(R.id.team_item));
        assertNull(shadowOf(look).getNextStartedActivity());
        assertFalse(look.isFinishing());
    }
}
