package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.ImageJsonBean;

import java.util.List;

class AddDeclareImagesType4 extends TypeToken<List<ImageJsonBean>> {
    final AddDeclareActivity activity;

    AddDeclareImagesType4(AddDeclareActivity activity) {
        this.activity = activity;
    }
}
