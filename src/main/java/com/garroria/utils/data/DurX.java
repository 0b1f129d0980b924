package com.garroria.utils.data;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.util.Property;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent helper for views: putOn(view) sets properties at once (pivot, translation, visibility),
 * waitForSize(...) calls back once the view has been laid out, and animate() collects property
 * animations (on this view and any added with andAnimate) that start together on the main thread
 * right after the chain has been built. pullOut() leaves an animation to go on with another view
 * (andPutOn). A null view is allowed; nothing is done on it.
 */
public class DurX {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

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

    public DurX pivotX(float pivotX) {
        if (view != null) {
            view.setPivotX(pivotX);
        }
        return this;
    }

    public DurX pivotY(float pivotY) {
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

    /**
     * Calls the listener once the view has a size: at once if it is laid out already, else before
     * its first draw (a view not yet attached is waited for until it is).
     */
    public DurX waitForSize(final Listeners.Size listener) {
        if (view == null) {
            return this;
        }
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            listener.onSize(this);
            return this;
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.getWidth() == 0 && view.getHeight() == 0) {
                    return true;
                }
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                listener.onSize(DurX.this);
                return true;
            }
        });
        return this;
    }

    public Animation animate() {
        return new Animation(this);
    }

    public static class Listeners {
        public interface Size {
            void onSize(DurX durX);
        }

        public interface End {
            void onEnd();
        }
    }

    /**
     * The animations of one chain. Every property call animates all target views from the first
     * value to the last (one value: from the current value).
     */
    public static class Animation {
        private final DurX owner;
        private final List<View> views = new ArrayList<>();
        private final List<Animator> animators = new ArrayList<>();
        private long duration = 300;
        private long startDelay;
        private Listeners.End end;

        Animation(DurX owner) {
            this.owner = owner;
            if (owner.view != null) {
                views.add(owner.view);
            }
            MAIN.post(this::start);
        }

        public Animation andAnimate(View view) {
            if (view != null && !views.contains(view)) {
                views.add(view);
            }
            return this;
        }

        private Animation property(Property<View, Float> property, float... values) {
            for (View view : views) {
                animators.add(ObjectAnimator.ofFloat(view, property, values));
            }
            return this;
        }

        public Animation scaleX(float... values) {
            return property(View.SCALE_X, values);
        }

        public Animation scaleY(float... values) {
            return property(View.SCALE_Y, values);
        }

        public Animation alpha(float... values) {
            return property(View.ALPHA, values);
        }

        public Animation translationX(float... values) {
            return property(View.TRANSLATION_X, values);
        }

        public Animation translationY(float... values) {
            return property(View.TRANSLATION_Y, values);
        }

        public Animation duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Animation startDelay(long startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public Animation end(Listeners.End end) {
            this.end = end;
            return this;
        }

        public DurX pullOut() {
            return owner;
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
