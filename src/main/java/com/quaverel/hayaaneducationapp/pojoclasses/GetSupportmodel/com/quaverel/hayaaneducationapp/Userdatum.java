/*
 * Support chat message that Gson fills from JSON and that Android can pass between components
 * through a Parcel. GetChatModel's Userdatum supplies nine String fields and this class adds
 * createdAt. The Parcel constructor and writeToParcel are a pair and must list the same ten values
 * in the same order.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.GetSupportmodel.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One support chat message; GetChatModel's Userdatum plus created_at, made Parcelable for the
 * GetSupportmodel envelope.
 */
public class Userdatum extends com.quaverel.hayaaneducationapp.pojoclasses.GetChatModel.com.quaverel.hayaaneducationapp.Userdatum implements Parcelable
{

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    private final static long serialVersionUID = 1763654937110524259L;
    /**
     * Android finds this static field by name to rebuild instances. createFromParcel goes through
     * the Parcel constructor.
     */
    public final static Parcelable.Creator<Userdatum> CREATOR = new Creator<Userdatum>() {


        public Userdatum createFromParcel(Parcel in) {
            return new Userdatum(in);
        }

        public Userdatum[] newArray(int size) {
            return (new Userdatum[size]);
        }

    }
    ;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Userdatum() {
    }

    /**
     * Reads the nine inherited fields, then createdAt, in writeToParcel's order.
     */
    protected Userdatum(Parcel in) {
        // Every value is a String, so a read out of order still compiles and runs but moves values
        // between fields. For example, swapping the first two lines would put the sender id into
        // chatId.
        setChatId((String) in.readValue((String.class.getClassLoader())));
        setSenderId((String) in.readValue((String.class.getClassLoader())));
        setRecieverId((String) in.readValue((String.class.getClassLoader())));
        setMessage((String) in.readValue((String.class.getClassLoader())));
        setCreatedOn((String) in.readValue((String.class.getClassLoader())));
        setStatus((String) in.readValue((String.class.getClassLoader())));
        setThreadId((String) in.readValue((String.class.getClassLoader())));
        setCourceId((String) in.readValue((String.class.getClassLoader())));
        setLessonId((String) in.readValue((String.class.getClassLoader())));
        // Set directly because createdAt is this class's own field. The inherited fields can only
        // be reached through setters.
        this.createdAt = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * writeValue tags each value with its type, so null strings survive the round trip and come
     * back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getChatId());
        dest.writeValue(getSenderId());
        dest.writeValue(getRecieverId());
        dest.writeValue(getMessage());
        dest.writeValue(getCreatedOn());
        dest.writeValue(getStatus());
        dest.writeValue(getThreadId());
        dest.writeValue(getCourceId());
        dest.writeValue(getLessonId());
        dest.writeValue(createdAt);
    }

    /**
     * 0 because no file descriptors are written.
     */
    public int describeContents() {
        return  0;
    }

}
