package com.sl.animalquarantine.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.util.ProgressDialogManager;

/**
 * Base of the app's fragments: onCreateView inflates getLayoutId(); once the view exists (and a
 * subclass has bound it in its own onCreateView), the presenter is made and initData and
 * initListeners run.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter> extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createPresenter();
        initData();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected P createPresenter() {
        return null;
    }

    public void initData() {
    }

    public void initListeners() {
    }

    public void showLoading(String message) {
        ProgressDialogManager.getInstance().show(getActivity(), message);
    }

    public void dismissLoading() {
        ProgressDialogManager.getInstance().dismiss();
    }
}
