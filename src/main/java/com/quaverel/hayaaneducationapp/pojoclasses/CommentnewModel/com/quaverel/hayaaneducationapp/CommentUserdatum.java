package com.quaverel.hayaaneducationapp.pojoclasses.CommentnewModel.com.quaverel.hayaaneducationapp;

import java.io.Serializable;

/**
 * One news comment of CommentnewModel; no fields are read yet.
 */
public class CommentUserdatum implements Serializable
{

    private final static long serialVersionUID = 2791747502015407024L;

}
