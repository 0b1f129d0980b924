package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for NoHttp's rest.StringRequest (old com.yolanda.nohttp package, not served by any
 * registry), a small replacement for building and running here: a request whose result is the
 * response body as text, decoded with the charset of its Content-Type (UTF-8 when none).
 */
public class StringRequest extends Request<String> {

    public StringRequest(String url) {
        this(url, RequestMethod.GET);
    }

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parseResponse(Map<String, List<String>> headers, byte[] body) {
        Charset charset = Charset.forName("UTF-8");
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            if (h.getKey() == null || !"content-type".equalsIgnoreCase(h.getKey()) || h.getValue().isEmpty()) continue;
            for (String part : h.getValue().get(0).split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    try {
                        charset = Charset.forName(part.substring(8).replace("\"", ""));
                    } catch (RuntimeException ignored) {
                        // An unknown charset keeps UTF-8.
                    }
                }
            }
        }
        return new String(body, charset);
    }
}
