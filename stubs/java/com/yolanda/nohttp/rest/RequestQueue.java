package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for NoHttp's rest.RequestQueue (old com.yolanda.nohttp package, not served by any
 * registry), a small replacement for building and running here: runs added requests on a pool of
 * worker threads and calls their listeners on the main thread. A canceled request calls nothing.
 */
public class RequestQueue {

    private final int threadPoolSize;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Request<?>> running = new ArrayList<>();
    private ExecutorService executor;

    public RequestQueue(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }

    public synchronized void start() {
        if (executor == null) executor = Executors.newFixedThreadPool(threadPoolSize);
    }

    /**
     * Queues request; listener hears of it with the given what.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        start();
        synchronized (running) {
            running.add(request);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    finished(request);
                    return;
                }
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                });
                final Response<T> response = request.execute();
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSucceed()) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response.url(), response.getTag(), response.getException(),
                                    response.responseCode(), response.getNetworkMillis());
                        }
                        listener.onFinish(what);
                    }
                });
                finished(request);
            }
        });
    }

    private void post(final Request<?> request, final Runnable r) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) r.run();
            }
        });
    }

    private void finished(Request<?> request) {
        synchronized (running) {
            running.remove(request);
        }
    }

    /**
     * Cancels every queued or running request whose cancel sign is sign.
     */
    public void cancelBySign(Object sign) {
        synchronized (running) {
            for (Request<?> r : running) {
                if (sign != null && sign.equals(r.getCancelSign())) r.cancel();
            }
        }
    }

    public void cancelAll() {
        synchronized (running) {
            for (Request<?> r : running) r.cancel();
        }
    }

    /**
     * Cancels everything and lets the worker threads end.
     */
    public synchronized void stop() {
        cancelAll();
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
