/*
 * Plain mutable holder for one chat row, filled only through setters. No constructor sets
 * anything, so any field not set stays null, and nothing is checked or converted on the way in.
 * Each value is kept exactly as given, including the time as a ready-to-show string.
 */
package com.quaverel.hayaaneducationapp.chatmodel;

/**
 * One row of a chat list: text or file path, time, sender and whether it is the user's own.
 */
public class ChatMessage
{

    /**
     * Holds the shown text, or a file path when the row is a file.
     */
    private String messageText;
    private UserType userType;
    private Status messageStatus;
    /**
     * A display string as given. Nothing here parses or formats it, so any ordering by time must
     * happen elsewhere.
     */
    private String messageTime;
    private String username;
    private String userid;
    private String exttype;
    /**
     * Kept next to messageText so the row can carry a second form of the message, both stored as
     * given.
     */
    private String originalmessage;

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public UserType getUserType() {
        return userType;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    public void setMessageStatus(Status messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getExttype() {
        return exttype;
    }

    public void setExttype(String exttype) {
        this.exttype = exttype;
    }

    public String getOriginalmessage() {
        return originalmessage;
    }

    public void setOriginalmessage(String originalmessage) {
        this.originalmessage = originalmessage;
    }

}
