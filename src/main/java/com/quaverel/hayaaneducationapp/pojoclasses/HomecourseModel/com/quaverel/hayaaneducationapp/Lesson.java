/*
 * Holds one lesson record decoded from JSON by Gson, mapping each snake_case key to a field, and
 * lets the record travel between Android components either through Java serialization or as a
 * Parcelable. Values enter in one of three ways: the no-argument constructor plus setters or
 * chained with* calls, the all-field constructor, or the Parcel constructor that CREATOR calls.
 * writeToParcel and the Parcel constructor share one fixed field order, so any added field must be
 * written and read at the same position in both. Every field is a String except lecId, which is an
 * untyped Object.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Lesson implements Serializable, Parcelable
{

    /**
     * Fixed so that serialized Lesson objects stay readable after compatible changes to the class;
     * being static, Gson skips it by default.
     */
    private final static long serialVersionUID = -9187564918128692549L;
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
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a string,
     * number, list or map, and callers must check the type before casting.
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


    public String getLessonTitleSomali() {
        return lessonTitleSomali;
    }

    public void setLessonTitleSomali(String lessonTitleSomali) {
        this.lessonTitleSomali = lessonTitleSomali;
    }

    /**
     * Like every with* method here, it changes this instance and returns it for chaining rather
     * than building a copy.
     */
    public Lesson withLessonTitleSomali(String lessonTitleSomali) {
        this.lessonTitleSomali = lessonTitleSomali;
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



    public Lesson() {
    }

    /**
     * Takes the title and the description each as a plain value followed by its Somali variant;
     * since neighbouring parameters are all Strings, swapping two of them still compiles silently.
     */
    public Lesson(String lessonId, String lessonTitle,String lessonTitleSomali, String lessonDesc,String lessonDescSomali, String couId, Object lecId, String videoFile, String type, String typeId, String status) {
        super();
        this.lessonId = lessonId;
        this.lessonTitle = lessonTitle;
        this.lessonTitleSomali = lessonTitleSomali;
        this.lessonDesc = lessonDesc;
        this.lessonDescSomali = lessonDescSomali;
        this.couId = couId;
        this.lecId = lecId;
        this.videoFile = videoFile;
        this.type = type;
        this.typeId = typeId;
        this.status=status;
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; readValue returns the object
     * tagged by writeValue, so a null field comes back as null rather than failing the cast.
     */
    protected Lesson(Parcel in) {
        this.lessonId = ((String) in.readValue((String.class.getClassLoader())));
        this.lessonTitle = ((String) in.readValue((String.class.getClassLoader())));
        this.lessonTitleSomali = ((String) in.readValue((String.class.getClassLoader())));
        this.lessonDesc = ((String) in.readValue((String.class.getClassLoader())));
        this.lessonDescSomali = ((String) in.readValue((String.class.getClassLoader())));
        this.couId = ((String) in.readValue((String.class.getClassLoader())));
        // No cast here: whatever type writeValue tagged for lecId comes back as that same type.
        this.lecId = in.readValue((Object.class.getClassLoader()));
        this.videoFile = ((String) in.readValue((String.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.typeId = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
    }



    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String id) {
        this.lessonId = id;
    }

    public Lesson withLessonId(String id) {
        this.lessonId = id;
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

    public String getStatus(){
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Lesson withStatus(String status) {
        this.status = status;
        return this;
    }



    /**
     * writeValue stores a type tag with each value, which lets nulls and the untyped lecId survive
     * the round trip; lecId must still hold a type Parcel can write, or writeValue throws at
     * runtime.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(lessonId);
        dest.writeValue(lessonTitle);
        dest.writeValue(lessonTitleSomali);
        dest.writeValue(lessonDesc);
        dest.writeValue(lessonDescSomali);
        dest.writeValue(couId);
        dest.writeValue(lecId);
        dest.writeValue(videoFile);
        dest.writeValue(type);
        dest.writeValue(typeId);
        dest.writeValue(status);
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild Lesson objects from
     * a Parcel, so it must keep that name.
     */
    public final static Parcelable.Creator<Lesson> CREATOR = new Creator<Lesson>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        // Returns an array of the requested size whose slots are all null.
        public Lesson[] newArray(int size) {
            return (new Lesson[size]);
        }

    }
            ;

}
