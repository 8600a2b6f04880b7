/*
 * Shows a pending class order passed in through the intent, lets the user pick a class address, a
 * start time and an end time and type a total price, then submits the confirmation through the
 * presenter. logicBeforeInitView must run before logicAfterInitView, because the latter reads
 * mOrderInfo to fill the views. Each accepted time is kept twice: as text in its view, which is
 * what gets submitted, and as a millisecond timestamp in mStartTime or mEndTime, which drives the
 * duration checks. The presenter answers through onSuccess or fail, and both clear the loading
 * state that submit starts.
 */
package com.albelor.ui.activity.mine.classesmanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.DateUtil;
import com.albelor.R;
import com.albelor.bean.AddressSelectInfo;
import com.albelor.bean.ClassesManageOrderInfo;
import com.albelor.common.util.CustomDatePicker;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesUnPaidOrderUi;
import com.albelor.presenter.ClassesUnPaidOrderPresenter;
import com.albelor.ui.activity.AddressSelectActivity;

import java.util.Date;

public class ClassesUnPaidOrderActivity extends BaseActivity implements ClassesUnPaidOrderUi {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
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
    @BindView(R.id.et_total_price)
    EditText etTotalPrice;
    @BindView(R.id.tv_classes_price)
    TextView tvClassesPrice;
    @BindView(R.id.et_address_number)
    EditText etAddressNumber;
    @BindView(R.id.tv_classes_starttime)
    TextView tvClassesStarttime;
    @BindView(R.id.tv_classes_enttime)
    TextView tvClassesEnttime;
    /**
     * Read from the intent before the views are filled; the fill step and the submit step both
     * dereference it directly.
     */
    private ClassesManageOrderInfo mOrderInfo;
    private ClassesUnPaidOrderPresenter presenter;
    /**
     * Millisecond timestamps of the last accepted end and start picks; each stays 0 until a pick
     * passes its checks, and an end time of 0 turns off the duration check when a start is picked.
     */
    private long mEndTime;
    private long mStartTime;

    @Override
    protected void logicBeforeInitView() {
        mOrderInfo = (ClassesManageOrderInfo) getIntent().getSerializableExtra("orderInfo");
        presenter = new ClassesUnPaidOrderPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText("订单确认");

        tvClassesName.setText(mOrderInfo.getCourse_name());
        tvStudentName.setText(mOrderInfo.getStudent_name());
        // TextUtils.equals treats null as a normal value, so only the code "1" gets the first
        // label and every other value, null included, gets the second.
        tvStudentSex.setText(TextUtils.equals(mOrderInfo.getStudent_sex(), "1")?"男":"女");
        tvStudentAge.setText(String.valueOf(mOrderInfo.getStudent_age()));

        tvClassesPrice.setText("¥"+mOrderInfo.getProposed_price());
        tvClassesStarttime.setText(mOrderInfo.getReservation_start_time());
        tvClassesEnttime.setText(mOrderInfo.getReservation_end_time());

        // Keeps the price from being a lone zero: typing "0" into an empty field clears it, while
        // "10" stays because the test is on the whole text.
        etTotalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().equals("0")) {
                    // The listener is removed around setText so that clearing the field does not
                    // call onTextChanged again on this same watcher.
                    etTotalPrice.removeTextChangedListener(this);
                    etTotalPrice.setText("");
                    etTotalPrice.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_un_paid_order;
    }

    /**
     * All five clickable views arrive here and are told apart by view id.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_classes_address, R.id.tv_submit, R.id.tv_classes_starttime, R.id.tv_classes_enttime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_submit:
                String address = tvClassesAddress.getText().toString();
                String address_detail = etAddressNumber.getText().toString();
                String start_time = tvClassesStarttime.getText().toString();
                String end_time = tvClassesEnttime.getText().toString();
                String price = etTotalPrice.getText().toString();
                // Fields are checked in this order and the first empty one stops the submit with
                // its own message; the price is only checked for being empty here.
                if (TextUtils.isEmpty(address)) {
                    toastShort("请选择上课地址");
                    return;
                }
                if (TextUtils.isEmpty(address_detail)) {
                    toastShort("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(start_time)) {
                    toastShort("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(end_time)) {
                    toastShort("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    toastShort("请输入价格");
                    return;
                }
                // The loading state shown here is dismissed by onSuccess or fail when the
                // presenter answers.
                loading();
                // Address and detail are joined with no separator, so "A" and "12" are sent as
                // "A12"; the times are sent exactly as the views show them.
                presenter.orderConfirm(String.valueOf(mOrderInfo.getId()),address+address_detail,start_time,end_time,price);
                break;
            case R.id.tv_classes_address:
                // Request code 123 must match the check in onActivityResult, or the chosen address
                // is ignored.
                startActivityForResult(new Intent(this, AddressSelectActivity.class),123);
                break;
            case R.id.tv_classes_starttime:
                // Hides the soft keyboard of the focused view before the picker opens, but only
                // when a focused view with a window token exists.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()&&getCurrentFocus()!=null){
                    if (getCurrentFocus().getWindowToken()!=null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                showDatePic(0);
                break;
            case R.id.tv_classes_enttime:
                // An end time can only be picked after a start time, because the end check
                // measures its duration from mStartTime.
                String s = tvClassesStarttime.getText().toString();
                if (TextUtils.isEmpty(s)){
                    toastShort("请先选择开始时间");
                    return;
                }
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm2.isActive()&&getCurrentFocus()!=null){
                    if (getCurrentFocus().getWindowToken()!=null) {
                        imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                showDatePic(1);
                break;
        }
    }

    @Override
    public void onSuccess() {
        dismissLoad();
        toastShort("提交订单成功");
        // Result code 999 tells the calling screen that the order was submitted, before this
        // screen closes.
        setResult(999);
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // On this exact failure message the user is also logged out through UserInfoHelper, in
        // addition to the toast.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }

    // type 0 picks the start time, type 1 picks the end time
    private void showDatePic(int type) {
        // For type 0 the earliest pick is today at 08:00 and the picker opens on today's date; for
        // type 1 the earliest pick is the chosen start and it opens on that date; the latest
        // allowed pick is the fixed string passed below.
        Date date = null;
        String before = null;
        switch (type) {
            case 0:
                date = new Date(System.currentTimeMillis());
                before = DateUtil.TimeStamp2Date(date, "yyyy-MM-dd 08:00");
                break;
            case 1:
                date = new Date(mStartTime);
                before = DateUtil.TimeStamp2Date(date, "yyyy-MM-dd HH:mm");
                break;
        }
        CustomDatePicker customDatePicker = new CustomDatePicker(ClassesUnPaidOrderActivity.this, timestamp -> {
            // The hour comes from formatting the picked timestamp as "HH" and parsing it, so
            // limits compare whole hours: a start at 20:45 gives 20 and passes, while 21:00 gives
            // 21 and is rejected.
            int hour = Integer.valueOf(DateUtil.TimeStamp2Date(new Date(timestamp), "HH"));
            switch (type) {
                case 0:
                    if (hour<8||hour>20){
                        toastShort("开始时间必须在8-20点之间");
                        return;
                    }
                    // Only when an end exists must the start lie at least 15 whole minutes before
                    // it; integer division rounds down, so a gap of 14 min 59 s counts as 14 and
                    // is rejected, and so does a start after the end.
                    if (mEndTime>0&&((mEndTime-timestamp)/60000L)<15L) {
                        toastShort("课程时间需要超过15分钟");
                        return;
                    }
                    mStartTime = timestamp;
                    tvClassesStarttime.setText(DateUtil.TimeStamp2Date(new Date(timestamp), "yyyy-MM-dd HH:mm:ss"));
                    break;
                case 1:
                    // Duration is checked before the hour: with a start at 09:00, an end at 09:10
                    // gives 600000 / 60000 = 10 < 15 and is rejected, while 09:15 gives 15 and is
                    // kept; an end at 22:30 passes the hour check, since its hour is 22.
                    if (((timestamp-mStartTime)/60000L)<15L){
                        toastShort("课程时间需要超过15分钟");
                        return;
                    }
                    if (hour<8||hour>22){
                        toastShort("课程必须在8-22点之前结束");
                        return;
                    }
                    mEndTime = timestamp;
                    tvClassesEnttime.setText(DateUtil.TimeStamp2Date(new Date(timestamp), "yyyy-MM-dd HH:mm:ss"));
                    break;
            }

        }, before, "2038-08-08 10:10",type);
        // The picker opens on the calendar day of date, which was set above for the chosen type.
        customDatePicker.show(DateUtil.TimeStamp2Date(date, "yyyy-MM-dd"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address is taken only when both request code and result code are 123 and data is
        // present, and is read from the "address" extra.
        if (requestCode == 123 && resultCode == 123 && data != null) {
            AddressSelectInfo info = (AddressSelectInfo) data.getSerializableExtra("address");
            tvClassesAddress.setText(info.getAddress());
        }
    }
}
