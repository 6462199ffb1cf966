/*
 * Holds a reply of "message", a "userdata" list of HomeUserdatum and the boolean "result". Gson
 * reads it from JSON, and it can also be passed as an Android Parcelable. writeToParcel writes
 * message, list and result in that order. CREATOR calls the protected constructor, which reads the
 * same three values in the same order. All mutators change this object in place.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomecourseModel implements Serializable, Parcelable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private List<HomeUserdatum> userdata = new ArrayList<>();
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = -8441229172718264480L;
    /**
     * Android finds this public static field by the exact name CREATOR when it unparcels a
     * HomecourseModel.
     */
    public final static Parcelable.Creator<HomecourseModel> CREATOR = new Creator<HomecourseModel>() {


        @SuppressWarnings({
            "unchecked"
        })
        public HomecourseModel createFromParcel(Parcel in) {
            return new HomecourseModel(in);
        }

        public HomecourseModel[] newArray(int size) {
            // Only allocates an array of the given size, with every slot null.
            return (new HomecourseModel[size]);
        }

    }
    ;

    /**
     * No args constructor for use in serialization
     * 
     */
    public HomecourseModel() {
    }

    /**
     * Stores the given list reference as it is. If it is null, writeToParcel writes a null list.
     */
    public HomecourseModel(String message, List<HomeUserdatum> userdata, boolean result) {
        super();
        this.message = message;
        this.userdata = userdata;
        this.result = result;
    }

    /**
     * Field initializers run before this body, so userdata is already an empty list that readList
     * can fill.
     */
    protected HomecourseModel(Parcel in) {
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.userdata, (HomeUserdatum.class.getClassLoader()));
        // The cast unboxes the Boolean that writeValue(result) stored. It is read after the list
        // because that is where it was written.
        this.result = ((boolean) in.readValue((boolean.class.getClassLoader())));
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HomecourseModel withMessage(String message) {
        this.message = message;
        return this;
    }

    public List<HomeUserdatum> getUserdata() {
        return userdata;
    }

    public void setUserdata(List<HomeUserdatum> userdata) {
        this.userdata = userdata;
    }

    public HomecourseModel withUserdata(List<HomeUserdatum> userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public HomecourseModel withResult(boolean result) {
        this.result = result;
        return this;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        // Each HomeUserdatum goes through Parcel.writeValue, so it must be a type Parcel can
        // write, or writing throws.
        dest.writeList(userdata);
        dest.writeValue(result);
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

}
