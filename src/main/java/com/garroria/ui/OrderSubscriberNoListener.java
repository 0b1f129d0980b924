/*
 * Routes a cancel press on the order re-login dialog to OrderSubscriber.logout. Instances come
 * only from the static factory, which wraps the subscriber that holds the activity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class OrderSubscriberNoListener implements DialogNoListener
{
    private final OrderSubscriber subscriber;
    
    private OrderSubscriberNoListener(OrderSubscriber subscriber)
    {
        this.subscriber = subscriber;
    }
    
    public static DialogNoListener lambdaFactory$(OrderSubscriber subscriber)
    {
        return new OrderSubscriberNoListener(subscriber);
    }
    
    @Override
    public void setOnNoListener()
    {
        OrderSubscriber.logout(this.subscriber);
    }
}
