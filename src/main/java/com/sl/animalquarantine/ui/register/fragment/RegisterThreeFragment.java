/*
 * Collects the registration address and animal data. An area picker fills a four-level region, and
 * each choice triggers a request for that town's villages; a village picker or typed text names
 * the village; then either a single species or a grid of several animals is chosen, depending on
 * the type argument. The selections are kept in regionIds, regionNames, animalType and animals,
 * which check() validates and fill() copies into the RegisterRequest. The listeners need the views
 * that initData looks up.
 */
package com.sl.animalquarantine.ui.register.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseFragment;
import com.sl.animalquarantine.bean.CommonBean;
import com.sl.animalquarantine.bean.request.RegisterRequest;
import com.sl.animalquarantine.ui.register.AnimalChoiceAdapter;
import com.sl.animalquarantine.util.AreaPickerDialog;
import com.sl.animalquarantine.util.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册 step 3: the registered address down to the town and its village; a trafficker's animals, or
 * a farm's animal, inventory and detailed address (the argument "type" tells them apart), as on
 * 个人信息.
 */
public class RegisterThreeFragment extends BaseFragment {

    AutoLinearLayout llThreeAddressVillage;
    AutoLinearLayout llThreeAddressVillage2;
    /**
     * Village names offered by the village picker; it is passed by reference, so whatever fills it
     * after a town is chosen shows the next time the picker opens.
     */
    List<String> villageList = new ArrayList<>();
    private TextView etRegisterThreeZcdz;
    private EditText etSfzThreeVillage;
    private TextView tvSfzThreeVillage;
    private TextView etSfzThreeAnimal;
    /**
     * Animals chosen for the multi-animal grid; the same list object backs AnimalChoiceAdapter, so
     * a removal here shows after notifyDataSetChanged.
     */
    private final List<CommonBean> animals = new ArrayList<>();
    /**
     * Province, city, county and town ids, in that order; 0 means not picked yet, which check()
     * treats as no address.
     */
    private final int[] regionIds = new int[4];
    /**
     * Names at the same indexes as regionIds, passed back to the picker together with the ids each
     * time it opens.
     */
    private final String[] regionNames = {"", "", "", ""};
    /**
     * Species id of the single animal picked; it stays 0 until a pick, which check() reports as
     * missing for type 20.
     */
    private int animalType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_three;
    }

    @Override
    public void initData() {
        View root = getView();
        llThreeAddressVillage = root.findViewById(R.id.ll_three_address_village);
        llThreeAddressVillage2 = root.findViewById(R.id.ll_three_address_village2);
        etRegisterThreeZcdz = root.findViewById(R.id.et_register_three_zcdz);
        etSfzThreeVillage = root.findViewById(R.id.et_sfz_three_village);
        tvSfzThreeVillage = root.findViewById(R.id.tv_sfz_three_village);
        etSfzThreeAnimal = root.findViewById(R.id.et_sfz_three_animal);
        // Type 30 hides the four single-animal and detailed-address sections and shows
        // ll_three_animal_fy instead; any other type shows them and hides it.
        boolean broker = getArguments().getInt("type") == 30;
        for (int id : new int[]{R.id.ll_three_cll, R.id.tv_register_cll_tip, R.id.ll_three_cll_animal, R.id.ll_three_address}) {
            root.findViewById(id).setVisibility(broker ? View.GONE : View.VISIBLE);
        }
        root.findViewById(R.id.ll_three_animal_fy).setVisibility(broker ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListeners() {
        View root = getView();
        // Opens the area picker with the current names and ids; a confirmed choice shows the
        // joined names, stores all four levels and asks for the town's villages.
        etRegisterThreeZcdz.setOnClickListener(v -> AreaPickerDialog.getInstance().showAreaPicker(getActivity(), etRegisterThreeZcdz, false, true,
                regionNames[0], regionNames[1], regionNames[2], regionNames[3], regionIds[0], regionIds[1], regionIds[2], regionIds[3],
                (province, city, county, town, provinceId, cityId, countyId, townId) -> {
                    etRegisterThreeZcdz.setText(province + city + county + town);
                    // All four ids and all four names are overwritten together, so a new choice
                    // never keeps a stale level from an earlier one.
                    System.arraycopy(new int[]{provinceId, cityId, countyId, townId}, 0, regionIds, 0, 4);
                    System.arraycopy(new String[]{province, city, county, town}, 0, regionNames, 0, 4);
                    showLoading("加载中...");
                    // The village request runs on the io scheduler and its answer arrives on the
                    // main thread at RegionVillageObserver, which is given this fragment.
                    ApiRetrofit.getInstance().GetRegionVillage(wrapRequest(townId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RegionVillageObserver(this));
                }));
        // Picking a village writes it to both the label and the edit text; check() and fill() read
        // only etSfzThreeVillage, so a typed village counts too.
        tvSfzThreeVillage.setOnClickListener(v -> AreaPickerDialog.getInstance().showListPicker(getActivity(), tvSfzThreeVillage, villageList, (parent, view, position, id) -> {
            tvSfzThreeVillage.setText(villageList.get(position));
            etSfzThreeVillage.setText(villageList.get(position));
            AreaPickerDialog.getInstance().dismiss();
        }));
        // Single-animal picker at level 1; only the species name and id are kept, and the class
        // and variety values are ignored.
        etSfzThreeAnimal.setOnClickListener(v -> AreaPickerDialog.getInstance().showAnimalPicker(getActivity(), 1, etSfzThreeAnimal, false, "", "", "", 0, 0, 0,
                (className, speciesName, varietyName, classId, speciesId, varietyId, level) -> {
                    etSfzThreeAnimal.setText(speciesName);
                    animalType = speciesId;
                    AreaPickerDialog.getInstance().dismiss();
                }));
        RecyclerView list = root.findViewById(R.id.rv_three_animal);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        AnimalChoiceAdapter adapter = new AnimalChoiceAdapter(animals, getActivity());
        // Deletes from the shared list by position, then rebinds the whole grid so the later items
        // shift down.
        adapter.setOnDeleteListener((view, position) -> {
            animals.remove(position);
            adapter.notifyDataSetChanged();
        });
        list.setAdapter(adapter);
        root.findViewById(R.id.tv_add_animal).setOnClickListener(v -> adapter.addPicked(getActivity(), root.findViewById(R.id.ll_three_animal_fy), list));
    }

    /** 个人信息's checks of this form, with its messages: false at the first that fails. */
    public boolean check() {
        // Type 20 requires the town (index 3), a species, an inventory and a detailed address;
        // other types require only the county (index 2) and at least one animal in the grid; both
        // require the village. Example: type 20 with town, species and inventory set but no
        // detailed address yields 请输入详细地址 and false.
        boolean farmer = getArguments().getInt("type") == 20;
        String message = regionIds[farmer ? 3 : 2] == 0 ? "请选择注册地址"
                : (farmer ? animalType == 0 : animals.isEmpty()) ? "请选择动物种类"
                : farmer && TextUtils.isEmpty(((TextView) getView().findViewById(R.id.et_sfz_three)).getText()) ? "请输入存栏量"
                : farmer && TextUtils.isEmpty(((TextView) getView().findViewById(R.id.et_sfz_three_address)).getText()) ? "请输入详细地址"
                : TextUtils.isEmpty(etSfzThreeVillage.getText()) ? "请填写行政村" : null;
        // Only the first failing check is shown; a null message means every check passed.
        if (message != null) {
            ToastUtil.showToast(message);
        }
        return message == null;
    }

    /** The address and the animals: a trafficker's ids joined by commas, a farm's one id. */
    public void fill(RegisterRequest request) {
        // Must run after request.ObjType is set, since the animal branch below reads it.
        request.RegisteredProvinceID = regionIds[0];
        request.RegisteredCityID = regionIds[1];
        request.RegisteredCountyID = regionIds[2];
        request.RegisteredTownID = regionIds[3];
        request.RegisteredVillage = etSfzThreeVillage.getText().toString();
        List<String> ids = new ArrayList<>();
        for (CommonBean animal : animals) {
            ids.add(String.valueOf(animal.getId()));
        }
        // With ObjType 30, animals with ids 3 and 7 give "3,7" and an empty grid gives "";
        // otherwise the single species id is sent, "0" if none was picked.
        request.AnimalType = request.ObjType == 30 ? TextUtils.join(",", ids) : String.valueOf(animalType);
        // The detailed address and the inventory are read even when type 30 hides their section.
        request.RegisteredAddress = ((TextView) getView().findViewById(R.id.et_sfz_three_address)).getText().toString();
        String inventory = ((TextView) getView().findViewById(R.id.et_sfz_three)).getText().toString();
        // An empty inventory field becomes 0.
        request.ActualInventory = inventory.isEmpty() ? 0 : Integer.parseInt(inventory);
    }
}
