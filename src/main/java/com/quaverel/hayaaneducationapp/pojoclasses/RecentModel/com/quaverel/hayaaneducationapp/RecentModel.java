/*
 * Wraps one decoded JSON reply: a message, a list of RecentUserdatum entries, each carrying its
 * own nested Lessondata, and a result flag. Gson builds it through the no-args constructor and
 * writes the fields named by @SerializedName, while the setters and the chaining with* methods
 * change the same fields on this instance.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.RecentModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecentModel implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private List<RecentUserdatum> userdata = new ArrayList<RecentUserdatum>();
    @SerializedName("result")
    @Expose
    private boolean result;
    /**
     * Fixed so serialized instances keep matching this class across rebuilds.
     */
    private final static long serialVersionUID = 6606765519277877068L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public RecentModel() {
    }

    /**
     * 
     * @param message
     * @param result
     * @param userdata
     */
    public RecentModel(String message, List<RecentUserdatum> userdata, boolean result) {
        this.message = message;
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

    public RecentModel withMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 
     * @return
     *     The userdata
     */
    public List<RecentUserdatum> getUserdata() {
        // Hands out the stored list itself; callers that edit it change this model.
        return userdata;
    }

    /**
     * 
     * @param userdata
     *     The userdata
     */
    public void setUserdata(List<RecentUserdatum> userdata) {
        this.userdata = userdata;
    }

    public RecentModel withUserdata(List<RecentUserdatum> userdata) {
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

    public RecentModel withResult(boolean result) {
        this.result = result;
        return this;
    }

}
