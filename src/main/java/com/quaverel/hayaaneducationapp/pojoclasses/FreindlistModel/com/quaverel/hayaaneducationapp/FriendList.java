/*
 * Gson holder for one friend entry. GetAllUserdatum also reuses it for a group message's author.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.FreindlistModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One friend of the user: id and name.
 */
public class FriendList implements Serializable
{

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("username")
    @Expose
    private String username;
    private final static long serialVersionUID = -331422341800355243L;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The only setter, so the display name can be changed after parsing while userId stays as
     * received.
     */
    public void setUsername(String username) {
        this.username = username;
    }

}
