package com.zenlevel.xu.app;

import static com.zenlevel.xu.app.Screens.application;
import static com.zenlevel.xu.app.Screens.copyTree;
import static com.zenlevel.xu.app.Screens.row;
import static com.zenlevel.xu.app.Screens.tap;
import static com.zenlevel.xu.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlevel.xu.R;
import com.zenlevel.xu.standin.ApiStandIn;
import com.zenlevel.xu.ui.main.EquipmentDetailActivity;
import com.zenlevel.xu.ui.main.ShareActivity;
import com.zenlevel.xu.ui.motor.InputDialogActivity;
import com.zenlevel.xu.ui.motor.MotorShareActivity;
import com.zenlevel.xu.ui.motor.MotorShareDetailActivity;
import com.zenlevel.xu.ui.motor.MotorShareReplyActivity;
import com.zenlevel.xu.ui.motor.MotorcycleTypeDetailActivity;
import com.zenlevel.xu.ui.oss.UpLoadActivity;
import com.zenlevel.xu.ui.personal.TwoFragActivity;
import com.zenlevel.xu.ui.publish.PublishActivity;
import com.zenlevel.xu.ui.train.TrainDetailActivity;
import com.zenlevel.xu.ui.train.TrainHomeActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import liu.west.com.photopicker.PickerActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Owner shares (list, detail, replies, reply, publish), like, collect, share to WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInetAddresses.class)
public class ShareAndCollectJobsTest {
    /**
     * Started once for the whole class, so its call list keeps growing across tests; last and
     * calls read only the part after mark.
     */
    private static ApiStandIn standIn;
    /** A copy of stubs/api, so a test can change an answer the way the server would. */
    private static File api;
    /** The pictures the photo picker stand-in offers. */
    private static File pictures;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Answers are served from a temporary copy, so answer can overwrite files without touching
        // stubs/api, which stub still reads as the original.
        api = Files.createTempDirectory("share-api").toFile();
        copyTree(new File("stubs/api"), api);
        pictures = Files.createTempDirectory("share-pictures").toFile();
        // Two PNG files of different widths (40 and 80 pixels by 30) give the picker two distinct
        // photos to hand back, and the publish grid then shows 3 tiles.
        for (int i = 1; i <= 2; i++) {
            BufferedImage image = new BufferedImage(40 * i, 30, BufferedImage.TYPE_INT_RGB);
            image.setRGB(3, 3, 0xff4a00);
            ImageIO.write(image, "png", new File(pictures, "ride" + i + ".png"));
        }
        System.setProperty("photopicker.dir", pictures.getAbsolutePath());
        standIn = new ApiStandIn(api).start().setAppProperties();
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    private static void answer(String path, String json) throws Exception {
        // Replaces the answer for the path in the served copy; the next request to that path gets
        // the new body.
        Files.write(new File(api, path + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static String stub(String path) throws Exception {
        // Always reads the untouched file under stubs/api, so a test can restore an answer it
        // changed even after several edits.
        return new String(Files.readAllBytes(new File("stubs/api", path + ".json").toPath()), StandardCharsets.UTF_8);
    }

    /** The calls before this test began are not this test's. */
    private int mark;

    @Before
    public void markCalls() {
        // Taken before the test's first request, so every earlier test's calls fall below this
        // index.
        mark = standIn.calls().size();
        // 车型详情会请求定位权限：已允许，不弹权限界面
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The last request of this test to a path, or null. */
    private ApiStandIn.Call last(String path) {
        List<ApiStandIn.Call> all = standIn.calls();
        // Walks back from the newest call and stops at mark inclusive. With mark 7 and 10 calls,
        // only indices 9, 8 and 7 are checked, so an equal path from an earlier test never
        // matches.
        for (int i = all.size() - 1; i >= mark; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    private int calls(String path) {
        int n = 0;
        // The sublist begins at mark, so the count holds only this test's requests to the path.
        for (ApiStandIn.Call call : standIn.calls().subList(mark, standIn.calls().size())) {
            n += call.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /** The next screen started for a result, of the given class (the app may have started others before). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> screen) throws Exception {
        // A one-element array lets the lambda hand its match out, since a captured local must be
        // effectively final.
        final ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        Screens.waitFor(screen.getSimpleName(), () -> {
            ShadowActivity.IntentForResult next;
            // Each started-for-result intent it pulls is consumed, including screens of other
            // classes, so those are gone once a later match is found.
            while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // Never null here: waitFor returns only after the condition set it, and otherwise throws
        // after its timeout.
        return found[0];
    }

    private static Activity start(boolean loggedIn) throws Exception {
        // With loggedIn false the token is left as it is, so a token set earlier in the same test
        // still applies, as the second start in collectEquipmentOnlyWhenLoggedIn relies on.
        if (loggedIn) {
            application().setToken("tok-share");
        }
        return Screens.launch();
    }

    private static RecyclerView list(Activity screen, int id, int rows) throws Exception {
        RecyclerView list = screen.findViewById(id);
        // The count must equal rows exactly, and at least one child must be laid out; a list that
        // loads a different number of items times out.
        Screens.waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.getChildCount() > 0);
        return list;
    }

    /** Home tab, recommended row 1: card 1 is the model 春风 250SR (101), card 2 the helmet (201). */
    private static <T extends Activity> T openRecommended(Activity main, int card, Class<T> screen) throws Exception {
        // The home list must reach its 11 items before row 1, which holds the recommended cards,
        // can be taken.
        RecyclerView home = list(main, R.id.recycler_view, 11);
        tap(row(home, 1).findViewById(card));
        return Screens.next(main, screen);
    }

    private MotorcycleTypeDetailActivity motorDetail(Activity main) throws Exception {
        // Card 1 of the recommended row leads to model 101.
        MotorcycleTypeDetailActivity detail = openRecommended(main, R.id.card_view_1, MotorcycleTypeDetailActivity.class);
        // 详情加载两次：先按 0,0，定位权限回来后再按位置
        Screens.waitFor("the model detail", () -> calls("motor/detail") == 2 && "28条分享".equals(text(detail, R.id.tv_share_num)));
        // After the second detail answer, this wait keeps idling the main looper for about 300 ms,
        // so the later answer has been applied before the caller reads the screen.
        long end = System.currentTimeMillis() + 300;
        Screens.waitFor("the second answer", () -> System.currentTimeMillis() > end);
        return detail;
    }

    /** The publish screen, opened from a model's detail with the camera and storage permissions granted. */
    private PublishActivity publishScreen() throws Exception {
        // Granted before the app starts, so the publish screen opened below already has all three
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MotorcycleTypeDetailActivity motor = motorDetail(start(true));
        tap(motor.findViewById(R.id.ll_to_publish));
        return Screens.next(motor, PublishActivity.class);
    }

    /** Taps the add tile and hands the picker stand-in's photos back; returns the picker's intent. */
    private Intent pickPhotos(PublishActivity publish) throws Exception {
        // The publish grid starts with one tile, the add tile; tapping it starts the picker for a
        // result.
        tap(row(list(publish, R.id.recycler_view, 1), 0));
        ShadowActivity.IntentForResult pick = startedForResult(publish, PickerActivity.class);
        // The picker is built from the intent the screen sent, and its result code and intent go
        // back through receiveResult, as Android would return them.
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick.intent).setup().get();
        shadowOf(publish).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return pick.intent;
    }

    private MotorShareActivity shares(Activity main) throws Exception {
        MotorcycleTypeDetailActivity detail = motorDetail(main);
        tap(detail.findViewById(R.id.ll_more_publisher));
        return Screens.next(detail, MotorShareActivity.class);
    }

    private MotorShareDetailActivity shareDetail(int position) throws Exception {
        MotorShareActivity shares = shares(start(true));
        // The model's share grid must show all 5 posts before the row at position is tapped.
        tap(row(list(shares, R.id.recycler_view, 5), position));
        MotorShareDetailActivity detail = Screens.next(shares, MotorShareDetailActivity.class);
        // The detail is ready only after its reply preview shows 4 rows.
        list(detail, R.id.recycler_view_reply, 4);
        return detail;
    }

    @Test
    public void browseOwnerSharesOfAModel() throws Exception {
        MotorShareActivity shares = shares(start(true));
        RecyclerView grid = list(shares, R.id.recycler_view, 5);
        // The title count (5) matches the 5 rows the stub answers with.
        assertEquals("车主分享(5)", text(shares, R.id.tv_title));
        assertEquals("做工很扎实，戴了一个月，通风和降噪都不错",
                ((TextView) row(grid, 0).findViewById(R.id.tv_motor_name)).getText().toString());
        assertEquals("风中的追风者", ((TextView) row(grid, 1).findViewById(R.id.tv_publisher_name)).getText().toString());
        assertEquals("25", ((TextView) row(grid, 4).findViewById(R.id.tv_praise_num)).getText().toString());
        // The grid's request asks for model 101 (object_type 1), first page 0, 20 per page.
        ApiStandIn.Call call = last("comment/list");
        assertEquals("1", call.params.get("object_type"));
        assertEquals("101", call.params.get("object_id"));
        assertEquals("0", call.params.get("page"));
        assertEquals("20", call.params.get("size"));

        tap(shares.findViewById(R.id.fl_to_publish));
        Intent publish = shadowOf(shares).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        // The publish screen is told which model the post belongs to by id and name.
        assertEquals(101, publish.getIntExtra("intent_id", 0));
        assertEquals("春风 250SR", publish.getStringExtra("intent_name"));
    }

    @Test
    public void aModelWithoutSharesShowsTheEmptyText() throws Exception {
        // An empty list with total 0; the finally block restores the stub, so later tests see the
        // 5 shares again.
        answer("comment/list", "{\"code\":0,\"msg\":\"请求成功\",\"data\":{\"list\":[],\"total\":0}}");
        try {
            MotorShareActivity shares = shares(start(true));
            Screens.waitFor("the empty text", () -> Screens.texts(shares).contains("暂无分享内容"));
            assertEquals("车主分享(0)", text(shares, R.id.tv_title));
        } finally {
            answer("comment/list", stub("comment/list"));
        }
    }

    @Test
    public void readASharePostAndItsReplies() throws Exception {
        MotorShareDetailActivity detail = shareDetail(1);
        assertEquals("风中的追风者", text(detail, R.id.tv_publisher_name));
        assertEquals("尺码偏小半码，建议买大一号", text(detail, R.id.tv_content));
        assertEquals("春风 250SR", text(detail, R.id.tv_share_tag));
        assertEquals("6", text(detail, R.id.tv_praise_num));
        // The detail asks for a preview of post 302 (row 1) with size 3, while the full reply
        // screen below asks for page 0 of size 20.
        ApiStandIn.Call preview = last("comment/reply_list");
        assertEquals("302", preview.params.get("comment_id"));
        assertEquals("3", preview.params.get("size"));
        assertTrue(Screens.texts(detail).contains("请问多高的个子穿多大码？"));
        // This avatar slot is checked to be visible once the preview has loaded.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_publisher_avatar1).getVisibility());

        tap(detail.findViewById(R.id.ll_more_publisher));
        MotorShareReplyActivity replies = Screens.next(detail, MotorShareReplyActivity.class);
        RecyclerView all = list(replies, R.id.recycler_view, 4);
        assertEquals("跑山路线求分享", ((TextView) row(all, 2).findViewById(R.id.tv_reply_content)).getText().toString());
        ApiStandIn.Call full = last("comment/reply_list");
        assertEquals("302", full.params.get("comment_id"));
        assertEquals("0", full.params.get("page"));
        assertEquals("20", full.params.get("size"));
    }

    @Test
    public void replyToASharePost() throws Exception {
        MotorShareDetailActivity detail = shareDetail(0);
        tap(detail.findViewById(R.id.tv_click_to_reply));
        InputDialogActivity input = Screens.next(detail, InputDialogActivity.class);

        // Both an empty field and a field of only spaces are refused with a toast, so two toasts
        // are shown and comment/add is never requested.
        tap(input.findViewById(R.id.tv_commit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_content)).setText("   ");
        tap(input.findViewById(R.id.tv_commit));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, calls("comment/add"));

        ((EditText) input.findViewById(R.id.et_content)).setText(" 同款，周末一起跑山 ");
        // The text carries a space at each end; the request must carry it trimmed.
        tap(input.findViewById(R.id.tv_commit));
        Screens.waitFor("the reply to be sent", input::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        ApiStandIn.Call add = last("comment/add");
        assertEquals("1", add.params.get("object_type"));
        assertEquals("101", add.params.get("object_id"));
        // Row 0 is post 301, and the reply still names model 101 as the object.
        assertEquals("301", add.params.get("comment_id"));
        assertEquals("同款，周末一起跑山", add.params.get("content"));
    }

    @Test
    public void publishASharePostWithPhotos() throws Exception {
        PublishActivity publish = publishScreen();
        assertEquals("分享", text(publish, R.id.tv_title));

        // Publishing with no photo is refused before the text is checked.
        tap(publish.findViewById(R.id.tv_publish));
        assertEquals("图片至少上传1张哦", ShadowToast.getTextOfLatestToast());

        // 加图片：选图替身交回文件夹里的两张图
        assertEquals(9, pickPhotos(publish).getIntExtra("max_count", 0));
        // One add tile plus the two picked photos makes 3 tiles.
        list(publish, R.id.recycler_view, 3);

        tap(publish.findViewById(R.id.tv_publish));
        // With photos present but no text, the text rule is the one that refuses.
        assertEquals("请输入分享文字内容", ShadowToast.getTextOfLatestToast());
        tap(publish.findViewById(R.id.ll_hint));
        ((EditText) publish.findViewById(R.id.et_content)).setText("周末去千岛湖，一路弯道很爽");
        // The counter shows the character count of the text, 13 here, over the limit of 200.
        assertEquals("13/200", text(publish, R.id.tv_count));

        // 发布：上传界面经 OSS 客户端把两张图传到替身
        tap(publish.findViewById(R.id.tv_publish));
        ShadowActivity.IntentForResult upload = startedForResult(publish, UpLoadActivity.class);
        // The upload screen gets a parcelled copy of the intent, as a real start would give it.
        UpLoadActivity uploader = Robolectric.buildActivity(UpLoadActivity.class, Screens.delivered(upload.intent)).setup().get();
        Screens.waitFor("the upload", uploader::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(uploader).getResultCode());
        // One object key is returned per picked photo.
        List<String> keys = shadowOf(uploader).getResultIntent().getStringArrayListExtra(UpLoadActivity.INTENT_OBJECT_KEY);
        assertEquals(2, keys.size());
        assertTrue(standIn.objects().containsKey("example-app-test/" + keys.get(0)));
        assertTrue(standIn.objects().containsKey("example-app-test/" + keys.get(1)));
        // Handing the upload result back is what leads the publish screen to send
        // comment/multi_add.
        shadowOf(publish).receiveResult(upload.intent, shadowOf(uploader).getResultCode(), shadowOf(uploader).getResultIntent());

        Screens.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // comment_list arrives as a JSON array string; its first object carries the album as a
        // JSON string of the key list.
        JsonArray sent = new Gson().fromJson(last("comment/multi_add").params.get("comment_list"), JsonArray.class);
        JsonObject body = sent.get(0).getAsJsonObject();
        assertEquals(new Gson().toJson(keys), body.get("album").getAsString());
        assertEquals("周末去千岛湖，一路弯道很爽", body.get("content").getAsString());
        assertEquals(101, body.get("object_id").getAsInt());
        assertEquals(1, body.get("object_type").getAsInt());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("春风 250SR", ((TextView) dialog.findViewById(R.id.tv_motor_name)).getText().toString());
        // Confirming the success dialog closes the publish screen.
        tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(publish.isFinishing());
    }

    @Test
    public void publishIsReadyWhenThePhotosComeAfterTheText() throws Exception {
        PublishActivity publish = publishScreen();
        tap(publish.findViewById(R.id.ll_hint));
        ((EditText) publish.findViewById(R.id.et_content)).setText("先写文字再选图");
        // With text but no photos the publish button is not selected; picking photos afterwards
        // must select it.
        assertFalse(publish.findViewById(R.id.tv_publish).isSelected());
        pickPhotos(publish);
        assertTrue(publish.findViewById(R.id.tv_publish).isSelected());
        tap(publish.findViewById(R.id.tv_publish));
        // The upload screen is handed both local picture paths.
        assertEquals(2, startedForResult(publish, UpLoadActivity.class).intent.getStringArrayListExtra("intent_local_file_path").size());
    }

    @Test
    public void aFailedUploadClosesTheUploadScreenAndKeepsThePost() throws Exception {
        PublishActivity publish = publishScreen();
        pickPhotos(publish);
        tap(publish.findViewById(R.id.ll_hint));
        ((EditText) publish.findViewById(R.id.et_content)).setText("上传失败后再试");
        // The stored-object count is taken before the OSS answer is made to fail, so the check
        // below shows nothing new was uploaded.
        int stored = standIn.objects().size();
        answer("common/oss", "{\"errCode\":1,\"msg\":\"签名失败\"}");
        try {
            tap(publish.findViewById(R.id.tv_publish));
            ShadowActivity.IntentForResult upload = startedForResult(publish, UpLoadActivity.class);
            UpLoadActivity uploader = Robolectric.buildActivity(UpLoadActivity.class, Screens.delivered(upload.intent)).setup().get();
            Screens.waitFor("the upload screen to close", uploader::isFinishing);
            // A failed signature answer ends the upload screen with RESULT_CANCELED.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(uploader).getResultCode());
            assertEquals(stored, standIn.objects().size());
            shadowOf(publish).receiveResult(upload.intent, shadowOf(uploader).getResultCode(), shadowOf(uploader).getResultIntent());
            // After a cancelled upload no post is sent and the typed text is kept.
            assertNull(last("comment/multi_add"));
            assertEquals("上传失败后再试", text(publish, R.id.et_content));
        } finally {
            // Restores the signature answer for later tests.
            answer("common/oss", stub("common/oss"));
        }
    }

    @Test
    public void likeAndUnlikeASharePost() throws Exception {
        MotorShareDetailActivity detail = shareDetail(0);
        // Post 301 starts liked with 18 likes, so the first tap is an unlike.
        assertEquals("18", text(detail, R.id.tv_praise_num));
        assertTrue(detail.findViewById(R.id.iv_praise).isSelected());

        tap(detail.findViewById(R.id.ll_praise));
        Screens.waitFor("the unlike", () -> "17".equals(text(detail, R.id.tv_praise_num)));
        assertFalse(detail.findViewById(R.id.iv_praise).isSelected());
        ApiStandIn.Call unlike = last("praise/handle");
        // A like on a share post uses object_type 3 and handle_type 0 to remove it.
        assertEquals("3", unlike.params.get("object_type"));
        assertEquals("301", unlike.params.get("object_id"));
        assertEquals("0", unlike.params.get("handle_type"));

        tap(detail.findViewById(R.id.ll_praise));
        Screens.waitFor("the like", () -> "18".equals(text(detail, R.id.tv_praise_num)));
        assertTrue(detail.findViewById(R.id.iv_praise).isSelected());
        // The second tap likes again with handle_type 1 and brings the count back to 18.
        assertEquals("1", last("praise/handle").params.get("handle_type"));
    }

    @Test
    public void likeATrainingActivity() throws Exception {
        Activity main = start(true);
        RecyclerView home = list(main, R.id.recycler_view, 11);
        // Entry 4 in home row 0 opens the training list.
        tap(row(home, 0).findViewById(R.id.iv_home_entry_4));
        TrainHomeActivity trains = Screens.next(main, TrainHomeActivity.class);
        RecyclerView rows = trains.findViewById(R.id.recycler_view);
        Screens.waitFor("the activities", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0
                && rows.findViewHolderForAdapterPosition(0) != null);
        tap(row(rows, 0));
        TrainDetailActivity detail = Screens.next(trains, TrainDetailActivity.class);
        Screens.waitFor("the activity detail", () -> "120".equals(text(detail, R.id.tv_praise_num2)));
        assertFalse(detail.findViewById(R.id.iv_praise).isSelected());

        // 服务器记下点赞后，详情里的 is_like、like_num 随之改变
        answer("train/detail", stub("train/detail").replace("\"like_num\":120", "\"like_num\":121")
                .replace("\"is_like\":0", "\"is_like\":1"));
        try {
            tap(detail.findViewById(R.id.ll_praise));
            Screens.waitFor("the reloaded detail", () -> "121".equals(text(detail, R.id.tv_praise_num2)));
        } finally {
            // Restored before the checks below; the values on the screen already come from the
            // reload.
            answer("train/detail", stub("train/detail"));
        }
        assertTrue(detail.findViewById(R.id.iv_praise).isSelected());
        assertEquals("121人点赞", text(detail, R.id.tv_praise_num));
        ApiStandIn.Call like = last("praise/handle");
        // A training activity like uses object_type 5 for activity 501.
        assertEquals("5", like.params.get("object_type"));
        assertEquals("501", like.params.get("object_id"));
        assertEquals("1", like.params.get("handle_type"));
    }

    @Test
    public void collectAndUncollectAModel() throws Exception {
        MotorcycleTypeDetailActivity detail = motorDetail(start(true));
        // The model starts uncollected, so the first tap collects it with handle_type 1 and the
        // second removes it with 0.
        assertFalse(detail.findViewById(R.id.iv_collect).isSelected());
        tap(detail.findViewById(R.id.ll_collect));
        Screens.waitFor("the collect", () -> detail.findViewById(R.id.iv_collect).isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        ApiStandIn.Call collect = last("collect/handle");
        assertEquals("1", collect.params.get("object_type"));
        assertEquals("101", collect.params.get("object_id"));
        assertEquals("1", collect.params.get("handle_type"));

        tap(detail.findViewById(R.id.ll_collect));
        Screens.waitFor("the uncollect", () -> !detail.findViewById(R.id.iv_collect).isSelected());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", last("collect/handle").params.get("handle_type"));
    }

    @Test
    public void collectEquipmentOnlyWhenLoggedIn() throws Exception {
        // The first start has no token, so tapping collect must send nothing.
        EquipmentDetailActivity loggedOut = openRecommended(start(false), R.id.card_view_2, EquipmentDetailActivity.class);
        Screens.waitFor("the equipment detail", () -> last("goods/detail") != null
                && text(loggedOut, R.id.tv_name).length() > 0);
        tap(loggedOut.findViewById(R.id.ll_collect));
        // A condition that is true at once makes waitFor idle the main looper a single time, so
        // any posted request would already be recorded.
        Screens.waitFor("nothing", () -> true);
        assertNull(last("collect/handle"));
        assertFalse(loggedOut.findViewById(R.id.iv_collect).isSelected());

        application().setToken("tok-share");
        // start(false) leaves the token just set in place, so this second start is logged in.
        EquipmentDetailActivity detail = openRecommended(start(false), R.id.card_view_2, EquipmentDetailActivity.class);
        Screens.waitFor("the equipment detail", () -> text(detail, R.id.tv_name).length() > 0);
        tap(detail.findViewById(R.id.ll_collect));
        Screens.waitFor("the collect", () -> detail.findViewById(R.id.iv_collect).isSelected());
        ApiStandIn.Call collect = last("collect/handle");
        // Equipment is collected with object_type 2 and id 201, from card 2.
        assertEquals("2", collect.params.get("object_type"));
        assertEquals("201", collect.params.get("object_id"));
        assertEquals("1", collect.params.get("handle_type"));
        tap(detail.findViewById(R.id.ll_collect));
        Screens.waitFor("the uncollect", () -> !detail.findViewById(R.id.iv_collect).isSelected());
        assertEquals("0", last("collect/handle").params.get("handle_type"));
    }

    @Test
    public void removeAModelFromMyCollection() throws Exception {
        Activity main = start(true);
        // The third tab shows the collection entry once it is shown.
        tap(main.findViewById(R.id.llTab3));
        Screens.waitFor("the mine tab", () -> main.findViewById(R.id.ll_my_collect) != null
                && main.findViewById(R.id.ll_my_collect).isShown());
        tap(main.findViewById(R.id.ll_my_collect));
        TwoFragActivity collection = Screens.next(main, TwoFragActivity.class);
        RecyclerView rows = list(collection, R.id.recycler_view, 5);
        // The collection lists models (object_type 1).
        assertEquals("1", last("collect/list").params.get("object_type"));

        // Deleting row 1 removes model 102 and drops the list from 5 to 4 rows.
        tap(row(rows, 1).findViewById(R.id.tv_delete));
        Screens.waitFor("the row to go", () -> rows.getAdapter().getItemCount() == 4);
        ApiStandIn.Call delete = last("collect/handle");
        assertEquals("1", delete.params.get("object_type"));
        assertEquals("102", delete.params.get("object_id"));
        assertEquals("0", delete.params.get("handle_type"));
        assertFalse(Screens.texts(collection).contains("钱江 赛600"));
        assertTrue(Screens.texts(collection).contains("本田 CB400X"));
    }

    @Test
    public void shareAModelAndEquipmentToWechat() throws Exception {
        MotorcycleTypeDetailActivity motor = motorDetail(start(true));
        tap(motor.findViewById(R.id.iv_share));
        // The share icon starts the sharing screen with the model's page address and a prefixed
        // title.
        Intent intent = shadowOf(motor).getNextStartedActivity();
        assertEquals("https://share.bikeapp.example/motor/detail/id/101.html", intent.getStringExtra("intent_web_url"));
        assertEquals("【示例应用】春风 250SR", intent.getStringExtra("intent_title"));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        tap(share.findViewById(R.id.ll_wx));
        // 本机没有微信：SDK 的签名检查不通过，发送请求在 SDK 里结束
        Screens.waitFor("the SDK's answer", () -> sdkRefusedSendReq() == 1);
        tap(share.findViewById(R.id.ll_wx_circle));
        Screens.waitFor("the SDK's answer", () -> sdkRefusedSendReq() == 2);
        Intent started;
        // Drains every activity the app started and fails on any that targets the messaging app's
        // package.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(started.toString(), String.valueOf(started.getComponent()).contains("com.tencent.mm"));
        }
        tap(share.findViewById(R.id.tv_cancle));
        assertTrue(share.isFinishing());

        // A fresh app start in the same test, logged in, opens equipment 201 from card 2.
        EquipmentDetailActivity goods = openRecommended(start(true), R.id.card_view_2, EquipmentDetailActivity.class);
        Screens.waitFor("the equipment detail", () -> text(goods, R.id.tv_name).length() > 0);
        tap(goods.findViewById(R.id.iv_share));
        Intent goodsShare = shadowOf(goods).getNextStartedActivity();
        assertEquals("https://share.example/goods/detail/id/201.html", goodsShare.getStringExtra("intent_web_url"));
        // The equipment title is a fixed prefix plus the name shown on the screen.
        assertEquals("【示例商城】" + text(goods, R.id.tv_name), goodsShare.getStringExtra("intent_title"));
    }

    private static int sdkRefusedSendReq() {
        int n = 0;
        // Counts every log entry so far that contains the SDK's refusal message; an entry with no
        // message is skipped.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            n += item.msg != null && item.msg.contains("sendReq failed") ? 1 : 0;
        }
        return n;
    }
}
