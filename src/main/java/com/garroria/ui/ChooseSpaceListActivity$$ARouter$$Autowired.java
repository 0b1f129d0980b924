/*
 * Fills the activity's route fields from string extras of its launching intent when ARouter.inject
 * runs on it, each field taking the extra named in its @Autowired annotation, so the extra "id"
 * goes into lotId.
 */
package com.garroria.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseSpaceListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the serialization service through ARouter, though none of the string assignments
    // below read it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseSpaceListActivity substitute = (ChooseSpaceListActivity)target;
    // getStringExtra returns null for an absent extra, so a missing key sets the field to null.
    substitute.lotId = substitute.getIntent().getStringExtra("id");
    substitute.isLine = substitute.getIntent().getStringExtra("isLine");
    substitute.carId = substitute.getIntent().getStringExtra("carId");
    substitute.lat = substitute.getIntent().getStringExtra("lat");
    substitute.lng = substitute.getIntent().getStringExtra("lng");
    substitute.spaceId = substitute.getIntent().getStringExtra("spaceId");
    substitute.carNo = substitute.getIntent().getStringExtra("carNo");
    substitute.mapStatus = substitute.getIntent().getStringExtra("mapStatus");
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
