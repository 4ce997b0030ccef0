/*
 * Carries a list of target rows as BaseResult's payload and lets each row travel between Android
 * components as a Parcelable. writeToParcel flattens a row into a fixed sequence of 8 ints, 11
 * strings and 2 doubles. CREATOR rebuilds the row by reading that same sequence back. The two
 * methods share no state; their only contract is that the order of calls stays identical on both
 * sides.
 */
package com.sl.animalquarantine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * GetList's answer as the target search reads it: the targets of a type, each handed to 新增目标
 * (as the extra "target") to be viewed or changed.
 */
public class SearchTargetResult extends BaseResult<List<SearchTargetResult.MyJsonModelBean.MyModelBean>> {

    /**
     * Holds the row type under the name the screens use (the answer's MyJsonModel is BaseResult's).
     */
    public static class MyJsonModelBean {

        /**
         * Exposes getters but no setters. The only code here that assigns its fields is CREATOR,
         * which may reach the private fields directly because it is nested in this class.
         */
        public static class MyModelBean implements Parcelable {
            private int ObjID;
            private int RegisteredProvinceID;
            private int RegisteredCityID;
            private int RegisteredCountyID;
            private int RegisteredTownID;
            private int AnimalType;
            private int ActualInventory;
            private int ReviewStatus;
            private String ObjName;
            private String LinkMan;
            private String PhoneNum;
            private String IDCardNum;
            private String ProvinceName;
            private String CityName;
            private String CountyName;
            private String TownName;
            private String AnimalTypeName;
            private String RegisteredAddress;
            private String LivePhotos;
            /**
             * ObjectX and ObjectY are doubles, written and read last with writeDouble and
             * readDouble, so they keep full precision across the parcel.
             */
            private double ObjectX;
            private double ObjectY;

            public int getObjID() {
                return ObjID;
            }

            public int getRegisteredProvinceID() {
                return RegisteredProvinceID;
            }

            public int getRegisteredCityID() {
                return RegisteredCityID;
            }

            public int getRegisteredCountyID() {
                return RegisteredCountyID;
            }

            public int getRegisteredTownID() {
                return RegisteredTownID;
            }

            public int getAnimalType() {
                return AnimalType;
            }

            public int getActualInventory() {
                return ActualInventory;
            }

            public int getReviewStatus() {
                return ReviewStatus;
            }

            public String getObjName() {
                return ObjName;
            }

            public String getLinkMan() {
                return LinkMan;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public String getIDCardNum() {
                return IDCardNum;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public String getCityName() {
                return CityName;
            }

            public String getCountyName() {
                return CountyName;
            }

            public String getTownName() {
                return TownName;
            }

            public String getAnimalTypeName() {
                return AnimalTypeName;
            }

            public String getRegisteredAddress() {
                return RegisteredAddress;
            }

            public String getLivePhotos() {
                return LivePhotos;
            }

            public double getObjectX() {
                return ObjectX;
            }

            public double getObjectY() {
                return ObjectY;
            }

            /**
             * Returns 0 because a row holds only primitives and strings, with no file descriptors
             * that would need the CONTENTS_FILE_DESCRIPTOR flag.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order is the wire format: ints first, then strings, then doubles. Adding a
                // field means adding its write here and its read at the same position in
                // createFromParcel. A skipped or swapped entry shifts every later value: if the
                // ReviewStatus read were dropped, readString for ObjName would start at
                // ReviewStatus's int.
                dest.writeInt(ObjID);
                dest.writeInt(RegisteredProvinceID);
                dest.writeInt(RegisteredCityID);
                dest.writeInt(RegisteredCountyID);
                dest.writeInt(RegisteredTownID);
                dest.writeInt(AnimalType);
                dest.writeInt(ActualInventory);
                dest.writeInt(ReviewStatus);
                // writeString accepts null and readString returns null for it, so unset text
                // fields survive the round trip as null.
                dest.writeString(ObjName);
                dest.writeString(LinkMan);
                dest.writeString(PhoneNum);
                dest.writeString(IDCardNum);
                dest.writeString(ProvinceName);
                dest.writeString(CityName);
                dest.writeString(CountyName);
                dest.writeString(TownName);
                dest.writeString(AnimalTypeName);
                dest.writeString(RegisteredAddress);
                dest.writeString(LivePhotos);
                dest.writeDouble(ObjectX);
                dest.writeDouble(ObjectY);
            }

            /**
             * Android looks up this field by its exact name CREATOR, declared public static final,
             * when it unparcels a MyModelBean, for example from an Intent extra.
             */
            public static final Creator<MyModelBean> CREATOR = new Creator<MyModelBean>() {
                @Override
                public MyModelBean createFromParcel(Parcel in) {
                    // Starts from the implicit no-argument constructor, so every field holds its
                    // default until the reads below overwrite all 21 of them in write order.
                    MyModelBean bean = new MyModelBean();
                        bean.ObjID = in.readInt();
                        bean.RegisteredProvinceID = in.readInt();
                        bean.RegisteredCityID = in.readInt();
                        bean.RegisteredCountyID = in.readInt();
                        bean.RegisteredTownID = in.readInt();
                        bean.AnimalType = in.readInt();
                        bean.ActualInventory = in.readInt();
                        bean.ReviewStatus = in.readInt();
                        bean.ObjName = in.readString();
                        bean.LinkMan = in.readString();
                        bean.PhoneNum = in.readString();
                        bean.IDCardNum = in.readString();
                        bean.ProvinceName = in.readString();
                        bean.CityName = in.readString();
                        bean.CountyName = in.readString();
                        bean.TownName = in.readString();
                        bean.AnimalTypeName = in.readString();
                        bean.RegisteredAddress = in.readString();
                        bean.LivePhotos = in.readString();
                        bean.ObjectX = in.readDouble();
                        bean.ObjectY = in.readDouble();
                    return bean;
                }

                // Returns a typed array of the requested size with null slots, used when a Parcel
                // holds an array of rows.
                @Override
                public MyModelBean[] newArray(int size) {
                    return new MyModelBean[size];
                }
            };
        }
    }
}
