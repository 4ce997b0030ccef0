/*
 * Base fragment that inflates its layout and then, once views exist, creates the presenter and
 * runs initData and initListeners. The loading dialog is the same shared one the activities use.
 * wrapRequest borrows the host activity's envelope, so fragments send the same user, device and
 * version data as screens.
 */
package com.sl.animalquarantine.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.util.ProgressDialogManager;

import okhttp3.RequestBody;

/**
 * Base of the app's fragments, on a BaseActivity. onCreateView inflates the layout; the hooks run
 * once the subclass has bound its views (after its onCreateView returns): presenter, initData,
 * initListeners. Requests go through the activity.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter> extends Fragment {

    public final String tag = getClass().getSimpleName();
    protected P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the view itself; attaching it
        // here too would add it twice.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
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

    public void hideLoading() {
        ProgressDialogManager.getInstance().dismiss();
    }

    public RequestBody wrapRequest(Object model) {
        // The host must be a BaseActivity, or this cast throws. Calling it while detached fails
        // because getActivity is then null.
        return ((BaseActivity) getActivity()).buildRequestBody(model);
    }
}
