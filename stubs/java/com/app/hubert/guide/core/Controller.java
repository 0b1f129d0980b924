package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;

/**
 * Stand-in for NewbieGuide's Controller (com.app.hubert.guide, not served by any registry), a
 * small replacement for building and running here: lays the guide's pages one after another over
 * the Activity (a dark shade with holes at the highlights, plus the page's layouts), counts the
 * showings under the label in SharedPreferences and, unless alwaysShow, shows no more once the
 * count is reached.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences sp;
    private GuideLayout current;
    private int index;
    private boolean showing;

    Controller(Builder builder) {
        this.builder = builder;
        this.sp = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Shows the first page once the Activity's window has laid out (so the highlighted views have
     * their places), if the guide may still be shown.
     */
    public void show() {
        final int count = sp.getInt(builder.label, 0);
        if (!builder.alwaysShow && count >= builder.showCounts) {
            return;
        }
        if (showing) {
            return;
        }
        showing = true;
        final ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                if (builder.pages.isEmpty()) {
                    showing = false;
                    return;
                }
                sp.edit().putInt(builder.label, count + 1).apply();
                if (builder.onGuideChangedListener != null) {
                    builder.onGuideChangedListener.onShowed(Controller.this);
                }
                showPage(0);
            }
        });
    }

    /**
     * Replaces the page shown with page number position.
     */
    public void showPage(int position) {
        if (position < 0 || position >= builder.pages.size()) {
            return;
        }
        index = position;
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        if (current != null) {
            decor.removeView(current);
        }
        current = new GuideLayout(builder.activity, builder.pages.get(position));
        decor.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void next() {
        if (index < builder.pages.size() - 1) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    /**
     * Takes the guide away.
     */
    public void remove() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
        if (showing) {
            showing = false;
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onRemoved(this);
            }
        }
    }

    private class GuideLayout extends FrameLayout {

        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, final GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (page.isEverywhereCancelable()) {
                        next();
                    }
                }
            });
            if (page.getLayoutResId() != 0) {
                LayoutInflater.from(context).inflate(page.getLayoutResId(), this, true);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            post(new Runnable() {
                @Override
                public void run() {
                    for (HighLight highLight : page.getHighLights()) {
                        HighlightOptions options = highLight.getOptions();
                        if (options != null && options.relativeGuide != null) {
                            addView(options.relativeGuide.getGuideLayout(GuideLayout.this, highLight.getRectF(GuideLayout.this)));
                        }
                    }
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // In this stub every page gets this same translucent black shade, while NewbieGuide's
            // GuidePage lets each page set its own background colour.
            canvas.drawColor(0xB2000000);
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(),
                                Math.max(rect.width(), rect.height()) / 2, clearPaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
                        break;
                    default:
                        canvas.drawRect(rect, clearPaint);
                        break;
                }
                HighlightOptions options = highLight.getOptions();
                if (options != null && options.onHighlightDrewListener != null) {
                    options.onHighlightDrewListener.onHighlightDrew(canvas, rect);
                }
            }
        }
    }
}
