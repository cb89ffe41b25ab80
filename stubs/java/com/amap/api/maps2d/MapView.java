// Stand-in for com.amap.api.maps2d.MapView (AMap 2D map SDK): a plain view that keeps an AMap, draws its markers as
// dots around the camera centre, and turns a drag into a camera move and a tap into a map click.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

public class MapView extends FrameLayout {
    private static final String CAMERA = "com.amap.api.maps2d.camera";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(242, 239, 233));
        paint.setColor(Color.rgb(51, 133, 255));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA);
        if (c != null) {
            map.moveTo(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2]));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    /** Web-Mercator pixels per degree of longitude at the camera zoom (256-pixel world at zoom 0). */
    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.getCameraPosition().zoom) / 360;
    }

    private LatLng toLatLng(float x, float y) {
        LatLng c = map.getCameraPosition().target;
        double s = pixelsPerDegree();
        // Inverts onDraw's placement with one flat scale taken at the camera latitude (zoom 10
        // near Beijing: about 728 px per degree of longitude, 949 per degree of latitude), so
        // points far from the centre drift from where AMap's full Mercator projection puts them.
        return new LatLng(c.latitude - (y - getHeight() / 2f) * Math.cos(Math.toRadians(c.latitude)) / s,
                c.longitude + (x - getWidth() / 2f) / s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng c = map.getCameraPosition().target;
        double s = pixelsPerDegree();
        for (Marker m : map.markers) {
            if (m.isVisible() && m.getPosition() != null) {
                float x = (float) (getWidth() / 2f + (m.getPosition().longitude - c.longitude) * s);
                float y = (float) (getHeight() / 2f - (m.getPosition().latitude - c.latitude) * s
                        / Math.cos(Math.toRadians(c.latitude)));
                canvas.drawCircle(x, y, 12, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drags and taps are handled; AMap's own map also zooms on pinch and
        // double tap.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX, dy = event.getY() - lastY;
                if (dragged || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragged = true;
                    CameraPosition c = map.getCameraPosition();
                    LatLng target = toLatLng(getWidth() / 2f - dx, getHeight() / 2f - dy);
                    map.moveTo(new CameraPosition(target, c.zoom));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    map.finishMove();
                } else {
                    if (map.clickListener != null) {
                        map.clickListener.onMapClick(toLatLng(event.getX(), event.getY()));
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
