/*
 * Parses the owner search into Parcelable MyModelBean rows, so a chosen owner can be passed to
 * another screen.
 */
package com.sl.animalquarantine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Regulatory objects (owners) found by a search.
 */
public class DestinationSearchResult extends BaseResult<List<DestinationSearchResult.MyJsonModelBean.MyModelBean>> {

    /**
     * As in the other results, this name hides BaseResult's wrapper. Gson fills the inherited
     * field, so the rows come from getMyJsonModel().getMyModel().
     */
    public static class MyJsonModelBean {
        /**
         * A regulatory object (an owner): id, name, phone and its ID card or licence number.
         */
        public static class MyModelBean implements Parcelable {
            private int ObjID;
            private String ObjName;
            private String PhoneNum;
            private String IDCardNum;
            private String LicenseNum;

            public MyModelBean() {
            }

            /**
             * Reads back in writeToParcel's order: ObjID first, then the four strings. The two
             * methods must change together.
             */
            protected MyModelBean(Parcel in) {
                ObjID = in.readInt();
                ObjName = in.readString();
                PhoneNum = in.readString();
                IDCardNum = in.readString();
                LicenseNum = in.readString();
            }

            /**
             * Any of the strings may be null. Parcel.writeString accepts null and readString
             * returns it, so an owner with no licence number comes back unchanged.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(ObjID);
                dest.writeString(ObjName);
                dest.writeString(PhoneNum);
                dest.writeString(IDCardNum);
                dest.writeString(LicenseNum);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * CREATOR must keep this name and these modifiers, or Android's unparcelling cannot
             * find it.
             */
            public static final Creator<MyModelBean> CREATOR = new Creator<MyModelBean>() {
                @Override
                public MyModelBean createFromParcel(Parcel in) {
                    return new MyModelBean(in);
                }

                @Override
                public MyModelBean[] newArray(int size) {
                    return new MyModelBean[size];
                }
            };

            public int getObjID() {
                return ObjID;
            }

            public String getObjName() {
                return ObjName;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public String getIDCardNum() {
                return IDCardNum;
            }

            public String getLicenseNum() {
                return LicenseNum;
            }
        }
    }
}
