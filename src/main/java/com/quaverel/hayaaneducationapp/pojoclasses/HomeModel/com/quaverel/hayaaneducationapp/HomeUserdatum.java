package com.quaverel.hayaaneducationapp.pojoclasses.HomeModel.com.quaverel.hayaaneducationapp;

/**
 * Home category of HomeModel; same keys as the HomecourseModel HomeUserdatum. HomeModel is not
 * Parcelable, so this class is never parcelled.
 */
public class HomeUserdatum extends com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp.HomeUserdatum
{

    private final static long serialVersionUID = 8353352985492629676L;

}
