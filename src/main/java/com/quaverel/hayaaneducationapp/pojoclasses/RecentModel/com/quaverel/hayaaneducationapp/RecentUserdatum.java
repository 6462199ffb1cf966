/*
 * Records one entry of a RecentModel reply: its own id, course, lesson and user ids, a created_on
 * text, and the nested Lessondata object decoded from the lessondata key. Gson fills every field
 * through the no-args constructor, so all values stay raw strings and any absent key leaves null.
 * Lessondata is also Serializable, so a serialized entry carries its lesson along with it.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.RecentModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentUserdatum implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("course_id")
    @Expose
    private String courseId;
    /**
     * The top-level lesson_id and the lessonId inside lessondata arrive separately; nothing here
     * checks that they agree.
     */
    @SerializedName("lesson_id")
    @Expose
    private String lessonId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Stored as received; no date parsing or time zone handling happens here.
     */
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    /**
     * Null when the reply has no lessondata key, so callers must check it before reading any
     * lesson field.
     */
    @SerializedName("lessondata")
    @Expose
    private Lessondata lessondata;
    private final static long serialVersionUID = 3341682706622677750L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public RecentUserdatum() {
    }

    /**
     * 
     * @param id
     * @param userId
     * @param courseId
     * @param createdOn
     * @param lessondata
     * @param lessonId
     */
    public RecentUserdatum(String id, String courseId, String lessonId, String userId, String createdOn, Lessondata lessondata) {
        // The first five String parameters are interchangeable to the compiler; keep the order id,
        // courseId, lessonId, userId, createdOn.
        this.id = id;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.userId = userId;
        this.createdOn = createdOn;
        this.lessondata = lessondata;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    public RecentUserdatum withId(String id) {
        this.id = id;
        return this;
    }

    /**
     * 
     * @return
     *     The courseId
     */
    public String getCourseId() {
        return courseId;
    }

    /**
     * 
     * @param courseId
     *     The course_id
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public RecentUserdatum withCourseId(String courseId) {
        this.courseId = courseId;
        return this;
    }

    /**
     * 
     * @return
     *     The lessonId
     */
    public String getLessonId() {
        return lessonId;
    }

    /**
     * 
     * @param lessonId
     *     The lesson_id
     */
    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public RecentUserdatum withLessonId(String lessonId) {
        this.lessonId = lessonId;
        return this;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The user_id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RecentUserdatum withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * 
     * @return
     *     The createdOn
     */
    public String getCreatedOn() {
        return createdOn;
    }

    /**
     * 
     * @param createdOn
     *     The created_on
     */
    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public RecentUserdatum withCreatedOn(String createdOn) {
        this.createdOn = createdOn;
        return this;
    }

    /**
     * 
     * @return
     *     The lessondata
     */
    public Lessondata getLessondata() {
        // Returns the nested object itself, so setters called on it change this entry's lesson.
        return lessondata;
    }

    /**
     * 
     * @param lessondata
     *     The lessondata
     */
    public void setLessondata(Lessondata lessondata) {
        this.lessondata = lessondata;
    }

    /**
     * Returns this so a whole entry can be built in one chained expression.
     */
    public RecentUserdatum withLessondata(Lessondata lessondata) {
        this.lessondata = lessondata;
        return this;
    }

}
