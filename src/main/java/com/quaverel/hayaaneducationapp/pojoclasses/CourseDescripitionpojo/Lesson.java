/*
 * Models one lesson of a course: ids, titles and descriptions in two languages, a video file
 * reference, type fields and a status. Gson fills it from the JSON keys in the annotations, and
 * Android passes it between components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the eleven fields in the same order, from lessonId through status. CREATOR rebuilds an
 * instance from a Parcel, and CoursessUserdatum relies on it when it reads its lessons list.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Lesson implements Serializable, Parcelable {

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
     * Typed as Object, so Gson stores whatever JSON value arrives: null, a String, a Double for
     * any number, a Boolean, a List or a Map. Code that reads it must check its runtime type
     * before casting.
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
    @SerializedName("type_id")
    @Expose
    private String typeId;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Static, so both Gson and Parcel ignore it; it only fixes the Java serialization version of
     * this class.
     */
    private final static long serialVersionUID = -6359912361335968783L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Lesson() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them, and each readValue returns
     * what the matching writeValue stored, including null.
     */
    protected Lesson(Parcel in) {
        this.lessonId = ((String) in.readValue((String.class.getClassLoader())));
        this.lessonTitle = ((String) in.readValue((String.class.getClassLoader())));
        this.lessonTitleSomali = ((String) in.readValue((String.class.getClassLoader())));
        this.lessonDesc = ((String) in.readValue((String.class.getClassLoader())));
        this.lessonDescSomali = ((String) in.readValue((String.class.getClassLoader())));
        this.couId = ((String) in.readValue((String.class.getClassLoader())));
        // Not cast, because lecId may hold any type Gson produces. readValue rebuilds the value
        // from the type tag writeValue stored, so a String or a Double comes back as the same
        // type.
        this.lecId = in.readValue((Object.class.getClassLoader()));
        this.videoFile = ((String) in.readValue((String.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.typeId = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Found by name through reflection whenever a Parcel holds a Lesson, as when CoursessUserdatum
     * reads its lessons with readList.
     */
    public static final Parcelable.Creator<Lesson> CREATOR = new Parcelable.Creator<Lesson>() {

        @Override
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        @Override
        public Lesson[] newArray(int size) {
            // Returns an array of the requested size holding only nulls.
            return (new Lesson[size]);
        }

    }
            ;

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * Changes this Lesson in place and returns it for chaining; no copy is made.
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Accepts any object, but writeToParcel later passes it to writeValue, which throws for types
     * Parcel cannot marshal.
     */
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

    /**
     * Each writeValue adds a type tag in front of its value, which lets the reader tell a null
     * from a value and restore lecId without knowing its type in advance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(lessonId);
        dest.writeValue(lessonTitle);
        dest.writeValue(lessonTitleSomali);
        dest.writeValue(lessonDesc);
        dest.writeValue(lessonDescSomali);
        dest.writeValue(couId);
        // Gson delivers a JSON number as a Double, so it is written and restored as a Double; for
        // example, 12 in the JSON is read back as 12.0.
        dest.writeValue(lecId);
        dest.writeValue(videoFile);
        dest.writeValue(type);
        dest.writeValue(typeId);
        dest.writeValue(status);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

}
