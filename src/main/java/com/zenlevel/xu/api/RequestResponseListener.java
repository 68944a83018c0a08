package com.zenlevel.xu.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hook that sees each request before it is sent and each response once its body has been decoded.
 * Either one can be replaced.
 */
public interface RequestResponseListener {
    /**
     * Pass-through listener that returns its inputs unchanged.
     */
    RequestResponseListener NO_OP = new RequestResponseListener() {
        @Override
        public Request onRequest(Interceptor.Chain chain, Request request) {
            return request;
        }

        @Override
        public Response onResponse(String body, Interceptor.Chain chain, Response response) {
            return response;
        }
    };

    /**
     * Called with the decoded response body.
     *
     * @param body body of the response as String type.
     * @return the response to pass on.
     */
    Response onResponse(String body, Interceptor.Chain chain, Response response);

    /**
     * Invoked when a {@code Request} is about to be sent.
     *
     * @return the request to send.
     */
    Request onRequest(Interceptor.Chain chain, Request request);
}
