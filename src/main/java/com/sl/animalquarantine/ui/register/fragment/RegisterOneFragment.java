/*
 * Builds the account-type list from the installed package name and shows it in a RecyclerView
 * through RegisterOneAdapter. initData uses mRecyclerView and tvRegisterOne, so the views must be
 * bound before it runs.
 */
package com.sl.animalquarantine.ui.register.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseFragment;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.ui.register.RegisterOneAdapter;
import com.sl.animalquarantine.util.ToastUtil;
import com.sl.animalquarantine.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * First registration step: lists the account types this install can register and sets the account
 * type (ObjType) that getObjType exposes.
 */
public class RegisterOneFragment extends BaseFragment {

	@BindView(R.id.lv_register_one)
	RecyclerView mRecyclerView;
	@BindView(R.id.tv_register_one)
	TextView tvRegisterOne;
	private RegisterOneAdapter adapter;
	private List<String> items = new ArrayList<>();
	/**
	 * Only the three recognised package branches assign this, so it stays 0 for any other package.
	 */
	private int objType;
	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(layoutManager);
		DividerItemDecoration decoration = new DividerItemDecoration(0, 40, 5, 5);
		mRecyclerView.addItemDecoration(decoration);
	}

	@Override
	public void initData() {
		super.initData();
		initRecyclerView();
		// The offered account types depend on which app flavour is installed
		if (ToastUtil.getPackageName().equals("com.sl.animalquarantine")) {
			items.add("贩运经纪人");
			objType = 30;
			tvRegisterOne.setVisibility(View.GONE);
		} else if (ToastUtil.getPackageName().equals("com.sl.animalquarantine_farmer")) {
			items.add("养殖户");
			objType = 20;
			tvRegisterOne.setVisibility(View.VISIBLE);
		} else if (ToastUtil.getPackageName().equals("com.shanlian.yz365_farmer")) {
			items.add("养殖户");
			tvRegisterOne.setVisibility(View.VISIBLE);
			objType = 20;
		}else {
			// An unrecognised package gets both entries, while objType stays 0 and tvRegisterOne
			// keeps its layout visibility.
			items.add("贩运经纪人");
			items.add("养殖户");
		}
		adapter = new RegisterOneAdapter(items, getActivity());
		mRecyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Returns the type chosen in initData; 0 before initData runs or for an unrecognised package.
	 */
	public int getObjType() {
		return objType;
	}
	@Override
	protected BasePresenter createPresenter() {
		// This step has no presenter.
		return null;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// Views are bound to the layout inflated by the base class before it is returned.
		ButterKnife.bind(this, v);
		return v;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_register_one;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
