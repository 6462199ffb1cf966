/*
 * Holds a response that Gson builds from JSON with three keys: the text "message", a "userdata"
 * array read into a list of GetAllUserdatum, and the boolean "result". Callers read and change
 * fields through getters and setters, or chain the with- methods, which change this same object
 * and return it.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.GetAllGrpChatModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetAllGrpChatModel implements Serializable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private List<GetAllUserdatum> userdata = new ArrayList<>();
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = -234759378257845731L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public GetAllGrpChatModel() {
    }

    public GetAllGrpChatModel(String message, List<GetAllUserdatum> userdata, boolean result) {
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

    public GetAllGrpChatModel withMessage(String message) {
        this.message = message;
        return this;
    }

    public List<GetAllUserdatum> getUserdata() {
        return userdata;
    }

    public void setUserdata(List<GetAllUserdatum> userdata) {
        this.userdata = userdata;
    }

    public GetAllGrpChatModel withUserdata(List<GetAllUserdatum> userdata) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show here.
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public GetAllGrpChatModel withResult(boolean result) {
        this.result = result;
        return this;
    }

}
