/*
 * Makes the app's Application a Tinker shell that starts the named MyApplication delegate through
 * the TinkerLoader class.
 */
package com.welvevia.inpark;

import com.tencent.tinker.loader.app.TinkerApplication;

public class SampleApplication extends TinkerApplication {
    public SampleApplication() {

        super(7, "com.welvevia.inpark.MyApplication"
                //TinkerLoader类名
                , "com.tencent.tinker.loader.TinkerLoader", false
        );
    }

}
