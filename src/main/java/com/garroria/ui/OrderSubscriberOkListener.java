/*
 * Routes a re-login press on the order dialog to OrderSubscriber.reLogin. Instances come only from
 * the static factory, which wraps the subscriber that holds the activity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class OrderSubscriberOkListener implements DialogOkListener
{
    private final OrderSubscriber subscriber;
    
    private OrderSubscriberOkListener(OrderSubscriber subscriber)
    {
        this.subscriber = subscriber;
    }
    
    public static DialogOkListener lambdaFactory$(OrderSubscriber subscriber)
    {
        return new OrderSubscriberOkListener(subscriber);
    }
    
    @Override
    public void setOnOkListener()
    {
        OrderSubscriber.reLogin(this.subscriber);
    }
}
