package com.quaverel.hayaaneducationapp.pojoclasses.GetAllGrpChatModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaverel.hayaaneducationapp.pojoclasses.AddGroupChatModel.com.quaverel.hayaaneducationapp.AddGroupChatUserdata;
import com.quaverel.hayaaneducationapp.pojoclasses.FreindlistModel.com.quaverel.hayaaneducationapp.FriendList;

/**
 * One group chat message of a listing; AddGroupChatUserdata plus the message id and its author
 * (a user id and name, as in the friend list).
 */
public class GetAllUserdatum extends AddGroupChatUserdata
{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user")
    @Expose
    private FriendList user;
    private final static long serialVersionUID = -6199765364787038100L;

    public String getId() {
        return id;
    }

    public FriendList getUser() {
        return user;
    }

}
