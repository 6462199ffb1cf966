package com.quaverel.hayaaneducationapp.activites;

/**
 * Result callback of an OkHttpRequest upload: the response body, or an error message.
 */
public interface ServerRespondingListener
{
    void onResponse(String response);

    void onError(String error);
}
