/*
 * Carries one photo between screens as a Parcelable. Its three fields are written as int, string,
 * int and read back in that same order. The no-argument constructor leaves every field at its
 * default for a reflective reader; the two-argument one sets the kind and path and leaves
 * CreatedBy at 0.
 */
package com.sl.animalquarantine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of a declaration or a farmer: its kind (ImageType of an ImageConfig), a local path or
 * uploaded address, and who added it (CreatedBy 1 = an official vet).
 */
public class ImageJsonBean implements Parcelable {
    private int ImageType;
    private String ImagePath;
    private int CreatedBy;

    public ImageJsonBean() {
    }

    /**
     * Must read in exactly the order that writeToParcel writes; reordering either side mixes up
     * the fields.
     */
    protected ImageJsonBean(Parcel in) {
        ImageType = in.readInt();
        ImagePath = in.readString();
        CreatedBy = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ImageType);
        dest.writeString(ImagePath);
        dest.writeInt(CreatedBy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageJsonBean> CREATOR = new Creator<ImageJsonBean>() {
        @Override
        public ImageJsonBean createFromParcel(Parcel in) {
            return new ImageJsonBean(in);
        }

        @Override
        public ImageJsonBean[] newArray(int size) {
            return new ImageJsonBean[size];
        }
    };
    public ImageJsonBean(int imageType, String imagePath) {
        ImageType = imageType;
        ImagePath = imagePath;
    }

    public int getImageType() {
        return ImageType;
    }

    public String getImagePath() {
        return ImagePath;
    }

    /**
     * The only setter, so a path can be replaced in place, for example a local path by its
     * uploaded address.
     */
    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }
}
