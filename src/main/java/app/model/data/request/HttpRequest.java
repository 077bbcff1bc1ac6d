/*
 * Describes one HTTP request: a URL, a method, and string maps of params and headers.
 */
package app.model.data.request;

import java.util.HashMap;

public class HttpRequest {
    public String url;
    public String method;
    public HashMap<String, String> params;
    public HashMap<String, String> headers;
}
