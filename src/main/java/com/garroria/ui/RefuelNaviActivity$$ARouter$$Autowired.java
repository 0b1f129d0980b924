/*
 * Fills a RefuelNaviActivity's route fields from the intent that started it, reading the string
 * extras lat, lng, name, address and distance into lat, lng, oilname, oiladdress and oildistance.
 */
package com.garroria.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefuelNaviActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RefuelNaviActivity or the cast throws; an absent extra leaves its field
    // null.
    RefuelNaviActivity substitute = (RefuelNaviActivity)target;
    substitute.lat = substitute.getIntent().getStringExtra("lat");
    substitute.lng = substitute.getIntent().getStringExtra("lng");
    substitute.oilname = substitute.getIntent().getStringExtra("name");
    substitute.oiladdress = substitute.getIntent().getStringExtra("address");
    substitute.oildistance = substitute.getIntent().getStringExtra("distance");
  }
}
