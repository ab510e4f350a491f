// Small stand-in for the outside overlay-editor library (com.ktmt.vlcamera), written from the app's
// calls: an ImageView that draws overlays over its picture. While the view is enabled, a touch
// selects the overlay under the finger, a drag moves it and a pinch scales it.
package com.ktmt.vlcamera.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ktmt.vlcamera.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

public class DraggableImageView extends ImageView {
    public Overlay selected;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private Overlay current;
    private float lastX, lastY, lastSpan;

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A new overlay stands in the middle of the view.
    public void addOverlay(Overlay overlay, float scale) {
        overlay.scale = scale;
        overlay.left = (getWidth() - overlay.bitmap.getWidth() * scale) / 2;
        overlay.top = (getHeight() - overlay.bitmap.getHeight() * scale) / 2;
        overlays.add(overlay);
    }

    public void removeSelected() {
        overlays.remove(selected);
        if (current == selected) {
            current = null;
        }
        selected = null;
    }

    public void selectCurrent() {
        selected = current;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost overlay under the finger; a touch on none leaves nothing selected.
                selected = null;
                for (int i = overlays.size() - 1; i >= 0 && selected == null; i--) {
                    if (overlays.get(i).contains(event.getX(), event.getY())) {
                        selected = current = overlays.get(i);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on dragging from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    break;
                }
                if (event.getPointerCount() > 1) {
                    // Scales about the overlay's centre.
                    float span = span(event);
                    float factor = span / lastSpan;
                    selected.left -= selected.bitmap.getWidth() * selected.scale * (factor - 1) / 2;
                    selected.top -= selected.bitmap.getHeight() * selected.scale * (factor - 1) / 2;
                    selected.scale *= factor;
                    lastSpan = span;
                } else {
                    selected.left += event.getX() - lastX;
                    selected.top += event.getY() - lastY;
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : overlays) {
            canvas.save();
            canvas.translate(overlay.left, overlay.top);
            canvas.scale(overlay.scale, overlay.scale);
            canvas.drawBitmap(overlay.bitmap, 0, 0, null);
            canvas.restore();
        }
    }
}
