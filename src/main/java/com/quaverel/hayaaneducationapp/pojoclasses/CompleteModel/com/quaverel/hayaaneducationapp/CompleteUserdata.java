/*
 * Maps one JSON record holding com_less_id, course_id, lesson_id, user_id and status, all kept as
 * the raw strings Gson reads, with no parsing or checks. An instance is filled by Gson through the
 * no-args constructor, by the five-argument constructor, or by a chain of with calls. Each with
 * call sets one field on this same instance and returns it, while the setters do the same without
 * returning anything.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.CompleteModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompleteUserdata implements Serializable {

    @SerializedName("com_less_id")
    @Expose
    private String comLessId;
    @SerializedName("course_id")
    @Expose
    private String courseId;
    @SerializedName("lesson_id")
    @Expose
    private String lessonId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Static, so Gson skips it by default and it never appears in the JSON; it only versions the
     * Java serialized form.
     */
    private final static long serialVersionUID = -7969353076445281236L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public CompleteUserdata() {
    }

    /**
     * Arguments follow the field order, and any of them may be null because nothing is checked.
     */
    public CompleteUserdata(String comLessId, String courseId, String lessonId, String userId, String status) {
        super();
        this.comLessId = comLessId;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.userId = userId;
        this.status = status;
    }

    public String getComLessId() {
        return comLessId;
    }

    public void setComLessId(String comLessId) {
        this.comLessId = comLessId;
    }

    /**
     * Returns this rather than a copy, so a chain such as new
     * CompleteUserdata().withCourseId(a).withLessonId(b) builds one object.
     */
    public CompleteUserdata withComLessId(String comLessId) {
        this.comLessId = comLessId;
        return this;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public CompleteUserdata withCourseId(String courseId) {
        this.courseId = courseId;
        return this;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public CompleteUserdata withLessonId(String lessonId) {
        this.lessonId = lessonId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public CompleteUserdata withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CompleteUserdata withStatus(String status) {
        this.status = status;
        return this;
    }

}
