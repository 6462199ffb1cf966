/*
 * Wraps the server's reply to sending a chat message: a message string, a result flag and the
 * stored chat record in Userdata, all filled by Gson from the keys in @SerializedName. It is
 * Serializable only, not Parcelable. Passing it through Java serialization therefore also
 * serializes the nested Userdata.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.AddChatModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddChatModel implements Serializable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private Userdata userdata;
    /**
     * Because this is a primitive, a missing result key leaves it false rather than null.
     */
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = 690341447011309510L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public AddChatModel() {
    }

    public AddChatModel(String message, Userdata userdata, boolean result) {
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

    public AddChatModel withMessage(String message) {
        this.message = message;
        return this;
    }

    public Userdata getUserdata() {
        return userdata;
    }

    public void setUserdata(Userdata userdata) {
        this.userdata = userdata;
    }

    public AddChatModel withUserdata(Userdata userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public AddChatModel withResult(boolean result) {
        this.result = result;
        return this;
    }

}
