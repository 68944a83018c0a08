/*
 * Robolectric tests that drive the order, evaluation and return screens against an ApiStandIn
 * started once per class, which is fed from a temp copy of stubs/api and records each call's
 * params. Each test reads the same answer files through answer(), order() and indexOf(), then
 * checks what the screens show and what was sent. Navigation goes through mine(), then myOrders()
 * or openDetail(), with tap() idling the main looper after every click and Screens.waitFor
 * covering async loads. openDetail() rewrites order/detail.json in the shared copy, and the photo
 * test sets photopicker.dir, which stopStandIn() clears after the last test.
 */
package com.zenlevel.xu.app;

import static com.zenlevel.xu.app.Screens.application;
import static com.zenlevel.xu.app.Screens.copyTree;
import static com.zenlevel.xu.app.Screens.count;
import static com.zenlevel.xu.app.Screens.pick;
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
import android.content.ClipboardManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.standin.ApiStandIn;
import com.zenlevel.xu.ui.oss.UpLoadActivity;
import com.zenlevel.xu.ui.order.ApplyReturnActivity;
import com.zenlevel.xu.ui.order.DoEvaluateActivity;
import com.zenlevel.xu.ui.order.EvaluateDetailActivity;
import com.zenlevel.xu.ui.order.ExpressDetailActivity;
import com.zenlevel.xu.ui.order.MyEvaluateActivity;
import com.zenlevel.xu.ui.order.MyOrderActivity;
import com.zenlevel.xu.ui.order.MyReturnActivity;
import com.zenlevel.xu.ui.order.OrderDetailActivity;
import com.zenlevel.xu.ui.order.ReturnDetailActivity;
import com.zenlevel.xu.ui.order.ReturnTrackingActivity;
import com.zenlevel.xu.utils.DateUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders, order detail and its actions, shipment, return, evaluation, after-sale. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInetAddresses.class)
public class OrderJobsTest {
    /**
     * Set as the app's token in mine() and expected back as the token param of list, return and
     * comment calls.
     */
    private static final String TOKEN = "tok-order";
    /**
     * Shared by every test; last(path) gives the most recent recorded call to a path (null if
     * none), and Screens.count(standIn, path) how many calls were recorded.
     */
    private static ApiStandIn standIn;
    /** A copy of stubs/api, so that a test can make the detail answer the order it opens. */
    private static File api;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // A temp copy lets openDetail() overwrite order/detail.json without touching the
        // checked-in stubs.
        api = Files.createTempDirectory("order-api").toFile();
        copyTree(new File("stubs/api"), api);
        standIn = new ApiStandIn(api).start().setAppProperties();
    }

    /**
     * Stops the server and clears the picker folder property that reviewPurchasedGoodsWithPhotos
     * sets, so it does not leak into later test classes.
     */
    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
        System.clearProperty("photopicker.dir");
    }

    // ---------- my orders by status ----------

    @Test
    public void viewMyOrdersByStatus() throws Exception {
        // The list answer is the expected content; the all tab should show as many rows as it
        // holds.
        JSONArray all = answer("order/list").getJSONObject("data").getJSONArray("list");
        MyOrderActivity orders = myOrders(R.id.tv_look_all_order);
        list(orders, all.length());
        // The all tab sends status -1; the complete and wait-receive tabs below send 8 and 7.
        assertEquals("-1", standIn.last("order/list").params.get("status"));
        assertEquals(TOKEN, standIn.last("order/list").params.get("token"));
        List<String> texts = Screens.texts(orders);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的订单", "全部", "待付款", "待发货", "待收货", "已完成",
                all.getJSONObject(0).getJSONArray("goods_list").getJSONObject(0).getString("goods_name"), "取消", "付款")));
        // the dots follow the counts (order/count)
        JSONObject counts = answer("order/count").getJSONObject("data");
        // The counts arrive in their own request, so the test waits for that call and the wait-pay
        // dot before reading the other dots, each of which must be shown exactly when its count is
        // above zero.
        Screens.waitFor("tab dots", () -> standIn.last("order/count") != null
                && orders.findViewById(R.id.dot_wait_pay).getVisibility() == View.VISIBLE);
        assertEquals(counts.getInt("wait_deliver") > 0, orders.findViewById(R.id.dot_wait_sent).isShown());
        assertEquals(counts.getInt("finish") > 0, orders.findViewById(R.id.dot_complete).isShown());

        // another tab asks for its own status
        tap(orders.findViewById(R.id.fl_complete));
        // Tapping a tab is checked by the status param of the newest list call, not by the rows it
        // returns.
        Screens.waitFor("the complete tab", () -> "8".equals(standIn.last("order/list").params.get("status")));
        assertTrue(orders.findViewById(R.id.line_complete).isShown());
        assertFalse(orders.findViewById(R.id.line_all).isShown());

        // the Mine tab's "待收货" entry opens the list on that tab
        MyOrderActivity receive = myOrders(R.id.ll_goods_un_receive);
        // A second myOrders() call launches a fresh main screen; only the status and the underline
        // of the opened tab are checked.
        Screens.waitFor("the wait-receive tab", () -> "7".equals(standIn.last("order/list").params.get("status")));
        assertTrue(receive.findViewById(R.id.line_wait_receive).isShown());
    }

    // ---------- order detail, copy the order number ----------

    @Test
    public void viewOrderDetailAndCopyItsNumber() throws Exception {
        // Status 7 is the wait-receive status, so its detail must offer logistics and receipt
        // buttons.
        JSONObject order = order(7);
        MyOrderActivity orders = myOrders(R.id.tv_look_all_order);
        OrderDetailActivity detail = openDetail(orders, order);
        // The detail request must carry the tapped order's id, as a string param.
        assertEquals(String.valueOf(order.getInt("order_id")), standIn.last("order/detail").params.get("order_id"));
        List<String> texts = Screens.texts(detail);
        JSONObject address = order.getJSONObject("address_info");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(order.getString("order_sn"), "待收货", "查看物流", "确认收货")));
        String name = address.getString("receiver_name");
        String street = address.getString("street");
        // The receiver line must start with the name and contain the mobile; optString leaves an
        // empty string if the answer has no mobile.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith(name) && t.contains(address.optString("receiver_mobile"))));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(street)));

        // Copying puts the order number on the system clipboard and shows a toast, read back
        // through clipboard() and ShadowToast.
        tap(detail.findViewById(R.id.tv_copy_order_no));
        assertEquals(order.getString("order_sn"), clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // a second order: an unpaid one shows its own buttons
        JSONObject unpaid = order(0);
        // openDetail() rewrites the detail answer first, so the same list screen now opens the
        // unpaid order.
        detail = openDetail(orders, unpaid);
        texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(unpaid.getString("order_sn"), "待付款", "取消", "付款")));
    }

    // ---------- cancel an unpaid order ----------

    @Test
    public void cancelUnpaidOrderFromListAndDetail() throws Exception {
        // Status 0 is the unpaid status, whose gray list button cancels.
        JSONObject order = order(0);
        MyOrderActivity orders = myOrders(R.id.tv_look_all_order);
        RecyclerView list = list(orders, 1);
        // Row position is taken as the order's index in the list answer, so the all tab must keep
        // the answer's order.
        int at = indexOf(order);

        // a change of mind: the dialog's cancel sends nothing
        tap(row(list, at).findViewById(R.id.tv_gray_btn));
        // Dismissing the dialog with its cancel button must leave no order/cancel call at all.
        answerDialog("确认取消订单吗？", null, false);
        assertNull(standIn.last("order/cancel"));

        tap(row(list, at).findViewById(R.id.tv_gray_btn));
        answerDialog("确认取消订单吗？", null, true);
        waitToast("取消订单成功");
        assertEquals(String.valueOf(order.getInt("order_id")), standIn.last("order/cancel").params.get("order_id"));
        // The app sends this fixed reason text; no reason is chosen by the user in this flow.
        assertEquals("暂时设计图上没有填写原因的ui", standIn.last("order/cancel").params.get("reason"));
        // in the all tab the row stays, closed, and offers delete
        Screens.waitFor("the closed row", () -> "已关闭".equals(text(row(list, at), R.id.tv_order_state)));
        assertEquals("删除", text(row(list, at), R.id.tv_gray_btn));

        // from the detail: confirm, then the detail reloads
        OrderDetailActivity detail = openDetail(orders, order);
        // Counting detail loads before the tap lets the test require exactly one reload after the
        // cancel.
        int loads = count(standIn, "order/detail");
        tap(detail.findViewById(R.id.tv_gray_btn));
        answerDialog("确认取消订单吗？", null, true);
        waitToast("取消订单成功");
        Screens.waitFor("the reload", () -> count(standIn, "order/detail") == loads + 1);
        // One cancel from the list row and one from the detail.
        assertEquals(2, count(standIn, "order/cancel"));
    }

    // ---------- refund an unshipped order ----------

    @Test
    public void requestRefundForUnshippedOrder() throws Exception {
        // Status 6 is the one whose gray button offers a refund without a shipment.
        JSONObject order = order(6);
        MyOrderActivity orders = myOrders(R.id.tv_look_all_order);
        int total = answer("order/list").getJSONObject("data").getJSONArray("list").length();
        RecyclerView list = list(orders, total);
        int at = indexOf(order);

        assertEquals("申请退款", text(row(list, at), R.id.tv_gray_btn));
        tap(row(list, at).findViewById(R.id.tv_gray_btn));
        // This dialog also has a desc line, which answerDialog checks because desc is not null.
        answerDialog("申请退款", "商品未发货，是否确认退款？", true);
        waitToast("申请退款成功");
        Map<String, String> sent = standIn.last("return/apply").params;
        assertEquals(String.valueOf(order.getInt("order_id")), sent.get("order_id"));
        // apply_type 1 marks this refund; the completed-order return later sends 2.
        assertEquals("1", sent.get("apply_type"));
        assertEquals("不想要了", sent.get("reason"));
        // the row leaves the list
        Screens.waitFor("the row removed", () -> list.getAdapter().getItemCount() == total - 1);

        OrderDetailActivity detail = openDetail(orders, order);
        int loads = count(standIn, "order/detail");
        assertEquals("申请退款", text(detail, R.id.tv_gray_btn));
        tap(detail.findViewById(R.id.tv_gray_btn));
        answerDialog("申请退款", "商品未发货，是否确认退款？", true);
        waitToast("申请退款成功");
        Screens.waitFor("the reload", () -> count(standIn, "order/detail") == loads + 1);
    }

    // ---------- track a shipment ----------

    @Test
    public void trackShipmentAndCopyTheNumber() throws Exception {
        // The loop below indexes rows by the same positions as this array.
        JSONArray all = answer("order/list").getJSONObject("data").getJSONArray("list");
        MyOrderActivity orders = myOrders(R.id.tv_look_all_order);
        RecyclerView list = list(orders, all.length());

        // each order waiting for receipt shows its own shipment; the copy button copies its number
        int shipped = 0;
        for (int i = 0; i < all.length(); i++) {
            int orderId = all.getJSONObject(i).getInt("order_id");
            // Only wait-receive orders have a logistics button, so every other row is skipped.
            if (all.getJSONObject(i).getInt("order_status") != 7) {
                continue;
            }
            // Each order's shipment answer is a file named with its order_id, so each row is
            // checked against its own data.
            JSONObject shipment = answer("order/express.order_id=" + orderId).getJSONObject("data");
            JSONArray trace = shipment.getJSONArray("list");
            tap(row(list, i).findViewById(R.id.tv_gray_btn));
            ExpressDetailActivity express = Screens.next(orders, ExpressDetailActivity.class);
            RecyclerView lines = list(express, trace.length());
            assertEquals(String.valueOf(orderId), standIn.last("order/express").params.get("order_id"));
            assertEquals(trace.length(), lines.getAdapter().getItemCount());
            assertEquals(shipment.getString("express_company"), text(express, R.id.tv_company));
            // The app's own DateUtil formats the expected send time, so the check does not depend
            // on the format.
            assertEquals(DateUtil.getNormalDate(shipment.getLong("express_time")), text(express, R.id.tv_sent_time));
            assertTrue(Screens.texts(express).containsAll(Arrays.asList("物流信息",
                    trace.getJSONObject(0).getString("content"), trace.getJSONObject(0).getString("time"))));
            // The copy button on the logistics screen copies the tracking number, not the order
            // number.
            tap(express.findViewById(R.id.tv_copy_no));
            assertEquals(shipment.getString("express_number"), clipboard());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            shipped++;
        }
        // The list answer holds exactly two wait-receive orders, so two logistics screens must
        // have opened.
        assertEquals(2, shipped);

        // from the detail: the delivery line is the order's own; the logistics block opens the same screen
        JSONObject order = order(7);
        OrderDetailActivity detail = openDetail(orders, order);
        // The detail shows the tracking number after a fixed label and the formatted send time
        // taken from the order itself.
        assertEquals("运单编号：" + order.getString("express_number"), text(detail, R.id.tv_delivery_code));
        assertEquals(DateUtil.getNormalDate(order.getLong("express_time")), text(detail, R.id.tv_delivery_date));
        tap(detail.findViewById(R.id.fl_logistics_information));
        Screens.next(detail, ExpressDetailActivity.class);
        // Two express requests came from the list loop; opening logistics from the detail must
        // make the third.
        Screens.waitFor("the third express request", () -> count(standIn, "order/express") == 3);
    }

    // ---------- confirm receipt ----------

    @Test
    public void confirmReceiptFromListAndDetail() throws Exception {
        JSONObject order = order(7);
        MyOrderActivity orders = myOrders(R.id.tv_look_all_order);
        int total = answer("order/list").getJSONObject("data").getJSONArray("list").length();
        RecyclerView list = list(orders, total);
        // The red button of a wait-receive row confirms receipt with no dialog.
        int at = indexOf(order);

        assertEquals("确认收货", text(row(list, at), R.id.tv_red_btn));
        tap(row(list, at).findViewById(R.id.tv_red_btn));
        waitToast("确认收货成功");
        assertEquals(String.valueOf(order.getInt("order_id")), standIn.last("order/confirm_receive").params.get("order_id"));
        // A confirmed order leaves the all list, so the count drops by one.
        Screens.waitFor("the row removed", () -> list.getAdapter().getItemCount() == total - 1);

        OrderDetailActivity detail = openDetail(orders, order);
        int loads = count(standIn, "order/detail");
        tap(detail.findViewById(R.id.tv_red_btn));
        waitToast("确认收货成功");
        Screens.waitFor("the reload", () -> count(standIn, "order/detail") == loads + 1);
        // One confirm from the list, one from the detail, which then reloads.
        assertEquals(2, count(standIn, "order/confirm_receive"));
    }

    // ---------- delete an order ----------

    @Test
    public void deleteCompleteAndClosedOrders() throws Exception {
        // Status 8 is complete and status 4 closed; both offer delete on the gray button.
        JSONObject complete = order(8);
        JSONObject closed = order(4);
        MyOrderActivity orders = myOrders(R.id.tv_look_all_order);
        int total = answer("order/list").getJSONObject("data").getJSONArray("list").length();
        RecyclerView list = list(orders, total);

        tap(row(list, indexOf(complete)).findViewById(R.id.tv_gray_btn));
        // Canceling the dialog must leave no order/delete call.
        answerDialog("确认删除订单吗？", null, false);
        assertNull(standIn.last("order/delete"));
        tap(row(list, indexOf(complete)).findViewById(R.id.tv_gray_btn));
        answerDialog("确认删除订单吗？", null, true);
        waitToast("删除订单成功");
        assertEquals(String.valueOf(complete.getInt("order_id")), standIn.last("order/delete").params.get("order_id"));
        Screens.waitFor("the row removed", () -> list.getAdapter().getItemCount() == total - 1);

        // the closed order, one row further up now
        int at = indexOf(closed) - 1;
        assertEquals("已关闭", text(row(list, at), R.id.tv_order_state));
        tap(row(list, at).findViewById(R.id.tv_gray_btn));
        answerDialog("确认删除订单吗？", null, true);
        // No toast is waited on here; the second recorded delete marks completion.
        Screens.waitFor("the second delete", () -> count(standIn, "order/delete") == 2);
        assertEquals(String.valueOf(closed.getInt("order_id")), standIn.last("order/delete").params.get("order_id"));

        // from the detail of a complete order: the second gray button; the detail closes
        OrderDetailActivity detail = openDetail(orders, complete);
        // On a complete order's detail the first gray button is the return request, so delete sits
        // on the second one.
        assertEquals("删除", text(detail, R.id.tv_gray_btn2));
        tap(detail.findViewById(R.id.tv_gray_btn2));
        answerDialog("确认删除订单吗？", null, true);
        // Deleting from the detail closes that screen instead of reloading it.
        Screens.waitFor("the detail to close", detail::isFinishing);
        assertEquals(3, count(standIn, "order/delete"));
    }

    // ---------- apply for the return of a completed order ----------

    @Test
    public void applyForReturnOfCompletedOrder() throws Exception {
        JSONObject order = order(8);
        MyOrderActivity orders = myOrders(R.id.tv_look_all_order);
        OrderDetailActivity detail = openDetail(orders, order);
        assertEquals("申请退货", text(detail, R.id.tv_gray_btn));
        tap(detail.findViewById(R.id.tv_gray_btn));
        // The return screen is started for a result, which the detail later uses to reload.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ApplyReturnActivity.class.getName(), started.intent.getComponent().getClassName());
        // The return screen is built by hand from the started intent, so its result must be handed
        // back to the detail below.
        ApplyReturnActivity apply = Robolectric.buildActivity(ApplyReturnActivity.class, started.intent).setup().get();

        // no reason picked yet: submit can't be tapped
        RecyclerView reasons = list(apply, 4);
        assertEquals(Arrays.asList("申请原因", "不想要了", "颜色/尺寸/参数不符", "商品瑕疵", "质量问题", "提交"), Screens.texts(apply));
        assertFalse(apply.findViewById(R.id.tv_confirm).isEnabled());

        // Rows are zero-based, so row 1 is the second reason, the one expected as the sent reason.
        tap(row(reasons, 1));
        assertTrue(apply.findViewById(R.id.tv_confirm).isEnabled());
        tap(apply.findViewById(R.id.tv_confirm));
        Screens.waitFor("the return screen to close", apply::isFinishing);
        Map<String, String> sent = standIn.last("return/apply").params;
        assertEquals(String.valueOf(order.getInt("order_id")), sent.get("order_id"));
        // apply_type 2 marks a return of a completed order, against 1 for the unshipped refund.
        assertEquals("2", sent.get("apply_type"));
        assertEquals("颜色/尺寸/参数不符", sent.get("reason"));

        int loads = count(standIn, "order/detail");
        // Passing the return screen's result code and data back makes the detail reload once.
        shadowOf(detail).receiveResult(started.intent, shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
        Screens.waitFor("the detail to reload", () -> count(standIn, "order/detail") == loads + 1);
    }

    // ---------- review purchased goods with photos ----------

    @Test
    public void reviewPurchasedGoodsWithPhotos() throws Exception {
        // Two small PNGs on disk serve as the photos the picker offers.
        File pictures = Files.createTempDirectory("pictures").toFile();
        for (String name : new String[]{"a.png", "b.png"}) {
            BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
            // One pixel differs between the two images so their files are not identical.
            image.setRGB(5, 5, name.equals("a.png") ? 0xff0000 : 0x00ff00);
            ImageIO.write(image, "png", new File(pictures, name));
        }
        // Points the picker property at the folder with the two pictures; stopStandIn() clears it.
        System.setProperty("photopicker.dir", pictures.getAbsolutePath());
        // Granting camera and storage up front means no permission prompt sits in the way of the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        JSONObject order = order(8);
        JSONArray goods = order.getJSONArray("goods_list");
        MyOrderActivity orders = myOrders(R.id.tv_look_all_order);
        // Waits until the list holds at least as many rows as the order's position needs.
        RecyclerView list = list(orders, indexOf(order) + 1);
        assertEquals("评价", text(row(list, indexOf(order)), R.id.tv_red_btn));
        tap(row(list, indexOf(order)).findViewById(R.id.tv_red_btn));
        DoEvaluateActivity evaluate = Screens.next(orders, DoEvaluateActivity.class);
        RecyclerView items = list(evaluate, goods.length());
        assertTrue(Screens.texts(evaluate).containsAll(Arrays.asList("发表评价", "提交", goods.getJSONObject(0).getString("goods_name"))));

        // only the first item written: nothing is sent
        type(items, 0, "头盔很轻，戴一天也不累");
        tap(evaluate.findViewById(R.id.tv_right_red));
        assertEquals("内容请填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(standIn.last("comment/multi_add"));
        // The counter shows typed characters out of 200; the text typed above has 11 characters,
        // so it reads 11/200.
        assertEquals("11/200", text(row(items, 0), R.id.tv_count));

        // two photos for the first item, from the picker
        tap(row(items, 0).findViewById(R.id.ll_add_photo));
        pick(evaluate);
        RecyclerView grid = row(items, 0).findViewById(R.id.recycler_view);
        // The grid must show three cells after two pictures were picked for the first item.
        Screens.waitFor("the photo grid", () -> grid.isShown() && grid.getAdapter().getItemCount() == 3);

        type(items, 1, "质量不错");
        tap(evaluate.findViewById(R.id.tv_right_red));

        // the photos go up through the OSS client to the stand-in, then the comments are posted
        ShadowActivity.IntentForResult up = shadowOf(evaluate).getNextStartedActivityForResult();
        assertEquals(UpLoadActivity.class.getName(), up.intent.getComponent().getClassName());
        UpLoadActivity upload = Robolectric.buildActivity(UpLoadActivity.class, Screens.delivered(up.intent)).setup().get();
        Screens.waitFor("the OSS uploads", upload::isFinishing);
        // Nothing is posted while the upload screen runs.
        assertNull(standIn.last("comment/multi_add"));
        shadowOf(evaluate).receiveResult(up.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        waitToast("评论成功");
        assertTrue(evaluate.isFinishing());

        Map<String, byte[]> objects = standIn.objects();
        List<String> keys = shadowOf(upload).getResultIntent().getStringArrayListExtra(UpLoadActivity.INTENT_OBJECT_KEY);
        assertEquals(2, keys.size());
        for (String key : keys) {
            // Each upload result key must have been stored under the bucket prefix.
            assertTrue(key + " in " + objects.keySet(), objects.containsKey("example-app-test/" + key));
        }
        ApiStandIn.Call sent = standIn.last("comment/multi_add");
        assertEquals(TOKEN, sent.params.get("token"));
        // comment_list is a JSON array string with one comment per purchased item, in item order.
        JSONArray comments = new JSONArray(sent.params.get("comment_list"));
        assertEquals(goods.length(), comments.length());
        JSONObject first = comments.getJSONObject(0);
        assertEquals("头盔很轻，戴一天也不累", first.getString("content"));
        // Each comment refers to its goods_id as object_id and carries the order's id.
        assertEquals(goods.getJSONObject(0).getInt("goods_id"), first.getInt("object_id"));
        assertEquals(order.getInt("order_id"), first.getInt("order_id"));
        // album is itself a JSON array string of photo URLs, built from the upload keys in their
        // order.
        JSONArray album = new JSONArray(first.getString("album"));
        assertEquals("http://media.test.example/" + keys.get(0), album.getString(0));
        assertEquals("http://media.test.example/" + keys.get(1), album.getString(1));
        // The second item had no photos, so its album is an empty array.
        assertEquals("[]", comments.getJSONObject(1).getString("album"));
        assertEquals("质量不错", comments.getJSONObject(1).getString("content"));
    }

    // ---------- my evaluations ----------

    @Test
    public void viewMyEvaluations() throws Exception {
        JSONArray all = answer("evaluate/list").getJSONObject("data").getJSONArray("list");
        Activity main = mine();
        // The empty evaluation state later shows the current user's nickname, so the user must be
        // loaded first.
        Screens.waitFor("the current user", () -> application().getCurrentUser() != null);
        tap(main.findViewById(R.id.ll_goods_comment));
        MyEvaluateActivity evaluations = Screens.next(main, MyEvaluateActivity.class);
        RecyclerView list = list(evaluations, all.length());
        // The all tab asks with type -1; the waiting tab below asks with type 0.
        assertEquals("-1", standIn.last("evaluate/list").params.get("type"));
        Screens.waitFor("tab dots", () -> standIn.last("evaluate/count") != null
                && evaluations.findViewById(R.id.dot_tab_2).getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(evaluations).containsAll(Arrays.asList("评价", "全部", "待评价", "已评价")));

        // a row with a comment: its text, writer and photos
        int commented = -1;
        int open = -1;
        // Finds the first row with a comment_info and the first without; the ternaries keep the
        // first index found.
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).has("comment_info")) {
                commented = commented < 0 ? i : commented;
            } else {
                open = open < 0 ? i : open;
            }
        }
        JSONObject comment = all.getJSONObject(commented).getJSONObject("comment_info");
        // A commented row hides its comment button; a row without a comment shows it.
        assertFalse(row(list, commented).findViewById(R.id.tv_comment).isShown());
        tap(row(list, commented));
        EvaluateDetailActivity detail = Screens.next(evaluations, EvaluateDetailActivity.class);
        assertTrue(Screens.texts(detail).containsAll(Arrays.asList("评价详情", comment.getString("content"), comment.getString("nickname"))));
        // The detail's photo grid has one cell per album entry.
        assertEquals(comment.getJSONArray("album").length(), ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // a row without one: the empty state with my own name, and the way to write one
        assertTrue(row(list, open).findViewById(R.id.tv_comment).isShown());
        tap(row(list, open));
        EvaluateDetailActivity empty = Screens.next(evaluations, EvaluateDetailActivity.class);
        // A row with no comment opens the same detail screen in its empty state.
        assertTrue(empty.findViewById(R.id.ll_evaluate_empty).isShown());
        assertEquals(application().getCurrentUser().getNickname(), text(empty, R.id.tv_writer_name_empty));
        tap(empty.findViewById(R.id.tv_to_comment));
        // The empty state's button opens the evaluation screen for that one item.
        DoEvaluateActivity write = Screens.next(empty, DoEvaluateActivity.class);
        list(write, 1);
        assertTrue(Screens.texts(write).contains(all.getJSONObject(open).getString("goods_name")));

        tap(evaluations.findViewById(R.id.fl_tab_2));
        Screens.waitFor("the waiting tab", () -> "0".equals(standIn.last("evaluate/list").params.get("type")));
    }

    // ---------- returns and after-sale ----------

    @Test
    public void viewReturnsAndTheirProgress() throws Exception {
        JSONArray all = answer("return/list").getJSONObject("data").getJSONArray("list");
        Activity main = mine();
        tap(main.findViewById(R.id.ll_goods_return));
        MyReturnActivity returns = Screens.next(main, MyReturnActivity.class);
        RecyclerView list = list(returns, all.length());
        // The all tab of returns sends status -1; the fourth tab sends status 2.
        assertEquals("-1", standIn.last("return/list").params.get("status"));
        assertEquals(TOKEN, standIn.last("return/list").params.get("token"));
        Screens.waitFor("tab dots", () -> standIn.last("return/count") != null
                && returns.findViewById(R.id.dot_tab_2).getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(returns).containsAll(Arrays.asList("退货/售后", "全部", "处理中", "处理完成", "处理失败")));

        JSONObject second = all.getJSONObject(1);
        tap(row(list, 1));
        ReturnDetailActivity detail = Screens.next(returns, ReturnDetailActivity.class);
        List<String> texts = Screens.texts(detail);
        // apply_type 2 is shown as an exchange, any other value as return and refund.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(second.getString("apply_sn"), second.getString("apply_reason"),
                second.getInt("apply_type") == 2 ? "换货" : "退货退款")));
        tap(detail.findViewById(R.id.tv_copy_apply_sn));
        assertEquals(second.getString("apply_sn"), clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        tap(detail.findViewById(R.id.tv_look_return_detail));
        ReturnTrackingActivity tracking = Screens.next(detail, ReturnTrackingActivity.class);
        JSONArray records = second.getJSONArray("handle_records");
        list(tracking, records.length());
        // The tracking screen lists one row per handle record; the last record's text must appear.
        assertTrue(Screens.texts(tracking).contains(records.getJSONObject(records.length() - 1).getString("content")));

        tap(returns.findViewById(R.id.fl_tab_4));
        Screens.waitFor("the failed tab", () -> "2".equals(standIn.last("return/list").params.get("status")));
    }

    // ---------- helpers ----------

    /** Logged in, the app started, the Mine tab shown. */
    private static Activity mine() throws Exception {
        // The token must be set before launch so the app starts logged in.
        application().setToken(TOKEN);
        Activity main = Screens.launch();
        tap(main.findViewById(R.id.llTab3));
        // The Mine tab's order entry may not exist or be visible until the tab is shown, hence the
        // null check before isShown().
        Screens.waitFor("the mine tab", () -> main.findViewById(R.id.tv_look_all_order) != null
                && main.findViewById(R.id.tv_look_all_order).isShown());
        return main;
    }

    /**
     * Entry is the view id of the Mine tab entry to tap, which picks the tab the list opens on.
     */
    private static MyOrderActivity myOrders(int entry) throws Exception {
        Activity main = mine();
        tap(main.findViewById(entry));
        return Screens.next(main, MyOrderActivity.class);
    }

    /** Taps the order's row in the all tab; the detail answer is that order. */
    private static OrderDetailActivity openDetail(MyOrderActivity orders, JSONObject order) throws Exception {
        // The detail answer is wrapped as code 0 with the order as data, and written before the
        // tap so the detail request reads it.
        JSONObject detail = new JSONObject().put("code", 0).put("msg", "成功").put("data", order);
        Files.write(new File(api, "order/detail.json").toPath(), detail.toString().getBytes(StandardCharsets.UTF_8));
        // Waits until the list has a row at the order's index before tapping it.
        RecyclerView list = list(orders, indexOf(order) + 1);
        int loads = count(standIn, "order/detail");
        tap(row(list, indexOf(order)));
        OrderDetailActivity screen = Screens.next(orders, OrderDetailActivity.class);
        // More loads alone could be a stale request, so the shown order number must also match the
        // order.
        Screens.waitFor("the order detail", () -> count(standIn, "order/detail") > loads
                && order.getString("order_sn").equals(text(screen, R.id.tv_order_no)));
        return screen;
    }

    private static JSONObject answer(String path) throws Exception {
        // Reads the answer file for the path from the temp copy, as UTF-8 JSON.
        return new JSONObject(new String(Files.readAllBytes(new File(api, path + ".json").toPath()), StandardCharsets.UTF_8));
    }

    /** The first order of the list answer in the given status. */
    private static JSONObject order(int status) throws Exception {
        JSONArray all = answer("order/list").getJSONObject("data").getJSONArray("list");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("order_status") == status) {
                return all.getJSONObject(i);
            }
        }
        // Fails the test when the answer holds no order in the asked status.
        throw new AssertionError("no order in status " + status);
    }

    private static int indexOf(JSONObject order) throws Exception {
        JSONArray all = answer("order/list").getJSONObject("data").getJSONArray("list");
        for (int i = 0; i < all.length(); i++) {
            // Orders are matched by order_id, so the passed object need not be the same instance.
            if (all.getJSONObject(i).getInt("order_id") == order.getInt("order_id")) {
                return i;
            }
        }
        // Reached only if the order is not in the list answer.
        throw new AssertionError();
    }

    private static RecyclerView list(Activity screen, int rows) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits for at least, not exactly, the given row count, so extra rows do not fail the
        // wait.
        Screens.waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        return list;
    }

    /** Taps the item's hint, then types into its text box as the keyboard would. */
    private static void type(RecyclerView items, int position, String content) throws Exception {
        View item = row(items, position);
        // The hint must be tapped first; only then is the text box expected to be shown.
        tap(item.findViewById(R.id.ll_hint));
        TextView box = item.findViewById(R.id.et_content);
        assertTrue(box.isShown());
        // Focus goes to the box before setText, as typing from the keyboard would.
        box.requestFocus();
        box.setText(content);
    }

    /** A tap, then the frame ends (ButterKnife takes one click per frame). */
    private static void tap(View view) {
        // performClick returns false when no click listener ran, so a dead button fails here.
        assertTrue(view.performClick());
        // Idling the main looper runs everything the click posted, so a following tap is not
        // dropped within the same frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answerDialog(String content, String desc, boolean confirm) {
        // The newest dialog is the one the last tap opened; its texts and both button labels are
        // checked before answering.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // A null desc skips the desc check for dialogs that have no second line.
        if (desc != null) {
            assertEquals(desc, ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        }
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());
        tap(dialog.findViewById(confirm ? R.id.tv_confirm : R.id.tv_cancel));
        // Either button must dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    private static String clipboard() {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // Returns the clipboard's text as set by the copy buttons.
        return clipboard.getText().toString();
    }
}
