/*
 * Lists, adds and removes the farmers of one declaration draft, all stored through mFarmerDao and
 * mEarmarkDao. Adding runs in steps. loadFarms fetches farms and a picker chooses one. askAmount
 * checks the count and ear marks and holds them in pending and pendingEarmarks, then opens the
 * signature screen. Only its result in onActivityResult writes both to the database. showFarmers
 * rebuilds the rows from the database after every change, keeping rows and farmers at the same
 * index for the long-press handler.
 */
package com.sl.animalquarantine.ui.addfarmer;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.bean.request.GetListRequest;
import com.sl.animalquarantine.bean.result.BaseResult;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.greendao.FarmerBean;
import com.sl.animalquarantine.util.AreaPickerDialog;
import com.sl.animalquarantine.util.DateUtil;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.SignActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;


/**
 * 养殖场户 of a declaration (extra "declarationid"): the farmers added so far; 添加 picks a farm,
 * asks for the number of animals and their ear marks (one a line, 15 digits each), then the
 * farmer's signature, and keeps the farmer and its ear marks with the draft; a long press removes a
 * farmer and its ear marks from the draft. Leaving answers 121.
 */
public class FarmerListActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    private String declarationGuid;
    private final List<String> rows = new ArrayList<>();
    /**
     * In the same order as rows, so a list position picks its farmer; replaced on every
     * showFarmers.
     */
    private List<FarmerBean> farmers = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * The farmer awaiting its signature; null when there is none, so a stray result is ignored.
     */
    private FarmerBean pending;
    private final List<EarmarkBean> pendingEarmarks = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farmer_list;
    }

    @Override
    public void initData() {
        declarationGuid = getIntent().getStringExtra("declarationid");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.lv_farmer)).setAdapter(adapter);
        showFarmers();
        // Set once up front, so every way out answers 121.
        setResult(121);
    }

    @Override
    public void initListener() {
        TextView add = findViewById(R.id.toolbar_right);
        add.setText(R.string.farmer_add);
        add.setOnClickListener(v -> loadFarms());
        ((ListView) findViewById(R.id.lv_farmer)).setOnItemLongClickListener((parent, view, position, id) -> {
            FarmerBean farmer = farmers.get(position);
            new AlertDialog.Builder(this).setMessage(getString(R.string.farmer_delete_tip, farmer.getObjName()))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        // Ear marks are found by the farmer's own guid and deleted first, so none
                        // stay tied to a removed farmer.
                        for (EarmarkBean earmark : mEarmarkDao.queryEarmarkBeanListForFarmer(farmer.getDeclarationAndFarmerGuid())) {
                            mEarmarkDao.deleteEarmarkBean(earmark.getDeclarationAndFarmerGuid(), earmark.getEarmark());
                        }
                        mFarmerDao.deleteFarmerBean(farmer.getDeclarationAndFarmerGuid());
                        showFarmers();
                    }).show();
            return true;
        });
    }

    private void showFarmers() {
        rows.clear();
        farmers = mFarmerDao.queryFarmerBeanList(declarationGuid);
        for (FarmerBean farmer : farmers) {
            int earmarks = 0;
            // Counts by matching each of the declaration's ear marks to this farmer's guid. For
            // example, three marks of which two carry this guid give 2.
            for (EarmarkBean earmark : mEarmarkDao.queryEarmarkBeanList(declarationGuid)) {
                earmarks += farmer.getDeclarationAndFarmerGuid().equals(earmark.getDeclarationAndFarmerGuid()) ? 1 : 0;
            }
            rows.add(getString(R.string.farmer_row, farmer.getObjName(), farmer.getAmount(), earmarks));
        }
        adapter.notifyDataSetChanged();
    }

    private void loadFarms() {
        showLoading();
        request(ApiRetrofit.getInstance().GetList(buildRequestBody(new GetListRequest(10, "", 100, 1))), resultPublic -> {
            // The reply's payload is the JSON from getEncryptionJson, read as a list of
            // FarmerBean.
            BaseResult<List<FarmerBean>> result = gson.fromJson(resultPublic.getEncryptionJson(), new TypeToken<BaseResult<List<FarmerBean>>>() {
            }.getType());
            // A failed reply shows the server's message and a successful but empty one shows
            // no_data; either way no picker opens.
            if (!result.isIsSuccess() || result.getMyJsonModel().getMyModel().isEmpty()) {
                ToastUtil.showToast(result.isIsSuccess() ? getString(R.string.no_data) : result.getMessage());
                return;
            }
            List<FarmerBean> farms = result.getMyJsonModel().getMyModel();
            List<String> names = new ArrayList<>();
            for (FarmerBean farm : farms) {
                names.add(farm.getObjName());
            }
            // Only the first wheel's index is used; it indexes farms, which match names entry for
            // entry.
            AreaPickerDialog.getInstance().showPicker(this, findViewById(R.id.toolbar_right), names, (options1, options2, options3, v) -> {
                AreaPickerDialog.getInstance().dismiss();
                askAmount(farms.get(options1));
            });
        });
    }

    private void askAmount(FarmerBean farm) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_farmer_add, null);
        EditText amount = view.findViewById(R.id.et_farmer_amount);
        EditText earmarks = view.findViewById(R.id.et_farmer_earmark);
        AlertDialog entry = new AlertDialog.Builder(this).setTitle(farm.getObjName()).setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, null).show();
        // The positive button is rewired after show, so a failed check leaves the dialog open
        // instead of closing it.
        entry.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                    // An empty or zero count is refused before any ear mark is checked.
                    if (TextUtils.isEmpty(amount.getText()) || Integer.parseInt(amount.getText().toString()) == 0) {
                        ToastUtil.showToast(getString(R.string.number_tip));
                        return;
                    }
                    // Splitting on any whitespace allows marks on one line or several. Empty
                    // pieces, as from leading blanks or an empty field, are skipped. Any other
                    // piece must be exactly 15 digits, so a 14-digit piece stops the entry with
                    // its text in the toast.
                    for (String line : earmarks.getText().toString().split("\\s+")) {
                        if (!line.isEmpty() && !line.matches("\\d{15}")) {
                            ToastUtil.showToast(getString(R.string.farmer_earmark_wrong, line));
                            return;
                        }
                    }
                    entry.dismiss();
                    // The picked server object itself becomes the pending farmer. It gets this
                    // draft's guid and a new random link guid that its ear marks share.
                    pending = farm;
                    pending.setDeclarationGuid(declarationGuid);
                    pending.setDeclarationAndFarmerGuid(UUID.randomUUID().toString());
                    pending.setAmount(Integer.parseInt(amount.getText().toString()));
                    // Cleared so that marks from an earlier entry that never got its signature are
                    // not saved with this farmer.
                    pendingEarmarks.clear();
                    for (String line : earmarks.getText().toString().split("\\s+")) {
                        if (!line.isEmpty()) {
                            EarmarkBean earmark = new EarmarkBean();
                            earmark.setEarmark(Long.parseLong(line));
                            earmark.setDeclarationGuid(declarationGuid);
                            earmark.setDeclarationAndFarmerGuid(pending.getDeclarationAndFarmerGuid());
                            earmark.setTimeCreated(DateUtil.getCurrentTime());
                            pendingEarmarks.add(earmark);
                        }
                    }
                    // Nothing is stored yet; the farmer and its marks are written only when the
                    // signature comes back.
                    SignActivity.start(this, pending.getDeclarationAndFarmerGuid());
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1111 with result 2222 while a farmer is pending counts; anything else
        // leaves pending as it is, and a later entry overwrites it.
        if (requestCode == 1111 && resultCode == 2222 && pending != null) {
            pending.setFarmerSign(data.getStringExtra("sign"));
            pending.setTimeCreated(DateUtil.getCurrentTime());
            // The farmer and its ear marks are saved together, then pending is cleared so a
            // repeated result saves nothing.
            mFarmerDao.addFarmerBean(pending);
            mEarmarkDao.addEarmarkList(pendingEarmarks);
            pending = null;
            showFarmers();
        }
    }
}
