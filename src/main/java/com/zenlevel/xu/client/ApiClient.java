/*
 * Builds and holds the ErrorHandler that request subscribers such as CallbackSubscriber use to
 * report failures. Its builder collects a context and an error listener, checks both with
 * Preconditions and creates the handler inside build, so each build call makes a new handler.
 */
package com.zenlevel.xu.client;

import android.content.Context;

import com.zenlevel.xu.network.utils.Preconditions;
import com.zenlevel.xu.network.ErrorHandler;
import com.zenlevel.xu.subscriber.listener.ErrorListener;

/**
 * Api client
 */
public class ApiClient {

    public final String tag = getClass().getSimpleName();

    private ErrorHandler errorHandler;

    /**
     * Copies only the handler; the context and listener reach the client through it.
     */
    private ApiClient(Builder builder) {

        errorHandler = builder.errorHandler;
    }

    public static Builder builder() {

        return new Builder();
    }

    public ErrorHandler getErrorHandler() {

        return errorHandler;
    }


    public static final class Builder {
        private Context context;
        private ErrorListener errorListener;
        private ErrorHandler errorHandler;

        private Builder() {
        }

        /**
         * Becomes the context passed to the listener on every handled error.
         */
        public Builder setContext(Context val) {
            context = val;
            return this;
        }


        /**
         * Sets error listener.
         *
         * @param val
         *         the error listener
         *
         * @return this builder
         */
        public Builder setErrorListener(ErrorListener val) {
            errorListener = val;
            return this;
        }


        /**
         * @return api client
         */
        public ApiClient build() {
            Preconditions.checkNotNull(context, "context is required");
            Preconditions.checkNotNull(errorListener, "responseErroListener is required");
            errorHandler = new ErrorHandler(context, errorListener);

            return new ApiClient(this);
        }
    }
}
