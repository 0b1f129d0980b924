/*
 * Stand-in for ButterKnife 8.0's butterknife.internal.ViewBinder, the interface the project's
 * X$$ViewBinder classes implement. A small replacement for building and running here.
 */
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
