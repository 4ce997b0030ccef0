/*
 * Screen that asks how ear-tag codes will be scanned, offering two modes, each reachable by an
 * image or a button that act the same. A choice only has an effect when the "type" extra is 1. It
 * then stores the mode number (1 or 2) as a string under CODE_MODE_FENPEI in SpHelper and opens
 * AllotmentEarMarkActivity for mode 1 or AllotmentEarMarkBoxActivity for mode 2. It forwards five
 * extras from the incoming intent and closes itself. For any other type a click only updates
 * selectedMode.
 */
package com.sl.animalquarantine.ui.assign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.util.SpHelper;
import com.sl.animalquarantine.view.BaseActivity;

public class ChoiceModeActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate; its click finishes the screen through processOnclick.
     */
    @BindView(R.id.toolbar_back)
    TextView getBackTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView titleOther;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.rb_choice_1)
    ImageView rbChoice1;
    @BindView(R.id.rb_choice_2)
    ImageView rbChoice2;
    @BindView(R.id.bt_choice_1)
    Button btChoice1;
    @BindView(R.id.bt_choice_2)
    Button btChoice2;
    /**
     * Last mode picked, 1 or 2; its string form is what gets stored in preferences.
     */
    private int selectedMode = 1;
    /**
     * From the "type" extra, default 0; mode clicks navigate only when it is 1.
     */
    private int fromType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choise_mode;
    }

    @Override
    public void initData() {
        toolbarTitle.setText("选择扫码方式");
    }

    @Override
    public void initListener() {
        // All five views route to processOnclick; the two images and the two buttons pair up by
        // mode.
        setOnClick(getBackTv);
        setOnClick(btChoice1);
        setOnClick(btChoice2);
        setOnClick(rbChoice1);
        setOnClick(rbChoice2);
    }

    @Override
    public void initView() {
        // A missing extra gives 0, which leaves every mode click without navigation.
        fromType=getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //增加ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void processOnclick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rb_choice_1:
                selectedMode=1;
                if (fromType==1){
                    // The mode is saved before the next screen is started and this one is
                    // finished.
                    SpHelper.getInstance(this).putString("CODE_MODE_FENPEI",""+selectedMode);
                    intent = new Intent(ChoiceModeActivity.this, AllotmentEarMarkActivity.class);
                    // ischanged, insuredqty and fenpei are forwarded with default 0; AccountID and
                    // insId are forwarded as strings, null if absent.
                    intent.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", 0));
                    intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", 0));
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so going back from the
                    // next screen skips it.
                    ChoiceModeActivity.this.finish();
                }
                break;
            case R.id.rb_choice_2:
                selectedMode=2;
                if (fromType==1) {
                    SpHelper.getInstance(this).putString("CODE_MODE_FENPEI",""+selectedMode);
                    // Mode 2 opens the box variant with the same five extras.
                    intent = new Intent(ChoiceModeActivity.this, AllotmentEarMarkBoxActivity.class);
                    intent.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", 0));
                    intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", 0));
                    startActivity(intent);
                    ChoiceModeActivity.this.finish();
                }
                break;
            // Same action as the rb_choice_1 image.
            case R.id.bt_choice_1:
                selectedMode=1;
                if (fromType==1) {
                    SpHelper.getInstance(this).putString("CODE_MODE_FENPEI",""+selectedMode);
                    intent = new Intent(ChoiceModeActivity.this, AllotmentEarMarkActivity.class);
                    intent.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", 0));
                    intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", 0));
                    startActivity(intent);
                    ChoiceModeActivity.this.finish();
                }
                break;
            // Same action as the rb_choice_2 image.
            case R.id.bt_choice_2:
                selectedMode=2;
                if (fromType==1) {
                    SpHelper.getInstance(this).putString("CODE_MODE_FENPEI",""+selectedMode);
                    intent = new Intent(ChoiceModeActivity.this, AllotmentEarMarkBoxActivity.class);
                    intent.putExtra("ischanged", getIntent().getIntExtra("ischanged", 0));
                    intent.putExtra("AccountID", getIntent().getStringExtra("AccountID"));
                    intent.putExtra("insId", getIntent().getStringExtra("insId"));
                    intent.putExtra("insuredqty", getIntent().getIntExtra("insuredqty", 0));
                    intent.putExtra("fenpei", getIntent().getIntExtra("fenpei", 0));
                    startActivity(intent);
                    ChoiceModeActivity.this.finish();
                }
                break;
            default:
                break;
        }
    }
}
