/*
 * Drives the agency tab end to end against the in-process API server. A fixed device location
 * decides which seeded agencies the tab lists. A row opens a details screen whose form files an
 * application. Each test sets the location with locateAt before agencyTab builds the main screen.
 */
package com.albelor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albelor.ui.activity.AgencyDetailsActivity;
import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.fragment.AgencyFragment;
import com.albelor.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@Config(shadows = AppTest.FixedGeocoder.class)
public class AgencyTest extends AppTest {

    /** The app from its start, where home keeps the location, then on the agency tab. */
    private static MainActivity agencyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home's list gets its adapter only after home has handled the location, so waiting on it
        // keeps the tab switch from racing home's start-up.
        waitFor(() -> ((RecyclerView) tab(main, HomeFragment.class).getView().findViewById(R.id.rv_data)).getAdapter() != null);
        click(main.findViewById(R.id.tv_tab_agency));
        return main;
    }

    private static View agencyView(MainActivity main) {
        return tab(main, AgencyFragment.class).getView();
    }

    @Test
    public void agenciesNearTheUserAndAnApplicationToOne() {
        // Coordinates in Beijing's Dongcheng district, where exactly two seeded agencies are
        // listed; the first row's name is checked.
        locateAt(39.92, 116.41, "北京市东城区东华门街道", "北京市", "东城区");
        signIn(STUDENT_PHONE, "123456");
        MainActivity main = agencyTab();
        RecyclerView list = agencyView(main).findViewById(R.id.rv_data);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("京韵文化传媒", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        // The first row opens the details screen for agency 1, whose phone number comes from the
        // seed data.
        click(row(list, 0));
        AgencyDetailsActivity details = next(main, AgencyDetailsActivity.class);
        assertEquals("010-64000001", text(details, R.id.tv_phone));
        type(details, R.id.et_name, "王小明");
        type(details, R.id.et_phone, "13700000001");
        type(details, R.id.et_age, "22");
        type(details, R.id.et_skill, "古筝");
        click(details.findViewById(R.id.tv_submit));
        // The form finishes only after the server accepts it; the anchors row stored for agency 1
        // then carries the typed skill.
        waitFor(details::isFinishing);
        assertEquals("古筝", server.store.find("anchors", "agency_id", "1").get("anchor_skill").getAsString());
    }

    @Test
    public void farFromEveryAgencyTheListIsEmpty() {
        // Coordinates in Shanghai, far from every seeded agency, so the tab shows its empty view;
        // no sign-in is needed for that.
        locateAt(31.23, 121.47, "上海市黄浦区南京东路", "上海市", "黄浦区");
        MainActivity main = agencyTab();
        waitFor(() -> agencyView(main).findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }
}
