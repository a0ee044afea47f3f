/*
 * Clips an image view's drawing to a rounded rectangle covering the whole view, with a 9-pixel
 * corner radius on both axes. One Path is created by the constructors and reused: each onDraw
 * rebuilds it for the current size, then the normal image drawing runs inside that clip.
 */
package com.zenraria.consumption.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * <p>A {@link AppCompatImageView} which rounds it's corners.</p>
 */
public class RoundRectCornerImageView extends AppCompatImageView {

    //--------------------------------------
    // Members
    //--------------------------------------

    private Path path;
    private RectF rect;
    private float radius = 9.0f;

    //--------------------------------------
    // Initializers
    //--------------------------------------

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // Reset clears the previous frame's shape, so rounded rectangles do not pile up in the
        // path across redraws.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip is applied before super.onDraw so the image pixels outside the rounded corners
        // are never drawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
