/*
 * Gson holder for one comment reply, read-only after parsing.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.CommentnewModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reply to a news comment: author name, text and date ("yyyy-MM-dd HH:mm:ss").
 */
public class Reply implements Serializable
{

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Held as the raw string. Code that sorts replies or shows a relative time has to parse it
     * itself.
     */
    @SerializedName("comment_date")
    @Expose
    private String commentDate;
    private final static long serialVersionUID = -4036464874248554789L;

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentDate() {
        return commentDate;
    }

}
