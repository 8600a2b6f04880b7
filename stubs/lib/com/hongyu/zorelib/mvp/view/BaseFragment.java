package com.hongyu.zorelib.mvp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Replacement of the zorelib base library (not served): the fragment lifecycle of the app's tabs,
 * with the same helpers as BaseActivity, which hosts every fragment.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract void logicBeforInitView();

    protected abstract View setView();

    protected abstract void logicAfterInitView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        logicBeforInitView();
        View view = setView();
        unbinder = ButterKnife.bind(this, view);
        logicAfterInitView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private BaseActivity host() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public void loading() {
        if (host() != null) {
            host().loading();
        }
    }

    public void dismissLoad() {
        if (host() != null) {
            host().dismissLoad();
        }
    }

    public void toastShort(String msg) {
        if (host() != null) {
            host().toastShort(msg);
        }
    }
}
