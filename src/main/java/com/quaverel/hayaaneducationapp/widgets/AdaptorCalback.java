package com.quaverel.hayaaneducationapp.widgets;

/**
 * Click callback of the chat adapters, given the position of the message pressed.
 */
public interface AdaptorCalback
{
    void OnItemClick(int position);
}
