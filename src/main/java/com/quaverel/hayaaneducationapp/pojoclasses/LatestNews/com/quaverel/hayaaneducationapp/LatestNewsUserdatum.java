/*
 * News item that reuses IdeaUserdatum's Gson fields and adds Parcel support, so it can be passed
 * between Android components. The subclass holds no data of its own. writeToParcel reads state
 * through the inherited getters, and the Parcel constructor restores it only through the inherited
 * setters, both in one fixed order.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.LatestNews.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaverel.hayaaneducationapp.pojoclasses.IdeaModel.com.quaverel.hayaaneducationapp.IdeaUserdatum;

/**
 * One news item; same keys as IdeaUserdatum, made Parcelable for the LatestNew envelope.
 */
public class LatestNewsUserdatum extends IdeaUserdatum implements Parcelable
{

    private final static long serialVersionUID = -7022220228531665887L;
    /**
     * Android finds this field by name when unparcelling, and each instance comes back through the
     * Parcel constructor.
     */
    public final static Parcelable.Creator<LatestNewsUserdatum> CREATOR = new Creator<LatestNewsUserdatum>() {


        public LatestNewsUserdatum createFromParcel(Parcel in) {
            return new LatestNewsUserdatum(in);
        }

        public LatestNewsUserdatum[] newArray(int size) {
            return (new LatestNewsUserdatum[size]);
        }

    }
    ;

    /**
     * No args constructor for use in serialization
     * 
     */
    public LatestNewsUserdatum() {
    }

    /**
     * Reads the eight IdeaUserdatum fields in writeToParcel's order.
     */
    protected LatestNewsUserdatum(Parcel in) {
        // Every value is a String, so a misordered read runs without error but swaps data. For
        // example, exchanging lines would put the Somali title into title.
        setId((String) in.readValue((String.class.getClassLoader())));
        setInstId((String) in.readValue((String.class.getClassLoader())));
        setTitle((String) in.readValue((String.class.getClassLoader())));
        setTitlesomali((String) in.readValue((String.class.getClassLoader())));
        setDescription((String) in.readValue((String.class.getClassLoader())));
        setDescriptionsomali((String) in.readValue((String.class.getClassLoader())));
        setImage((String) in.readValue((String.class.getClassLoader())));
        setCreatedOn((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Covers only the eight fields listed here. A field added to IdeaUserdatum is dropped from the
     * parcel until both this method and the constructor list it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(getInstId());
        dest.writeValue(getTitle());
        dest.writeValue(getTitlesomali());
        dest.writeValue(getDescription());
        dest.writeValue(getDescriptionsomali());
        dest.writeValue(getImage());
        dest.writeValue(getCreatedOn());
    }

    /**
     * 0 because no file descriptors are written.
     */
    public int describeContents() {
        return  0;
    }

}
