/*
 * Runs the app's request chain, as CustomApplication builds it, against a loopback HTTP server
 * started once for the class. The server answers every path with the JSON held in the static
 * answer field and records the Authorization header it received. Each test sets answer before its
 * request and reads authorization afterwards. The xu.api.base system property holds the server's
 * address while the class runs.
 */
package com.zenlevel.xu.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zenlevel.xu.base.CustomApplication;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.UserInfoBean;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's request chain (interceptor + response converter) as CustomApplication builds it, against a tiny
 * local server that answers every path with the body a test sets and keeps the Authorization header it got.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiResponseTest {

    private static HttpServer server;
    /**
     * volatile because the server's handler thread reads answer and writes authorization, while
     * the test thread does the reverse.
     */
    private static volatile String answer;
    private static volatile String authorization;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress()
        // below. A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // The Content-Length is the UTF-8 byte count, not the character count, because each
            // Chinese character in the bodies takes three bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("xu.api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Clearing the property stops it from outliving the stopped server.
        System.clearProperty("xu.api.base");
    }

    private static BaseBean<UserInfoBean> userInfo(CustomApplication application) {
        // toBlocking().first() holds the test thread until the first bean is emitted.
        BaseBean<UserInfoBean> bean = application.getApiService().getUserInfo(application.getToken())
                .toBlocking().first();
        // Idling the main looper runs work the chain posted there, such as the toast for an error
        // code, before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return bean;
    }

    @Test
    public void successKeepsDataAndEachRequestCarriesTheCurrentToken() {
        CustomApplication application = (CustomApplication) RuntimeEnvironment.getApplication();
        answer = "{\"code\":0,\"msg\":\"成功\",\"data\":{\"nickname\":\"骑手\",\"sex\":1}}";

        // The token changes between two calls to show the header is read on each request and not
        // fixed when the service is built.
        application.setToken("tok-1");
        BaseBean<UserInfoBean> bean = userInfo(application);
        assertEquals("tok-1", authorization);
        assertTrue(bean.isSuccess());
        assertEquals("骑手", bean.getItems().getNickname());
        assertEquals(1, bean.getItems().getSex());
        assertNull("no toast on code 0", ShadowToast.getTextOfLatestToast());

        application.setToken("tok-2");
        userInfo(application);
        assertEquals("tok-2", authorization);
    }

    @Test
    public void errorCodeShowsMsgAndClearsData() {
        CustomApplication application = (CustomApplication) RuntimeEnvironment.getApplication();
        // data is present next to an error code; the test expects the converter to drop it and to
        // toast msg.
        answer = "{\"code\":4001,\"msg\":\"参数错误\",\"data\":{\"nickname\":\"骑手\"}}";

        BaseBean<UserInfoBean> bean = userInfo(application);
        assertFalse(bean.isSuccess());
        assertNull(bean.getItems());
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }
}
