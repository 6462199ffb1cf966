/*
 * Carries a decoded JSON reply made of a message, a list of CourselistUserdatum courses and a
 * result flag, and can move between Android components as a Parcelable as well as through Java
 * serialization. writeToParcel writes the message, the list and the flag in that order, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order; the two must
 * stay in step.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.courselistpojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Courselist implements Serializable, Parcelable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private List<CourselistUserdatum> userdata = new ArrayList<CourselistUserdatum>();
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = 5528194835183833605L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Courselist() {
    }
    protected Courselist(Parcel in) {
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        // readList appends into the existing list and rebuilds each element with
        // CourselistUserdatum's class loader.
        in.readList(this.userdata, (CourselistUserdatum.class.getClassLoader()));
        // The flag was written as a boxed Boolean, so it is read back as a Boolean and unboxed
        // into the field.
        this.result = ((Boolean) in.readValue((boolean.class.getClassLoader())));
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public Courselist withMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 
     * @return
     *     The userdata
     */
    public List<CourselistUserdatum> getUserdata() {
        return userdata;
    }

    /**
     * 
     * @param userdata
     *     The userdata
     */
    public void setUserdata(List<CourselistUserdatum> userdata) {
        this.userdata = userdata;
    }

    public Courselist withUserdata(List<CourselistUserdatum> userdata) {
        this.userdata = userdata;
        return this;
    }

    /**
     *
     * @return
     *     The result
     */
    public boolean isResult() {
        return result;
    }

    /**
     *
     * @param result
     *     The result
     */
    public void setResult(boolean result) {
        this.result = result;
    }

    public Courselist withResult(boolean result) {
        this.result = result;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        dest.writeList(userdata);
        // The order here must match the reads in the Parcel constructor exactly.
        dest.writeValue(result);
    }

    @Override
    public int describeContents() {
        // Zero: no special contents such as file descriptors are flagged.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<Courselist> CREATOR = new Creator<Courselist>() {


        @Override
        public Courselist createFromParcel(Parcel in) {
            return new Courselist(in);
        }

        @Override
        public Courselist[] newArray(int size) {
            return new Courselist[size];
        }

    };
}
