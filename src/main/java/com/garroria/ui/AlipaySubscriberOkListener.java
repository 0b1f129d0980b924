/*
 * Turns a re-login press on the dialog into a call to AlipaySubscriber.reLogin. The private
 * constructor means instances come only from the static factory, which wraps the subscriber.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class AlipaySubscriberOkListener implements DialogOkListener
{
    private final AlipaySubscriber subscriber;
    
    private AlipaySubscriberOkListener(AlipaySubscriber subscriber)
    {
        this.subscriber = subscriber;
    }
    
    public static DialogOkListener lambdaFactory$(AlipaySubscriber subscriber)
    {
        return new AlipaySubscriberOkListener(subscriber);
    }
    
    @Override
    public void setOnOkListener()
    {
        AlipaySubscriber.reLogin(this.subscriber);
    }
}
