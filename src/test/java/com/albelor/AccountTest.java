/*
 * Runs the account flows end to end under Robolectric: registering with an SMS code and completing
 * the profile, opening the registration agreement, signing in and out, refusing an empty phone
 * locally, resetting a password, and being signed out when the same account signs in elsewhere.
 * The helpers (mineTab, next, type, click, text, waitFor, signIn) and the server store come from
 * AppTest. The tests read SMS codes and user rows from that store rather than hard-coding them.
 */
package com.albelor;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albelor.bean.LoginInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.LoginUi;
import com.albelor.presenter.LoginPresenter;
import com.albelor.ui.activity.ForgetPSActivity;
import com.albelor.ui.activity.LoginActivity;
import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.activity.PerfectDataActivity;
import com.albelor.ui.activity.RegistActivity;
import com.albelor.ui.activity.UserRegistDealActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * Reads the stored user afresh on each call; after sign-out the tests expect an empty string.
     */
    private static String uid() {
        return UserInfoHelper.getUser(RuntimeEnvironment.getApplication()).getUid();
    }

    @Test
    public void registerWithAnSmsCodeAndCompleteTheProfile() {
        MainActivity main = mineTab();
        assertEquals("登录/注册", text(main, R.id.tv_nickname));
        click(main.findViewById(R.id.ll_head));
        LoginActivity login = next(main, LoginActivity.class);
        click(login.findViewById(R.id.tv_regist));
        RegistActivity regist = next(login, RegistActivity.class);

        type(regist, R.id.et_phone, "13700000009");
        click(regist.findViewById(R.id.tv_send_code));
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code has been sent, the send button must stop taking taps.
        assertFalse(regist.findViewById(R.id.tv_send_code).isClickable());
        // The code comes from what the server store recorded for this phone, so the test never
        // relies on a fixed code.
        type(regist, R.id.et_code, server.store.smsCode("13700000009"));
        type(regist, R.id.et_password, "secret1");
        click(regist.findViewById(R.id.tv_regist));
        waitFor(regist::isFinishing);

        PerfectDataActivity perfect = next(regist, PerfectDataActivity.class);
        perfect.findViewById(R.id.rb_woman).performClick();
        click(perfect.findViewById(R.id.tv_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based: month 4 is May, which gives 1999-05-20 in the
        // field.
        picker.updateDate(1999, 4, 20);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("1999-05-20", text(perfect, R.id.tv_birthday));
        click(perfect.findViewById(R.id.tv_submit));
        waitFor(perfect::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(perfect).getNextStartedActivity().getComponent().getClassName());
        // The stored uid must match the one the server assigned to the new phone's row.
        assertEquals(server.store.find("users", "phone", "13700000009").get("uid").getAsString(), uid());

        MainActivity signedIn = mineTab();
        // The expected nickname ends in 0009, the last four digits of 13700000009.
        waitFor(() -> "用户0009".equals(text(signedIn, R.id.tv_nickname)));
        assertEquals("13700000009", text(signedIn, R.id.tv_phone));
    }

    @Test
    public void registrationAgreementOpensFromRegistration() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        click(regist.findViewById(R.id.tv_deal));
        UserRegistDealActivity deal = next(regist, UserRegistDealActivity.class);
        assertEquals("用户注册协议", text(deal, R.id.tv_top_title));
    }

    @Test
    public void signInShowsTheProfileAndSignOutForgetsTheUser() {
        signIn();
        assertEquals("1001", uid());
        MainActivity main = mineTab();
        waitFor(() -> "李老师".equals(text(main, R.id.tv_nickname)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login_out).getVisibility());

        click(main.findViewById(R.id.tv_login_out));
        assertEquals("", uid());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Masking with the flag checks that it is set whatever other flags are present, so signing
        // out clears the back stack.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void signInRefusesAnEmptyPhoneBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.tv_login));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // No dialog at all shows the check ran before any request could open a loading dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resetThePasswordWithAnSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_ps));
        ForgetPSActivity forget = next(login, ForgetPSActivity.class);
        type(forget, R.id.et_phone, TEACHER_PHONE);
        click(forget.findViewById(R.id.tv_send_code));
        waitFor(() -> server.store.smsCode(TEACHER_PHONE) != null);
        type(forget, R.id.et_code, "wrong");
        type(forget, R.id.et_password, "newpass");
        click(forget.findViewById(R.id.tv_submit));
        // The server must first refuse a wrong code; the same screen is then reused with the right
        // code.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(forget, R.id.et_code, server.store.smsCode(TEACHER_PHONE));
        click(forget.findViewById(R.id.tv_submit));
        waitFor(forget::isFinishing);

        // Signing in with the new password and getting uid 1001 shows the reset reached the
        // account.
        signIn(TEACHER_PHONE, "newpass");
        assertEquals("1001", uid());
    }

    @Test
    public void signingInElsewhereSignsThisDeviceOut() {
        signIn();
        // A one-slot array lets the anonymous LoginUi hand its result out, because captured locals
        // must be effectively final.
        LoginInfo[] elsewhere = new LoginInfo[1];
        new LoginPresenter(new LoginUi() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                elsewhere[0] = loginInfo;
            }

            @Override
            public void fail(String msg) {
            }
        }).login(TEACHER_PHONE, "123456");
        // A second login for the same account, made outside any screen, plays the other device.
        waitFor(() -> elsewhere[0] != null);

        MainActivity main = mineTab();
        // After the mine tab opens, the test waits for the local uid to clear, then expects that
        // exact toast and a start of LoginActivity.
        waitFor(() -> "".equals(uid()));
        assertEquals("账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
