/*
 * Turns a response body into T: the body text is parsed as a JSON object, its "data" member is
 * dropped whenever "code" is nonzero, and the text is then handed to the TypeAdapter.
 */
package com.zenlevel.xu.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }
    public T parseBody(ResponseBody body) throws IOException {
        try {
            String jsonStr = body.string();
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optInt yields 0 for a missing or non-numeric "code", so such bodies keep their data;
            // putting null removes the key, so for code 401 the adapter sees no "data".
            if (jsonObject.optInt("code")!=0){
                jsonObject.put("data",null);
                jsonStr=jsonObject.toString();
            }
            return adapter.fromJson(jsonStr);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }finally {
            body.close();
        }
    }
}
