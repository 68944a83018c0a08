package com.zenlevel.xu.subscriber.listener;

import android.content.Context;

/**
 * The interface Error listener.
 */
public interface ErrorListener {

    /**
     * Called when a request fails.
     */
    void onError(Context context, Exception error);

    /**
     * The Constant NO_OP.
     */
    ErrorListener NO_OP = new ErrorListener() {

        // Discards every error; it meets ApiClient.Builder's required-listener check without
        // reacting.
        @Override
        public void onError(Context context, Exception error) {

        }
    };

}
