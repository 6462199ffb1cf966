/*
 * Models the server's reply to posting a group chat message: Gson fills the message, the result
 * flag and the nested AddGroupChatUserdata from the JSON keys named in @SerializedName. Like the
 * one-to-one chat reply, it is Serializable only. Java serialization of it succeeds only if the
 * nested AddGroupChatUserdata is also Serializable or is null.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.AddGroupChatModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddGroupChatModel implements Serializable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private AddGroupChatUserdata userdata;
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = -3468037331954725532L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public AddGroupChatModel() {
    }

    public AddGroupChatModel(String message, AddGroupChatUserdata userdata, boolean result) {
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

    public AddGroupChatModel withMessage(String message) {
        this.message = message;
        return this;
    }

    public AddGroupChatUserdata getUserdata() {
        return userdata;
    }

    public void setUserdata(AddGroupChatUserdata userdata) {
        this.userdata = userdata;
    }

    /**
     * Replaces the nested object on this instance and returns it for chaining; the passed object
     * is stored by reference, not copied.
     */
    public AddGroupChatModel withUserdata(AddGroupChatUserdata userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public AddGroupChatModel withResult(boolean result) {
        this.result = result;
        return this;
    }

}
