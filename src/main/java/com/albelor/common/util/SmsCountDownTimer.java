package com.albelor.common.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.albelor.R;

/**
 * The 60 s countdown on a send-code button after a code was sent, as UpdateContactActivity
 * shows it: unclickable and grey while it runs, then "发送验证码" again. It stops when the
 * button leaves the window, that is with its screen.
 */
public class SmsCountDownTimer extends CountDownTimer {
    private final TextView button;

    public SmsCountDownTimer(TextView button) {
        super(60 * 1000, 1000);
        this.button = button;
        button.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                cancel();
            }
        });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setTextColor(button.getResources().getColor(R.color.bbb));
        button.setText(button.getContext().getString(R.string.sms_, String.valueOf(millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setTextColor(button.getResources().getColor(R.color.color_8a5));
        button.setText(R.string.fsyzm);
    }
}
