/*
 * Gson envelope of the quiz response. Only the question list has a getter.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.QuizModel.com.quaverel.alsaadhomeapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson response wrapper of the course quiz: its questions under userdata.
 */
public class QuizModel implements Serializable
{

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts empty, so a response without "userdata" gives an empty list rather than null.
     */
    @SerializedName("userdata")
    @Expose
    private List<Userdatum> userdata = new ArrayList<Userdatum>();
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = 4410285273362170937L;

    /**
     * Returns the field itself, so changes by the caller are seen by this object.
     */
    public List<Userdatum> getUserdata() {
        return userdata;
    }

}
