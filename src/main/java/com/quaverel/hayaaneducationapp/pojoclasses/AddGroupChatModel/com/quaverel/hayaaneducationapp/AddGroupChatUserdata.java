package com.quaverel.hayaaneducationapp.pojoclasses.AddGroupChatModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One group chat message as stored by the server: author, text or file path, type and time.
 */
public class AddGroupChatUserdata implements Serializable
{

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * "text", or the bare file extension for an uploaded file.
     */
    @SerializedName("msg_type")
    @Expose
    private String msgtype;
    @SerializedName("original_message")
    @Expose
    private String originalMessage;
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    private final static long serialVersionUID = -6972224174205172796L;

    public String getUserId() {
        return userId;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public String getOriginal_message() {
        return originalMessage;
    }

    public String getCreatedOn() {
        return createdOn;
    }

}
