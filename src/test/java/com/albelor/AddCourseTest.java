/*
 * Drives adding a course under Robolectric: the rich-text editor for the introduction, the
 * cascading label picker, a full add that students can then find, and the order of the form
 * checks. Each test signs in, opens classes management from the mine tab and taps add through
 * manage and addClasses. Wheels move by synthetic drags. The editor page is replaced by calls to
 * its WebViewClient. Camera and album results are fed back through the shadow activity after small
 * PNG files are written. AppTest.FixedGeocoder is installed as a shadow for every test here.
 */
package com.albelor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.albelor.common.util.ScrollPickerView;
import com.albelor.ui.activity.AddressSelectActivity;
import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.activity.mine.classesmanage.AddClassesActivity;
import com.albelor.ui.activity.mine.classesmanage.ClassesManageActivity;
import com.albelor.ui.activity.mine.classesmanage.EditorActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = AppTest.FixedGeocoder.class)
public class AddCourseTest extends AppTest {

    private static ClassesManageActivity manage() {
        signIn();
        MainActivity main = mineTab();
        // The sign-out button becoming visible is taken as the signed-in mine tab being ready.
        waitFor(() -> main.findViewById(R.id.tv_login_out).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.tv_classes_manage));
        ClassesManageActivity manage = next(main, ClassesManageActivity.class);
        // An adapter on the list marks the first load as done.
        waitFor(() -> ((RecyclerView) manage.findViewById(R.id.rv_list_data)).getAdapter() != null);
        return manage;
    }

    private static AddClassesActivity addClasses(ClassesManageActivity manage) {
        click(manage.findViewById(R.id.iv_top_right));
        AddClassesActivity add = next(manage, AddClassesActivity.class);
        // Continues once no dialog is open (none was shown, or the latest has closed), so dialogs
        // found later through getLatestDialog are the ones the test opened.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return add;
    }

    private static void drag(ScrollPickerView wheel, int items) {
        // One wheel item is taken as 40dp. At density 2, a drag of 3 items moves 240 pixels, from
        // y 300 to y 60.
        float step = 40 * wheel.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // All three events carry the same time, so the gesture has distance but no duration.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300 - step * items, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300 - step * items, 0));
        // Advances the main looper clock by 300 ms, so any posted or delayed work from the drag
        // runs before the next step.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** 国乐 / 古筝 / 考级 in the three wheels. */
    private static void pickLabel(AddClassesActivity add) {
        click(add.findViewById(R.id.tv_classes_type));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The middle wheel, city_pv, is left as it is; only the first and third wheels are moved.
        drag(picker.findViewById(R.id.province_pv), 3);
        drag(picker.findViewById(R.id.area_pv), 1);
        click(picker.findViewById(R.id.tv_select));
    }

    /** What the editor's page reports as typed, as its script does. */
    private static void typeInEditor(WebView editor, String html) throws Exception {
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + URLEncoder.encode(html, "UTF-8"));
    }

    @Test
    public void writeTheIntroductionWithFormatsALinkAndAPicture() throws Exception {
        // Granting both permissions up front keeps the camera path from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddClassesActivity add = addClasses(manage());
        click(add.findViewById(R.id.tv_editor));
        EditorActivity editor = next(add, EditorActivity.class);
        WebView page = editor.findViewById(R.id.editor);
        // The page is never loaded here, so the page-finished callback is fired by hand before the
        // toolbar is used.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/editor.html");

        click(editor.findViewById(R.id.iv_jiacu));
        assertTrue(editor.findViewById(R.id.iv_jiacu).isSelected());
        // Each toolbar action is checked by the last JavaScript it evaluated on the page.
        assertEquals("javascript:RE.setBold();", shadowOf(page).getLastEvaluatedJavascript());
        click(editor.findViewById(R.id.iv_zitidaxiao));
        PopupWindow sizes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sizes.getContentView().findViewById(R.id.tv_over));
        assertEquals("javascript:RE.setFontSize('1');", shadowOf(page).getLastEvaluatedJavascript());

        click(editor.findViewById(R.id.iv_lianjie));
        Dialog link = ShadowDialog.getLatestDialog();
        ((EditText) link.findViewById(R.id.et_name)).setText("曲谱");
        ((EditText) link.findViewById(R.id.et_url)).setText("http://example.org/qupu");
        click(link.findViewById(R.id.commit));
        // In RE.insertLink the URL comes first and the visible name second.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("RE.insertLink('http://example.org/qupu', '曲谱')"));

        click(editor.findViewById(R.id.iv_tupian));
        PopupWindow photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(photo.getContentView().findViewById(R.id.photo));
        ShadowActivity.IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
        // The camera is expected to write to the EXTRA_OUTPUT path, so the test writes an 8x8 PNG
        // there and returns RESULT_OK with no data intent.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Insertion is asynchronous, so the test waits until the page is told to insert an image
        // whose URL starts at 127.0.0.1.
        waitFor(() -> shadowOf(page).getLastEvaluatedJavascript().contains("RE.insertImage('http://127.0.0.1:"));
        click(editor.findViewById(R.id.iv_jiacu));
        click(editor.findViewById(R.id.iv_tupian));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.picture));
        File picture = new File(editor.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Unlike the camera, the album result carries the picture as the intent's data URI.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> shadowOf(page).getLastEvaluatedJavascript().contains("RE.insertImage('http://127.0.0.1:"));

        typeInEditor(page, "<b>古筝进阶</b>");
        click(editor.findViewById(R.id.tv_submit));
        // 111 is also the code that addACourseThatTheStudentsListShows uses to hand the editor's
        // result to AddClassesActivity; imput_text carries the last HTML the page reported.
        assertEquals(111, shadowOf(editor).getResultCode());
        assertEquals("<b>古筝进阶</b>", shadowOf(editor).getResultIntent().getStringExtra("imput_text"));
    }

    @Test
    public void theLabelPickerTakesTheExactSubclassAndOneWithoutLabels() {
        AddClassesActivity add = addClasses(manage());
        click(add.findViewById(R.id.tv_classes_type));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Four items down the first wheel is a subclass without labels, so selecting it fills the
        // field with 功夫茶艺 itself.
        drag(picker.findViewById(R.id.province_pv), 4);
        click(picker.findViewById(R.id.tv_select));
        assertEquals("功夫茶艺", text(add, R.id.tv_classes_type));

        click(add.findViewById(R.id.tv_classes_type));
        // The earlier picker reference is reused, so the reopened picker must be the same dialog;
        // one step on the city wheel then puts 入门 in the field.
        drag(picker.findViewById(R.id.province_pv), 4);
        drag(picker.findViewById(R.id.city_pv), 1);
        click(picker.findViewById(R.id.tv_select));
        assertEquals("入门", text(add, R.id.tv_classes_type));
    }

    @Test
    public void addACourseThatTheStudentsListShows() throws Exception {
        // Fixes the device location and its address parts, which the test then waits to see in the
        // address screen's field.
        locateAt(39.93, 116.45, "北京市朝阳区工体北路1号", "北京市", "朝阳区");
        ClassesManageActivity manage = manage();
        AddClassesActivity add = addClasses(manage);
        type(add, R.id.et_classes_name, "古筝考级冲刺");
        pickLabel(add);
        assertEquals("考级", text(add, R.id.tv_classes_type));
        type(add, R.id.et_price, "260");

        click(add.findViewById(R.id.tv_editor));
        EditorActivity editor = next(add, EditorActivity.class);
        typeInEditor(editor.findViewById(R.id.editor), "<p>考级曲目精讲</p>");
        click(editor.findViewById(R.id.tv_submit));
        // The editor's result is handed to AddClassesActivity by hand with code 111, as the system
        // would do once the editor finishes.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 111, shadowOf(editor).getResultIntent());

        click(add.findViewById(R.id.tv_address));
        AddressSelectActivity address = next(add, AddressSelectActivity.class);
        waitFor(() -> text(address, R.id.et_address).length() > 0);
        click(address.findViewById(R.id.tv_submit));
        // The address screen's result goes back the same way, with code 123.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 123, shadowOf(address).getResultIntent());
        type(add, R.id.et_teacher_name, "李老师");
        type(add, R.id.et_teacher_introduce, "古筝教学十年");
        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);
        // 1111 is also the code ClassesManageActivity is then fed, after which its list must reach
        // eight courses.
        assertEquals(1111, shadowOf(add).getResultCode());

        shadowOf(manage).receiveResult(shadowOf(manage).getNextStartedActivityForResult().intent, 1111, null);
        waitFor(() -> ((RecyclerView) manage.findViewById(R.id.rv_list_data)).getAdapter().getItemCount() == 8);
        // A student searches by subclass 1, label 2 and area code 110105, at longitude 116.41 and
        // latitude 39.92; the new course must come first.
        JsonArray list = serverMove(STUDENT_PHONE, "course-list", "subclass_id", "1", "coordinate", "116.41,39.92",
                "page", "1", "label_id", "2", "area_code", "110105").getAsJsonArray();
        assertEquals("古筝考级冲刺", list.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void theFieldsAreCheckedInTheScreensOrder() {
        AddClassesActivity add = addClasses(manage());
        // The toasts are expected in this order; after each one, the loop fills only the field
        // that toast named.
        String[] messages = {"请输入课程名称", "请选择课程标签", "请输入参考价格", "课程简介不能为空"};
        for (int i = 0; i < messages.length; i++) {
            click(add.findViewById(R.id.tv_submit));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // There is no case 3, so the introduction stays empty and the fourth submit must stop
            // on 课程简介不能为空.
            switch (i) {
                case 0:
                    type(add, R.id.et_classes_name, "古筝");
                    break;
                case 1:
                    pickLabel(add);
                    break;
                case 2:
                    type(add, R.id.et_price, "100");
                    break;
            }
        }
    }
}
