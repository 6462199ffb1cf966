package com.quaverel.hayaaneducationapp.pojoclasses.HomeModel.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Home category of HomeModel; same keys as the HomecourseModel HomeUserdatum.
 */
public class HomeUserdatum extends com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp.HomeUserdatum
{

    private final static long serialVersionUID = 8353352985492629676L;
    /**
     * Own creator, so a parcelled instance comes back as this class and not the superclass.
     */
    public final static Parcelable.Creator<HomeUserdatum> CREATOR = new Creator<HomeUserdatum>() {


        public HomeUserdatum createFromParcel(Parcel in) {
            return new HomeUserdatum(in);
        }

        public HomeUserdatum[] newArray(int size) {
            return (new HomeUserdatum[size]);
        }

    }
    ;

    /**
     * No args constructor for use in serialization
     * 
     */
    public HomeUserdatum() {
    }

    protected HomeUserdatum(Parcel in) {
        super(in);
    }

}
