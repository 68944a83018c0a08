/*
 * Callback that receives a Context and an Exception; NO_OP ignores every error.
 */
package com.zenlevel.xu.api;

import android.content.Context;

public interface ErrorListener {
    ErrorListener NO_OP = new ErrorListener() {
        @Override
        public void onError(Context c, Exception e) {
        }
    };

    void onError(Context c, Exception e);
}
