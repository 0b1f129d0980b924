package com.garroria.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route extra "type" into GuideActivity's field. A missing extra leaves the field as
 * it was (0, the first-run guide).
 */
public class GuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuideActivity substitute = (GuideActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
