package com.garroria.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ParkLotDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ParkLotDetailsActivity substitute = (ParkLotDetailsActivity)target;
    // Each field takes the extra of its @Autowired name; a missing extra leaves the field null.
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.isOnLine = substitute.getIntent().getStringExtra("isOnLine");
    substitute.lotId = substitute.getIntent().getStringExtra("lotId");
  }
}
