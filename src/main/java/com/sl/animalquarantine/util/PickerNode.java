/*
 * Loads a picker tree from a raw JSON resource with Gson and turns one level of it into a list of
 * names for display.
 */
package com.sl.animalquarantine.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.base.MyApplication;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the app's region or animal-type tree (res/raw), with its unit (enum 630) for animals.
 */
class PickerNode {
    int id;
    String name;
    int unit;
    /**
     * A node without a children key keeps this empty list, since Gson builds the class through its
     * no-argument constructor.
     */
    List<PickerNode> children = new ArrayList<>();

    static List<PickerNode> load(int rawId) {
        // Parses the resource as UTF-8 into the top-level nodes; each node's children hold the
        // next level down.
        return new Gson().fromJson(new InputStreamReader(MyApplication.getContext().getResources().openRawResource(rawId), StandardCharsets.UTF_8),
                new TypeToken<List<PickerNode>>() {
                }.getType());
    }

    static List<String> names(List<PickerNode> nodes) {
        List<String> names = new ArrayList<>();
        for (PickerNode node : nodes) {
            // The order of the nodes is kept, so name i belongs to node i.
            names.add(node.name);
        }
        return names;
    }
}
