package com.sl.animalquarantine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A registered vehicle: plate, plate colour (enum 690), its owner (the carrier) and whether it
 * passed review.
 */
public class MyModelBean implements Parcelable {
    private int VehicleID;
    private String VehicleNumber;
    private int VehicleNumberColor;
    private String OwnerName;
    private String OwnerTel;
    private int ReviewStatus;

    public MyModelBean() {
    }

    protected MyModelBean(Parcel in) {
        VehicleID = in.readInt();
        VehicleNumber = in.readString();
        VehicleNumberColor = in.readInt();
        OwnerName = in.readString();
        OwnerTel = in.readString();
        ReviewStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(VehicleID);
        dest.writeString(VehicleNumber);
        dest.writeInt(VehicleNumberColor);
        dest.writeString(OwnerName);
        dest.writeString(OwnerTel);
        dest.writeInt(ReviewStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
