/*
 * Holds the server reply that carries about-page content. Gson fills the message, the result flag
 * and the nested AboutUserdata from the JSON keys named in @SerializedName. The Parcelable methods
 * let the object travel in a Bundle or Intent. The Parcel constructor must read the fields in the
 * same order that writeToParcel writes them, and the nested userdata goes through its own
 * Parcelable methods.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.AboutModel.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AboutModel implements Serializable, Parcelable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private AboutUserdata userdata;
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = -5237972249510448134L;

    /**
     * Reads message, userdata and result in exactly the order writeToParcel writes them;
     * reordering either side shifts each value into the wrong field.
     */
    protected AboutModel(Parcel in) {
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.userdata = ((AboutUserdata) in.readValue((AboutUserdata.class.getClassLoader())));
        // writeValue boxes the boolean, so it comes back as a Boolean and is unboxed by this
        // assignment.
        this.result = ((Boolean) in.readValue((boolean.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public AboutModel() {
    }

    public AboutModel(String message, AboutUserdata userdata, boolean result) {
        super();
        this.message = message;
        this.userdata = userdata;
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the field on this same instance and returns it, so calls can be chained; no copy is
     * made.
     */
    public AboutModel withMessage(String message) {
        this.message = message;
        return this;
    }

    public AboutUserdata getUserdata() {
        return userdata;
    }

    public void setUserdata(AboutUserdata userdata) {
        this.userdata = userdata;
    }

    public AboutModel withUserdata(AboutUserdata userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public AboutModel withResult(boolean result) {
        this.result = result;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        // AboutUserdata is Parcelable, so writeValue stores it as a Parcelable with its class
        // name, and readValue in the Parcel constructor rebuilds it through AboutUserdata.CREATOR.
        dest.writeValue(userdata);
        dest.writeValue(result);
    }

    public int describeContents() {
        return  0;
    }

    public static final Creator<AboutModel> CREATOR = new Creator<AboutModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AboutModel createFromParcel(Parcel in) {
            return new AboutModel(in);
        }

        public AboutModel[] newArray(int size) {
            return (new AboutModel[size]);
        }

    };

}
