package com.sl.animalquarantine.ui.declare;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.ImageJsonBean;

import java.util.List;

class AddDeclareImagesType1 extends TypeToken<List<ImageJsonBean>> {
    final AddDeclareActivity activity;

    AddDeclareImagesType1(AddDeclareActivity activity) {
        this.activity = activity;
    }
}
