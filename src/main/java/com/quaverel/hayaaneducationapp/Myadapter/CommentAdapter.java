package com.quaverel.hayaaneducationapp.Myadapter;

/** Type of the news-comment list adapter, used only as a field type. */
public class CommentAdapter {
}
