/*
 * Describes one lesson as decoded from JSON: an id, a title and a description each paired with a
 * Somali-text variant, a cou_id and a lec_id, a video_file reference, a type with its type_id, and
 * a status. Every value, ids included, is kept as the raw String from the reply, so no number
 * parsing happens here and an absent key leaves null. RecentUserdatum nests one instance under its
 * lessondata key, and Serializable lets it travel with that parent. Each setter and its with* twin
 * write the same field; with* returns this for chaining.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.RecentModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Lessondata implements Serializable {

    @SerializedName("lesson_id")
    @Expose
    private String lessonId;
    @SerializedName("lesson_title")
    @Expose
    private String lessonTitle;
    /**
     * The Somali title arrives under its own key beside lesson_title; nothing here falls back from
     * one to the other when either is missing.
     */
    @SerializedName("lesson_title_somali")
    @Expose
    private String lessonTitleSomali;
    @SerializedName("lesson_desc")
    @Expose
    private String lessonDesc;
    @SerializedName("lesson_desc_somali")
    @Expose
    private String lessonDescSomali;
    /**
     * Course and lec ids are plain strings, so comparing them needs equals rather than ==.
     */
    @SerializedName("cou_id")
    @Expose
    private String couId;
    @SerializedName("lec_id")
    @Expose
    private String lecId;
    /**
     * Holds whatever string the reply gives for video_file; it is not checked or resolved here.
     */
    @SerializedName("video_file")
    @Expose
    private String videoFile;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * type and type_id arrive as two separate strings; nothing here ties one to the other.
     */
    @SerializedName("type_id")
    @Expose
    private String typeId;
    /**
     * Kept as text, so any check against it is a string comparison.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Fixed UID so Java serialization of stored or passed instances keeps matching across rebuilds
     * of this class.
     */
    private final static long serialVersionUID = -5218417397337127445L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Lessondata() {
    }

    /**
     * 
     * @param lessonTitle
     * @param status
     * @param lessonId
     * @param type
     * @param lecId
     * @param lessonDescSomali
     * @param typeId
     * @param videoFile
     * @param couId
     * @param lessonTitleSomali
     * @param lessonDesc
     */
    public Lessondata(String lessonId, String lessonTitle, String lessonTitleSomali, String lessonDesc, String lessonDescSomali, String couId, String lecId, String videoFile, String type, String typeId, String status) {
        // All eleven parameters are Strings, so passing them out of order still compiles and
        // silently stores values in the wrong fields; the order is lessonId, lessonTitle,
        // lessonTitleSomali, lessonDesc, lessonDescSomali, couId, lecId, videoFile, type, typeId,
        // status.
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
        this.status = status;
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

    /**
     * Same write as setLessonId but returns this, so a chain such as new
     * Lessondata().withLessonId(a).withStatus(b) fills one object.
     */
    public Lessondata withLessonId(String lessonId) {
        this.lessonId = lessonId;
        return this;
    }

    /**
     * 
     * @return
     *     The lessonTitle
     */
    public String getLessonTitle() {
        return lessonTitle;
    }

    /**
     * 
     * @param lessonTitle
     *     The lesson_title
     */
    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public Lessondata withLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
        return this;
    }

    /**
     * 
     * @return
     *     The lessonTitleSomali
     */
    public String getLessonTitleSomali() {
        return lessonTitleSomali;
    }

    /**
     * 
     * @param lessonTitleSomali
     *     The lesson_title_somali
     */
    public void setLessonTitleSomali(String lessonTitleSomali) {
        this.lessonTitleSomali = lessonTitleSomali;
    }

    public Lessondata withLessonTitleSomali(String lessonTitleSomali) {
        this.lessonTitleSomali = lessonTitleSomali;
        return this;
    }

    /**
     * 
     * @return
     *     The lessonDesc
     */
    public String getLessonDesc() {
        return lessonDesc;
    }

    /**
     * 
     * @param lessonDesc
     *     The lesson_desc
     */
    public void setLessonDesc(String lessonDesc) {
        this.lessonDesc = lessonDesc;
    }

    public Lessondata withLessonDesc(String lessonDesc) {
        this.lessonDesc = lessonDesc;
        return this;
    }

    /**
     * 
     * @return
     *     The lessonDescSomali
     */
    public String getLessonDescSomali() {
        return lessonDescSomali;
    }

    /**
     * 
     * @param lessonDescSomali
     *     The lesson_desc_somali
     */
    public void setLessonDescSomali(String lessonDescSomali) {
        this.lessonDescSomali = lessonDescSomali;
    }

    public Lessondata withLessonDescSomali(String lessonDescSomali) {
        this.lessonDescSomali = lessonDescSomali;
        return this;
    }

    /**
     * 
     * @return
     *     The couId
     */
    public String getCouId() {
        return couId;
    }

    /**
     * 
     * @param couId
     *     The cou_id
     */
    public void setCouId(String couId) {
        this.couId = couId;
    }

    public Lessondata withCouId(String couId) {
        this.couId = couId;
        return this;
    }

    /**
     * 
     * @return
     *     The lecId
     */
    public String getLecId() {
        return lecId;
    }

    /**
     * 
     * @param lecId
     *     The lec_id
     */
    public void setLecId(String lecId) {
        this.lecId = lecId;
    }

    public Lessondata withLecId(String lecId) {
        this.lecId = lecId;
        return this;
    }

    /**
     * 
     * @return
     *     The videoFile
     */
    public String getVideoFile() {
        return videoFile;
    }

    /**
     * 
     * @param videoFile
     *     The video_file
     */
    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public Lessondata withVideoFile(String videoFile) {
        this.videoFile = videoFile;
        return this;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    public Lessondata withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * 
     * @return
     *     The typeId
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * 
     * @param typeId
     *     The type_id
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public Lessondata withTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Lessondata withStatus(String status) {
        this.status = status;
        return this;
    }

}
