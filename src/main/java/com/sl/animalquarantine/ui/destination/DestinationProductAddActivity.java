/*
 * Lets the user describe an arrival destination (type, name, area, address and remark) or open a
 * paged list of stored destinations, then returns one as a MyModelBean under extra "bean" with
 * result code 1001. The area and type pickers store both the shown text and the ids or type value,
 * and the submit step later reads those fields to build the bean or request. On submit, if
 * cbProductDes is checked the destination is sent through AddOrModifyProductDestination and
 * onLoadSuccess returns it with the server id. Otherwise the bean is built locally and returned at
 * once. The popup list, loadDestinationList and the refresh handlers share destinationList,
 * pageIndex and adapter.
 */
package com.sl.animalquarantine.ui.destination;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.base.DictionaryUtil;
import com.sl.animalquarantine.bean.request.DeleteDestinationRequest;
import com.sl.animalquarantine.bean.request.DestinationAddRequest;
import com.sl.animalquarantine.bean.request.DestinationListRequest;
import com.sl.animalquarantine.bean.result.DestinationAddResult;
import com.sl.animalquarantine.bean.result.DestinationListResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.presenter.DestinationAddPresenter;
import com.sl.animalquarantine.util.AreaPickerDialog;
import com.sl.animalquarantine.util.EditTextUtils;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.DividerItemDecoration;
import com.sl.animalquarantine.view.recyclerview.OnItemMenuClickListener;
import com.sl.animalquarantine.view.recyclerview.SwipeMenuCreator;
import com.sl.animalquarantine.view.recyclerview.SwipeMenuItem;
import com.sl.animalquarantine.view.recyclerview.SwipeRecyclerView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

public class DestinationProductAddActivity extends BaseActivity<BaseView, DestinationAddPresenter> implements BaseView {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    //目的地类型
    @BindView(R.id.et_new_des_type)
    TextView etNewDesType;
    //目的地名称
    @BindView(R.id.et_new_des_name)
    EditText etNewDesName;
    /**
     * Shows the chosen area. Submission is refused while its text is empty.
     */
    @BindView(R.id.et_new_des_qh)
    TextView etNewDesQh;
    @BindView(R.id.et_new_des_address)
    EditText etNewDesAddress;
    //目的地备注
    @BindView(R.id.et_new_des_bz)
    EditText etNewDesBz;

    @BindView(R.id.bt_new_des)
    TextView btNewDes;
    /**
     * When checked, the destination is saved on the server before being returned. The pickers
     * enable it once the choice differs from currentDestination.
     */
    @BindView(R.id.cb_product_des)
    CheckBox cbProductDes;

    @BindView(R.id.bt_new_choice)
    TextView btNewChoice;
    private DestinationAddPresenter presenter;
    /**
     * Area ids from the picker stay 0 until a choice is made. They are passed back to the picker
     * so it reopens on the last choice.
     */
    int destinationProvinceId;
    int destinationCityId;
    int destinationCountyId;
    int objType;
    int destinationType;
    int objId;
    String provinceName;
    String cityName;
    String countyName;
    List<String> destinationTypeNames = new ArrayList<>();//目的地类型名称
    DestinationChoiceAdapter adapter;
    List<DestinationListResult.MyJsonModelBean.MyModelBean> destinationList = new ArrayList<>();
    /**
     * The list entry the user picked, if any. Picker results are compared against it to decide
     * whether cbProductDes becomes enabled, and while it is null the pickers never enable it.
     */
    DestinationListResult.MyJsonModelBean.MyModelBean currentDestination;
    /**
     * The 1-based page number sent by loadDestinationList. Load-more raises it and refresh resets
     * it to 1.
     */
    int pageIndex = 1;
    /**
     * Assigned only inside showDestinationPopup, so it stays null until the popup has been shown
     * once.
     */
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Gives every list row a single left-side delete item, as wide as the dp_70 dimension and as
     * tall as the row. Clicks on it go to itemMenuClickListener.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this);
        deleteItem.setBackground(R.drawable.selector_red);
        deleteItem.setText("删除");
        deleteItem.setTextColor(Color.WHITE);
        deleteItem.setWidth(width);
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        leftMenu.addMenuItem(deleteItem);
    };

    private OnItemMenuClickListener itemMenuClickListener = new DestinationMenuClickListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind needs the layout already attached to the window, otherwise the required-view
        // lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_destination_product_add;
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("添加到达地点");
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the first page request early, so the list may already hold items when the popup
        // first opens.
        loadDestinationList();
        // Type names are appended in the order of dictionary list 680, so a picker position picks
        // out the same entry in both lists.
        for (int i = 0; i < DictionaryUtil.getEnumList(680).size(); i++) {
            destinationTypeNames.add(DictionaryUtil.getEnumText(DictionaryUtil.getEnumList(680).get(i).getValue(), 680));
        }

        EditTextUtils.setup(etNewDesName, etNewDesAddress, etNewDesBz);
    }

    @Override
    protected DestinationAddPresenter createPresenter() {
        presenter = new DestinationAddPresenter(this);
        return presenter;
    }

    @Override
    public void initListener() {
        super.initListener();

        etNewDesQh.setOnClickListener(view -> {
            // Opens the area picker preset with the last choice. Before any choice it falls back
            // to the fixed province name and province id 40, and the town is passed as empty text
            // and 0.
            AreaPickerDialog.getInstance().showAreaPicker(this, (TextView) view, false, false, TextUtils.isEmpty(provinceName) ? "河北省" : provinceName, cityName, countyName, "", destinationProvinceId > 0 ? destinationProvinceId : 40, destinationCityId, destinationCountyId, 0, (provinceText, cityText, countyText, townText, provinceCode, cityCode, countyCode, townCode) -> {
                // Text and codes are stored together, so the returned bean and the request
                // describe the same area.
                etNewDesQh.setText(provinceText + cityText + countyText);
                destinationCountyId = countyCode;
                destinationProvinceId = provinceCode;
                destinationCityId = cityCode;

                provinceName = provinceText;
                cityName = cityText;
                countyName = countyText;
                // cbProductDes is enabled only when a listed destination was picked and at least
                // one of the county, province or city ids now differs from it.
                if (currentDestination != null && (destinationCountyId != currentDestination.getDestinationCountyID() || destinationProvinceId != currentDestination.getDestinationProvinceID() || destinationCityId != currentDestination.getDestinationCityID())) {
                    cbProductDes.setEnabled(true);
                }
                AreaPickerDialog.getInstance().dismiss();
            });
        });

        etNewDesType.setOnClickListener(view -> {
            AreaPickerDialog.getInstance().showListPicker(this, (TextView) view, destinationTypeNames, (parent, view1, position, id) -> {
                etNewDesType.setText(destinationTypeNames.get(position));
                // Turns the shown name back into its value in dictionary 680, and that value is
                // what the bean and the request carry.
                destinationType = DictionaryUtil.getEnumValue(destinationTypeNames.get(position), 680);

                if (currentDestination != null && destinationType != currentDestination.getDestinationType()) {
                    cbProductDes.setEnabled(true);
                }
                AreaPickerDialog.getInstance().dismiss();
            });
        });
        etNewDesName.addTextChangedListener(new DesNameWatcher(this));

        etNewDesAddress.addTextChangedListener(new DesAddressWatcher(this));

        etNewDesBz.addTextChangedListener(new DesRemarkWatcher(this));


        btNewChoice.setOnClickListener(view -> {// 目的地选择器
            showDestinationPopup();
        });

        btNewDes.setOnClickListener(view -> {
            // The area is the only field checked here. The name, address and remark may be empty,
            // and destinationType stays 0 if the type was never picked.
            if (TextUtils.isEmpty(etNewDesQh.getText().toString())) {
                ToastUtil.showToast("请选择到达地点区划");
                return;
            }

            showLoading("数据提交中..");
            // Checked sends the destination to the server first (see submitAddDestination).
            // Unchecked builds an unsaved bean and returns it straight away.
            if (cbProductDes.isChecked()) {
                submitAddDestination();
            } else {
                // This bean gets no id. Neither this bean nor the saved one carries the remark
                // text.
                DestinationListResult.MyJsonModelBean.MyModelBean myModelBean = new DestinationListResult.MyJsonModelBean.MyModelBean();
                myModelBean.setProvinceName(provinceName);
                myModelBean.setCityName(cityName);
                myModelBean.setCountyName(countyName);
                myModelBean.setDestinationProvinceID(destinationProvinceId);
                myModelBean.setDestinationCityID(destinationCityId);
                myModelBean.setDestinationCountyID(destinationCountyId);
                myModelBean.setDestinationAddress(etNewDesAddress.getText().toString());
                myModelBean.setDestinationName(etNewDesName.getText().toString());
                myModelBean.setDestinationType(destinationType);
                ToastUtil.showToast(ToastUtil.getString(R.string.success));
                Intent intent = new Intent();
                intent.putExtra("bean", myModelBean);
                // Both submit paths hand the caller the same pair: result code 1001 and extra
                // "bean".
                setResult(1001, intent);
                finish();
            }
        });


    }

    private void submitAddDestination() {
        // The first argument and the last two are fixed at 0. Text fields are read at the moment
        // of sending, and the call runs on the io scheduler with results observed on the main
        // thread for DestinationAddCallback.
        DestinationAddRequest request = new DestinationAddRequest(0, destinationProvinceId, destinationCityId, destinationCountyId, destinationType, etNewDesName.getText().toString(), etNewDesAddress.getText().toString(), etNewDesBz.getText().toString(), 0, 0);
        ApiRetrofit.getInstance().AddOrModifyProductDestination(buildRequestBody(request)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DestinationAddCallback(this));
    }


    @Override
    public void onLoadFail(String ex) {
        ToastUtil.showToast(ex);
        hideLoading();
    }

    @Override
    public void onLoadSuccess(ResultPublic resultPublic) {
        Logger.log(TAG, resultPublic.getEncryptionJson());
        hideLoading();
        // The reply JSON arrives in getEncryptionJson and is parsed with gson. On success the bean
        // is filled from the current fields, and its id comes from getMyJsonModel().getMyModel().
        DestinationAddResult destinationAddResult = gson.fromJson(resultPublic.getEncryptionJson(), DestinationAddResult.class);
        if (destinationAddResult.isIsSuccess()) {
            DestinationListResult.MyJsonModelBean.MyModelBean myModelBean = new DestinationListResult.MyJsonModelBean.MyModelBean();
            myModelBean.setProvinceName(provinceName);
            myModelBean.setCityName(cityName);
            myModelBean.setCountyName(countyName);
            myModelBean.setDestinationProvinceID(destinationProvinceId);
            myModelBean.setDestinationCityID(destinationCityId);
            myModelBean.setDestinationCountyID(destinationCountyId);
            myModelBean.setDestinationAddress(etNewDesAddress.getText().toString());
            myModelBean.setDestinationName(etNewDesName.getText().toString());
            myModelBean.setId(destinationAddResult.getMyJsonModel().getMyModel());
            myModelBean.setDestinationType(destinationType);
            ToastUtil.showToast(ToastUtil.getString(R.string.success));
            Intent intent = new Intent();
            intent.putExtra("bean", myModelBean);
            setResult(1001, intent);
            finish();
        } else {
            ToastUtil.showToast(destinationAddResult.getMessage());
        }
    }

    private void loadDestinationList() {
        // Requests page pageIndex with a page size of 10 and an empty first argument. With
        // pageIndex 3 this asks for page 3. Results are observed on the main thread by
        // DestinationListCallback.
        ApiRetrofit.getInstance().GetProductDestinationsList(buildRequestBody(new DestinationListRequest("", pageIndex, 10))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DestinationListCallback(this));
    }

    /**
     * Package-private, so other classes in this package can call it. position must be a valid
     * index into destinationList, since that entry's id is sent, and the same position is passed
     * to DestinationDeleteCallback.
     */
    void deleteDestination(int position) {
        showLoading("数据删除中..");
        ApiRetrofit.getInstance().DeleteProductDestination(buildRequestBody(new DeleteDestinationRequest(destinationList.get(position).getId()))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DestinationDeleteCallback(this, position));
    }


    /**
     * Builds a new popup on each call, three quarters of the real screen height: a 2400 px tall
     * display gives 1800 px. It rebinds adapter and smartRefreshLayout to the new views while
     * reusing the same destinationList.
     */
    private void showDestinationPopup() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(size);
        View layout = View.inflate(this, R.layout.popup_des, null);
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, size.y * 3 / 4);
        popupWindow.setBackgroundDrawable(getDrawable(R.drawable.shape_corner_pop_des));

//需SOFT_INPUT_ADJUST_RESIZE这个值
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Dims the activity window to half alpha while the popup is open, and the dismiss listener
        // restores full alpha.
        setWindowAlpha(this, 0.5f);
        popupWindow.setOnDismissListener(() -> {
            //关闭popwindow时设置透明度
            setWindowAlpha(this, 1.0f);
        });

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Being focusable and outside-touchable, the popup closes on an outside tap. That also
        // fires the dismiss listener, so the dimming is undone.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置动画
        Animation animation;
        // Slides the content up from one parent height below into place over 200 ms, speeding up
        // as it goes.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);


        popupWindow.showAtLocation(btNewChoice, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        layout.startAnimation(animation);


        layout.findViewById(R.id.tvClose).setOnClickListener(view -> popupWindow.dismiss());

        SwipeRecyclerView recyclerView = layout.findViewById(R.id.rvList);
        smartRefreshLayout = layout.findViewById(R.id.smart_destination);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(0, 20, 0, 0));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setItemAnimator(new LandingAnimator());
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(itemMenuClickListener);
        adapter = new DestinationChoiceAdapter(destinationList, this);
        recyclerView.setAdapter(adapter);


        if (destinationList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
        // The empty-list label reflects only the list's state when the popup opens.
        layout.findViewById(R.id.tv_destination_nodata).setVisibility(destinationList.size() > 0 ? View.GONE : View.VISIBLE);


        // 加载更多
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page and keeps the items already listed.
            pageIndex++;
            loadDestinationList();
        });


        // 下拉刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh empties the list and restarts at page 1, so earlier pages are not listed
            // twice.
            destinationList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadDestinationList();
        });

        // The item listener receives this activity and this particular popup instance.
        adapter.setOnItemClickListener(new DestinationItemClickListener(this, popupWindow));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setWindowAlpha(Context context, float alpha) {
        // The context must be an Activity, otherwise the cast throws ClassCastException. The alpha
        // is applied to the attributes of the whole window.
        Activity mycontext = (Activity) context;
        WindowManager.LayoutParams lp = mycontext.getWindow().getAttributes();
        lp.alpha = alpha;
        mycontext.getWindow().setAttributes(lp);
    }
}
