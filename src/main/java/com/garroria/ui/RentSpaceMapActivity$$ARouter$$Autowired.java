package com.garroria.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects intent extras into RentSpaceMapActivity: lotId takes the string extra "lotId". An absent
 * extra leaves the field null.
 */
public class RentSpaceMapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RentSpaceMapActivity substitute = (RentSpaceMapActivity)target;
    substitute.lotId = substitute.getIntent().getStringExtra("lotId");
  }
}
