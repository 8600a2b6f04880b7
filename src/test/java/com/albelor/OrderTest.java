/*
 * Robolectric tests follow a course order from booking to review on the student's side, reading
 * the server's state back from server.store. Static helpers move an order through the server as
 * each party would: submitted gives status 1, and unpaid has the teacher confirm it, giving status
 * 2. paid then pays by balance, which gives status 3, and scanned has the student show the class
 * QR and the teacher scan it. HomeTest reuses paid and scanned. myOrders signs in and opens the
 * order list from the mine tab; each test starts from one helper state and then drives the
 * screens.
 */
package com.albelor;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albelor.ui.activity.AlarmActivity;
import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.activity.mine.myorder.ClassDetailsActivity;
import com.albelor.ui.activity.mine.myorder.ClassesCommentActivity;
import com.albelor.ui.activity.mine.myorder.ClassesComplainActivity;
import com.albelor.ui.activity.mine.myorder.GoToClassCodeActivity;
import com.albelor.ui.activity.mine.myorder.MyOrderActivity;
import com.albelor.ui.activity.mine.myorder.OverOrderActivity;
import com.albelor.ui.activity.mine.myorder.PayOrderActivity;
import com.albelor.ui.activity.mine.myorder.PreparerClasseActivity;
import com.albelor.ui.activity.mine.myorder.SubmitSuccessActivity;
import com.albelor.ui.activity.mine.myorder.UnPaidOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTest {
    /**
     * Account used by paid and scanned; the balance test expects 300 left after paying 200.
     */
    static final String PAYER_PHONE = "13800000003";
    static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private static String time(long minutesFromNow, String pattern) {
        // Formats now plus the given minutes in the China locale, so negative minutes give a past
        // time; 24 * 60 gives this time tomorrow.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(System.currentTimeMillis() + minutesFromNow * 60000));
    }

    /** A request for the seeded course, as the student's booking sends it: status 1. */
    static String submitted(String phone) throws Exception {
        // The reservation runs from 24 to 26 hours from now, a two-hour slot, and the reply
        // carries the new order id in oid.
        return serverMove(phone, "order-submit", "course_id", "1",
                "reservation_start_time", time(24 * 60, FULL),
                "reservation_end_time", time(26 * 60, FULL)).getAsJsonObject().get("oid").getAsString();
    }

    /** Confirmed by the teacher with a class from now for two hours at 200: status 2. */
    static String unpaid(String phone) throws Exception {
        String oid = submitted(phone);
        // The class began five minutes ago and ends in 120 minutes, so a scanned order is in class
        // at once; amount 200 is what the pay screen shows as ¥200.
        serverMove(TEACHER_PHONE, "order-confirm", "oid", oid, "address", "北京市东城区王府井大街1号",
                "class_start_time", time(-5, FULL), "class_end_time", time(120, FULL), "amount", "200");
        return oid;
    }

    static String paid() throws Exception {
        String oid = unpaid(PAYER_PHONE);
        // Paying by balance takes the order to status 3.
        serverMove(PAYER_PHONE, "order-pay", "oid", oid, "payment", "Balance");
        return oid;
    }

    private static JsonObject order(String oid) {
        return server.store.find("orders", "id", oid);
    }

    /** The teacher scans the QR the student's screen shows: status 4. */
    static void scanned(String oid) throws Exception {
        // class-qrcode stores qr_time and order_sn on the order, and scan-qrcode must echo both,
        // so they are read from the store between the two calls.
        serverMove(PAYER_PHONE, "class-qrcode", "oid", oid);
        JsonObject order = order(oid);
        serverMove(TEACHER_PHONE, "scan-qrcode", "oid", oid, "qr_time", order.get("qr_time").getAsString(),
                "order_sn", order.get("order_sn").getAsString(), "actual_class_location", "教室",
                "actual_class_location_coordinate", "116.41,39.91");
    }

    private static MyOrderActivity myOrders(String phone) {
        signIn(phone, "123456");
        MainActivity main = mineTab();
        // The logout button showing is taken as the mine tab having the user loaded before the
        // orders are opened.
        waitFor(() -> main.findViewById(R.id.tv_login_out).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.tv_my_order));
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        waitFor(() -> ((RecyclerView) orders.findViewById(R.id.rv_order_data)).getAdapter() != null);
        return orders;
    }

    private static RecyclerView orderList(MyOrderActivity orders) {
        return orders.findViewById(R.id.rv_order_data);
    }

    @Test
    public void myOrdersFilterByTabOpenByStatusAndDeleteOnLongPress() throws Exception {
        // Two orders: one still submitted, and a second one confirmed but unpaid; row 0 shows the
        // unpaid one.
        submitted(STUDENT_PHONE);
        unpaid(STUDENT_PHONE);
        MyOrderActivity orders = myOrders(STUDENT_PHONE);
        assertEquals(2, orderList(orders).getAdapter().getItemCount());
        assertEquals("待付款", ((TextView) row(orderList(orders), 0).findViewById(R.id.tv_status)).getText().toString());

        // The tv_dfk tab keeps only the unpaid order, which opens with ¥200; tv_ywc has no orders,
        // so the empty view shows.
        click(orders.findViewById(R.id.tv_dfk));
        assertEquals(1, orderList(orders).getAdapter().getItemCount());
        click(row(orderList(orders), 0));
        assertEquals("¥200", text(next(orders, UnPaidOrderActivity.class), R.id.tv_pay_price));
        click(orders.findViewById(R.id.tv_ywc));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.ll_empty).getVisibility());

        // Back on all, a long press on row 1, the submitted order with id 1, asks to delete it;
        // the server keeps the row and flags it deleted.
        click(orders.findViewById(R.id.tv_all));
        assertTrue(row(orderList(orders), 1).performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.commit));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orderList(orders).getAdapter().getItemCount());
        assertTrue(order("1").has("deleted"));
    }

    @Test
    public void aSubmittedOrderShowsItsDetail() throws Exception {
        submitted(STUDENT_PHONE);
        MyOrderActivity orders = myOrders(STUDENT_PHONE);
        // A status 1 order opens SubmitSuccessActivity, which loads the course and teacher names.
        click(row(orderList(orders), 0));
        SubmitSuccessActivity detail = next(orders, SubmitSuccessActivity.class);
        waitFor(() -> "古筝入门".equals(text(detail, R.id.classes_name)));
        assertEquals("李老师", text(detail, R.id.teacher_name));
    }

    @Test
    public void payByBalanceMovesTheMoneyAndTheOrderReloadsAsPaid() throws Exception {
        String oid = unpaid(PAYER_PHONE);
        MyOrderActivity orders = myOrders(PAYER_PHONE);
        click(row(orderList(orders), 0));
        UnPaidOrderActivity unpaid = next(orders, UnPaidOrderActivity.class);
        click(unpaid.findViewById(R.id.tv_go_pay));
        PayOrderActivity pay = next(unpaid, PayOrderActivity.class);
        // The balance option shows for this account.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_yu_e).getVisibility());
        click(pay.findViewById(R.id.ll_yu_e));
        click(pay.findViewById(R.id.tv_pay_ok));
        waitFor(() -> pay.findViewById(R.id.ll_pay_success).getVisibility() == View.VISIBLE);
        // Paying 200 from the balance moves the order to status 3 and leaves 300.
        assertEquals("3", order(oid).get("status").getAsString());
        assertEquals(300.0, server.store.find("users", "phone", PAYER_PHONE).get("balance").getAsDouble(), 0.001);

        // The pay screen's result is fed back with code 1000, which finishes the unpaid screen;
        // the list then reloads and shows the paid order as waiting for class.
        pay.finish();
        shadowOf(unpaid).receiveResult(shadowOf(unpaid).getNextStartedActivityForResult().intent, 1000, null);
        assertTrue(unpaid.isFinishing());
        comeBackTo(orders);
        waitFor(() -> orderList(orders).getAdapter().getItemCount() > 0
                && ((TextView) row(orderList(orders), 0).findViewById(R.id.tv_status)).getText().toString().equals("待上课"));
    }

    @Test
    public void paymentOptionsAndAnUnpaidAlipayResult() throws Exception {
        String oid = unpaid(STUDENT_PHONE);
        MyOrderActivity orders = myOrders(STUDENT_PHONE);
        click(row(orderList(orders), 0));
        UnPaidOrderActivity unpaid = next(orders, UnPaidOrderActivity.class);
        click(unpaid.findViewById(R.id.tv_go_pay));
        PayOrderActivity pay = next(unpaid, PayOrderActivity.class);
        // This account gets no balance option.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_yu_e).getVisibility());

        // Without the WeChat client the choice is refused with a toast, and Alipay stays selected.
        click(pay.findViewById(R.id.ll_wixin_pay));
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.findViewById(R.id.iv_zhifubao).isSelected());

        // The Alipay attempt ends in a failure toast, so no success panel shows and the order
        // stays at status 2.
        click(pay.findViewById(R.id.tv_pay_ok));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, pay.findViewById(R.id.ll_pay_success).getVisibility());
        assertEquals("2", order(oid).get("status").getAsString());
    }

    @Test
    public void goToClassStartsOnlyOnceTheTeacherHasScanned() throws Exception {
        String oid = paid();
        MyOrderActivity orders = myOrders(PAYER_PHONE);
        click(row(orderList(orders), 0));
        PreparerClasseActivity preparer = next(orders, PreparerClasseActivity.class);
        click(preparer.findViewById(R.id.tv_go_class));
        GoToClassCodeActivity code = next(preparer, GoToClassCodeActivity.class);
        // Opening the code screen makes the server issue a QR, seen as qr_time appearing on the
        // order.
        waitFor(() -> order(oid).has("qr_time"));

        // Before the scan, starting the class is refused.
        click(code.findViewById(R.id.rl_start_classes));
        waitFor(() -> "课程未开始".equals(ShadowToast.getTextOfLatestToast()));

        // After the teacher scans with the stored qr_time and order_sn, start finishes the code
        // screen and opens the in-class details.
        JsonObject order = order(oid);
        serverMove(TEACHER_PHONE, "scan-qrcode", "oid", oid, "qr_time", order.get("qr_time").getAsString(),
                "order_sn", order.get("order_sn").getAsString(), "actual_class_location", "教室",
                "actual_class_location_coordinate", "116.41,39.91");
        click(code.findViewById(R.id.rl_start_classes));
        waitFor(code::isFinishing);
        next(code, ClassDetailsActivity.class);
    }

    @Test
    @Config(shadows = FixedGeocoder.class)
    public void inClassTheAlarmSendsTheLocationAndTheEndWaitsForTheTeacher() throws Exception {
        String oid = paid();
        scanned(oid);
        // Locating at 39.91, 116.41 sets the coordinate the alarm reports, which is stored as
        // "116.41,39.91".
        locateAt(39.91, 116.41, "北京市东城区王府井大街1号", "北京市", "东城区");

        MyOrderActivity orders = myOrders(PAYER_PHONE);
        click(row(orderList(orders), 0));
        ClassDetailsActivity inClass = next(orders, ClassDetailsActivity.class);
        // tv_time_2 shows 1 for a class that began five minutes ago and runs two hours.
        assertEquals("1", text(inClass, R.id.tv_time_2));

        click(inClass.findViewById(R.id.iv_top_right));
        View alarm = ShadowDialog.getLatestDialog().findViewById(R.id.iv_image);
        pressLetGoAndHoldAgain(alarm);
        waitFor(() -> server.store.table("alarms").size() == 1);
        assertEquals("116.41,39.91", server.store.table("alarms").get(0).get("location_coordinate").getAsString());
        waitFor(() -> shadowOf(inClass).peekNextStartedActivity() != null);
        next(inClass, AlarmActivity.class);

        // Ending needs the teacher first: before confirm-end the student only gets a waiting
        // toast, and after it the screen finishes into OverOrderActivity.
        click(inClass.findViewById(R.id.tv_qr_over));
        waitFor(() -> "等待老师结束课程".equals(ShadowToast.getTextOfLatestToast()));
        serverMove(TEACHER_PHONE, "confirm-end", "oid", oid);
        click(inClass.findViewById(R.id.tv_qr_over));
        waitFor(inClass::isFinishing);
        next(inClass, OverOrderActivity.class);
    }

    @Test
    public void evaluateAndComplainOnceEachWithTheirChecks() throws Exception {
        String oid = paid();
        scanned(oid);
        // The teacher ends the class, so the order opens OverOrderActivity.
        serverMove(TEACHER_PHONE, "confirm-end", "oid", oid);
        MyOrderActivity orders = myOrders(PAYER_PHONE);
        click(row(orderList(orders), 0));
        OverOrderActivity over = next(orders, OverOrderActivity.class);

        click(over.findViewById(R.id.tv_go_comment));
        ClassesCommentActivity comment = next(over, ClassesCommentActivity.class);
        // A negative rating requires a reason; with one it is saved as evaluate 2 and the share
        // panel shows, and a second submit is refused.
        click(comment.findViewById(R.id.rb_no));
        click(comment.findViewById(R.id.tv_submit));
        assertEquals("原因不能为空", ShadowToast.getTextOfLatestToast());
        type(comment, R.id.et_remark, "上课迟到");
        click(comment.findViewById(R.id.tv_submit));
        waitFor(() -> comment.findViewById(R.id.ll_share).getVisibility() == View.VISIBLE);
        assertEquals("2", order(oid).get("evaluate").getAsString());
        click(comment.findViewById(R.id.tv_submit));
        assertEquals("你已评价过该订单", ShadowToast.getTextOfLatestToast());

        click(over.findViewById(R.id.tv_go_complain));
        ClassesComplainActivity complain = next(over, ClassesComplainActivity.class);
        // An empty complaint is refused, and the typed text is then stored on the order as
        // complaint.
        click(complain.findViewById(R.id.tv_submit));
        assertEquals("请输人投诉内容", ShadowToast.getTextOfLatestToast());
        type(complain, R.id.et_data, "老师迟到半小时");
        click(complain.findViewById(R.id.tv_submit));
        waitFor(complain::isFinishing);
        assertEquals("老师迟到半小时", order(oid).get("complaint").getAsString());
    }
}
