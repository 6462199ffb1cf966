/*
 * Marks a message's sender; ChatListAdapter uses each ordinal as the row view type.
 */
package com.quaverel.hayaaneducationapp.chatmodel;

public enum UserType
{
    OTHER, SELF
}
