/*
 * Renders a parking-floor plan from a ParkingBean and lets the user pan, zoom and pick a parking
 * space on it. One Matrix holds the current uniform scale and translation, and the draw steps map
 * plan coordinates by hand, roughly as coordinate times scale plus translation plus marginTop,
 * instead of applying the matrix to the canvas. onDraw paints background polygons and spaces in
 * batches of 100, then wall lines, text labels and images, sharing three Paint objects whose style
 * and colour each step sets again. Touch events feed a scale detector, a tap detector and a drag
 * handler that all edit the matrix, and on release animations can pull the scale back into range
 * and the plan back into view. setData must supply the plan before anything is drawn or
 * hit-tested, and a chosen space is reported through OnChooseSpaceListener.
 */
package com.garroria.utils.view;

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

import com.garroria.R;
import com.garroria.bean.ParkingBean;

import java.util.List;

/**
 * 功能描述：绘制车位图
 */

public class CustomSpaceMapView extends View {

    /**
     * Sole store of pan and zoom: only uniform postScale and postTranslate are applied to it, so
     * MSCALE_X equals MSCALE_Y and it carries no rotation or skew. Drawing and hit testing both
     * read it through the getters below, so every gesture moves the plan by changing it and
     * calling invalidate.
     */
    Matrix matrix = new Matrix();

    /**
     * Fill paint for space rectangles; its colour is set again for each space from the sell, rent
     * or type status.
     */
    private Paint spacePaint;
    /**
     * Shared text paint: spaces use it FILL at 14 times zoom, contents set their own size and
     * colour, and drawImages switches it to STROKE. drawCarSpace2 sets FILL again at the start of
     * each batch, so the next frame's space labels are filled again.
     */
    private Paint spaceNamePaint;
    /**
     * Used FILL for background polygons and STROKE for wall lines; drawBackGround leaves it FILL,
     * so drawoutWall must set STROKE and black before drawing lines.
     */
    private Paint paint;

    /**
     * Screen position of ACTION_DOWN, used to tell a drag from a tap with a 10 px threshold on
     * each axis.
     */
    private int downX;
    private int downY;

    /**
     * Position of the previous touch event, updated after every event, so a drag pans by the
     * movement since that event rather than since the down point.
     */
    private int lastX;
    private int lastY;

    /**
     * Set only on the first onScale of a pinch and kept after it ends, so zoom() from a double tap
     * or autoScale scales around the last pinch focus, or around 0,0 before any pinch. The draw
     * methods declare locals with the same name that hide it.
     */
    float scaleX;//缩放中心点x坐标
    float scaleY;//缩放中心点y坐标
    /**
     * Plan data from setData; while it is null, onDraw draws nothing and taps choose nothing.
     */
    private ParkingBean spaceBean;
    /**
     * When non-empty, a type-1 space whose showContent equals it is painted red, and taps do not
     * choose spaces.
     */
    private String spaceNum;
    /**
     * Scratch array reused by the four matrix getters; each call refills it from the matrix before
     * reading one entry.
     */
    float[] m = new float[9];

    /**
     * True between pinches; onScale clears it after capturing the focus and onScaleEnd sets it
     * again.
     */
    boolean firstScale = true;

    /**
     * True while a pinch is in progress, which stops ACTION_MOVE from panning at the same time.
     */
    boolean isScaling;
    boolean isOnClick;
    /**
     * Taken from the Context in the two- and three-argument constructors, so that Context must
     * implement the interface or the cast throws ClassCastException.
     */
    private OnChooseSpaceListener onChooseSpaceListener;
    /**
     * Cached scale read by drawoutWall; drawCarSpace2 and drawImages refresh it from the matrix,
     * and the zoom animation overwrites it with each animated target.
     */
    private float zoom;
    private Bitmap door_bmp,floor_bmp,enter_out_bm;
    private Bitmap jianTouBitmap;
    /**
     * Resource id of the arrow bitmap, from the arrow attribute of the spaceMap styleable, falling
     * back to R.drawable.jiantou.
     */
    private int jiantouId;
    /**
     * Space last chosen by a tap; when another one is chosen, this one's type is set back to 0.
     */
    private ParkingBean.CarportsBean choosedSpace;
    /**
     * Number of full 100-space batches, written by onDraw and read by drawCarSpace2 to recognise
     * the last batch, so onDraw must set it before drawCarSpace2 runs.
     */
    private int position;
    /**
     * Becomes true once a second finger is seen and stays so until the next ACTION_DOWN, so a
     * pinch never turns into a pan or an auto-scroll.
     */
    private boolean pointer;
    /**
     * Fallback size in plan units for spaces whose width or height is 0. The tap hit box uses the
     * same sizes.
     */
    private float carSpaceHeight = 26;//车位尺寸
    private float carSpaceWidth = 45;//车位尺寸
    /**
     * Board height and width in plan units, copied in initView from the bean and multiplied by the
     * current scale in autoScroll to get the plan's on-screen size; both are 0 until data is set.
     */
    int spaceBitmapHeight;//位图高度
    int spaceBitmapWidth;//位图宽度
    /**
     * Screen-space offset added to y coordinates; at 0 it shifts nothing.
     */
    private int marginTop = 0;//上部预留距离

    public ParkingBean.CarportsBean getChoosedSpace() {
        return choosedSpace;
    }

    /**
     * Replaces the chosen space without changing any space's type or calling the listener.
     */
    public void setChoosedSpace(ParkingBean.CarportsBean choosedSpace) {
        this.choosedSpace = choosedSpace;
    }
    /**
     * Reads no attributes and sets no listener, so chosen spaces are not reported to anyone.
     */
    public CustomSpaceMapView(Context context) {
        super(context);
    }

    public CustomSpaceMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onChooseSpaceListener = (OnChooseSpaceListener) context;
        init(context,attrs);
        initView();
    }

    public CustomSpaceMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onChooseSpaceListener = (OnChooseSpaceListener) context;
        init(context,attrs);
        initView();
    }

    private void init(Context context, AttributeSet attrs) {
        matrix.setScale(1, 1);
        // Reads the custom spaceMap attributes; the TypedArray is recycled right after the single
        // lookup.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.spaceMap);
        jiantouId = typedArray.getResourceId(R.styleable.spaceMap_arrow,R.drawable.jiantou);
        typedArray.recycle();

    }

    /**
     * Rebuilds paints and bitmaps after each measure pass, which also picks up the board size once
     * data has been set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initView();
    }

    /**
     * Creates fresh Paint objects, decodes the four bitmaps and copies the board size from the
     * bean. It runs from the constructors, each onMeasure and setData, so paint state set
     * elsewhere does not survive these points.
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
        paint.setStrokeWidth(2);

        spaceNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spaceNamePaint.setTextAlign(Paint.Align.CENTER);

        jianTouBitmap = BitmapFactory.decodeResource(getResources(),jiantouId);
        enter_out_bm = BitmapFactory.decodeResource(getResources(),R.drawable.enter_out_iv);
        door_bmp = BitmapFactory.decodeResource(getResources(),R.drawable.door);
        floor_bmp = BitmapFactory.decodeResource(getResources(),R.drawable.floor);

        if (spaceBean!=null){
            spaceBitmapHeight = spaceBean.getBoardHeight();
            spaceBitmapWidth = spaceBean.getBoardWidth();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Start time for the duration log written after drawing.
        long start1 = System.currentTimeMillis();

        if (spaceBean != null) {

            // 每100个车位分一批绘制
            position = spaceBean.getCarports().size() / 100;


            // position counts full batches of 100: 250 spaces gives 2, drawn as batch 1 (indexes 0
            // to 99) and batch 2 (100 to 249, taking the remainder); fewer than 100 gives 0, drawn
            // in one call with step 0.
            if (position == 0) {
                drawCarSpace2(canvas, 0);
            } else {
                for (int i = 1; i <= position; i++) {
                    drawCarSpace2(canvas, i);
                }
            }

            // Drawn after the spaces so walls, labels and images sit on top; it relies on zoom
            // having just been refreshed by drawCarSpace2.
            drawoutWall(canvas);

            long end1 = System.currentTimeMillis();
            Log.d("绘图所用的时间2", end1 - start1 + "......");

        }

    }

    /**
     * 绘制外墙
     * @param canvas  画布
     */
    private void drawoutWall(Canvas canvas) {
        //绘制外墙
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        float scaleX = zoom;
        float scaleY = zoom;
        //绘制线条
        if (spaceBean.getLines() != null && spaceBean.getLines().size() > 0) {
            // Contents and images below sit inside this block, so they are drawn only when the
            // plan has at least one line.
            List<ParkingBean.LinesBean> waiwei = spaceBean.getLines();
            int size = waiwei.size();
            for (int j = 0; j < size; j++) {
                Path path = new Path();
                // Stroke width follows zoom: a line of width 3 at zoom 2 is drawn 6 px wide.
                paint.setStrokeWidth(waiwei.get(j).getWidth() * scaleX);
                if (waiwei.get(j).getLinepoints() != null && waiwei.get(j).getLinepoints().size() > 0) {
                    float startX = waiwei.get(j).getLinepoints().get(0).getX() * scaleX;
                    // The path starts at the first point, lineTo then visits every point including
                    // the first, and it is never closed, so walls are open polylines.
                    path.moveTo(startX + getTranslateX(), waiwei.get(j).getLinepoints().get(0).getY() * scaleY + getTranslateY() + marginTop);
                    List<ParkingBean.LinesBean.LinepointsBean> linepoints = waiwei.get(j).getLinepoints();
                    int enterSize = linepoints.size();
                    for (int k = 0; k < enterSize; k++) {
                        ParkingBean.LinesBean.LinepointsBean waiweiBean = linepoints.get(k);
                        // Plan point to screen: x times scale plus translation, y likewise plus
                        // marginTop.
                        Float centerLat = waiweiBean.getX() * scaleX + getTranslateX();
                        Float centerLng = waiweiBean.getY() * scaleY + getTranslateY() + marginTop;
                        path.lineTo(centerLat, centerLng);
                    }
                    canvas.drawPath(path, paint);
                }
            }

            //绘制文字
            List<ParkingBean.ContentsBean> hanziBean = spaceBean.getContents();
            // Font size scales with zoom, falling back to 12 px when the scaled size is not
            // positive; colour is hex text without the leading #, black when empty, and
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            for (ParkingBean.ContentsBean hanzi : hanziBean) {
                float textSize = hanzi.getAndroidFont() * scaleX;
                if (TextUtils.isEmpty(hanzi.getColor())) {
                    spaceNamePaint.setColor(Color.BLACK);
                } else {
                    spaceNamePaint.setColor(Color.parseColor("#" + hanzi.getColor()));
                }
                if (textSize <= 0) {
                    spaceNamePaint.setTextSize(12);
                } else {
                    spaceNamePaint.setTextSize(textSize);
                }
                // Centres arrive as strings, and Float.parseFloat throws NumberFormatException on
                // non-numeric text.
                float startLat = Float.parseFloat(hanzi.getCenterX());
                float startLng = Float.parseFloat(hanzi.getCenterY());
                // save and restore keep the rotation to this label only, pivoting on its centre.
                canvas.save();
                canvas.rotate(hanzi.getAngle(), startLat * scaleX + getTranslateX(), startLng * scaleY + getTranslateY() + marginTop);
                // The CENTER alignment centres the text on x, and moving the baseline down by half
                // the text size roughly centres it on y.
                canvas.drawText("" + hanzi.getContent(), startLat * scaleX + getTranslateX(),
                        startLng * scaleY + getTranslateY() + textSize / 2 + marginTop, spaceNamePaint);
                canvas.restore();
            }

            drawImages(canvas);

        }
    }

    /**
     * Fills each coloured rect polygon. Called at the start of the first batch so every batch's
     * spaces paint over it.
     */
    private void drawBackGround(Canvas canvas, float scaleX, float scaleY) {
        List<ParkingBean.RectsBean> rectsBeenList = spaceBean.getRects();
        if (rectsBeenList != null&&rectsBeenList.size()>0){
            for (ParkingBean.RectsBean rectsBean:rectsBeenList){
                paint.setStyle(Paint.Style.FILL);
                String color ="#"+rectsBean.getColor();
                paint.setColor(Color.parseColor(color));
                if (rectsBean.getRectPoints()!=null&&rectsBean.getRectPoints().size()>0){
                    Path mFieldPath = new Path();
                    int length = rectsBean.getRectPoints().size();
                    for (int i = 0;i<length;i++){
                        ParkingBean.LinesBean.LinepointsBean rectLineBean = rectsBean.getRectPoints().get(i);
                        Float centerLat = rectLineBean.getX()*scaleX+getTranslateX();
                        Float centerLng = rectLineBean.getY()*scaleY+getTranslateY()+marginTop;
                        // The first point starts the outline and close() joins the last back to
                        // it, so the filled area is the polygon through all points in order.
                        if (i==0) {
                            mFieldPath.moveTo(centerLat,centerLng);
                        } else {
                            mFieldPath.lineTo(centerLat,centerLng);
                        }
                    }
                    mFieldPath.close();
                    canvas.drawPath(mFieldPath, paint);
                }
            }
        }
    }


    /**
     * Draws each plan image by name: four names scale and rotate a decoded bitmap to the image's
     * size, A to G draw a large outlined letter at the image centre, and any other name draws the
     * arrow bitmap rotated but unscaled.
     */
    private void drawImages(Canvas canvas) {
        zoom = getMatrixScaleX();
        float translateX = getTranslateX();
        float translateY = getTranslateY();

        float scaleX = zoom;
        float scaleY = zoom;

        List<ParkingBean.ImagesBean> ImagesBeans = spaceBean.getImages();
        // Sets the shared text paint to outlined text at 150 times zoom for the letter markers;
        // drawCarSpace2 sets FILL again on the next frame.
        spaceNamePaint.setStyle(Paint.Style.STROKE);
        spaceNamePaint.setTextSize(150*zoom);
        spaceNamePaint.setColor(Color.parseColor("#D0E2FF"));
        spaceNamePaint.setStrokeWidth(3*zoom);
        if (ImagesBeans != null) {
            for (ParkingBean.ImagesBean imageBean : ImagesBeans) {
                Matrix matrix1 = new Matrix();


                // Top-left corner of the image box on screen: the plan centre minus half the size,
                // scaled and translated.
                float startLat = (Float.parseFloat(imageBean.getCenterX()) - imageBean.getWidth()/2) *scaleX + translateX;
                float startLng = (Float.parseFloat(imageBean.getCenterY()) - imageBean.getHeight()/2 +marginTop) *  scaleY + translateY;

                switch (imageBean.getName()) {
                    case "underground_point":
                        // The factors make the bitmap's pixel size equal the image size times
                        // zoom: an image 60 wide, a 30 px bitmap and zoom 2 give factor 4, so 120
                        // px. createBitmap applies the rotation too, so the result's size is the
                        // bounding box of the rotated bitmap, drawn from the box corner.
                        matrix1.setScale((float) imageBean.getWidth() / jianTouBitmap.getWidth() * zoom, (float) imageBean.getHeight() / jianTouBitmap.getHeight() * zoom);
                        matrix1.postRotate(Integer.parseInt(imageBean.getAngle()));
                        Bitmap dstbmp1 = Bitmap.createBitmap(jianTouBitmap, 0, 0,
                                jianTouBitmap.getWidth(), jianTouBitmap.getHeight(),
                                matrix1, true);
                        canvas.drawBitmap(dstbmp1, startLat, startLng, null);
                        break;
                    case "underground_door":
                        matrix1.setScale((float) imageBean.getWidth() / door_bmp.getWidth() * zoom, (float) imageBean.getHeight() / door_bmp.getHeight() * zoom);
                        matrix1.postRotate(Integer.parseInt(imageBean.getAngle()));
                        Bitmap dstbmp3 = Bitmap.createBitmap(door_bmp, 0, 0,
                                door_bmp.getWidth(), door_bmp.getHeight(),
                                matrix1, true);
                        canvas.drawBitmap(dstbmp3, startLat, startLng, null);
                        break;
                    case "underground_floor":
                        matrix1.setScale((float) imageBean.getWidth() / floor_bmp.getWidth() * zoom, (float) imageBean.getHeight() / floor_bmp.getHeight() * zoom);
                        matrix1.postRotate(Integer.parseInt(imageBean.getAngle()));
                        Bitmap dstbmp2 = Bitmap.createBitmap(floor_bmp, 0, 0,
                                floor_bmp.getWidth(),  floor_bmp.getHeight(),
                                matrix1, true);
                        canvas.drawBitmap(dstbmp2, startLat, startLng, null);
                        break;
                    case "underground_level":
                        matrix1.setScale((float) imageBean.getWidth() / enter_out_bm.getWidth() * zoom, (float) imageBean.getHeight() / enter_out_bm.getHeight() * zoom);
                        matrix1.postRotate(Integer.parseInt(imageBean.getAngle()));
                        Bitmap dstbmp5 = Bitmap.createBitmap(enter_out_bm, 0, 0,
                                enter_out_bm.getWidth(), enter_out_bm.getHeight(),
                                matrix1, true);
                        canvas.drawBitmap(dstbmp5, startLat, startLng, null);
                        break;
                    case "underground_A":
                        // Adding half the image size back to the corner puts the anchor at the
                        // image centre; CENTER alignment centres the letter on x and its baseline
                        // sits on the centre line.
                        canvas.drawText("A", imageBean.getWidth() / 2 * scaleX + startLat, imageBean.getHeight() / 2 * scaleY + startLng, spaceNamePaint);
                        break;
                    case "underground_B":
                        canvas.drawText("B", imageBean.getWidth() / 2 * scaleX + startLat, imageBean.getHeight() / 2 * scaleY + startLng, spaceNamePaint);
                        break;
                    case "underground_C":
                        canvas.drawText("C", imageBean.getWidth() / 2 * scaleX + startLat, imageBean.getHeight() / 2 * scaleY + startLng, spaceNamePaint);
                        break;
                    case "underground_D":
                        canvas.drawText("D", imageBean.getWidth() / 2 * scaleX + startLat, imageBean.getHeight() / 2 * scaleY + startLng, spaceNamePaint);
                        break;
                    case "underground_E":
                        canvas.drawText("E", imageBean.getWidth() / 2 * scaleX + startLat, imageBean.getHeight() / 2 * scaleY + startLng, spaceNamePaint);
                        break;
                    case "underground_F":
                        canvas.drawText("F", imageBean.getWidth() / 2 * scaleX + startLat, imageBean.getHeight() / 2 * scaleY + startLng, spaceNamePaint);
                        break;
                    case "underground_G":
                        canvas.drawText("G", imageBean.getWidth() / 2 * scaleX + startLat, imageBean.getHeight() / 2 * scaleY + startLng, spaceNamePaint);
                        break;
                    default:
                        // Other names get only the rotation, so the arrow keeps its native pixel
                        // size at any zoom.
                        matrix1.postRotate(Integer.parseInt(imageBean.getAngle()));
                        Bitmap dstbmp4 = Bitmap.createBitmap(jianTouBitmap, 0, 0,
                                jianTouBitmap.getWidth(), jianTouBitmap.getHeight(),
                                matrix1, true);
                        canvas.drawBitmap(dstbmp4, startLat, startLng, null);
                        break;
                }
            }
        }
    }

    /**
     * Draws one batch of spaces: step 0 means all spaces at once, otherwise step n covers indexes
     * (n-1)*100 up to n*100, and the last step (equal to position) also takes the leftover size
     * mod 100. Each space is coloured by status, rotated about its centre and drawn as a rectangle
     * with its content text.
     */
    private void drawCarSpace2(Canvas canvas, int step) {


        zoom = getMatrixScaleX();
        float translateX = getTranslateX();
        float translateY = getTranslateY();

        float scaleX = zoom;
        float scaleY = zoom;
         int k,h;
            List<ParkingBean.CarportsBean> cheweiList = spaceBean.getCarports();
            // Space labels are filled text at 14 px per unit of zoom, so 28 px at zoom 2.
            spaceNamePaint.setTextSize(14 * zoom);
            spaceNamePaint.setStyle(Paint.Style.FILL);
            // For 230 spaces, position is 2: step 1 gives k 0 and h 100; step 2 gives k 100 and h
            // 200 + 30 = 230. For exactly 100 spaces, position is 1, so step 1 is also the last
            // and covers 0 to 100.
            if (step == 0) {
                k = 0;
                h = cheweiList.size();
            } else if (step == position) {
                k = step * 100 - 100;
                h = step * 100 + cheweiList.size() % 100;
            } else {
                k = step * 100 - 100;
                h = step * 100;
            }

            // Background polygons go under the first batch only (step 0 or 1), so every batch
            // paints over them and they are drawn once per frame.
            if (step <= 1) {
                drawBackGround(canvas, scaleX, scaleY);
            }
            int cheweiSize = h;
            for (int i = k; i < cheweiSize; i++) {
                ParkingBean.CarportsBean cheweiBean = cheweiList.get(i);
                // Status priority: a non-empty sellType decides the colours, else a non-empty
                // rentType, else the numeric type. The string codes go through Integer.parseInt,
                // which throws NumberFormatException on non-numeric text.
                if (!TextUtils.isEmpty(cheweiBean.getSellType())){
                    switch (Integer.parseInt(cheweiBean.getSellType())) {
                        case 0://0=普通（可售）
                            // Sell status 0 gets the base colour only with a spaceSellId; without
                            // one it gets the same appe6 and app_97 colours as the default case.
                            if (TextUtils.isEmpty(cheweiBean.getSpaceSellId())){
                                spacePaint.setColor(getResources().getColor(R.color.appe6));
                                spaceNamePaint.setColor(getResources().getColor(R.color.app_97));
                            }else {
                                spacePaint.setColor(getResources().getColor(R.color.app_base));
                                spaceNamePaint.setColor(Color.WHITE);
                            }
                            break;
                        case 1://1=已售
                            spacePaint.setColor(getResources().getColor(R.color.app_fe));
                            spaceNamePaint.setColor(Color.WHITE);
                            break;
                        case 2://2=忽略
                            spacePaint.setColor(getResources().getColor(R.color.appf5));
                            spaceNamePaint.setColor(getResources().getColor(R.color.app_97));
                            break;
                        case 4://4=老人车位
                            spacePaint.setColor(getResources().getColor(R.color.app4a));
                            spaceNamePaint.setColor(Color.WHITE);
                            break;
                        default://其它值为不能选中
                            spacePaint.setColor(getResources().getColor(R.color.appe6));
                            spaceNamePaint.setColor(getResources().getColor(R.color.app_97));
                            break;
                    }
                }else if (!TextUtils.isEmpty(cheweiBean.getRentType())){
                    switch (Integer.parseInt(cheweiBean.getRentType())) {
                        case 0://0=普通（可售）
                            // Rent status reuses the sell colours, but status 0 checks spaceId
                            // instead of spaceSellId.
                            if (TextUtils.isEmpty(cheweiBean.getSpaceId())){
                                spacePaint.setColor(getResources().getColor(R.color.appe6));
                                spaceNamePaint.setColor(getResources().getColor(R.color.app_97));
                            }else {
                                spacePaint.setColor(getResources().getColor(R.color.app_base));
                                spaceNamePaint.setColor(Color.WHITE);
                            }
                            break;
                        case 1://1=已售
                            spacePaint.setColor(getResources().getColor(R.color.app_fe));
                            spaceNamePaint.setColor(Color.WHITE);
                            break;
                        case 2://2=忽略
                            spacePaint.setColor(getResources().getColor(R.color.appf5));
                            spaceNamePaint.setColor(getResources().getColor(R.color.app_97));
                            break;
                        case 4://4=老人车位
                            spacePaint.setColor(getResources().getColor(R.color.app4a));
                            spaceNamePaint.setColor(Color.WHITE);
                            break;
                        default://其它值为不能选中
                            spacePaint.setColor(getResources().getColor(R.color.appe6));
                            spaceNamePaint.setColor(getResources().getColor(R.color.app_97));
                            break;
                    }
                }else {
                    switch (cheweiBean.getType()) {
                        case 0://0=普通（可用）
                            if (TextUtils.isEmpty(cheweiBean.getSpaceId())){
                                spacePaint.setColor(getResources().getColor(R.color.appe6));
                                spaceNamePaint.setColor(getResources().getColor(R.color.app_97));
                            }else {
                                spacePaint.setColor(getResources().getColor(R.color.app_base));
                                spaceNamePaint.setColor(Color.WHITE);
                            }
                            break;
                        case 1://已选中
                            // Type 1 is red only for the space whose showContent matches spaceNum;
                            // other type-1 spaces get app_f3.
                            if (!TextUtils.isEmpty(spaceNum) && spaceNum.equals(cheweiBean.getShowContent())) {
                                spacePaint.setColor(Color.RED);
                                spaceNamePaint.setColor(Color.WHITE);
                            } else {
                                spacePaint.setColor(getResources().getColor(R.color.app_f3));//已卖
                                spaceNamePaint.setColor(Color.WHITE);
                            }
                            break;
                        case 2://预留车位
                            spacePaint.setColor(getResources().getColor(R.color.appe6));
                            spaceNamePaint.setColor(getResources().getColor(R.color.app_97));
                            break;
                        // Type 3 is what a tap assigns to a newly chosen space without sellType,
                        // so such a space shows in app4a.
                        case 3://停车单车位
                            spacePaint.setColor(getResources().getColor(R.color.app4a));
                            spaceNamePaint.setColor(Color.WHITE);
                            break;
                        default://其它值为不能选中
                            spacePaint.setColor(getResources().getColor(R.color.appe6));
                            spaceNamePaint.setColor(getResources().getColor(R.color.app_97));
                            break;
                    }
                }
                // save and restore keep each space's rotation from carrying over to the next one.
                canvas.save();
                Float centerLat = Float.parseFloat(cheweiBean.getCenterX());
                Float centerLng = Float.parseFloat(cheweiBean.getCenterY());
                // Rotates around the space centre in screen coordinates, the same pivot the tap
                // test uses to unrotate.
                canvas.rotate(Float.parseFloat(cheweiBean.getAngle()), centerLat * scaleX + translateX, centerLng * scaleY + translateY + marginTop);
                RectF rect;

                // A zero width or height switches both sides to the 45 by 26 defaults.
                if (cheweiBean.getWidth() != 0 && cheweiBean.getHeight() != 0) {
                    rect = new RectF((centerLat - cheweiBean.getWidth()/2) * scaleX + translateX, (centerLng - cheweiBean.getHeight()/2) * scaleY  + translateY + marginTop, (centerLat + cheweiBean.getWidth()/2) * scaleX + translateX, (centerLng + cheweiBean.getHeight()/2) * scaleY + translateY + marginTop);
                } else {
                    rect = new RectF((centerLat - carSpaceWidth / 2) * scaleX + translateX, (centerLng - carSpaceHeight / 2) * scaleY + translateY  + marginTop, (centerLat + carSpaceWidth / 2) * scaleX+ translateX, (centerLng + carSpaceHeight / 2) * scaleY + translateY + marginTop);
                }
                canvas.drawRect(rect, spacePaint);
                // Label x is the centre (CENTER alignment) and the baseline is 5 plan units below
                // the centre, scaled with zoom, so 10 px lower at zoom 2.
                canvas.drawText("" + cheweiBean.getContent(), centerLat * scaleX + translateX, (centerLng+5) * scaleY + translateY + marginTop, spaceNamePaint);
                canvas.restore();
            }

    }


    /**
     * Converts dp to pixels with the display density: 10 at density 2 gives 20.
     */
    private float dip2Px(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * 得到baseline
     *
     * @param p      p
     * @param top    top
     * @param bottom bottom
     * @return baseline
     */
    private float getBaseLine(Paint p, float top, float bottom) {
        // Centres text between top and bottom: the box midpoint minus the midpoint of the font's
        // top and bottom metrics, truncated to int. With top 0, bottom 40 and metrics top -30,
        // bottom 10, it gives (40 - 10 + 30) / 2 = 30.
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        int baseline = (int) ((bottom + top - fontMetrics.bottom - fontMetrics.top) / 2);
        return baseline;
    }

    //获取Y轴缩放值
    private float getMatrixScaleY() {
        // All scaling is uniform, so this equals getMatrixScaleX.
        matrix.getValues(m);
        return m[Matrix.MSCALE_Y];
    }

    //获取X轴缩放值
    private float getMatrixScaleX() {
        matrix.getValues(m);
        return m[Matrix.MSCALE_X];
    }

    //获取X轴偏移值
    private float getTranslateX() {
        // This is the screen position of plan origin 0,0, since drawing maps x as x times scale
        // plus this value.
        matrix.getValues(m);
        return m[Matrix.MTRANS_X];
    }

    //获取Y轴偏移值
    private float getTranslateY() {
        matrix.getValues(m);
        return m[Matrix.MTRANS_Y];
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Coordinates are truncated to whole pixels because the drag and tap thresholds compare
        // ints.
        int y = (int) event.getY();
        int x = (int) event.getX();

        // Each event goes to the view's own handling, then to the scale and tap detectors, so
        // isScaling and tap callbacks are settled before the drag logic below.
        super.onTouchEvent(event);

        //缩放事件
        scaleGestureDetector.onTouchEvent(event);

        //点击事件
        gestureDetector.onTouchEvent(event);

        //多指操作
        int pointerCount = event.getPointerCount();
        if (pointerCount > 1) {
            pointer = true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // A new gesture clears the multi-touch flag.
                pointer = false;

                downX = x;
                downY = y;

                invalidate();

                break;

            case MotionEvent.ACTION_MOVE:
                // Pans only after the finger moves more than 10 px from the down point on some
                // axis, with one finger and no pinch. Each step is the change since the previous
                // event, so movement inside the threshold is dropped: a down at x 100 with moves
                // to 105 and then 112 shifts the plan by 7, not 12.
                if (!isScaling && !isOnClick) {
                    int downDX = Math.abs(x - downX);
                    int downDY = Math.abs(y - downY);
                    if (!(downDX <= 10 && downDY <= 10) && pointer == false) {
                        int dx = x - lastX;
                        int dy = y - lastY;
                        matrix.postTranslate(dx, dy);
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:

                // On release the scale is first pulled back into range, then, after a
                // single-finger drag, the translation is animated back if the plan has been
                // dragged too far.
                autoScale();

                int downDX = Math.abs(x - downX);
                int downDY = Math.abs(y - downY);
                if (!(downDX <= 10 && downDY <= 10) && pointer == false) {
                    autoScroll();
                }
                break;

        }

        isOnClick = false;

        // Saved after the switch, so the next ACTION_MOVE measures its step from this event.
        lastY = y;
        lastX = x;

        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    //自动滚动
    private void autoScroll() {
        // Does nothing while the translation on both axes stays under the plan's on-screen size.
        // Otherwise an axis whose translation reached that size is animated back to 0, and when
        // the scale is at most 1 the vertical target is the value that centres the plan in the
        // view.
        float currentSpaceBitmapWidth = spaceBitmapWidth * getMatrixScaleX();
        float currentSeatBitmapHeight = spaceBitmapHeight * getMatrixScaleY();
        float moveYLength = 0;
        float moveXLength = 0;

        // While the board size is still 0 this test never passes, so every drag end animates.
        if (Math.abs(getTranslateX()) < currentSpaceBitmapWidth && Math.abs(getTranslateY()) < currentSeatBitmapHeight) {
            return;
        }

        //X轴滚动
        if (Math.abs(getTranslateX()) >= currentSpaceBitmapWidth) {
            // Board 1000 by 800 at scale 1, translation -1200 and 50, view 1000 px high: x is past
            // 1000, so it moves by 1200 to 0, and y goes to 500 - 400 = 100.
            moveXLength = -getTranslateX();
        }

        //Y轴滚动
        if (Math.abs(getTranslateY()) >= currentSeatBitmapHeight) {
            moveYLength = -getTranslateY();
        }

        Point start = new Point();
        start.x = (int) getTranslateX();
        start.y = (int) getTranslateY();

        Point end = new Point();

        if (getMatrixScaleX() <= 1) {
            end.x = (int) (start.x + moveXLength);
            end.y = (int) ((getHeight() / 2) - (currentSeatBitmapHeight / 2));
        } else {
            end.x = (int) (start.x + moveXLength);
            end.y = (int) (start.y + moveYLength);
        }

        moveAnimate(start, end);
    }


    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    //移动动画
    class MoveEvaluator implements TypeEvaluator {
        /**
         * Interpolates the translation linearly for the given fraction, truncating to int: from
         * 0,0 to 100,50 at 0.5 gives 50,25. The decelerate interpolator shapes the fraction before
         * it arrives here.
         */
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            Point startPoint = (Point) startValue;
            Point endPoint = (Point) endValue;

            int x = (int) (startPoint.x + fraction * (endPoint.x - startPoint.x));
            int y = (int) (startPoint.y + fraction * (endPoint.y - startPoint.y));
            Point point = new Point(x, y);
            return point;
        }
    }


    //点击监听
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        // Fires only after the detector rules out a double tap. While spaceNum is set, taps are
        // ignored; otherwise each space's screen box is built from its centre and size at the
        // current scale, the tap is unrotated into that box's frame and tested against it.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!TextUtils.isEmpty(spaceNum)){
                return super.onSingleTapConfirmed(e);
            }
            float clickX = e.getX();
            float clickY = e.getY();


            float translateX = getTranslateX();
            float translateY = getTranslateY();

            float scaleX = getMatrixScaleX();
            float scaleY = getMatrixScaleY();


            if (spaceBean != null) {

                List<ParkingBean.CarportsBean> cheweiList = spaceBean.getCarports();
                for (ParkingBean.CarportsBean cheweiBean : cheweiList) {
                    Float centerLat = Float.parseFloat(cheweiBean.getCenterX());
                    Float centerLng = Float.parseFloat(cheweiBean.getCenterY());
                    float minTemx;
                    float maxTemX;
                    float minTemy;
                    float maxTempY;

                    // Maps the tap into the space's unrotated frame, matching the rotation used in
                    // drawCarSpace2.
                    Matrix unrotate = new Matrix();
                    unrotate.setRotate(-Float.parseFloat(cheweiBean.getAngle()), centerLat * scaleX + translateX, centerLng * scaleY + translateY + marginTop);
                    float[] tap = {clickX, clickY};
                    unrotate.mapPoints(tap);
                    float halfW = carSpaceWidth / 2;
                    float halfH = carSpaceHeight / 2;
                    if (cheweiBean.getWidth() != 0 && cheweiBean.getHeight() != 0) {
                        halfW = cheweiBean.getWidth()/2;
                        halfH = cheweiBean.getHeight()/2;
                    }

                    if ((Float.parseFloat(cheweiBean.getAngle())) != 90) {
                        minTemx = (centerLat - halfW) * scaleX + translateX;
                        maxTemX = (centerLat + halfW) * scaleX + translateX;
                        minTemy = (centerLng - halfH) * scaleY + translateY + marginTop;
                        maxTempY = (centerLng + halfH) * scaleY + translateY + marginTop;
                    } else {
                        minTemx = (centerLat - halfW) * scaleX + translateX;
                        maxTemX = (centerLat + halfW) * scaleX + translateX;
                        minTemy = (centerLng - halfH) * scaleY + translateY + marginTop;
                        maxTempY = (centerLng + halfH) * scaleY + translateY + marginTop;
                    }
                    // Only a space with type 0 and a non-empty spaceId can be chosen. The first space
                    // in list order whose box contains the tap is handled.
                    if (tap[0] > minTemx && tap[0] < maxTemX
                            && tap[1] > minTemy && tap[1] < maxTempY && cheweiBean.getType() == 0 && !TextUtils.isEmpty(cheweiBean.getSpaceId())) {

                        // The previously chosen space goes back to type 0, so it is drawn as
                        // available and can be chosen again.
                        if (choosedSpace!=null) {
                            choosedSpace.setType(0);
                        }
                        choosedSpace = cheweiBean;

                        // Only a space without sellType is marked type 3; its colour changes only
                        // when rentType is empty too, since sellType and rentType take priority
                        // when drawing.
                        if (TextUtils.isEmpty(choosedSpace.getSellType())){
                            cheweiBean.setType(3);
                        }

                        if (onChooseSpaceListener != null) {
                            onChooseSpaceListener.onChooseSpace(choosedSpace);
                        }
                        break;
                    }
                }
                // Redraws after every tap that reaches the hit test, even when no space matched.
                invalidate();
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Animates the scale up by 0.3 about the stored pinch focus, not the tapped point.
            zoomAnimate(getMatrixScaleX(),
                    getMatrixScaleX() + 0.3f);
            return super.onDoubleTap(e);
        }
    });


    /**
     * Receives the space chosen by a tap, after its type has been updated.
     */
    public interface OnChooseSpaceListener {
        void onChooseSpace(ParkingBean.CarportsBean space);
    }



    //缩放监听
    ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {


        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            isScaling = true;

            float scale = detector.getScaleFactor();


            // Clamps the total scale to at most 5 and at least 0.5: at scale 4 a factor of 1.5
            // would give 6, so it becomes 1.25.
            if (getMatrixScaleY() * scale > 5) {
                scale = 5 / getMatrixScaleY();
            }


            if (firstScale) {


                scaleX = detector.getFocusX();
                scaleY = detector.getFocusY();


                firstScale = false;
            }
            if (getMatrixScaleY() * scale < 0.5) {
                scale = 0.5f / getMatrixScaleY();

            }

            matrix.postScale(scale, scale, scaleX, scaleY);
            invalidate();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            //返回false 可不执行onScale


            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Ends pinch mode and lets the next pinch capture a new focus; scaleX and scaleY keep
            // their values.
            isScaling = false;

            firstScale = true;


        }
    });


    //缩放动画
    class ZoomAnimation implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        /**
         * Drives zoom() with each animated absolute scale; the Animator callbacks below are empty.
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            zoom = (float) animation.getAnimatedValue();

            zoom(zoom);

        }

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
    }


    /**
     * Animates the scale to 2 when above 2 and to 0.5 when below 0.5, and leaves it alone in
     * between. Since onScale allows up to 5, a pinch past 2 springs back to 2 on release.
     */
    private void autoScale() {
        float scale = 1;

        if (getMatrixScaleX() > 2) {
            scale = 2;

            zoomAnimate(getMatrixScaleX(), scale);
        } else if (getMatrixScaleX() < 0.5) {
            scale = 0.5f;

            zoomAnimate(getMatrixScaleX(), scale);
        }
    }

    class MoveAnimation implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each interpolated point goes to move(), which makes it the absolute translation.
            Point p = (Point) animation.getAnimatedValue();
            move(p);

        }
    }


    /**
     * 外部调用设置数据
     *
     * @param bean
     * @param num
     */
    public void setData(ParkingBean bean, String num) {
        // Replaces the plan and the highlighted space number, then reinitialises to copy the new
        // board size before redrawing; the matrix and chosen space are kept.
        this.spaceBean = bean;
        this.spaceNum = num;
        initView();
        invalidate();
    }

    private void move(Point p) {


        // postTranslate adds to the current translation, so moving by the difference makes the
        // translation equal p: from -1200 to a target of 0 it adds 1200.
        float detX = p.x - getTranslateX();
        float detY = p.y - getTranslateY();
        matrix.postTranslate(detX, detY);

        invalidate();
    }

    private void zoom(float scale) {

        // Converts an absolute target into a relative factor: at scale 2.5 a target of 2 posts
        // 0.8. The pivot is the stored focus, so the screen point there stays fixed.
        scale = scale / getMatrixScaleX();
        matrix.postScale(scale, scale, scaleX, scaleY);
        invalidate();
    }

    /**
     * Animates the translation from pStart to pEnd over 400 ms, slowing near the end.
     */
    private void moveAnimate(Point pStart, Point pEnd) {
        ValueAnimator va = ValueAnimator.ofObject(new MoveEvaluator(), pStart, pEnd);
        va.setInterpolator(new DecelerateInterpolator());
        MoveAnimation ma = new MoveAnimation();
        va.addUpdateListener(ma);
        va.setDuration(400);
        va.start();
    }



    /**
     * Animates the absolute scale from cur to tar over 400 ms with deceleration; each frame
     * reaches zoom() through ZoomAnimation.
     */
    private void zoomAnimate(float cur, float tar) {

        ValueAnimator va = ValueAnimator.ofFloat(cur, tar);

        va.setInterpolator(new DecelerateInterpolator());
        ZoomAnimation za = new ZoomAnimation();
        va.addUpdateListener(za);
        va.addListener(za);
        va.setDuration(400);
        va.start();
    }

}
