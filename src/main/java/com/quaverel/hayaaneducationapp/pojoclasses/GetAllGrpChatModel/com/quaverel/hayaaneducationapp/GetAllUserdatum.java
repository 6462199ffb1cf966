package com.quaverel.hayaaneducationapp.pojoclasses.GetAllGrpChatModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaverel.hayaaneducationapp.pojoclasses.AddGroupChatModel.com.quaverel.hayaaneducationapp.AddGroupChatUserdata;

/**
 * One group chat message of a listing; AddGroupChatUserdata plus the message id and its author.
 */
public class GetAllUserdatum extends AddGroupChatUserdata
{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user")
    @Expose
    private User user;
    private final static long serialVersionUID = -6199765364787038100L;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

}
