/*
 * RelativeLayout subclass that adds no behaviour. Its three constructors only forward to the
 * superclass, so it can be created in code or inflated from a layout.
 */
package com.quaverel.hayaaneducationapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout used as the root of the chat screens.
 */
public class SizeNotifierRelativeLayout extends RelativeLayout
{

    public SizeNotifierRelativeLayout(Context context) {
        super(context);
    }

    /**
     * The layout inflater uses this two-argument form when it builds the view from XML.
     */
    public SizeNotifierRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeNotifierRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
