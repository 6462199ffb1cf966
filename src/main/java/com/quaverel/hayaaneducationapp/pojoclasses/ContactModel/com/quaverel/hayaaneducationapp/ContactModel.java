/*
 * Holds a response made of a message, a single ContactUserdata object and a result flag, filled by
 * Gson from the JSON keys in the annotations. Unlike the models that hold lists, userdata has no
 * default value, so it stays null when the key is missing.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.ContactModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactModel implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private ContactUserdata userdata;
    /**
     * Because it is a primitive, a missing or null result key leaves it false rather than null.
     */
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = -7008439116522801938L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ContactModel() {
    }

    public ContactModel(String message, ContactUserdata userdata, boolean result) {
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

    public ContactModel withMessage(String message) {
        this.message = message;
        return this;
    }

    public ContactUserdata getUserdata() {
        return userdata;
    }

    public void setUserdata(ContactUserdata userdata) {
        this.userdata = userdata;
    }

    /**
     * Changes and returns this same object, so a caller holding an earlier reference sees the
     * change.
     */
    public ContactModel withUserdata(ContactUserdata userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public ContactModel withResult(boolean result) {
        this.result = result;
        return this;
    }

}
