/*
 * Checks start-up. The application object is the app's own class, and its static context accessor
 * returns that same object. The main screen opens with the home tab selected. Tapping mine moves
 * the selection from home to mine, and the info badge view stays gone.
 */
package com.albelor;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.albelor.app.WineChainApp;
import com.albelor.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void appStartsIntoTheTabBarOfMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WineChainApp);
        assertSame(RuntimeEnvironment.getApplication(), WineChainApp.getContext());

        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.tv_tab_home).isSelected());

        click(activity.findViewById(R.id.tv_tab_mine));
        assertTrue(activity.findViewById(R.id.tv_tab_mine).isSelected());
        assertFalse(activity.findViewById(R.id.tv_tab_home).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_info_sign).getVisibility());
    }
}
