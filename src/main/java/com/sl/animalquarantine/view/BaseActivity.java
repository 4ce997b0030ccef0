/*
 * Gives screens one fixed start-up sequence and one shared click handler: layout, view binding,
 * then the four hooks, with every click routed through a single listener to one override point.
 */
package com.sl.animalquarantine.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Second base screen, without presenter or store. Subclasses give their layout through
 * getLayoutId() and fill in whichever hooks they need; onCreate runs them after the views are
 * bound: initView, initTitle, initData, then initListener. Views passed to setOnClick report their
 * taps to processOnclick.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * One listener for every view passed to setOnClick; the subclass tells the views apart in
     * processOnclick, for example by v.getId().
     */
    private final View.OnClickListener clickHandler = v -> processOnclick(v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before binding, because ButterKnife finds views in it; the
        // default 0 is no layout, so a subclass must override getLayoutId.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initTitle();
        initData();
        initListener();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initView() {
    }

    public void initTitle() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void processOnclick(View v) {
    }

    public void setOnClick(View view) {
        view.setOnClickListener(clickHandler);
    }
}
