/*
 * Runs the teacher's course-management flows end to end under Robolectric: shelving and deleting
 * courses, confirming a student's request with place, times and price, starting a class by
 * scanning the student's QR code, raising an alarm, ending the class, and rating and complaining
 * afterwards. Orders are prepared through OrderTest helpers and direct server moves. Then manage()
 * signs in and opens the management screen, and openNewestOrder switches to the orders tab and
 * opens the first row. Results are read back as order statuses, stored fields and balances in
 * server.store, and tests that need a place call locateAt first.
 */
package com.albelor;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.albelor.common.util.ScrollPickerView;
import com.albelor.ui.activity.AddressSelectActivity;
import com.albelor.ui.activity.AlarmActivity;
import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.activity.mine.classesmanage.ClassesManageActivity;
import com.albelor.ui.activity.mine.classesmanage.ClassesOrderDetailsActivity;
import com.albelor.ui.activity.mine.classesmanage.ClassesOverOrderDetailsActivity;
import com.albelor.ui.activity.mine.classesmanage.ClassesPaidOrderActivity;
import com.albelor.ui.activity.mine.classesmanage.ClassesUnPaidOrderActivity;
import com.albelor.ui.activity.mine.myorder.ClassesCommentActivity;
import com.albelor.ui.activity.mine.myorder.ClassesComplainActivity;
import com.google.gson.JsonObject;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = AppTest.FixedGeocoder.class)
public class TeacherTest extends AppTest {

    /**
     * Waits for the sign-out entry before clicking, then for the list adapter, since the list is
     * filled after the screen opens; without that wait, getAdapter() could still be null.
     */
    private static ClassesManageActivity manage() {
        signIn();
        MainActivity main = mineTab();
        waitFor(() -> main.findViewById(R.id.tv_login_out).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.tv_classes_manage));
        ClassesManageActivity manage = next(main, ClassesManageActivity.class);
        waitFor(() -> list(manage).getAdapter() != null);
        return manage;
    }

    private static RecyclerView list(ClassesManageActivity manage) {
        // One RecyclerView serves both tabs, courses first and orders after the tab switch.
        return manage.findViewById(R.id.rv_list_data);
    }

    /** The orders tab, with the newest order opened. */
    private static <T extends android.app.Activity> T openNewestOrder(ClassesManageActivity manage, Class<T> screen) {
        // The wait needs row 0 to have a tv_status view, so that a course row still showing from
        // the first tab is never clicked. The caller's class names the screen the order's status
        // should open.
        click(manage.findViewById(R.id.tv_classes_order));
        waitFor(() -> list(manage).getAdapter().getItemCount() > 0 && row(list(manage), 0).findViewById(R.id.tv_status) != null);
        click(row(list(manage), 0));
        return next(manage, screen);
    }

    /** Drags a wheel up by the items, as a finger would. */
    private static void drag(ScrollPickerView wheel, int items) {
        // Each item is 40 dp, turned into pixels by the screen density. For example, at density
        // 1.0 with items 1, the finger goes down at y=300 and moves and lifts at y=260. All three
        // events carry the same time stamps.
        float step = 40 * wheel.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300 - step * items, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300 - step * items, 0));
    }

    private static void hold(View alarm) {
        // Sends ACTION_DOWN with no ACTION_UP, then advances the main looper clock three seconds,
        // so callbacks posted for a long press get their time to run.
        alarm.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void coursesGoOffTheShelfAndAreDeleted() throws Exception {
        ClassesManageActivity manage = manage();
        // The teacher has seven seeded courses.
        assertEquals(7, list(manage).getAdapter().getItemCount());
        click(row(list(manage), 0).findViewById(R.id.tv_shelf));
        // Taking row 0 off the shelf turns its button into the shelve label, and the student's
        // index then lists six courses instead of seven.
        waitFor(() -> "上架".equals(((TextView) row(list(manage), 0).findViewById(R.id.tv_shelf)).getText().toString()));
        assertEquals(6, serverMove(STUDENT_PHONE, "index").getAsJsonObject().getAsJsonArray("course").size());

        // Row 6 is the last of the seven; the delete dialog must be confirmed through its commit
        // button.
        click(row(list(manage), 6).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit));
        waitFor(() -> list(manage).getAdapter().getItemCount() == 6);
        // The course row stays in the store with deleted set to 1, so deletion is a flag, not a
        // removal.
        assertEquals(1, server.store.find("courses", "id", "7").get("deleted").getAsInt());
    }

    @Test
    public void confirmARequestWithItsPlaceTimesAndPrice() throws Exception {
        locateAt(39.91, 116.41, "北京市东城区王府井大街1号", "北京市", "东城区");
        String oid = OrderTest.submitted(STUDENT_PHONE);
        ClassesManageActivity manage = manage();
        ClassesUnPaidOrderActivity confirm = openNewestOrder(manage, ClassesUnPaidOrderActivity.class);
        // The request comes from the student submitted through OrderTest, shown by name.
        assertEquals("小王", text(confirm, R.id.tv_student_name));

        click(confirm.findViewById(R.id.tv_classes_address));
        AddressSelectActivity address = next(confirm, AddressSelectActivity.class);
        // The address screen fills its field from the location set by locateAt; submitting before
        // that would return an empty address.
        waitFor(() -> text(address, R.id.et_address).length() > 0);
        click(address.findViewById(R.id.tv_submit));
        // Robolectric does not carry a result back across activities on its own, so the address
        // screen's result intent is delivered to the confirm screen with result code 123.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent, 123, shadowOf(address).getResultIntent());
        assertEquals("北京市东城区王府井大街1号", text(confirm, R.id.tv_classes_address));

        type(confirm, R.id.et_address_number, "3号教室");
        type(confirm, R.id.et_total_price, "200");
        click(confirm.findViewById(R.id.tv_submit));
        waitFor(confirm::isFinishing);
        JsonObject order = server.store.find("orders", "id", oid);
        assertEquals("2", order.get("status").getAsString());
        // The confirmed order has status 2, and its address is the picked place joined to the
        // typed room number with no separator.
        assertEquals("北京市东城区王府井大街1号3号教室", order.get("address").getAsString());
        // The confirm screen finishes with result code 999.
        assertEquals(999, shadowOf(confirm).getResultCode());
    }

    @Test
    public void theClassTimesKeepTheirRules() throws Exception {
        OrderTest.submitted(STUDENT_PHONE);
        ClassesUnPaidOrderActivity confirm = openNewestOrder(manage(), ClassesUnPaidOrderActivity.class);
        click(confirm.findViewById(R.id.tv_classes_starttime));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Dragging the day wheel by one moves off its first entry before the hour is chosen.
        drag(picker.findViewById(R.id.day_pv), 1);
        ((ScrollPickerView) picker.findViewById(R.id.hour_pv)).setSelected(5);
        click(picker.findViewById(R.id.tv_select));
        // Hour index 5 falls outside the 8 to 20 range the toast states, so the start time is
        // refused.
        assertEquals("开始时间必须在8-20点之间", ShadowToast.getTextOfLatestToast());

        click(confirm.findViewById(R.id.tv_classes_starttime));
        picker = ShadowDialog.getLatestDialog();
        drag(picker.findViewById(R.id.day_pv), 1);
        ((ScrollPickerView) picker.findViewById(R.id.hour_pv)).setSelected(10);
        click(picker.findViewById(R.id.tv_select));
        // Hour index 10 gives a start ending in " 10:00:00"; substring(10) skips the ten-character
        // date in front, so index and hour agree.
        String start = text(confirm, R.id.tv_classes_starttime);
        assertEquals(" 10:00:00", start.substring(10));

        click(confirm.findViewById(R.id.tv_classes_enttime));
        picker = ShadowDialog.getLatestDialog();
        ((ScrollPickerView) picker.findViewById(R.id.minute_pv)).setSelected(5);
        click(picker.findViewById(R.id.tv_select));
        assertEquals("课程时间需要超过15分钟", ShadowToast.getTextOfLatestToast());
    }

    /** The text the student's QR holds, as the scan reads it. */
    private static String qrContent(String oid) throws Exception {
        // The payer first asks the server for the class QR code, which gives the order the qr_time
        // the content carries.
        serverMove(OrderTest.PAYER_PHONE, "class-qrcode", "oid", oid);
        JsonObject order = server.store.find("orders", "id", oid);
        // The content is JSON of qr_time, oid as a number and order_sn, Base64-encoded from UTF-8
        // with NO_WRAP so no line breaks end up in the scanned text.
        JsonObject content = new JsonObject();
        content.add("qr_time", order.get("qr_time"));
        content.addProperty("oid", Integer.parseInt(oid));
        content.add("order_sn", order.get("order_sn"));
        return Base64.encodeToString(content.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static void scan(ClassesPaidOrderActivity paid, String content) {
        // The capture screen's content root holds a form whose child 0 is the text field and child
        // 1 the submit control; the casts depend on that layout. Its result code and intent are
        // then passed back to the paid-order screen by hand.
        click(paid.findViewById(R.id.tv_go_class));
        CaptureActivity capture = next(paid, CaptureActivity.class);
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(content);
        form.getChildAt(1).performClick();
        shadowOf(paid).receiveResult(shadowOf(paid).getNextStartedActivityForResult().intent, shadowOf(capture).getResultCode(),
                shadowOf(capture).getResultIntent());
    }

    @Test
    public void scanTheStudentsCodeToStartTheClass() throws Exception {
        locateAt(39.91, 116.41, "北京市东城区王府井大街1号", "北京市", "东城区");
        String oid = OrderTest.paid();
        ClassesPaidOrderActivity paid = openNewestOrder(manage(), ClassesPaidOrderActivity.class);
        // Idles the main looper so the work the paid screen posted on opening has run before the
        // scan.
        shadowOf(getMainLooper()).idle();
        scan(paid, qrContent(oid));
        waitFor(paid::isFinishing);
        // A valid scan moves the order from status 3 to 4 and opens the in-class details screen.
        assertEquals("4", server.store.find("orders", "id", oid).get("status").getAsString());
        next(paid, ClassesOrderDetailsActivity.class);
    }

    @Test
    public void aCodeThatIsNotAClassCodeIsRefused() throws Exception {
        locateAt(39.91, 116.41, "北京市东城区王府井大街1号", "北京市", "东城区");
        String oid = OrderTest.paid();
        ClassesPaidOrderActivity paid = openNewestOrder(manage(), ClassesPaidOrderActivity.class);
        shadowOf(getMainLooper()).idle();
        // A plain URL is not the Base64 class content, so it gets the invalid-code toast and the
        // order stays at status 3.
        scan(paid, "https://example.org/");
        assertEquals("二维码无效", ShadowToast.getTextOfLatestToast());
        assertEquals("3", server.store.find("orders", "id", oid).get("status").getAsString());
    }

    @Test
    public void aScanWithoutALocationFixIsRefused() throws Exception {
        // Every permission is granted, but unlike the other scan tests this one never calls
        // locateAt, and the scan is refused with the location-failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        String oid = OrderTest.paid();
        ClassesPaidOrderActivity paid = openNewestOrder(manage(), ClassesPaidOrderActivity.class);
        scan(paid, qrContent(oid));
        assertEquals("定位失败,请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("3", server.store.find("orders", "id", oid).get("status").getAsString());
    }

    @Test
    public void inClassTheTeacherSendsAnAlarmAndEndsTheClassAndIsPaid() throws Exception {
        locateAt(39.91, 116.41, "北京市东城区王府井大街1号", "北京市", "东城区");
        String oid = OrderTest.paid();
        OrderTest.scanned(oid);
        ClassesOrderDetailsActivity inClass = openNewestOrder(manage(), ClassesOrderDetailsActivity.class);
        // Right after the scan, the in-class screen shows 1 in its second time field.
        assertEquals("1", text(inClass, R.id.tv_time_2));

        click(inClass.findViewById(R.id.iv_top_right));
        // The top-right icon opens a dialog; holding its image for three seconds sends exactly one
        // alarm and starts AlarmActivity.
        hold(ShadowDialog.getLatestDialog().findViewById(R.id.iv_image));
        waitFor(() -> server.store.table("alarms").size() == 1);
        waitFor(() -> shadowOf(inClass).peekNextStartedActivity() != null);
        next(inClass, AlarmActivity.class);

        click(inClass.findViewById(R.id.tv_qr_over));
        waitFor(inClass::isFinishing);
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        // Ending the class sets status 5 and brings the teacher's balance to 500, where WalletTest
        // sees 300 before any class has ended.
        assertEquals("5", server.store.find("orders", "id", oid).get("status").getAsString());
        assertEquals(500.0, server.store.find("users", "uid", "1001").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void aFinishedOrderLetsTheTeacherEvaluateAndComplainAboutTheStudent() throws Exception {
        String oid = OrderTest.paid();
        OrderTest.scanned(oid);
        // The end of the class is confirmed by a direct server move, so the finished-order screen
        // opens with no in-class steps.
        serverMove(TEACHER_PHONE, "confirm-end", "oid", oid);
        ClassesOverOrderDetailsActivity over = openNewestOrder(manage(), ClassesOverOrderDetailsActivity.class);
        assertEquals("已完成", text(over, R.id.tv_top_title));

        click(over.findViewById(R.id.tv_comment_student));
        ClassesCommentActivity comment = next(over, ClassesCommentActivity.class);
        click(comment.findViewById(R.id.tv_submit));
        waitFor(() -> comment.findViewById(R.id.ll_share).getVisibility() == View.VISIBLE);
        // Submitting the comment form untouched stores teacher_evaluate as 1 and shows the share
        // row.
        assertEquals("1", server.store.find("orders", "id", oid).get("teacher_evaluate").getAsString());

        click(over.findViewById(R.id.tv_complain_student));
        ClassesComplainActivity complain = next(over, ClassesComplainActivity.class);
        type(complain, R.id.et_data, "学员迟到");
        click(complain.findViewById(R.id.tv_submit));
        waitFor(complain::isFinishing);
        // The typed complaint text is stored on the order unchanged.
        assertEquals("学员迟到", server.store.find("orders", "id", oid).get("teacher_complaint").getAsString());
    }
}
