/*
 * Carries a reply with "message", a "userdata" list and the boolean "result". Gson fills it from
 * JSON, and it can also pass between Android components as a Parcelable. writeToParcel writes
 * message, list and result in that order. CREATOR hands the Parcel to the protected constructor,
 * which reads them back in the same order, so changing the order on one side only misreads every
 * later value.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.GetSupportmodel.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetSupportmodel implements Serializable, Parcelable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private List<Userdatum> userdata = new ArrayList<>();
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = -1176197025360546370L;
    /**
     * Android finds this public static field by the exact name CREATOR to rebuild the object from
     * a Parcel.
     */
    public final static Parcelable.Creator<GetSupportmodel> CREATOR = new Creator<GetSupportmodel>() {


        @SuppressWarnings({
            "unchecked"
        })
        public GetSupportmodel createFromParcel(Parcel in) {
            return new GetSupportmodel(in);
        }

        public GetSupportmodel[] newArray(int size) {
            // Only allocates an array of the requested size. Every slot starts null.
            return (new GetSupportmodel[size]);
        }

    }
    ;

    /**
     * No args constructor for use in serialization
     * 
     */
    public GetSupportmodel() {
    }

    public GetSupportmodel(String message, List<Userdatum> userdata, boolean result) {
        super();
        this.message = message;
        this.userdata = userdata;
        this.result = result;
    }

    protected GetSupportmodel(Parcel in) {
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.userdata, (Userdatum.class.getClassLoader()));
        // readValue returns the Boolean boxed by writeValue(result), and the cast unboxes it. This
        // read must come after the list, because that is where writeToParcel put it.
        this.result = ((boolean) in.readValue((boolean.class.getClassLoader())));
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public GetSupportmodel withMessage(String message) {
        this.message = message;
        return this;
    }

    public List<Userdatum> getUserdata() {
        return userdata;
    }

    public void setUserdata(List<Userdatum> userdata) {
        this.userdata = userdata;
    }

    public GetSupportmodel withUserdata(List<Userdatum> userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public GetSupportmodel withResult(boolean result) {
        this.result = result;
        return this;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        // writeList writes each element with Parcel.writeValue, so every element must be a type
        // Parcel can write, such as Parcelable or Serializable. Otherwise writing throws.
        dest.writeList(userdata);
        dest.writeValue(result);
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

}
