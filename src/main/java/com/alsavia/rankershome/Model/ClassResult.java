/*
 * Holds a class's id, heading and video URL, and writes and reads them through a Parcel in the
 * same order.
 */
package com.alsavia.rankershome.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio or video class; parcelable so that screens can hand lists of classes on to each other.
 */
public class ClassResult implements Parcelable {

    private int id;
    private String heading;
    private String video_url;

    /**
     * Reads the fields in the order writeToParcel writes them: the int id, then heading, then
     * video_url. Changing the order on one side only would shift every later field.
     */
    public ClassResult(Parcel in) {
        id = in.readInt();
        heading = in.readString();
        video_url = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }

    public String getVideo_url() {
        return video_url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(heading);
        dest.writeString(video_url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays of this
     * type from a Parcel.
     */
    public static final Creator<ClassResult> CREATOR = new Creator<ClassResult>() {
        @Override
        public ClassResult createFromParcel(Parcel in) {
            return new ClassResult(in);
        }

        @Override
        public ClassResult[] newArray(int size) {
            return new ClassResult[size];
        }
    };
}
