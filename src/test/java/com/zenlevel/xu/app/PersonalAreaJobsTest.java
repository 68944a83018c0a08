/*
 * Exercises the app's personal-area screens under Robolectric and checks both what each screen
 * shows and which request parameters were recorded by the shared ApiStandIn. Each test logs in by
 * setting a token on the application, launches the main screen and switches to the Mine tab, then
 * follows taps to each next started screen. Screens opened for a result are built by hand from the
 * captured intent, and their results are passed back with receiveResult. Lists load
 * asynchronously, so rows are read only after waiting for the expected count. One standIn instance
 * serves every test, so assertions read the newest call or compare call counts taken before an
 * action.
 */
package com.zenlevel.xu.app;

import static com.zenlevel.xu.app.Screens.application;
import static com.zenlevel.xu.app.Screens.count;
import static com.zenlevel.xu.app.Screens.row;
import static com.zenlevel.xu.app.Screens.tap;
import static com.zenlevel.xu.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zenlevel.xu.R;
import com.zenlevel.xu.standin.ApiStandIn;
import com.zenlevel.xu.ui.LocationActivity;
import com.zenlevel.xu.ui.main.EquipmentDetailActivity;
import com.zenlevel.xu.ui.main.MainActivity;
import com.zenlevel.xu.ui.motor.MotorcycleTypeDetailActivity;
import com.zenlevel.xu.ui.personal.AddAddressActivity;
import com.zenlevel.xu.ui.personal.AppointmentDriveActivity;
import com.zenlevel.xu.ui.personal.ManageAddressActivity;
import com.zenlevel.xu.ui.personal.MyApplyActivity;
import com.zenlevel.xu.ui.personal.MyCommentActivity;
import com.zenlevel.xu.ui.personal.MyCouponActivity;
import com.zenlevel.xu.ui.personal.MyFootprintActivity;
import com.zenlevel.xu.ui.personal.SelectAddressActivity;
import com.zenlevel.xu.ui.personal.SettingActivity;
import com.zenlevel.xu.ui.personal.TwoFragActivity;
import com.zenlevel.xu.ui.personal.UserShareActivity;
import com.zenlevel.xu.ui.personal.WantBuyActivity;
import com.zenlevel.xu.ui.train.TrainDetailActivity;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Personal-area jobs, reached from the Mine tab as the app does: delivery addresses (list, delete,
 * add, edit with the region picker), test-ride bookings and want-to-buy requests, enrolled
 * activities, coupons by status, collections, likes, comments, shares and the browsing footprint.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalAreaJobsTest {

    /**
     * Login token for every test except the empty-list cases; the address-list and share-list
     * tests assert that the app forwards it as the token parameter.
     */
    private static final String TOKEN = "standin-token-13800138000";
    /** A user with nothing enrolled and no comments (the stand-in answers empty lists for this token). */
    private static final String NEWCOMER = "standin-token-newcomer";

    /**
     * Created once for the class and never reset between tests, so recorded calls pile up. That is
     * why tests use last(path) for the newest call, or compare count(path) before and after an
     * action, rather than expecting absolute totals.
     */
    private static ApiStandIn standIn;

    /**
     * Runs once before any test, so every screen launched later works against the same started
     * instance; start() is called before setAppProperties() in the chain that gets stored.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new ApiStandIn(new File("stubs/api")).start().setAppProperties();
    }

    /**
     * Runs once after the last test in the class, pairing with the single start above.
     */
    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    // ---------- manage delivery addresses ----------

    @Test
    public void listAndDeleteAddresses() throws Exception {
        // Reaches the address list through the Mine tab and settings, the same route the app
        // offers.
        ManageAddressActivity manage = openAddresses();
        assertEquals("收货地址", text(manage, R.id.tv_title));
        // Waits until the adapter holds exactly four rows and row 0 has a laid-out holder, so the
        // row lookups below find real views.
        RecyclerView rows = rows(manage, R.id.recycler_view, 4);
        assertEquals(TOKEN, standIn.last("address/list").params.get("token"));
        assertEquals("张伟", text(row(rows, 0), R.id.tv_name));
        assertEquals("13812345678", text(row(rows, 0), R.id.tv_mobile));
        assertEquals("浙江省杭州市余杭区文一西路969号 未来科技城3幢502", text(row(rows, 0), R.id.tv_address));
        // isShown is true only when the view and every ancestor are visible; only the first row is
        // expected to show the default tag.
        assertTrue(row(rows, 0).findViewById(R.id.tv_default).isShown());
        assertFalse(row(rows, 1).findViewById(R.id.tv_default).isShown());
        // The list is opened in its ordinary mode here, so no row offers a selection checker.
        assertFalse("Common mode has no checker", row(rows, 0).findViewById(R.id.iv_checker).isShown());

        // delete the 2nd row: no confirmation, the row goes once the server agrees
        tap(row(rows, 1).findViewById(R.id.tv_delete));
        // Deletion waits on the server reply, so the count only drops from 4 to 3 later; asserting
        // straight after the tap would race the request.
        Screens.waitFor("the row to go", () -> rows.getAdapter().getItemCount() == 3);
        // Row index 1 carries id 302, so that id must be what the delete request sends.
        assertEquals("302", standIn.last("address/delete").params.get("address_id"));
        // Screens.texts collects the screen's text, so the deleted name must be gone everywhere
        // while a kept row's name remains.
        assertFalse(Screens.texts(manage).contains("李娜"));
        assertTrue(Screens.texts(manage).contains("王强"));

        // deleting the rest swaps the list for the empty view
        for (String id : new String[]{"301", "303", "304"}) {
            // Captured before the tap so the lambda can compare against it; on the first pass left
            // is 3 and the wait ends at 2.
            int left = rows.getAdapter().getItemCount();
            // Calls rows(...) again with the current count so row 0 has a fresh laid-out holder
            // before its delete button is tapped.
            tap(row(rows(manage, R.id.recycler_view, left), 0).findViewById(R.id.tv_delete));
            Screens.waitFor("the row to go", () -> rows.getAdapter().getItemCount() == left - 1);
            assertEquals(id, standIn.last("address/delete").params.get("address_id"));
        }
        // After all four deletes the empty view must be visible and the list itself hidden.
        assertTrue(manage.findViewById(R.id.ll_empty).isShown());
        assertFalse(rows.isShown());
    }

    // ---------- add or edit an address ----------

    @Test
    public void addAnAddressThroughTheChecksAndTheRegionPicker() throws Exception {
        ManageAddressActivity manage = openAddresses();
        // Waits for the initial list load before tapping add, so that request is finished before
        // the counts taken later.
        rows(manage, R.id.recycler_view, 4);
        tap(manage.findViewById(R.id.tv_add_address));
        // Robolectric records the started intent instead of opening the screen, so the add screen
        // is built by hand from it, and start() also checks the intent's target class.
        ShadowActivity.IntentForResult addIntent = shadowOf(manage).getNextStartedActivityForResult();
        AddAddressActivity add = start(AddAddressActivity.class, addIntent.intent);
        assertEquals("新增地址", text(add, R.id.tv_title));
        // A new address starts as default; it is tapped once below, which is why the saved
        // is_default is "0".
        assertTrue("a new address is default at first", add.findViewById(R.id.iv_set_default).isSelected());

        // the checks, in order
        View save = add.findViewById(R.id.tv_save);
        // Taken before the failing checks and compared again after them, proving that no rejected
        // save sent a request.
        int saves = count(standIn, "address/save");
        tap(save);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        // The name is padded with spaces, yet the saved receiver_name has none, so the value is
        // trimmed before it is sent.
        type(add, R.id.et_name, "  赵敏  ");
        tap(save);
        assertEquals("请输入收货人手机号", ShadowToast.getTextOfLatestToast());
        // Eleven digits that do not start with 1 are rejected with the format message.
        type(add, R.id.et_mobile, "23812345678");
        tap(save);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        // Ten digits are rejected with the same message, so both the leading digit and the length
        // are checked.
        type(add, R.id.et_mobile, "1381234567");
        tap(save);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_mobile, "13912345678");
        tap(save);
        // The region check comes only after both the name and the mobile number pass.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        // the region: province, then city, then district
        tap(add.findViewById(R.id.tv_address));
        ShadowActivity.IntentForResult selectIntent = shadowOf(add).getNextStartedActivityForResult();
        SelectAddressActivity select = start(SelectAddressActivity.class, selectIntent.intent);
        // Five provinces load, fetched with the login token; row index 2 is picked below.
        RecyclerView provinces = rows(select, R.id.recycler_view_province, 5);
        assertEquals(TOKEN, standIn.last("area/list").params.get("token"));
        assertEquals("浙江省", text(row(provinces, 2), R.id.tv_name));
        // The city panel stays hidden until a province has been picked.
        assertFalse(select.findViewById(R.id.fl_city).isShown());
        tap(row(provinces, 2));
        assertEquals("浙江省", text(select, R.id.tv_province));
        // The city label shows a prompt until a city is picked.
        assertEquals("请选择", text(select, R.id.tv_city));
        RecyclerView cities = rows(select, R.id.recycler_view_city, 2);
        // Once the city list is showing, the province list is hidden, so only one level is visible
        // at a time.
        assertFalse(provinces.isShown());
        tap(row(cities, 0));
        assertEquals("杭州市", text(select, R.id.tv_city));
        RecyclerView districts = rows(select, R.id.recycler_view_district, 3);
        assertEquals("滨江区", text(row(districts, 1), R.id.tv_name));
        tap(row(districts, 1));
        // Picking a district completes the choice and finishes the picker.
        assertTrue(select.isFinishing());
        // Results do not travel between hand-built activities, so the picker's result code and
        // intent are handed to the add screen directly.
        shadowOf(add).receiveResult(selectIntent.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The region label is the province, city and district names joined with no separator.
        assertEquals("浙江省杭州市滨江区", text(add, R.id.tv_address));

        // The detail-address check comes last, and the unchanged save count confirms that nothing
        // was sent yet.
        tap(save);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        assertEquals(saves, count(standIn, "address/save"));
        type(add, R.id.et_detail_address, "江南大道3880号 2幢1801");
        // Clears the default flag that a new address starts with.
        tap(add.findViewById(R.id.iv_set_default));
        tap(save);
        // The screen finishes only after the save succeeds, so the wait also covers the request
        // round trip.
        Screens.waitFor("the save", add::isFinishing);
        ApiStandIn.Call saved = standIn.last("address/save");
        // A new address is saved with address_id "0", while an edit sends the row's own id, as the
        // edit test shows.
        assertEquals("0", saved.params.get("address_id"));
        // The three region ids come from the picked rows: province index 2, city index 0 and
        // district index 1.
        assertEquals("330000", saved.params.get("province_id"));
        assertEquals("330100", saved.params.get("city_id"));
        assertEquals("330108", saved.params.get("district_id"));
        assertEquals("0", saved.params.get("is_default"));
        assertEquals("江南大道3880号 2幢1801", saved.params.get("street"));
        assertEquals("赵敏", saved.params.get("receiver_name"));
        assertEquals("13912345678", saved.params.get("receiver_mobile"));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK is what makes the address list reload below.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // the list reloads on the result
        int lists = count(standIn, "address/list");
        shadowOf(manage).receiveResult(addIntent.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Screens.waitFor("the reload", () -> count(standIn, "address/list") == lists + 1);
    }

    /**
     * Opens row index 1 for editing and checks that clearing a field sends the form back through
     * the same checks as a new address, while the saved call keeps that row's id.
     */
    @Test
    public void editAnAddressAsksForTheRegionAgainOnceItIsCleared() throws Exception {
        ManageAddressActivity manage = openAddresses();
        RecyclerView rows = rows(manage, R.id.recycler_view, 4);
        tap(row(rows, 1).findViewById(R.id.iv_edit));
        // Editing starts the same add screen, which fills its fields from the row and shows a
        // different title.
        ShadowActivity.IntentForResult editIntent = shadowOf(manage).getNextStartedActivityForResult();
        AddAddressActivity edit = start(AddAddressActivity.class, editIntent.intent);
        assertEquals("编辑地址", text(edit, R.id.tv_title));
        assertEquals("李娜", text(edit, R.id.et_name));
        assertEquals("13987654321", text(edit, R.id.et_mobile));
        assertEquals("上海市上海市浦东新区", text(edit, R.id.tv_address));
        assertEquals("世纪大道100号 环球金融中心12楼", text(edit, R.id.et_detail_address));
        // This row is not the default, so the single tap below turns the flag on and the save
        // sends "1".
        assertFalse(edit.findViewById(R.id.iv_set_default).isSelected());

        // a cleared name is checked again
        tap(edit.findViewById(R.id.iv_clear_name));
        tap(edit.findViewById(R.id.tv_save));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "李娜娜");
        // Clearing the region empties the label, and the save then fails on the region check even
        // though the row came with region ids.
        tap(edit.findViewById(R.id.iv_clear_address));
        assertEquals("", text(edit, R.id.tv_address));
        tap(edit.findViewById(R.id.tv_save));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        tap(edit.findViewById(R.id.tv_address));
        ShadowActivity.IntentForResult selectIntent = shadowOf(edit).getNextStartedActivityForResult();
        SelectAddressActivity select = start(SelectAddressActivity.class, selectIntent.intent);
        // Makes the same province, city and district picks as the add test.
        tap(row(rows(select, R.id.recycler_view_province, 5), 2));
        tap(row(rows(select, R.id.recycler_view_city, 2), 0));
        tap(row(rows(select, R.id.recycler_view_district, 3), 1));
        shadowOf(edit).receiveResult(selectIntent.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("浙江省杭州市滨江区", text(edit, R.id.tv_address));
        tap(edit.findViewById(R.id.iv_set_default));
        tap(edit.findViewById(R.id.tv_save));
        Screens.waitFor("the save", edit::isFinishing);
        ApiStandIn.Call saved = standIn.last("address/save");
        // The edit keeps id 302 instead of the "0" used for a new address.
        assertEquals("302", saved.params.get("address_id"));
        assertEquals("330000", saved.params.get("province_id"));
        assertEquals("330108", saved.params.get("district_id"));
        assertEquals("1", saved.params.get("is_default"));
        assertEquals("李娜娜", saved.params.get("receiver_name"));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    // ---------- test-ride bookings and want-to-buy requests ----------

    @Test
    public void testRideBookingsAndWantToBuyRequests() throws Exception {
        // The test-ride and want-to-buy entries open the same activity class, which is told apart
        // by the type parameter of its list request.
        MainActivity main = mine(TOKEN);
        tap(main.findViewById(R.id.ll_try_drive));
        AppointmentDriveActivity rides = Screens.next(main, AppointmentDriveActivity.class);
        assertEquals("预约试驾", text(rides, R.id.tv_title));
        RecyclerView rows = rows(rides, R.id.recycler_view, 4);
        // The test-ride list asks for type "2", page 0 and page size 20.
        assertEquals("2", standIn.last("appointment/list").params.get("type"));
        assertEquals("0", standIn.last("appointment/list").params.get("page"));
        assertEquals("20", standIn.last("appointment/list").params.get("size"));
        assertEquals("春风 250SR", text(row(rows, 0), R.id.tv_name));
        assertEquals("指导价：￥22980", text(row(rows, 0), R.id.tv_price));
        tap(row(rows, 2));
        // Tapping a row opens the model detail screen; the wait below checks the id it requested.
        Screens.next(rides, MotorcycleTypeDetailActivity.class);
        // The null check covers the time before any detail request has been recorded; row index 2
        // must lead to motor_id 105.
        Screens.waitFor("the model detail", () -> standIn.last("motor/detail") != null
                && "105".equals(standIn.last("motor/detail").params.get("motor_id")));

        // The second entry reuses the same activity, and only the title and the type "3" request
        // differ.
        tap(main.findViewById(R.id.ll_new_cycle_sell));
        AppointmentDriveActivity wants = Screens.next(main, AppointmentDriveActivity.class);
        assertEquals("我的求购", text(wants, R.id.tv_title));
        RecyclerView wanted = rows(wants, R.id.recycler_view, 2);
        assertEquals("3", standIn.last("appointment/list").params.get("type"));
        assertEquals("贝纳利 幼狮500", text(row(wanted, 0), R.id.tv_name));
        assertEquals("指导价：￥39800", text(row(wanted, 1), R.id.tv_price));
    }

    // ---------- enrolled activities ----------

    @Test
    public void enrolledActivitiesAndTheEmptyList() throws Exception {
        // Covers a filled list for TOKEN and then an empty one for NEWCOMER, each from a freshly
        // launched main screen.
        MainActivity main = mine(TOKEN);
        tap(main.findViewById(R.id.ll_join_mine));
        MyApplyActivity apply = Screens.next(main, MyApplyActivity.class);
        assertEquals("我报名的", text(apply, R.id.tv_title));
        RecyclerView rows = rows(apply, R.id.recycler_view, 3);
        // The enrolled list is fetched from page 0.
        assertEquals("0", standIn.last("train/my_enroll").params.get("page"));
        assertEquals("赛道入门体验日 · 上海", text(row(rows, 0), R.id.tv_title));
        assertEquals("活动地点：北京市顺义区金港赛道", text(row(rows, 1), R.id.tv_address));
        assertEquals("2000", text(row(rows, 1), R.id.tv_hot_num));
        assertEquals("60", text(row(rows, 1), R.id.tv_praise_num));
        tap(row(rows, 1));
        // Tapping row index 1 opens the activity detail, which must request activity_id 504.
        Screens.next(apply, TrainDetailActivity.class);
        Screens.waitFor("the activity detail", () -> standIn.last("train/detail") != null
                && "504".equals(standIn.last("train/detail").params.get("activity_id")));

        // nothing enrolled: the empty text
        MainActivity newcomer = mine(NEWCOMER);
        tap(newcomer.findViewById(R.id.ll_join_mine));
        MyApplyActivity none = Screens.next(newcomer, MyApplyActivity.class);
        // With nothing enrolled, the screen shows its empty text instead of rows.
        Screens.waitFor("the empty text", () -> Screens.texts(none).contains("暂未报名"));
        // Checked directly rather than through rows(...), which would also accept zero rows but
        // never requires a holder.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    // ---------- coupons by status ----------

    @Test
    public void couponsByStatus() throws Exception {
        // Coupon tabs are unused, used and expired, sent as status 0, 1 and 2, and each tab keeps
        // its own list once loaded.
        MainActivity main = mine(TOKEN);
        tap(main.findViewById(R.id.tv_look_coupon));
        MyCouponActivity coupons = Screens.next(main, MyCouponActivity.class);
        assertEquals("我的优惠券", text(coupons, R.id.tv_title));
        // The tab labels carry counts that arrive with the data, so the test waits on one label
        // before reading the others.
        Screens.waitFor("the tab counts", () -> "已过期(1)".equals(text(coupons, R.id.tv_has_expire)));
        assertEquals("未使用(3)", text(coupons, R.id.tv_un_use));
        assertEquals("已使用(2)", text(coupons, R.id.tv_has_use));
        // The unused tab is selected first.
        assertTrue(coupons.findViewById(R.id.tv_un_use).isSelected());

        // The first request uses page 0 with size 500.
        RecyclerView unused = rows(coupons, R.id.recycler_view, 3);
        ApiStandIn.Call call = standIn.last("coupon/my");
        assertEquals("0", call.params.get("status"));
        assertEquals("0", call.params.get("page"));
        assertEquals("500", call.params.get("size"));
        assertEquals("新人专享券", text(row(unused, 0), R.id.tv_object_name));
        assertEquals("¥20", text(row(unused, 0), R.id.tv_value));
        assertEquals("满199元可用", text(row(unused, 0), R.id.tv_value_condition));
        // Only unused coupons show a use button.
        assertTrue(row(unused, 0).findViewById(R.id.tv_to_use).isShown());
        // the arrow opens the rule text
        assertFalse(row(unused, 1).findViewById(R.id.tv_use_rule).isShown());
        // The expand arrow reveals the rule text; the wait allows for the change being applied
        // after the tap.
        tap(row(unused, 1).findViewById(R.id.iv_coupon_expand));
        Screens.waitFor("the rule", () -> row(unused, 1).findViewById(R.id.tv_use_rule).isShown());

        tap(coupons.findViewById(R.id.fl_has_use));
        assertTrue(coupons.findViewById(R.id.tv_has_use).isSelected());
        assertFalse(coupons.findViewById(R.id.tv_un_use).isSelected());
        // Each tab's fragment has its own list, so shownList finds whichever list is visible
        // instead of looking one up by id.
        RecyclerView used = shownList(coupons, 2);
        assertEquals("1", standIn.last("coupon/my").params.get("status"));
        assertEquals("头盔专享券", text(row(used, 0), R.id.tv_object_name));
        assertFalse(row(used, 0).findViewById(R.id.tv_to_use).isShown());
        // Used and expired rows share one marker view, which is selected for used and unselected
        // for expired.
        assertTrue(row(used, 0).findViewById(R.id.iv_has_use_expire).isShown());
        assertTrue(row(used, 0).findViewById(R.id.iv_has_use_expire).isSelected());

        tap(coupons.findViewById(R.id.fl_has_expire));
        RecyclerView expired = shownList(coupons, 1);
        assertEquals("2", standIn.last("coupon/my").params.get("status"));
        assertEquals("¥15.5", text(row(expired, 0), R.id.tv_value));
        assertTrue(row(expired, 0).findViewById(R.id.iv_has_use_expire).isShown());
        assertFalse(row(expired, 0).findViewById(R.id.iv_has_use_expire).isSelected());

        // back to an opened tab: no new request
        int requests = count(standIn, "coupon/my");
        tap(coupons.findViewById(R.id.fl_un_use));
        assertEquals(3, shownList(coupons, 3).getAdapter().getItemCount());
        assertEquals(requests, count(standIn, "coupon/my"));
    }

    // ---------- collections (models / equipment) ----------

    @Test
    public void collectionsOfModelsAndEquipment() throws Exception {
        // Collections reuse TwoFragActivity with two tabs: object_type "1" lists models and "2"
        // lists equipment.
        MainActivity main = mine(TOKEN);
        tap(main.findViewById(R.id.ll_my_collect));
        TwoFragActivity collect = Screens.next(main, TwoFragActivity.class);
        assertEquals("我的收藏", text(collect, R.id.tv_title));
        assertEquals("车型", text(collect, R.id.tv_tab_1));
        assertEquals("装备", text(collect, R.id.tv_tab_2));
        RecyclerView motors = shownList(collect, 5);
        assertEquals("1", standIn.last("collect/list").params.get("object_type"));
        assertEquals("春风 250SR", text(row(motors, 0), R.id.tv_name));
        // The collection list shows prices with two decimals, unlike the "guide price" label on
        // the test-ride rows.
        assertEquals("¥22980.00", text(row(motors, 0), R.id.tv_price));

        tap(collect.findViewById(R.id.fl_tab_2));
        assertTrue(collect.findViewById(R.id.line_tab_2).isShown());
        RecyclerView goods = shownList(collect, 2);
        assertEquals("2", standIn.last("collect/list").params.get("object_type"));
        assertEquals("Alpinestars 短款骑行手套", text(row(goods, 1), R.id.tv_name));
        assertEquals("¥329.00", text(row(goods, 1), R.id.tv_price));
        // Rows open their detail through the cl_content view; equipment row index 0 must request
        // goods_id 201.
        tap(row(goods, 0).findViewById(R.id.cl_content));
        Screens.next(collect, EquipmentDetailActivity.class);
        Screens.waitFor("the equipment detail", () -> standIn.last("goods/detail") != null
                && "201".equals(standIn.last("goods/detail").params.get("goods_id")));

        tap(collect.findViewById(R.id.fl_tab_1));
        // Back on the first tab its five rows are awaited again before tapping, and row index 3
        // must request motor_id 107.
        tap(row(shownList(collect, 5), 3).findViewById(R.id.cl_content));
        Screens.next(collect, MotorcycleTypeDetailActivity.class);
        Screens.waitFor("the model detail", () -> standIn.last("motor/detail") != null
                && "107".equals(standIn.last("motor/detail").params.get("motor_id")));
    }

    // ---------- likes (activities / shares) ----------

    @Test
    public void likesOfActivitiesAndShares() throws Exception {
        // Likes use the same two-tab activity: the first tab sends object_type "5" and the second
        // sends "3".
        MainActivity main = mine(TOKEN);
        tap(main.findViewById(R.id.ll_my_praise));
        TwoFragActivity praise = Screens.next(main, TwoFragActivity.class);
        assertEquals("我的点赞", text(praise, R.id.tv_title));
        assertEquals("安驾培训", text(praise, R.id.tv_tab_1));
        assertEquals("车主分享", text(praise, R.id.tv_tab_2));
        RecyclerView activities = shownList(praise, 4);
        assertEquals("5", standIn.last("praise/list").params.get("object_type"));
        assertEquals("越野骑行技巧课 · 成都", text(row(activities, 2), R.id.tv_title));
        // Tapping an activity row opens its detail, which must request activity_id 503.
        tap(row(activities, 2));
        Screens.next(praise, TrainDetailActivity.class);
        Screens.waitFor("the activity detail", () -> standIn.last("train/detail") != null
                && "503".equals(standIn.last("train/detail").params.get("activity_id")));

        tap(praise.findViewById(R.id.fl_tab_2));
        RecyclerView shares = shownList(praise, 3);
        assertEquals("3", standIn.last("praise/list").params.get("object_type"));
        assertEquals("机车小美", text(row(shares, 1), R.id.tv_publisher_name));
        assertEquals("第一次长途摩旅，川西的风景太美了", text(row(shares, 1), R.id.tv_motor_name));
        assertEquals("88", text(row(shares, 1), R.id.tv_praise_num));
        // a share opens nothing
        tap(row(shares, 1));
        assertNull(shadowOf(praise).getNextStartedActivity());
    }

    // ---------- my comments ----------

    @Test
    public void myCommentsAndTheEmptyList() throws Exception {
        // Comments load page 0 with size 20; NEWCOMER then gets an empty list and its own empty
        // text.
        MainActivity main = mine(TOKEN);
        tap(main.findViewById(R.id.ll_my_comment));
        MyCommentActivity comments = Screens.next(main, MyCommentActivity.class);
        assertEquals("我的评论", text(comments, R.id.tv_title));
        RecyclerView rows = rows(comments, R.id.recycler_view, 4);
        assertEquals("0", standIn.last("comment/my").params.get("page"));
        assertEquals("20", standIn.last("comment/my").params.get("size"));
        assertEquals("经销商服务很热情，试驾体验很好", text(row(rows, 1), R.id.tv_comment_content));
        assertEquals("骑士阿杰", text(row(rows, 1), R.id.tv_publisher_name));
        // Builds the expected text from the seconds value times 1000, using the same pattern and
        // the JVM's default time zone, so the check holds in any zone the formatting depends on.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1717804800L * 1000)),
                text(row(rows, 1), R.id.tv_date));
        tap(row(rows, 1));
        // Tapping a comment starts no screen.
        assertNull(shadowOf(comments).getNextStartedActivity());

        MainActivity newcomer = mine(NEWCOMER);
        tap(newcomer.findViewById(R.id.ll_my_comment));
        MyCommentActivity none = Screens.next(newcomer, MyCommentActivity.class);
        Screens.waitFor("the empty text", () -> Screens.texts(none).contains("暂未评论任何内容"));
    }

    // ---------- my shares ----------

    @Test
    public void myShares() throws Exception {
        // The share list sends the login token and page 0.
        MainActivity main = mine(TOKEN);
        tap(main.findViewById(R.id.ll_share_mine));
        UserShareActivity shares = Screens.next(main, UserShareActivity.class);
        assertEquals("车主分享", text(shares, R.id.tv_title));
        RecyclerView rows = rows(shares, R.id.recycler_view, 5);
        assertEquals(TOKEN, standIn.last("user/share_list").params.get("token"));
        assertEquals("0", standIn.last("user/share_list").params.get("page"));
        assertEquals("新车提车第一天，先去加满油", text(row(rows, 1), R.id.tv_name));
        assertEquals("54", text(row(rows, 3), R.id.tv_praise_num));
        tap(row(rows, 1));
        // Tapping a share starts no screen.
        assertNull(shadowOf(shares).getNextStartedActivity());
    }

    // ---------- the browsing footprint ----------

    @Test
    public void footprintAndItsClearDialog() throws Exception {
        // The footprint list holds eleven rows, with section title rows at index 0 and index 2.
        MainActivity main = mine(TOKEN);
        tap(main.findViewById(R.id.ll_my_footprint));
        MyFootprintActivity footprint = Screens.next(main, MyFootprintActivity.class);
        assertEquals("我的足迹", text(footprint, R.id.tv_title));
        assertEquals("清空", text(footprint, R.id.tv_right_red));
        RecyclerView rows = rows(footprint, R.id.recycler_view, 11);
        assertEquals("常逛", text(row(rows, 0), R.id.tv_title));
        assertEquals("历史", text(row(rows, 2), R.id.tv_title));

        // The right-hand title action opens a confirmation dialog, taken here as the latest dialog
        // shown.
        tap(footprint.findViewById(R.id.tv_right_red));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要清空浏览记录吗？", text(dialog, R.id.tv_content));
        tap(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        tap(footprint.findViewById(R.id.tv_right_red));
        // The second tap shows the same dialog object again, so it is kept and reused rather than
        // built anew each time.
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        // confirming clears nothing
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    // ---------- screens that nothing starts ----------

    @Test
    public void unreachedScreensStandInTheManifest() throws Exception {
        // getActivityInfo throws if a class is not declared in the manifest, so these two screens
        // fail the test unless they are declared, even though no flow here opens them.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (Class<?> screen : new Class<?>[]{WantBuyActivity.class, LocationActivity.class}) {
            assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(pkg, screen.getName()), 0));
        }
    }

    // ---------- helpers ----------

    /** Logged in with the token, launched, on the Mine tab. */
    private static MainActivity mine(String token) throws Exception {
        // The token is set before launch so the main screen's first requests already carry it; a
        // later call with another token launches a new main screen.
        application().setToken(token);
        MainActivity main = (MainActivity) Screens.launch();
        // llTab3 switches the main screen to the Mine tab, where all the personal entries live.
        tap(main.findViewById(R.id.llTab3));
        return main;
    }

    /** Mine → settings → delivery addresses. */
    private static ManageAddressActivity openAddresses() throws Exception {
        // Settings is opened from the Mine tab's settings icon, and the address entry is inside
        // it.
        MainActivity main = mine(TOKEN);
        tap(main.findViewById(R.id.iv_setting));
        SettingActivity setting = Screens.next(main, SettingActivity.class);
        tap(setting.findViewById(R.id.ll_manage_address));
        return Screens.next(setting, ManageAddressActivity.class);
    }

    /**
     * Fails early if the captured intent targets another class, then creates, starts and resumes
     * the screen through setup().
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list with the id, once it has the given number of rows laid out. */
    private static RecyclerView rows(Activity screen, int id, int count) throws Exception {
        // The adapter may be unset or still empty when the screen first appears, so both are part
        // of the wait.
        RecyclerView list = screen.findViewById(id);
        // A holder at position 0 means the rows are laid out; a count of 0 skips that part because
        // an empty list has no holder.
        Screens.waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && (count == 0 || list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    /** The shown fragment's list (tabbed screens hold one list per fragment), once it has the rows. */
    private static RecyclerView shownList(Activity screen, int count) throws Exception {
        // A one-element array lets the lambda hand back what it found, since captured locals must
        // be effectively final.
        RecyclerView[] found = new RecyclerView[1];
        Screens.waitFor(count + " rows on the shown tab", () -> {
            // Searches again on every poll from the decor view, because switching tabs changes
            // which list is visible.
            found[0] = shown(screen.getWindow().getDecorView());
            return found[0] != null && found[0].getAdapter() != null && found[0].getAdapter().getItemCount() == count
                    && found[0].findViewHolderForAdapterPosition(0) != null;
        });
        return found[0];
    }

    /**
     * Walks the view tree depth-first in child order and returns the first visible RecyclerView; a
     * hidden view ends its branch, since nothing inside it can be shown.
     */
    private static RecyclerView shown(View v) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = shown(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * setText replaces the whole content, so each retry of the mobile field overwrites the earlier
     * value rather than adding to it.
     */
    private static void type(Activity screen, int id, String value) {
        EditText field = screen.findViewById(id);
        field.setText(value);
    }
}
