/*
 * Forwards the appoionOnclick callback from InfoWindowAdapter to the static
 * TestFragment.initOverLayInfoWindow, together with the fragment held since creation, the marker
 * whose window was clicked and that marker's NearListBean data.
 */
package com.garroria.fragment;

import com.amap.api.maps.model.Marker;
import com.garroria.adapter.InfoWindowAdapter;
import com.garroria.bean.HomeBean;

final class TestFragmentInitOverLayInfoWindow implements InfoWindowAdapter.InfoWindowListener {
  private final TestFragment fragment;

  private TestFragmentInitOverLayInfoWindow(TestFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to get an instance.
   */
  public static InfoWindowAdapter.InfoWindowListener create(TestFragment fragment) {
    return new TestFragmentInitOverLayInfoWindow(fragment);
  }

  @Override
  public void appoionOnclick(Marker marker, HomeBean.DataBean.NearListBean bean) {
    TestFragment.initOverLayInfoWindow(fragment,marker,bean);
  }
}
