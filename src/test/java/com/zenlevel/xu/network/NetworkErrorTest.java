/*
 * Checks two parts of request error handling under Robolectric. The first test checks that
 * RetryFunction(3, 0) resubscribes a failing Observable three times and then passes on the same
 * error object. The second checks that a CallbackSubscriber built on the application's network
 * manager shows the internet_error toast for an UnknownHostException and no toast for a
 * SocketTimeoutException. It idles the main looper after each subscription, so work queued on the
 * main thread runs before the latest toast is read.
 */
package com.zenlevel.xu.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.CustomApplication;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;
import rx.functions.Action0;

/** Request errors: the retry policy the screens use and what the app's error handler shows. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorTest {

    @Test
    @SuppressWarnings("unchecked")
    public void retriesThreeTimesThenPassesTheError() {
        // Counted in doOnSubscribe, and each retry subscribes again, so this counts attempts
        // rather than retries.
        final AtomicInteger subscriptions = new AtomicInteger();
        final RuntimeException failure = new RuntimeException("down");
        Observable<Object> failing = Observable.error(failure).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                subscriptions.incrementAndGet();
            }
        });
        try {
            // toBlocking().first() rethrows a RuntimeException unchanged, which is why the catch
            // can compare the exact instance with assertSame.
            failing.retryWhen(new RetryFunction(3, 0)).toBlocking().first();
            fail("error expected after the retries");
        } catch (RuntimeException e) {
            assertSame(failure, e);
        }
        // Worked count: 1 first subscription plus 3 retries gives 4, so a fifth attempt would fail
        // this line.
        assertEquals("first try + 3 retries", 4, subscriptions.get());
    }

    @Test
    public void unknownHostShowsTheNetworkMessageOtherErrorsNothing() {
        CustomApplication application = (CustomApplication) RuntimeEnvironment.getApplication();

        // While no toast has been shown in this test, getTextOfLatestToast returns null, so the
        // check after it shows that the timeout produced no toast.
        Observable.error(new SocketTimeoutException()).subscribe(new CallbackSubscriber<Object>(application.getNetworkManager()) {
            @Override
            public void onNext(Object o) {
            }
        });
        // Runs everything queued on the main looper, so a toast queued there by the error handling
        // is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // Only the exception type changes from the first case, and the expected text is the app's
        // internet_error string.
        Observable.error(new UnknownHostException("c-api.example")).subscribe(new CallbackSubscriber<Object>(application.getNetworkManager()) {
            @Override
            public void onNext(Object o) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(application.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
    }
}
