/*
 * Gson target for the blocked-user response: an optional message and the list of block rows.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.BlockModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Blocked-user response of the group chat.
 */
public class BlockModel implements Serializable
{

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts as an empty list, so a response without "userdata" yields an empty list rather than
     * null.
     */
    @SerializedName("userdata")
    @Expose
    private List<BlockUserdatum> userdata = new ArrayList<>();
    private final static long serialVersionUID = 2692899956777583136L;

    public String getMessage() {
        return message;
    }

    public List<BlockUserdatum> getUserdata() {
        return userdata;
    }

}
