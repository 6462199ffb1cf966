/*
 * Maps a JSON reply with "message", a single "userdata" object read as GetFinishUserdata, and the
 * boolean "result". Unlike the list-based replies, userdata has no default value. It stays null
 * until Gson finds the key or a setter or the constructor sets it. The with- methods mutate this
 * object and return it.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.GetFinishModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetFinishModel implements Serializable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private GetFinishUserdata userdata;
    /**
     * A primitive, so a reply without "result" leaves it false rather than null.
     */
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = 1926294777460043941L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public GetFinishModel() {
    }

    public GetFinishModel(String message, GetFinishUserdata userdata, boolean result) {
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

    public GetFinishModel withMessage(String message) {
        this.message = message;
        return this;
    }

    public GetFinishUserdata getUserdata() {
        return userdata;
    }

    public void setUserdata(GetFinishUserdata userdata) {
        this.userdata = userdata;
    }

    /**
     * Stores the reference it is given. Passing null clears userdata, and getUserdata then returns
     * null.
     */
    public GetFinishModel withUserdata(GetFinishUserdata userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public GetFinishModel withResult(boolean result) {
        this.result = result;
        return this;
    }

}
