/*
 * Renders a parking-floor plan held in a ParkingBean and lets the user pan, pinch-zoom and tap a
 * carport to choose it. Every board coordinate is mapped to the screen as the value times the
 * matrix scale plus the matrix translation, with marginTop added on the vertical axis. The helpers
 * that read those matrix values share the m array. onDraw paints floor polygons and carports
 * first, then outline lines, text labels and images on top. Touches feed the scale and gesture
 * detectors and pan the matrix directly; on release the scale is animated back into 0.5 to 2 and a
 * far-off position is animated back toward the board.
 */
package com.welvevia.inpark.widget.customview;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.orderbean.ParkingBean;

import java.util.List;

public class CustomSpaceView extends View {


    /**
     * Drawable id read from index 0 of the spaceview styleable, falling back to
     * R.drawable.jiantou; the bitmap decoded from it is drawn for underground_point images and for
     * any image name drawImages does not match.
     */
    private int jiantouId;
    private ParkingBean spaceBean;
    /**
     * Default carport size in board units, used when a carport reports zero width or height;
     * the tap area uses the same sizes.
     */
    private float carSpaceHeight = 26;
    private float carSpaceWidth = 45;
    private Paint paint;
    /**
     * Receives each carport chosen by a single tap; assigned by casting the Context in the
     * attribute constructors.
     */
    private OnChooseSpaceListener onChooseSpaceListener;
    private int marginTop = 0; //可调整marginTop
    /**
     * Passed in through setData; while it is non-empty, taps choose nothing and the type-1 carport
     * whose show content equals it is painted red.
     */
    private String spaceNum;
    /**
     * Carport currently chosen by tap; its type becomes 3 when chosen and goes back to 0 when
     * another tap replaces it.
     */
    private ParkingBean.CarportsBean choosedSpace;
    private Paint spacePaint;
    private Paint spaceNamePaint;
    /**
     * Current matrix scale, refreshed by drawCarSpace2 and drawImages on each frame and by the
     * zoom animation; drawoutWall only reads it, so it relies on drawCarSpace2 having run first in
     * onDraw.
     */
    private float zoom;
    private Bitmap jianTouBitmap;
    private Bitmap enter_out_bm;
    private Bitmap floor_bmp;
    private Bitmap door_bmp;
    /**
     * Set once a second finger touches and cleared only on ACTION_DOWN, so panning and the
     * scroll-back stay off for the rest of a multi-finger gesture.
     */
    private boolean pointer;


    public ParkingBean.CarportsBean getChoosedSpace() {
        return choosedSpace;
    }

    /**
     * Only replaces the reference; the carport's type and colour are not changed here, but the
     * next tap selection resets this carport's type to 0.
     */
    public void setChoosedSpace(ParkingBean.CarportsBean choosedSpace) {
        this.choosedSpace = choosedSpace;
    }


    /**
     * Does not call init or initView, so the paints, bitmaps and listener stay unset; only the two
     * constructors below prepare them.
     */
    public CustomSpaceView(Context context) {
        super(context);
    }

    /**
     * The Context must implement OnChooseSpaceListener, otherwise the cast throws
     * ClassCastException before the view is built.
     */
    public CustomSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onChooseSpaceListener = (OnChooseSpaceListener) context;
        init(context, attrs);
        initView();
    }

    public CustomSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onChooseSpaceListener = (OnChooseSpaceListener) context;
        init(context, attrs);
        initView();
    }

    /**
     * Pointer position of the previous touch event, updated at the end of every event so each move
     * pans by the step since the last one.
     */
    private int lastX;
    private int lastY;
    /**
     * Where the current gesture started; the 10-pixel drag threshold and the scroll-back check
     * both measure against it.
     */
    private int downX;
    private int downY;

    private void init(Context context, AttributeSet attrs) {
        // The matrix field initialiser runs before the constructor body, so it exists here; scale
        // 1 with no translation maps board units one-to-one to pixels from the view's top-left.
        matrix.setScale(1, 1);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.spaceview);
        // The array is recycled straight after reading, as TypedArray requires.
        jiantouId = typedArray.getResourceId(0, R.drawable.jiantou);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each measure pass rebuilds the paints, decodes the four bitmaps again and re-reads the
        // board size if a plan is set.
        initView();
    }

    /**
     * Sets up a light-grey fill for carports, a 2-pixel black stroke for outlines and a
     * centre-aligned anti-aliased text paint shared by labels and letters.
     */
    private void initView() {
        spacePaint = new Paint();
        spacePaint.setStyle(Paint.Style.FILL);
        spacePaint.setColor(Color.LTGRAY);
        spacePaint.setAntiAlias(true);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        spaceNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spaceNamePaint.setTextAlign(Paint.Align.CENTER);
        jianTouBitmap = BitmapFactory.decodeResource(getResources(), jiantouId);
        enter_out_bm = BitmapFactory.decodeResource(getResources(), R.drawable.enter_out_iv);
        door_bmp = BitmapFactory.decodeResource(getResources(), R.drawable.door);
        floor_bmp = BitmapFactory.decodeResource(getResources(), R.drawable.floor);
        // The board size feeds autoScroll's limits; without a plan both stay 0.
        if (spaceBean != null) {
            spaceBitmapHeight = spaceBean.getBoardHeight();
            spaceBitmapWidth = spaceBean.getBoardWidth();
        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The elapsed drawing time is logged in milliseconds under a debug tag.
        long l = System.currentTimeMillis();
        if (spaceBean != null) {
            // Order matters: drawCarSpace2 refreshes zoom and draws floor polygons under the
            // carports, then drawoutWall draws outlines, labels and images over them using that
            // zoom.
            drawCarSpace2(canvas);
            drawoutWall(canvas);
            long time = System.currentTimeMillis();
            Log.d("绘图所用的时间2", (time - l) + "......");
        }
    }

    /**
     * Each LinesBean becomes an open polyline stroked in black with its width scaled by zoom, so
     * width 3 at zoom 2 gives a 6-pixel line. Text contents and images are drawn only when at
     * least one line exists.
     */
    private void drawoutWall(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        float scaleX = zoom;
        float scaleY = zoom;
        float translateX;
        float translateY;
        if (spaceBean.getLines() != null && spaceBean.getLines().size() > 0) {
            List<ParkingBean.LinesBean> waiWeiBeenList = spaceBean.getLines();
            int outSize = waiWeiBeenList.size();
            for (int x = 0; x < outSize; x++) {
                Path path = new Path();
                paint.setStrokeWidth(waiWeiBeenList.get(x).getWidth() * scaleX);
                if (waiWeiBeenList.get(x).getLinepoints() != null && waiWeiBeenList.get(x).getLinepoints().size() > 0) {

                    // The first point starts the path; the loop below also begins at index 0, so
                    // its first lineTo goes to the start point itself, and no close() is called.
                    translateX = waiWeiBeenList.get(x).getLinepoints().get(0).getX() * scaleX + getTranslateX();
                    translateY = waiWeiBeenList.get(x).getLinepoints().get(0).getY() * scaleY + getTranslateY() + marginTop;
                    float start_x = translateX;
                    float start_y = translateY;
                    path.moveTo(start_x, start_y);

                    List<ParkingBean.LinesBean.LinepointsBean> enterBeanList = waiWeiBeenList.get(x).getLinepoints();
                    int outSize1 = enterBeanList.size();
                    for (int y = 0; y < outSize1; y++) {

                        ParkingBean.LinesBean.LinepointsBean waiWeiBean = enterBeanList.get(y);

                        Float enterX = waiWeiBean.getX() * scaleX + getTranslateX();
                        Float enterY = waiWeiBean.getY() * scaleY + getTranslateY() + marginTop;

                        float inCenterX = enterX;
                        float inCenterY = enterY;
                        path.lineTo(inCenterX, inCenterY);
                    }
                    canvas.drawPath(path, paint);

                }
            }
            // Labels reuse spaceNamePaint in the FILL style drawCarSpace2 left it in; only colour
            // and size are set here.
            List<ParkingBean.ContentsBean> hanziBean = spaceBean.getContents();
            for (ParkingBean.ContentsBean hanzi : hanziBean) {
                float androidFont = hanzi.getAndroidFont() * scaleX;
                if (TextUtils.isEmpty(hanzi.getColor())) {
                    spaceNamePaint.setColor(Color.BLACK);
                } else {
                    // Colour is stored as hex digits without the leading '#', so it is prefixed
                    // before Color.parseColor, which throws IllegalArgumentException on an
                    // unparseable string.
                    spaceNamePaint.setColor(Color.parseColor("#" + hanzi.getColor()));
                }
                // A font size that scales to zero or less falls back to a fixed 12 pixels, which
                // does not follow zoom.
                if (androidFont <= 0) {
                    spaceNamePaint.setTextSize(12);
                } else {
                    spaceNamePaint.setTextSize(androidFont);
                }
                float x = Float.parseFloat(hanzi.getCenterX());
                float y = Float.parseFloat(hanzi.getCenterY());

                canvas.save();

                // Rotation is about the label's screen position, and save/restore keeps it from
                // affecting later labels.
                canvas.rotate(hanzi.getAngle(), x * scaleX + getTranslateX(), y * scaleY + getTranslateY() + marginTop);
                // The baseline is pushed down by half the scaled font size so the text sits
                // roughly centred on its point; font 20 at zoom 1 puts it 10 pixels below.
                // Appending an empty string draws a null content as the text "null".
                canvas.drawText(hanzi.getContent() + "", x * scaleX + getTranslateX(), y * scaleY + getTranslateY() + androidFont / 2 + marginTop, spaceNamePaint);
                canvas.restore();

            }
            drawImages(canvas);

        }
    }

    /**
     * Each RectsBean becomes a filled polygon in its own colour: the first point starts the path,
     * the rest extend it and close() joins the last back to the first. It leaves the shared paint
     * in FILL style, which drawoutWall resets to STROKE.
     */
    private void drawBackGround(Canvas canvas, float scaleX, float scaleY) {
        List<ParkingBean.RectsBean> rectsBeenList = spaceBean.getRects();
        if (rectsBeenList != null && rectsBeenList.size() > 0) {
            for (ParkingBean.RectsBean rectsBean : rectsBeenList) {
                paint.setStyle(Paint.Style.FILL);
                String color = "#" + rectsBean.getColor();
                paint.setColor(Color.parseColor(color));
                if (rectsBean.getRectPoints() != null && rectsBean.getRectPoints().size() > 0) {
                    Path mFieldPath = new Path();
                    int length = rectsBean.getRectPoints().size();
                    for (int x = 0; x < length; x++) {

                        ParkingBean.LinesBean.LinepointsBean rectLineBean = rectsBean.getRectPoints().get(x);
                        Float enterX = rectLineBean.getX() * scaleX + getTranslateX();
                        Float enterY = rectLineBean.getY() * scaleY + getTranslateY() + marginTop;
                        float inCenterX = enterX;
                        float inCenterY = enterY;
                        if (x == 0) {
                            mFieldPath.moveTo(inCenterX, inCenterY);
                        } else {
                            mFieldPath.lineTo(inCenterX, inCenterY);
                        }

                    }
                    mFieldPath.close();
                    canvas.drawPath(mFieldPath, paint);
                }
            }
        }
    }


    /**
     * Each image is placed by its top-left corner, centre minus half its size; a resource bitmap
     * is scaled to the image's board size times zoom and rotated, or a single letter is drawn for
     * the underground_A to underground_G names. A new bitmap is created per image on every frame.
     */
    private void drawImages(Canvas canvas) {
        zoom = getMatrixScaleX();
        float translateX = getTranslateX();
        float translateY=getTranslateY();
        float scaleX = zoom;
        float scaleY = zoom;

        List<ParkingBean.ImagesBean> ImagesBeans = spaceBean.getImages();
        // Switches spaceNamePaint to outlined letters, 150 units scaled by zoom with a 3-unit
        // stroke; drawCarSpace2 sets size and style again on the next frame.
        spaceNamePaint.setStyle(Paint.Style.STROKE);
        spaceNamePaint.setTextSize(150f * zoom);
        spaceNamePaint.setColor(Color.parseColor("#D0E2FF"));
        spaceNamePaint.setStrokeWidth(3 * zoom);
        if (ImagesBeans != null) {
            for (ParkingBean.ImagesBean imageBean : ImagesBeans) {
                Matrix matrix1 = new Matrix();
                // Left is (centerX - width / 2) * zoom + translateX, so centre 200, width 40, zoom
                // 1.5 and translation 10 give 180 * 1.5 + 10 = 280; the top is built the same way
                // with marginTop added before multiplying by zoom.
                float left = ((Float.parseFloat(imageBean.getCenterX()) - (imageBean.getWidth()) / 2) * scaleX) + translateX;
                float top = ((Float.parseFloat(imageBean.getCenterY()) - (imageBean.getHeight()) / 2) + marginTop) * scaleY + translateY;
                Bitmap dstbmp;
                switch (imageBean.getName()) {
                    case "underground_point":
                        // Scale factors map the source bitmap to the image's board size, then by
                        // zoom, so a 64-pixel-wide bitmap for a 32-unit image at zoom 2 gets 0.5 *
                        // 2 = 1. The angle must parse as an integer or Integer.parseInt throws
                        // NumberFormatException, and createBitmap returns the rotated image's
                        // bounding box, whose top-left is drawn at left, top.
                        matrix1.setScale(((float) imageBean.getWidth() / jianTouBitmap.getWidth()) * zoom, ((float) imageBean.getHeight() / jianTouBitmap.getHeight()) * zoom);
                        matrix1.postRotate(Integer.parseInt(imageBean.getAngle()));
                        dstbmp = Bitmap.createBitmap(
                                jianTouBitmap, 0, 0, jianTouBitmap.getWidth(),
                                jianTouBitmap.getHeight(), matrix1, true);
                        canvas.drawBitmap(dstbmp, left, top, null);
                        break;
                    case "underground_level":
                        matrix1.setScale(((float) imageBean.getWidth() / enter_out_bm.getWidth()) * zoom, ((float) imageBean.getHeight() / enter_out_bm.getHeight()) * zoom);
                        matrix1.postRotate(Integer.parseInt(imageBean.getAngle()));
                        dstbmp = Bitmap.createBitmap(
                                enter_out_bm, 0, 0, enter_out_bm.getWidth(),
                                enter_out_bm.getHeight(), matrix1, true);
                        canvas.drawBitmap(dstbmp, left, top, null);
                        break;
                    case "underground_door":
                        matrix1.setScale(((float) imageBean.getWidth() / door_bmp.getWidth()) * zoom, ((float) imageBean.getHeight() / door_bmp.getHeight()) * zoom);
                        matrix1.postRotate(Integer.parseInt(imageBean.getAngle()));
                        dstbmp = Bitmap.createBitmap(
                                door_bmp, 0, 0, door_bmp.getWidth(),
                                door_bmp.getHeight(), matrix1, true);
                        canvas.drawBitmap(dstbmp, left, top, null);
                        break;
                    case "underground_floor":
                        matrix1.setScale(((float) imageBean.getWidth() / floor_bmp.getWidth()) * zoom, ((float) imageBean.getHeight() / floor_bmp.getHeight()) * zoom);
                        matrix1.postRotate(Integer.parseInt(imageBean.getAngle()));
                        dstbmp = Bitmap.createBitmap(
                                floor_bmp, 0, 0, floor_bmp.getWidth(),
                                floor_bmp.getHeight(), matrix1, true);
                        canvas.drawBitmap(dstbmp, left, top, null);
                        break;
                    case "underground_A":
                        // The letter's baseline sits at the image's scaled centre and Align.CENTER
                        // centres it horizontally.
                        canvas.drawText("A", (imageBean.getWidth()) / 2 * scaleX + left, (imageBean.getHeight()) / 2 * scaleY + top, spaceNamePaint);
                        break;
                    case "underground_B":
                        canvas.drawText("B", (imageBean.getWidth()) / 2 * scaleX + left, (imageBean.getHeight()) / 2 * scaleY + top, spaceNamePaint);
                        break;
                    case "underground_C":
                        canvas.drawText("C", (imageBean.getWidth()) / 2 * scaleX + left, (imageBean.getHeight()) / 2 * scaleY + top, spaceNamePaint);
                        break;
                    case "underground_D":
                        canvas.drawText("D", (imageBean.getWidth()) / 2 * scaleX + left, (imageBean.getHeight()) / 2 * scaleY + top, spaceNamePaint);
                        break;
                    case "underground_E":
                        canvas.drawText("E", (imageBean.getWidth()) / 2 * scaleX + left, (imageBean.getHeight()) / 2 * scaleY + top, spaceNamePaint);
                        break;
                    case "underground_F":
                        canvas.drawText("F", (imageBean.getWidth()) / 2 * scaleX + left, (imageBean.getHeight()) / 2 * scaleY + top, spaceNamePaint);
                        break;
                    case "underground_G":
                        canvas.drawText("G", (imageBean.getWidth()) / 2 * scaleX + left, (imageBean.getHeight()) / 2 * scaleY + top, spaceNamePaint);
                        break;
                    // Unmatched names draw the arrow bitmap rotated only, at its own pixel size
                    // whatever the zoom or the image's size.
                    default:
                        matrix1.postRotate(Integer.parseInt(imageBean.getAngle()));
                        dstbmp = Bitmap.createBitmap(
                                jianTouBitmap, 0, 0, jianTouBitmap.getWidth(),
                                jianTouBitmap.getHeight(), matrix1, true);
                        canvas.drawBitmap(dstbmp, left, top, null);
                        break;

                }
            }
        }
    }

    /**
     * Paints each carport as a filled rectangle in a colour picked from its type, rotated about
     * its centre, with its content text on top; drawBackGround runs first so the carports cover
     * the floor polygons.
     */
    private void drawCarSpace2(Canvas canvas) {
        zoom = getMatrixScaleX();
        float translateX = getTranslateX();
        float translateY=getTranslateY();
        float scaleX = zoom;
        float scaleY = zoom;

        List<ParkingBean.CarportsBean> cheweiList = spaceBean.getCarports();

        // Carport labels use 14 units scaled by zoom in FILL style; drawImages later switches the
        // same paint to STROKE, so this reset is needed on every frame.
        spaceNamePaint.setTextSize(14f * zoom);
        spaceNamePaint.setStyle(Paint.Style.FILL);
        drawBackGround(canvas,scaleX,scaleY);
        for (ParkingBean.CarportsBean cheweiBean : cheweiList) {
            Log.d("sd", cheweiBean.getType() + "......");
            Log.d("sd", spaceNum + "......");
            Log.d("sd", cheweiBean.getShowContent() + "......");
            // Type 0 uses the app base colour when it has a spaceId and the enable colour
            // otherwise; type 1 turns red only when its show content equals spaceNum; type 2 uses
            // the normal fill and text colours; type 3 is the colour a tap selection gives. Any
            // other type keeps the colours set for the previous carport.
            switch (cheweiBean.getType()) {
                case 0:
                    if (TextUtils.isEmpty(cheweiBean.getSpaceId())) {
                        spacePaint.setColor(getResources().getColor(R.color.space_enable_color));
                        spaceNamePaint.setColor(Color.WHITE);
                    } else {
                        spacePaint.setColor(getResources().getColor(R.color.app_base_color));
                        spaceNamePaint.setColor(Color.WHITE);
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(spaceNum) && spaceNum.equals(cheweiBean.getShowContent())) {
                        spacePaint.setColor(Color.RED);
                        spaceNamePaint.setColor(Color.WHITE);
                    } else {
                        spacePaint.setColor(getResources().getColor(R.color.space_enable_color));
                        spaceNamePaint.setColor(Color.WHITE);
                    }
                    break;
                case 2:
                    spacePaint.setColor(getResources().getColor(R.color.space_normal_color));
                    spaceNamePaint.setColor(getResources().getColor(R.color.space_text_color));
                    break;
                case 3:
                    spacePaint.setColor(getResources().getColor(R.color.space_click_color));
                    spaceNamePaint.setColor(Color.WHITE);
                    break;
            }
            canvas.save();
            Float centerX = Float.parseFloat(cheweiBean.getCenterX());
            Float centerY = Float.parseFloat(cheweiBean.getCenterY());

            // Rotating about the carport's screen centre makes the axis-aligned rectangle below
            // come out at the carport's angle; restore undoes it before the next carport.
            canvas.rotate(Float.parseFloat(cheweiBean.getAngle()), centerX * scaleX + translateX, centerY * scaleY + translateY + marginTop);
            RectF rect;
            // A zero width or height falls back to the default size; with centre (100, 50), zoom
            // 1, no translation and marginTop 0, that rectangle spans 77.5 to 122.5 by 37 to 63.
            if (cheweiBean.getWidth() != 0 && cheweiBean.getHeight() != 0) {
                rect = new RectF((centerX - (cheweiBean.getWidth()) / 2) * scaleX + translateX, (centerY - (cheweiBean.getHeight()) / 2) * scaleY + translateY + marginTop,
                        (centerX + (cheweiBean.getWidth()) / 2) * scaleX + translateX, (centerY + (cheweiBean.getHeight()) / 2) * scaleY + translateY + marginTop);
            } else {
                rect = new RectF((centerX - carSpaceWidth / 2) * scaleX + translateX, (centerY - carSpaceHeight / 2) * scaleY + translateY + marginTop,
                        (centerX + carSpaceWidth / 2) * scaleX + translateX, (centerY + carSpaceHeight / 2) * scaleY + translateY + marginTop);
            }

            canvas.drawRect(rect, spacePaint);
            // The baseline is 5 board units below the centre so the text sits roughly in the
            // middle of the rectangle; a null content is drawn as "null".
            canvas.drawText(cheweiBean.getContent() + "", centerX * scaleX + translateX,
                    (centerY + 5) * scaleY + translateY + marginTop, spaceNamePaint);
            canvas.restore();
        }
    }

    /**
     * Converts density-independent pixels to pixels, so 10 dip at density 2 is 20 pixels.
     */
    private float dip2Px(float dip) {
        float scale = getResources().getDisplayMetrics().density;
        return dip * scale;
    }

    /**
     * 获取文字的Baseline
     *
     * @param p      paint
     * @param top    区域顶部
     * @param bottom 区域底部
     * @return
     */
    private float getBaseLine(Paint p, float top, float bottom) {
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        // Centres the text between top and bottom: top 0, bottom 100 and font metrics top -30,
        // bottom 8 give (100 + 0 - 8 + 30) / 2 = 61, truncated to an int.
        int baseline = (int) ((bottom + top - fontMetrics.bottom - fontMetrics.top) / 2);
        return baseline;
    }

    // 保存缩放和平移的矩阵，m 用来读取矩阵的9个值
    Matrix matrix = new Matrix();
    private float getMatrixScaleY() {
        matrix.getValues(m);
        return m[Matrix.MSCALE_Y];
    }

    /**
     * Scratch buffer for the matrix's nine values; each getter refills it from matrix before
     * reading, so no getter returns a stale value.
     */
    float m[] = new float[9];

    private float getMatrixScaleX() {
        matrix.getValues(m);
        return m[Matrix.MSCALE_X];
    }

    private float getTranslateX() {
        matrix.getValues(m);
        return m[Matrix.MTRANS_X];
    }

    private float getTranslateY() {
        matrix.getValues(m);
        return m[Matrix.MTRANS_Y];
    }


    /**
     * Set while a pinch is in progress so ACTION_MOVE does not also pan. The scaleX and scaleY
     * fields below hold the pinch pivot, while local variables of the same names in the drawing
     * and tap code hold the zoom.
     */
    boolean isScaling;
    //缩放中心点
    float scaleX;
    float scaleY;
    boolean isOnClick;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Coordinates are truncated to whole pixels, so pan steps and thresholds work in integers.
        int y = (int) event.getY();
        int x = (int) event.getX();
        super.onTouchEvent(event);
        // Both detectors see every event before the switch, so isScaling and the tap callbacks are
        // up to date when the pan logic runs.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        int pointerCount = event.getPointerCount();
        if (pointerCount > 1) pointer = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointer = false;
                downX = x;
                downY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScaling && !isOnClick) {
                    int dx = x - downX;
                    int dy = y - downY;
                    // Panning needs more than 10 pixels of travel from the down point on either
                    // axis, and travel inside that slop is dropped: down at x 100, a move to 105
                    // pans nothing, then a move to 112 pans 7.
                    if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                        if (!pointer) {
                            // postTranslate shifts the plan on top of the current scale, so it
                            // follows the finger by the step since the previous event.
                            matrix.postTranslate(x - lastX, y - lastY);
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The scale is checked on every release, taps included; the position is scrolled
                // back only after a single-finger drag.
                autoScale();
                if (Math.abs(x - downX) > 10 || Math.abs(y - downY) > 10) {
                    if (!pointer) {
                        autoScroll();
                    }
                }
                break;
        }

        isOnClick = false;
        lastY = y;
        lastX = x;
        // Consuming every event keeps the later MOVE and UP events coming to this view.
        return true;

    }

    /**
     * Board size in board units from the plan; autoScroll compares the translation against it
     * after scaling.
     */
    int spaceBitmapWidth;
    int spaceBitmapHeight;

    /**
     * Acts only when the translation on an axis reaches a full scaled board width or height; an
     * out-of-range X returns to 0, so translateX -1300 with a 1000-wide board at scale 1.2, a
     * limit of 1200, animates back to 0.
     */
    private void autoScroll() {
        // 图片移出范围时自动滚动回来
        int translateX = (int) getTranslateX();
        int translateY = (int) getTranslateY();
        float currentSpaceBitmapWidth = spaceBitmapWidth * getMatrixScaleX();
        float currentSeatBitmapHeight = spaceBitmapHeight * getMatrixScaleY();

        float moveXLength = 0;
        float moveYLength = 0;
        if (Math.abs(getTranslateX()) >= currentSpaceBitmapWidth || Math.abs(getTranslateY()) >= currentSeatBitmapHeight) {
            if (Math.abs(getTranslateX()) >= currentSpaceBitmapWidth) {
                moveXLength = -getTranslateX();
            }
            if (Math.abs(getTranslateY()) >= currentSeatBitmapHeight) {
                moveYLength = -getTranslateY();
            }
            Point start = new Point();
            start.x = translateX;
            start.y = translateY;
            Point end = new Point();
            // At scale 1 or below, the Y target centres the board vertically whether or not Y was
            // out of range: view height 1000, board height 800 and scale 0.5 give 500 - 200 = 300.
            // Above scale 1, an out-of-range Y returns to 0 and an in-range Y stays put.
            if (getMatrixScaleX() <= 1) {
                end.x = (int) (start.x + moveXLength);
                end.y = (int) (getHeight() / 2 - currentSeatBitmapHeight / 2);
            } else {
                end.x = (int) (start.x + moveXLength);
                end.y = (int) (start.y + moveYLength);
            }
            moveAnimate(start, end);
        }


    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 自动滚动动画
     *
     * @param start 起点
     * @param end   终点
     */
    private void moveAnimate(Point start, Point end) {
        // MoveEvaluator interpolates between the two points and MoveAnimation hands each one to
        // move, so the translation eases to the end point over 400 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new MoveEvaluator(), start, end);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        MoveAnimation moveAnimation = new MoveAnimation();
        valueAnimator.addUpdateListener(moveAnimation);
        valueAnimator.setDuration(400);
        valueAnimator.start();
    }


    /**
     * Replaces the plan and the highlighted number, rebuilds paints, bitmaps and board size, and
     * requests a redraw; the matrix is kept, so the previous pan and zoom carry over.
     */
    public void setData(ParkingBean spaceBean, String spaceNum) {
        this.spaceBean = spaceBean;
        this.spaceNum = spaceNum;
        initView();
        invalidate();
    }

    /**
     * Implemented by the host Context; called for each tap that chooses a carport, after that
     * carport has been set to type 3.
     */
    public interface OnChooseSpaceListener {
        void onChooseSpace(ParkingBean.CarportsBean carportsBean);
    }

    /**
     * 将matrix移动到指定的点
     *
     * @param p 指定的点
     */
    private void move(Point p) {
        // Translates by the difference to the target so the matrix translation lands exactly on p,
        // leaving the scale alone.
        float x = p.x - getTranslateX();
        float y = p.y - getTranslateY();
        matrix.postTranslate(x, y);
        invalidate();
    }

    /**
     * 将matrix缩放到指定的大小
     *
     * @param zoom 目标缩放比例
     */
    private void zoom(float zoom) {
        // Scales by the ratio of target to current so the result equals zoom, e.g. 2.6 to 2 scales
        // by about 0.77; the pivot is the last pinch focus, which is 0,0 until the first pinch.
        float z = zoom / getMatrixScaleX();
        matrix.postScale(z, z, scaleX, scaleY);
        invalidate();
    }


    /**
     * Bridges the move animator to move for each animated Point.
     */
    class MoveAnimation implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Point p = (Point) animation.getAnimatedValue();
            move(p);
        }
    }

    class MoveEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            Point startPoint = (Point) startValue;
            Point endPoint = (Point) endValue;
            // Linear interpolation truncated to int, so fraction 0.5 from x 0 to x -1300 gives
            // -650; the DecelerateInterpolator has already shaped the fraction.
            int x = (int) (startPoint.x + fraction * (endPoint.x - startPoint.x));
            int y = (int) (startPoint.y + fraction * (endPoint.y - startPoint.y));
            return new Point(x, y);
        }
    }


    // 创建缩放手势检测器
    ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
        //缩放过程中不断触发，缩放比例限制在0.5到5之间
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Marks the pinch so onTouchEvent stops panning until onScaleEnd clears it.
            isScaling = true;
            float scaleFactor = detector.getScaleFactor();
            // The step is capped so the scale stays at most 5: current 4 with factor 1.5 would
            // give 6, so the factor becomes 5 / 4 = 1.25.
            if (getMatrixScaleY() * scaleFactor > 5) {
                scaleFactor = 5 / getMatrixScaleY();
            }
            // The focus is taken once per pinch, so the whole gesture zooms about where it
            // started; onScaleEnd sets firstScale again.
            if (firstScale) {
                scaleX = detector.getFocusX();
                scaleY = detector.getFocusY();
                firstScale = false;
            }

            // The lower bound 0.5 is applied the same way; autoScale later pulls anything above 2
            // back to 2 on release.
            if (getMatrixScaleY() * scaleFactor < 0.5) {
                scaleFactor = 0.5f / getMatrixScaleY();
            }
            // Scaling stays uniform, so reading only the Y scale for the bounds also covers X.
            matrix.postScale(scaleFactor, scaleFactor, scaleX, scaleY);

            invalidate();
            return true;
        }

        //缩放手势开始时触发
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        //Used to indicate the end of a scale operation.
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            isScaling = false;
            firstScale = true;
        }
    });


    // 缩放超出范围时用动画回弹
    private void autoScale() {
        // Only X is read because scaling is uniform; a pinch left at 3.4 animates down to 2, while
        // one between 0.5 and 2 stays.
        if (getMatrixScaleX() > 2) {
            zoomAnimate(getMatrixScaleX(), 2f);
        } else if (getMatrixScaleX() < 0.5f) {
            zoomAnimate(getMatrixScaleX(), 0.5f);
        }
    }

    boolean firstScale = true;

    /**
     * Animates the scale from cur to tar over 400 ms; ZoomAnimation is attached as both update and
     * lifecycle listener, but only its update does any work.
     */
    private void zoomAnimate(float cur, float tar) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(cur, tar);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        ZoomAnimation zoomAnim = new ZoomAnimation();
        valueAnimator.addUpdateListener(zoomAnim);
        valueAnimator.addListener(zoomAnim);
        valueAnimator.setDuration(400);
        valueAnimator.start();
    }

    class ZoomAnimation implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame applies the animated value as an absolute scale through zoom(float) and
            // also stores it in the zoom field.
            zoom = (float) animation.getAnimatedValue();
            zoom(zoom);
        }
    }


    //监听手势
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Taps choose carports only when no spaceNum was given through setData.
            if (TextUtils.isEmpty(spaceNum)) {
                float x = e.getX();
                float y = e.getY();
                float translateX = getTranslateX();
                float translateY = getTranslateY();
                float scaleX = getMatrixScaleX();
                float scaleY = getMatrixScaleY();
                if (spaceBean != null) {
                    List<ParkingBean.CarportsBean> cheweiList = spaceBean.getCarports();
                    for (ParkingBean.CarportsBean cheweiBean : cheweiList) {
                        Float centerX = Float.parseFloat(cheweiBean.getCenterX());
                        Float centerY = Float.parseFloat(cheweiBean.getCenterY());
                        float temx;
                        float temX;
                        float temy;
                        float tempY;
                        // The tap is turned back by the carport's angle about its centre, as
                        // drawCarSpace2 draws it, and tested against the carport's own rectangle.
                        Matrix unrotate = new Matrix();
                        // With centre (100, 50) at scale 1, no translation, marginTop 0 and angle
                        // 90, a tap at (100, 70) maps to (120, 50), inside the default rectangle's
                        // 77.5 to 122.5 by 37 to 63; the strict comparisons make a tap exactly on
                        // an edge miss.
                        unrotate.setRotate(-Float.parseFloat(cheweiBean.getAngle()), centerX * scaleX + translateX, centerY * scaleY + translateY + marginTop);
                        float[] tap = {x, y};
                        unrotate.mapPoints(tap);
                        float halfW = carSpaceWidth / 2;
                        float halfH = carSpaceHeight / 2;
                        if (cheweiBean.getWidth() != 0 && cheweiBean.getHeight() != 0) {
                            halfW = cheweiBean.getWidth() / 2;
                            halfH = cheweiBean.getHeight() / 2;
                        }
                        if (Float.parseFloat(cheweiBean.getAngle()) != 90) {
                            temx = (centerX - halfW) * scaleX + translateX;
                            temX = (centerX + halfW) * scaleX + translateX;
                            temy = (centerY - halfH) * scaleY + translateY + marginTop;
                            tempY = (centerY + halfH) * scaleY + translateY + marginTop;
                        } else {
                            temx = (centerX - halfW) * scaleX + translateX;
                            temX = (centerX + halfW) * scaleX + translateX;
                            temy = (centerY - halfH) * scaleY + translateY + marginTop;
                            tempY = (centerY + halfH) * scaleY + translateY + marginTop;
                        }
                        // The first choosable carport in list order that holds the tap is taken.
                        if (tap[0] > temx && tap[0] < temX && tap[1] > temy && tap[1] < tempY) {
                            // Only type 0 carports with a non-empty spaceId can be chosen; a hit
                            // on any other carport does not stop the loop, so later carports are
                            // still tested.
                            if (cheweiBean.getType() == 0 && !TextUtils.isEmpty(cheweiBean.getSpaceId())) {
                                if (choosedSpace != null) {
                                    // The previous choice goes back to type 0 before the new one
                                    // becomes type 3, so selections made by taps do not pile up.
                                    choosedSpace.setType(0);
                                }
                                choosedSpace = cheweiBean;
                                cheweiBean.setType(3);
                                if (onChooseSpaceListener != null) {
                                    onChooseSpaceListener.onChooseSpace(choosedSpace);
                                }
                                break;
                            }
                        }
                    }
                    // Redraws after every tap in this mode, whether or not a carport was chosen.
                    invalidate();
                }
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            //双击放大
            zoomAnimate(getMatrixScaleX(), getMatrixScaleX() + 0.3f);
            return super.onDoubleTap(e);
        }
    });

}
