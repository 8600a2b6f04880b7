/*
 * Runs the teacher-certification screen against the in-process server: a user signs in, opens the
 * screen from the mine tab and fills either the identity form or the skill form. Picture and video
 * choices go through a two-button popup that starts the camera or the gallery for a result. The
 * tests play that other app's part by writing a file and handing the result back to the screen.
 * They then read the server's tables to see what the screen uploaded, counting one certificates
 * row per uploaded picture.
 */
package com.albelor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.activity.mine.TeacherCertificationActivity;
import com.albelor.ui.activity.mine.TeacherFaceActivity;
import com.albelor.ui.fragment.TeacherSkillInfoFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CertificationTest extends AppTest {

    /**
     * Granted before each test, so that picking a picture reaches the camera or gallery request
     * that the helpers below read back.
     */
    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static TeacherCertificationActivity certification(String phone) {
        signIn(phone, "123456");
        MainActivity main = mineTab();
        // The mine tab shows sign-out once it holds the signed-in user, and only then is the
        // certification entry tapped.
        waitFor(() -> main.findViewById(R.id.tv_login_out).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.tv_teacher_certification));
        return next(main, TeacherCertificationActivity.class);
    }

    private static TeacherCertificationActivity skills() {
        TeacherCertificationActivity certification = certification(STUDENT_PHONE);
        click(certification.findViewById(R.id.tv_skill_info));
        // The skill tab loads its skill types from the server; five is the seeded count, so
        // reaching it marks the form as ready.
        waitFor(() -> certification.findViewById(R.id.rv_skill_type) != null
                && ((RecyclerView) certification.findViewById(R.id.rv_skill_type)).getAdapter().getItemCount() == 5);
        return certification;
    }

    private static RecyclerView list(Activity activity, int id) {
        // Returned laid out, so item counts and rows reflect the adapter after each change.
        return laidOut(activity.findViewById(id));
    }

    private static void choose(View tile, String button) {
        click(tile);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's photo button leads to the camera and its picture button to the gallery, as
        // takePicture and pickVideo check.
        click(popup.getContentView().findViewById(button.equals("photo") ? R.id.photo : R.id.picture));
    }

    /** The camera takes a picture for the add tile, as the device's camera app would. */
    private static void takePicture(TeacherCertificationActivity screen) throws IOException {
        RecyclerView images = list(screen, R.id.rv_skill_image);
        // The certificate count before the shot is also the index the new picture's tile takes,
        // e.g. 0 when none have been uploaded yet.
        int before = server.store.table("certificates").size();
        // The last row is the add tile that opens the popup.
        choose(row(images, images.getAdapter().getItemCount() - 1).findViewById(R.id.iv_image), "photo");
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // An 8 by 8 PNG is written at the output path that the camera intent names.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data intent, as when a camera writes to the output it was given,
        // so the screen has to read the file it named.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The new tile shows its delete button once its upload has come back from the server.
        waitFor(() -> row(list(screen, R.id.rv_skill_image), before).findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
    }

    /** The gallery hands back a video file of the size. */
    private static void pickVideo(TeacherCertificationActivity screen, long bytes) throws IOException {
        // Before any pick, the video list holds a single tile at position 0.
        choose(row(list(screen, R.id.rv_skill_video), 0).findViewById(R.id.iv_image), "picture");
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("video/*", gallery.intent.getType());
        File video = new File(screen.getCacheDir(), "skill.mp4");
        // The file only gets the requested length, with no real video content.
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            file.setLength(bytes);
        }
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The list still counts exactly one item after the pick.
        assertEquals(1, list(screen, R.id.rv_skill_video).getAdapter().getItemCount());
    }

    /** The skill form's submit (the identity form has one too). */
    private static View skillSubmit(TeacherCertificationActivity screen) {
        // Both forms are fragments of this screen with a tv_submit each, so the button is looked
        // up through the skill fragment rather than the activity.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TeacherSkillInfoFragment) {
                return fragment.getView().findViewById(R.id.tv_submit);
            }
        }
        throw new AssertionError("no skill form");
    }

    private static void submit(TeacherCertificationActivity screen) {
        click(skillSubmit(screen));
        // Submitting asks for confirmation in a dialog, and its commit button sends the form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit));
    }

    @Test
    public void theFaceCheckFailsHereAndItsFailureReachesTheServer() {
        TeacherCertificationActivity certification = certification(STUDENT_PHONE);
        assertEquals(View.VISIBLE, certification.findViewById(R.id.ll_data).getVisibility());
        click(certification.findViewById(R.id.tv_submit));
        // The face check cannot pass in this environment; the failure toast appears and the server
        // records is_identity 2 for uid 1002.
        waitFor(() -> "人脸识别未通过，请重新认证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.store.find("users", "uid", "1002").get("is_identity").getAsInt());
        // The identity form stays visible after the failure, so the user can try again.
        assertEquals(View.VISIBLE, certification.findViewById(R.id.ll_data).getVisibility());
    }

    @Test
    public void applyForASkillWithACertificateAndAVideoThenWaitForTheReview() throws IOException {
        TeacherCertificationActivity certification = skills();
        // Chooses the first skill type, then adds one certificate from the camera and one from the
        // gallery.
        click(row(list(certification, R.id.rv_skill_type), 0));
        type(certification, R.id.et_skill_comment, "学习古筝八年");
        takePicture(certification);
        RecyclerView images = list(certification, R.id.rv_skill_image);
        choose(row(images, images.getAdapter().getItemCount() - 1).findViewById(R.id.iv_image), "picture");
        File picture = new File(certification.getCacheDir(), "certificate.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(certification).receiveResult(shadowOf(certification).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Two certificates rows show that both uploads finished before the video is picked.
        waitFor(() -> server.store.table("certificates").size() == 2);
        pickVideo(certification, 1024);
        submit(certification);
        waitFor(certification::isFinishing);
        assertEquals("技能信息已提交审核", ShadowToast.getTextOfLatestToast());
        JsonObject skill = server.store.find("skills", "uid", "1002");
        // After confirmation the student's skill row waits in review and names the uploaded video,
        // which keeps its .mp4 ending.
        assertEquals("review", skill.get("status").getAsString());
        assertTrue(skill.get("video").getAsString().endsWith(".mp4"));

        TeacherCertificationActivity again = certification(STUDENT_PHONE);
        click(again.findViewById(R.id.tv_skill_info));
        // With the skill under review, opening the skill tab again shows a toast instead of the
        // form.
        waitFor(() -> "信息正在认证中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSkillFormChecksTypeIntroductionAndCertificatesAndTakesSixPicturesAtMost() throws IOException {
        TeacherCertificationActivity certification = skills();
        // Each submit names only the first missing part, in order: type, then introduction, then
        // certificates.
        click(skillSubmit(certification));
        assertEquals("请选择认证身份", ShadowToast.getTextOfLatestToast());
        click(row(list(certification, R.id.rv_skill_type), 1));
        click(skillSubmit(certification));
        assertEquals("请选输入技能简介", ShadowToast.getTextOfLatestToast());
        type(certification, R.id.et_skill_comment, "书法");
        click(skillSubmit(certification));
        assertEquals("请上传证书", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 6; i++) {
            takePicture(certification);
        }
        // Six pictures give six rows and six certificates, so no add tile is left once the list
        // holds six.
        assertEquals(6, list(certification, R.id.rv_skill_image).getAdapter().getItemCount());
        assertEquals(6, server.store.table("certificates").size());
        // Deleting the first picture removes its certificate on the server, and the last row,
        // index 5, turns back into an add tile without a delete button.
        click(row(list(certification, R.id.rv_skill_image), 0).findViewById(R.id.tv_delete));
        waitFor(() -> row(list(certification, R.id.rv_skill_image), 5).findViewById(R.id.tv_delete).getVisibility() == View.GONE);
        assertEquals(5, server.store.table("certificates").size());
    }

    @Test
    public void aRecreatedScreenSelectsATabAndShowsOneForm() {
        // Re-creating through the controller, as on a configuration change, must leave exactly the
        // two forms with one visible and the identity tab selected.
        TeacherCertificationActivity again = recreated(skills());
        assertTrue(again.findViewById(R.id.tv_identity_info).isSelected());
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        assertEquals(2, again.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aVideoOverTwentyMegabytesCantBeCompressedHere() throws IOException {
        TeacherCertificationActivity certification = skills();
        click(row(list(certification, R.id.rv_skill_type), 0));
        type(certification, R.id.et_skill_comment, "古筝");
        takePicture(certification);
        // 21 × 1024 × 1024 = 22,020,096 bytes, over the 20 MB in the test's name; compression
        // fails at submit, and the skills table still holds one row.
        pickVideo(certification, 21L * 1024 * 1024);
        submit(certification);
        assertEquals("视频压缩失败,请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("skills").size() == 1);
    }

    @Test
    public void theFaceCheckScreenByItself() {
        signIn(STUDENT_PHONE, "123456");
        // Started with no intent, the face screen is checked alone; its failure shows in its own
        // comment text rather than in a toast.
        TeacherFaceActivity face = Robolectric.buildActivity(TeacherFaceActivity.class).setup().get();
        click(face.findViewById(R.id.tv_submit));
        waitFor(() -> "人脸识别未通过，请重新识别".equals(text(face, R.id.tv_comment)));
    }
}
