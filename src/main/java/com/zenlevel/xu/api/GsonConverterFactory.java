/*
 * Builds Retrofit body converters around one shared Gson instance. For each declared request or
 * response type it looks up a Gson TypeAdapter and passes it to GsonRequestBodyConverter or
 * GsonResponseBodyConverter, which do the actual conversion. The private constructor means
 * instances come only from create().
 */
package com.zenlevel.xu.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 Gson 转换请求体和响应体，响应体交给 GsonResponseBodyConverter 处理 code / data。
 */
public final class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Uses a default Gson with no custom adapters, so JSON keys must match field names exactly, as
     * the snake_case bean fields do.
     */
    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps generic arguments, so a return type such as
        // BaseBean<ListBean<AddressBean>> gets an adapter for the full nested type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The same lookup serves @Body parameters such as ConfirmOrderBody, which are written as
        // JSON instead of form fields.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
