/*
 * Asks for location permission, then runs a Baidu location client until it reports an address.
 * That address is shown in an editable field, and confirming returns it with the coordinates, city
 * and district. The listener stores the fix in mLocation, which submit reads, so confirming before
 * a fix arrives only shows a wait message. The client stops after a usable fix and again in
 * onDestroy.
 */
package com.albelor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.AppTools;
import com.albelor.R;
import com.albelor.bean.AddressSelectInfo;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 选择地址: the place the device is at, its address editable; confirming returns it under
 * "address" with result 123.
 */
public class AddressSelectActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_address)
    EditText etAddress;

    private LocationClient mLocationClient;
    private BDLocation mLocation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void logicBeforeInitView() {

    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.address_select);
        // Request code 10086 ties this request to the @PermissionSuccess and @PermissionFail
        // methods below, so the three values must stay equal.
        PermissionGen.with(this)
                .addRequestCode(10086)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request();
    }

    @PermissionSuccess(requestCode = 10086)
    public void requestLocationSuccess() {
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Server and criteria errors send the user to the system settings, just as a
                // refused permission does.
                if (location.getLocType() == BDLocation.TypeServerError || location.getLocType() == BDLocation.TypeCriteriaException) {
                    AppTools.goToSetting(AddressSelectActivity.this, "请打开定位权限");
                } else if (TextUtils.isEmpty(location.getAddrStr())) {
                    mLocationClient.restart();
                } else {
                    // Stopping on the first usable fix keeps later fixes from overwriting text the
                    // user may have edited.
                    mLocationClient.stop();
                    mLocation = location;
                    etAddress.setText(location.getAddrStr());
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is Baidu's own latitude/longitude system, so the coordinates sent back are in
        // that system.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // Address data is needed for getAddrStr and getAddress. Without it, every fix would take
        // the restart branch.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @PermissionFail(requestCode = 10086)
    public void requestLocationFail() {
        AppTools.goToSetting(this, "请打开定位权限");
    }

    @OnClick({R.id.iv_top_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_submit:
                if (mLocation == null) {
                    toastShort("正在定位，请稍候");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    toastShort("请输入地址");
                    return;
                }
                // The coordinates are joined longitude first, as in "116.4,39.9". The address text
                // comes from the editable field, while city and district come from the fix, so
                // they can disagree with an edited address.
                setResult(123, new Intent().putExtra("address", new AddressSelectInfo(etAddress.getText().toString(),
                        mLocation.getLongitude() + "," + mLocation.getLatitude(),
                        mLocation.getAddress().city, mLocation.getAddress().district)));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stays null when permission was refused, because the client is created only in the
        // success handler.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
