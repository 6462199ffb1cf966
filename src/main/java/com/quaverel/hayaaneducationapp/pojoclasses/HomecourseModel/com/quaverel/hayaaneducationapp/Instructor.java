package com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaverel.hayaaneducationapp.pojoclasses.AboutModel.com.quaverel.hayaaneducationapp.AboutUserdata;

/**
 * Instructor of a course: AboutUserdata's title/description texts plus the instructor id.
 */
public class Instructor extends AboutUserdata
{

    @SerializedName("instructor_id")
    @Expose
    private String instructorId;
    private final static long serialVersionUID = 8949941205499719547L;
    public final static Parcelable.Creator<Instructor> CREATOR = new Creator<Instructor>() {


        public Instructor createFromParcel(Parcel in) {
            return new Instructor(in);
        }

        public Instructor[] newArray(int size) {
            return (new Instructor[size]);
        }

    }
    ;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Instructor() {
    }

    /**
     * Reads the AboutUserdata fields first, then instructorId, as writeToParcel writes them.
     */
    protected Instructor(Parcel in) {
        super(in);
        this.instructorId = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getInstructorId() {
        return instructorId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(instructorId);
    }

}
