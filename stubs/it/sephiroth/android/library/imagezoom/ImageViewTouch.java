/*
 * Small working replacement for the app's own copy of this zoomable image view, which can't be
 * had here. It shows its image fitted and centred, pans with a drag and zooms with a pinch about
 * its focus, and reports single taps, double taps and pinches to an OnClick listener. It draws
 * through its image matrix, so getImageMatrix() maps bitmap pixels to view pixels at any zoom.
 */
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ImageViewTouch extends ImageView {

    public interface OnClick {
        void onSingleClick(MotionEvent e);

        void onDoubleClick(MotionEvent e);

        void getPinchZoom(float distance);
    }

    private final Matrix matrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnClick clickListener;
    private boolean fitPending;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onSingleClick(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onDoubleClick(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                if (clickListener != null) {
                    clickListener.getPinchZoom(detector.getCurrentSpan());
                }
                return true;
            }
        });
    }

    /**
     * A null listener stops the tap and pinch callbacks.
     */
    public void setClickListener(OnClick clickListener) {
        this.clickListener = clickListener;
    }

    public void setImageBitmapReset(Bitmap bitmap, boolean reset) {
        setImageBitmap(bitmap);
        if (reset) {
            fitToView();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitToView();
    }

    /**
     * Scales the image to fit inside the view and centres it. Before the view has a size, the fit
     * waits for onSizeChanged.
     */
    private void fitToView() {
        int width = getWidth();
        int height = getHeight();
        fitPending = width == 0 || height == 0;
        Drawable drawable = getDrawable();
        if (fitPending || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        float scale = Math.min(width / imageWidth, height / imageHeight);
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - imageWidth * scale) / 2, (height - imageHeight * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (fitPending) {
            fitToView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
