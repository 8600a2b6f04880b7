/*
 * Shows one course's details, fetched only after a device location fix. The activity first
 * requests permissions. When both location permissions are held, initMap starts the Baidu location
 * client. A fix with an address sends the course id and "longitude,latitude" to the presenter, and
 * onDetailSuccess fills the views and stores mInfo. Favourite, contact and reserve require a
 * non-empty user uid. Contact runs presenter.getUserSig, then onUserSigSuccess logs into Tencent
 * IM, sets up vendor push, fetches the teacher's profile and opens the chat screen. The summary
 * tabs and contact do nothing useful until mInfo is set.
 */
package com.albelor.ui.activity.classes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.AppTools;
import com.huawei.android.hms.agent.HMSAgent;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.albelor.R;
import com.albelor.bean.ClassesDetailsInfo;
import com.albelor.bean.UserSigInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesDetailsUi;
import com.albelor.presenter.ClassesDetailsPresenter;
import com.albelor.ui.activity.LoginActivity;
import com.albelor.ui.activity.mine.setting.AddContactActivity;
import com.albelor.ui.im.C2CActivity;
import com.albelor.ui.im.PushUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ClassesDetailsActivity extends BaseActivity implements ClassesDetailsUi {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_equipment)
    TextView tvEquipment;
    @BindView(R.id.tv_classes_summary)
    TextView tvClassesSummary;
    @BindView(R.id.tv_teacher_summary)
    TextView tvTeacherSummary;
    @BindView(R.id.wv_data)
    WebView webView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * The course id from the "course_id" extra is sent with the detail and favourite requests and
     * passed on to the order screen.
     */
    private String mCourseId;
    /**
     * mInfo stays null until details arrive; each tap handler that reads it checks for null first.
     */
    private ClassesDetailsInfo mInfo;
    private ClassesDetailsPresenter presenter;
    /**
     * The location client is created only in initMap, which may never run, so onDestroy checks it
     * for null.
     */
    private LocationClient mLocationClient;

    @Override
    protected void logicBeforeInitView() {
        mCourseId = getIntent().getStringExtra("course_id");
        presenter = new ClassesDetailsPresenter(this);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.classes_detail);
        ivTopRight.setImageResource(R.drawable.shoucang_selector);
        // Request code 10086 ties this request to the @PermissionSuccess and @PermissionFail
        // methods below.
        PermissionGen.with(this)
                .addRequestCode(10086)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                .request();
        // Selecting the course summary tab here makes it the default. mInfo is still null, so no
        // content loads yet.
        onViewClicked(tvClassesSummary);
    }

    @OnClick({R.id.iv_top_back, R.id.iv_top_right, R.id.tv_classes_summary, R.id.tv_teacher_summary, R.id.ll_contact_teacher, R.id.ll_classes_reserve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right:
                // An empty uid is treated as not logged in, and the user is sent to login instead.
                if (TextUtils.isEmpty(UserInfoHelper.getUser(this).getUid())) {
                    toastShort("请先登录/注册");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    loading();
                    // Success lands in onSuccess, which flips the star from its current selected
                    // state.
                    presenter.collection(mCourseId);
                }
                break;
            case R.id.tv_classes_summary:
                tvClassesSummary.setSelected(true);
                tvTeacherSummary.setSelected(false);
                // Before details arrive a tap only switches the tab highlight; the web view is
                // filled later by onDetailSuccess.
                if (mInfo != null) {
                    webView.loadDataWithBaseURL(null, getHtmlData(mInfo.getContent()), "text/html", "utf-8", null);
                }
                break;
            case R.id.tv_teacher_summary:
                tvClassesSummary.setSelected(false);
                tvTeacherSummary.setSelected(true);
                if (mInfo != null) {
                    webView.loadDataWithBaseURL(null, getHtmlData(mInfo.getTeacher_summary()), "text/html", "utf-8", null);
                }
                break;
            case R.id.ll_contact_teacher:
                if (TextUtils.isEmpty(UserInfoHelper.getUser(this).getUid())) {
                    toastShort("请先登录/注册");
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (mInfo != null) {
                    // The teacher to contact comes from the detail, so the tap waits for it.
                    loading();
                    presenter.getUserSig();
                }
                break;

            case R.id.ll_classes_reserve:
                if (TextUtils.isEmpty(UserInfoHelper.getUser(this).getUid())) {
                    toastShort("请先登录/注册");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Booking also needs an emergency contact on the stored user; otherwise the
                    // user is sent to add one first.
                    if (TextUtils.isEmpty(UserInfoHelper.getUser(this).getEmergency_contact())) {
                        toastShort("请先添加紧急联系人");
                        startActivity(new Intent(this, AddContactActivity.class));
                    } else {
                        startActivity(new Intent(this, ClassesSubmitOrderActivity.class).putExtra("course_id", mCourseId));
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        dismissLoad();
        // The icon's selected state is the only record of favourite status here; it is set from
        // is_collection when details load.
        if (ivTopRight.isSelected()) {
            ivTopRight.setSelected(false);
            toastShort("已取消收藏");
        } else {
            ivTopRight.setSelected(true);
            toastShort("收藏成功");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDetailSuccess(ClassesDetailsInfo info) {
        dismissLoad();
        mInfo = info;
        // is_collection equal to 1 shows the course as favourited; any other value shows it as not
        // favourited.
        ivTopRight.setSelected(mInfo.getIs_collection() == 1);
        Glide.with(this).load(mInfo.getIcon()).into(ivImage);
        tvAddress.setText(mInfo.getLocation());
        tvTitle.setText(mInfo.getName());
        tvPrice.setText("¥" + mInfo.getProposed_price() + "/小时");
        // A sex of "1" shows the male icon; any other value, including null, shows the female
        // icon.
        ivSex.setImageResource(TextUtils.equals(mInfo.getSex(), "1") ? R.mipmap.sex_man : R.mipmap.sex_woman);
        tvName.setText(mInfo.getReal_name());
        // An equipment value of 0 shows "否"; any other number shows "是".
        tvEquipment.setText(mInfo.getEquipment() == 0 ? "否" : "是");
        webView.loadDataWithBaseURL(null, getHtmlData(mInfo.getContent()), "text/html", "utf-8", null);
        // The owner of the course sees no bottom bar, favourite or distance. For example, uid "42"
        // and mid_id 42 compare equal once String.valueOf gives "42".
        if (TextUtils.equals(UserInfoHelper.getUser(this).getUid(), String.valueOf(mInfo.getMid_id()))) {
            llBottom.setVisibility(View.GONE);
            ivTopRight.setVisibility(View.GONE);
            tvJuli.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            tvJuli.setVisibility(View.VISIBLE);
            // The distance is shown as returned, with "km" appended and no rounding.
            tvJuli.setText(mInfo.getDistance() + "km");
            ivTopRight.setVisibility(View.VISIBLE);
        }
    }

    //普通用户聊天
    @Override
    public void onUserSigSuccess(UserSigInfo info) {
        // The IM login uses the identifier and signature from the server; on error the loader is
        // hidden and only a log line is written.
        LoginBusiness.loginIm(info.getIdentifier(), info.getUser_sig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                dismissLoad();
                Log.d("tencentim", desc);
            }

            @Override
            public void onSuccess() {
                PushUtil.getInstance();
                //小米离线推送
                String manufacturer = Build.MANUFACTURER;
                // Lower-casing with Locale.ENGLISH keeps the brand match independent of the device
                // language.
                if (manufacturer.toLowerCase(Locale.ENGLISH).contains("xiaomi")) {
                    //配置自己申请的id和key
                    MiPushClient.registerPush(ClassesDetailsActivity.this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                } else if (manufacturer.toLowerCase(Locale.ENGLISH).contains("huawei")) {
                    // The Huawei connect and token calls pass empty callbacks, so their results
                    // are not used.
                    HMSAgent.connect(ClassesDetailsActivity.this, rst -> {
                    });
                    HMSAgent.Push.getToken(rst -> {
                    });
                }
                // 魅族离线推送
                if (MzSystemUtils.isBrandMeizu(ClassesDetailsActivity.this)) {
                    PushManager.register(ClassesDetailsActivity.this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
                }
                //构造TIMOfflinePushSettings对象。并通过enabled接口开启离线推送功能。
                TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                settings.setEnabled(true);
                //调用setOfflinePushSettings接口将通知开关信息设置给TIMManager对象。
                TIMManager.getInstance().setOfflinePushSettings(settings);

                List<String> identifiers = new ArrayList<>();
                // Only the teacher's profile is requested, so the first entry of the result is
                // taken as that teacher.
                identifiers.add(mInfo.getTeacher_identifier());
                TIMFriendshipManager.getInstance().getUsersProfile(identifiers, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String msg) {
                        dismissLoad();
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        dismissLoad();
                        TIMUserProfile timUserProfile = timUserProfiles.get(0);
                        // 进入C2C聊天界面
                        Intent intent = new Intent(ClassesDetailsActivity.this, C2CActivity.class);
                        // The chat is keyed by the teacher's IM identifier, and the avatar comes
                        // from the fetched profile.
                        intent.putExtra("identify", mInfo.getTeacher_identifier());
                        intent.putExtra("friend_image", timUserProfile.getFaceUrl());
                        startActivity(intent);

                        MobclickAgent.onEvent(ClassesDetailsActivity.this,"lianxilaoshi_click");
                    }
                });
            }
        });
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // Only this exact server message forces a logout; other failures just hide the loader and
        // show the text.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }

    /**
     * Wraps an HTML fragment in a full page that fits the device width, sets 15px grey text and
     * scales images to the width. A null or empty body becomes "暂无介绍". For example, "<p>a</p>"
     * comes back as the head string, then "<p>a</p>", then the end string.
     */
    private String getHtmlData(String bodyHtml) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>body{font-size:15px;color:#555555;}img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + (TextUtils.isEmpty(bodyHtml) ? "暂无介绍" : bodyHtml) + end;
    }

    @PermissionSuccess(requestCode = 10086)
    public void requestPhotoSuccess() {
        // Even after the library reports success, both location permissions are checked again. If
        // either is missing the user is sent to settings and location never starts, so the details
        // never load.
        boolean lack = lacksPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean lacks = lacksPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (lack || lacks) {
            AppTools.goToSetting(this, "请打开定位权限");
            return;
        }
        initMap();
    }

    @PermissionFail(requestCode = 10086)
    public void requestPhotoFail() {
        AppTools.goToSetting(this, "请打开定位权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * @return 返回是否缺少权限
     */
    private boolean lacksPermission(String permission) {
        // Both branches return true only when the check result equals PERMISSION_DENIED; below API
        // 23 PermissionChecker does the check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PermissionChecker.checkSelfPermission(this, permission) == PermissionChecker.PERMISSION_DENIED;
        } else {
            return ContextCompat.checkSelfPermission(this, permission) ==
                    PackageManager.PERMISSION_DENIED;
        }
    }

    private void initMap() {
        mLocationClient = new LocationClient(this);
        //注册监听函数
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                //获取定位类型
                int errorCode = location.getLocType();
                // These location types (server error, no fix, network exception) are handled as
                // failure: the user is sent to settings and no detail request is made.
                if (errorCode == BDLocation.TypeServerError || errorCode == BDLocation.TypeCriteriaException
                        || errorCode == BDLocation.TypeNetWorkException) {
                    dismissLoad();
                    toastShort("请检查网络和定位权限是否可用");
                    AppTools.goToSetting(ClassesDetailsActivity.this, "请打开定位权限");
                    return;
                }
                String address = location.getAddrStr();
                //没有地址时重新定位
                if (TextUtils.isEmpty(address)) {
                    // Restarting repeats until a fix carries an address; only then is the detail
                    // request made.
                    mLocationClient.restart();
                } else {
                    // The longitude comes first. For example, 116.4 and 39.9 give "116.4,39.9" in
                    // the bd09ll system set below.
                    String locationStr = location.getLongitude() + "," + location.getLatitude();
                    loading();
                    presenter.detail(mCourseId, locationStr);
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setOpenGps(true);//设置是否使用gps
        // An address must be requested, because a fix without one is treated as a retry above.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Stopping the client ends location callbacks, which would otherwise call the
            // presenter and touch views after destroy.
            mLocationClient.stop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_details;
    }
}
