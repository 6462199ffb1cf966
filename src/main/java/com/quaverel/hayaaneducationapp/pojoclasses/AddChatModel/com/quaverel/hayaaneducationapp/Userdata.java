/*
 * Holds one chat message record as Gson parses it. It has ids for the chat, sender, receiver,
 * thread, course and lesson, plus the message text, timestamp, status, a message type and an
 * original message. Every value is a String taken as-is from the JSON; dates and numbers are not
 * parsed. Fields can be filled through the constructor, through plain setters, or by chaining with
 * methods that return the same instance.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.AddChatModel.com.quaverel.hayaaneducationapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Userdata implements Serializable
{

    /**
     * The accessors for msg_type and original_message sit above their fields and have no chaining
     * with variants, unlike the other fields.
     */
    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }
    @SerializedName("msg_type")
    @Expose
    private String msgtype;

    @SerializedName("original_message")
    @Expose
    private String originalmessage;

    public String getOriginalmessage() {
        return originalmessage;
    }

    public void setOriginalmessage(String originalmessage) {
        this.originalmessage = originalmessage;
    }



    @SerializedName("chat_id")
    @Expose
    private String chatId;
    @SerializedName("sender_id")
    @Expose
    private String senderId;
    /**
     * The JSON keys reciever_id and cource_id are spelled as the server sends them. Renaming the
     * Java fields does no harm, but changing these strings stops Gson from filling the fields.
     */
    @SerializedName("reciever_id")
    @Expose
    private String recieverId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("thread_id")
    @Expose
    private String threadId;
    @SerializedName("cource_id")
    @Expose
    private String courceId;
    @SerializedName("lesson_id")
    @Expose
    private String lessonId;
    /**
     * Kept fixed so Java serialization of stored instances still matches after the class changes;
     * Gson skips static fields, so it never appears in JSON.
     */
    private final static long serialVersionUID = -3515919428236313366L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Userdata() {
    }

    /**
     * Sets nine fields. msgtype and originalmessage are not parameters, so they stay null until
     * their setters run or Gson fills them.
     */
    public Userdata(String chatId, String senderId, String recieverId, String message, String createdOn, String status, String threadId, String courceId, String lessonId) {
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
     * Returns this same object after setting the field, so a record can be built in one chained
     * expression, e.g. new Userdata().withChatId(id).withMessage(text).
     */
    public Userdata withChatId(String chatId) {
        this.chatId = chatId;
        return this;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public Userdata withSenderId(String senderId) {
        this.senderId = senderId;
        return this;
    }

    public String getRecieverId() {
        return recieverId;
    }

    public void setRecieverId(String recieverId) {
        this.recieverId = recieverId;
    }

    public Userdata withRecieverId(String recieverId) {
        this.recieverId = recieverId;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Userdata withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public Userdata withCreatedOn(String createdOn) {
        this.createdOn = createdOn;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Userdata withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public Userdata withThreadId(String threadId) {
        this.threadId = threadId;
        return this;
    }

    public String getCourceId() {
        return courceId;
    }

    public void setCourceId(String courceId) {
        this.courceId = courceId;
    }

    public Userdata withCourceId(String courceId) {
        this.courceId = courceId;
        return this;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public Userdata withLessonId(String lessonId) {
        this.lessonId = lessonId;
        return this;
    }

}
