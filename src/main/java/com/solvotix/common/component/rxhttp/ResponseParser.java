package com.solvotix.common.component.rxhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.Parser;

/**
 * Reads the envelope {"code":0,"msg":"…","data":…}. Code 0 gives data as T; any other code fails
 * with a {@link ParseException} carrying code and msg. For T = String, data of any kind (or none)
 * is accepted.
 */
public class ResponseParser<T> implements Parser<T> {

    private static final Gson GSON = new Gson();

    protected Type mType;

    /**
     * T is read from the anonymous subclass: {@code new ResponseParser<List<X>>() {}}.
     */
    protected ResponseParser() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public ResponseParser(Type type) {
        mType = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(Response response) throws IOException {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        JsonObject envelope;
        try {
            envelope = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            // Not a ParseException, so ErrorInfo keeps no message and show(standbyMsg) toasts the
            // fallback; the raw body is left out.
            throw new IOException("bad response");
        }
        int code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
        JsonElement msg = envelope.get("msg");
        String message = msg == null || msg.isJsonNull() ? null : msg.getAsString();
        if (code != 0) {
            throw new ParseException(String.valueOf(code), message);
        }
        JsonElement data = envelope.get("data");
        if (mType == String.class) {
            if (data == null || data.isJsonNull()) {
                return (T) "";
            }
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        T t = data == null || data.isJsonNull() ? null : GSON.fromJson(data, mType);
        if (t == null) {
            throw new ParseException(String.valueOf(code), "no data");
        }
        return t;
    }
}
