/*
 * Draws the view's bitmap drawable as a circle with a solid border circle behind it. onMeasure
 * stores the inner size minus twice the border width in viewWidth and viewHeight, and onDraw uses
 * viewWidth to place and size both circles. On each draw the current drawable's bitmap is scaled
 * to the canvas and applied to a shader paint. The border colour and width setters change the
 * shared paint and width, then request a redraw.
 */
package com.marcoscg.easyabout.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CircularImageView extends AppCompatImageView {
    private Paint borderPaint;
    private Bitmap bitmap;
    private Paint bitmapPaint;
    private int viewHeight;
    private int viewWidth;
    /**
     * Subtracted twice in onMeasure, so it shrinks the circle's diameter by this amount on each
     * side.
     */
    private int borderWidth = 1;

    public CircularImageView(Context context) {
        super(context);
        initPaints();
    }

    public CircularImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public CircularImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initPaints();
    }

    /**
     * Uses the exact size only for EXACTLY specs; otherwise it falls back to the viewHeight from
     * the previous measure, which starts at 0. In both cases it adds 2, so an exact 100 px spec
     * gives 102.
     */
    private int measureHeight(int heightSpec) {
        int desiredHeightSize = viewHeight;
        int heightSize = MeasureSpec.getSize(heightSpec);
        int specMode = MeasureSpec.getMode(heightSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            desiredHeightSize = heightSize;
        }
        return desiredHeightSize + 2;
    }

    /**
     * borderPaint is created before setBorderColor so that the colour is actually applied and not
     * skipped by its null check.
     */
    private void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        borderPaint = new Paint();
        setBorderColor(Color.WHITE);
        borderPaint.setAntiAlias(true);
        // The view layer is software-rendered, with borderPaint as the layer paint, before the
        // shadow layer is set on that paint.
        setLayerType(LAYER_TYPE_SOFTWARE, borderPaint);
        borderPaint.setShadowLayer(0.0f, 0.0f, 0.0f, Color.BLACK);
    }

    /**
     * Unlike measureHeight, this adds nothing; non-exact specs reuse the last viewWidth, which
     * starts at 0.
     */
    private int measureWidth(int widthSpec) {
        int desiredWidthSize = viewWidth;
        int specWidthSize = MeasureSpec.getSize(widthSpec);
        int specWidthMode = MeasureSpec.getMode(widthSpec);
        if (specWidthMode == MeasureSpec.EXACTLY) {
            desiredWidthSize = specWidthSize;
        }
        return desiredWidthSize;
    }

    /**
     * The drawable must be a BitmapDrawable for this cast. When getDrawable returns null, the last
     * bitmap stays in place and is drawn again.
     */
    private void updateBitmap() {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable();
        if (bitmapDrawable != null) {
            bitmap = bitmapDrawable.getBitmap();
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        updateBitmap();
        if (bitmap != null) {
            // Both circles share centre and radius viewWidth / 2. With width 100 and borderWidth
            // 1, viewWidth is 98, so the circles are centred at (49, 49) with radius 49.
            int circleCenter = viewWidth / 2;
            // A new scaled bitmap and shader are made on every draw so the image always matches
            // the current canvas size.
            bitmapPaint.setShader(new BitmapShader(Bitmap.createScaledBitmap(bitmap, canvas.getWidth(), canvas.getHeight(), false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The border circle is drawn first, so the image circle on the same spot paints over
            // it.
            canvas.drawCircle(circleCenter, circleCenter, circleCenter, borderPaint);
            canvas.drawCircle(circleCenter, circleCenter, circleCenter, bitmapPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        // viewWidth and viewHeight are only updated here, so onDraw reflects the sizes from the
        // most recent measure pass.
        viewWidth = width - (this.borderWidth * 2);
        viewHeight = height - (this.borderWidth * 2);
        setMeasuredDimension(width, height);
    }

    /**
     * Runs from initPaints before the view is fully set up, which is why borderPaint is
     * null-checked.
     */
    public void setBorderColor(int borderColor) {
        if (borderPaint != null) {
            borderPaint.setColor(borderColor);
        }
        invalidate();
    }

    /**
     * invalidate only redraws. The new width reaches viewWidth only on the next measure pass.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }
}
