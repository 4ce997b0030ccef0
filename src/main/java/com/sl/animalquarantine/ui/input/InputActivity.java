/*
 * Collects one or more typed codes and returns them to the caller joined by commas. Each button
 * click with text in the field appends that text plus a comma to inputCode, clears the field and
 * opens a dialog. Either the dialog's finish button, or a click with an empty field once something
 * was collected, returns the codes under the extra "code" with result code 1 and closes the
 * activity. An intent extra "type" of 4 only changes the hint text.
 */
package com.sl.animalquarantine.ui.input;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.util.ToastUtil;

public class InputActivity extends BaseActivity{
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.bt_input)
    Button btInput;
    @BindView(R.id.tv_input_hint)
    TextView tvInputHint;

    // Codes entered so far, each one followed by a comma
    private String inputCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input;
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText(R.string.input);
        // The extra defaults to 0 when absent, so only callers that pass 4 see the other hint.
        if(getIntent().getIntExtra("type",0)==4){
            tvInputHint.setText("请输入耳标号");
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        btInput.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etInput.getText().toString()) && TextUtils.isEmpty(inputCode)) {
                ToastUtil.showToast("请输入内容");
            } else if (TextUtils.isEmpty(etInput.getText().toString())) {
                    Intent intent = new Intent();
                    // Drops the trailing comma: entries "A" then "B" give inputCode "A,B," and the
                    // result "A,B". The first branch guarantees inputCode is not empty here, so
                    // the substring end is never negative.
                    intent.putExtra("code", inputCode.substring(0, inputCode.length() - 1));
                    setResult(1, intent);
                    finish();
            } else {
                inputCode = inputCode + etInput.getText().toString() + ",";
                etInput.setText("");
                    showConfirmDialog(inputCode);
            }
        });


    }

    private void showConfirmDialog(String code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        // The message shows the whole collected string, trailing comma included, not just the
        // latest entry.
        builder.setMessage(code + " 验证成功!");
        builder.setPositiveButton("继续", (di, which) -> {
            di.dismiss();
            etInput.setText("");
        });
        builder.setNegativeButton("完成", (di, which) -> {
             Intent intent = new Intent();
                    intent.putExtra("code",inputCode.substring(0,inputCode.length()-1));
                    setResult(1, intent);
                    finish();

        });
        builder.create().show();
    }
}
