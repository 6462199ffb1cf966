/*
 * Carries one about-page entry: a title and a description, each in a default and a Somali version,
 * plus a keep_id string. Gson fills the fields from the JSON keys named in @SerializedName, so
 * those key strings must stay as the server sends them even if the Java fields are renamed. For
 * Android parceling, the fields go out through writeToParcel and come back through the protected
 * Parcel constructor, which CREATOR calls. Both walk the five strings in the same order.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.AboutModel.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AboutUserdata implements Serializable, Parcelable
{

    /**
     * Kept as a String even though it is an id. When a key is absent from the JSON, Gson leaves
     * the matching field null.
     */
    @SerializedName("keep_id")
    @Expose
    private String keepId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_somali")
    @Expose
    private String titleSomali;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("description_somali")
    @Expose
    private String descriptionSomali;
    private final static long serialVersionUID = 1901566993509620864L;

    /**
     * Reads keepId, title, titleSomali, description, descriptionSomali, matching writeToParcel; a
     * new field must be added at the same position in both methods.
     */
    protected AboutUserdata(Parcel in) {
        this.keepId = ((String) in.readValue((String.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.titleSomali = ((String) in.readValue((String.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.descriptionSomali = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public AboutUserdata() {
    }

    public AboutUserdata(String keepId, String title, String titleSomali, String description, String descriptionSomali) {
        super();
        this.keepId = keepId;
        this.title = title;
        this.titleSomali = titleSomali;
        this.description = description;
        this.descriptionSomali = descriptionSomali;
    }

    public String getKeepId() {
        return keepId;
    }

    public void setKeepId(String keepId) {
        this.keepId = keepId;
    }

    /**
     * Mutates and returns this instance for chaining, like every other with method here.
     */
    public AboutUserdata withKeepId(String keepId) {
        this.keepId = keepId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AboutUserdata withTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitleSomali() {
        return titleSomali;
    }

    public void setTitleSomali(String titleSomali) {
        this.titleSomali = titleSomali;
    }

    public AboutUserdata withTitleSomali(String titleSomali) {
        this.titleSomali = titleSomali;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AboutUserdata withDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescriptionSomali() {
        return descriptionSomali;
    }

    public void setDescriptionSomali(String descriptionSomali) {
        this.descriptionSomali = descriptionSomali;
    }

    public AboutUserdata withDescriptionSomali(String descriptionSomali) {
        this.descriptionSomali = descriptionSomali;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(keepId);
        dest.writeValue(title);
        dest.writeValue(titleSomali);
        dest.writeValue(description);
        dest.writeValue(descriptionSomali);
    }

    /**
     * Returning zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling, including when
     * AboutModel's Parcel constructor reads its nested userdata.
     */
    public static final Creator<AboutUserdata> CREATOR = new Creator<AboutUserdata>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AboutUserdata createFromParcel(Parcel in) {
            return new AboutUserdata(in);
        }

        public AboutUserdata[] newArray(int size) {
            return (new AboutUserdata[size]);
        }

    }
    ;

}
