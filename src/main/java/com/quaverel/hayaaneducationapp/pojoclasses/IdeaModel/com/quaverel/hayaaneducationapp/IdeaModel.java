/*
 * Wraps a JSON reply that Gson decodes into a message text, a result flag and a list of
 * IdeaUserdatum entries, and can be passed on through Java serialization; setters and chained
 * with* calls change the same instance.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.IdeaModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IdeaModel implements Serializable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private List<IdeaUserdatum> userdata = new ArrayList<IdeaUserdatum>();
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = -6172782023070891287L;

    public IdeaModel() {
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show up here.
     */
    public IdeaModel(String message, List<IdeaUserdatum> userdata, boolean result) {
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

    public IdeaModel withMessage(String message) {
        this.message = message;
        return this;
    }

    public List<IdeaUserdatum> getUserdata() {
        return userdata;
    }

    public void setUserdata(List<IdeaUserdatum> userdata) {
        this.userdata = userdata;
    }

    public IdeaModel withUserdata(List<IdeaUserdatum> userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public IdeaModel withResult(boolean result) {
        this.result = result;
        return this;
    }

}
