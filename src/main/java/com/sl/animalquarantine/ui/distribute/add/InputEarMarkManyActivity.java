/*
 * Screen for entering a continuous range of 15-digit ear tags. Two code views take the start and
 * end numbers, the start view mirrors short input into the end view, and a cached seven-digit
 * prefix pre-fills both views when the screen opens. On commit it validates both numbers, expands
 * the inclusive range into one comma-joined string, caches the start's first seven digits for the
 * next visit, and returns the string to the caller under the "earMarks" extra with result code 2.
 */
package com.sl.animalquarantine.ui.distribute.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.SecurityCodeView;

import java.util.ArrayList;

public class InputEarMarkManyActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout        toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView              toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView              toolbarRight;
    @BindView(R.id.img_inputcode_title)
    ImageView             imgInputcodeTitle;
    @BindView(R.id.edt_inputcode_code)
    SecurityCodeView     mInputView;
    @BindView(R.id.ll_inputcode_commit)
    LinearLayout          llInputcodeCommit;
    @BindView(R.id.edt_inputcode_code2)
    SecurityCodeView     mInputView2;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, so all validation and range building stays in this activity.
        return null;
    }

    @Override
    public void initData() {
        toolbarTitle.setText("耳标录入");

        mInputView.initView();
        // The prefix cached by the previous commit fills both fields, so the user types only the
        // remaining digits. On first use the key yields the empty default and nothing is filled.
        if (!TextUtils.isEmpty(CacheStore.getString("seven", ""))){
            mInputView.setNumber(CacheStore.getString("seven", ""));
            mInputView2.setNumber(CacheStore.getString("seven", ""));
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        llInputcodeCommit.setOnClickListener(view -> {
            // Checks run on the start field and then on the end field, each in the same order:
            // empty, length not 15, leading 7, leading 0. The first failure shows a toast and
            // aborts the commit.
            if (mInputView.getEditText().equals("")){
                ToastUtil.showToast("请输入开始耳标号");
                return;
            }
            if (mInputView.getEditText().length() != 15){
                ToastUtil.showToast("请输入正确的开始耳标号");
                return;
            }
            if (mInputView.getEditText().startsWith("7")){
                ToastUtil.showToast("请输入正确的开始耳标号");
                return;
            }
            if (mInputView.getEditText().startsWith("0")){
                ToastUtil.showToast("请输入正确的开始耳标号");
                return;
            }
            if (mInputView2.getEditText().equals("")){
                ToastUtil.showToast("请输入结束耳标号");
                return;
            }
            if (mInputView2.getEditText().length() != 15){
                ToastUtil.showToast("请输入正确的结束耳标号");
                return;
            }
            if (mInputView2.getEditText().startsWith("7")){
                ToastUtil.showToast("请输入正确的结束耳标号");
                return;
            }
            if (mInputView2.getEditText().startsWith("0")){
                ToastUtil.showToast("请输入正确的结束耳标号");
                return;
            }

            ArrayList<String> eartagList = new ArrayList<>();

            // A long is needed because 15-digit numbers are far beyond the int range.
            long min = Long.parseLong(mInputView.getEditText());
            long max = Long.parseLong(mInputView2.getEditText());
            if (min > max) {
                ToastUtil.showToast("请输入起始耳标号大于结束耳标号");
                return;
            }
            if (String.valueOf(min).length() != 15 || String.valueOf(max).length() != 15) {
                ToastUtil.showToast("请输入正确的耳标号");
                return;
            }
            // The end field repeats the start's first 12 digits, so a range holds at most 1000 tags.
            if (max - min >= 1000) {
                ToastUtil.showToast("请输入正确的结束耳标号");
                return;
            }
            // Worked example: start 100000000000005 and end 100000000000007 give max - min = 2, so
            // the list holds ...005, then ...006 and ...007. That is the start plus max - min
            // successors, with both ends included.
            eartagList.add(String.valueOf(min));
            for (int i = 0; i < max - min; i++) {
                eartagList.add(String.valueOf(min + i + 1));
            }
            // remember the first 7 digits as the prefix for the next entry
            CacheStore.putString("seven", mInputView.getEditText().substring(0, 7));
            Intent intent = new Intent();
            // ArrayList.toString gives "[a, b, c]". Stripping the brackets and spaces leaves
            // "a,b,c", and the tags are digits only, so nothing else is altered.
            String earMarks = eartagList.toString().replace("[", "").replace("]", "").replace(" ", "");
            intent.putExtra("earMarks", earMarks);
            // Result code 2, together with the "earMarks" extra, is what this screen hands back to
            // whoever launched it.
            setResult(2, intent);
            this.finish();
        });
        // mirror the start number into the end field while it is still short
        mInputView.setOnInputListener(s -> {
            // Copying happens only while the start field holds 1 to 12 digits, so the last three
            // digits of the end number are always typed by the user.
            if (s.length() > 0 && s.length() <  13){
                mInputView2.setNumber(s);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in the view binding, because each lookup there
        // is required.
        return R.layout.activity_inputcode_many;
    }
}
