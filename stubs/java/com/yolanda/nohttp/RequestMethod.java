package com.yolanda.nohttp;

/**
 * Stand-in for NoHttp's RequestMethod (the old com.yolanda.nohttp package, not served by any
 * registry), a small replacement for building and running here: the HTTP methods the app sends.
 */
public enum RequestMethod {
    GET,
    POST;

    /**
     * GET carries its parameters in the query string; POST carries them in the body.
     */
    public boolean allowRequestBody() {
        return this == POST;
    }
}
