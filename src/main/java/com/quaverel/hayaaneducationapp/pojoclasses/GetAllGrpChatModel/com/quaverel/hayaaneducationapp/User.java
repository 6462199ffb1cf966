package com.quaverel.hayaaneducationapp.pojoclasses.GetAllGrpChatModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Author of a group chat message.
 */
public class User implements Serializable
{

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("username")
    @Expose
    private String username;
    private final static long serialVersionUID = -3137777863002324850L;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

}
