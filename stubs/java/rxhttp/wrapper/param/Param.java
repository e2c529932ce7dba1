// Stand-in for RxHttp's Param (library not served): method, URL and the parameters added so far.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

public class Param {
    private final String method;
    private final String url;
    private final boolean form;
    private final Map<String, Object> params = new LinkedHashMap<>();

    Param(String method, String url, boolean form) {
        this.method = method;
        this.url = url;
        this.form = form;
    }

    public String getMethod() {
        return method;
    }

    /** The URL as given: a relative path or a full address. */
    public String getUrl() {
        return url;
    }

    public boolean isForm() {
        return form;
    }

    /** The added values, as added (an int stays an Integer); a later add of the same key replaces it. */
    public Map<String, Object> getParams() {
        return params;
    }

    public Param add(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
