/*
 * Parses the saved-destination list into MyModelBean rows. The rows are Parcelable, so one can
 * travel between screens in an intent. The nested MyJsonModelBean names the row type in the
 * generic argument, but getMyJsonModel() still returns BaseResult's wrapper, and the rows are
 * reached through getMyJsonModel().getMyModel(). The region IDs and the region names are separate
 * fields, and nothing here keeps them in step.
 */
package com.sl.animalquarantine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of the user's saved destinations.
 */
public class DestinationListResult extends BaseResult<List<DestinationListResult.MyJsonModelBean.MyModelBean>> {

    /**
     * Inside this class, this name hides BaseResult.MyJsonModelBean. It has no fields, and Gson
     * fills BaseResult's own wrapper field, whose type is the inherited class, not this one.
     */
    public static class MyJsonModelBean {
        /**
         * A destination (到达地点): region, name, address, type (enum 680) and the object it is, if any.
         */
        public static class MyModelBean implements Parcelable {
            /**
             * Id is the saved destination's own id, distinct from ObjID. ObjID and ObjType are
             * primitives, so they stay 0 when the answer omits them.
             */
            private int Id;
            private String ProvinceName;
            private String CityName;
            private String CountyName;
            private int DestinationProvinceID;
            private int DestinationCityID;
            private int DestinationCountyID;
            private String DestinationAddress;
            private String DestinationName;
            private int DestinationType;
            private String Remarks;
            private int ObjID;
            private int ObjType;

            /**
             * Lets a screen build a destination by hand and fill it through the setters.
             */
            public MyModelBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them: an int, three
             * strings, three ints, two strings, an int, a string and two ints. Any change to one
             * method must be mirrored in the other, or every later field reads the wrong bytes.
             */
            protected MyModelBean(Parcel in) {
                Id = in.readInt();
                ProvinceName = in.readString();
                CityName = in.readString();
                CountyName = in.readString();
                DestinationProvinceID = in.readInt();
                DestinationCityID = in.readInt();
                DestinationCountyID = in.readInt();
                DestinationAddress = in.readString();
                DestinationName = in.readString();
                DestinationType = in.readInt();
                Remarks = in.readString();
                ObjID = in.readInt();
                ObjType = in.readInt();
            }

            /**
             * Writes all thirteen fields, including Remarks, ObjID and ObjType, which have no
             * setters, so a parcelled copy keeps them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(Id);
                dest.writeString(ProvinceName);
                dest.writeString(CityName);
                dest.writeString(CountyName);
                dest.writeInt(DestinationProvinceID);
                dest.writeInt(DestinationCityID);
                dest.writeInt(DestinationCountyID);
                dest.writeString(DestinationAddress);
                dest.writeString(DestinationName);
                dest.writeInt(DestinationType);
                dest.writeString(Remarks);
                dest.writeInt(ObjID);
                dest.writeInt(ObjType);
            }

            /**
             * No file descriptors are written, so the flag mask is 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks this field up by name when unparcelling. It must stay public static
             * final and keep the name CREATOR.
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

            public int getId() {
                return Id;
            }

            /**
             * Setters exist for Id, the region, name, address and type, so these can change before
             * a save. Remarks, ObjID and ObjType have getters but no setters.
             */
            public void setId(int Id) {
                this.Id = Id;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public void setProvinceName(String ProvinceName) {
                this.ProvinceName = ProvinceName;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public String getCountyName() {
                return CountyName;
            }

            public void setCountyName(String CountyName) {
                this.CountyName = CountyName;
            }

            public int getDestinationProvinceID() {
                return DestinationProvinceID;
            }

            public void setDestinationProvinceID(int DestinationProvinceID) {
                this.DestinationProvinceID = DestinationProvinceID;
            }

            public int getDestinationCityID() {
                return DestinationCityID;
            }

            public void setDestinationCityID(int DestinationCityID) {
                this.DestinationCityID = DestinationCityID;
            }

            public int getDestinationCountyID() {
                return DestinationCountyID;
            }

            public void setDestinationCountyID(int DestinationCountyID) {
                this.DestinationCountyID = DestinationCountyID;
            }

            public String getDestinationAddress() {
                return DestinationAddress;
            }

            public void setDestinationAddress(String DestinationAddress) {
                this.DestinationAddress = DestinationAddress;
            }

            public String getDestinationName() {
                return DestinationName;
            }

            public void setDestinationName(String DestinationName) {
                this.DestinationName = DestinationName;
            }

            /**
             * DestinationType is stored as a plain int; no range check is made on it.
             */
            public int getDestinationType() {
                return DestinationType;
            }

            public void setDestinationType(int DestinationType) {
                this.DestinationType = DestinationType;
            }

            public String getRemarks() {
                return Remarks;
            }

            public int getObjID() {
                return ObjID;
            }

            public int getObjType() {
                return ObjType;
            }
        }
    }
}
