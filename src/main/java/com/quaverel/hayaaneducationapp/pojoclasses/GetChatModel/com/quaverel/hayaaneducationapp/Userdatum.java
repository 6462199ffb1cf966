/*
 * Maps one chat message object from JSON onto Java fields with Gson. It holds ids for the chat,
 * sender, receiver, thread, course and lesson, plus the message text, creation time and status,
 * all as strings. Nothing here parses or checks a value: each getter returns what Gson or a setter
 * stored, and an absent key leaves its field null. The with- methods set a field on this same
 * object and return it, so calls can be chained.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.GetChatModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Userdatum implements  Serializable
{

    @SerializedName("chat_id")
    @Expose
    private String chatId;
    @SerializedName("sender_id")
    @Expose
    private String senderId;
    /**
     * Gson matches this key exactly as spelled, "reciever_id". Renaming the Java field is
     * harmless, but changing this string leaves the field null for the incoming data.
     */
    @SerializedName("reciever_id")
    @Expose
    private String recieverId;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as the raw JSON text with no date parsing, so comparing two values here compares
     * strings.
     */
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("thread_id")
    @Expose
    private String threadId;
    /**
     * Like "reciever_id", the key "cource_id" must stay exactly as the JSON spells it.
     */
    @SerializedName("cource_id")
    @Expose
    private String courceId;
    @SerializedName("lesson_id")
    @Expose
    private String lessonId;
    /**
     * Fixes the version of the serialized form, so a serialized copy still reads back after the
     * class is recompiled. Gson skips it because it is static.
     */
    private final static long serialVersionUID = -8025060601595035711L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Userdatum() {
    }

    /**
     * Takes all nine values in the order the fields are declared. Because every parameter is a
     * String, swapped arguments still compile. For example, passing the sender id first stores it
     * in chatId.
     */
    public Userdatum(String chatId, String senderId, String recieverId, String message, String createdOn, String status, String threadId, String courceId, String lessonId) {
        super();
        this.chatId = chatId;
        this.senderId = senderId;
        this.recieverId = recieverId;
        this.message = message;
        this.createdOn = createdOn;
        this.status = status;
        this.threadId = threadId;
        this.courceId = courceId;
        this.lessonId = lessonId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * Changes this object rather than a copy. For example, new
     * Userdatum().withChatId("4").withMessage("hi") yields one object with both fields set.
     */
    public Userdatum withChatId(String chatId) {
        this.chatId = chatId;
        return this;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public Userdatum withSenderId(String senderId) {
        this.senderId = senderId;
        return this;
    }

    public String getRecieverId() {
        return recieverId;
    }

    public void setRecieverId(String recieverId) {
        this.recieverId = recieverId;
    }

    public Userdatum withRecieverId(String recieverId) {
        this.recieverId = recieverId;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Userdatum withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public Userdatum withCreatedOn(String createdOn) {
        this.createdOn = createdOn;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Userdatum withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public Userdatum withThreadId(String threadId) {
        this.threadId = threadId;
        return this;
    }

    public String getCourceId() {
        return courceId;
    }

    public void setCourceId(String courceId) {
        this.courceId = courceId;
    }

    public Userdatum withCourceId(String courceId) {
        this.courceId = courceId;
        return this;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public Userdatum withLessonId(String lessonId) {
        this.lessonId = lessonId;
        return this;
    }

}
