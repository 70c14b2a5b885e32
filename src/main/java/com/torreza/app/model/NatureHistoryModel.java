/*
 * A greenDAO entity holding one record's id, title, type, image, text and time, which can also be
 * passed between components as a Parcelable. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them. A flag byte comes before the id so that a null id survives
 * the trip.
 */
package com.torreza.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One saved piece of writing. time is 0 until the piece is first saved, then the save time in
 * milliseconds.
 */
@Entity
public class NatureHistoryModel implements Parcelable {
    /**
     * Boxed so the id can be null, which the parcel code encodes with its flag byte.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String type;
    private String image;
    private String text;
    private long time;

    /**
     * Takes every field, in the same order the parcel reads them.
     */
    public NatureHistoryModel(Long id, String title, String type, String image, String text, long time) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.image = image;
        this.text = text;
        this.time = time;
    }

    /**
     * Leaves id null and time 0.
     */
    public NatureHistoryModel() {
    }

    protected NatureHistoryModel(Parcel in) {
        // A 0 byte means the id was null. Any other byte is followed by the long, so id 7 arrives
        // as byte 1 and then 7.
        id = in.readByte() == 0 ? null : in.readLong();
        title = in.readString();
        type = in.readString();
        image = in.readString();
        text = in.readString();
        time = in.readLong();
    }

    /**
     * Parcel uses CREATOR to rebuild instances; newArray only makes an array of the given size
     * with null entries.
     */
    public static final Creator<NatureHistoryModel> CREATOR = new Creator<NatureHistoryModel>() {
        @Override
        public NatureHistoryModel createFromParcel(Parcel in) {
            return new NatureHistoryModel(in);
        }

        @Override
        public NatureHistoryModel[] newArray(int size) {
            return new NatureHistoryModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes byte 0 alone for a null id, or byte 1 followed by the value. Any change to this
        // order must also be made in the parcel constructor, or every later field is read at the
        // wrong offset.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(image);
        dest.writeString(text);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
