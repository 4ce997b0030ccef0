/*
 * Typed profile answer: getMyJsonModel().getMyModel() gives a MyModelBean. The object's kind shows
 * by which of getFarmer and getTraffickBroker is non-null, and these are the same two model types
 * that RequestUpdateObjectInfo sends back.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.ObjFarmsModel;
import com.sl.animalquarantine.bean.ObjTraffickBrokersModel;

/**
 * GetObjInfo's answer: the farm or the trafficker profile of the logged-in object (the other is null).
 */
public class GetObjInfoResult extends BaseResult<GetObjInfoResult.MyModelBean> {

    public static class MyModelBean {
        private ObjFarmsModel Farmer;
        private ObjTraffickBrokersModel TraffickBroker;

        public ObjFarmsModel getFarmer() {
            return Farmer;
        }

        public ObjTraffickBrokersModel getTraffickBroker() {
            return TraffickBroker;
        }
    }
}
