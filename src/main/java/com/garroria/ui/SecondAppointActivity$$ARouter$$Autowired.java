/*
 * Copies the string extras "lat", "lng", "id" and "type" from a SecondAppointActivity's launch
 * intent into its fields when ARouter injects that activity.
 */
package com.garroria.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SecondAppointActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecondAppointActivity substitute = (SecondAppointActivity)target;
    substitute.lat = substitute.getIntent().getStringExtra("lat");
    substitute.lng = substitute.getIntent().getStringExtra("lng");
    // The extra key "id" fills lotId and "type" fills checkType; a missing key leaves the field
    // null.
    substitute.lotId = substitute.getIntent().getStringExtra("id");
    substitute.checkType = substitute.getIntent().getStringExtra("type");
  }
}
