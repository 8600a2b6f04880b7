/*
 * Home screen fragment that first obtains a device location and then loads the home data, and also
 * runs a hold-to-trigger alarm. initMap starts the location client; the first fix that has an
 * address stops it, stores the city and coordinates, and asks HomePresenter for home data. The
 * presenter answers through onSuccess or fail, which fill the banner and course list, record the
 * unread count and set is_course. The alarm button opens a dialog where a touch listener and a
 * one-second runnable share alarm_sign as a countdown. After three ticks a permission request is
 * made, and its success callback sends the alarm, which leads to onAlarmSuccess.
 */
package com.albelor.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.transformer.TransitionEffect;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.hongyu.zorelib.mvp.view.BaseFragment;
import com.hongyu.zorelib.utils.AppTools;
import com.hongyu.zorelib.utils.SPtools;
import com.albelor.R;
import com.albelor.adapter.HomeFragmentAdapter;
import com.albelor.app.WineChainApp;
import com.albelor.bean.ClassesDetailsInfo;
import com.albelor.bean.HomeInfo;
import com.albelor.bean.UserInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.HomeUi;
import com.albelor.presenter.HomePresenter;
import com.albelor.ui.activity.AlarmActivity;
import com.albelor.ui.activity.LoginActivity;
import com.albelor.ui.activity.MainActivity;
import com.albelor.ui.activity.classes.ClassesDetailsActivity;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 首页Fragment
 */

public class HomeFragment extends BaseFragment implements HomeUi {
    @BindView(R.id.banner)
    LMBanners banner;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Created in initMap; stopped when an address arrives, on any failure, on alarm success and in
     * onDestroy.
     */
    private LocationClient mLocationClient;
    private AlertDialog mAlarmDialog;
    private ImageView signView;
    private ImageView alarm_ivImage;
    private HomePresenter presenter;
    /**
     * Countdown shared by the dialog's touch listener and the runnable: set to 0 on press, raised
     * by one each tick, and set to -1 on release or cancel so that pending ticks do nothing.
     */
    private int alarm_sign = 0;
    /**
     * Longitude and latitude joined by a comma, for example "116.4,39.9"; null until the first fix
     * with an address, so earlier requests send null.
     */
    private String mLocation;
    private String mAddress;
    private String mCity;
    /**
     * Taken from each home-data response; only 1 enables the alarm, and the default 0 applies
     * before any data arrives.
     */
    private int is_course;

    @Override
    protected void logicBeforInitView() {
        // Created before the view exists, because the location callback and the click handlers
        // both call it.
        presenter = new HomePresenter(this);
    }

    @Override
    protected View setView() {
        return View.inflate(getContext(), R.layout.fragment_home, null);
    }

    @Override
    protected void logicAfterInitView() {
        // Home data is not requested here; the location listener requests it once an address is
        // known.
        initMap();
    }

    /**
     * The host may never call this, so every use of signView checks it for null.
     */
    public void setSignView(ImageView signView) {
        this.signView = signView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, home data is fetched with the last city and
        // coordinates, which are still null if no address has arrived.
        if (!hidden) {
            loading();
            UserInfo user = UserInfoHelper.getUser(getActivity());
            presenter.getHomeData(user.getUid(), user.getToken(), mCity, mLocation);
        }
    }

    /**
     * Each category button passes a fixed number to MainActivity.showClasse: yuanyi 1, shouzuo 2,
     * shuhua 3, guoyue 4, zaxue 5. The cast means the host activity must be MainActivity.
     */
    @OnClick({R.id.tv_yuanyi, R.id.tv_shuhua, R.id.tv_zaxue, R.id.tv_guoyue, R.id.tv_shouzuo, R.id.iv_baojing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yuanyi:
                ((MainActivity) getActivity()).showClasse(1);
                break;
            case R.id.tv_shuhua:
                ((MainActivity) getActivity()).showClasse(3);
                break;
            case R.id.tv_zaxue:
                ((MainActivity) getActivity()).showClasse(5);
                break;
            case R.id.tv_guoyue:
                ((MainActivity) getActivity()).showClasse(4);
                break;
            case R.id.tv_shouzuo:
                ((MainActivity) getActivity()).showClasse(2);
                break;
            case R.id.iv_baojing://报警
                // An empty uid means no user is logged in, so the login screen is opened instead
                // of the alarm.
                if (!TextUtils.isEmpty(UserInfoHelper.getUser(getActivity()).getUid())) {
                    if (is_course == 1) {
                        showAlarmDialog();
                    } else {
                        toastShort("该功能只能在上课中使用");

                    }
                } else {
                    toastShort("请先登录/注册");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * banner的数据
     *
     * @param list
     */
    private void setBannerData(List<HomeInfo.BannerBean> list) {
        // A null or empty list, or an unbound banner, leaves the banner as it was.
        if (null != list && list.size() > 0 && banner != null) {
            // Each page inflates banner_item and loads that entry's image_path into it with Glide.
            banner.setAdapter((banners, context, position, home1) -> {
                        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
                        ImageView imageView = view.findViewById(R.id.iv_image);
                        Glide.with(context).load(home1.getImage_path()).into(imageView);
                        return view;
                    }, list);
            banner.setAutoPlay(true);
            banner.setVertical(false);
            banner.setScrollDurtion(222);
            banner.setCanLoop(true);
            banner.setSelectIndicatorRes(R.drawable.banner_select);
            banner.setUnSelectUnIndicatorRes(R.drawable.banner_unselect);
            banner.setHoriZontalTransitionEffect(TransitionEffect.Default);
            // Interval between automatic page changes; the 222 above is the length of the scroll
            // itself.
            banner.setDurtion(3000);
            banner.showIndicatorLayout();
            banner.setIndicatorPosition(LMBanners.IndicaTorPosition.BOTTOM_MID);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showAlarmDialog() {
        // The dialog and its listeners are built once and then reused; later calls only show it.
        if (mAlarmDialog == null) {
            View view = View.inflate(getActivity(), R.layout.dialog_alarm_layout, null);
            mAlarmDialog = new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .create();
            mAlarmDialog.getWindow().setBackgroundDrawableResource(R.color.translucent);
            alarm_ivImage = view.findViewById(R.id.iv_image);
            // A press starts the countdown: alarm_3 is shown at once, alarm_2 after one second,
            // alarm_1 after two, and the third tick at three seconds dismisses the dialog and asks
            // for permissions. Releasing earlier restores btn_baojing and stops the count.
            alarm_ivImage.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        alarm_sign = 0;
                        alarm_ivImage.setImageResource(R.mipmap.alarm_3);
                        // A tick left from an earlier press is dropped, so only this hold counts.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        alarm_sign = -1;
                        alarm_ivImage.setImageResource(R.mipmap.btn_baojing);
                        break;
                }
                // Consuming the whole gesture makes sure UP and CANCEL reach this listener.
                return true;
            });

            view.findViewById(R.id.cancel).setOnClickListener(v -> mAlarmDialog.dismiss());
            // Any dismissal, including the one at the end of the countdown, puts back the idle
            // image for the next opening.
            mAlarmDialog.setOnDismissListener(dialog -> alarm_ivImage.setImageResource(R.mipmap.btn_baojing));
        }
        mAlarmDialog.show();
    }

    @Override
    public void onSuccess(HomeInfo info) {
        dismissLoad();
        setBannerData(info.getBanner());
        setClassListData(info.getCourse());
        is_course = info.getIs_course();
        int num = info.getMessage_unread_num();
        // 记录消息数量
        WineChainApp.infoNum = num;
        if (signView != null) {
            if (num > 0) {
                signView.setVisibility(View.VISIBLE);
            } else {
                signView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every response builds a new layout manager and adapter. A tapped row opens
     * ClassesDetailsActivity with that course's id passed as a String extra.
     */
    private void setClassListData(List<ClassesDetailsInfo> list) {
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvData.setItemAnimator(new DefaultItemAnimator());
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getActivity(), list);
        rvData.setAdapter(adapter);
        // The position indexes the same list captured here, which is the one given to the adapter.
        adapter.setOnItemClickListener(position -> startActivity(
                new Intent(getActivity(), ClassesDetailsActivity.class)
                        .putExtra("course_id", String.valueOf(list.get(position).getId()))
        ));
    }

    /**
     * 报警成功
     */
    @Override
    public void onAlarmSuccess() {
        dismissLoad();
        if (null != mLocationClient)
            mLocationClient.stop();
        // The location client is stopped first, then AlarmActivity opens with type 0.
        startActivity(new Intent(getActivity(), AlarmActivity.class).putExtra("type", 0));
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // This exact server message logs the user out locally, in addition to showing the toast.
        if (TextUtils.equals(msg, "账号已在其他设备登录"))
            UserInfoHelper.loginOut(getActivity());
        if (null != mLocationClient)
            mLocationClient.stop();
    }

    /**
     * Runs when PermissionGen reports that request 10086 succeeded. Coarse and fine location are
     * checked again, and if either is denied the user is sent to settings. Otherwise the alarm is
     * sent with mAddress and mLocation, which are null if no fix with an address has arrived.
     */
    @PermissionSuccess(requestCode = 10086)
    public void requestPhotoSuccess() {
        if (lacksPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                || lacksPermission(Manifest.permission.ACCESS_FINE_LOCATION))
            AppTools.goToSetting(getActivity(), "请打开定位权限");
        else {
            loading();
            UserInfo user = UserInfoHelper.getUser(getActivity());
            presenter.alarm(user.getUid(), user.getToken(), mAddress, mLocation);
        }
    }

    @PermissionFail(requestCode = 10086)
    public void requestPhotoFail() {
        // Any refusal of request 10086 sends the user to the settings screen.
        AppTools.goToSetting(getActivity(), "请打开定位权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forwarding, PermissionGen never calls the annotated success or fail
        // methods.
        PermissionGen.onRequestPermissionsResult(HomeFragment.this, requestCode, permissions, grantResults);
    }

    /**
     * Uses the looper of the thread that builds the fragment, so the ticks run on that thread in
     * order with the touch events.
     */
    private Handler handler = new Handler();
    /**
     * One tick of the alarm countdown, posted one second apart. For example, with alarm_sign at 0
     * the first run makes it 1 and shows alarm_2, the second makes it 2 and shows alarm_1, and the
     * third makes it 3 and requests permissions. When alarm_sign is -1 the run does nothing and
     * posts nothing further.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (alarm_sign != -1) {
                alarm_sign++;
                switch (alarm_sign) {
                    case 1:
                        alarm_ivImage.setImageResource(R.mipmap.alarm_2);
                        handler.postDelayed(this, 1000);
                        break;
                    case 2:
                        alarm_ivImage.setImageResource(R.mipmap.alarm_1);
                        handler.postDelayed(this, 1000);
                        break;
                    case 3:
                        // The dismiss listener resets the image to btn_baojing.
                        mAlarmDialog.dismiss();
                        // 申请权限
                        PermissionGen.with(HomeFragment.this)
                                .addRequestCode(10086)
                                .permissions(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.READ_PHONE_STATE)
                                .request();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Returns true only when the check result equals PERMISSION_DENIED. From Android M onward the
     * runtime check is used; before M, PermissionChecker is used.
     */
    private boolean lacksPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return ContextCompat.checkSelfPermission(getActivity(), permission) ==
                    PackageManager.PERMISSION_DENIED;
        else
            return PermissionChecker.checkSelfPermission(getActivity(), permission)
                    == PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never created.
        if (null != mLocationClient)
            mLocationClient.stop();
    }

    /**
     * Sets up and starts the location client; its listener is the only place where city, address
     * and coordinates are set.
     */
    private void initMap() {
        //定位初始化
        mLocationClient = new LocationClient(getActivity());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A server error, criteria exception or network exception is treated as a
                // permission problem, and the user is sent to settings.
                if (bdLocation.getLocType() == BDLocation.TypeServerError || bdLocation.getLocType() == BDLocation.TypeCriteriaException
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkException)
                    AppTools.goToSetting(getActivity(), "请打开定位权限");
                else if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    // With no address string, the client restarts and waits for another fix; no
                    // home data is requested yet.
                    mLocationClient.restart();
                } else {
                    mLocationClient.stop();
                    mAddress = bdLocation.getAddress().address;
                    mCity = bdLocation.getAddress().city;
                    mLocation = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
                    // 存入本地
                    SPtools.put(getActivity(), "location", mLocation);
                    loading();
                    UserInfo user = UserInfoHelper.getUser(getActivity());
                    presenter.getHomeData(user.getUid(), user.getToken(), mCity, mLocation);
                }
            }
        });
        // 定位参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);        //优先级设置
        // Results come in Baidu's bd09ll coordinates, so mLocation holds values in that system.
        option.setCoorType("bd09ll");          //设置定位结果类型
        option.setOpenGps(true);
        //设置返回地址信息
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        //开启定位
        mLocationClient.start();
    }
}
