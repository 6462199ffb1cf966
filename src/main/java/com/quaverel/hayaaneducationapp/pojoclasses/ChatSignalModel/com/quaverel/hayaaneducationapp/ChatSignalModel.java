/*
 * Gson envelope of the broadcast response: the message list plus a result flag.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.ChatSignalModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Broadcast (signal chat) response: the user's broadcasts, oldest first.
 */
public class ChatSignalModel implements Serializable
{

    /**
     * Defaults to an empty list when "userdata" is missing from the JSON.
     */
    @SerializedName("userdata")
    @Expose
    private List<ChatSignalUserdatum> userdata = new ArrayList<>();
    /**
     * A primitive, so a response that lacks "result" reads as false.
     */
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = -1044480646102711440L;

    public List<ChatSignalUserdatum> getUserdata() {
        return userdata;
    }

    public boolean isResult() {
        return result;
    }

}
