package com.sl.animalquarantine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The agencies (受理点) that serve a county, each with the towns of its jurisdiction.
 */
public class GgetAgencysResult {
    private boolean IsSuccess;
    private String Message;
    private MyJsonModelBean MyJsonModel;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public MyJsonModelBean getMyJsonModel() {
        return MyJsonModel;
    }

    public static class MyJsonModelBean {
        private List<MyModelBean> MyModel;

        public List<MyModelBean> getMyModel() {
            return MyModel;
        }

        public static class MyModelBean {
            private int AgencyID;
            private String AgencyName;
            private List<JurisdictionBean> Jurisdiction;

            public int getAgencyID() {
                return AgencyID;
            }

            public String getAgencyName() {
                return AgencyName;
            }

            public List<JurisdictionBean> getJurisdiction() {
                return Jurisdiction;
            }

            /**
             * A town the agency serves.
             */
            public static class JurisdictionBean implements Parcelable {
                private int TownID;
                private String TownName;

                public JurisdictionBean() {
                }

                protected JurisdictionBean(Parcel in) {
                    TownID = in.readInt();
                    TownName = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(TownID);
                    dest.writeString(TownName);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<JurisdictionBean> CREATOR = new Creator<JurisdictionBean>() {
                    @Override
                    public JurisdictionBean createFromParcel(Parcel in) {
                        return new JurisdictionBean(in);
                    }

                    @Override
                    public JurisdictionBean[] newArray(int size) {
                        return new JurisdictionBean[size];
                    }
                };

                public int getTownID() {
                    return TownID;
                }

                public String getTownName() {
                    return TownName;
                }
            }
        }
    }
}
