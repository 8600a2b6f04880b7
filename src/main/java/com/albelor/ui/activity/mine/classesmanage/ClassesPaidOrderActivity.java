/*
 * Shows an order waiting for its class to start and lets the user start it by scanning a QR code
 * at a known location. Tapping the go-class button requests storage, location, phone-state and
 * camera permissions; on success location tracking starts and the scanner opens. The scan result
 * is Base64-decoded JSON read into ScanInfo, and only when the location listener has already
 * stored both an address and coordinates is the order sent to the presenter with them. A
 * successful reply opens the order details screen with the returned order, reports 999 to the
 * caller and closes this one; a failure shows the message.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.AppTools;
import com.hongyu.zorelib.utils.CameraTools;
import com.albelor.R;
import com.albelor.bean.ClassesManageOrderInfo;
import com.albelor.bean.ScanInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesPaidOrderUi;
import com.albelor.presenter.ClassesPaidOrderPresenter;
import com.google.gson.JsonParseException;
import com.yzq.zxinglibrary.android.CaptureActivity;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ClassesPaidOrderActivity extends BaseActivity implements ClassesPaidOrderUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_classes_name)
    TextView tvClassesName;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_sex)
    TextView tvStudentSex;
    @BindView(R.id.tv_student_age)
    TextView tvStudentAge;
    @BindView(R.id.tv_classes_address)
    TextView tvClassesAddress;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    /**
     * Sends the scan and reports back through onSuccess or fail on this activity.
     */
    private ClassesPaidOrderPresenter presenter;
    private ClassesManageOrderInfo mOrderInfo;
    /**
     * At most one client runs at a time: initMap stops the previous one before creating another,
     * and onDestroy stops the last.
     */
    private LocationClient mLocationClient;
    /**
     * Address text and "longitude,latitude" coordinates written by the location listener; both
     * stay null until a fix with an address arrives, and a scan is refused while either is empty.
     */
    private String mAddress;
    private String mZuoBiao;
    private final int REQUEST_CODE_SCAN = 1111;
    /**
     * Last decoded scan; set to null when decoding or parsing fails so the check after the try can
     * reject it.
     */
    private ScanInfo mScanInfo;

    @Override
    protected void logicBeforeInitView() {
        presenter = new ClassesPaidOrderPresenter(this);
        mOrderInfo = (ClassesManageOrderInfo) getIntent().getSerializableExtra("orderInfo");
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.dsk);
        tvClassesName.setText(mOrderInfo.getCourse_name());
        tvStudentName.setText(mOrderInfo.getStudent_name());
        tvStudentSex.setText(TextUtils.equals(mOrderInfo.getStudent_sex(), "1") ? "男" : "女");
        tvStudentAge.setText(String.valueOf(mOrderInfo.getStudent_age()));
        tvTime.setText(mOrderInfo.getClass_time());
        tvClassesAddress.setText(mOrderInfo.getAddress());
        // Unlike the finished-order screen, the amount is formatted here with no fallback to a
        // proposed price.
        tvPayPrice.setText(getResources().getString(R.string.price, String.valueOf(mOrderInfo.getAmount())));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_paid_order;
    }

    @OnClick({R.id.iv_top_back, R.id.tv_go_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_go_class:
                // Request code 10086 ties this request to requestPhotoSuccess and requestPhotoFail
                // through their annotations.
                PermissionGen.with(this).addRequestCode(10086).
                        permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.CAMERA).
                        request();
                break;
        }
    }

    @PermissionSuccess(requestCode = 10086)
    public void requestPhotoSuccess() {
        /**
         * 判断当前用户是否授予定位权限
         */
        if (lacksPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                lacksPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Either location permission missing sends the user to settings and returns before
            // location tracking or the scanner starts.
            AppTools.goToSetting(this, "请打开定位权限");
            return;
        }

        // Location starts before the scanner opens, so a fix can arrive while the user scans. Each
        // tap creates a new LocationClient and stops the one before.
        initMap();

        // The camera is checked separately through CameraTools; without it location keeps running
        // but the scanner does not open.
        if (CameraTools.isHaveCameraPermission()) {
            Intent intent = new Intent(ClassesPaidOrderActivity.this, CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        } else {
            AppTools.goToSetting(this, "请打开相机权限");
        }
    }

    @PermissionFail(requestCode = 10086)
    public void requestPhotoFail() {
        // Reached when the request is denied, with one message covering both camera and location.
        AppTools.goToSetting(this, "请打开相机/定位权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码回传
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            // Scanner results other than RESULT_OK, such as a cancelled scan, and a null data
            // intent are ignored.
            if (null != data) {
                try {
                    // The "codedContent" extra is Base64 text whose decoded bytes must be JSON for
                    // ScanInfo; bad Base64 raises IllegalArgumentException and bad JSON raises
                    // JsonParseException, both caught just below.
                    String content=new String(Base64.decode(data.getStringExtra("codedContent").getBytes(), Base64.DEFAULT));
                    mScanInfo = getGson().fromJson(content, ScanInfo.class);
                } catch (IllegalArgumentException | JsonParseException e) {
                    mScanInfo = null;
                }
                // A code that is not an order's class code starts nothing.
                if (mScanInfo == null) {
                    toastShort("二维码无效");
                    return;
                }
                // A scan made before the first usable fix is refused with a retry message rather
                // than sent without a location, so the user scans again once location has settled.
                if (!TextUtils.isEmpty(mAddress) && !TextUtils.isEmpty(mZuoBiao)) {
                    loading();
                    // Order id and QR time go as strings, with the order number, address and
                    // coordinates; the loading indicator stays until onSuccess or fail dismisses
                    // it.
                    presenter.scanQrCode(String.valueOf(mScanInfo.getOid()),String.valueOf(mScanInfo.getQr_time()),mScanInfo.getOrder_sn(), mAddress, mZuoBiao);
                } else {
                    toastShort("定位失败,请重试");
                }
            }
        }
    }

    @Override
    public void onSuccess(ClassesManageOrderInfo info) {
        dismissLoad();
        // The order returned by the presenter, not mOrderInfo, is passed on, so the details screen
        // shows the state after the scan.
        startActivity(new Intent(this, ClassesOrderDetailsActivity.class).putExtra("orderInfo", info));
        // 999 matches the result the finished-order screen sends its caller.
        setResult(999);
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // When the message equals one fixed text, the user is also logged out through
        // UserInfoHelper.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }

    /**
     * 判断APP是否需要授权
     */
    @SuppressLint("NewApi")
    private boolean lacksPermission(String permission) {
        // From API 23 the permission state is read with ContextCompat and below that with
        // PermissionChecker; in both cases only a result equal to PERMISSION_DENIED counts as
        // lacking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(this, permission) ==
                    PackageManager.PERMISSION_DENIED;
        } else {
            return PermissionChecker.checkSelfPermission(this, permission) ==
                    PackageManager.PERMISSION_DENIED;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here keeps the client from delivering fixes to a destroyed activity.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    private void initMap() {
        /**
         * 获取定位信息
         */
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //定位失败时提示打开定位权限
                if (bdLocation.getLocType() == BDLocation.TypeServerError || bdLocation.getLocType() == BDLocation.TypeCriteriaException
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                    AppTools.goToSetting(ClassesPaidOrderActivity.this, "请打开定位权限");
                    return;
                }

                // A fix without an address string restarts the client and waits for the next one,
                // so mAddress and mZuoBiao are written only from fixes that carry an address.
                if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    mLocationClient.restart();
                    return;
                }
                mAddress = bdLocation.getAddress().address;
                // Longitude comes first: a fix at longitude 116.4 and latitude 39.9 is stored as
                // "116.4,39.9", in the bd09ll system set on the options below.
                mZuoBiao = bdLocation.getLongitude() + "," + bdLocation.getLatitude();//坐标

            }

        });

        // Options are set before start; address lookup must stay on because the listener refuses
        // fixes without an address string.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setOpenGps(true);//设置使用gps
        option.setIsNeedAddress(true);//设置需要地址信息
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }


}
