// Stands in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core, not served): the scanner view
// and its Delegate. The camera is a device: a run or a test hands it pictures through offerCameraFrame.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class QRCodeView extends View {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** Camera frames handed in and not taken yet by a spotting scanner. */
    private static final Queue<Bitmap> FRAMES = new ConcurrentLinkedQueue<>();
    /** Scanners whose camera is on and spotting, the latest started last (main thread only). */
    private static final List<QRCodeView> SPOTTING = new ArrayList<>();

    /**
     * The camera: hands a picture in as the next camera frame, from any thread. A scanner whose camera
     * is started and spotting (the latest started) decodes it on the main thread; until there is one,
     * the frame waits.
     */
    public static void offerCameraFrame(Bitmap frame) {
        FRAMES.add(frame);
        new Handler(Looper.getMainLooper()).post(QRCodeView::deliverFrames);
    }

    private static void deliverFrames() {
        while (!SPOTTING.isEmpty()) {
            Bitmap frame = FRAMES.poll();
            if (frame == null) return;
            SPOTTING.get(SPOTTING.size() - 1).onFrame(frame);
        }
    }

    protected Delegate mDelegate;
    private boolean cameraOn;
    private boolean showRect;
    private Bitmap lastFrame;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    /** Starts decoding the camera's frames, and shows the scan box. */
    public void startSpotAndShowRect() {
        if (!cameraOn) return;
        showRect = true;
        SPOTTING.remove(this);
        SPOTTING.add(this);
        invalidate();
        new Handler(Looper.getMainLooper()).post(QRCodeView::deliverFrames);
    }

    public void stopCamera() {
        cameraOn = false;
        showRect = false;
        SPOTTING.remove(this);
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** The text of the code found in the picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    private void onFrame(Bitmap frame) {
        lastFrame = frame;
        invalidate();
        String result = processBitmapData(frame);
        if (result != null && mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
    }

    @Override
    protected void onDetachedFromWindow() {
        SPOTTING.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!cameraOn) return;
        int w = getWidth();
        int h = getHeight();
        if (lastFrame != null && lastFrame.getWidth() > 0 && lastFrame.getHeight() > 0) {
            float scale = Math.min(w / (float) lastFrame.getWidth(), h / (float) lastFrame.getHeight());
            int fw = Math.round(lastFrame.getWidth() * scale);
            int fh = Math.round(lastFrame.getHeight() * scale);
            canvas.drawBitmap(lastFrame, null, new Rect((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2), null);
        }
        if (showRect) {
            int side = Math.min(w, h) * 2 / 3;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
            canvas.drawRect((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f, paint);
        }
    }
}
