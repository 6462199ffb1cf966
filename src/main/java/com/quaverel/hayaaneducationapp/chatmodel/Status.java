/*
 * Defines two message states, SENT and DELIVERED, as plain enum constants.
 */
package com.quaverel.hayaaneducationapp.chatmodel;

public enum Status
{
    SENT, DELIVERED
}
