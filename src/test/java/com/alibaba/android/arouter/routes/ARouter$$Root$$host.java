package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.garroria.host.BuiltUiRoutes;

import java.util.Map;

/**
 * The host's part, for running here while the app's generated route group "ui" can't be built yet
 * (it names every screen, and some are still out of the build): found by the same class path scan
 * as the app's own route roots, it gives ARouter the routes of the "ui" table whose screens are
 * built. Once ARouter$$Group$$ui is built it adds nothing.
 */
public class ARouter$$Root$$host implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        try {
            Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$ui");
        } catch (ClassNotFoundException e) {
            routes.put("ui", BuiltUiRoutes.class);
        }
    }
}
