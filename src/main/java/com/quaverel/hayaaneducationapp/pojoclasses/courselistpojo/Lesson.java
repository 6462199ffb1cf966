/*
 * Holds one lesson from a course list. Gson fills it from JSON using the key in each
 * SerializedName, and it can be passed between Android components through Java serialization or as
 * a Parcelable. Each field has a getter and a setter, and most also have a chaining with-method
 * that returns the same instance. The Parcel constructor and writeToParcel must read and write the
 * eleven fields in the same order, because a Parcel keeps values by position only.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.courselistpojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Lesson implements Serializable, Parcelable {

    /**
     * The fixed serialVersionUID keeps Java-serialized Lesson objects readable after compatible
     * class changes. Changing it makes earlier serialized forms fail to deserialize with
     * InvalidClassException.
     */
    private final static long serialVersionUID = -6359912361335968783L;
    /**
     * The status field is filled from the JSON key "type_id", and typeId further down is filled
     * from the key "status". getStatus and getTypeId return these fields.
     */
    @SerializedName("type_id")
    @Expose
    private String status;
    @SerializedName("lesson_id")
    @Expose
    private String lessonId;
    @SerializedName("lesson_title")
    @Expose
    private String lessonTitle;
    @SerializedName("lesson_title_somali")
    @Expose
    private String lessonTitleSomali;
    @SerializedName("lesson_desc")
    @Expose
    private String lessonDesc;
    @SerializedName("lesson_desc_somali")
    @Expose
    private String lessonDescSomali;
    @SerializedName("cou_id")
    @Expose
    private String couId;
    /**
     * lecId is typed Object, so Gson keeps whatever JSON value arrives: a string, a number as
     * Double, null, or a nested structure. Parcelling it needs a type that Parcel.writeValue
     * accepts.
     */
    @SerializedName("lec_id")
    @Expose
    private Object lecId;
    @SerializedName("video_file")
    @Expose
    private String videoFile;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("status")
    @Expose
    private String typeId;

    /**
     * Rebuilds a Lesson from a Parcel. Each readValue must sit at the same position as its
     * writeValue in writeToParcel, because parcel values carry no names. Reordering either side
     * silently swaps fields, or throws ClassCastException at a String cast.
     */
    protected Lesson(Parcel in) {
        lessonId = (String) in.readValue(String.class.getClassLoader());
        lessonTitle = (String) in.readValue(String.class.getClassLoader());
        lessonTitleSomali = (String) in.readValue(String.class.getClassLoader());
        lessonDesc = (String) in.readValue(String.class.getClassLoader());
        lessonDescSomali = (String) in.readValue(String.class.getClassLoader());
        couId = (String) in.readValue(String.class.getClassLoader());
        // readValue restores lecId's runtime type from the type tag that writeValue stored, so no
        // cast is needed here.
        lecId = in.readValue(Object.class.getClassLoader());
        videoFile = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        typeId = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null. Instances built this way are filled through the setters or the
     * with-methods.
     */
    public Lesson() {
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * The with-methods assign the field and return this, so calls chain, for example new
     * Lesson().withLessonId("5").withType("video").
     */
    public Lesson withLessonId(String lessonId) {
        this.lessonId = lessonId;
        return this;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public Lesson withLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
        return this;
    }

    public String getLessonTitleSomali() {
        return lessonTitleSomali;
    }

    public void setLessonTitleSomali(String lessonTitleSomali) {
        this.lessonTitleSomali = lessonTitleSomali;
    }

    public Lesson withLessonTitleSomali(String lessonTitleSomali) {
        this.lessonTitleSomali = lessonTitleSomali;
        return this;
    }

    public String getLessonDesc() {
        return lessonDesc;
    }

    public void setLessonDesc(String lessonDesc) {
        this.lessonDesc = lessonDesc;
    }

    public Lesson withLessonDesc(String lessonDesc) {
        this.lessonDesc = lessonDesc;
        return this;
    }

    public String getLessonDescSomali() {
        return lessonDescSomali;
    }

    public void setLessonDescSomali(String lessonDescSomali) {
        this.lessonDescSomali = lessonDescSomali;
    }

    public Lesson withLessonDescSomali(String lessonDescSomali) {
        this.lessonDescSomali = lessonDescSomali;
        return this;
    }

    public String getCouId() {
        return couId;
    }

    public void setCouId(String couId) {
        this.couId = couId;
    }

    public Lesson withCouId(String couId) {
        this.couId = couId;
        return this;
    }

    public Object getLecId() {
        return lecId;
    }

    public void setLecId(Object lecId) {
        this.lecId = lecId;
    }

    public Lesson withLecId(Object lecId) {
        this.lecId = lecId;
        return this;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public Lesson withVideoFile(String videoFile) {
        this.videoFile = videoFile;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Lesson withType(String type) {
        this.type = type;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Android looks up this static CREATOR field to unparcel a Lesson. createFromParcel delegates
     * to the Parcel constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public Lesson withTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so a null field is written and read back
        // as null. The order of these calls is the contract the Parcel constructor follows.
        dest.writeValue(lessonId);
        dest.writeValue(lessonTitle);
        dest.writeValue(lessonTitleSomali);
        dest.writeValue(lessonDesc);
        dest.writeValue(lessonDescSomali);
        dest.writeValue(couId);
        // If lecId holds a type that writeValue cannot write, this call throws a RuntimeException.
        dest.writeValue(lecId);
        dest.writeValue(videoFile);
        dest.writeValue(type);
        dest.writeValue(typeId);
        dest.writeValue(status);
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcelled content holds no file descriptors.
        return 0;
    }
}
