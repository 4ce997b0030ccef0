/*
 * Turns a tap on a main-menu item into navigation by switching on the item's title. Most titles
 * open a local activity through MainActivity.openActivity. The two archive titles instead ask
 * PluginManager to load a RePlugin plugin, picked from the cached base URL, and pass a callback
 * that starts the plugin's activity once it is ready.
 */
package com.sl.animalquarantine.ui.main;

import android.view.View;

import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.Constants;
import com.sl.animalquarantine.base.ItemClickListener;
import com.sl.animalquarantine.plugin.PluginManager;
import com.sl.animalquarantine.ui.assign.AssignUserListActivity;
import com.sl.animalquarantine.ui.declare.DeclareRecordLocalActivity;
import com.sl.animalquarantine.ui.ear.ReadEarMarkActivity;
import com.sl.animalquarantine.ui.fenpei.BindBreedActivity;
import com.sl.animalquarantine.ui.fenxiao.FenXiaoActivity;
import com.sl.animalquarantine.ui.product.ProductListLocalActivity;
import com.sl.animalquarantine.ui.record.CarListActivity;
import com.sl.animalquarantine.ui.shouzheng.ShouZhengMainActivity;
import com.sl.animalquarantine.ui.transfer.TransferMenuActivity;
import com.sl.animalquarantine.ui.wuhaihua.WhhReportActivity;

class MainMenuClickListener implements ItemClickListener {

    final MainActivity activity;

    MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // The title is read from activity.menuList at the tapped position, so this list must be
        // the same list the adapter shows; a title matching no case does nothing.
        switch (activity.menuList.get(pos).getTitle()) {
            /*檢疫申報*/
            case "检疫申报":
                activity.openActivity(DeclareRecordLocalActivity.class);
                break;
            /*車輛登記*/
            case "车辆登记":
                // The extra int passed to openActivity is handled by MainActivity; the same target
                // class can be opened with different numbers, as the two ProductListLocalActivity
                // cases show.
                activity.openActivity(CarListActivity.class, 3);
                break;
            /*收證*/
            case "收证":
                activity.openActivity(ShouZhengMainActivity.class);
                break;
            /*分銷申請*/
            case "分销申请":
                activity.openActivity(FenXiaoActivity.class);
                break;
            /*出證申請*/
            case "出证申请":
                activity.openActivity(ProductListLocalActivity.class);
                break;
            /*特殊產品申請*/
            case "特殊产品申请":
                // Same activity as 出证申请, told apart only by the extra argument 1.
                activity.openActivity(ProductListLocalActivity.class, 1);
                break;
            /*耳標查詢*/
            case "耳标查询":
                activity.openActivity(ReadEarMarkActivity.class);
                break;
            /*無害化申報*/
            case "无害化申报":
                activity.openActivity(WhhReportActivity.class);
                break;
            /*放養戶管理*/
            case "放养户管理":
                activity.openActivity(AssignUserListActivity.class);
                break;
            /*保险转移*/
            case "保险转移":
                activity.openActivity(TransferMenuActivity.class);
                break;
            /*种猪场管理*/
            case "种猪场管理":
                activity.openActivity(BindBreedActivity.class);
                break;
            /*防疫档案*/
            case "防疫档案":
                // The stored "BASE_URL" (falling back to ApiRetrofit's BASE_URL) is compared with
                // one fixed API address: an exact match loads PLUGIN_OUT_NET, and any other value,
                // including a trailing-slash difference, loads PLUGIN_IN_NET.
                PluginManager.getInstance().loadPlugin(activity, activity.CacheStore.getString("BASE_URL", ApiRetrofit.getInstance().BASE_URL).equals("http://api.animal-health.example/api/") ? Constants.PLUGIN_OUT_NET : Constants.PLUGIN_IN_NET, new AddFarmerArchivesCallback(this));
                break;
            /*疫病排查登记*/
            case "疫病排查登记":
                // Same plugin choice as above; only the callback differs, so both menu items load
                // the same plugin and open different activities in it.
                PluginManager.getInstance().loadPlugin(activity, activity.CacheStore.getString("BASE_URL", ApiRetrofit.getInstance().BASE_URL).equals("http://api.animal-health.example/api/") ? Constants.PLUGIN_OUT_NET : Constants.PLUGIN_IN_NET, new AddArchivesInvestigationCallback(this));
                break;

        }
    }

    /**
     * Long presses are accepted but ignored.
     */
    @Override
    public void onItemLongClick(View view, int pos) {

    }

}
