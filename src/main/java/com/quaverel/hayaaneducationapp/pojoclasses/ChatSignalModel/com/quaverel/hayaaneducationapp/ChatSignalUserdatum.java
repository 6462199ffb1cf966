/*
 * Gson holder for one broadcast message. Every field is a String taken straight from the JSON.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.ChatSignalModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One broadcast message of ChatSignalModel.
 */
public class ChatSignalUserdatum implements Serializable
{

    /**
     * broadcast_chat_id and broadcast_id arrive as separate keys, and neither is derived from the
     * other here.
     */
    @SerializedName("broadcast_chat_id")
    @Expose
    private String broadcastChatId;
    @SerializedName("broadcast_id")
    @Expose
    private String broadcastId;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The raw server timestamp string. Any sorting or formatting must parse it first.
     */
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    private final static long serialVersionUID = 7301685706905992666L;

    public String getBroadcastChatId() {
        return broadcastChatId;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedOn() {
        return createdOn;
    }

}
