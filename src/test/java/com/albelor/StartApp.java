/*
 * Launches MainActivity once under Robolectric with native graphics and a fixed device location,
 * then writes out what a user would see: the shown texts on standard output and the drawn window
 * as target/start.png. collectTexts walks the window's view tree depth first, in child order.
 */
package com.albelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albelor.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): starts the API server stand-in, launches MainActivity in Robolectric,
 * prints the visible texts and writes target/start.png. Not a test: surefire runs it by name only.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppTest.FixedGeocoder.class)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The device is in Beijing, near the seeded course.
        locateAt(39.92, 116.41, "北京市东城区东华门街道", "北京市", "东城区");
        // setup() takes the activity through create, start, resume and visible before the looper
        // is idled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fifty rounds of idling plus a 20 ms sleep give background work about one second to post
        // results, and each idle runs UI updates already posted to the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== Visible texts of " + activity.getClass().getSimpleName() + ":\n" + texts);
        // The decor view must be laid out by now, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must exist or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screen written to target/start.png");
    }

    /**
     * isShown() is false when the view or any ancestor is not visible, so the early return drops a
     * hidden subtree whole. Only TextViews with non-empty text are listed, buttons and edit fields
     * included, each on its own line indented by two spaces.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
