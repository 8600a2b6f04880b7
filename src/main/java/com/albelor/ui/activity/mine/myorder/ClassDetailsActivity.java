/*
 * Shows one order passed in the "info" intent extra, counts down to its class end time, and lets
 * the user raise an alarm or ask whether the class has ended. logicBeforeInitView creates the
 * presenter and reads the order, which logicAfterInitView then needs to fill the views and start
 * the timer. The alarm path runs from a press held on the dialog image, through a permission
 * request and a location fix, to presenter.alarm. The presenter answers through onAlarmSuccess,
 * onOrderInfoSuccess or fail, and onDestroy shuts down the timer, location client, pending steps
 * and dialog.
 */
package com.albelor.ui.activity.mine.myorder;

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
import com.albelor.bean.MyOrderInfo;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassDetailsUi;
import com.albelor.presenter.ClassDetailsPresenter;
import com.albelor.ui.activity.AlarmActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ClassDetailsActivity extends BaseActivity implements ClassDetailsUi {

  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;
  @BindView(R.id.iv_top_right)
  ImageView ivTopRight;
  @BindView(R.id.classes_name)
  TextView classesName;
  @BindView(R.id.teacher_name)
  TextView teacherName;
  @BindView(R.id.teacher_sex)
  TextView teacherSex;
  @BindView(R.id.teacher_age)
  TextView teacherAge;
  @BindView(R.id.classes_time)
  TextView classesTime;
  @BindView(R.id.tv_classes_address)
  TextView tvClassesAddress;
  @BindView(R.id.tv_pay_price)
  TextView tvPayPrice;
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
  private ClassDetailsPresenter presenter;
  private AlertDialog mAlarmDialog;
  private MyOrderInfo myOrderInfo;
  private CountDownTimer showCountDownTimer;
  private LocationClient mLocationClient;
  /**
   * Step of the current hold: 0 when the press starts, 1 to 3 as each second passes, and -1 once
   * the finger lifts, which stops the remaining steps.
   */
  private int alarm_sign = 0;
  /**
   * Created with the activity, so the alarm steps are posted to the main thread and may touch
   * views directly.
   */
  private Handler handler = new Handler();
  private ImageView alarm_ivImage;
  /**
   * Runs one step per second of a hold. After 1 s and 2 s it swaps the image and reposts itself;
   * after 3 s it closes the dialog and requests permissions without reposting, so only a press
   * held about three seconds starts the alarm. After a release, the next run does nothing and
   * posts nothing.
   */
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      if (alarm_sign != -1) {
        alarm_sign++;
        switch (alarm_sign) {
          case 1:
            //改变图片
            alarm_ivImage.setImageResource(R.mipmap.alarm_2);
            handler.postDelayed(this, 1000);
            break;
          case 2:
            //改变图片
            alarm_ivImage.setImageResource(R.mipmap.alarm_1);
            handler.postDelayed(this, 1000);
            break;
          case 3:
            //关闭对话框并申请定位等权限
            mAlarmDialog.dismiss();
            PermissionGen.with(ClassDetailsActivity.this)
                .addRequestCode(10086)
                .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.READ_PHONE_STATE)
                .request();
            break;
        }
      }
    }
  };

  @Override
  protected void logicBeforeInitView() {
    presenter = new ClassDetailsPresenter(this);
    // logicAfterInitView and every click path read this order, so the activity must be started
    // with the extra.
    myOrderInfo = (MyOrderInfo) getIntent().getSerializableExtra("info");
  }

  @SuppressLint("SimpleDateFormat")
  @Override
  protected void logicAfterInitView() {
    tvTopTitle.setText(R.string.sk);
    ivTopRight.setImageResource(R.mipmap.icon_baojing);
    classesName.setText(myOrderInfo.getCourse_name());
    teacherName.setText(myOrderInfo.getTeacher_name());
    // Only the string "1" shows as male; any other value, null included, shows as female.
    teacherSex.setText(TextUtils.equals(myOrderInfo.getTeacher_sex(), "1") ? "男" : "女");
    teacherAge.setText(String.valueOf(myOrderInfo.getTeacher_age()));
    classesTime.setText(myOrderInfo.getClass_time());
    tvClassesAddress.setText(myOrderInfo.getAddress());
    tvPayPrice.setText(getResources().getString(R.string.price,
        String.valueOf(myOrderInfo.getAmount())));

    // The end time must match yyyy-MM-dd HH:mm:ss; if it cannot be parsed, the trace is printed
    // and no countdown starts, leaving the screen open.
    String endTimeStr = myOrderInfo.getClass_end_time();
    try {
      long endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
          .parse(endTimeStr)
          .getTime();
      long currentTime = System.currentTimeMillis();
      long time = endTime - currentTime;
      // With one second or less left, or the end time already past, there is nothing to count, so
      // the screen closes straight away.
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
    showCountDownTimer = new CountDownTimer(time, 1000) {
      public void onTick(long millis) {
        // Splits the remaining seconds into six digit boxes: 3,725,000 ms gives 3725 s, so hour
        // "1", minute "2" and second "5", shown as 0 1 0 2 0 5. A three-digit hour such as "123"
        // puts "1" in the first box and "23" in the second.
        int time = (int) (millis / (1000));
        String second = String.valueOf(time % 60);
        String minute = String.valueOf((time / 60) % 60);
        String hour = String.valueOf(time / 3600);
        tvTime1.setText(hour.length() > 1 ? hour.substring(0, 1) : "0");
        tvTime2.setText(hour.length() > 1 ? hour.substring(1) : hour);
        tvTime3.setText(minute.length() > 1 ? minute.substring(0, 1) : "0");
        tvTime4.setText(minute.length() > 1 ? minute.substring(1) : minute);
        tvTime5.setText(second.length() > 1 ? second.substring(0, 1) : "0");
        tvTime6.setText(second.length() > 1 ? second.substring(1) : second);
      }

      public void onFinish() {
        finish();
      }
    }.start();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_class_details;
  }

  @OnClick({R.id.iv_top_back, R.id.iv_top_right, R.id.tv_qr_over})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_top_back:
        finish();
        break;
      case R.id.iv_top_right:
        showAlarmDialog();
        break;
      case R.id.tv_qr_over:
        //请求订单详情
        loading();
        // Asks the presenter for the current order state; the answer arrives in onOrderInfoSuccess
        // or fail, which both close the loading view.
        presenter.getOrderDetail(String.valueOf(myOrderInfo.getId()));
        break;
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private void showAlarmDialog() {
    //显示报警界面
    if (mAlarmDialog == null) {
      // The dialog and its listeners are built once and reused, so later taps on the alarm icon
      // only show it again.
      View alarmUi = View.inflate(this, R.layout.dialog_alarm_layout, null);
      mAlarmDialog = new AlertDialog.Builder(this).setView(alarmUi).create();
      mAlarmDialog.getWindow().setBackgroundDrawableResource(R.color.translucent);
      alarm_ivImage = alarmUi.findViewById(R.id.iv_image);
      // Returning true keeps this view receiving the press up to its release or cancel, which is
      // what lets the hold be timed.
      alarm_ivImage.setOnTouchListener((v, event) -> {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            alarm_sign = 0;
            //改变图片
            alarm_ivImage.setImageResource(R.mipmap.alarm_3);
            // A step left from an earlier press is dropped, so only this hold counts.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            alarm_sign = -1;
            alarm_ivImage.setImageResource(R.mipmap.btn_baojing);
            break;
        }
        return true;
      });
      //点击取消
      alarmUi.findViewById(R.id.cancel).setOnClickListener(v ->
          mAlarmDialog.dismiss());

      // Any dismissal, whether by cancel or by the third step, resets the image to its idle look.
      mAlarmDialog.setOnDismissListener(dialogInterface ->
          alarm_ivImage.setImageResource(R.mipmap.btn_baojing));
    }
    mAlarmDialog.show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling keeps onTick and onFinish from running against a destroyed screen.
    if (showCountDownTimer != null) {
      showCountDownTimer.cancel();
      showCountDownTimer = null;
    }
    if (mLocationClient != null) {
      mLocationClient.stop();
    }
    // A hold in progress and its dialog end with the screen.
    handler.removeCallbacks(runnable);
    if (mAlarmDialog != null) {
      mAlarmDialog.dismiss();
    }
  }

  /**
   * Called after presenter.alarm succeeds; the client was already stopped before the upload and is
   * stopped here again before AlarmActivity opens with type 1.
   */
  @Override
  public void onAlarmSuccess() {
    dismissLoad();
    if (mLocationClient != null) {
      mLocationClient.stop();
    }
    startActivity(new Intent(this, AlarmActivity.class).putExtra("type", 1));
  }

  @Override
  public void onOrderInfoSuccess(MyOrderInfo info) {
    dismissLoad();
    // Status "5" opens the ended-class screen with the fresh order and closes this one; any other
    // status only shows a waiting message.
    if (TextUtils.equals(info.getStatus(), "5")) {
      //进入课程结束界面
      startActivity(new Intent(this, OverOrderActivity.class)
          .putExtra("info", info)
          .putExtra("type", 1));
      finish();
    } else {
      toastShort("等待老师结束课程");
    }
  }

  @Override
  public void fail(String message) {
    dismissLoad();
    toastShort(message);
    // This exact message logs the user out; any failure, from the order request or the alarm
    // upload, also stops location updates.
    if (TextUtils.equals(message, "账号已在其他设备登录")) {
      //进入登录页面
      UserInfoHelper.loginOut(this);
    }
    if (mLocationClient != null) mLocationClient.stop();
  }

  //校验权限----------------------------------------------------------------------------------------------
  @PermissionSuccess(requestCode = 10086)
  public void requestPhotoSuccess() {
    // The request covers four permissions, but only the two location ones decide between opening
    // settings and starting location.
    if (lacksPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        || lacksPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
      //缺少权限，需要先给权限
      AppTools.goToSetting(this, "请打开定位权限");
    } else {
      initMap();
    }
  }

  @PermissionFail(requestCode = 10086)
  public void requestPhotoFail() {
    AppTools.goToSetting(this, "请打开定位权限");
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  /**
   * @param permission 权限名称
   * @return true:缺少权限 false:已拥有权限
   */
  private boolean lacksPermission(String permission) {
    // Only an exact PERMISSION_DENIED result counts as lacking; the check goes through
    // ContextCompat from Android M on and through PermissionChecker below it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return ContextCompat.checkSelfPermission(this, permission) ==
          PackageManager.PERMISSION_DENIED;
    } else {
      return PermissionChecker.checkSelfPermission(this, permission) ==
          PackageManager.PERMISSION_DENIED;
    }
  }

  //地图
  private void initMap() {
    // A client left from an earlier alarm stops before the new one takes its place.
    if (mLocationClient != null) {
      mLocationClient.stop();
    }
    // A fresh client is built for each alarm; its listener decides whether to retry, upload or
    // send the user to settings.
    mLocationClient = new LocationClient(this);
    mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
      @Override
      public void onReceiveLocation(BDLocation bdLocation) {
        // These result types (server error, no fix, network exception) are handled as a
        // location-permission problem and send the user to settings, without stopping the client.
        if (bdLocation.getLocType() == BDLocation.TypeServerError || bdLocation.getLocType() == BDLocation.TypeCriteriaException
                || bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
          AppTools.goToSetting(ClassDetailsActivity.this, "请打开定位权限");
        } else {
          // An empty address string restarts the client, so location repeats until an address
          // arrives or one of the error types above is received.
          if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
            //获取地址失败,继续获取地址
            mLocationClient.restart();
          } else {
            // Stopping before the upload keeps further fixes from sending a second alarm; the
            // coordinates go as longitude then latitude, so 116.4 and 39.9 become "116.4,39.9".
            mLocationClient.stop();
            loading();
            //上传地址信息
            presenter.alarm(bdLocation.getAddress().address,
                bdLocation.getLongitude() + "," + bdLocation.getLatitude());
          }
        }
      }
    });
    LocationClientOption option = new LocationClientOption();
    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
    //设置定位模式为高精度

    option.setCoorType("bd09ll");
    //设置返回经纬度坐标类型为百度经纬度坐标

    option.setOpenGps(true);
    //使用gps

    option.setIsNeedAddress(true);
    //需要地址信息
    mLocationClient.setLocOption(option);
    mLocationClient.start();
  }
}
