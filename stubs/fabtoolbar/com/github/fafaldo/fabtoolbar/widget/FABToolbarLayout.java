/*
 * Stand-in for FABToolbarLayout of com.github.fafaldo:fab-toolbar, which no registry serves; it is
 * built into the app. Its first child is the fab, its second the toolbar of menu views.
 * show() puts the toolbar in the fab's place at once, with no animation; hide() brings the fab back.
 */
package com.github.fafaldo.fabtoolbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FABToolbarLayout extends RelativeLayout {

    public FABToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        getChildAt(0).setVisibility(INVISIBLE);
        getChildAt(1).setVisibility(VISIBLE);
    }

    public void hide() {
        getChildAt(1).setVisibility(GONE);
        getChildAt(0).setVisibility(VISIBLE);
    }
}
