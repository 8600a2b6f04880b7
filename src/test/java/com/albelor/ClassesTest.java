/*
 * Robolectric tests drive the classification tab, the subclass screen and the per-subclass course
 * list, then check the counts and names the lists show. Before each test the FixedGeocoder shadow
 * places the device in Beijing. Helpers build the course list with a subclass_id extra and read
 * the tv_name of list rows. Another helper fakes a measured, laid-out fling so the list asks for
 * its next page, and one more returns the content of the newest PopupWindow. Sort and filter
 * choices are clicked inside that popup. The city and area screens hand their picks back through
 * simulated activity results with codes 160 and 150.
 */
package com.albelor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.activity.classes.CitySelectActivity;
import com.albelor.ui.activity.classes.ClassesSecondActivity;
import com.albelor.ui.activity.classes.ClassesThreeActivity;
import com.albelor.ui.fragment.ClassesFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = AppTest.FixedGeocoder.class)
public class ClassesTest extends AppTest {

    /**
     * Runs before every test so the 3km sort and the located-city filter all see latitude 39.92,
     * longitude 116.41 and the Beijing city and district names.
     */
    @Before
    public void inBeijing() {
        locateAt(39.92, 116.41, "北京市东城区东华门街道", "北京市", "东城区");
    }

    /**
     * The cast is unchecked, so this throws if the row layout has no TextView with id tv_name.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    private static ClassesThreeActivity courseList(String subclassId) {
        // Creates, starts and resumes the activity with subclass_id and a fixed subclass_name,
        // then blocks until the first page has rows, so callers can assert on courses at once.
        ClassesThreeActivity list = Robolectric.buildActivity(ClassesThreeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassesThreeActivity.class)
                        .putExtra("subclass_id", subclassId).putExtra("subclass_name", "古筝")).setup().get();
        waitFor(() -> courses(list).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView courses(ClassesThreeActivity list) {
        return list.findViewById(R.id.rv_data);
    }

    /** A fling to the end of a short list, which then asks for the next page. */
    private static void scrollToTheEnd(RecyclerView rv) {
        // A RecyclerView that was never measured has no size and lays out no rows, so it is forced
        // to 480 by 200 pixels before scrolling; a few rows already fill 200 pixels.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 200);
        // 100000 pixels is far more than any page is tall, so the smooth scroll stops on the last
        // item.
        rv.smoothScrollBy(0, 100000);
        // Smooth scrolling runs on main-looper frames, so three seconds of simulated time are
        // idled to let the animation end and the page request go out.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static View popup() {
        // Callers must click the sort or filter trigger first, so that the latest popup is the one
        // they mean.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    @Test
    public void theClassesTabListsClassificationsAndOpensASubclassCourseList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab_classes));
        View tab = tab(main, ClassesFragment.class).getView();
        RecyclerView left = tab.findViewById(R.id.rv_classe_list);
        RecyclerView grid = tab.findViewById(R.id.rv_data);
        // The left list gets its adapter only once the classifications have loaded, so that is
        // awaited before any row is read.
        waitFor(() -> left.getAdapter() != null);
        assertEquals("推荐", name(left, 0));
        // Six classifications, with the entry named at index 0 first; the grid starts with that
        // entry's three subclasses.
        assertEquals(6, left.getAdapter().getItemCount());
        assertEquals(3, grid.getAdapter().getItemCount());

        // Selecting index 4 swaps the grid to that classification's subclasses; the name at grid
        // position 1 proves the grid refreshed.
        click(row(left, 4));
        assertEquals("国乐", name(left, 4));
        assertEquals("琵琶", name(grid, 1));
        // Tapping a subclass only records the start intent here, so the intent is read back to
        // check that id 1 and its name are passed on.
        click(row(grid, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("subclass_id"));
        assertEquals("古筝", intent.getStringExtra("subclass_name"));

        // Going home and using the tv_shuhua shortcut must narrow the same grid view captured
        // above to a single subclass.
        click(main.findViewById(R.id.tv_tab_home));
        waitFor(() -> main.findViewById(R.id.tv_shuhua).isShown());
        click(main.findViewById(R.id.tv_shuhua));
        waitFor(() -> grid.getAdapter().getItemCount() == 1 && "书法".equals(name(grid, 0)));
    }

    @Test
    public void theCourseListPagesUntilThereIsNoMore() {
        ClassesThreeActivity list = courseList("1");
        // The first page has five courses; rv_list_type is a separate list with three entries.
        assertEquals(5, courses(list).getAdapter().getItemCount());
        assertEquals("古筝入门", name(courses(list), 0));
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_list_type)).getAdapter().getItemCount());

        RecyclerView rv = courses(list);
        // The first fling loads a second page with one more course: 5 + 1 = 6.
        scrollToTheEnd(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        // A second fling finds nothing more, so the toast appears and the count stays at six; an
        // empty page adds no rows.
        scrollToTheEnd(rv);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSortAndAFilterFromThePopupReachTheRequest() {
        ClassesThreeActivity list = courseList("1");
        // Choosing 3km in the sort popup reloads the list, which comes back with two courses for
        // the Beijing location.
        click(list.findViewById(R.id.tv_sort));
        click(popup().findViewById(R.id.tv_3km));
        waitFor(() -> courses(list).getAdapter().getItemCount() == 2);
        assertEquals("3km", text(list, R.id.tv_sort));

        // The top-right icon opens the filter popup; the price checkbox does nothing until tv_over
        // applies it, after which the list shrinks from two to one.
        click(list.findViewById(R.id.iv_top_right));
        click(popup().findViewById(R.id.cb_101_200));
        click(popup().findViewById(R.id.tv_over));
        waitFor(() -> courses(list).getAdapter().getItemCount() == 1);
        assertEquals("古筝入门", name(courses(list), 0));
    }

    @Test
    public void aCityAndItsAreaFromTheCityScreenFilterTheList() {
        ClassesThreeActivity list = courseList("1");
        click(list.findViewById(R.id.iv_top_right));
        View filter = popup();
        // tv_reselect starts CitySelectActivity for a result.
        click(filter.findViewById(R.id.tv_reselect));
        CitySelectActivity cities = next(list, CitySelectActivity.class);
        RecyclerView cityList = cities.findViewById(R.id.rv_data);
        waitFor(() -> cityList.getAdapter() != null);
        assertEquals("北京市", name(cityList, 0));
        // Picking the second city sets result code 160; the result is fed back to the course list
        // by hand, using the intent it started with, that code and the city screen's result
        // intent.
        click(row(cityList, 1));
        assertEquals(160, shadowOf(cities).getResultCode());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 160, shadowOf(cities).getResultIntent());
        // filter still holds the same popup view, and its address now shows the picked city.
        assertEquals("上海市", ((TextView) filter.findViewById(R.id.tv_address)).getText().toString());

        // The area picker reuses CitySelectActivity but returns code 150, a different code from
        // the city pick.
        click(filter.findViewById(R.id.tv_quyu));
        CitySelectActivity areas = next(list, CitySelectActivity.class);
        RecyclerView areaList = areas.findViewById(R.id.rv_data);
        waitFor(() -> areaList.getAdapter() != null);
        click(row(areaList, 1));
        assertEquals(150, shadowOf(areas).getResultCode());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 150, shadowOf(areas).getResultIntent());
        // Together, the city, the area and this checkbox leave one course.
        click(filter.findViewById(R.id.cb_sucai_no));

        click(filter.findViewById(R.id.tv_over));
        waitFor(() -> courses(list).getAdapter().getItemCount() == 1);
        assertEquals("古筝弹唱", name(courses(list), 0));
    }

    @Test
    public void tappingTheAddressGoesBackToTheLocatedCity() {
        ClassesThreeActivity list = courseList("1");
        click(list.findViewById(R.id.iv_top_right));
        click(popup().findViewById(R.id.tv_reselect));
        CitySelectActivity cities = next(list, CitySelectActivity.class);
        RecyclerView cityList = cities.findViewById(R.id.rv_data);
        waitFor(() -> cityList.getAdapter() != null);
        // After switching to the second city and applying the filter, one course remains.
        click(row(cityList, 1));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 160, shadowOf(cities).getResultIntent());
        click(popup().findViewById(R.id.tv_over));
        waitFor(() -> courses(list).getAdapter().getItemCount() == 1);
        assertEquals("成人古筝速成", name(courses(list), 0));

        click(list.findViewById(R.id.iv_top_right));
        // Tapping the address resets it to the city located in inBeijing, and applying the filter
        // again gives three courses.
        click(popup().findViewById(R.id.tv_address));
        assertEquals("北京市", ((TextView) popup().findViewById(R.id.tv_address)).getText().toString());
        click(popup().findViewById(R.id.tv_over));
        waitFor(() -> courses(list).getAdapter().getItemCount() == 3);
    }

    @Test
    public void theSubclassScreenOfAClassificationOpensACourseList() {
        // The subclass screen is started directly for classification 4; its grid lists two
        // subclasses, and the second one opens the course list with subclass_id 2.
        ClassesSecondActivity second = Robolectric.buildActivity(ClassesSecondActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassesSecondActivity.class)
                        .putExtra("classification_id", "4").putExtra("classification_name", "国乐")).setup().get();
        RecyclerView grid = second.findViewById(R.id.rv_data);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        click(row(grid, 1));
        assertEquals("2", next(second, ClassesThreeActivity.class).getIntent().getStringExtra("subclass_id"));
    }
}
