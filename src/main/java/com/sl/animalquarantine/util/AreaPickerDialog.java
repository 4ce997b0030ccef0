/*
 * Shows every choice as a single-choice AlertDialog and keeps at most one open, because show
 * dismisses the previous dialog before building a new one. The region and animal pickers both go
 * through pick, which walks a PickerNode tree one level per dialog. It collects the chosen nodes
 * in order and hands them to a Done callback that maps them onto the listener's arguments. The
 * region tree loads from the regions raw resource on first use; the animal tree comes from
 * AnimalTypeUtil.
 */
package com.sl.animalquarantine.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sl.animalquarantine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's pickers: a list of options, a region (province → city → county, optionally → town)
 * and an animal type (kind → species, optionally → variety), one list dialog per step.
 */
public class AreaPickerDialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public interface OnAreaSelectListener {
        void onAreaSelect(String province, String city, String county, String town, int provinceId, int cityId, int countyId, int townId);
    }

    public interface OnAnimalSelectListener {
        void onAnimalSelect(String first, String second, String third, int firstType, int secondType, int thirdType, int unitType);
    }

    private static final AreaPickerDialog instance = new AreaPickerDialog();
    /**
     * The dialog currently shown, if any, kept so that the next show or dismiss can close it.
     */
    private AlertDialog dialog;
    private List<PickerNode> regions;

    public static AreaPickerDialog getInstance() {
        return instance;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showPicker(Activity activity, TextView view, List<String> options, OnOptionsSelectListener listener) {
        // Only the first index carries the choice; options2 and options3 are always 0.
        show(activity, options, -1, (d, which) -> listener.onOptionsSelect(which, 0, 0, view));
    }

    public void showListPicker(Activity activity, TextView view, List<String> options, AdapterView.OnItemClickListener listener) {
        // The parent argument is null, and the chosen index is passed as both position and row id.
        show(activity, options, -1, (d, which) -> listener.onItemClick(null, view, which, which));
    }

    /**
     * withTown adds the town step; the ids given mark the current choice in each step.
     */
    public void showAreaPicker(Activity activity, TextView view, boolean b, boolean withTown, String province, String city, String county, String town,
                               int provinceId, int cityId, int countyId, int townId, OnAreaSelectListener listener) {
        // Loaded once and then kept in this shared instance.
        if (regions == null) {
            regions = PickerNode.load(R.raw.regions);
        }
        // Holds the id to mark at each step; an id that matches no node leaves that step unmarked.
        int[] current = {provinceId, cityId, countyId, townId};
        // For example, with withTown false, three picks give a town of "" and a townId of 0.
        pick(activity, regions, current, 0, withTown ? 4 : 3, new ArrayList<>(), chosen -> listener.onAreaSelect(
                chosen.get(0).name, chosen.get(1).name, chosen.get(2).name, chosen.size() > 3 ? chosen.get(3).name : "",
                chosen.get(0).id, chosen.get(1).id, chosen.get(2).id, chosen.size() > 3 ? chosen.get(3).id : 0));
    }

    /**
     * withVariety adds the variety step for species that have varieties.
     */
    public void showAnimalPicker(Activity activity, int level, View view, boolean withVariety, String first, String second, String third,
                                 int firstType, int secondType, int thirdType, OnAnimalSelectListener listener) {
        int[] current = {firstType, secondType, thirdType};
        // The unit returned is always the species' unit from the second step, even when a variety
        // is chosen; without a third pick, third is "" and thirdType is 0.
        pick(activity, AnimalTypeUtil.getInstance().getTypes(), current, 0, withVariety ? 3 : 2, new ArrayList<>(), chosen -> listener.onAnimalSelect(
                chosen.get(0).name, chosen.get(1).name, chosen.size() > 2 ? chosen.get(2).name : "",
                chosen.get(0).id, chosen.get(1).id, chosen.size() > 2 ? chosen.get(2).id : 0, chosen.get(1).unit));
    }

    private interface Done {
        void done(List<PickerNode> chosen);
    }

    /**
     * One step: picks among nodes, then goes on into the pick's children until the last step or a
     * node without children.
     */
    private void pick(Activity activity, List<PickerNode> nodes, int[] current, int step, int steps, List<PickerNode> chosen, Done done) {
        // If several nodes share the id, the last one is marked; -1 marks none.
        int checked = -1;
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).id == current[step]) {
                checked = i;
            }
        }
        show(activity, PickerNode.names(nodes), checked, (d, which) -> {
            // Each step's dialog closes before the next one opens.
            d.dismiss();
            PickerNode node = nodes.get(which);
            // chosen is shared by every step of one walk; cancelling a step ends the walk without
            // calling Done.
            chosen.add(node);
            // The walk stops early at a node without children, so a species without varieties ends
            // the animal walk at two nodes even when withVariety is set.
            if (step + 1 < steps && !node.children.isEmpty()) {
                pick(activity, node.children, current, step + 1, steps, chosen, done);
            } else {
                done.done(chosen);
            }
        });
    }

    private void show(Activity activity, List<String> options, int checked, DialogInterface.OnClickListener listener) {
        // Only one dialog is tracked, so any picker still open is closed first.
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.picker_title)
                .setSingleChoiceItems(options.toArray(new String[0]), checked, listener)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
