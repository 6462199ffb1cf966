/*
 * Holds one decoded JSON reply made of a text message, a list of PersonalUserdatum entries and a
 * boolean result flag. Gson builds it through the no-args constructor and fills each field from
 * the key named in its @SerializedName. Every setter has a with* twin that writes the same field
 * and returns this, so calls chain on one instance rather than on a copy.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.PersonalChatAllModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalChatAllModel implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private List<PersonalUserdatum> userdata = new ArrayList<PersonalUserdatum>();
    @SerializedName("result")
    @Expose
    private boolean result;
    /**
     * Fixed so that Java serialization of an instance keeps matching across rebuilds of this class
     * while its fields stay compatible.
     */
    private final static long serialVersionUID = 375242158006719188L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public PersonalChatAllModel() {
    }

    /**
     * 
     * @param message
     * @param result
     * @param userdata
     */
    public PersonalChatAllModel(String message, List<PersonalUserdatum> userdata, boolean result) {
        this.message = message;
        // Keeps the caller's list itself, so later changes to that list show up here too.
        this.userdata = userdata;
        this.result = result;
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

    public PersonalChatAllModel withMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 
     * @return
     *     The userdata
     */
    public List<PersonalUserdatum> getUserdata() {
        // Returns the stored list, not a copy; edits made through it change this model.
        return userdata;
    }

    /**
     * 
     * @param userdata
     *     The userdata
     */
    public void setUserdata(List<PersonalUserdatum> userdata) {
        this.userdata = userdata;
    }

    public PersonalChatAllModel withUserdata(List<PersonalUserdatum> userdata) {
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

    public PersonalChatAllModel withResult(boolean result) {
        this.result = result;
        return this;
    }

}
