/*
 * Drives the account screens end to end under Robolectric: logging in and registering with an SMS
 * code, the agreement, privacy and About pages, logging out, the Mine tab's profile figures, and
 * editing avatar, nickname and sex. One ApiStandIn serves the whole class from the stubs/api
 * folder and records each request. Tests read those records back through last, count, objects and
 * calls. Screens supplies launching, tapping, text reading and waitFor, which the tests use
 * wherever a request must finish before the next check. Tests that call setToken before launching
 * start the app logged in.
 */
package com.zenlevel.xu.app;

import static com.zenlevel.xu.app.Screens.application;
import static com.zenlevel.xu.app.Screens.count;
import static com.zenlevel.xu.app.Screens.pick;
import static com.zenlevel.xu.app.Screens.tap;
import static com.zenlevel.xu.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.zenlevel.xu.R;
import com.zenlevel.xu.standin.ApiStandIn;
import com.zenlevel.xu.ui.login.LoginCheckActivity;
import com.zenlevel.xu.ui.login.RegisterActivity;
import com.zenlevel.xu.ui.bean.UserInfoBean;
import com.zenlevel.xu.ui.main.MainActivity;
import com.zenlevel.xu.ui.main.fragment.FragMine;
import com.zenlevel.xu.ui.oss.UpLoadActivity;
import com.zenlevel.xu.ui.personal.AboutActivity;
import com.zenlevel.xu.ui.personal.EditUserInfoActivity;
import com.zenlevel.xu.ui.personal.SettingActivity;
import com.zenlevel.xu.ui.personal.UpdateNickActivity;
import com.zenlevel.xu.ui.web.WebActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Account jobs: log in / register with an SMS code, the agreement and About pages, log out, the Mine
 * tab's profile summary, and changing avatar, nickname and sex.
 */
@RunWith(RobolectricTestRunner.class)
// NATIVE graphics decode a picture file only with --add-opens java.base/java.io; LEGACY decodes and encodes too
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class AccountJobsTest {

    private static final String TOKEN = "standin-token-13800138000";

    /**
     * A ClassRule folder is created once for the class and deleted after it; the avatar test
     * writes its gallery pictures into it.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static ApiStandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new ApiStandIn(new File("stubs/api")).start().setAppProperties();
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    // ---------- log in / register with an SMS code ----------

    @Test
    public void logInWithSmsCode() throws Exception {
        // Launched without a token, so the Mine tab tap opens the login check and not the tab.
        MainActivity main = (MainActivity) Screens.launch();
        tap(main.findViewById(R.id.llTab3));
        final LoginCheckActivity check = Screens.next(main, LoginCheckActivity.class);

        EditText mobile = check.findViewById(R.id.et_mobile);
        View next = check.findViewById(R.id.tv_next);
        // Ten digits leave Next off. The eleventh enables it and the field shows the number
        // grouped 3-4-4, while check_mobile still receives the bare digits.
        mobile.setText("1381234567");
        assertFalse("10 digits: Next stays off", next.isEnabled());
        mobile.setText("13812345678");
        assertEquals("138 1234 5678", mobile.getText().toString());
        assertTrue(next.isEnabled());

        tap(next);
        // check_mobile has to answer before the next screen starts, so the test waits for a
        // started activity rather than idling once.
        waitForStart(check);
        assertEquals("13812345678", standIn.last("user/check_mobile").params.get("mobile"));
        final RegisterActivity register = Screens.next(check, RegisterActivity.class);
        assertEquals("登录", text(register, R.id.tv_page_title));
        assertEquals("验证码已发送至 13812345678", text(register, R.id.tv_mobile));

        // a code is sent on open; the retry link counts down 60 s
        Screens.waitFor("the countdown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(register, R.id.tv_get_code_again).startsWith("重新获取")
                        && !register.findViewById(R.id.tv_get_code_again).isEnabled();
            }
        });
        assertEquals("13812345678", standIn.last("sms/send").params.get("mobile"));
        // Both the send and the later login carry type 1.
        assertEquals("1", standIn.last("sms/send").params.get("type"));
        assertFalse(register.findViewById(R.id.tv_get_code_again).isEnabled());
        // Moving the main looper clock forward 61 s, one second past the 60 s count, runs every
        // pending tick at once.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("点击重新获取", text(register, R.id.tv_get_code_again));
        assertTrue(register.findViewById(R.id.tv_get_code_again).isEnabled());

        // the 4th digit submits the code
        EditText code = register.findViewById(R.id.et_code);
        // The login count taken before the three-digit entry shows that three digits send nothing,
        // even after the looper is idled.
        int logins = count(standIn, "user/login");
        code.setText("246");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(logins, count(standIn, "user/login"));
        code.setText("2468");
        waitForStart(register);
        ApiStandIn.Call login = standIn.last("user/login");
        assertEquals("13812345678", login.params.get("mobile"));
        assertEquals("1", login.params.get("type"));
        assertEquals("2468", login.params.get("code"));
        // The token from the login reply is now stored in the application, and the code page has
        // finished.
        assertEquals(TOKEN, application().getToken());
        assertTrue(register.isFinishing());

        // logged in: the new main screen opens the Mine tab, and requests carry the token
        MainActivity loggedIn = Screens.next(register, MainActivity.class);
        tap(loggedIn.findViewById(R.id.llTab3));
        // No started activity shows the Mine tab now opens in place instead of starting the login
        // check.
        assertNull(shadowOf(loggedIn).getNextStartedActivity());
        // mine() returns the Mine fragment's own view, so the wait reads its tv_name and not a
        // view with the same id in another tab.
        waitForText(mine(loggedIn), R.id.tv_name, "骑士阿杰");
        assertEquals(TOKEN, standIn.last("user/info").params.get("token"));
    }

    @Test
    public void registerModeAndAFailedCodeSend() throws Exception {
        // a number the server doesn't know opens the same page as 注册
        MainActivity main = (MainActivity) Screens.launch();
        final RegisterActivity register = enterMobile(main, "13900001111");
        assertEquals("注册", text(register, R.id.tv_page_title));
        // The link reads 重新获取60s right after the send, before any tick.
        waitForText(register, R.id.tv_get_code_again, "重新获取60s");
        assertEquals("13900001111", standIn.last("sms/send").params.get("mobile"));

        // a wrong code: the server's message, and the page stays
        ((EditText) register.findViewById(R.id.et_code)).setText("0000");
        Screens.waitFor("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Four digits submit even a wrong code. The call is recorded with that code, and the
        // refusal leaves no token and keeps the page open.
        assertEquals("0000", standIn.last("user/login").params.get("code"));
        assertFalse(register.isFinishing());
        assertFalse(application().hasToken());

        // the help text about the code
        tap(register.findViewById(R.id.tv_code_explain));
        // The explanation opens as a dialog; the test only checks that it is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a refused send: the link is offered again at once, with the server's message
        final RegisterActivity refused = enterMobile(main, "13700000000");
        assertEquals("登录", text(refused, R.id.tv_page_title));
        // With the send refused, no countdown runs: the link goes straight to 点击重新获取 and is
        // enabled, and the toast carries the server's message.
        waitForText(refused, R.id.tv_get_code_again, "点击重新获取");
        assertTrue(refused.findViewById(R.id.tv_get_code_again).isEnabled());
        assertEquals("发送太频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    // ---------- user agreement, privacy policy, About ----------

    @Test
    public void readAgreementPrivacyAndAbout() throws Exception {
        MainActivity main = (MainActivity) Screens.launch();
        tap(main.findViewById(R.id.llTab3));
        LoginCheckActivity check = Screens.next(main, LoginCheckActivity.class);
        tap(check.findViewById(R.id.tv_agreement));
        // Each link opens a WebActivity. The URL checked is the last one its WebView was asked to
        // load.
        assertEquals("https://share.example/agreement", loadedUrl(Screens.next(check, WebActivity.class)));
        tap(check.findViewById(R.id.tv_private));
        assertEquals("https://share.example/privacy", loadedUrl(Screens.next(check, WebActivity.class)));

        // Settings is reached through the Mine tab, which needs a token, so one is set after the
        // logged-out part of the test.
        application().setToken(TOKEN);
        SettingActivity setting = openSettings(main);
        tap(setting.findViewById(R.id.ll_about));
        AboutActivity about = Screens.next(setting, AboutActivity.class);
        assertEquals("关于Acme", text(about, R.id.tv_title));
        assertEquals("版本 1.0.0", text(about, R.id.tv_version));
        tap(about.findViewById(R.id.fl_agreement));
        // About's links point at different addresses from the login check's links, as the two
        // asserted pairs show.
        assertEquals("https://share.shop.example/agreement", loadedUrl(Screens.next(about, WebActivity.class)));
        tap(about.findViewById(R.id.fl_private_policy));
        assertEquals("https://share.shop.example/privacy", loadedUrl(Screens.next(about, WebActivity.class)));
    }

    // ---------- log out ----------

    @Test
    public void logOutFromSettings() throws Exception {
        // The token is set before launch so the Mine tab opens directly instead of the login
        // check.
        application().setToken(TOKEN);
        MainActivity main = (MainActivity) Screens.launch();
        SettingActivity setting = openSettings(main);
        assertEquals("设置", text(setting, R.id.tv_title));

        // cancel keeps the login
        tap(setting.findViewById(R.id.tv_logout));
        // The latest dialog is the confirm dialog the logout tap just opened; its three texts are
        // checked before the cancel.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出登录吗？", text(dialog, R.id.tv_content));
        assertEquals("取消", text(dialog, R.id.tv_cancel));
        assertEquals("确定", text(dialog, R.id.tv_confirm));
        tap(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertTrue(application().hasToken());

        tap(setting.findViewById(R.id.tv_logout));
        // Confirming clears the token, finishes settings and starts MainActivity with intent_index
        // 0.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertFalse(application().hasToken());
        assertTrue(setting.isFinishing());
        Intent back = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(0, back.getIntExtra("intent_index", -1));
        // the main screen (single task) gets it as a new intent and shows the Home tab again
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, back));
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 selects the Home tab, so ivTab0 is selected and ivTab3 is not.
        assertTrue(main.findViewById(R.id.ivTab0).isSelected());
        assertFalse(main.findViewById(R.id.ivTab3).isSelected());

        // logged out, the Mine tab asks for a login again
        tap(main.findViewById(R.id.llTab3));
        Screens.next(main, LoginCheckActivity.class);
    }

    // ---------- profile summary on the Mine tab ----------

    @Test
    public void profileSummaryOnMineTab() throws Exception {
        application().setToken(TOKEN);
        MainActivity main = (MainActivity) Screens.launch();
        tap(main.findViewById(R.id.llTab3));
        View mine = mine(main);
        // The name, the coupon text and one count are each waited for; the other counts are then
        // read directly.
        waitForText(mine, R.id.tv_name, "骑士阿杰");
        waitForText(mine, R.id.tv_coupon_info, "3张可用");
        waitForText(mine, R.id.tv_collect_num, "6");
        assertEquals("骑士阿杰", text(mine, R.id.tv_name_title));
        assertEquals("12", text(mine, R.id.tv_praise_num));
        assertEquals("5", text(mine, R.id.tv_comment_num));
        assertEquals("23", text(mine, R.id.tv_footprint_num));
        assertEquals(TOKEN, standIn.last("user/statistics").params.get("token"));
        assertEquals(TOKEN, standIn.last("coupon/status").params.get("token"));
        // Loading the Mine tab also caches the user on the application; the profile editor reads
        // from that cache later.
        assertEquals("骑士阿杰", application().getCurrentUser().getNickname());
    }

    // ---------- change the avatar ----------

    @Test
    public void changeAvatarThroughPickerAndOss() throws Exception {
        File pictures = tmp.newFolder("pictures");
        // photopicker.dir points the picker at this folder, which is empty at first. The property
        // is cleared at the end of the test.
        System.setProperty("photopicker.dir", pictures.getAbsolutePath());
        // Granting camera and storage permissions in advance keeps the picker from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditUserInfoActivity edit = openEditUserInfo();

        // an empty gallery: nothing is picked and nothing is sent
        tap(edit.findViewById(R.id.ll_avatar));
        pick(edit);
        // Both checks show the empty pick started no upload: no object is stored and common/oss is
        // never called.
        assertTrue(standIn.objects().isEmpty());
        assertNull(standIn.last("common/oss"));

        // A small PNG with one coloured pixel gives the gallery exactly one picture to offer.
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff0000);
        ImageIO.write(image, "png", new File(pictures, "helmet.png"));
        tap(edit.findViewById(R.id.ll_avatar));
        pick(edit);

        // the compressed picture goes up through the OSS client to the stand-in's OSS endpoint
        Intent uploadIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(UpLoadActivity.class.getName(), uploadIntent.getComponent().getClassName());
        // The upload screen is built from the recorded intent through Screens.delivered and set up
        // at once; the upload is done when the screen is finishing.
        final UpLoadActivity upload = Robolectric.buildActivity(UpLoadActivity.class, Screens.delivered(uploadIntent)).setup().get();
        Screens.waitFor("the OSS upload", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return upload.isFinishing();
            }
        });
        Map<String, byte[]> objects = standIn.objects();
        assertEquals(1, objects.size());
        String stored = objects.keySet().iterator().next();
        // The key is the bucket folder followed by android_, a run of digits and _.jpg; \d+
        // accepts any run of digits.
        assertTrue(stored, stored.matches("example-app-test/android_\\d+_\\.jpg"));
        byte[] bytes = objects.get(stored);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the stored bytes are JPEG although the
        // source picture was a PNG.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        // The common/oss request has to carry a content parameter; only its presence is checked.
        assertNotNull(standIn.last("common/oss").params.get("content"));

        // Robolectric does not return the upload's result by itself, so it is passed to the edit
        // screen by hand.
        shadowOf(edit).receiveResult(uploadIntent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        final String avatar = "http://media.example/" + stored.substring("example-app-test/".length());
        Screens.waitFor("updateAvatar", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return avatar.equals(application().getCurrentUser().getAvatar());
            }
        });
        // The new avatar reaches the server as a full URL, together with the login token.
        assertEquals(avatar, standIn.last("user/update_avatar").params.get("avatar"));
        assertEquals(TOKEN, standIn.last("user/update_avatar").params.get("token"));
        System.clearProperty("photopicker.dir");
    }

    // ---------- change the nickname ----------

    @Test
    public void changeNickname() throws Exception {
        EditUserInfoActivity edit = openEditUserInfo();
        // The editor shows the nickname from the Mine tab's latest fetch, which openEditUserInfo
        // waits for.
        assertEquals("骑士阿杰", text(edit, R.id.tv_nick));
        tap(edit.findViewById(R.id.ll_nick));
        Intent nickIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The nickname screen is built from the intent the editor started for a result, and it
        // opens with the current name already filled in.
        final UpdateNickActivity nick = Robolectric.buildActivity(UpdateNickActivity.class, nickIntent).setup().get();
        assertEquals("昵称", text(nick, R.id.tv_title));
        EditText field = nick.findViewById(R.id.et_content);
        assertEquals("骑士阿杰", field.getText().toString());

        // under 4 characters: the message, and nothing is sent
        field.setText("阿杰");
        tap(nick.findViewById(R.id.tv_right_red));
        assertEquals("请输入合法昵称，4-20个字符", ShadowToast.getTextOfLatestToast());
        field.setText("");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Both rejections count: the 2-character name through the save button and the empty one
        // through the keyboard's Done give two toasts and no update_nick request.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(standIn.last("user/update_nick"));

        field.setText("山路老司机");
        // The five-character name passes the length check and is sent through the keyboard's Done
        // action.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.waitFor("updateNick", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return nick.isFinishing();
            }
        });
        assertEquals("山路老司机", standIn.last("user/update_nick").params.get("nickname"));
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        // Returning the result updates both the editor's label and the user cached on the
        // application.
        shadowOf(edit).receiveResult(nickIntent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("山路老司机", text(edit, R.id.tv_nick));
        assertEquals("山路老司机", application().getCurrentUser().getNickname());
    }

    // ---------- change sex ----------

    @Test
    public void changeSexThroughTheSheet() throws Exception {
        final EditUserInfoActivity edit = openEditUserInfo();
        // The cached user starts as 男.
        assertEquals("男", text(edit, R.id.tv_sex));

        tap(edit.findViewById(R.id.ll_sex));
        // The same sheet instance is reused each time the row is tapped, so later taps act on this
        // dialog again.
        final Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.ll_female));
        Screens.waitFor("updateSex", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !sheet.isShowing();
            }
        });
        // Female is sent as sex=2. The sheet closes only after the update succeeds, and the label
        // changes to 女.
        assertEquals("2", standIn.last("user/update_sex").params.get("sex"));
        assertEquals("女", text(edit, R.id.tv_sex));

        // cancel closes the sheet and sends nothing
        tap(edit.findViewById(R.id.ll_sex));
        tap(sheet.findViewById(R.id.tv_cancle));
        assertFalse(sheet.isShowing());
        // Still one update_sex call, so the cancel sent nothing.
        assertEquals(1, count(standIn, "user/update_sex"));

        // a refused change keeps the sheet open and the label as it was
        application().setToken("standin-token-refused");
        tap(edit.findViewById(R.id.ll_sex));
        tap(sheet.findViewById(R.id.ll_male));
        Screens.waitFor("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count of two shows the refused request was still sent before the failure
                // toast.
                return count(standIn, "user/update_sex") == 2 && "修改失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the refusal the sheet is still open and the label still reads 女.
        assertTrue(sheet.isShowing());
        assertEquals("女", text(edit, R.id.tv_sex));
    }

    // ---------- helpers ----------

    private SettingActivity openSettings(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.llTab3));
        // Idling after the tab switch lets the Mine tab's views, including iv_setting, settle
        // before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.iv_setting));
        return Screens.next(main, SettingActivity.class);
    }

    /** Logged in, Mine → settings → edit profile, once the user info is cached. */
    private EditUserInfoActivity openEditUserInfo() throws Exception {
        application().setToken(TOKEN);
        MainActivity main = (MainActivity) Screens.launch();
        // MainActivity caches a user once its first fetch lands; that copy is kept so the Mine
        // tab's newer one can be told apart.
        Screens.waitFor("the cached user", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return application().getCurrentUser() != null;
            }
        });
        final UserInfoBean fromMain = application().getCurrentUser();
        SettingActivity setting = openSettings(main);
        // the Mine tab fetches the user again and caches the new copy: the editor starts from that one, as it does
        // for a person who waits for the tab to show
        Screens.waitFor("the Mine tab's user", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This is a reference comparison: any new cached object counts, even one whose
                // fields are equal.
                return application().getCurrentUser() != fromMain;
            }
        });
        tap(setting.findViewById(R.id.ll_edit_info));
        EditUserInfoActivity edit = Screens.next(setting, EditUserInfoActivity.class);
        assertEquals("编辑资料", text(edit, R.id.tv_title));
        return edit;
    }

    /** Logged out: Mine → the login screen → a number → Next; returns the code page. */
    private RegisterActivity enterMobile(MainActivity main, String number) throws Exception {
        tap(main.findViewById(R.id.llTab3));
        LoginCheckActivity check = Screens.next(main, LoginCheckActivity.class);
        ((EditText) check.findViewById(R.id.et_mobile)).setText(number);
        tap(check.findViewById(R.id.tv_next));
        waitForStart(check);
        assertEquals(number, standIn.last("user/check_mobile").params.get("mobile"));
        return Screens.next(check, RegisterActivity.class);
    }

    private static void waitForStart(final Activity from) throws Exception {
        Screens.waitFor("a screen to start from " + from.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued, so the Screens.next that follows still finds it.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
    }

    private static void waitForText(Activity activity, int id, String expected) throws Exception {
        // Searches from the decor view, so any view in the activity's window can match the id.
        waitForText(activity.getWindow().getDecorView(), id, expected);
    }

    private static void waitForText(final View root, final int id, final String expected) throws Exception {
        try {
            Screens.waitFor(expected, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return expected.equals(text(root, id));
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; requests: " + standIn.calls());
        }
    }

    /** The Mine tab's own views (the other tabs' lists hold views with the same ids). */
    private static View mine(MainActivity main) {
        // Idling first lets pending fragment work finish, so FragMine appears in the manager's
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragMine) {
                return fragment.getView();
            }
        }
        // Fails when no FragMine is attached, for example when the tap opened the login check
        // instead.
        throw new AssertionError("the Mine tab is not shown");
    }

    private static String loadedUrl(WebActivity web) {
        // Reads the URL the WebView was last asked to load; the page itself is not fetched.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
