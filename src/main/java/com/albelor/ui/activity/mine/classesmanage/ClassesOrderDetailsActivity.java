/*
 * Shows one class order (course, student, time and address) from the order passed in the starting
 * intent, and counts down to the order's end time, closing itself when that time runs out or has
 * already passed. The title's right icon opens an alarm dialog. Holding its image for about three
 * seconds requests storage, location and phone-state permissions, and once location is granted,
 * the first location fix that has an address is sent to the presenter as an alarm. The confirm-end
 * button sends the order id to the presenter. onSuccess, onAlarmSuccess and fail each hide the
 * loading indicator shown before a request, and onDestroy stops the timer, the location client and
 * any pending alarm step.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.albelor.bean.ClassesManageOrderInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesOrderDetailsUi;
import com.albelor.presenter.ClassesOrderDetailsPresenter;
import com.albelor.ui.activity.AlarmActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ClassesOrderDetailsActivity extends BaseActivity implements ClassesOrderDetailsUi {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_classes_name)
    TextView tvClassesName;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_sex)
    TextView tvStudentSex;
    @BindView(R.id.tv_student_age)
    TextView tvStudentAge;
    @BindView(R.id.tv_classes_time)
    TextView tvClassesTime;
    @BindView(R.id.tv_classes_address)
    TextView tvClassesAddress;
    @BindView(R.id.tv_time_1)
    TextView tvTime1;
    @BindView(R.id.tv_time_2)
    TextView tvTime2;
    @BindView(R.id.tv_time_3)
    TextView tvTime3;
    @BindView(R.id.tv_time_4)
    TextView tvTime4;
    @BindView(R.id.tv_time_5)
    TextView tvTime5;
    @BindView(R.id.tv_time_6)
    TextView tvTime6;

    private ClassesOrderDetailsPresenter presenter;
    /**
     * Set from the intent before the views are filled; logicAfterInitView reads it directly, so
     * the starting intent must carry a ClassesManageOrderInfo under the key orderInfo.
     */
    private ClassesManageOrderInfo mOrderInfo;
    /**
     * Non-null only while a countdown exists; onDestroy cancels it so that no tick touches the
     * views after destruction.
     */
    private CountDownTimer showCountDownTimer;
    //一键报警
    private AlertDialog mAlarmDialog;
    /**
     * Created only after location permission is granted and null until then, hence the null checks
     * before each stop.
     */
    private LocationClient mLocationClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_order_details;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new ClassesOrderDetailsPresenter(this);
        mOrderInfo = (ClassesManageOrderInfo) getIntent().getSerializableExtra("orderInfo");
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.classes_order_details);
        ivTopRight.setImageResource(R.mipmap.icon_baojing);

        tvClassesName.setText(mOrderInfo.getCourse_name());
        tvStudentName.setText(mOrderInfo.getStudent_name());
        // The sex code "1" shows 男; any other value, including null, shows 女.
        tvStudentSex.setText(TextUtils.equals(mOrderInfo.getStudent_sex(), "1") ? "男" : "女");
        tvStudentAge.setText(String.valueOf(mOrderInfo.getStudent_age()));
        tvClassesTime.setText(mOrderInfo.getClass_time());
        tvClassesAddress.setText(mOrderInfo.getAddress());

        //倒计时结束时间
        String class_end_time = mOrderInfo.getClass_end_time();
        // The end time must match this pattern; if parsing fails, the stack trace is printed and
        // the screen stays open with no countdown.
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = myFmt.parse(class_end_time);
            //结束时间-当前时间
            long time = date.getTime() - System.currentTimeMillis();
            // Only more than one second left starts a countdown; an end time that is at most one
            // second away, or already past, closes the screen at once.
            if (time > 1000) {
                showTime(time);
            } else {
                finish();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showTime(long time) {
        // Ticks every 1000 ms over the remaining time and closes the screen in onFinish.
        showCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String second;
                String minute;
                String hour;
                // Example: 3,725,400 ms left gives 3725 seconds, so h = 1, m = 2 and s = 5.
                int seconds = (int) (millisUntilFinished / 1000);//转换成秒
                int s = seconds % 60;//秒
                int m = (seconds / 60) % 60;//分
                int h = seconds / 3600;//时
                second = String.valueOf(s);
                minute = String.valueOf(m);
                hour = String.valueOf(h);

                // Each unit is split across two boxes, and a one-digit value gets a leading "0",
                // so 1 h 2 min 5 s fills the six boxes with 0, 1, 0, 2, 0 and 5.
                tvTime1.setText(hour.length() > 1 ? hour.substring(0, 1) : "0");
                tvTime2.setText(hour.length() > 1 ? hour.substring(1) : hour);
                tvTime3.setText(minute.length() > 1 ? minute.substring(0, 1) : "0");
                tvTime4.setText(minute.length() > 1 ? minute.substring(1) : minute);
                tvTime5.setText(second.length() > 1 ? second.substring(0, 1) : "0");
                tvTime6.setText(second.length() > 1 ? second.substring(1) : second);
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }


    @OnClick({R.id.iv_top_back, R.id.iv_top_right, R.id.tv_qr_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right:
                //一键报警
                showAlarmDialog();
                break;
            case R.id.tv_qr_over:
                //确认结束
                loading();
                // The loading indicator stays until onSuccess or fail hides it; the order id is
                // sent as a string.
                presenter.confirmEnd(String.valueOf(mOrderInfo.getId()));
                break;
            default:
                break;

        }
    }

    /**
     * The dialog's image, kept so that the runnable can swap its pictures while the image is held.
     */
    private ImageView alarm_ivImage;
    /**
     * Hold progress: 0 on press, 1 and 2 after each further second, and 3 triggers the alarm; -1
     * means released and stops the sequence.
     */
    private int alarm_sign = 0;

    /**
     * 一键报警
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showAlarmDialog() {
        // The dialog and its listeners are built once and reused on later opens.
        if (mAlarmDialog == null) {
            View view = View.inflate(this, R.layout.dialog_alarm_layout, null);
            mAlarmDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .create();
            mAlarmDialog.getWindow().setBackgroundDrawableResource(R.color.translucent);
            alarm_ivImage = view.findViewById(R.id.iv_image);
            // Returning true claims the whole gesture, so the release event also reaches this
            // listener.
            alarm_ivImage.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        alarm_sign = 0;
                        alarm_ivImage.setImageResource(R.mipmap.alarm_3);
                        // A step left from an earlier press is dropped, so only this hold counts.
                        handler.removeCallbacks(runnable);
                        // Starts the timed sequence: after about 1, 2 and 3 seconds of holding,
                        // the runnable shows alarm_2, then alarm_1, and then fires.
                        handler.postDelayed(runnable, 1000);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Releasing or cancelling marks the hold as ended; a step already posted
                        // still runs but does nothing at -1.
                        alarm_sign = -1;
                        alarm_ivImage.setImageResource(R.mipmap.btn_baojing);
                        break;
                    default:
                        break;
                }
                return true;
            });
            view.findViewById(R.id.cancel).setOnClickListener(v -> mAlarmDialog.dismiss());
            // However the dialog closes, the image returns to its idle picture for the next open.
            mAlarmDialog.setOnDismissListener(dialog -> alarm_ivImage.setImageResource(R.mipmap.btn_baojing));
        }
        mAlarmDialog.show();
    }

    private Handler handler = new Handler();

    /**
     * Each run advances alarm_sign by one and reposts itself only for steps 1 and 2, so a full
     * hold ends after the third run.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (alarm_sign != -1) {
                alarm_sign++;
                switch (alarm_sign) {
                    //定时更换
                    case 1:
                        alarm_ivImage.setImageResource(R.mipmap.alarm_2);
                        handler.postDelayed(this, 1000);
                        break;
                    case 2:
                        alarm_ivImage.setImageResource(R.mipmap.alarm_1);
                        handler.postDelayed(this, 1000);
                        break;
                    case 3:
                        // Third step: the dialog closes and the permissions are requested under
                        // code 10086, whose result reaches requestPhotoSuccess or
                        // requestPhotoFail.
                        mAlarmDialog.dismiss();
                        PermissionGen.with(ClassesOrderDetailsActivity.this)
                                .addRequestCode(10086)
                                .permissions(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.READ_PHONE_STATE
                                )
                                .request();
                        break;
                }
            }
        }
    };

    @Override
    public void onSuccess() {
        dismissLoad();
        toastShort("订单已完成");
        // Returns result code 999 to the starting activity before closing.
        setResult(999);
        finish();
    }

    @Override
    public void onAlarmSuccess() {
        dismissLoad();
        if (mLocationClient != null) mLocationClient.stop();
        Intent intent = new Intent(this, AlarmActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // Only this exact message logs the user out through UserInfoHelper.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) UserInfoHelper.loginOut(this);
        if (mLocationClient != null) mLocationClient.stop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (showCountDownTimer != null) {
            // 停止倒计时
            showCountDownTimer.cancel();
            showCountDownTimer = null;
        }
        if (mLocationClient != null) mLocationClient.stop();
        // A hold in progress and its dialog end with the screen.
        handler.removeCallbacks(runnable);
        if (mAlarmDialog != null) mAlarmDialog.dismiss();
    }

    @PermissionSuccess(requestCode = 10086)
    public void requestPhotoSuccess() {
        // Location is checked directly here; if either coarse or fine location is denied, the user
        // is sent to settings instead of locating.
        if (lacksPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                || lacksPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            AppTools.goToSetting(this, "请打开定位权限");
        } else {
            initMap();
        }
    }

    @PermissionFail(requestCode = 10086)//权限拒绝回调
    public void requestPhotoFail() {
        AppTools.goToSetting(this, "请打开定位权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to PermissionGen, which calls the annotated method that
        // matches request code 10086.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private boolean lacksPermission(String permission) {
        // Below Android M the support PermissionChecker is used. In both branches, only
        // PERMISSION_DENIED counts as lacking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PermissionChecker.checkSelfPermission(this, permission) == PermissionChecker.PERMISSION_DENIED;
        } else {
            return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED;
        }
    }

    //启动定位
    private void initMap() {
        // Each call creates a new client; the field keeps only the latest one, which the callbacks
        // and onDestroy stop.
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // 定位失败
                if (bdLocation.getLocType() == BDLocation.TypeServerError || bdLocation.getLocType() == BDLocation.TypeCriteriaException
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                    // Server, criteria or network errors send the user to settings and leave the
                    // client as it is.
                    AppTools.goToSetting(ClassesOrderDetailsActivity.this, "请打开定位权限");
                } else {
                    if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                        // A fix without an address string is not used, and the client restarts to
                        // try again.
                        mLocationClient.restart();
                    } else {
                        mLocationClient.stop();
                        //报警
                        loading();
                        // The alarm gets the street address and a "longitude,latitude" string, for
                        // example "116.4,39.9".
                        presenter.alarm(bdLocation.getAddress().address, bdLocation.getLongitude() + "," + bdLocation.getLatitude());
                    }
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式，可选高精度，低功耗，仅设备
        option.setCoorType("bd09ll");
        option.setOpenGps(true);// 打开gps
        // Address lookup is needed because the listener sends an alarm only once an address string
        // is present.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }
}
