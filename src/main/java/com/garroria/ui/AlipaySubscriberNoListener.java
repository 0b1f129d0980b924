/*
 * Turns a cancel press on the re-login dialog into a call to AlipaySubscriber.logout. The private
 * constructor means instances come only from the static factory, which wraps the subscriber.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class AlipaySubscriberNoListener implements DialogNoListener
{
    private final AlipaySubscriber subscriber;
    
    private AlipaySubscriberNoListener(AlipaySubscriber subscriber)
    {
        this.subscriber = subscriber;
    }
    
    public static DialogNoListener lambdaFactory$(AlipaySubscriber subscriber)
    {
        return new AlipaySubscriberNoListener(subscriber);
    }
    
    @Override
    public void setOnNoListener()
    {
        AlipaySubscriber.logout(this.subscriber);
    }
}
