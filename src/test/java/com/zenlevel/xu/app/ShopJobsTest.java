/*
 * Drives the app's shop flows end to end under Robolectric against an ApiStandIn HTTP server built
 * over the stubs/api directory, and also unit-checks the price and coupon rules of two beans
 * parsed from the same JSON. Each UI test taps its way from the launched main screen through the
 * detail, spec, cart, order, coupon and pay screens, using Screens helpers to wait, read text and
 * pick up the next started activity. It then asserts on both the screens and the requests the
 * server recorded. The server is shared by every test and keeps one growing request log, so tests
 * read a request count before acting and wait for it to rise.
 */
package com.zenlevel.xu.app;

import static com.zenlevel.xu.app.Screens.application;
import static com.zenlevel.xu.app.Screens.count;
import static com.zenlevel.xu.app.Screens.row;
import static com.zenlevel.xu.app.Screens.text;
import static com.zenlevel.xu.app.Screens.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yanzhenjie.permission.PermissionActivity;
import com.zenlevel.xu.R;
import com.zenlevel.xu.standin.ApiStandIn;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CouponListBean;
import com.zenlevel.xu.ui.bean.EquipmentDetailBean;
import com.zenlevel.xu.ui.main.AcquireCouponActivity;
import com.zenlevel.xu.ui.main.ChooseEquipmentSpecsActivity;
import com.zenlevel.xu.ui.main.ConfirmOrderActivity;
import com.zenlevel.xu.ui.main.CouponActivity;
import com.zenlevel.xu.ui.main.EquipmentCommentActivity;
import com.zenlevel.xu.ui.main.EquipmentDetailActivity;
import com.zenlevel.xu.ui.pay.PayActivity;
import com.zenlevel.xu.ui.personal.ManageAddressActivity;
import com.zenlevel.xu.ui.shoopingcart.PaySuccessActivity;
import com.zenlevel.xu.ui.shoopingcart.ShoppingCartActivity;
import com.zenlevel.xu.wxapi.WXPayEntryActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Equipment detail, its reviews, calling customer service, choosing a spec for the cart, the cart,
 * placing an order with its address and coupon, WeChat Pay, claiming coupons; and the bean rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Token put on the application for logged-in runs; the cart/add, cart/list and order/create
     * assertions compare the sent token against this same value.
     */
    private static final String TOKEN = "tok-shop";
    /**
     * One server for the whole class, so request counts and last-call lookups include requests
     * from earlier tests; only counts read just before an action tell which requests it caused.
     */
    private static ApiStandIn standIn;
    /** Pay screens built here: destroyed after each test, so none stays on the (static) event bus. */
    private final List<ActivityController<PayActivity>> payScreens = new ArrayList<>();

    /**
     * Runs once before any test; setAppProperties is chained after start, so it works on the
     * running server.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new ApiStandIn(new File("stubs/api")).start().setAppProperties();
    }

    /**
     * Stops the shared server only after every test in the class has finished.
     */
    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    /**
     * The list is an instance field and JUnit makes a new instance per test, so this loop only
     * tears down pay screens built by the test that just ran.
     */
    @After
    public void closePayScreens() {
        for (ActivityController<PayActivity> pay : payScreens) {
            // Walks the lifecycle in order (pause, stop, destroy) so the activity's own teardown
            // callbacks run as on a device.
            pay.pause().stop().destroy();
        }
    }

    // ---------- helpers ----------

    private static Activity launch(boolean loggedIn) throws Exception {
        // The token is only set here, never cleared; with loggedIn false the application's token
        // is left as it already was.
        if (loggedIn) {
            application().setToken(TOKEN);
        }
        return Screens.launch();
    }

    /** Screens.tap, on a view that is shown. */
    private static void tap(View v) {
        // Fails with a clear message instead of letting a tap on a hidden or detached view pass
        // silently and the test fail later on a timeout.
        assertTrue("tap on a shown view", v.isShown());
        Screens.tap(v);
    }

    /** The shown RecyclerView with that id under root whose adapter has at least the given rows, laid out. */
    private static RecyclerView list(View root, int id, int rows) throws Exception {
        // One-element array because the lambda can only capture effectively final locals; the
        // condition stores what it found so the match can be returned after the wait.
        final RecyclerView[] found = new RecyclerView[1];
        // The condition searches and records in one step, so the view returned is the one from the
        // check that succeeded.
        Screens.waitFor(rows + " rows", () -> (found[0] = find(root, id, rows)) != null);
        return found[0];
    }

    private static RecyclerView list(Activity a, int rows) throws Exception {
        return list(a.getWindow().getDecorView(), R.id.recycler_view, rows);
    }

    /**
     * Depth-first search that skips any hidden subtree and returns the first match in child order;
     * a match needs the id, a RecyclerView, an adapter with at least rows items and at least one
     * child laid out, so an adapter with 5 items but no children yet returns null and the caller
     * keeps waiting.
     */
    private static RecyclerView find(View v, int id, int rows) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id && v instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) v;
            if (r.getAdapter() != null && r.getAdapter().getItemCount() >= rows && r.getChildCount() > 0) {
                return r;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i), id, rows);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Counting before the action and waiting for the count to pass it keeps an older test's
     * request from satisfying the wait; if several arrive, the latest one is returned.
     */
    private static ApiStandIn.Call waitCall(String path, int before) throws Exception {
        Screens.waitFor("a request to " + path, () -> count(standIn, path) > before);
        return standIn.last(path);
    }

    /** The equipment tab of a started app, its goods list shown. */
    private static Activity equipmentTab(boolean loggedIn) throws Exception {
        // Switching to the second tab and waiting for two rows means both goods rows that detail()
        // taps are present.
        Activity main = launch(loggedIn);
        tap(main.findViewById(R.id.llTab2));
        list(main, 2);
        return main;
    }

    /** Opens the goods at that row of the equipment tab and waits for its detail and review preview. */
    private static EquipmentDetailActivity detail(Activity main, int position) throws Exception {
        // Waits for both the name and the review header, so the detail request and the comment
        // preview request have both been answered before any assertion reads them.
        tap(row(list(main, 2), position));
        EquipmentDetailActivity detail = Screens.next(main, EquipmentDetailActivity.class);
        Screens.waitFor("the detail", () -> text(detail, R.id.tv_name).length() > 0
                && text(detail, R.id.tv_comment_num).startsWith("商品评价"));
        return detail;
    }

    /** On the spec sheet: picks the value at each index of the attribute rows, the last index being the size. */
    private static void choose(ChooseEquipmentSpecsActivity spec, int... picks) throws Exception {
        // Waits until there is one attribute row per pick; each row holds its own value list, so
        // choose(spec, 1, 1, 2) taps the second value of row 0, the second of row 1 and the third
        // of row 2. Tapping a value that is already chosen takes the choice back, as
        // specQuantityStaysWithinOneToFive relies on.
        RecyclerView rows = list(spec, picks.length);
        for (int i = 0; i < picks.length; i++) {
            RecyclerView values = row(rows, i).findViewById(R.id.recycler_view);
            tap(row(values, picks[i]));
        }
    }

    /** From a detail, buy now with those picks: the order confirmation, its address, fee and coupons loaded. */
    private static ConfirmOrderActivity confirmOrder(EquipmentDetailActivity detail, int... picks) throws Exception {
        // Counted before the tap so the wait below needs a fresh coupon/my request made for this
        // confirmation screen.
        int coupons = count(standIn, "coupon/my");
        tap(detail.findViewById(R.id.tv_buy_now));
        ChooseEquipmentSpecsActivity spec = Screens.next(detail, ChooseEquipmentSpecsActivity.class);
        choose(spec, picks);
        tap(spec.findViewById(R.id.tv_buy_now));
        ConfirmOrderActivity confirm = Screens.next(spec, ConfirmOrderActivity.class);
        // The screen is treated as loaded only once the fee shows ￥10.00, a new coupon request has
        // been made and the coupon line has text; the subtotals asserted later include that 10.00.
        Screens.waitFor("fee and coupons", () -> text(confirm, R.id.tv_carriage).equals("￥10.00")
                && count(standIn, "coupon/my") > coupons && text(confirm, R.id.tv_coupon).length() > 0);
        return confirm;
    }

    /** Confirms the order in the dialog; returns the intent of the pay screen that the app starts. */
    private static Intent placeOrder(ConfirmOrderActivity confirm) throws Exception {
        // Counted first so waitCall below sees only the create request this tap causes.
        int before = count(standIn, "order/create");
        // The address must be visible first, since without one the pay tap only shows a toast and
        // opens no dialog, as orderNeedsAnAddress shows.
        Screens.waitFor("the address", () -> confirm.findViewById(R.id.ll_address).getVisibility() == View.VISIBLE);
        tap(confirm.findViewById(R.id.tv_pay));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认下单?", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        tap(dialog.findViewById(R.id.tv_confirm));
        waitCall("order/create", before);
        Intent[] pay = new Intent[1];
        // Robolectric records started activities instead of launching them, so the pay screen's
        // intent is read back here and built by pay().
        Screens.waitFor("the pay screen", () -> (pay[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        return pay[0];
    }

    /**
     * Builds the pay screen from the recorded intent and waits for the signing request it makes on
     * start; the controller is kept so closePayScreens can destroy it.
     */
    private PayActivity pay(Intent intent) throws Exception {
        int before = count(standIn, "pay/sign/wechat");
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        payScreens.add(controller);
        waitCall("pay/sign/wechat", before);
        return controller.get();
    }

    /** What the WeChat app does after a payment: it opens the app's pay entry with the result. Tests only. */
    private static void deliverPayResult(int errCode) {
        // Each call builds a new entry activity and feeds it a PayResp; the tests use errCode 0
        // for paid, -2 for cancelled and -1 for failed. The main looper is idled so work the entry
        // posts runs before the finishing check.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
    }

    // ---------- equipment detail ----------

    @Test
    public void viewEquipmentDetail() throws Exception {
        // Two goods with different data: the first has a price range, six specs and five reviews,
        // the second one price, two specs, already collected and no reviews.
        Activity main = equipmentTab(true);
        EquipmentDetailActivity helmet = detail(main, 0);
        assertEquals("201", standIn.last("goods/detail").params.get("goods_id"));
        assertEquals("LS2 FF353 全盔", text(helmet, R.id.tv_name));
        assertEquals("8600", text(helmet, R.id.tv_hot));
        assertEquals("¥699.00-¥779.00", text(helmet, R.id.tv_discount_price));
        assertEquals("共6种规格可选", text(helmet, R.id.tv_choice_num));
        assertFalse(helmet.findViewById(R.id.iv_collect).isSelected());
        // The detail screen asks for a one-item preview: object_type 2, the goods id, page 0, size
        // 1.
        ApiStandIn.Call comments = standIn.last("comment/list");
        assertEquals(Arrays.asList("2", "201", "0", "1"), Arrays.asList(comments.params.get("object_type"),
                comments.params.get("object_id"), comments.params.get("page"), comments.params.get("size")));
        assertEquals("商品评价（5）", text(helmet, R.id.tv_comment_num));
        // The preview has its own list id, so it is looked up under the decor view by that id
        // rather than through list(Activity, int).
        RecyclerView preview = list(helmet.getWindow().getDecorView(), R.id.recycler_view_comment, 1);
        assertEquals(1, preview.getAdapter().getItemCount());
        assertTrue(Screens.texts(helmet).contains("做工很扎实，戴了一个月，通风和降噪都不错"));

        // a second item: one price for every spec, already collected, no reviews yet
        EquipmentDetailActivity jacket = detail(main, 1);
        // Going back to the main screen's list and tapping row 1 must send a new detail request,
        // checked by its goods id.
        assertEquals("202", standIn.last("goods/detail").params.get("goods_id"));
        assertEquals("赛羽 四季骑行夹克", text(jacket, R.id.tv_name));
        assertEquals("¥459.00", text(jacket, R.id.tv_discount_price));
        assertEquals("共2种规格可选", text(jacket, R.id.tv_choice_num));
        assertTrue(jacket.findViewById(R.id.iv_collect).isSelected());
        assertEquals("商品评价（0）", text(jacket, R.id.tv_comment_num));
    }

    // ---------- all reviews ----------

    @Test
    public void readAllReviews() throws Exception {
        // The full list page asks page 0 with size 20, against size 1 for the detail preview, and
        // all 5 reviews fit in that one page.
        Activity main = equipmentTab(true);
        EquipmentDetailActivity helmet = detail(main, 0);
        tap(helmet.findViewById(R.id.tv_look_all_comment));
        EquipmentCommentActivity reviews = Screens.next(helmet, EquipmentCommentActivity.class);
        assertEquals("评价", text(reviews, R.id.tv_title));
        RecyclerView all = list(reviews, 5);
        assertEquals(5, all.getAdapter().getItemCount());
        ApiStandIn.Call call = standIn.last("comment/list");
        assertEquals(Arrays.asList("2", "201", "0", "20"), Arrays.asList(call.params.get("object_type"),
                call.params.get("object_id"), call.params.get("page"), call.params.get("size")));
        assertTrue(Screens.texts(reviews).contains("尺码偏小半码，建议买大一号"));

        // the 有图 tab loads its own list and keeps the reviews with pictures (4 of the 5)
        int before = count(standIn, "comment/list");
        // The count read just above makes the wait see the picture tab's own request; the old list
        // hides and a second list with 4 rows is shown.
        tap(reviews.findViewById(R.id.radio_button_2));
        waitCall("comment/list", before);
        assertEquals("201", standIn.last("comment/list").params.get("object_id"));
        assertFalse(all.isShown());
        assertEquals(4, list(reviews, 4).getAdapter().getItemCount());

        // an item with no reviews shows the empty text
        EquipmentDetailActivity jacket = detail(main, 1);
        // The empty text is the only sign of an empty result here, so the wait keys on it before
        // checking which goods id was asked for.
        tap(jacket.findViewById(R.id.tv_look_all_comment));
        EquipmentCommentActivity none = Screens.next(jacket, EquipmentCommentActivity.class);
        Screens.waitFor("the empty text", () -> Screens.texts(none).contains("暂无任何评价"));
        assertEquals("202", standIn.last("comment/list").params.get("object_id"));
    }

    // ---------- call customer service ----------

    @Test
    public void callCustomerService() throws Exception {
        // Granting the phone permission up front lets the confirm tap place the call directly; the
        // next test leaves it ungranted to reach the permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity main = equipmentTab(true);
        EquipmentDetailActivity helmet = detail(main, 0);
        tap(helmet.findViewById(R.id.ll_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("平台客服号码：400-820-1234", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        assertEquals("立即拨打", ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());
        tap(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        // The call intent carries the number shown in the dialog, taken from the goods detail:
        // each item has its own number.
        Intent call = shadowOf(helmet).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-820-1234", call.getDataString());

        // the second item's own number; cancel places no call
        EquipmentDetailActivity jacket = detail(main, 1);
        // Cancel closes the dialog and no activity is started at all, checked by the null from
        // getNextStartedActivity.
        tap(jacket.findViewById(R.id.ll_phone));
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("平台客服号码：400-820-5678", ((TextView) second.findViewById(R.id.tv_content)).getText().toString());
        tap(second.findViewById(R.id.tv_cancel));
        assertFalse(second.isShowing());
        assertNull(shadowOf(jacket).getNextStartedActivity());
    }

    @Test
    public void callRefusedLeadsToTheSettingsDialog() throws Exception {
        // No permission is granted here, so confirming the call goes through the permission screen
        // instead of starting a call.
        Activity main = equipmentTab(true);
        EquipmentDetailActivity helmet = detail(main, 0);
        tap(helmet.findViewById(R.id.ll_phone));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // the permission screen asks; the user refuses for good: no call, the settings dialog
        PermissionActivity ask = Screens.next(helmet, PermissionActivity.class);
        // Only the phone permission is asked; the denial below is built to the same length as the
        // request.
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(asked));
        int[] no = new int[asked.length];
        Arrays.fill(no, PackageManager.PERMISSION_DENIED);
        // Feeds the denial straight into the permission screen with the request code it asked
        // with, as the system would on refusal.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, no);
        // AndPermission answers 100 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof AlertDialog);
        assertTrue(((TextView) settings.findViewById(android.R.id.message)).getText().toString().startsWith(
                "需要以下权限才能继续，请在设置中开启"));
        // Drains every started intent, so a call started anywhere in the queue, not only the last
        // one, fails the test.
        Intent started;
        while ((started = shadowOf(helmet).getNextStartedActivity()) != null) {
            assertFalse(Intent.ACTION_CALL.equals(started.getAction()));
        }
    }

    // ---------- choose a spec, add to the cart ----------

    @Test
    public void chooseSpecAndAddToCart() throws Exception {
        // The helmet has three attribute rows: colour, lens and size; both buttons stay off until
        // each row has a value.
        EquipmentDetailActivity helmet = detail(equipmentTab(true), 0);
        tap(helmet.findViewById(R.id.tv_to_shopping_cart));
        ChooseEquipmentSpecsActivity spec = Screens.next(helmet, ChooseEquipmentSpecsActivity.class);
        list(spec, 3);
        assertEquals("¥699.00-¥779.00", text(spec, R.id.tv_price));
        assertTrue(Screens.texts(spec).containsAll(Arrays.asList("颜色", "镜片", "尺码", "珍珠白", "电镀镜片", "XL")));
        // nothing chosen yet: both buttons off, no summary
        assertFalse(spec.findViewById(R.id.tv_to_shopping_cart).isEnabled());
        assertFalse(spec.findViewById(R.id.tv_buy_now).isEnabled());
        assertFalse(spec.findViewById(R.id.tv_selected_info).isShown());

        // Picks 1, 1, 2 give 珍珠白, 电镀镜片, XL; with one extra tap the count is 2, and the price
        // switches from the range to that pair's 759.00.
        choose(spec, 1, 1, 2);
        tap(spec.findViewById(R.id.iv_count_add));
        assertEquals("已选：珍珠白，电镀镜片，XL，2件", text(spec, R.id.tv_selected_info));
        assertEquals("¥759.00", text(spec, R.id.tv_price));
        assertTrue(spec.findViewById(R.id.tv_to_shopping_cart).isEnabled());
        tap(spec.findViewById(R.id.tv_to_shopping_cart));
        waitToast("加入购物车成功");
        assertTrue(spec.isFinishing());
        ApiStandIn.Call add = standIn.last("cart/add");
        // One joined string, so a failing request shows every field at once; picks 1, 1, 2 map to
        // ids 12, 22 and 33.
        assertEquals("goods_id=201 attr_id_1=12 attr_id_2=22 size_id=33 quantity=2 token=" + TOKEN,
                "goods_id=" + add.params.get("goods_id") + " attr_id_1=" + add.params.get("attr_id_1")
                        + " attr_id_2=" + add.params.get("attr_id_2") + " size_id=" + add.params.get("size_id")
                        + " quantity=" + add.params.get("quantity") + " token=" + add.params.get("token"));
    }

    @Test
    public void specQuantityStaysWithinOneToFive() throws Exception {
        // The jacket has two attribute rows; picks 0 and 1 give 黑色 and L, and the count starts at
        // 1.
        EquipmentDetailActivity jacket = detail(equipmentTab(true), 1);
        tap(jacket.findViewById(R.id.tv_to_shopping_cart));
        ChooseEquipmentSpecsActivity spec = Screens.next(jacket, ChooseEquipmentSpecsActivity.class);
        choose(spec, 0, 1);
        assertEquals("已选：黑色，L，1件", text(spec, R.id.tv_selected_info));
        // At 1 the reduce button only toasts and the count stays 1.
        tap(spec.findViewById(R.id.iv_count_reduce));
        waitToast("不能再减啦");
        assertEquals("1", text(spec, R.id.tv_count));
        // Four adds take the count from 1 to 5; a fifth is refused with a stock toast and the
        // summary still says 5.
        for (int i = 0; i < 4; i++) {
            tap(spec.findViewById(R.id.iv_count_add));
        }
        assertEquals("5", text(spec, R.id.tv_count));
        tap(spec.findViewById(R.id.iv_count_add));
        waitToast("库存不够啦");
        assertEquals("已选：黑色，L，5件", text(spec, R.id.tv_selected_info));
        // taking a choice back turns the buttons off again
        choose(spec, 0);
        assertFalse(spec.findViewById(R.id.tv_to_shopping_cart).isEnabled());
        assertFalse(spec.findViewById(R.id.tv_selected_info).isShown());
        assertEquals("¥459.00", text(spec, R.id.tv_price));
    }

    // ---------- the shopping cart ----------

    @Test
    public void openShoppingCart() throws Exception {
        // The cart's outer rows are goods and each holds an inner list of that goods' spec lines;
        // four outer rows are awaited, the last being the invalid group.
        Activity main = equipmentTab(true);
        tap(main.findViewById(R.id.fl_to_shopping_cart));
        ShoppingCartActivity cart = Screens.next(main, ShoppingCartActivity.class);
        RecyclerView goods = list(cart, 4);
        assertEquals(TOKEN, standIn.last("cart/list").params.get("token"));
        // The first goods has two spec lines (L and M) and the second goods one line, the gloves
        // at quantity 2.
        View helmetL = row((RecyclerView) row(goods, 0).findViewById(R.id.recycler_view), 0);
        View helmetM = row((RecyclerView) row(goods, 0).findViewById(R.id.recycler_view), 1);
        View gloves = row((RecyclerView) row(goods, 1).findViewById(R.id.recycler_view), 0);
        assertEquals("LS2 FF353 全盔", text(helmetL, R.id.tv_equipment_name));
        assertEquals("规格:亮黑/透明镜片/L", text(helmetL, R.id.tv_equipment_spec));
        assertEquals("￥699.00", text(helmetL, R.id.tv_equipment_price));
        assertEquals("2", text(gloves, R.id.tv_count_value));
        assertFalse(Screens.texts(cart).contains("结算"));

        // quantity: 1 is the floor, each change is sent
        tap(helmetL.findViewById(R.id.iv_count_reduce));
        waitToast("不能再减啦");
        // Counted after the refused reduce, so the wait below matches only the add's update, sent
        // with line id 1 and new quantity 2.
        int before = count(standIn, "cart/update_quantity");
        tap(helmetL.findViewById(R.id.iv_count_add));
        ApiStandIn.Call update = waitCall("cart/update_quantity", before);
        assertEquals("1", update.params.get("id"));
        assertEquals("2", update.params.get("quantity"));
        assertEquals("2", text(helmetL, R.id.tv_count_value));

        // check two items: the total follows; select all takes every item on sale
        tap(helmetL.findViewById(R.id.iv_checker));
        // With the L line now 2 × 699.00 = 1398.00, the total of 2157.00 leaves 759.00 for the M
        // line, and select-all stays off while lines remain unchecked.
        tap(helmetM.findViewById(R.id.iv_checker));
        assertEquals("￥2157.00", text(cart, R.id.tv_total_price));
        assertFalse(cart.findViewById(R.id.iv_select_all).isSelected());
        // Select all checks every line on sale and turns its icon on; the total rises by 857.00 to
        // 3014.00, the invalid line not being counted.
        tap(cart.findViewById(R.id.ll_select_all));
        assertTrue(cart.findViewById(R.id.iv_select_all).isSelected());
        assertEquals("￥3014.00", text(cart, R.id.tv_total_price));

        // delete one item, clear the invalid ones: each is sent, then the cart reloads
        int lists = count(standIn, "cart/list");
        int deletes = count(standIn, "cart/delete");
        tap(gloves.findViewById(R.id.tv_delete));
        assertEquals("3", waitCall("cart/delete", deletes).params.get("id"));
        waitCall("cart/list", lists);
        // The cart is looked up again after the reload and its fourth row is the invalid group,
        // whose texts must come out in exactly this order.
        RecyclerView reloaded = list(cart, 4);
        List<String> invalid = Screens.texts(row(reloaded, 3));
        assertEquals(Arrays.asList("失效商品", "清空失效商品", "失效", "赛羽 夏季网眼骑行服（旧款）", "规格:荧光黄/XL", "删除"), invalid);
        lists = count(standIn, "cart/list");
        int clears = count(standIn, "cart/clear_invalid");
        // Clearing invalid goods sends only the token and is followed by another cart reload.
        tap(row(reloaded, 3).findViewById(R.id.ll_clear_deprecated));
        assertEquals(TOKEN, waitCall("cart/clear_invalid", clears).params.get("token"));
        waitCall("cart/list", lists);
    }

    // ---------- place an order, pick its address, pay ----------

    @Test
    public void placeOrderAndPayWithWechat() throws Exception {
        // Picks 0, 1, 1 give 亮黑, 电镀镜片, L, sent as ids 11, 22 and 32; the goods price is 759.00 and
        // with the 10.00 fee the subtotal is 769.00.
        EquipmentDetailActivity helmet = detail(equipmentTab(true), 0);
        ConfirmOrderActivity confirm = confirmOrder(helmet, 0, 1, 1);
        assertEquals("确认订单", text(confirm, R.id.tv_title));
        Screens.waitFor("the default address", () -> text(confirm, R.id.tv_name_phone).startsWith("张伟"));
        assertEquals("浙江省杭州市余杭区文一西路969号 未来科技城3幢502", text(confirm, R.id.tv_address));
        assertTrue(Screens.texts(confirm).containsAll(Arrays.asList("LS2 FF353 全盔", "亮黑/电镀镜片/L", "x1")));
        assertEquals("￥759.00", text(confirm, R.id.tv_origin_money));
        assertEquals("有可用", text(confirm, R.id.tv_coupon));
        assertEquals("共1件  小计:￥769.00", text(confirm, R.id.tv_num_money));
        // The fee request sends goods_list as a JSON string parameter, so it is parsed here to
        // read the lens id.
        JSONArray fee = new JSONArray(standIn.last("order/express_fee").params.get("goods_list"));
        assertEquals(22, fee.getJSONObject(0).getInt("attr_id_2"));

        // another address, picked on the address list
        tap(confirm.findViewById(R.id.ll_address));
        // Tapping the checker on the second address row picks it and finishes the list screen.
        ManageAddressActivity addresses = Screens.next(confirm, ManageAddressActivity.class);
        RecyclerView rows = list(addresses, 4);
        tap(row(rows, 1).findViewById(R.id.iv_checker));
        assertTrue(addresses.isFinishing());
        // Robolectric does not return results by itself, so the list's result code and intent are
        // handed to the confirmation screen here.
        shadowOf(confirm).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        assertEquals("李娜    13987654321", text(confirm, R.id.tv_name_phone));

        // confirm; the order goes out with that address and the goods
        Intent payIntent = placeOrder(confirm);
        // The create request carries a JSON body whose goods_list is itself a JSON string, hence
        // the second parse.
        JSONObject order = new JSONObject(standIn.last("order/create").bodyText());
        assertEquals(302, order.getInt("address_id"));
        assertEquals(TOKEN, order.getString("token"));
        JSONObject line = new JSONArray(order.getString("goods_list")).getJSONObject(0);
        assertEquals("201 11 22 32 1", line.getInt("goods_id") + " " + line.getInt("attr_id_1") + " "
                + line.getInt("attr_id_2") + " " + line.getInt("size_id") + " " + line.getInt("quantity"));

        // the pay screen asks the signing URL (the setting) for the order; no WeChat app here:
        // the request to WeChat goes nowhere, nothing is paid and the screen waits
        PayActivity pay = pay(payIntent);
        // The signing request is a POST carrying the order number as order_sn.
        assertEquals("XU20261216204530", standIn.last("pay/sign/wechat").params.get("order_sn"));
        assertEquals("POST", standIn.last("pay/sign/wechat").method);
        // Passes once the loading dialog is gone or hidden; the pay screen then stays open with
        // nothing started, waiting for a result.
        Screens.waitFor("the loading to end", () -> ShadowDialog.getLatestDialog() == null
                || !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());

        // a paid result, delivered by this test as WeChat would
        deliverPayResult(0);
        // A paid result toasts, finishes the pay screen and opens the success screen.
        waitToast("支付成功");
        assertTrue(pay.isFinishing());
        PaySuccessActivity paid = Screens.next(pay, PaySuccessActivity.class);
        assertTrue(Screens.texts(paid).contains("支付成功"));
    }

    @Test
    public void orderNeedsAnAddress() throws Exception {
        // logged out: no address is loaded, so the order can't go
        int addressRequests = count(standIn, "address/list");
        // The count is read before the app starts, so any address request made during launch or
        // confirmation would break the equality below.
        EquipmentDetailActivity helmet = detail(equipmentTab(false), 0);
        ConfirmOrderActivity confirm = confirmOrder(helmet, 2, 0, 0);
        assertEquals(addressRequests, count(standIn, "address/list"));
        assertTrue(confirm.findViewById(R.id.ll_add_address).isShown());
        assertFalse(confirm.findViewById(R.id.ll_address).isShown());
        // The shown-dialog count must not change: without an address no confirmation dialog opens
        // and no order request goes out.
        int dialogs = ShadowDialog.getShownDialogs().size();
        int orders = count(standIn, "order/create");
        tap(confirm.findViewById(R.id.tv_pay));
        waitToast("请添加地址");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(orders, count(standIn, "order/create"));
    }

    // ---------- pick a coupon ----------

    @Test
    public void pickCouponForOrder() throws Exception {
        // the jacket at 459.00: the coupon for 500 and over is not listed
        EquipmentDetailActivity jacket = detail(equipmentTab(true), 1);
        // The jacket's goods price is 459.00; with the 10.00 fee the subtotal is 469.00, under the
        // 500 condition, so only two coupons are listed.
        ConfirmOrderActivity confirm = confirmOrder(jacket, 1, 0);
        assertEquals("共1件  小计:￥469.00", text(confirm, R.id.tv_num_money));
        tap(confirm.findViewById(R.id.fl_coupon));
        CouponActivity coupons = Screens.next(confirm, CouponActivity.class);
        RecyclerView rows = list(coupons, 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("新人专享券", text(row(rows, 0), R.id.tv_object_name));
        assertEquals("全场通用券", text(row(rows, 1), R.id.tv_object_name));
        // The list asks for the user's coupons with status 0.
        assertEquals("0", standIn.last("coupon/my").params.get("status"));
        // A second tap on the same row takes the choice back, and confirm is enabled only while a
        // coupon is chosen.
        tap(row(rows, 1));
        assertTrue(coupons.findViewById(R.id.tv_confirm).isEnabled());
        tap(row(rows, 1));
        assertFalse(coupons.findViewById(R.id.tv_confirm).isEnabled());
        tap(row(rows, 0));
        tap(coupons.findViewById(R.id.tv_confirm));
        assertTrue(coupons.isFinishing());
        shadowOf(confirm).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(),
                shadowOf(coupons).getResultIntent());
        // The first coupon takes 20 off: 469.00 − 20 = 449.00.
        assertEquals("-￥20", text(confirm, R.id.tv_coupon));
        assertEquals("共1件  小计:￥449.00", text(confirm, R.id.tv_num_money));

        placeOrder(confirm);
        // The chosen coupon goes out in the order body as coupon_id 900.
        assertEquals(900, new JSONObject(standIn.last("order/create").bodyText()).getInt("coupon_id"));
    }

    // ---------- the other pay results ----------

    @Test
    public void payResultsOtherThanPaid() throws Exception {
        // One order's pay intent is reused for two pay screens; each pay() call waits for its own
        // new signing request.
        EquipmentDetailActivity helmet = detail(equipmentTab(true), 0);
        Intent payIntent = placeOrder(confirmOrder(helmet, 0, 0, 0));
        PayActivity cancelled = pay(payIntent);
        // A cancelled result toasts and finishes the pay screen without starting a success screen.
        deliverPayResult(-2);
        waitToast("用户取消支付");
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        PayActivity failed = pay(payIntent);
        // A failed result behaves the same, with its own toast.
        deliverPayResult(-1);
        waitToast("支付失败");
        assertTrue(failed.isFinishing());
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    // ---------- claim coupons ----------

    @Test
    public void claimCoupons() throws Exception {
        // The coupon entry sits in the home header, so the wait checks that the view exists before
        // checking that it is shown.
        Activity main = launch(true);
        Screens.waitFor("the home header", () -> main.findViewById(R.id.iv_get_coupon) != null
                && main.findViewById(R.id.iv_get_coupon).isShown());
        tap(main.findViewById(R.id.iv_get_coupon));
        AcquireCouponActivity acquire = Screens.next(main, AcquireCouponActivity.class);
        assertEquals("领取优惠券", text(acquire, R.id.tv_title));
        // Six rows are awaited; row 1 is the newcomer coupon and row 2 is already marked as
        // received.
        RecyclerView rows = list(acquire, 6);
        View newcomer = row(rows, 1);
        assertEquals("新人专享券", text(newcomer, R.id.tv_object_name));
        assertTrue(row(rows, 2).findViewById(R.id.iv_has_receive).isShown());
        int receives = count(standIn, "coupon/receive");
        tap(newcomer.findViewById(R.id.tv_to_receive));
        // Claiming sends the coupon's type_id; the row then shows its received mark and hides its
        // button.
        assertEquals("1", waitCall("coupon/receive", receives).params.get("type_id"));
        Screens.waitFor("the row marked", () -> row(rows, 1).findViewById(R.id.iv_has_receive).isShown());
        assertFalse(row(rows, 1).findViewById(R.id.tv_to_receive).isShown());

        // from an item's detail: the coupon list in its Get mode; one coupon is all gone
        tap(main.findViewById(R.id.llTab2));
        // Switching back to the equipment tab reloads the goods list that detail() taps into.
        EquipmentDetailActivity helmet = detail(main, 0);
        tap(helmet.findViewById(R.id.ll_coupon_all));
        CouponActivity get = Screens.next(helmet, CouponActivity.class);
        RecyclerView coupons = list(get, 5);
        // In this mode the confirm button is hidden and the list is loaded from page 0 of the
        // receivable coupons.
        assertFalse(get.findViewById(R.id.tv_confirm).isShown());
        assertEquals("0", standIn.last("coupon/receivable").params.get("page"));
        int before = count(standIn, "coupon/receive");
        tap(row(coupons, 2).findViewById(R.id.tv_to_receive));
        assertEquals("3", waitCall("coupon/receive", before).params.get("type_id"));
        Screens.waitFor("the row marked", () -> row(coupons, 2).findViewById(R.id.iv_has_receive).isShown());
        // A sold-out coupon only toasts, and its claim button stays shown.
        tap(row(coupons, 3).findViewById(R.id.tv_to_receive));
        waitToast("优惠券已领完");
        assertTrue(row(coupons, 3).findViewById(R.id.tv_to_receive).isShown());
    }

    // ---------- the bean rules these jobs rest on ----------

    private static EquipmentDetailBean detailBean(String file) throws Exception {
        // Reads the same goods JSON files under stubs/api that the server uses, and parses them
        // with a TypeToken so Gson knows the generic item type of BaseBean.
        String json = new String(Files.readAllBytes(new File("stubs/api/goods/" + file).toPath()), StandardCharsets.UTF_8);
        BaseBean<EquipmentDetailBean> bean = new Gson().fromJson(json,
                new TypeToken<BaseBean<EquipmentDetailBean>>() { }.getType());
        return bean.getItems();
    }

    @Test
    public void priceRangeAndSpecPrice() throws Exception {
        // getPriceRange is given 15 in every call here; the helmet's spec prices span 699.00 to
        // 779.00.
        EquipmentDetailBean helmet = detailBean("detail.json");
        assertEquals("¥699.00-¥779.00", helmet.getPriceRange(15).toString());
        // Attribute pair 12 and 22 matches a package priced 759.00, the price the spec screen
        // showed for picks 1, 1, 2.
        assertEquals("759.00", helmet.getPriceDefiniteValue(12, 22));
        assertEquals("¥719.00", helmet.getPriceDefinite(13, 21).toString());
        // a pair with no package of its own costs the shop price
        assertEquals("699.00", helmet.getPriceDefiniteValue(11, 99));
        // all packages at one price: a single price
        assertEquals("¥459.00", detailBean("detail.goods_id=202.json").getPriceRange(15).toString());
        // no packages: the shop price, cut (not rounded) to two decimals
        EquipmentDetailBean plain = new Gson().fromJson("{\"shop_price\":\"88.567\"}", EquipmentDetailBean.class);
        // A bean with only a shop price of 88.567 shows ¥88.56, and has no specs.
        assertEquals("¥88.56", plain.getPriceRange(15).toString());
        assertEquals(0, plain.getSpecNum());
    }

    @Test
    public void couponIsUsableOnlyAboveItsCondition() {
        // The condition is strict: 459.00 and exactly 500.00 are refused, while 500.01 is
        // accepted.
        CouponListBean coupon = new Gson().fromJson("{\"use_condition\":\"500\"}", CouponListBean.class);
        assertFalse(coupon.isCanUse("459.00"));
        assertFalse(coupon.isCanUse("500.00"));
        assertTrue(coupon.isCanUse("500.01"));
    }
}
