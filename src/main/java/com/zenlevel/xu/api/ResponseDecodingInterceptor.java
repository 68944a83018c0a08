/*
 * OkHttp interceptor that lets the listener replace the request before it is sent. It then buffers
 * the whole response body, decodes a copy to text according to Content-Encoding or the content
 * type's charset, and lets the listener replace the response given that text. Only the copy is
 * read, so the response keeps its full body for later consumers. A static helper turns a buffered
 * request body into URL-decoded text.
 */
package com.zenlevel.xu.api;

import android.support.annotation.NonNull;

import com.zenlevel.xu.utils.ZipHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * A Http interceptor that passes each request and the decoded response body
 * to a {@link RequestResponseListener}.
 */
public class ResponseDecodingInterceptor implements Interceptor {

    private RequestResponseListener listener;

    public ResponseDecodingInterceptor(RequestResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (listener != null)
            request = listener.onRequest(chain, request);

        Buffer requestBuffer = new Buffer();
        if (request.body() != null)
            request.body().writeTo(requestBuffer);

        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE bytes pulls the entire body into the source's buffer, so it
        // can be copied without consuming the stream.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer responseBuffer = source.buffer();

        String encoding = response.headers().get("Content-Encoding");
        Buffer clone = responseBuffer.clone();
        String responseBodyString = "";
        if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
            responseBodyString = ZipHelper.decompressForGzip(clone.readByteArray());
        } else if (encoding != null && encoding.equalsIgnoreCase("zlib")) {
            responseBodyString = ZipHelper.decompressToStringForZlib(clone.readByteArray());
        } else {
            // For bodies without gzip or zlib encoding, the charset comes from the Content-Type,
            // falling back to UTF-8 when the header or its charset parameter is absent.
            Charset UTF8 = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                Charset charset = contentType.charset(UTF8);
                responseBodyString = clone.readString(charset);
            } else {
                responseBodyString = clone.readString(UTF8);
            }
        }

        if (listener != null)
            response = listener.onResponse(responseBodyString, chain, response);

        return response;
    }

    @NonNull
    public static String bodyToString(RequestBody body, Buffer requestBuffer) throws UnsupportedEncodingException {
        // Returns the literal text "null" when the content type is missing or multipart. Otherwise
        // the buffer is read, and thereby emptied, as UTF-8 and URL-decoded, so "a%3D1+b" becomes
        // "a=1 b".
        if (body.contentType()!= null && !body.contentType().toString().contains("multipart")) {
            return URLDecoder.decode(requestBuffer.readUtf8(), "UTF-8");
        }
        return "null";
    }
}
