/*
 * Carries a subject's id and sub_name across an Android Parcel. writeToParcel writes id first and
 * sub_name second, and the Parcel constructor reads them back in the same order, so any field
 * added must be written and read at matching positions in both.
 */
package com.alsavia.rankershome.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subject; parcelable so that screens can hand lists of subjects on to each other.
 */
public class SubjectsResult implements Parcelable {

    private int id;
    private String sub_name;

    public SubjectsResult(Parcel in) {
        id = in.readInt();
        sub_name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getSub_name() {
        return sub_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(sub_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single instances and arrays when a parcel is
     * unpacked, for example from an ArrayList extra.
     */
    public static final Creator<SubjectsResult> CREATOR = new Creator<SubjectsResult>() {
        @Override
        public SubjectsResult createFromParcel(Parcel in) {
            return new SubjectsResult(in);
        }

        @Override
        public SubjectsResult[] newArray(int size) {
            return new SubjectsResult[size];
        }
    };
}
