package com.garroria.host;

import backend.Server;

import com.garroria.constant.Constant;

/**
 * One server replacement for the whole test run, on a free loopback port. The app's Constant
 * reads "parking.server" once, when it is first loaded, so every test points it here again.
 */
public final class TestBackend {

    private static Server server;

    public static synchronized Server server() throws java.io.IOException {
        if (server == null) {
            try {
                server = Server.start(0);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        System.setProperty("parking.server", server.baseUrl());
        Constant.base_url = server.baseUrl();
        Constant.base_url1 = server.baseUrl();
        return server;
    }
}
