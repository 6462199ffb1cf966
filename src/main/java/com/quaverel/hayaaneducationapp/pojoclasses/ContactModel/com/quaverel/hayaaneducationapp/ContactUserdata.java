package com.quaverel.hayaaneducationapp.pojoclasses.ContactModel.com.quaverel.hayaaneducationapp;

import java.io.Serializable;

/**
 * Contact payload of ContactModel; no fields are read yet.
 */
public class ContactUserdata implements Serializable
{

    private final static long serialVersionUID = -3683916120131043879L;

}
