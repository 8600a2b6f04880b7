/*
 * Lets the user book a course by picking a start and an end time and submitting them with the
 * course id taken from the intent. The start picker is opened from the current time and stores the
 * chosen timestamp in mStartTime. The end picker is refused until a start exists, and is then
 * opened from that start. Picking a new start clears the end text, so the end must be picked again
 * after each new start. A successful submit opens ClassesSubmitSuccessActivity with the returned
 * order id and closes this screen.
 */
package com.albelor.ui.activity.classes;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.hongyu.zorelib.utils.DateUtil;
import com.albelor.R;
import com.albelor.bean.ClassesSubmitSuccessInfo;
import com.albelor.common.util.CustomDatePicker;
import com.albelor.common.util.UserInfoHelper;
import com.albelor.impView.ClassesSubmitOrderUi;
import com.albelor.presenter.ClassesSubmitOrderPresenter;

import java.util.Date;

/**
 * 预约课程: the start and end of the class wanted for the course of the extra "course_id"; the
 * request then waits for the teacher.
 */
public class ClassesSubmitOrderActivity extends BaseActivity implements ClassesSubmitOrderUi {
    /**
     * The format of the times shown in the two texts and sent to the presenter, down to the
     * second.
     */
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * The minute-level format passed to the picker for its starting point.
     */
    private static final String PICKER_TIME = "yyyy-MM-dd HH:mm";

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    private ClassesSubmitOrderPresenter presenter;
    private String mCourseId;
    /**
     * Start time in epoch milliseconds; 0 means no start has been picked yet, which blocks the end
     * picker.
     */
    private long mStartTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_submit_order;
    }

    @Override
    protected void logicBeforeInitView() {
        presenter = new ClassesSubmitOrderPresenter(this);
        mCourseId = getIntent().getStringExtra("course_id");
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(R.string.classes_reserve);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_start_time:
                // Passes the current moment as the picker's starting point.
                showDatePic(0, new Date());
                break;
            case R.id.tv_end_time:
                if (mStartTime == 0) {
                    toastShort("请先选择开始时间");
                    return;
                }
                // The end picker opens from the stored start, not from the current time.
                showDatePic(1, new Date(mStartTime));
                break;
            case R.id.tv_submit:
                // What gets submitted is the displayed text in TIME format, not the stored
                // timestamp.
                String start = tvStartTime.getText().toString();
                String end = tvEndTime.getText().toString();
                // Both texts must be non-empty; since a new start blanks the end, a non-empty end
                // here was picked after the latest start.
                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                    toastShort("请选择上课时间");
                    return;
                }
                loading();
                presenter.submitOrder(mCourseId, start, end);
                break;
        }
    }

    /** type 0 picks the start from now on, type 1 the end from the start on. */
    private void showDatePic(int type, Date from) {
        // The callback receives epoch milliseconds. For type 0 it stores them and blanks the end;
        // for type 1 it only sets the end text, so mStartTime only ever holds the start. The
        // picker also gets from in minute format, a fixed upper bound string and the type, and
        // show() gets the day of from.
        new CustomDatePicker(this, timestamp -> {
            if (type == 0) {
                mStartTime = timestamp;
                tvStartTime.setText(DateUtil.TimeStamp2Date(new Date(timestamp), TIME));
                tvEndTime.setText("");
            } else {
                tvEndTime.setText(DateUtil.TimeStamp2Date(new Date(timestamp), TIME));
            }
        }, DateUtil.TimeStamp2Date(from, PICKER_TIME), "2038-08-08 10:10", type).show(DateUtil.TimeStamp2Date(from, "yyyy-MM-dd"));
    }

    @Override
    public void onSuccess(ClassesSubmitSuccessInfo classesSubmitSuccessInfo) {
        dismissLoad();
        // Only the order id, as the extra "oid", is passed to the success screen; finish() keeps
        // back from leading to this form.
        startActivity(new Intent(this, ClassesSubmitSuccessActivity.class).putExtra("oid", classesSubmitSuccessInfo.getOid()));
        finish();
    }

    @Override
    public void fail(String msg) {
        dismissLoad();
        toastShort(msg);
        // This exact message (account logged in on another device) also logs the user out; other
        // messages only toast.
        if (TextUtils.equals(msg, "账号已在其他设备登录")) {
            UserInfoHelper.loginOut(this);
        }
    }
}
