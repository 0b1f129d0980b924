package com.garroria.host;

import backend.Server;

import com.garroria.constant.Constant;

/**
 * A fresh server replacement, seeded anew, on a free loopback port, so that a test class starts
 * from the seed and not from what other tests booked. The app's Constant reads "parking.server"
 * once, when it is first loaded, so it is pointed at the new server too; base_url1, the app's
 * second server, at the address where the server answers as that one.
 */
public final class TestBackend {

    private static Server server;

    public static synchronized Server server() throws java.io.IOException {
        if (server != null) {
            server.stop();
        }
        server = Server.start(0);
        System.setProperty("parking.server", server.baseUrl());
        System.setProperty("parking.server1", server.baseUrl1());
        Constant.base_url = server.baseUrl();
        Constant.base_url1 = server.baseUrl1();
        return server;
    }

    /** The server the last call to server() started. */
    public static synchronized Server current() {
        return server;
    }
}
