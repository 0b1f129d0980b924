/*
 * Fills eight view fields of a MyMessageAdapter.ViewHolder by finding each id under the source
 * with the Finder and casting it to the field's type, and returns an unbinder that sets those
 * fields back to null. It runs when the holder constructor calls ButterKnife.bind, which is why
 * the holder's fields are package-private. The unbinder clears once and throws if called again.
 */
package com.welvevia.inpark.adapter.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class MyMessageAdapter$ViewHolder$$ViewBinder<T extends MyMessageAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Any id missing from item_inform_lv, or any view of the wrong type, makes binding fail with the
   * quoted field description.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, com.welvevia.inpark.R.id.iv_inform_message, "field 'ivInformMessage'");
    target.ivInformMessage = finder.castView(view, com.welvevia.inpark.R.id.iv_inform_message, "field 'ivInformMessage'");
    view = finder.findRequiredView(source, com.welvevia.inpark.R.id.tv_inform_title, "field 'tvInformTitle'");
    target.tvInformTitle = finder.castView(view, com.welvevia.inpark.R.id.tv_inform_title, "field 'tvInformTitle'");
    view = finder.findRequiredView(source, com.welvevia.inpark.R.id.tv_inform_time, "field 'tvInformTime'");
    target.tvInformTime = finder.castView(view, com.welvevia.inpark.R.id.tv_inform_time, "field 'tvInformTime'");
    view = finder.findRequiredView(source, com.welvevia.inpark.R.id.tv_inform_details, "field 'tvInformDetails'");
    target.tvInformDetails = finder.castView(view, com.welvevia.inpark.R.id.tv_inform_details, "field 'tvInformDetails'");
    // smContentView fills llInformItme and smMenuViewRight fills btDelete; these are the content
    // and right-menu parts of the swipe layout.
    view = finder.findRequiredView(source, com.welvevia.inpark.R.id.smContentView, "field 'llInformItme'");
    target.llInformItme = finder.castView(view, com.welvevia.inpark.R.id.smContentView, "field 'llInformItme'");
    view = finder.findRequiredView(source, com.welvevia.inpark.R.id.smMenuViewRight, "field 'btDelete'");
    target.btDelete = finder.castView(view, com.welvevia.inpark.R.id.smMenuViewRight, "field 'btDelete'");
    view = finder.findRequiredView(source, com.welvevia.inpark.R.id.swipe_menu, "field 'swipeMenu'");
    target.swipeMenu = finder.castView(view, com.welvevia.inpark.R.id.swipe_menu, "field 'swipeMenu'");
    view = finder.findRequiredView(source, R.id.message_image_check, "field 'message_image_check'");
    target.message_image_check = finder.castView(view, R.id.message_image_check, "field 'message_image_check'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T>  createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
  protected static class InnerUnbinder<T extends MyMessageAdapter.ViewHolder> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {this.target = target;}
    /**
     * Nulling the target after clearing is what makes a repeated call throw rather than touch the
     * holder again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
    protected void unbind(T target) {
        target.ivInformMessage = null;
        target.tvInformTitle = null;
        target.tvInformTime = null;
        target.tvInformDetails = null;
        target.llInformItme = null;
        target.btDelete = null;
        target.swipeMenu = null;
        target.message_image_check = null;
    }
  }
}
