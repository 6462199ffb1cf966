package com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instructor of a course-detail entry; same keys as the home course Instructor.
 */
public class Instructor extends com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp.Instructor
{

    private final static long serialVersionUID = 3040755005733529617L;
    /**
     * Own creator, so a parcelled instance comes back as this class and not the superclass.
     */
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

    protected Instructor(Parcel in) {
        super(in);
    }

}
