/*
 * Hosts the app's five tab pages in one container. Every tab change goes through showTab, whether
 * it comes from the tab bar, the int extra "type" of the launching or a new intent, or showClasse.
 * showTab hides every added page, creates the chosen one on first use, shows or adds it, and marks
 * the matching tab label as selected. The fragments array keeps each page alive once made, indexed
 * by the TAB_ constants.
 */
package com.albelor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.albelor.ui.fragment.AgencyFragment;
import com.albelor.ui.fragment.ClassesFragment;
import com.albelor.ui.fragment.HomeFragment;
import com.albelor.ui.fragment.InfoFragment;
import com.albelor.ui.fragment.MineFragment;

/**
 * The launcher: five tabs (home, classes, agency, messages, mine) whose fragments are made on
 * first selection and then hidden or shown. The int extra "type" selects a tab.
 */
public class MainActivity extends BaseActivity {
    /**
     * These are the indices into fragments and into the tab-label array in showTab, and they
     * follow the order of the tab bar.
     */
    static final int TAB_HOME = 0;
    static final int TAB_CLASSES = 1;
    static final int TAB_AGENCY = 2;
    static final int TAB_INFO = 3;
    static final int TAB_MINE = 4;

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_classes)
    TextView tvTabClasses;
    @BindView(R.id.tv_tab_agency)
    TextView tvTabAgency;
    @BindView(R.id.tv_tab_info)
    TextView tvTabInfo;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    /** The unread dot on the messages tab, shared by the home and messages fragments. */
    @BindView(R.id.iv_info_sign)
    ImageView ivInfoSign;

    /**
     * A null slot means that page has not been made yet.
     */
    private final Fragment[] fragments = new Fragment[5];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tabs are not restored from saved state: ClassesFragment can't be re-created by the system.
        super.onCreate(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    protected void logicAfterInitView() {
        // Without the extra the home tab opens; showTab only accepts values from 0 to 4.
        showTab(getIntent().getIntExtra("type", TAB_HOME));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent from now on instead of the launching
        // one.
        setIntent(intent);
        showTab(intent.getIntExtra("type", TAB_HOME));
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_classes, R.id.tv_tab_agency, R.id.rl_tab_info, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                showTab(TAB_HOME);
                break;
            case R.id.tv_tab_classes:
                showTab(TAB_CLASSES);
                break;
            case R.id.tv_tab_agency:
                showTab(TAB_AGENCY);
                break;
            // The messages tab is clicked through rl_tab_info, not through its label view
            // tvTabInfo.
            case R.id.rl_tab_info:
                showTab(TAB_INFO);
                break;
            case R.id.tv_tab_mine:
                showTab(TAB_MINE);
                break;
        }
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_HOME:
                HomeFragment homeFragment = new HomeFragment();
                homeFragment.setSignView(ivInfoSign);
                return homeFragment;
            case TAB_CLASSES:
                // From the tab bar the classes page starts on classification 0; showClasse can
                // create it with a different one.
                return new ClassesFragment(0);
            case TAB_AGENCY:
                return new AgencyFragment();
            case TAB_INFO:
                InfoFragment infoFragment = new InfoFragment();
                infoFragment.setSignView(ivInfoSign);
                return infoFragment;
            case TAB_MINE:
                return new MineFragment();
            default:
                return null;
        }
    }

    /** Opens the classes tab on the classification (0 is the recommended ones). */
    public void showClasse(int classificationId) {
        if (fragments[TAB_CLASSES] == null) {
            // If the page is new, the id goes to its constructor and showTab adds it; otherwise
            // showData switches the existing page.
            fragments[TAB_CLASSES] = new ClassesFragment(classificationId);
        } else {
            ((ClassesFragment) fragments[TAB_CLASSES]).showData(classificationId);
        }
        showTab(TAB_CLASSES);
    }

    private void showTab(int tab) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // All added pages are hidden first, so at most one is visible after the commit.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                trans.hide(fragment);
            }
        }
        if (fragments[tab] == null) {
            fragments[tab] = createFragment(tab);
        }
        if (fragments[tab] != null) {
            // A page made in showClasse is not added yet, so it takes the add branch.
            if (fragments[tab].isAdded()) {
                trans.show(fragments[tab]);
            } else {
                trans.add(R.id.fl_content, fragments[tab]);
            }
        }
        // commitAllowingStateLoss does not throw when called after the activity's state is saved,
        // but the change may then be lost.
        trans.commitAllowingStateLoss();
        TextView[] tabs = {tvTabHome, tvTabClasses, tvTabAgency, tvTabInfo, tvTabMine};
        for (int i = 0; i < tabs.length; i++) {
            // For tab 2, only tvTabAgency is selected and the other four are cleared.
            tabs[i].setSelected(i == tab);
        }
    }
}
