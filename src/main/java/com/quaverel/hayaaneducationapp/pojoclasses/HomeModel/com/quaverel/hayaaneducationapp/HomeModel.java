/*
 * Maps a reply of "message", a "userdata" array of HomeUserdatum and the boolean "result" through
 * Gson. It uses the same three keys as HomecourseModel but supports only Java serialization, not
 * Parcel. getUserdata returns the stored list itself, so changes to it show in this object.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.HomeModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeModel implements Serializable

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
    private final static long serialVersionUID = -3523226181857509448L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public HomeModel() {
    }

    /**
     * Stores the given list as it is. Passing null replaces the empty default with null.
     */
    public HomeModel(String message, List<HomeUserdatum> userdata, boolean result) {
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

    public HomeModel withMessage(String message) {
        this.message = message;
        return this;
    }

    public List<HomeUserdatum> getUserdata() {
        return userdata;
    }

    public void setUserdata(List<HomeUserdatum> userdata) {
        this.userdata = userdata;
    }

    public HomeModel withUserdata(List<HomeUserdatum> userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public HomeModel withResult(boolean result) {
        this.result = result;
        return this;
    }

}
