/*
 * Robolectric tests cover the home tab and course details: nearby courses, the stored location,
 * the unread badge, the in-class alarm, favourites, contacting the teacher and booking through to
 * the submitted order. Before each test the device is placed in Beijing through FixedGeocoder.
 * Helpers open a fresh MainActivity and wait for the home list, tap its first course to reach
 * ClassesDetailsActivity once its title is filled, and choose a day in the newest picker dialog.
 * Orders for the alarm test are moved through the server by OrderTest's static helpers, and
 * server.store is read back to check what each action saved.
 */
package com.albelor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelor.app.WineChainApp;
import com.albelor.common.util.ScrollPickerView;
import com.albelor.ui.activity.AlarmActivity;
import com.albelor.ui.activity.LoginActivity;
import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.activity.classes.ClassesDetailsActivity;
import com.albelor.ui.activity.classes.ClassesSubmitOrderActivity;
import com.albelor.ui.activity.classes.ClassesSubmitSuccessActivity;
import com.albelor.ui.activity.mine.MyCollectActivity;
import com.albelor.ui.activity.mine.myorder.SubmitSuccessActivity;
import com.albelor.ui.activity.mine.setting.AddContactActivity;
import com.albelor.ui.fragment.ClassesFragment;
import com.albelor.ui.fragment.HomeFragment;
import com.albelor.ui.im.C2CActivity;
import com.hongyu.zorelib.utils.SPtools;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = AppTest.FixedGeocoder.class)
public class HomeTest extends AppTest {

    @Before
    public void nearTheCourse() {
        locateAt(39.92, 116.41, "北京市东城区东华门街道", "北京市", "东城区");
    }

    private static MainActivity home() {
        // A new MainActivity on every call, so a signIn made between calls shows up in the next
        // one; the alarm test relies on this with three separate homes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> homeList(main).getAdapter() != null);
        return main;
    }

    private static RecyclerView homeList(MainActivity main) {
        return tab(main, HomeFragment.class).getView().findViewById(R.id.rv_data);
    }

    private static ClassesDetailsActivity details(MainActivity main) {
        // Opens the first home course; the title stays empty until the detail request returns, so
        // a non-empty title marks the screen as loaded.
        click(row(homeList(main), 0));
        ClassesDetailsActivity details = next(main, ClassesDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_title).length() > 0);
        return details;
    }

    private static void pick(int day) {
        // Sets the day_pv wheel of the newest dialog to index day and confirms; the booking test
        // passes index 1 for both start and end.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ScrollPickerView) picker.findViewById(R.id.day_pv)).setSelected(day);
        click(picker.findViewById(R.id.tv_select));
    }

    @Test
    public void homeListsNearbyCoursesKeepsTheLocationAndOpensAClassification() {
        signIn(STUDENT_PHONE, "123456");
        MainActivity main = home();
        // Seven nearby courses, and tv_juli shows 1.1km from the located point.
        assertEquals(7, homeList(main).getAdapter().getItemCount());
        assertEquals("1.1km", text(main, R.id.tv_juli));
        // The location is stored as longitude,latitude, the reverse of the order given to
        // locateAt: 39.92, 116.41 becomes "116.41,39.92".
        assertEquals("116.41,39.92", SPtools.getString(main, "location", ""));
        // The signed-in student starts with one unread message, which makes the info badge
        // visible.
        assertEquals(1, WineChainApp.infoNum);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_info_sign).getVisibility());

        // The tv_guoyue shortcut switches to the classes tab; the looper is idled so the fragment
        // change commits before visibility is checked.
        click(main.findViewById(R.id.tv_guoyue));
        assertTrue(main.findViewById(R.id.tv_tab_classes).isSelected());
        shadowOf(getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ClassesFragment && f.isVisible()));
    }

    @Test
    public void theHomeAlarmNeedsASignedInUserInClass() throws Exception {
        MainActivity guest = home();
        // As a guest, the alarm only shows a sign-in toast and opens LoginActivity.
        click(guest.findViewById(R.id.iv_baojing));
        assertEquals("请先登录/注册", ShadowToast.getTextOfLatestToast());
        next(guest, LoginActivity.class);

        signIn(TEACHER_PHONE, "123456");
        MainActivity teacher = home();
        // A signed-in teacher with no class under way is refused with a toast.
        click(teacher.findViewById(R.id.iv_baojing));
        assertEquals("该功能只能在上课中使用", ShadowToast.getTextOfLatestToast());

        // OrderTest.paid and scanned bring an order to the scanned state, so a class is under way
        // for the next home.
        String oid = OrderTest.paid();
        OrderTest.scanned(oid);
        MainActivity inClass = home();
        click(inClass.findViewById(R.id.iv_baojing));
        View alarm = ShadowDialog.getLatestDialog().findViewById(R.id.iv_image);
        // The alarm needs a press, a release and a second hold on the dialog image; the reported
        // location is the geocoded address from the Before step.
        pressLetGoAndHoldAgain(alarm);
        waitFor(() -> server.store.table("alarms").size() == 1);
        assertEquals("北京市东城区东华门街道", server.store.table("alarms").get(0).get("location").getAsString());
        // AlarmActivity starts only after the server replies, so its start is awaited separately.
        waitFor(() -> shadowOf(inClass).peekNextStartedActivity() != null);
        next(inClass, AlarmActivity.class);
    }

    @Test
    public void courseDetailsShowTheCourseAndHideBookingFromItsOwner() {
        ClassesDetailsActivity details = details(home());
        assertEquals("古筝入门", text(details, R.id.tv_title));
        assertEquals("¥150/小时", text(details, R.id.tv_price));
        assertEquals("李老师", text(details, R.id.tv_name));
        assertEquals("是", text(details, R.id.tv_equipment));
        // For a guest the booking bar is visible.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_bottom).getVisibility());

        // The user signed in without arguments owns the course, so both the booking bar and the
        // favourite star are hidden.
        signIn();
        ClassesDetailsActivity own = details(home());
        assertEquals(View.GONE, own.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.iv_top_right).getVisibility());
    }

    @Test
    public void favouriteContactAndBookingAskAGuestToSignIn() {
        ClassesDetailsActivity details = details(home());
        // All three controls share the same guard: each shows the sign-in toast and starts
        // LoginActivity.
        for (int id : new int[]{R.id.iv_top_right, R.id.ll_contact_teacher, R.id.ll_classes_reserve}) {
            click(details.findViewById(id));
            assertEquals("请先登录/注册", ShadowToast.getTextOfLatestToast());
            next(details, LoginActivity.class);
        }
    }

    @Test
    public void theStarTogglesAFavouriteThatMyFavouritesListAndDelete() {
        signIn(STUDENT_PHONE, "123456");
        ClassesDetailsActivity details = details(home());
        // Each tap flips the favourite: the first adds it, the second removes its row from
        // collections, and the third adds it back and marks the star selected.
        click(details.findViewById(R.id.iv_top_right));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        click(details.findViewById(R.id.iv_top_right));
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store.table("collections").size());
        click(details.findViewById(R.id.iv_top_right));
        waitFor(() -> details.findViewById(R.id.iv_top_right).isSelected());

        // My favourites lists the saved course; tapping it passes course_id 1, and delete plus
        // confirm empties both the list and the table.
        MainActivity main = mineTab();
        waitFor(() -> main.findViewById(R.id.tv_login_out).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.tv_my_collect));
        MyCollectActivity collect = next(main, MyCollectActivity.class);
        RecyclerView list = collect.findViewById(R.id.rv_collect);
        waitFor(() -> list.getAdapter() != null);
        click(row(list, 0));
        assertEquals("1", shadowOf(collect).getNextStartedActivity().getStringExtra("course_id"));
        click(row(list, 0).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, server.store.table("collections").size());
    }

    @Test
    public void contactTheTeacherOpensTheChat() {
        signIn(STUDENT_PHONE, "123456");
        ClassesDetailsActivity details = details(home());
        click(details.findViewById(R.id.ll_contact_teacher));
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        // The identify extra names the teacher's chat account.
        assertEquals("wine_1001_phone", next(details, C2CActivity.class).getIntent().getStringExtra("identify"));
    }

    @Test
    public void contactWaitsForTheCourseDetail() throws Exception {
        // Exceptions thrown on this thread during the taps are collected, and the original handler
        // is restored before asserting.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler crash = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        signIn(STUDENT_PHONE, "123456");
        // Denying location and tapping contact right after setup exercises contact before the
        // course detail has arrived.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ClassesDetailsActivity details = Robolectric.buildActivity(ClassesDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassesDetailsActivity.class).putExtra("course_id", "1")).setup().get();
        // Clears any activity started during setup, so the final check sees only what the contact
        // tap started.
        shadowOf(details).getNextStartedActivity();
        click(details.findViewById(R.id.ll_contact_teacher));
        // 25 rounds of a 20 ms sleep followed by a looper idle, about half a second, give
        // background replies time to reach the main thread.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        Thread.currentThread().setUncaughtExceptionHandler(crash);
        assertEquals(Collections.emptyList(), crashes);
        // Without the detail no chat opens, and nothing crashed.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void bookingAsksForAnEmergencyContactFirst() {
        signIn(STUDENT_PHONE, "123456");
        ClassesDetailsActivity details = details(home());
        click(details.findViewById(R.id.ll_classes_reserve));
        // This student has no emergency contact, so booking redirects to AddContactActivity.
        assertEquals("请先添加紧急联系人", ShadowToast.getTextOfLatestToast());
        next(details, AddContactActivity.class);
    }

    @Test
    public void bookACourseAndLookAtTheSubmittedOrder() {
        // This phone, PAYER_PHONE in OrderTest, gets past the contact check, so booking proceeds.
        signIn("13800000003", "123456");
        ClassesDetailsActivity details = details(home());
        click(details.findViewById(R.id.ll_classes_reserve));
        ClassesSubmitOrderActivity book = next(details, ClassesSubmitOrderActivity.class);
        click(book.findViewById(R.id.tv_start_time));
        pick(1);
        click(book.findViewById(R.id.tv_end_time));
        pick(1);
        click(book.findViewById(R.id.tv_submit));
        // The booking screen finishes once the order is created; it is order id 1 with status 1.
        waitFor(book::isFinishing);
        assertEquals("1", server.store.find("orders", "id", "1").get("status").getAsString());

        ClassesSubmitSuccessActivity done = next(book, ClassesSubmitSuccessActivity.class);
        click(done.findViewById(R.id.tv_look));
        SubmitSuccessActivity order = next(done, SubmitSuccessActivity.class);
        waitFor(() -> "古筝入门".equals(text(order, R.id.classes_name)));
    }
}
