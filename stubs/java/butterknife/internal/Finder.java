/*
 * Stand-in for ButterKnife 8.0's butterknife.internal.Finder (no served ButterKnife version has it
 * beside the 8.8.1 Utils the newer bindings use). A small replacement for building and running
 * here, written from the calls of the project's X$$ViewBinder classes: it finds a view by id in
 * the binding source (a View, an Activity or a Dialog) and casts it to the field's type.
 */
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public enum Finder {
    VIEW {
        @Override
        public View findOptionalView(Object source, int id) {
            return ((View) source).findViewById(id);
        }

        @Override
        public Context getContext(Object source) {
            return ((View) source).getContext();
        }
    },
    ACTIVITY {
        @Override
        public View findOptionalView(Object source, int id) {
            return ((Activity) source).findViewById(id);
        }

        @Override
        public Context getContext(Object source) {
            return (Activity) source;
        }
    },
    DIALOG {
        @Override
        public View findOptionalView(Object source, int id) {
            return ((Dialog) source).findViewById(id);
        }

        @Override
        public Context getContext(Object source) {
            return ((Dialog) source).getContext();
        }
    };

    public abstract View findOptionalView(Object source, int id);

    public abstract Context getContext(Object source);

    /** The view with this id, or an IllegalStateException naming who needed it. */
    public View findRequiredView(Object source, int id, String who) {
        View view = findOptionalView(source, id);
        if (view != null) {
            return view;
        }
        throw new IllegalStateException("Required view '" + getResourceEntryName(source, id)
                + "' with ID " + id + " for " + who + " was not found.");
    }

    /** The view as the type the assignment asks for; a wrong type fails with the id and who. */
    @SuppressWarnings("unchecked")
    public <T> T castView(View view, int id, String who) {
        try {
            return (T) view;
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + getResourceEntryName(view, id) + "' with ID "
                    + id + " for " + who + " was of the wrong type.", e);
        }
    }

    private String getResourceEntryName(Object source, int id) {
        try {
            Context context = source instanceof View ? ((View) source).getContext() : getContext(source);
            return context.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
