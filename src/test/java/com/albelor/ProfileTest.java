/*
 * Drives the app's mine tab under Robolectric as a signed-in teacher or student, and checks each
 * profile, contact, feedback and about flow on screen, in the server store, or in the user cached
 * by UserInfoHelper. The helpers build on each other: signedInMineTab signs in and waits for the
 * signed-in tab, mineData goes one step further into the teacher's profile screen, and
 * nicknameDialog fills the nickname dialog there. Server-side effects are read straight from
 * server.store rows keyed by uid, where 1001 is the teacher and 1002 the student.
 */
package com.albelor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.albelor.common.util.UserInfoHelper;
import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.activity.mine.AboutActivity;
import com.albelor.ui.activity.mine.MineDataActivity;
import com.albelor.ui.activity.mine.setting.AddContactActivity;
import com.albelor.ui.activity.mine.setting.FeedbackActivity;
import com.albelor.ui.activity.mine.setting.UpdateContactActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /**
     * Signs in with the code "123456" and blocks until the sign-out entry is visible, which the
     * tests treat as the tab having loaded the signed-in user; clicking earlier could hit the
     * signed-out layout.
     */
    private static MainActivity signedInMineTab(String phone) {
        signIn(phone, "123456");
        MainActivity main = mineTab();
        waitFor(() -> main.findViewById(R.id.tv_login_out).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Always opens the teacher's profile, whose seeded nickname and sex the tests assert before
     * editing.
     */
    private static MineDataActivity mineData() {
        MainActivity main = signedInMineTab(TEACHER_PHONE);
        click(main.findViewById(R.id.ll_head));
        return next(main, MineDataActivity.class);
    }

    /**
     * Returns the commit button without clicking it, so the caller chooses when to submit, with a
     * real or an empty nickname. The dialog is read as the latest one ShadowDialog recorded, so
     * nothing else may open a dialog between the click and this read.
     */
    private static View nicknameDialog(MineDataActivity data, String nickname) {
        click(data.findViewById(R.id.tv_nickname));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nickname)).setText(nickname);
        return dialog.findViewById(R.id.commit);
    }

    @Test
    public void editTheAvatarFromTheGalleryAndTheNickname() throws Exception {
        MineDataActivity data = mineData();
        assertEquals("李老师", text(data, R.id.tv_nickname));
        assertEquals("男", text(data, R.id.tv_sex));

        // Camera and storage permissions are granted before the photo is tapped, so the popup and
        // the gallery picker are reached without a permission prompt in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(data.findViewById(R.id.iv_head_photo));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.picture));
        // Robolectric starts no real gallery; the test takes the intent the app started for a
        // result, checks it is a GET_CONTENT picker, and later answers it itself.
        Intent picker = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // An 8x8 PNG written to the cache dir gives the picker result a real file URI the app can
        // open and upload.
        File picture = new File(data.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file URI to the activity's onActivityResult, as a gallery
        // app would.
        shadowOf(data).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "头像更新成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject teacher = server.store.find("users", "uid", "1001");
        assertTrue(teacher.get("avatar").getAsString().startsWith("http://127.0.0.1:"));

        click(nicknameDialog(data, "王老师"));
        waitFor(() -> "王老师".equals(text(data, R.id.tv_nickname)));
        // Going back to the mine tab checks that the new nickname also reaches MainActivity, not
        // only the profile screen.
        MainActivity main = mineTab();
        waitFor(() -> "王老师".equals(text(main, R.id.tv_nickname)));
    }

    @Test
    public void anEmptyNicknameIsRefusedInTheScreen() {
        MineDataActivity data = mineData();
        click(nicknameDialog(data, ""));
        // The refusal toast is read at once, with no wait, and the stored nickname is still the
        // seeded one, so the empty name never became a request.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("李老师", server.store.find("users", "uid", "1001").get("nickname").getAsString());
    }

    @Test
    public void changeTheEmergencyContactAfterCheckingTheCurrentOne() {
        MainActivity main = signedInMineTab(TEACHER_PHONE);
        click(main.findViewById(R.id.tv_emergency_contact));
        UpdateContactActivity update = next(main, UpdateContactActivity.class);
        // The update screen first shows the teacher's current emergency contact from the seed.
        assertEquals("13900000001", text(update, R.id.tv_phone));

        click(update.findViewById(R.id.tv_next));
        // Tapping next before any code is sent must be refused with the empty-code toast.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        click(update.findViewById(R.id.tv_send_code));
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is taken from the server store, which keeps the SMS code it issued for that
        // phone.
        type(update, R.id.et_code, server.store.smsCode("13900000001"));
        click(update.findViewById(R.id.tv_next));
        // A valid code finishes the update screen and opens AddContactActivity, and the cached
        // user's emergency contact is then empty.
        waitFor(update::isFinishing);
        next(update, AddContactActivity.class);
        assertEquals("", UserInfoHelper.getUser(update).getEmergency_contact());
    }

    @Test
    public void addAnEmergencyContactWhereBookingReadsIt() {
        MainActivity main = signedInMineTab(STUDENT_PHONE);
        click(main.findViewById(R.id.tv_emergency_contact));
        AddContactActivity add = next(main, AddContactActivity.class);
        type(add, R.id.et_phone, "13900000002");
        type(add, R.id.et_relation, "母亲");
        click(add.findViewById(R.id.tv_send_code));
        // Waits for the server to have issued a code for the new phone rather than for a toast.
        waitFor(() -> server.store.smsCode("13900000002") != null);
        type(add, R.id.et_code, server.store.smsCode("13900000002"));
        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);
        // The emergency contact is checked in the locally cached user, not in the server store.
        assertEquals("13900000002", UserInfoHelper.getUser(add).getEmergency_contact());
    }

    @Test
    public void sendFeedback() {
        MainActivity main = signedInMineTab(STUDENT_PHONE);
        click(main.findViewById(R.id.tv_feedback));
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        type(feedback, R.id.et_feedback, "课程再多一些");
        click(feedback.findViewById(R.id.tv_submit));
        waitFor(feedback::isFinishing);
        // The feedback row is stored under the student's uid 1002 with the typed text unchanged.
        assertEquals("课程再多一些", server.store.find("feedback", "uid", "1002").get("feedback").getAsString());
    }

    @Test
    public void aboutOpensFromTheMineTab() {
        MainActivity main = signedInMineTab(STUDENT_PHONE);
        click(main.findViewById(R.id.tv_about));
        assertEquals("关于我们", text(next(main, AboutActivity.class), R.id.tv_top_title));
    }
}
