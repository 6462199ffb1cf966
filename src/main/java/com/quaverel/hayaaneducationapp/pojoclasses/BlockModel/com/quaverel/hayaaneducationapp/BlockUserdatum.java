/*
 * Gson holder for one entry of BlockModel's list. It carries only the blocked_user value, kept as
 * the string the server sends.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.BlockModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One block row of BlockModel.
 */
public class BlockUserdatum implements Serializable
{

    @SerializedName("blocked_user")
    @Expose
    private String blockedUser;
    private final static long serialVersionUID = 229057090570805399L;

    public String getBlockedUser() {
        return blockedUser;
    }

}
