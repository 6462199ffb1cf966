package com.quaverel.hayaaneducationapp.pojoclasses.GetFinishModel.com.quaverel.hayaaneducationapp;

import com.quaverel.hayaaneducationapp.pojoclasses.CompleteModel.com.quaverel.hayaaneducationapp.CompleteUserdata;

/**
 * Course-finished state of a user; same keys as CompleteUserdata, status "1" when finished.
 */
public class GetFinishUserdata extends CompleteUserdata
{

    private final static long serialVersionUID = 782675512403859817L;

}
