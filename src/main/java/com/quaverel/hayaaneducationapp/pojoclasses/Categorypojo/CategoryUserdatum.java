/*
 * Gson holder for one category tab, parsed as strings with no conversion.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.Categorypojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One course category tab: title in both languages and its category type id.
 */
public class CategoryUserdatum implements Serializable
{

    @SerializedName("categorytype_id")
    @Expose
    private String categorytypeId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_somali")
    @Expose
    private String titleSomali;
    private final static long serialVersionUID = -4847765195600225692L;

    public String getCategorytypeId() {
        return categorytypeId;
    }

    /**
     * Both titles are returned as sent, and the caller picks one. SessionManager.getLanguage
     * returns "en" for English and any other value for the Somali text.
     */
    public String getTitle() {
        return title;
    }

    public String getTitleSomali() {
        return titleSomali;
    }

}
