/*
 * Holds a course-description response (a message, a list of CoursessUserdatum and a result flag)
 * that Gson fills from JSON and that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same three values in the same order:
 * message, then the list, then result. CREATOR is the hook the platform calls to rebuild an
 * instance from a Parcel.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseDescripitionClass implements Serializable, Parcelable
{

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userdata")
    @Expose
    private List<CoursessUserdatum> userdata = new ArrayList<>();
    @SerializedName("result")
    @Expose
    private boolean result;
    private final static long serialVersionUID = -1923394618668249690L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public CourseDescripitionClass() {
    }

    /**
     * Reads back what writeToParcel wrote. readList appends into the list made by the field
     * initializer, which has already run before this body, so userdata is never null at this
     * point.
     */
    protected CourseDescripitionClass(Parcel in) {
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.userdata, (CoursessUserdatum.class.getClassLoader()));
        // readValue returns the Boolean that writeValue boxed from result, and the cast unboxes
        // it.
        this.result = ((boolean) in.readValue((boolean.class.getClassLoader())));
    }

    public static final Creator<CourseDescripitionClass> CREATOR = new Creator<CourseDescripitionClass>() {

        @Override
        public CourseDescripitionClass createFromParcel(Parcel in) {
            return new CourseDescripitionClass(in);
        }

        @Override
        public CourseDescripitionClass[] newArray(int size) {
            return (new CourseDescripitionClass[size]);
        }

    }
    ;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CourseDescripitionClass withMessage(String message) {
        this.message = message;
        return this;
    }

    public List<CoursessUserdatum> getUserdata() {
        return userdata;
    }

    public void setUserdata(List<CoursessUserdatum> userdata) {
        this.userdata = userdata;
    }

    public CourseDescripitionClass withUserdata(List<CoursessUserdatum> userdata) {
        this.userdata = userdata;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public CourseDescripitionClass withResult(boolean result) {
        this.result = result;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        dest.writeList(userdata);
        dest.writeValue(result);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no content flags are reported.
        return 0;
    }

}
