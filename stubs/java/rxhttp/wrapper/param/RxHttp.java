// Stand-in for RxHttp's per-app generated request builder (library not served); real HTTP through OkHttp.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.solvotix.common.component.Url;
import com.solvotix.common.component.rxhttp.ResponseParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.parse.Parser;

/**
 * One request: {@code RxHttp.postEncryptForm(path).add(k, v)…asResponse(T.class)}. A path without a
 * scheme is joined to {@link Url#baseUrl} (the {@code @DefaultDomain} field), or to {@link Url#imUrl}
 * after {@link #setDomainToimUrlIfAbsent()}. Requests run on the io scheduler unless
 * {@link #subscribeOn} / {@link #subscribeOnCurrent} say otherwise; nothing is sent before subscription.
 */
public class RxHttp {
    private static OkHttpClient client;
    private static Consumer<Param> onParamAssembly;
    private static final Gson GSON = new Gson();

    private final Param param;
    private String domain;
    private Scheduler scheduler = Schedulers.io();

    protected RxHttp(Param param) {
        this.param = param;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** Common parameters: the app's consumer sees each request's Param just before it is sent. */
    public static void setOnParamAssembly(Consumer<Param> assembly) {
        onParamAssembly = assembly;
    }

    /** GET; added values go into the query string. */
    public static RxHttp get(String url) {
        return new RxHttp(new Param("GET", url, false));
    }

    /** Form-encoded POST. */
    public static RxHttp postForm(String url) {
        return new RxHttp(new Param("POST", url, true));
    }

    /** Form-encoded POST, like {@link #postForm}. */
    public static RxHttp postEncryptForm(String url) {
        return new RxHttp(new Param("POST", url, true));
    }

    public Param getParam() {
        return param;
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    /** Adds the value only when {@code isAdd}. */
    public RxHttp add(String key, Object value, boolean isAdd) {
        if (isAdd) {
            param.add(key, value);
        }
        return this;
    }

    public RxHttp subscribeOn(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    /** Runs the request on the thread that subscribes. */
    public RxHttp subscribeOnCurrent() {
        this.scheduler = null;
        return this;
    }

    /** Joins a relative path to {@link Url#imUrl} (the {@code @Domain} field) instead of baseUrl. */
    public RxHttp setDomainToimUrlIfAbsent() {
        domain = Url.imUrl;
        return this;
    }

    /** The envelope's data as T. */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    /** The envelope's data as a list of T. */
    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseParser<List<T>>(ParameterizedTypeImpl.get(List.class, type)));
    }

    /** The raw body. */
    public Observable<String> asString() {
        return asParser(response -> bodyString(response));
    }

    /** The raw body as JSON of T (no envelope). */
    public <T> Observable<T> asObject(Class<T> type) {
        return asParser(response -> GSON.fromJson(bodyString(response), type));
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        Observable<T> observable = Observable.fromCallable(() -> {
            try (Response response = execute()) {
                return parser.onParse(response);
            }
        });
        return scheduler == null ? observable : observable.subscribeOn(scheduler);
    }

    /** Sends the request now, on the calling thread. */
    public Response execute() throws IOException {
        Response response = getOkHttpClient().newCall(buildRequest()).execute();
        if (!response.isSuccessful()) {
            int code = response.code();
            String message = response.message();
            response.close();
            throw new HttpStatusCodeException(code, message);
        }
        return response;
    }

    public Request buildRequest() {
        if (onParamAssembly != null) {
            onParamAssembly.accept(param);
        }
        String url = param.getUrl();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = (domain != null ? domain : Url.baseUrl) + url;
        }
        Request.Builder builder = new Request.Builder();
        if (param.isForm()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : param.getParams().entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(url).method(param.getMethod(), form.build());
        } else {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : param.getParams().entrySet()) {
                httpUrl.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(httpUrl.build()).method(param.getMethod(), null);
        }
        return builder.build();
    }

    static String bodyString(Response response) throws IOException {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}
