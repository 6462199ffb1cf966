/*
 * Gson envelope holding only the friend list.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.FreindlistModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Friend list response of the forward screen.
 */
public class FreindlistModel implements Serializable
{

    /**
     * Empty list by default, so a response without "friend_list" gives an empty list, not null.
     */
    @SerializedName("friend_list")
    @Expose
    private List<FriendList> friendList = new ArrayList<>();
    private final static long serialVersionUID = 7487110298056808322L;

    public List<FriendList> getFriendList() {
        return friendList;
    }

}
