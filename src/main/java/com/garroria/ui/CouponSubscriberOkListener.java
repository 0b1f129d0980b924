/*
 * Routes a re-login press on the coupon dialog to CouponSubscriber.reLogin. Instances come only
 * from the static factory, which wraps the subscriber that owns the activity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class CouponSubscriberOkListener implements DialogOkListener
{
    private final CouponSubscriber subscriber;
    
    private CouponSubscriberOkListener(CouponSubscriber subscriber)
    {
        this.subscriber = subscriber;
    }
    
    public static DialogOkListener lambdaFactory$(CouponSubscriber subscriber)
    {
        return new CouponSubscriberOkListener(subscriber);
    }
    
    @Override
    public void setOnOkListener()
    {
        CouponSubscriber.reLogin(this.subscriber);
    }
}
