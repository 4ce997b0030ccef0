/*
 * Handles the password-less login response from Retrofit. It stores the result on MainActivity,
 * where the plugin callbacks later send it to the plugins as JSON. For status 0 it adds plugin
 * menu entries based on the account's user type and refreshes the menu adapter. A null body or a
 * network failure shows the same check-network toast.
 */
package com.sl.animalquarantine.ui.main;

import android.util.Log;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.login.PlatMenuBean;
import com.sl.animalquarantine.bean.result.UserLoginNoPwdResult;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserLoginCallback implements Callback<UserLoginNoPwdResult> {

    final MainActivity activity;

    UserLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserLoginNoPwdResult> call, Response<UserLoginNoPwdResult> response) {
        // A non-2xx HTTP response also reaches onResponse with a null body and ends up on the
        // toast branch.
        if (response.body() != null) {
            activity.userLoginResult = response.body();
            Log.i("qwe", new Gson().toJson(activity.userLoginResult));

            // With a non-zero status the result is still stored, but no menus are added and no
            // message is shown.
            if (activity.userLoginResult.getStatus() == 0) {
                if (activity.userLoginResult.getData() != null && activity.userLoginResult.getData().getUserAccount() != null) {
                    // User type 2 gets both plugin entries and type 3 only the investigation
                    // entry; any other type adds nothing, but the adapter is still refreshed.
                    if (activity.userLoginResult.getData().getUserAccount().getUserType() == 2) {
                        PlatMenuBean.ObjMenusBean archivesMenu = new PlatMenuBean.ObjMenusBean();
                        // These titles must match the switch cases in MainMenuClickListener
                        // exactly, or tapping them does nothing.
                        archivesMenu.setTitle("防疫档案");
                        PlatMenuBean.ObjMenusBean investigationMenu = new PlatMenuBean.ObjMenusBean();
                        investigationMenu.setTitle("疫病排查登记");
                        activity.menuList.add(archivesMenu);
                        activity.menuList.add(investigationMenu);
                    } else if (activity.userLoginResult.getData().getUserAccount().getUserType() == 3) {
                        PlatMenuBean.ObjMenusBean investigationMenu = new PlatMenuBean.ObjMenusBean();
                        investigationMenu.setTitle("疫病排查登记");
                        activity.menuList.add(investigationMenu);
                    }
                    // The adapter reads menuList directly, so this refresh is what makes the
                    // appended entries appear.
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtil.showToast("请检查网络");
        }
    }

    @Override
    public void onFailure(Call<UserLoginNoPwdResult> call, Throwable t) {
        // A transport failure such as no connection or a parse error shows the same message as an
        // empty body.
        ToastUtil.showToast("请检查网络");
    }
}
