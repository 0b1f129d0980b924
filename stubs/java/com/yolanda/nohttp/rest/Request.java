package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for NoHttp's rest.Request (old com.yolanda.nohttp package, not served by any
 * registry), a small replacement for building and running here: an HTTP request with its URL,
 * method, headers and parameters (text or file parts), sent with HttpURLConnection by a
 * RequestQueue and parsed by the subclass. GET puts the parameters in the query string; POST
 * sends them form-encoded, or as multipart/form-data when a file part is added.
 */
public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<Object[]> params = new ArrayList<>();
    private Object tag;
    private Object cancelSign;
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method == null ? RequestMethod.GET : method;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public void add(String key, String value) {
        params.add(new Object[]{key, value == null ? "" : value});
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, BasicBinary binary) {
        params.add(new Object[]{key, binary});
    }

    public void add(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) add(e.getKey(), e.getValue());
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    public void setConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        readTimeout = millis;
    }

    /**
     * Stops the request: a queued one is not sent, a running one is cut off, and its listener is
     * not called.
     */
    public void cancel() {
        canceled = true;
        for (Object[] p : params) {
            if (p[1] instanceof BasicBinary) ((BasicBinary) p[1]).cancel();
        }
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Turns the response body into the result handed to the listener.
     */
    protected abstract T parseResponse(Map<String, List<String>> headers, byte[] body);

    private boolean hasBinary() {
        for (Object[] p : params) if (p[1] instanceof BasicBinary) return true;
        return false;
    }

    private String encodedParams() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Object[] p : params) {
            if (p[1] instanceof BasicBinary) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode((String) p[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode((String) p[1], "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Sends the request and waits for its answer (run by the queue off the main thread).
     */
    Response<T> execute() {
        long start = System.currentTimeMillis();
        String fullUrl = url;
        try {
            if (!method.allowRequestBody()) {
                String query = encodedParams();
                if (query.length() > 0) fullUrl = url + (url.contains("?") ? "&" : "?") + query;
            }
            HttpURLConnection c = (HttpURLConnection) new URL(fullUrl).openConnection();
            connection = c;
            if (canceled) throw new IOException("canceled");
            c.setConnectTimeout(connectTimeout);
            c.setReadTimeout(readTimeout);
            c.setRequestMethod(method.name());
            for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (method.allowRequestBody()) {
                c.setDoOutput(true);
                if (hasBinary()) {
                    String boundary = "----NoHttpFormBoundary" + UUID.randomUUID().toString().replace("-", "");
                    c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    try (OutputStream out = c.getOutputStream()) {
                        writeMultipart(out, boundary);
                    }
                } else {
                    byte[] body = encodedParams().getBytes("UTF-8");
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    c.setFixedLengthStreamingMode(body.length);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body);
                    }
                }
            }
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            byte[] body = in == null ? new byte[0] : readAll(in);
            Map<String, List<String>> responseHeaders = c.getHeaderFields();
            c.disconnect();
            return new Response<>(fullUrl, tag, code, parseResponse(responseHeaders, body), null,
                    System.currentTimeMillis() - start);
        } catch (Exception e) {
            return new Response<>(fullUrl, tag, -1, null, e, System.currentTimeMillis() - start);
        } finally {
            connection = null;
        }
    }

    private void writeMultipart(OutputStream out, String boundary) throws IOException {
        for (Object[] p : params) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n");
            if (p[1] instanceof BasicBinary) {
                BasicBinary b = (BasicBinary) p[1];
                head.append("Content-Disposition: form-data; name=\"").append(p[0]).append("\"; filename=\"")
                        .append(b.getFileName()).append("\"\r\n")
                        .append("Content-Type: ").append(b.getMimeType()).append("\r\n\r\n");
                out.write(head.toString().getBytes("UTF-8"));
                b.writeTo(out);
            } else {
                head.append("Content-Disposition: form-data; name=\"").append(p[0]).append("\"\r\n")
                        .append("Content-Type: text/plain; charset=utf-8\r\n\r\n").append(p[1]);
                out.write(head.toString().getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
