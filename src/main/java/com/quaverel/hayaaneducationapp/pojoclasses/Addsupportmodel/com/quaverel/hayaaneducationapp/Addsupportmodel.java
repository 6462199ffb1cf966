package com.quaverel.hayaaneducationapp.pojoclasses.Addsupportmodel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaverel.hayaaneducationapp.pojoclasses.GetSupportmodel.com.quaverel.hayaaneducationapp.Userdatum;

import java.io.Serializable;

/**
 * Response of adding a support chat message; userdata is the stored message, a single object.
 */
public class Addsupportmodel implements Serializable
{

    @SerializedName("userdata")
    @Expose
    private Userdatum userdata;
    private final static long serialVersionUID = -5635065316610655288L;

    public Userdatum getUserdata() {
        return userdata;
    }

}
