/*
 * Parses a page of bound breeding farms. ResultPublic carries the error flag, Data wraps Rows, and
 * each row holds a farm's contact details and its policies. Rows and policies are both Parcelable,
 * so a row and its policy list survive a trip through an intent. The two levels parcel
 * independently, each with its own CREATOR.
 */
package com.sl.animalquarantine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.sl.animalquarantine.bean.ResultPublic;

import java.util.List;

/**
 * Answer of QueryBindBreed: one page of the breeding farms bound to the user's farm, each with
 * its insurance policies. A farm row and its policies travel between screens as Parcelable
 * extras ("bean", "list").
 */
public class QueryBindBreedResult extends ResultPublic {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Data is null when the answer carries no page, and Rows can be null in the same way.
     */
    public static class DataBean {
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public static class RowsBean implements Parcelable {
            private String FarmId;
            private String FarmName;
            private String Address;
            private String LinkMan;
            private String Telephone;
            private List<PolicyListBean> PolicyList;

            /**
             * Android looks up CREATOR by name when it unparcels a row or a typed list of rows, so
             * it must stay public static final.
             */
            public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
                @Override
                public RowsBean createFromParcel(Parcel in) {
                    return new RowsBean(in);
                }

                @Override
                public RowsBean[] newArray(int size) {
                    return new RowsBean[size];
                }
            };

            /**
             * Lets a row be built by hand, separately from the Parcel constructor.
             */
            public RowsBean() {
            }

            /**
             * Reads the five strings and then the policy list, in writeToParcel's order. The
             * constructor is package-private, so code outside this package rebuilds rows through
             * CREATOR.
             */
            RowsBean(Parcel in) {
                FarmId = in.readString();
                FarmName = in.readString();
                Address = in.readString();
                LinkMan = in.readString();
                Telephone = in.readString();
                // createTypedArrayList returns an ArrayList, so getPolicyList can go back into an
                // intent. A null list written by writeTypedList reads back as null.
                PolicyList = in.createTypedArrayList(PolicyListBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(FarmId);
                dest.writeString(FarmName);
                dest.writeString(Address);
                dest.writeString(LinkMan);
                dest.writeString(Telephone);
                // writeTypedList writes each policy through its own writeToParcel, so
                // PolicyListBean's field order governs this part of the stream.
                dest.writeTypedList(PolicyList);
            }

            /**
             * No file descriptors are written, so this returns 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            public String getFarmId() {
                return FarmId;
            }

            public String getFarmName() {
                return FarmName;
            }

            public String getAddress() {
                return Address;
            }

            public String getLinkMan() {
                return LinkMan;
            }

            public String getTelephone() {
                return Telephone;
            }

            /**
             * An ArrayList (as Gson and the Parcel both make it), so it can go into an intent.
             */
            public List<PolicyListBean> getPolicyList() {
                return PolicyList;
            }

            public static class PolicyListBean implements Parcelable {
                private String PolicyId;
                private String PolicyNo;
                private String PolicyName;
                private String FarmName;
                private String AnimalTypeName;
                /**
                 * PolicyQty and AssignQty are two separate ints; no remaining count is derived
                 * from them here.
                 */
                private int PolicyQty;
                private int AssignQty;

                /**
                 * RowsBean's createTypedArrayList needs this CREATOR to rebuild each policy.
                 */
                public static final Creator<PolicyListBean> CREATOR = new Creator<PolicyListBean>() {
                    @Override
                    public PolicyListBean createFromParcel(Parcel in) {
                        return new PolicyListBean(in);
                    }

                    @Override
                    public PolicyListBean[] newArray(int size) {
                        return new PolicyListBean[size];
                    }
                };

                public PolicyListBean() {
                }

                /**
                 * Reads the five strings, then PolicyQty and then AssignQty, matching
                 * writeToParcel. Swapping the two int reads would still compile but would exchange
                 * the counts.
                 */
                PolicyListBean(Parcel in) {
                    PolicyId = in.readString();
                    PolicyNo = in.readString();
                    PolicyName = in.readString();
                    FarmName = in.readString();
                    AnimalTypeName = in.readString();
                    PolicyQty = in.readInt();
                    AssignQty = in.readInt();
                }

                /**
                 * The order must mirror the Parcel constructor. An added field needs a write here
                 * and a read there at the same position.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(PolicyId);
                    dest.writeString(PolicyNo);
                    dest.writeString(PolicyName);
                    dest.writeString(FarmName);
                    dest.writeString(AnimalTypeName);
                    dest.writeInt(PolicyQty);
                    dest.writeInt(AssignQty);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public String getPolicyId() {
                    return PolicyId;
                }

                public String getPolicyNo() {
                    return PolicyNo;
                }

                public String getPolicyName() {
                    return PolicyName;
                }

                public String getFarmName() {
                    return FarmName;
                }

                public String getAnimalTypeName() {
                    return AnimalTypeName;
                }

                public int getPolicyQty() {
                    return PolicyQty;
                }

                public int getAssignQty() {
                    return AssignQty;
                }
            }
        }
    }
}
