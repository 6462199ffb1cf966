/*
 * Holds one entry from the userdata list of an IdeaModel reply: a title and a description, each
 * paired with a Somali variant, plus an image value and a creation time. Gson fills the fields by
 * their JSON keys, and the class implements Serializable but not Parcelable. Setters and with*
 * methods change the object in place.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.IdeaModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdeaUserdatum implements Serializable
{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("inst_id")
    @Expose
    private String instId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("titlesomali")
    @Expose
    private String titlesomali;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("descriptionsomali")
    @Expose
    private String descriptionsomali;
    /**
     * Kept as the raw string from the reply; nothing here checks or resolves it.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Also kept as an unparsed string, so any sorting or formatting by date must parse it first.
     */
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    /**
     * Fixed so that serialized copies still deserialize after compatible field changes.
     */
    private final static long serialVersionUID = -276785432464988841L;

    public IdeaUserdatum() {
    }

    /**
     * Parameters follow the field order, each Somali value right after its plain counterpart; all
     * eight are Strings, so a misordered call still compiles.
     */
    public IdeaUserdatum(String id, String instId, String title, String titlesomali, String description, String descriptionsomali, String image, String createdOn) {
        super();
        this.id = id;
        this.instId = instId;
        this.title = title;
        this.titlesomali = titlesomali;
        this.description = description;
        this.descriptionsomali = descriptionsomali;
        this.image = image;
        this.createdOn = createdOn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public IdeaUserdatum withId(String id) {
        this.id = id;
        return this;
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public IdeaUserdatum withInstId(String instId) {
        this.instId = instId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public IdeaUserdatum withTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitlesomali() {
        return titlesomali;
    }

    public void setTitlesomali(String titlesomali) {
        this.titlesomali = titlesomali;
    }

    /**
     * Returns this same instance after the change, which allows chaining several with* calls on a
     * freshly built object.
     */
    public IdeaUserdatum withTitlesomali(String titlesomali) {
        this.titlesomali = titlesomali;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public IdeaUserdatum withDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescriptionsomali() {
        return descriptionsomali;
    }

    public void setDescriptionsomali(String descriptionsomali) {
        this.descriptionsomali = descriptionsomali;
    }

    public IdeaUserdatum withDescriptionsomali(String descriptionsomali) {
        this.descriptionsomali = descriptionsomali;
        return this;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public IdeaUserdatum withImage(String image) {
        this.image = image;
        return this;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public IdeaUserdatum withCreatedOn(String createdOn) {
        this.createdOn = createdOn;
        return this;
    }

}
