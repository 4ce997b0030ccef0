/*
 * Launches the farmer-archives activity inside a loaded RePlugin plugin once PluginManager reports
 * it ready. MainMenuClickListener creates it for the 防疫档案 menu item and passes itself in, giving
 * access to MainActivity and its stored login result.
 */
package com.sl.animalquarantine.ui.main;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qihoo360.replugin.RePlugin;
import com.sl.animalquarantine.plugin.PluginManager;

class AddFarmerArchivesCallback implements PluginManager.PluginCallback {

    final MainMenuClickListener listener;

    AddFarmerArchivesCallback(MainMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPluginReady(String path, String pkgName, String version) {
        Intent intent = RePlugin.createIntent(pkgName, "com.sl.tj.epidemicapp.FarmerUi.AddFarmerArchivesActivity");
        // The plugin gets the login result as Gson JSON under the "bean" key; if userLoginResult
        // is still null, Gson writes the JSON literal null.
        intent.putExtra("bean", new Gson().toJson(listener.activity.userLoginResult));
        if (!RePlugin.startActivity(listener.activity, intent)) {
            Toast.makeText(listener.activity, "需要退出，重新登录！", Toast.LENGTH_LONG).show();
        }
    }
}
