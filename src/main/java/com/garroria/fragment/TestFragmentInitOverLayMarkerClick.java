/*
 * Lets TestFragment.initOverLayMarkerClick handle AMap marker taps, giving it the fragment and
 * list captured in create plus the tapped marker.
 */
package com.garroria.fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;

final class TestFragmentInitOverLayMarkerClick implements AMap.OnMarkerClickListener {
  private final TestFragment fragment;

  /**
   * Holds the same list reference passed to create, so later changes to that list are visible on
   * each click.
   */
  private final ArrayList list;

  private TestFragmentInitOverLayMarkerClick(TestFragment fragment, ArrayList list) {
    this.fragment = fragment;
    this.list = list;
  }

  public static AMap.OnMarkerClickListener create(TestFragment fragment, ArrayList list) {
    return new TestFragmentInitOverLayMarkerClick(fragment, list);
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    // The result goes back to AMap unchanged, so the static method alone decides whether the tap
    // counts as handled.
    return TestFragment.initOverLayMarkerClick(fragment,list,marker);
  }
}
