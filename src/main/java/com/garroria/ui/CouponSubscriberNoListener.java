/*
 * Routes a cancel press on the coupon re-login dialog to CouponSubscriber.logout. Instances come
 * only from the static factory, which wraps the subscriber that owns the activity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class CouponSubscriberNoListener implements DialogNoListener
{
    private final CouponSubscriber subscriber;
    
    private CouponSubscriberNoListener(CouponSubscriber subscriber)
    {
        this.subscriber = subscriber;
    }
    
    public static DialogNoListener lambdaFactory$(CouponSubscriber subscriber)
    {
        return new CouponSubscriberNoListener(subscriber);
    }
    
    @Override
    public void setOnNoListener()
    {
        CouponSubscriber.logout(this.subscriber);
    }
}
