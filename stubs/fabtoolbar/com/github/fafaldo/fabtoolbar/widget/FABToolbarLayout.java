/*
 * Stand-in for FABToolbarLayout of com.github.fafaldo:fab-toolbar, which no registry serves; it is
 * built into the app. Its first child is the fab, its second the toolbar of menu views.
 * show() starts the morph: the fab goes and the toolbar is shown on the next frame (posted, standing
 * for the library's animation). hide() closes a toolbar that is shown and brings the fab back; one
 * that is not yet shown is left alone.
 */
package com.github.fafaldo.fabtoolbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FABToolbarLayout extends RelativeLayout {

    private boolean toolbarMostrada;

    public FABToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        getChildAt(0).setVisibility(INVISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                getChildAt(1).setVisibility(VISIBLE);
                toolbarMostrada = true;
            }
        });
    }

    public void hide() {
        if (toolbarMostrada) {
            getChildAt(1).setVisibility(GONE);
            getChildAt(0).setVisibility(VISIBLE);
            toolbarMostrada = false;
        }
    }
}
