/*
 * Holds one comment-list response: a message, a list of CommentUserdatum entries and a result
 * flag, each filled by Gson from the JSON key named in its annotation. The object can also be
 * built by hand, either through the full constructor or by chaining the with methods, which change
 * this instance in place and return it.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.CommentnewModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentnewModel implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts as an empty list, so when Gson builds the object through the no-args constructor and
     * the key is absent, getUserdata returns an empty list rather than null.
     */
    @SerializedName("userdata")
    @Expose
    private List<CommentUserdatum> userdata = new ArrayList<>();
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = -3678011496504538063L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public CommentnewModel() {
    }

    /**
     * Keeps the given list reference itself, so passing null here replaces the empty default.
     */
    public CommentnewModel(String message, List<CommentUserdatum> userdata, boolean result) {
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

    public CommentnewModel withMessage(String message) {
        this.message = message;
        return this;
    }

    public List<CommentUserdatum> getUserdata() {
        return userdata;
    }

    public void setUserdata(List<CommentUserdatum> userdata) {
        this.userdata = userdata;
    }

    public CommentnewModel withUserdata(List<CommentUserdatum> userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public CommentnewModel withResult(boolean result) {
        this.result = result;
        return this;
    }

}
