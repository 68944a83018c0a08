/*
 * Drives the riding-training screens through Robolectric against one ApiStandIn server shared by
 * the whole class. Each test starts from trainHome, which stores a fixed token, launches the app
 * and opens the training list. From there the tests click through the area and brand pickers, the
 * history list, detail pages and the enrolment form. A child screen is picked up with
 * Screens.next, and its result reaches the parent only when giveBack hands it over. Checks read
 * the server's request log through last and count, and assertSent compares the four list
 * parameters in one go.
 */
package com.zenlevel.xu.app;

import static com.zenlevel.xu.app.Screens.application;
import static com.zenlevel.xu.app.Screens.count;
import static com.zenlevel.xu.app.Screens.drag;
import static com.zenlevel.xu.app.Screens.find;
import static com.zenlevel.xu.app.Screens.row;
import static com.zenlevel.xu.app.Screens.settle;
import static com.zenlevel.xu.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlevel.xu.R;
import com.zenlevel.xu.standin.ApiStandIn;
import com.zenlevel.xu.ui.main.BrandActivity;
import com.zenlevel.xu.ui.main.MainActivity;
import com.zenlevel.xu.ui.main.dialog.PromptDialog;
import com.zenlevel.xu.ui.train.ChooseCityActivity;
import com.zenlevel.xu.ui.train.EnrollActivity;
import com.zenlevel.xu.ui.train.TrainDetailActivity;
import com.zenlevel.xu.ui.train.TrainHistoryActivity;
import com.zenlevel.xu.ui.train.TrainHomeActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Riding training: browsing activities with brand and area filters, past activities, an activity's detail and
 * enrolment.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {

    /**
     * Its request log collects requests from every test, so tests record a count before an action
     * and compare after it rather than expecting absolute numbers.
     */
    private static ApiStandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // The server is started before any test runs, so every launch talks to it.
        standIn = new ApiStandIn(new File("stubs/api")).start().setAppProperties();
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    // ---------- browse with brand and area filters ----------

    @Test
    public void browseActivitiesByAreaAndBrand() throws Exception {
        TrainHomeActivity trains = trainHome();
        assertEquals("安驾培训", text(trains, R.id.tv_title));
        // The first list request sends is_history, brand_id, city_id and page all as "0": current
        // activities, no brand or area filter, first page.
        assertSent("0", "0", "0", "0");
        // Each list request also sends a page size of "20".
        assertEquals("20", standIn.last("train/list").params.get("size"));
        assertTrue(Screens.texts(trains).containsAll(Arrays.asList("春风摩托骑行训练营 · 杭州", "赛道入门体验日 · 上海",
                "活动地点：杭州市萧山区湘湖赛道", "3200", "120", "品牌", "地区")));

        // backing out of the area picker changes nothing and sends nothing
        trains.findViewById(R.id.ll_area).performClick();
        ChooseCityActivity cancelled = Screens.next(trains, ChooseCityActivity.class);
        // Record the count of list requests now; an equal count after backing out shows that
        // closing the picker sent no request.
        int lists = count(standIn, "train/list");
        cancelled.findViewById(R.id.iv_back).performClick();
        // giveBack delivers whatever result the picker set when it finished through its back
        // button.
        giveBack(trains, cancelled);
        assertEquals(lists, count(standIn, "train/list"));
        assertEquals("地区", text(trains, R.id.tv_area));
        // The area label keeps its default text and stays unselected; a picked area sets both the
        // text and the selected state.
        assertFalse(trains.findViewById(R.id.tv_area).isSelected());

        // an area without activities: the empty text
        pickCity(trains, "武汉");
        Screens.waitFor("the empty text", () -> Screens.texts(trains).contains("暂无相关活动"));
        // Only city_id changes, to the picked area's id; brand and page stay "0".
        assertSent("0", "0", "420100", "0");
        assertEquals("武汉", text(trains, R.id.tv_area));
        assertTrue(trains.findViewById(R.id.tv_area).isSelected());

        // another area: its two activities
        pickCity(trains, "杭州");
        // Here rows waits for exactly two items, not at least two.
        RecyclerView rows = rows(trains, R.id.recycler_view, 2);
        assertSent("0", "0", "330100", "0");
        assertFalse(Screens.texts(trains).contains("暂无相关活动"));
        assertEquals("杭州湾夜骑安全课 · 杭州", text(row(rows, 1), R.id.tv_title));

        // a brand as well: both filters go with the request, paging starts again
        trains.findViewById(R.id.ll_brand).performClick();
        BrandActivity brands = Screens.next(trains, BrandActivity.class);
        Screens.waitFor("the brands", () -> Screens.texts(brands).contains("春风"));
        clickText(brands.findViewById(R.id.recycler_view_brand), "春风");
        giveBack(trains, brands);
        // With both filters set, one activity is left in the list.
        rows(trains, R.id.recycler_view, 1);
        // brand_id "2" goes out together with the city id kept from the earlier pick, and page is
        // back to "0".
        assertSent("0", "2", "330100", "0");
        assertEquals("春风", text(trains, R.id.tv_brand));
        assertTrue(trains.findViewById(R.id.tv_brand).isSelected());
        // rows still refers to the same RecyclerView, so row 0 reads the refreshed content.
        assertEquals("春风摩托骑行训练营 · 杭州", text(row(rows, 0), R.id.tv_title));
    }

    // ---------- past activities ----------

    @Test
    public void browsePastActivities() throws Exception {
        TrainHomeActivity trains = trainHome();
        // The red text at the right of the title bar opens the past-activities screen.
        trains.findViewById(R.id.tv_right_red).performClick();
        TrainHistoryActivity history = Screens.next(trains, TrainHistoryActivity.class);
        RecyclerView rows = rows(history, R.id.recycler_view, 20);
        assertEquals("往期", text(history, R.id.tv_title));
        // is_history "1" marks the request for past activities; the filters are unset and this is
        // page 0.
        assertSent("1", "0", "0", "0");
        assertEquals("冬季赛道安全驾驶课 · 杭州", text(row(rows, 0), R.id.tv_title));
        // Past activities draw their cover at half opacity.
        assertEquals(0.5F, row(rows, 0).findViewById(R.id.iv_cover).getAlpha(), 0.001F);

        // scrolled to the end: page 1 (two more); then nothing more is asked for
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        rows.scrollBy(0, 100000);
        // 22 rows means page 1 added two to the first 20, and assertSent confirms page "1" was
        // asked for.
        rows(history, R.id.recycler_view, 22);
        assertSent("1", "0", "0", "1");
        // With the log count taken here, a second scroll to the end and an upward drag of 400 must
        // leave the count unchanged.
        int lists = count(standIn, "train/list");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        rows.scrollBy(0, 100000);
        drag(history.findViewById(R.id.smart_refresh_layout), -400);
        settle();
        assertEquals(lists, count(standIn, "train/list"));

        // pulled down at the top: page 0 again, the list rebuilt
        rows.scrollToPosition(0);
        settle();
        drag(history.findViewById(R.id.smart_refresh_layout), 400);
        // The refresh is complete when exactly one more list request is logged and the adapter
        // holds 20 rows again, not 22, so the list was rebuilt rather than appended to.
        Screens.waitFor("the refresh", () -> count(standIn, "train/list") == lists + 1 && rows.getAdapter().getItemCount() == 20);
        assertSent("1", "0", "0", "0");

        // a past activity opens its detail
        settle();
        // Row 1 of the history list is the activity whose detail request carries activity_id
        // "400".
        row(rows, 1).performClick();
        TrainDetailActivity detail = Screens.next(history, TrainDetailActivity.class);
        Screens.waitFor("the detail", () -> standIn.last("train/detail") != null
                && "400".equals(standIn.last("train/detail").params.get("activity_id")));
        assertEquals("活动详情", text(detail, R.id.tv_title));
    }

    // ---------- an activity's detail ----------

    @Test
    public void viewActivityDetail() throws Exception {
        TrainHomeActivity trains = trainHome();
        RecyclerView rows = rows(trains, R.id.recycler_view, 6);
        // The detail helper waits for this full title in the detail header, which differs from the
        // shorter title shown in the list row.
        TrainDetailActivity open = detail(trains, rows, 0, "春风摩托骑行训练营 · 两天掌握入弯、压弯与出弯");
        assertEquals("501", standIn.last("train/detail").params.get("activity_id"));
        // The detail request carries the token that trainHome stored.
        assertEquals("tok-train", standIn.last("train/detail").params.get("token"));
        assertEquals("活动详情", text(open, R.id.tv_title));
        assertEquals("春风摩托 杭州骑士俱乐部", text(open, R.id.tv_organiser));
        // date formats the same epoch seconds that the stub holds, in the JVM's default time zone,
        // so the expected text follows whatever zone the test runs in.
        assertEquals(date("yyyy.MM.dd HH:mm", 1799596799L), text(open, R.id.tv_registration_time));
        assertEquals(date("yyyy.MM.dd HH:mm", 1800061200L), text(open, R.id.tv_activity_time));
        assertEquals("杭州市萧山区湘湖赛道", text(open, R.id.tv_activity_address));
        assertEquals("30人", text(open, R.id.tv_joiner_num));
        assertEquals("春风", text(open, R.id.tv_require_brand));
        assertEquals("120人点赞", text(open, R.id.tv_praise_num));
        assertEquals("120", text(open, R.id.tv_praise_num2));
        assertTrue(Screens.texts(open).contains("1/3"));
        assertFalse(open.findViewById(R.id.iv_praise).isSelected());
        // For the first activity all three publisher avatar frames are visible.
        for (int id : new int[] {R.id.fl_publisher_avatar1, R.id.fl_publisher_avatar2, R.id.fl_publisher_avatar3}) {
            assertEquals(View.VISIBLE, open.findViewById(id).getVisibility());
        }
        String action = text(open, R.id.tv_action);
        // Only the start and end of the action text are fixed here; the part between them is not
        // checked.
        assertTrue(action, action.startsWith("报名\n剩余") && action.endsWith("分"));
        // The action button is selected while the user can still enrol; for the activity already
        // enrolled in below, it is not selected.
        assertTrue(open.findViewById(R.id.tv_action).isSelected());

        // an activity the user has enrolled in and liked, with one liker
        TrainDetailActivity enrolled = detail(trains, rows, 1, "赛道入门体验日 · 半天体验真实赛道");
        assertEquals("502", standIn.last("train/detail").params.get("activity_id"));
        assertEquals("已报名", text(enrolled, R.id.tv_action));
        assertFalse(enrolled.findViewById(R.id.tv_action).isSelected());
        assertTrue(enrolled.findViewById(R.id.iv_praise).isSelected());
        assertEquals("12人", text(enrolled, R.id.tv_joiner_num));
        assertTrue(Screens.texts(enrolled).contains("1/1"));
        // With a single liker only the third avatar frame shows and the first two are gone, so the
        // frames fill from the third.
        assertEquals(View.VISIBLE, enrolled.findViewById(R.id.fl_publisher_avatar3).getVisibility());
        assertEquals(View.GONE, enrolled.findViewById(R.id.fl_publisher_avatar2).getVisibility());
        assertEquals(View.GONE, enrolled.findViewById(R.id.fl_publisher_avatar1).getVisibility());
    }

    // ---------- enrol ----------

    @Test
    public void enrolThenGoOnOrGoHome() throws Exception {
        TrainHomeActivity trains = trainHome();
        TrainDetailActivity detail = detail(trains, rows(trains, R.id.recycler_view, 6), 0,
                "春风摩托骑行训练营 · 两天掌握入弯、压弯与出弯");

        EnrollActivity enroll = openEnroll(detail);
        assertEquals("春风摩托骑行训练营 · 两天掌握入弯、压弯与出弯", text(enroll, R.id.tv_brand_name));
        // The form shows the start and end dates in yyyy年MM月dd日 form, joined by " 至 ".
        assertEquals(date("yyyy年MM月dd日", 1800061200L) + " 至 " + date("yyyy年MM月dd日", 1800176400L),
                text(enroll, R.id.tv_activity_time));
        assertEquals("活动地点：杭州市萧山区湘湖赛道", text(enroll, R.id.tv_activity_address));
        // enrolAndReturn confirms the form and returns the dialog that the detail screen shows
        // once it has fetched the detail again.
        Dialog dialog = enrolAndReturn(detail, enroll);
        assertEquals("501", standIn.last("train/enroll").params.get("activity_id"));
        assertEquals("tok-train", standIn.last("train/enroll").params.get("token"));
        assertEquals("报名成功", text(dialog, R.id.tv_content));
        assertEquals("您可在“我的报名”中查看哦～", text(dialog, R.id.tv_desc));
        assertEquals("回首页", text(dialog, R.id.tv_cancel));
        assertEquals("知道了", text(dialog, R.id.tv_confirm));

        // "知道了": the dialog closes, the detail stays
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        // No new screen is started and the detail does not finish after "知道了".
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());

        // enrolled again (the button still opens the form); "回首页" goes to the main screen
        dialog = enrolAndReturn(detail, openEnroll(detail));
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Screens.next is given MainActivity as the screen started from the detail after "回首页".
        Screens.next(detail, MainActivity.class);
    }

    @Test
    public void enrolRefusedOrCancelled() throws Exception {
        TrainHomeActivity trains = trainHome();
        // Row 2 is the activity with id "503", whose enrolment the server refuses.
        TrainDetailActivity detail = detail(trains, rows(trains, R.id.recycler_view, 6), 2,
                "越野骑行技巧课 · 站姿、爬坡与下坡控制");

        // the server refuses: its message is shown and the form stays open
        EnrollActivity enroll = openEnroll(detail);
        // Record the enrol-request count so the refusal can be shown as exactly one more request.
        int enrolls = count(standIn, "train/enroll");
        enroll.findViewById(R.id.tv_confirm).performClick();
        // The refusal is shown as a toast carrying the server's message, and the form does not
        // finish.
        Screens.waitFor("the refusal", () -> "报名人数已满".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(enrolls + 1, count(standIn, "train/enroll"));
        assertEquals("503", standIn.last("train/enroll").params.get("activity_id"));
        assertFalse(enroll.isFinishing());

        // cancelled: no request, no result, no dialog, the detail is not fetched again
        int details = count(standIn, "train/detail");
        enroll.findViewById(R.id.tv_cancel).performClick();
        // The cancel button finishes the form with RESULT_CANCELED.
        assertTrue(enroll.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(enroll).getResultCode());
        giveBack(detail, enroll);
        assertEquals(enrolls + 1, count(standIn, "train/enroll"));
        // After a cancelled result the detail is not fetched again, unlike after RESULT_OK in
        // enrolAndReturn.
        assertEquals(details, count(standIn, "train/detail"));
        // getLatestDialog may return null here; instanceof is then false, so the check only rules
        // out a PromptDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PromptDialog);
    }

    // ---------- helpers ----------

    /** Logged in, the app started, the fourth home entry tapped; the activity list shown. */
    private static TrainHomeActivity trainHome() throws Exception {
        // The token is set before the launch so that every request made from now on carries
        // "tok-train".
        application().setToken("tok-train");
        Activity main = Screens.launch();
        // The home list must hold exactly 11 items; row 0 holds the entry icons, and the fourth
        // entry opens training.
        RecyclerView home = rows(main, R.id.recycler_view, 11);
        row(home, 0).findViewById(R.id.iv_home_entry_4).performClick();
        TrainHomeActivity trains = Screens.next(main, TrainHomeActivity.class);
        rows(trains, R.id.recycler_view, 6);
        // Besides the six activity rows, the helper waits for the brand request, so each test
        // begins with both loads done.
        Screens.waitFor("the brands", () -> standIn.last("brand/items") != null);
        settle();
        return trains;
    }

    private static TrainDetailActivity detail(TrainHomeActivity trains, RecyclerView rows, int position, String title)
            throws Exception {
        row(rows, position).performClick();
        TrainDetailActivity detail = Screens.next(trains, TrainDetailActivity.class);
        // The wait uses the full detail title, which the list rows do not show, so it can only
        // match once the detail has loaded.
        Screens.waitFor("the detail", () -> title.equals(text(detail, R.id.tv_train_title)));
        return detail;
    }

    private static EnrollActivity openEnroll(TrainDetailActivity detail) throws Exception {
        // tv_action opens the form both before and after the user has enrolled.
        detail.findViewById(R.id.tv_action).performClick();
        return Screens.next(detail, EnrollActivity.class);
    }

    /** Confirms the form, hands its result to the detail and returns the dialog the detail shows. */
    private static Dialog enrolAndReturn(TrainDetailActivity detail, EnrollActivity enroll) throws Exception {
        // Record the detail-request count before confirming; a RESULT_OK is expected to cause
        // exactly one more detail request.
        int details = count(standIn, "train/detail");
        enroll.findViewById(R.id.tv_confirm).performClick();
        // The form finishes only after the server accepts, and it must finish with RESULT_OK.
        Screens.waitFor("the enrolment", enroll::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(enroll).getResultCode());
        giveBack(detail, enroll);
        Screens.waitFor("the detail fetched again", () -> count(standIn, "train/detail") == details + 1);
        // The most recent dialog is taken to be the success prompt the detail screen shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void pickCity(TrainHomeActivity trains, String name) throws Exception {
        trains.findViewById(R.id.ll_area).performClick();
        ChooseCityActivity cities = Screens.next(trains, ChooseCityActivity.class);
        RecyclerView list = cities.findViewById(R.id.recycler_view_city);
        // The picker is complete once its adapter holds exactly 19 cities.
        Screens.waitFor("the cities", () -> list.getAdapter().getItemCount() == 19);
        settle();
        // If find returns null, no view in the list shows the name yet; scrolling to the last item
        // brings lower cities into view before the click.
        if (find(list, name) == null) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
        // Record the list-request count before the click; the wait then needs at least one more.
        int before = count(standIn, "train/list");
        clickText(list, name);
        giveBack(trains, cities);
        Screens.waitFor("the list for " + name, () -> count(standIn, "train/list") > before);
        // A logged request does not mean its answer is on screen yet, so a real 150 ms sleep and a
        // settle come before callers read the list.
        Thread.sleep(150);
        settle();
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void giveBack(Activity parent, Activity child) {
        // The child must already be finishing; the message names its class when it is not.
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        // receiveResult takes the child's starting intent, result code and result intent and
        // delivers them to the parent's onActivityResult.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        settle();
    }

    private static void assertSent(String history, String brand, String city, String page) {
        Map<String, String> sent = standIn.last("train/list").params;
        // The four values are compared as one list in the order is_history, brand_id, city_id,
        // page, so a failure shows all of them at once.
        assertEquals(Arrays.asList(history, brand, city, page), Arrays.asList(sent.get("is_history"),
                sent.get("brand_id"), sent.get("city_id"), sent.get("page")));
    }

    private static RecyclerView rows(Activity screen, int id, int count) throws Exception {
        RecyclerView list = screen.findViewById(id);
        // The condition requires exactly count items, so a list holding more fails as well as one
        // holding fewer.
        Screens.waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        settle();
        return list;
    }

    private static String date(String pattern, long seconds) {
        // Seconds are multiplied by 1000L in long arithmetic, for example 1800061200 becomes
        // 1800061200000 ms, then formatted with Locale.CHINA in the default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /** Taps the view showing the text as a finger would: the nearest ancestor that takes clicks. */
    private static void clickText(View root, String text) {
        Screens.clickable(root, text).performClick();
    }
}
