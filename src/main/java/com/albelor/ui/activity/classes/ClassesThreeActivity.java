/*
 * Shows a paged, filterable list of courses for the subclass whose id and name arrive in the
 * launching intent. Startup runs in a chain: the presenter loads labels, onTypeSuccess builds the
 * label chips and requests permissions, the permission callback starts location, and the first
 * location fix with an address triggers the first list request. Filters from the label chips, the
 * filter popup and the sort popup live in fields and all go through getClassesList, which sends
 * them with the page number to the presenter. onClassesListSuccess appends rows and advances the
 * page, and reaching the bottom of the list fetches the next page.
 */
package com.albelor.ui.activity.classes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.AppTools;
import com.hongyu.zorelib.utils.DensityTools;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.albelor.R;
import com.albelor.adapter.ClassesThreeAdapter;
import com.albelor.adapter.ClassesThreeTypeAdapter;
import com.albelor.bean.ClassesThreeListInfo;
import com.albelor.bean.ClassesThreeTypeInfo;
import com.albelor.common.util.MyPopupWindow;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesThreeUi;
import com.albelor.presenter.ClassesThreePresenter;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Implements ClassesThreeUi so the presenter can report back through onTypeSuccess,
 * onClassesListSuccess and fail.
 */
public class ClassesThreeActivity extends BaseActivity implements ClassesThreeUi {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rv_list_type)
    RecyclerView rvListType;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.include_top)
    LinearLayout llTop;

    /**
     * These checkboxes are rebound each time the filter popup is inflated, so initShouFeiView and
     * initJuLiView act on the most recently shown popup.
     */
    private CheckBox cbShoufeiAll, cb0100, cb101200, cb201300, cbJuliAll, cb3km, cb5km, cb8km;

    private TextView tvAddress;//选择地区
    private TextView mTvQuyu; //选择区域
    private String mQuyu;//区域

    /**
     * address, city_code, area_code and coordinate are the applied values sent with requests.
     * sign_city_code and sign_area_code hold picker results that are copied in only when the
     * filter popup is confirmed, and myAddress and myCoordinate keep the located values for the
     * reset on the address text.
     */
    private String address;//地区
    private String myAddress;
    private String city_code;//地区code
    private String sign_city_code;
    private String area_code;//区域code
    private String sign_area_code;
    private String myCoordinate;
    private String coordinate;
    private String label_id;

    /**
     * On confirm this index becomes toll_interval: 0 gives an empty string, 1 gives "0-100", 2
     * gives "101-200" and 3 gives "201-300".
     */
    private int shouFeiType = 0;//0:全部，1:0-100，2:101-200，3:201-300
    /**
     * Pending distance choice inside the filter popup; it becomes sortType only when the popup is
     * confirmed.
     */
    private int juLiType = 0;//0:不限，1:3km，2:5km，3:8km
    /**
     * Applied distance index shared by both popups and mapped to distance: 0 gives an empty
     * string, 1 gives "3", 2 gives "5" and 3 gives "8".
     */
    private int sortType = 0;//距离:0:不限，1:3km，2:5km，3:8km
    /**
     * Sent as equipment, so 1 becomes "1" and 2 becomes "2".
     */
    private int suCaiType = 1;//1:需要素材，2：不需要

    private String distance = "";//距离:空为不限，3，5，8
    private String toll_interval;//收费区间
    private String equipment;//1有带素材，2无素材
    /**
     * 1-based page to request next. Every filter change resets it to 1, which also makes
     * getClassesList clear the list.
     */
    private int page = 1;

    /**
     * Paired with the toggles in onViewClicked and cleared by each popup's dismiss listener.
     */
    private boolean isShowSizerPopup;
    private boolean isShowSortPopup;
    /**
     * Cleared before a next-page request so that repeated scroll-state events at the bottom do not
     * send duplicate requests; a successful response sets it again.
     */
    private boolean isMore;

    private List<ClassesThreeListInfo> mClassesList = new ArrayList<>();
    private ClassesThreeAdapter classesThreeAdapter;

    private ClassesThreePresenter presenter;
    private String mSubclassId;
    private String mSubclassName;
    private String keywords;//关键词

    @Override
    protected void logicBeforeInitView() {
        // The id is passed to both presenter calls, and the name becomes the title.
        mSubclassId = getIntent().getStringExtra("subclass_id");
        mSubclassName = getIntent().getStringExtra("subclass_name");
        presenter = new ClassesThreePresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(mSubclassName);
        ivTopRight.setImageResource(R.mipmap.icon_shaixuan);
        //列表初始化
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setItemAnimator(new DefaultItemAnimator());
        classesThreeAdapter = new ClassesThreeAdapter(this, mClassesList);
        rvData.setAdapter(classesThreeAdapter);
        // Opens the detail screen with the tapped row's id passed as a string.
        classesThreeAdapter.setOnItemClickListener(position -> startActivity(new Intent(ClassesThreeActivity.this, ClassesDetailsActivity.class).putExtra("course_id", String.valueOf(mClassesList.get(position).getId()))));
        //滑动监听
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, so this
                // branch runs only at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    if (isMore) {
                        isMore = false;
                        getClassesList();
                    }
                }
            }
        });
        // Only labels are requested here; the course list waits for a location fix.
        presenter.getClassesThreeType(mSubclassId);
        loading();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_top_back, R.id.iv_top_right, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right:
                // The flag is flipped on every tap, and the popup opens only when the flag was
                // false; the popup clears it when it closes.
                if (!isShowSizerPopup)
                    showSizerPopup();
                isShowSizerPopup = !isShowSizerPopup;
                break;
            case R.id.tv_sort:
                if (!isShowSortPopup)
                    showSortPopup();
                isShowSortPopup = !isShowSortPopup;
                break;
            default:
                break;
        }
    }

    /**
     * 筛选弹框
     */
    @SuppressLint("WrongConstant")
    private void showSizerPopup() {
        // The popup is inflated fresh on each open, so the check states below are rebuilt from the
        // type fields rather than kept in views.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.sizer_dialog_layout, null, false);
        MyPopupWindow popupWindow = new MyPopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_50000000)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        // Closed by any means (back key, outside touch, a button), the popup can open again.
        popupWindow.setOnDismissListener(() -> isShowSizerPopup = false);
        popupWindow.showAsDropDown(llTop);
        //选地定位
        tvAddress = dialogView.findViewById(R.id.tv_address);
        // Shows the applied city, which stays null until the first location fix.
        tvAddress.setText(address);
        // Tapping the address text goes back to the device's located city and coordinate, which
        // carry no city code.
        tvAddress.setOnClickListener(v -> {
            coordinate = myCoordinate;
            address = myAddress;
            sign_city_code = null;
            tvAddress.setText(address);
        });
        mTvQuyu = dialogView.findViewById(R.id.tv_quyu);
        // The area text is restored only after a confirm has stored a non-empty value.
        if (!TextUtils.isEmpty(mQuyu))
            mTvQuyu.setText(mQuyu);
        //是否需要素材
        CheckBox cbSucaiYes = dialogView.findViewById(R.id.cb_sucai_yes);
        CheckBox cbSucaiNo = dialogView.findViewById(R.id.cb_sucai_no);
        cbShoufeiAll = dialogView.findViewById(R.id.cb_shoufei_all);
        cb0100 = dialogView.findViewById(R.id.cb_0_100);
        cb101200 = dialogView.findViewById(R.id.cb_101_200);
        cb201300 = dialogView.findViewById(R.id.cb_201_300);
        cbJuliAll = dialogView.findViewById(R.id.cb_juli_all);
        cb3km = dialogView.findViewById(R.id.cb_3km);
        cb5km = dialogView.findViewById(R.id.cb_5km);
        cb8km = dialogView.findViewById(R.id.cb_8km);

        EditText etKey = dialogView.findViewById(R.id.et_key);

        // Restores the selection; values other than 1 and 2 leave both boxes unchecked.
        switch (suCaiType) {
            case 1:
                cbSucaiYes.setChecked(true);
                break;
            case 2:
                cbSucaiNo.setChecked(true);
                break;
        }

        //收费区间
        switch (shouFeiType) {
            case 0:
                cbShoufeiAll.setChecked(true);
                break;
            case 1:
                cb0100.setChecked(true);
                break;
            case 2:
                cb101200.setChecked(true);
                break;
            case 3:
                cb201300.setChecked(true);
                break;
        }
        //距离
        juLiType = sortType;
        switch (sortType) {
            case 0:
                cbJuliAll.setChecked(true);
                break;
            case 1:
                cb3km.setChecked(true);
                break;
            case 2:
                cb5km.setChecked(true);
                break;
            case 3:
                cb8km.setChecked(true);
                break;
        }
        // The two material boxes act as a pair: checking one unchecks the other, and the field
        // records the choice.
        cbSucaiYes.setOnClickListener(v -> {    //需要素材
            cbSucaiNo.setChecked(false);
            suCaiType = 1;
        });
        cbSucaiNo.setOnClickListener(v -> {     //不需要素材
            cbSucaiYes.setChecked(false);
            suCaiType = 2;
        });
        //收费布局
        cbShoufeiAll.setOnClickListener(v -> {//全部
            initShouFeiView();
            cbShoufeiAll.setChecked(true);
            shouFeiType = 0;
        });
        cb0100.setOnClickListener(v -> {//0-100
            initShouFeiView();
            cb0100.setChecked(true);
            shouFeiType = 1;
        });
        cb101200.setOnClickListener(v -> {//101-200
            initShouFeiView();
            cb101200.setChecked(true);
            shouFeiType = 2;
        });
        cb201300.setOnClickListener(v -> {//201-300
            initShouFeiView();
            cb201300.setChecked(true);
            shouFeiType = 3;
        });
        //距离布局
        cbJuliAll.setOnClickListener(v -> {//不限
            initJuLiView();
            cbJuliAll.setChecked(true);
            juLiType = 0;
        });
        cb3km.setOnClickListener(v -> {//3km
            initJuLiView();
            cb3km.setChecked(true);
            juLiType = 1;
        });
        cb5km.setOnClickListener(v -> {//5km
            initJuLiView();
            cb5km.setChecked(true);
            juLiType = 2;
        });
        cb8km.setOnClickListener(v -> {//8km
            initJuLiView();
            cb8km.setChecked(true);
            juLiType = 3;
        });
        //重新选择
        dialogView.findViewById(R.id.tv_reselect).setOnClickListener(v -> startActivityForResult(new Intent(ClassesThreeActivity.this, CitySelectActivity.class)
                .putExtra("select", tvAddress.getText().toString()), 160));
        //选择区县
        mTvQuyu.setOnClickListener(v -> {
            if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                toastShort("请先选择地区");
                return;
            }
            startActivityForResult(new Intent(ClassesThreeActivity.this, CitySelectActivity.class)
                    .putExtra("select", mTvQuyu.getText().toString()).putExtra("name", tvAddress.getText().toString()), 150);
        });

        //确认
        dialogView.findViewById(R.id.tv_over).setOnClickListener(v -> {
            //获取参数
            keywords = etKey.getText().toString();
            equipment = String.valueOf(suCaiType);
            switch (shouFeiType) {
                case 0:
                    toll_interval = "";
                    break;
                case 1:
                    toll_interval = "0-100";
                    break;
                case 2:
                    toll_interval = "101-200";
                    break;
                case 3:
                    toll_interval = "201-300";
                    break;
            }
            switch (juLiType) {
                case 0:
                    distance = "";
                    sortType = 0;
                    tvSort.setText(R.string.bx);
                    break;
                case 1:
                    distance = "3";
                    sortType = 1;
                    tvSort.setText(R.string.km_3);
                    break;
                case 2:
                    distance = "5";
                    sortType = 2;
                    tvSort.setText(R.string.km_5);
                    break;
                case 3:
                    distance = "8";
                    sortType = 3;
                    tvSort.setText(R.string.km_8);
                    break;
            }

            // Picked codes take effect only here. Closing without confirming leaves city_code and
            // area_code unchanged, while the sign_ values stay pending for a later confirm.
            city_code= sign_city_code;
            area_code = sign_area_code;
            address= tvAddress.getText().toString();
            mQuyu = mTvQuyu.getText().toString();
            popupWindow.dismiss();
            isShowSizerPopup = false;
            page = 1;
            getClassesList();
        });
        // This button closes the popup without applying anything.
        dialogView.findViewById(R.id.tv_bottom).setOnClickListener(v -> {
            popupWindow.dismiss();
            isShowSizerPopup = false;
        });
    }

    /**
     * 排序弹框
     */
    private void showSortPopup() {
        // Unlike the filter popup, each option here applies at once. Example: tapping 5 km sets
        // sortType 2 and distance "5", resets page to 1 and refetches, and the next filter popup
        // then opens with 5 km checked.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.sort_dialog_layout, null, false);
        MyPopupWindow popupWindow = new MyPopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_50000000)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(() -> isShowSortPopup = false);
        popupWindow.showAsDropDown(tvSort);
        //不限
        TextView tvBuxian = dialogView.findViewById(R.id.tv_buxian);
        tvBuxian.setOnClickListener(v -> {
            sortType = 0;
            tvBuxian.setSelected(true);
            popupWindow.dismiss();
            isShowSortPopup = false;
            distance = "";
            page = 1;
            getClassesList();

            tvSort.setText(R.string.bx);
        });
        //3km
        TextView tv3km = dialogView.findViewById(R.id.tv_3km);
        tv3km.setOnClickListener(v -> {
            sortType = 1;
            tv3km.setSelected(true);
            popupWindow.dismiss();
            isShowSortPopup = false;
            distance = "3";
            page = 1;
            getClassesList();

            tvSort.setText(R.string.km_3);
        });
        //5km
        TextView tv5km = dialogView.findViewById(R.id.tv_5km);
        tv5km.setOnClickListener(v -> {
            sortType = 2;
            tv5km.setSelected(true);
            popupWindow.dismiss();
            isShowSortPopup = false;
            distance = "5";
            page = 1;
            getClassesList();

            tvSort.setText(R.string.km_5);
        });
        //8km
        TextView tv8km = dialogView.findViewById(R.id.tv_8km);
        tv8km.setOnClickListener(v -> {
            sortType = 3;
            tv8km.setSelected(true);
            popupWindow.dismiss();
            isShowSortPopup = false;
            distance = "8";
            page = 1;
            getClassesList();

            tvSort.setText(R.string.km_8);
        });
        // Closes without changing the choice; the dismiss listener clears isShowSortPopup.
        dialogView.findViewById(R.id.tv_bottom).setOnClickListener(v -> popupWindow.dismiss());
        // Highlights the option that is currently applied.
        switch (sortType) {
            case 0:
                tvBuxian.setSelected(true);
                break;
            case 1:
                tv3km.setSelected(true);
                break;
            case 2:
                tv5km.setSelected(true);
                break;
            case 3:
                tv8km.setSelected(true);
                break;
        }
    }

    /**
     * Clears every fee box before the tapped one is checked again.
     */
    private void initShouFeiView() {
        cbShoufeiAll.setChecked(false);
        cb0100.setChecked(false);
        cb101200.setChecked(false);
        cb201300.setChecked(false);
    }

    /**
     * Clears every distance box, working the same way as initShouFeiView.
     */
    private void initJuLiView() {
        cbJuliAll.setChecked(false);
        cb3km.setChecked(false);
        cb5km.setChecked(false);
        cb8km.setChecked(false);
    }

    /**
     * 获取数据
     */
    private void getClassesList() {
        // Page 1 means a new query, so old rows are removed and the response replaces them instead
        // of being appended. The adapter is notified only when that response arrives.
        if (page == 1) {
            mClassesList.clear();
        }
        loading();
        // The argument order must match the presenter's parameters. label_id, city_code,
        // area_code, keywords, toll_interval and equipment are still null until their controls
        // have been used.
        presenter.getClassesThreeList(mSubclassId, coordinate, label_id, city_code,area_code, keywords, toll_interval, equipment, distance, String.valueOf(page));
    }

    /**
     * 获得标签数据
     */
    @Override
    public void onTypeSuccess(List<ClassesThreeTypeInfo> infoList) {

        // Prepends an "all" chip with id -1 that starts out selected; choosing it sends an empty
        // label_id.
        List<ClassesThreeTypeInfo> list = new ArrayList<>();
        ClassesThreeTypeInfo info0 = new ClassesThreeTypeInfo();
        info0.setId(-1);
        info0.setLabel_name("全部");
        info0.setSelect(true);
        list.add(info0);
        list.addAll(infoList);
        //列表初始化
        rvListType.setLayoutManager(new FlowLayoutManager());
        rvListType.addItemDecoration(new SpaceItemDecoration(DensityTools.dp2px(this, 6)));
        rvListType.setItemAnimator(new DefaultItemAnimator());
        ClassesThreeTypeAdapter typeAdapter = new ClassesThreeTypeAdapter(list);
        rvListType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(position -> {
            // Single selection: only the tapped index is marked, and the refetch runs once, at
            // that index, with page reset to 1.
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setSelect(true);
                    if (list.get(i).getId() == -1) {
                        label_id = "";
                    } else {
                        label_id = String.valueOf(list.get(i).getId());
                    }
                    page = 1;
                    getClassesList();
                } else {
                    list.get(i).setSelect(false);
                }
            }
            typeAdapter.notifyDataSetChanged();
        });
        //请求权限
        PermissionGen.with(ClassesThreeActivity.this)
                .addRequestCode(10086)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                .request();
    }

    /**
     * 获得列表数据成功
     */
    @Override
    public void onClassesListSuccess(List<ClassesThreeListInfo> resultList) {
        // Rows are appended, and the empty view shows only when the whole list is still empty.
        dismissLoad();
        mClassesList.addAll(resultList);
        llEmpty.setVisibility(mClassesList.size() > 0 ? View.GONE : View.VISIBLE);
        classesThreeAdapter.notifyDataSetChanged();
        // An empty page after earlier rows marks the end, so isMore stays false and page is not
        // advanced. Example: page 1 returns 10 rows, so page becomes 2; page 2 then returns 0
        // rows, so a toast is shown and loading stops. An empty first page takes the else branch.
        if (resultList.size() == 0 && mClassesList.size() > 0) {
            isMore = false;
            toastShort("没有更多数据了");
        } else {
            isMore = true;
            page++;
        }
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // One specific server message means the account is logged in on another device, and it
        // logs the user out.
        if (TextUtils.equals(msg, "账号已在其他设备登录"))
            UserInfoHelper.loginOut(ClassesThreeActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result counts only when its result code equals the request code and an intent
        // is present. The "code" extra is kept as a pending value, and the "name" extra is shown
        // in the popup views bound last.
        if (requestCode == 160 && resultCode == 160 && data != null) {
            sign_city_code = data.getStringExtra("code");
            tvAddress.setText(data.getStringExtra("name"));
        }
        if (requestCode == 150 && resultCode == 150 && data != null) {
            sign_area_code = data.getStringExtra("code");
            mTvQuyu.setText(data.getStringExtra("name"));
        }
    }

    /**
     * 权限回调
     */
    @PermissionSuccess(requestCode = 10086)
    public void requestPhotoSuccess() {
        //判断权限
        if (lacksPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                lacksPermission(Manifest.permission.ACCESS_FINE_LOCATION))
            AppTools.goToSetting(ClassesThreeActivity.this, "请打开定位权限");
        else
            initMap();
    }

    @PermissionFail(requestCode = 10086)
    public void requestPhotoFail() {
        AppTools.goToSetting(ClassesThreeActivity.this, "请打开定位权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(ClassesThreeActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * 判断权限
     */
    private boolean lacksPermission(String permission) {
        // Returns true when the permission is denied. It uses ContextCompat on Android M and above
        // and PermissionChecker below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(ClassesThreeActivity.this, permission) == PackageManager.PERMISSION_DENIED;
        } else {
            return PermissionChecker.checkSelfPermission(ClassesThreeActivity.this, permission) == PermissionChecker.PERMISSION_DENIED;
        }
    }

    /**
     * 地图相关
     */
    private LocationClient mLocationClient;

    /**
     * Called only after location permission is confirmed, and it creates the client that onDestroy
     * stops.
     */
    private void initMap() {
        mLocationClient = new LocationClient(this);
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        //设置定位模式,高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型
        option.setCoorType("bd09ll");
        //打开GPS
        option.setOpenGps(true);
        //设置返回位置描述
        option.setIsNeedAddress(true);
        //设置定位参数
        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // These location type codes (server error, no fix, network exception) are handled
                // as failure. The user is sent to settings and no list request is made.
                if (bdLocation.getLocType() == BDLocation.TypeServerError || bdLocation.getLocType() == BDLocation.TypeCriteriaException
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                    dismissLoad();
                    toastShort("请检查网络和定位权限是否可用");
                    AppTools.goToSetting(ClassesThreeActivity.this, "请打开定位权限");
                } else {
                    // A fix without an address string restarts location and waits for another fix,
                    // so only a fix with an address loads the list.
                    if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                        mLocationClient.restart();
                    } else {
                        // Each such fix overwrites both the located and applied city and
                        // coordinate, in "longitude,latitude" form, and reloads page 1.
                        myAddress = bdLocation.getCity();
                        myCoordinate = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
                        address = bdLocation.getCity();
                        coordinate = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
                        page = 1;
                        getClassesList();
                    }
                }
            }
        });
        //开始定位
        mLocationClient.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if initMap ran, so null means location was never started.
        if (mLocationClient != null)
            mLocationClient.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_three;
    }
}
