/*
 * Checks CustomApplication, the Application that Robolectric builds from the manifest. It covers
 * an API request to ApiStandIn whose answer is decoded into a bean, the database session and
 * avatar loading, storing and clearing the token and user id, and the single current-user row. The
 * server runs once for the class. Afterwards the xu.api.base and xu.oss.endpoint system properties
 * are cleared so they do not carry over into later test classes in the same JVM.
 */
package com.zenlevel.xu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.zenlevel.xu.standin.ApiStandIn;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.UserInfoBean;
import com.zenlevel.xu.ui.bean.UserInfoBeanDao;
import com.zenlevel.xu.utils.DataHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application that the manifest names: its services, the stored login and the current user row. */
@RunWith(RobolectricTestRunner.class)
public class CustomApplicationTest {

    private static ApiStandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new ApiStandIn(new File("stubs/api")).start().setAppProperties();
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
        // Clearing these system properties keeps later test classes from inheriting the values
        // used here.
        System.clearProperty("xu.api.base");
        System.clearProperty("xu.oss.endpoint");
    }

    @Test
    public void startsWithItsServices() throws Exception {
        CustomApplication application = (CustomApplication) RuntimeEnvironment.getApplication();
        // The static context accessor returns this same instance.
        assertSame(application, CustomApplication.getAppContext());

        // API: a real request to the stand-in, token as the caller passes it, body decoded into the bean
        application.setToken("tok-100");
        // toBlocking().first() blocks the test thread until the observable emits its first answer
        // from the server.
        BaseBean<UserInfoBean> bean = application.getApiService().getUserInfo(application.getToken())
                .toBlocking().first();
        // The expected nickname is read from stubs/api/user/info.json, so the check follows edits
        // to that file.
        JSONObject answer = new JSONObject(new String(Files.readAllBytes(
                new File("stubs/api/user/info.json").toPath()), StandardCharsets.UTF_8));
        assertTrue(bean.isSuccess());
        assertEquals(answer.getJSONObject("data").getString("nickname"), bean.getItems().getNickname());
        assertEquals("tok-100", standIn.last("user/info").params.get("token"));

        // database and image loader
        assertEquals(0, application.getDaoSession().getUserInfoBeanDao().count());
        ImageView avatar = new ImageView(application);
        application.displayAvatar(null, avatar);
        assertNotNull("avatar placeholder / error image set", avatar.getDrawable());
    }

    @Test
    public void tokenAndUserIdAreStoredAndClearedByLogout() {
        CustomApplication application = (CustomApplication) RuntimeEnvironment.getApplication();
        // Robolectric creates a fresh application for each test, so no token is present at the
        // start.
        assertFalse(application.hasToken());

        application.setToken("tok-1");
        application.setUserId("42");
        assertTrue(application.hasToken());
        assertEquals("tok-1", application.getToken());
        assertEquals("42", application.getLoginUserId());
        assertEquals("tok-1", DataHelper.getLoginedToken(application));
        assertEquals("42", DataHelper.getUserId(application));

        // logout empties the token and user id to "" rather than null, in the application and in
        // DataHelper alike.
        application.logout();
        assertFalse(application.hasToken());
        assertEquals("", application.getToken());
        assertEquals("", application.getLoginUserId());
        assertEquals("", DataHelper.getLoginedToken(application));
        assertEquals("", DataHelper.getUserId(application));
    }

    @Test
    public void currentUserIsTheOneDatabaseRow() {
        CustomApplication application = (CustomApplication) RuntimeEnvironment.getApplication();
        UserInfoBeanDao dao = application.getDaoSession().getUserInfoBeanDao();
        assertNull(application.getCurrentUser());

        // Both users are built with a null id, yet only one row remains afterwards, and it is the
        // second; setting a user replaces the earlier row.
        application.setCurrentUser(new UserInfoBean(null, "a.png", "first", 1));
        application.setCurrentUser(new UserInfoBean(null, "b.png", "second", 2));
        assertEquals(1, dao.count());
        assertEquals("second", dao.loadAll().get(0).getNickname());
        assertEquals("second", application.getCurrentUser().getNickname());

        // Setting null deletes the row, so both the table and getCurrentUser are empty again.
        application.setCurrentUser(null);
        assertEquals(0, dao.count());
        assertNull(application.getCurrentUser());
    }
}
