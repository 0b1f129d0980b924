package com.welvevia.inpark.widget.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A small chain for setting and animating a view's properties. DurX.putOn(view) sets properties
 * at once (pivot, translation, visibility) and can wait for the view's size; animate() starts a
 * group of property animations on it (and on views added with andAnimate), which starts by itself
 * once the chain has been built and tells its End listener when it has run. pullOut() goes back to
 * setting properties, and andPutOn(view) moves to another view (null is allowed and does nothing).
 */
public class DurX {

    /** The callbacks of the chain. */
    public static class Listeners {
        public interface Size {
            void onSize(DurX durX);
        }

        public interface End {
            void onEnd();
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long DEFAULT_DURATION = 300;

    private final View view;

    private DurX(View view) {
        this.view = view;
    }

    public static DurX putOn(View view) {
        return new DurX(view);
    }

    public DurX andPutOn(View view) {
        return new DurX(view);
    }

    public DurX pivotX(int pivotX) {
        if (view != null) {
            view.setPivotX(pivotX);
        }
        return this;
    }

    public DurX pivotY(int pivotY) {
        if (view != null) {
            view.setPivotY(pivotY);
        }
        return this;
    }

    public DurX translationX(float translationX) {
        if (view != null) {
            view.setTranslationX(translationX);
        }
        return this;
    }

    public DurX translationY(float translationY) {
        if (view != null) {
            view.setTranslationY(translationY);
        }
        return this;
    }

    public DurX visible() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public DurX invisible() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /** Calls the listener once the view has been laid out with a size (at once if it has one). */
    public DurX waitForSize(final Listeners.Size size) {
        if (view == null) {
            return this;
        }
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            size.onSize(this);
            return this;
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                    return true;
                }
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                size.onSize(DurX.this);
                return true;
            }
        });
        return this;
    }

    public AnimationBuilder animate() {
        return new AnimationBuilder(this);
    }

    /**
     * The animations of one group. Each property call animates that property on every view of
     * the group, from the first value through the others (one value: from the current value).
     */
    public static class AnimationBuilder {
        private final DurX durX;
        private final List<View> views = new ArrayList<>();
        private final List<Animator> animators = new ArrayList<>();
        private long duration = DEFAULT_DURATION;
        private long startDelay;
        private Listeners.End end;

        AnimationBuilder(DurX durX) {
            this.durX = durX;
            if (durX.view != null) {
                views.add(durX.view);
            }
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            });
        }

        public AnimationBuilder andAnimate(View view) {
            if (view != null && !views.contains(view)) {
                views.add(view);
            }
            return this;
        }

        private AnimationBuilder property(String name, float... values) {
            for (View view : views) {
                animators.add(ObjectAnimator.ofFloat(view, name, values));
            }
            return this;
        }

        public AnimationBuilder alpha(float... values) {
            return property("alpha", values);
        }

        public AnimationBuilder scaleX(float... values) {
            return property("scaleX", values);
        }

        public AnimationBuilder scaleY(float... values) {
            return property("scaleY", values);
        }

        public AnimationBuilder translationX(float... values) {
            return property("translationX", values);
        }

        public AnimationBuilder translationY(float... values) {
            return property("translationY", values);
        }

        public AnimationBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationBuilder startDelay(long startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public AnimationBuilder end(Listeners.End end) {
            this.end = end;
            return this;
        }

        /** Back to setting properties of the view this group started on. */
        public DurX pullOut() {
            return durX;
        }

        private void start() {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animators);
            set.setDuration(duration);
            set.setStartDelay(startDelay);
            if (end != null) {
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        end.onEnd();
                    }
                });
            }
            set.start();
        }
    }
}
