/*
 * Wraps a JSON reply with a message, a result flag and a list of LatestNewsUserdatum entries, and
 * can cross Android component boundaries as a Parcelable or by Java serialization. writeToParcel
 * writes the message, the list and the flag in that order, and the Parcel constructor reads them
 * back in the same order.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.LatestNews.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LatestNew implements Serializable ,Parcelable
{

    private final static long serialVersionUID = 1476107566665934735L;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private List<LatestNewsUserdatum> userdata = new ArrayList<LatestNewsUserdatum>();
    @SerializedName("result")
    @Expose
    private boolean result;

    public LatestNew() {
    }

    protected LatestNew(Parcel in) {
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        // readList needs the element class loader to rebuild each entry written by writeList.
        in.readList(this.userdata, (LatestNewsUserdatum.class.getClassLoader()));
        // The flag was written as a boxed Boolean by writeValue and is unboxed here into the
        // primitive field.
        this.result = ((Boolean) in.readValue((boolean.class.getClassLoader())));
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LatestNew withMessage(String message) {
        this.message = message;
        return this;
    }

    public List<LatestNewsUserdatum> getUserdata() {
        return userdata;
    }

    public void setUserdata(List<LatestNewsUserdatum> userdata) {
        this.userdata = userdata;
    }

    public LatestNew withUserdata(List<LatestNewsUserdatum> userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public LatestNew withResult(boolean result) {
        this.result = result;
        return this;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        dest.writeList(userdata);
        dest.writeValue(result);
    }

    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<LatestNew> CREATOR = new Creator<LatestNew>() {


        @SuppressWarnings({
                "unchecked"
        })
        public LatestNew createFromParcel(Parcel in) {
            return new LatestNew(in);
        }

        // Returns an array of the requested size with every slot null.
        public LatestNew[] newArray(int size) {
            return (new LatestNew[size]);
        }

    }
            ;
}
