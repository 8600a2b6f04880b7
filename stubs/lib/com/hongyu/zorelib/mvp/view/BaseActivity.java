package com.hongyu.zorelib.mvp.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.google.gson.Gson;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kr.co.namee.permissiongen.PermissionGen;

/**
 * Replacement of the zorelib base library (not served): the screen lifecycle every activity of
 * the app follows, and its loading dialog and toast helpers.
 */
public abstract class BaseActivity extends FragmentActivity {
    private final Gson gson = new Gson();
    private ProgressDialog loadingDialog;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected abstract void logicBeforeInitView();

    protected abstract void logicAfterInitView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logicBeforeInitView();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        logicAfterInitView();
    }

    @Override
    protected void onDestroy() {
        dismissLoad();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void loading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoad() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void toastShort(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public Gson getGson() {
        return gson;
    }
}
