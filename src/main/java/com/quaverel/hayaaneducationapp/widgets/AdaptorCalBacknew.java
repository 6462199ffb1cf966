package com.quaverel.hayaaneducationapp.widgets;

/**
 * Answer callback of the quiz adapter, given the question position and the option ("A" to "D").
 */
public interface AdaptorCalBacknew
{
    void OnItemClick(int position, String option);
}
