package com.albelor;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albelor.common.util.Sign;
import com.albelor.server.ApiServer;
import com.albelor.ui.activity.LoginActivity;
import com.albelor.ui.activity.MainActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API server stand-in runs in-process on the port of the app's
 * base-URL setting, back at its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String TEACHER_PHONE = "13800000001";
    protected static final String STUDENT_PHONE = "13800000002";
    protected static ApiServer server;
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        controllers.clear();
        server = startedServer();
        server.store.reset();
    }

    static synchronized ApiServer startedServer() throws Exception {
        if (server == null) {
            Application app = RuntimeEnvironment.getApplication();
            server = new ApiServer(app.getString(R.string.sign_key));
            Uri baseUrl = Uri.parse(app.getString(R.string.base_url));
            server.start(baseUrl.getHost(), baseUrl.getPort());
        }
        return server;
    }

    /** Taps the view as a user would, then lets the main looper run. */
    protected static void click(View view) {
        assertTrue(view.hasOnClickListeners());
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The screen that the activity started last, brought up as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertNotNull("not a screen: " + intent, intent.getComponent());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen that next() brought up, as the system re-creates it after a configuration change. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreated(T screen) {
        ActivityController<?> controller = controllers.remove(screen).recreate();
        controllers.put(controller.get(), controller);
        return (T) controller.get();
    }

    /** The user comes back to a screen that next() brought up, from one above it. */
    protected static void comeBackTo(Activity screen) {
        controllers.get(screen).pause().stop().restart().resume();
    }

    /** The list, measured and laid out on a phone-sized screen, so that its rows exist. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    protected static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The app from its start, on the mine tab. */
    protected static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_mine));
        return main;
    }

    /** The main screen's tab fragment of the class. */
    protected static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs in through the sign-in screen, as the seeded teacher unless told otherwise. */
    protected static LoginActivity signIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        // Signed in from no screen, the sign-in screen goes on to the main screen: the tests start it themselves.
        shadowOf(login).getNextStartedActivity();
        return login;
    }

    protected static LoginActivity signIn() {
        return signIn(TEACHER_PHONE, "123456");
    }

    /**
     * A request to the server as the user of the phone, as another device of that user (or the
     * other side of an order) would send it: signed, with the user's current token. Returns data.
     */
    protected static JsonElement serverMove(String phone, String path, String... fields) throws IOException {
        JsonObject user = server.store.find("users", "phone", phone);
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", user.get("uid").getAsString());
        map.put("token", user.get("token").getAsString());
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        for (int i = 0; i < fields.length; i += 2) {
            map.put(fields[i], fields[i + 1]);
        }
        map.put("sign", Sign.createSign(map));
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : map.entrySet()) {
            form.add(field.getKey(), field.getValue());
        }
        Application app = RuntimeEnvironment.getApplication();
        try (Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(app.getString(R.string.base_url) + path).post(form.build()).build()).execute()) {
            JsonObject envelope = new Gson().fromJson(response.body().string(), JsonObject.class);
            assertEquals(envelope.get("msg").getAsString(), 200, envelope.get("code").getAsInt());
            return envelope.get("data");
        }
    }

    /** The device is at the coordinate, whose address Geocoder gives (with FixedGeocoder). */
    protected static void locateAt(double latitude, double longitude, String address, String city, String area) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        FixedGeocoder.address = new Address(Locale.CHINA);
        FixedGeocoder.address.setAddressLine(0, address);
        FixedGeocoder.address.setLocality(city);
        FixedGeocoder.address.setSubLocality(area);
    }

    /** Geocoder for tests: every coordinate has the address locateAt gave. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return Collections.singletonList(address);
        }
    }

    /**
     * Presses the alarm button, lets go after half a second and presses again: the alarm dialog
     * stays until the new press has been held for three seconds.
     */
    protected static void pressLetGoAndHoldAgain(View alarm) {
        alarm.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        alarm.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        alarm.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue("pressed again, the hold counts from the new press", ShadowDialog.getLatestDialog().isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** Runs the main looper until the condition holds: replies come from the io thread. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
