/*
 * Copies the string extras orderId, orderCode, lat, lng and lotId from the target activity's
 * launch intent into its fields of the same names whenever ARouter injects it; an extra that is
 * absent leaves its field null.
 */
package com.garroria.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TempOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a TempOrderDetailsActivity, or this cast throws.
    TempOrderDetailsActivity substitute = (TempOrderDetailsActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.orderCode = substitute.getIntent().getStringExtra("orderCode");
    substitute.lat = substitute.getIntent().getStringExtra("lat");
    substitute.lng = substitute.getIntent().getStringExtra("lng");
    substitute.lotId = substitute.getIntent().getStringExtra("lotId");
  }
}
