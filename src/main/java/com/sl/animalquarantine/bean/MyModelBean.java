/*
 * Read-only vehicle record that travels between activities as a Parcelable. writeToParcel and
 * CREATOR use the same field order (id, number, number colour, owner, phone, review status), so
 * neither side can change without the other. With no setters, only a reflective reader or CREATOR
 * fills the fields.
 */
package com.sl.animalquarantine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vehicle as CarFind lists it; CarFindActivity hands it to the declaration form as the extra
 * "bean", which also keeps the used ones under "<LoginName>car_animal".
 */
public class MyModelBean implements Parcelable {
    private int VehicleID;
    private String VehicleNumber;
    private int VehicleNumberColor;
    private String OwnerName;
    private String OwnerTel;
    private int ReviewStatus;

    public int getVehicleID() {
        return VehicleID;
    }

    public String getVehicleNumber() {
        return VehicleNumber;
    }

    public int getVehicleNumberColor() {
        return VehicleNumberColor;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public String getOwnerTel() {
        return OwnerTel;
    }

    public int getReviewStatus() {
        return ReviewStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in createFromParcel one for one.
        dest.writeInt(VehicleID);
        dest.writeString(VehicleNumber);
        dest.writeInt(VehicleNumberColor);
        dest.writeString(OwnerName);
        dest.writeString(OwnerTel);
        dest.writeInt(ReviewStatus);
    }

    public static final Creator<MyModelBean> CREATOR = new Creator<MyModelBean>() {
        @Override
        public MyModelBean createFromParcel(Parcel in) {
            // Builds through the default constructor and assigns the private fields directly,
            // which works because CREATOR is nested inside the class.
            MyModelBean bean = new MyModelBean();
            bean.VehicleID = in.readInt();
            bean.VehicleNumber = in.readString();
            bean.VehicleNumberColor = in.readInt();
            bean.OwnerName = in.readString();
            bean.OwnerTel = in.readString();
            bean.ReviewStatus = in.readInt();
            return bean;
        }

        @Override
        public MyModelBean[] newArray(int size) {
            return new MyModelBean[size];
        }
    };
}
