/*
 * Course category that Gson fills from JSON and that can travel in a Parcel: three strings and a
 * list of Cource. The Parcel constructor and writeToParcel must stay in step, writing and reading
 * the strings first and the list last. The subclass in HomeModel adds no fields and reuses this
 * layout.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One home-screen course category with its courses.
 */
public class HomeUserdatum implements Serializable, Parcelable
{

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_somali")
    @Expose
    private String titleSomali;
    @SerializedName("statusmsg")
    @Expose
    private String statusmsg;
    /**
     * Non-null before the Parcel constructor runs, because readList appends into it.
     */
    @SerializedName("cources")
    @Expose
    private List<Cource> cources = new ArrayList<>();
    private final static long serialVersionUID = -1660311923318891109L;
    /**
     * Looked up by name when unparcelling. It builds through the Parcel constructor, so the
     * cources initializer has already run.
     */
    public final static Parcelable.Creator<HomeUserdatum> CREATOR = new Creator<HomeUserdatum>() {


        public HomeUserdatum createFromParcel(Parcel in) {
            return new HomeUserdatum(in);
        }

        public HomeUserdatum[] newArray(int size) {
            return (new HomeUserdatum[size]);
        }

    }
    ;

    /**
     * No args constructor for use in serialization
     * 
     */
    public HomeUserdatum() {
    }

    /**
     * Reads in writeToParcel's order: title, titleSomali, statusmsg, cources.
     */
    protected HomeUserdatum(Parcel in) {
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.titleSomali = ((String) in.readValue((String.class.getClassLoader())));
        this.statusmsg = ((String) in.readValue((String.class.getClassLoader())));
        // Elements are resolved with Cource's class loader, and each one must be a type that
        // writeList/readList can carry.
        in.readList(this.cources, (Cource.class.getClassLoader()));
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSomali() {
        return titleSomali;
    }

    public String getStatusmsg() {
        return statusmsg;
    }

    /**
     * Returns the field itself, not a copy, so a caller that adds or removes items changes this
     * object.
     */
    public List<Cource> getCources() {
        return cources;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(titleSomali);
        dest.writeValue(statusmsg);
        // Written last, matching the constructor, which reads the three strings before the list.
        dest.writeList(cources);
    }

    /**
     * 0 because no file descriptors are written.
     */
    public int describeContents() {
        return  0;
    }

}
