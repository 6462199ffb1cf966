/*
 * Gson holder for one personal chat message: the inherited message fields plus its own id.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.PersonalChatAllModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaverel.hayaaneducationapp.pojoclasses.AddChatModel.com.quaverel.hayaaneducationapp.Userdata;

/**
 * One personal chat message; AddChatModel's Userdata plus the message id.
 */
public class PersonalUserdatum extends Userdata
{

    /**
     * Has no setter, so the id comes only from the JSON "id" key.
     */
    @SerializedName("id")
    @Expose
    private String id;
    private final static long serialVersionUID = 5389091541078864005L;

    public String getId() {
        return id;
    }

}
