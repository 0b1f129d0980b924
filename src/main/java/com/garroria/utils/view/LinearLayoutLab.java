package com.garroria.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garroria.R;

/**
 * A LinearLayout with a corner ribbon over its top right corner: a coloured band across the corner
 * carrying a short title ("加油码", "已使用", ...). The ribbon is drawn over the children and can be
 * hidden.
 */
public class LinearLayoutLab extends LinearLayout {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bandPath = new Path();
    private String textTitle;
    private boolean labelVisable;
    private float labelTopDistance;
    private float bandWidth;

    public LinearLayoutLab(Context context) {
        this(context, null);
    }

    public LinearLayoutLab(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutLab);
        textTitle = a.getString(R.styleable.LinearLayoutLab_textTitle);
        bandPaint.setColor(a.getColor(R.styleable.LinearLayoutLab_backgroundColor, Color.parseColor("#31DCAD")));
        textPaint.setColor(a.getColor(R.styleable.LinearLayoutLab_textTitleColor, Color.WHITE));
        textPaint.setTextSize(a.getDimension(R.styleable.LinearLayoutLab_textTitleSize, 10 * density));
        labelTopDistance = a.getDimension(R.styleable.LinearLayoutLab_labelTopDistance, 10 * density);
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        bandWidth = textPaint.getTextSize() * 1.8f;
        labelVisable = textTitle != null;
        setWillNotDraw(false);
    }

    public void setLabelVisable(boolean visable) {
        labelVisable = visable;
        invalidate();
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
        labelVisable = true;
        invalidate();
    }

    public void setLabelBackGroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!labelVisable || textTitle == null) {
            return;
        }
        int w = getWidth();
        // The band runs from a point labelTopDistance left of the corner on the top edge to the
        // point as far down the right edge, and is bandWidth wide.
        float near = labelTopDistance;
        float far = labelTopDistance + bandWidth * 1.4142f;
        bandPath.reset();
        bandPath.moveTo(w - far, 0);
        bandPath.lineTo(w - near, 0);
        bandPath.lineTo(w, near);
        bandPath.lineTo(w, far);
        bandPath.close();
        canvas.drawPath(bandPath, bandPaint);
        canvas.save();
        float middle = (near + far) / 2;
        canvas.rotate(45, w - middle / 2, middle / 2);
        float y = middle / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(textTitle, w - middle / 2, y, textPaint);
        canvas.restore();
    }
}
