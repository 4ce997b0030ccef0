/*
 * Hosts a tabbed screen whose content frame holds one fragment at a time. The overridden hooks
 * supply the layout id, the title text, the back-click routing and the initial fragment. initData
 * places the declaration fragment first and only then attaches the tab listener, which swaps
 * fragments when another tab is checked.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.view.BaseActivity;

/*
    无害化申报受理页面
 */
public class WuHaiHuaShenBaoActivity extends BaseActivity {
    @BindView(R.id.rb_whh_shenbao)
    RadioButton rbWhhShenbao;
    @BindView(R.id.rg_tab_whh)
    RadioGroup rgTabWhh;
    @BindView(R.id.frame_whh)
    FrameLayout frameWhh;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wuhaihua;
    }

    @Override
    public void initTitle() {
        toolbarTitle.setText("病死畜申报受理");

    }

    @Override
    public void initListener() {
        // Only toolbarBack is routed to processOnclick; toolbarRight gets no click handling here.
        setOnClick(toolbarBack);

    }

    @Override
    public void initData() {
        initDefaultFragment();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this bind call fills them through the matching
        // _ViewBinding class.
        ButterKnife.bind(this);
    }

    @Override
    public void processOnclick(View v) {

        // Any other clicked id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;



        }
    }

    private void initDefaultFragment() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_whh, new WhhShenBaoFragment());
        // commitAllowingStateLoss lets the transaction go ahead even after state was saved, at the
        // cost of this change being lost if state is restored.
        transaction.commitAllowingStateLoss();
        // The listener is attached after the default fragment is in place, so the first placement
        // doesn't pass through WuHaiHuaTabListener.
        rgTabWhh.setOnCheckedChangeListener(new WuHaiHuaTabListener(this));


    }

}
