package com.garroria.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects intent extras into SpaceMapActivity. Each field takes the string extra of its own name,
 * except spaceId, which takes "id". An absent extra leaves the field null.
 */
public class SpaceMapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpaceMapActivity substitute = (SpaceMapActivity)target;
    substitute.lotId = substitute.getIntent().getStringExtra("lotId");
    substitute.lat = substitute.getIntent().getStringExtra("lat");
    substitute.lng = substitute.getIntent().getStringExtra("lng");
    substitute.spaceId = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
