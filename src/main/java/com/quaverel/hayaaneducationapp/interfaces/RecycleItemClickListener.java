package com.quaverel.hayaaneducationapp.interfaces;

/**
 * Implementers receive the clicked row's position together with its cl_id.
 */
public interface RecycleItemClickListener {
    // add other item listeners you need
    public void onItemClick(int position, int cl_id);
}
