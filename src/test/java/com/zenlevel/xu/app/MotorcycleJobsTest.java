/*
 * Drives the app's motorcycle screens end to end under Robolectric, with an ApiStandIn answering
 * requests from a temporary copy of stubs/api that is set up once for the whole class. Each test
 * launches the home screen and moves through the app by tapping visible text. It then checks both
 * what each screen shows and the parameters of the requests the ApiStandIn recorded. A request is
 * matched by counting calls to its path before an action and then waiting for that count to grow,
 * so the shared call log must only grow during the run. A test may rewrite one path's JSON with
 * answer; the copy is restored after every test.
 */
package com.zenlevel.xu.app;

import static com.zenlevel.xu.app.Screens.copyTree;
import static com.zenlevel.xu.app.Screens.count;
import static com.zenlevel.xu.app.Screens.find;
import static com.zenlevel.xu.app.Screens.tap;
import static com.zenlevel.xu.app.Screens.text;
import static com.zenlevel.xu.app.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.yanzhenjie.permission.PermissionActivity;
import com.zenlevel.xu.R;
import com.zenlevel.xu.standin.ApiStandIn;
import com.zenlevel.xu.ui.main.BrandActivity;
import com.zenlevel.xu.ui.main.FilterHireActivity;
import com.zenlevel.xu.ui.main.MainActivity;
import com.zenlevel.xu.ui.motor.ApplyAppointmentActivity;
import com.zenlevel.xu.ui.motor.LookForwardActivity;
import com.zenlevel.xu.ui.motor.MotorHouseActivity;
import com.zenlevel.xu.ui.motor.MotorListActivity;
import com.zenlevel.xu.ui.motor.MotorMerchantActivity;
import com.zenlevel.xu.ui.motor.MotorcycleTypeDetailActivity;
import com.zenlevel.xu.ui.motor.ParamSettingActivity;
import com.zenlevel.xu.ui.motor.adapter.MotorHistoryAdapter;
import com.zenlevel.xu.ui.personal.SelectAddressActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Motorcycle jobs: picking in Motor House and the filtered list, a model's detail (with location),
 * its parameters and dealers, asking a price / booking a test ride / posting a want-to-buy, and the
 * coming-soon notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MotorcycleJobsTest {

    /**
     * As a class rule, the folder exists before startStandIn runs and is deleted only after
     * stopStandIn, so the ApiStandIn never outlives its answers.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by every test in the class; its call log keeps the calls of earlier tests, which is
     * why the tests compare counts rather than absolute call numbers.
     */
    private static ApiStandIn standIn;
    /** A copy of stubs/api, so that a test can give another answer to one path. */
    private static File answers;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // The copy must be in place before start, because the ApiStandIn is built on this folder
        // and not on stubs/api, which keeps the checked-in stubs untouched by answer.
        answers = tmp.newFolder("api");
        copyTree(new File("stubs/api"), answers);
        // start() and setAppProperties() each return the ApiStandIn, as the chain assigns their
        // result to it.
        standIn = new ApiStandIn(answers).start().setAppProperties();
    }

    @AfterClass
    public static void stopStandIn() {
        // Runs before the class rule deletes the temporary folder.
        standIn.stop();
    }

    @After
    public void restoreAnswers() throws Exception {
        // Puts the stub files back over the copy so that a path rewritten by answer in one test
        // does not change the answers the next test gets.
        copyTree(new File("stubs/api"), answers);
    }

    // ---------- Motor House picks, with the pick history ----------

    @Test
    public void motorHousePicksOpenTheFilteredListAndAreKept() throws Exception {
        MainActivity main = launchHome();
        MotorHouseActivity house = openMotorHouse(main, "跑车");
        // Motor House shows brands, price ranges and types on one page once the filter data has
        // arrived; openMotorHouse has already waited for it.
        assertTrue(Screens.texts(house).containsAll(Arrays.asList("钱江", "春风", "1-2万", "街车", "杜卡迪", "雅马哈")));

        // a hot brand
        int before = count(standIn, "motor/list");
        // The count is taken before the tap so that waitCall returns the first list request made
        // after it, not one left over from an earlier screen or test.
        click(house, "春风");
        MotorListActivity list = Screens.next(house, MotorListActivity.class);
        // A brand pick sends its id with order_field "brand" and starts from page "0".
        ApiStandIn.Call call = waitCall("motor/list", before);
        assertEquals("2", call.params.get("brand_id"));
        assertEquals("brand", call.params.get("order_field"));
        assertEquals("0", call.params.get("page"));
        assertEquals(Arrays.asList("春风"), chips(list));
        waitText(list, "春风 250SR");
        // The second sort tab reads "价格" here, the text that motorListSortsFiltersAndClears relies
        // on when it sorts by monthly_rent.
        assertEquals("价格", text(list, R.id.tv_monthly_rent));

        // a price, then a type
        before = count(standIn, "motor/list");
        // Motor House is still live under the list, so a new pick is tapped there and Screens.next
        // reads the next activity it started.
        click(house, "1-2万");
        list = Screens.next(house, MotorListActivity.class);
        call = waitCall("motor/list", before);
        assertEquals("2", call.params.get("price_id"));
        // Picking a price resets brand_id to "0" and switches the order to "filter", so only one
        // kind of pick is sent at a time.
        assertEquals("0", call.params.get("brand_id"));
        assertEquals("filter", call.params.get("order_field"));
        assertEquals(Arrays.asList("1-2万"), chips(list));
        // 清空 drops the picked price from the request
        before = count(standIn, "motor/list");
        // Clearing on the list screen sends a fresh request in which price_id is back to "0".
        tap(list.findViewById(R.id.ll_clear_condition));
        assertEquals("0", waitCall("motor/list", before).params.get("price_id"));

        before = count(standIn, "motor/list");
        click(house, "街车");
        list = Screens.next(house, MotorListActivity.class);
        call = waitCall("motor/list", before);
        assertEquals("1", call.params.get("motor_type_id"));
        // The earlier price pick is not carried into a type pick: price_id is "0" again.
        assertEquals("0", call.params.get("price_id"));
        assertEquals(Arrays.asList("街车"), chips(list));

        // a brand from the A-Z list, picked twice: it is kept once, at the top
        click(house, "宝马");
        // Each pick starts a new list screen; the same brand is picked twice to check how the
        // history handles a duplicate.
        Screens.next(house, MotorListActivity.class);
        click(house, "宝马");
        Screens.next(house, MotorListActivity.class);

        // the next visit shows the picks, newest first; a history entry opens the list again
        MotorHouseActivity again = openMotorHouse(main, "街车");
        // The history is found by its adapter type rather than by id, since the page holds several
        // RecyclerViews.
        RecyclerView history = history(again);
        // Worked order: the picks were the hot brand, "1-2万", "街车", then the A-Z brand twice.
        // Newest first, with the repeat kept once, this gives the A-Z brand, "街车", "1-2万" and the
        // hot brand.
        assertEquals(Arrays.asList("宝马", "街车", "1-2万", "春风"), allTexts(history));
        before = count(standIn, "motor/list");
        // A history entry sends the same price_id "2" that the original price pick sent.
        click(history, "1-2万");
        list = Screens.next(again, MotorListActivity.class);
        call = waitCall("motor/list", before);
        assertEquals("2", call.params.get("price_id"));
        assertEquals(Arrays.asList("1-2万"), chips(list));
        // so does a sort
        before = count(standIn, "motor/list");
        // Choosing a sort tab on the list drops a price picked from history, just as 清空 does.
        tap(list.findViewById(R.id.ll_heat));
        assertEquals("0", waitCall("motor/list", before).params.get("price_id"));
    }

    @Test
    public void motorListSortsFiltersAndClears() throws Exception {
        // The list opened from a brand pick starts with that brand as its only chip.
        MainActivity main = launchHome();
        MotorHouseActivity house = openMotorHouse(main, "街车");
        click(house, "春风");
        final MotorListActivity list = Screens.next(house, MotorListActivity.class);
        // Waits with a count of 0; waitCall then returns the earliest call to "motor/list" in the
        // shared log.
        waitCall("motor/list", 0);

        // 热度: DESC first, a second tap flips it; a sort tab clears the brand chip
        int before = count(standIn, "motor/list");
        // The first tap on 热度 sends hot/desc with brand_id "0" and hides the chip row.
        tap(list.findViewById(R.id.ll_heat));
        ApiStandIn.Call call = waitCall("motor/list", before);
        assertEquals("hot", call.params.get("order_field"));
        assertEquals("desc", call.params.get("order_rule"));
        assertEquals("0", call.params.get("brand_id"));
        assertEquals(View.GONE, list.findViewById(R.id.ll_condition).getVisibility());
        before = count(standIn, "motor/list");
        // Tapping the same tab again reverses order_rule while order_field stays "hot".
        tap(list.findViewById(R.id.ll_heat));
        assertEquals("asc", waitCall("motor/list", before).params.get("order_rule"));
        // "价格" sorts by the monthly rent
        before = count(standIn, "motor/list");
        // A new sort tab starts at desc, and its label is marked selected.
        tap(list.findViewById(R.id.ll_monthly_rent));
        call = waitCall("motor/list", before);
        assertEquals("monthly_rent", call.params.get("order_field"));
        assertEquals("desc", call.params.get("order_rule"));
        assertTrue(list.findViewById(R.id.tv_monthly_rent).isSelected());

        // filter: a type, a displacement and a price range, with the two price mistakes first
        tap(list.findViewById(R.id.ll_filter));
        // The started intent is read from the list's shadow and a FilterHireActivity is built from
        // it by hand. Keeping the same Intent object lets receiveResult below match the result to
        // this request.
        Intent filterIntent = shadowOf(list).getNextStartedActivity();
        FilterHireActivity filter = Robolectric.buildActivity(FilterHireActivity.class, filterIntent).setup().get();
        // Confirm stays disabled until at least one condition is picked; the two taps below enable
        // it.
        assertFalse(filter.findViewById(R.id.tv_confirm).isEnabled());
        click(filter, "250-400cc");
        click(filter, "踏板");
        assertTrue(filter.findViewById(R.id.tv_confirm).isEnabled());
        ((EditText) filter.findViewById(R.id.tv_min_price)).setText("30000");
        ((EditText) filter.findViewById(R.id.tv_max_price)).setText("0");
        // With min 30000 and max 0, the max check fails first, so that toast is shown and the
        // min/max comparison never runs.
        tap(filter.findViewById(R.id.tv_confirm));
        assertEquals("最高价必须大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) filter.findViewById(R.id.tv_max_price)).setText("20000");
        // Max 20000 is now above 0 but below the min of 30000, so the second check fails and the
        // screen stays open.
        tap(filter.findViewById(R.id.tv_confirm));

        assertEquals("最低价不能高于最高价", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        ((EditText) filter.findViewById(R.id.tv_max_price)).setText("50000");
        // 30000 to 50000 passes both checks, so the screen finishes with its result set.
        tap(filter.findViewById(R.id.tv_confirm));
        assertTrue(filter.isFinishing());
        before = count(standIn, "motor/list");
        // Robolectric does not pass results between activities built separately, so the filter's
        // result intent is handed to the list as the reply to the original request.
        shadowOf(list).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        call = waitCall("motor/list", before);
        assertEquals("filter", call.params.get("order_field"));
        // The type and displacement ids come from the stub filter data; prices are sent as typed.
        assertEquals("4", call.params.get("motor_type_id"));
        assertEquals("3", call.params.get("volume_id"));
        assertEquals("30000", call.params.get("min_price"));
        assertEquals("50000", call.params.get("max_price"));
        // Chips appear in the order type, displacement, price, with the price range shown as
        // "￥min-max".
        assertEquals(Arrays.asList("踏板", "250-400cc", "￥30000-50000"), chips(list));
        assertTrue(list.findViewById(R.id.tv_filter).isSelected());

        // a chip's tap removes it; 清空 removes the rest and goes back to 综合
        before = count(standIn, "motor/list");
        // Tapping a chip removes only that condition and sends a new request with the others kept.
        click(conditions(list), "250-400cc");
        waitCall("motor/list", before);
        assertEquals(Arrays.asList("踏板", "￥30000-50000"), chips(list));
        before = count(standIn, "motor/list");
        // Clearing resets every condition, sends order_field "comprehensive" with ids at "0", and
        // marks the 综合 tab as selected.
        tap(list.findViewById(R.id.ll_clear_condition));
        call = waitCall("motor/list", before);
        assertEquals("comprehensive", call.params.get("order_field"));
        assertEquals("0", call.params.get("motor_type_id"));
        assertEquals(View.GONE, list.findViewById(R.id.ll_condition).getVisibility());
        assertTrue(list.findViewById(R.id.tv_synthesize).isSelected());

        // 品牌: the brand screen's pick comes back as the only condition
        tap(list.findViewById(R.id.ll_brand));
        // The brand screen is also built from the started intent so its result can be handed back
        // the same way.
        Intent brandIntent = shadowOf(list).getNextStartedActivity();
        BrandActivity brand = Robolectric.buildActivity(BrandActivity.class, brandIntent).setup().get();
        click(brand, "川崎");
        assertTrue(brand.isFinishing());
        before = count(standIn, "motor/list");
        shadowOf(list).receiveResult(brandIntent, Activity.RESULT_OK, shadowOf(brand).getResultIntent());
        call = waitCall("motor/list", before);
        // A brand result replaces the filter: order_field is "brand" and volume_id returns to "0".
        assertEquals("brand", call.params.get("order_field"));
        assertEquals("7", call.params.get("brand_id"));
        assertEquals("0", call.params.get("volume_id"));
        assertEquals(Arrays.asList("川崎"), chips(list));

        // a list item opens the model
        click(list.findViewById(R.id.recycler_view), "钱江 赛600");
        // The list passes the tapped model's id as the int extra "intent_id".
        MotorcycleTypeDetailActivity detail = Screens.next(list, MotorcycleTypeDetailActivity.class);
        assertEquals(102, detail.getIntent().getExtras().getInt("intent_id"));
    }

    // ---------- a model's detail, with the location ----------

    @Test
    public void modelDetailWithTheGrantedLocation() throws Exception {
        // Permission is granted and the last known GPS fix is set before launch, so the detail
        // screen can read that place when it opens.
        grantLocation();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.274085);
        here.setLongitude(120.15507);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MainActivity main = launchHome();
        int before = count(standIn, "motor/detail");
        click(main.findViewById(R.id.recycler_view), "春风 250SR");
        MotorcycleTypeDetailActivity detail = Screens.next(main, MotorcycleTypeDetailActivity.class);
        // The model's detail is requested twice, once without a place and once with it, so the
        // test waits for two calls after the count.
        List<ApiStandIn.Call> calls = waitCalls("motor/detail", before, 2);
        // the two loads run at once: one without a place, one with the last known place
        List<String> places = Arrays.asList(place(calls.get(0)), place(calls.get(1)));
        // The two requests may arrive in either order, so only the set of places is compared; the
        // printed list shows what actually arrived if the check fails. A missing lat/lng would
        // show as "null".
        assertTrue(places.toString(), places.containsAll(Arrays.asList("0,0", "30.274085,120.15507")));
        // Both calls carry the same model id, so checking one of them is enough.
        assertEquals("101", calls.get(1).params.get("motor_id"));

        waitText(detail, "春风 250SR");
        List<String> shown = Screens.texts(detail);
        // These values come from the stub detail JSON and its dealer list; tv_store_num and
        // tv_look_all_store both format the same dealer count.
        assertEquals("12000", text(detail, R.id.tv_hot));
        assertEquals("12家", text(detail, R.id.tv_store_num));
        assertEquals("查看全部12家在售经销商", text(detail, R.id.tv_look_all_store));
        assertEquals("春风", text(detail, R.id.tv_brand_name));
        assertEquals("28条分享", text(detail, R.id.tv_share_num));
        assertTrue(shown.contains("杭州春风骑士摩托车行"));
        assertTrue(shown.contains("联系电话：021-66668888"));
        assertTrue(shown.contains("3.2km"));
        // The collect icon starts unselected for this stub model.
        assertFalse(detail.findViewById(R.id.iv_collect).isSelected());
    }

    @Test
    public void modelDetailWithTheLocationDenied() throws Exception {
        MainActivity main = launchHome();
        // a second model, from the Hire tab's list
        tap(main.findViewById(R.id.llTab1));
        waitText(main, "无极 300RR");
        int before = count(standIn, "motor/detail");
        click(main, "无极 300RR");
        MotorcycleTypeDetailActivity detail = Screens.next(main, MotorcycleTypeDetailActivity.class);
        // The first detail request is sent before any permission answer.
        assertEquals("103", waitCall("motor/detail", before).params.get("motor_id"));

        // the permission screen asks; the user says no: the code's default place is sent
        PermissionActivity ask = Screens.next(detail, PermissionActivity.class);
        // The request code and permissions come from the shadow of the permission screen, so the
        // test replies to the exact request without knowing its values.
        int code = shadowOf(ask).getLastRequestedPermission().requestCode;
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        int[] no = new int[asked.length];
        Arrays.fill(no, PackageManager.PERMISSION_DENIED);
        // Calling onRequestPermissionsResult directly with every entry denied stands in for the
        // user's refusal.
        ask.onRequestPermissionsResult(code, asked, no);
        List<ApiStandIn.Call> calls = waitCalls("motor/detail", before, 2);
        // After the refusal, the second request carries the fixed place the app uses when it has
        // no location.
        assertEquals("31.308213,121.505947", place(calls.get(1)));
        // The screen still fills from the stub detail answer.
        waitText(detail, "春风 250SR");
    }

    @Test
    public void tapsBeforeTheDetailLoadsDoNothing() throws Exception {
        // A non-zero code with a message makes the detail request fail, so no model data is ever
        // loaded.
        answer("motor/detail", "{\"code\":1,\"msg\":\"车型已下架\"}");
        grantLocation();
        MainActivity main = launchHome();
        int before = count(standIn, "motor/detail");
        click(main.findViewById(R.id.recycler_view), "钱江 赛600");
        MotorcycleTypeDetailActivity detail = Screens.next(main, MotorcycleTypeDetailActivity.class);
        waitCall("motor/detail", before);
        // The failure's message is shown as a toast.
        waitToast("车型已下架");
        for (int id : new int[]{R.id.iv_params_setting, R.id.ll_more_store, R.id.ll_ask_price, R.id.tv_appointment,
                R.id.iv_qiugou, R.id.tv_rent, R.id.ll_calculate}) {
            // getNextStartedActivity removes the intent it returns, so each null here belongs to
            // this one tap alone.
            tap(detail.findViewById(id));
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }

    // ---------- the model's parameters ----------

    @Test
    public void modelParameters() throws Exception {
        MotorcycleTypeDetailActivity detail = openDetail();
        tap(detail.findViewById(R.id.iv_params_setting));
        ParamSettingActivity params = Screens.next(detail, ParamSettingActivity.class);
        // The parameter list is flattened into the texts of its rows in screen order.
        List<String> shown = texts((RecyclerView) params.findViewById(R.id.recycler_view));
        // both models' parameters in one list; the "-" value is left out
        assertEquals(22, shown.size());
        // Rows alternate between a label and its value; the 22 texts come from both stub models,
        // with any "-" value left out.
        assertEquals(Arrays.asList("发动机", "单缸 水冷 四冲程", "排量(cc)", "249.2"), shown.subList(0, 4));
        assertTrue(shown.contains("博世双通道"));
        assertFalse(shown.contains("-"));
        // tv_confirm only closes the parameter screen.
        tap(params.findViewById(R.id.tv_confirm));
        assertTrue(params.isFinishing());
    }

    // ---------- the dealers selling the model ----------

    @Test
    public void modelDealers() throws Exception {
        MotorcycleTypeDetailActivity detail = openDetail();
        tap(detail.findViewById(R.id.ll_more_store));
        MotorMerchantActivity dealers = Screens.next(detail, MotorMerchantActivity.class);
        // The title counts the dealers in the list that was received.
        assertEquals("在售经销商(3)", text(dealers, R.id.tv_title));
        List<String> shown = Screens.texts(dealers);
        assertTrue(shown.containsAll(Arrays.asList("杭州春风骑士摩托车行", "上海骑行家摩托车销售中心", "苏州风驰摩托车专营店",
                "江苏省苏州市工业园区星湖街 218 号", "86.0km")));
    }

    @Test
    public void aModelWithoutModelsOrDealers() throws Exception {
        // A detail with no models, no dealers, a zero merchant_count and an empty album_list
        // object.
        answer("motor/detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"motor_id\":130,\"motor_name\":\"新车 概念版\","
                + "\"retail_price\":\"9999\",\"merchant_count\":0,\"merchant_list\":[],\"model_list\":[],"
                + "\"comment_user_count\":0,\"album_list\":{}}}");
        MotorcycleTypeDetailActivity detail = openDetail();
        // no model: the parameter button opens nothing
        tap(detail.findViewById(R.id.iv_params_setting));
        // With an empty model_list, the parameter button starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("0条分享", text(detail, R.id.tv_share_num));
        // no dealer: the empty text
        tap(detail.findViewById(R.id.ll_more_store));
        MotorMerchantActivity dealers = Screens.next(detail, MotorMerchantActivity.class);
        assertEquals("在售经销商(0)", text(dealers, R.id.tv_title));
        // An empty dealer list shows a placeholder text instead of rows.
        assertTrue(Screens.texts(dealers).contains("该车型无经销商在售"));
    }

    // ---------- ask a price, book a test ride, post a want-to-buy ----------

    @Test
    public void askAPrice() throws Exception {
        MotorcycleTypeDetailActivity detail = openDetail();
        tap(detail.findViewById(R.id.ll_ask_price));
        final ApplyAppointmentActivity apply = Screens.next(detail, ApplyAppointmentActivity.class);
        // The same form serves three jobs; this button titles it 询价 and shows the model's name and
        // retail price.
        assertEquals("询价", text(apply, R.id.tv_title));
        assertEquals("春风 250SR", text(apply, R.id.tv_name));
        assertEquals("¥22980", text(apply, R.id.tv_price));
        View confirm = apply.findViewById(R.id.tv_confirm);
        // Confirm stays disabled until every field is valid.
        assertFalse(confirm.isEnabled());

        // the region: province, city, district
        pickRegion(apply, "浙江省", "杭州市", "西湖区");
        // The picked region is shown as province/city/district joined by "/".
        assertEquals("浙江省/杭州市/西湖区", text(apply, R.id.tv_select_address));

        // a wrong mobile: no code is sent
        ((EditText) apply.findViewById(R.id.et_first_name)).setText("王");
        EditText mobile = apply.findViewById(R.id.et_mobile);
        // Ten digits that do not start with 1 fail the mobile check on the device, so no code
        // request is sent.
        mobile.setText("2381234567");
        tap(apply.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(standIn.last("sms/send"));

        mobile.setText("13812345678");
        int before = count(standIn, "sms/send");
        tap(apply.findViewById(R.id.tv_get_code));
        // A code request sends the mobile with type "3".
        ApiStandIn.Call sms = waitCall("sms/send", before);
        assertEquals("13812345678", sms.params.get("mobile"));
        assertEquals("3", sms.params.get("type"));
        // After a successful send, the button counts down and cannot be tapped again until the
        // countdown ends.
        Screens.waitFor("the countdown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(apply, R.id.tv_get_code).startsWith("重新获取");
            }
        });
        assertFalse(apply.findViewById(R.id.tv_get_code).isEnabled());

        // confirm waits for the code and the sex
        ((EditText) apply.findViewById(R.id.et_code)).setText("5678");
        // A code alone does not enable confirm; a sex must also be picked.
        assertFalse(confirm.isEnabled());
        tap(apply.findViewById(R.id.rb_female));
        assertEquals("已选择：女", text(apply, R.id.tv_select_sex));
        assertTrue(confirm.isEnabled());
        // Confirm is recomputed as the mobile changes: dropping one digit disables it again, and
        // restoring the number enables it.
        mobile.setText("1381234567");
        assertFalse(confirm.isEnabled());
        mobile.setText("13812345678");

        before = count(standIn, "appointment/apply");
        // Asking a price sends type "1", the model id, the three region codes picked above, and
        // sex "2" for female.
        tap(confirm);
        ApiStandIn.Call sent = waitCall("appointment/apply", before);
        assertEquals("13812345678", sent.params.get("mobile"));
        assertEquals("101", sent.params.get("motor_id"));
        assertEquals("1", sent.params.get("type"));
        assertEquals("330000", sent.params.get("province_id"));
        assertEquals("330100", sent.params.get("city_id"));
        assertEquals("330106", sent.params.get("district_id"));
        assertEquals("王", sent.params.get("first_name"));
        assertEquals("2", sent.params.get("sex"));
        assertEquals("5678", sent.params.get("code"));

        // The loading dialog may still be listed, so the wait is for the dialog that has a
        // tv_title.
        Dialog done = waitDialog();
        assertEquals("询价成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("经销商将尽快与您联系，请保持电话畅通", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        // The dialog's button closes the form as well.
        tap(done.findViewById(R.id.tv_confirm));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void bookATestRideAndPostAWantToBuy() throws Exception {
        MotorcycleTypeDetailActivity detail = openDetail();
        // Each row holds the form title, the type sent, the dialog title, the region to pick, and
        // the district code expected in the request.
        String[][] cases = {
                {"预约试驾", "2", "预约成功", "上海市", "上海市", "浦东新区", "310115"},
                {"求购", "3", "求购成功", "广东省", "深圳市", "南山区", "440305"}};
        for (String[] c : cases) {
            // Type "2" is opened from tv_appointment and any other type from iv_qiugou.
            tap(detail.findViewById(c[1].equals("2") ? R.id.tv_appointment : R.id.iv_qiugou));
            ApplyAppointmentActivity apply = Screens.next(detail, ApplyAppointmentActivity.class);
            assertEquals(c[0], text(apply, R.id.tv_title));
            pickRegion(apply, c[3], c[4], c[5]);
            ((EditText) apply.findViewById(R.id.et_first_name)).setText("李雷");
            ((EditText) apply.findViewById(R.id.et_mobile)).setText("15900001111");
            ((EditText) apply.findViewById(R.id.et_code)).setText("1234");
            tap(apply.findViewById(R.id.rb_male));
            int before = count(standIn, "appointment/apply");
            tap(apply.findViewById(R.id.tv_confirm));
            ApiStandIn.Call sent = waitCall("appointment/apply", before);
            assertEquals(c[1], sent.params.get("type"));
            assertEquals(c[6], sent.params.get("district_id"));
            // A male pick is sent as sex "1".
            assertEquals("1", sent.params.get("sex"));
            Dialog done = waitDialog();
            assertEquals(c[2], ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
            tap(done.findViewById(R.id.tv_confirm));
            assertTrue(apply.isFinishing());
            // Shown dialogs stay in ShadowDialog's list. Without a reset, the second round's
            // resultDialog would find the first round's dialog.
            ShadowDialog.reset();
        }
    }

    @Test
    public void aFailedCodeSendAndAFailedApplication() throws Exception {
        // Both the code send and the application are made to fail with a code of 1 and a message.
        answer("sms/send", "{\"code\":1,\"msg\":\"今日发送次数已达上限\"}");
        answer("appointment/apply", "{\"code\":1,\"msg\":\"验证码错误\"}");
        MotorcycleTypeDetailActivity detail = openDetail();
        tap(detail.findViewById(R.id.tv_appointment));
        final ApplyAppointmentActivity apply = Screens.next(detail, ApplyAppointmentActivity.class);
        ((EditText) apply.findViewById(R.id.et_mobile)).setText("13812345678");
        tap(apply.findViewById(R.id.tv_get_code));
        // A failed send ends with the button reading 点击重新获取 instead of a countdown, and the button
        // can be tapped again.
        Screens.waitFor("the failed send", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "点击重新获取".equals(text(apply, R.id.tv_get_code));
            }
        });
        assertTrue(apply.findViewById(R.id.tv_get_code).isEnabled());
        assertEquals("今日发送次数已达上限", ShadowToast.getTextOfLatestToast());

        // The rest of the form is filled in so that confirm can be tapped even though no code was
        // sent.
        pickRegion(apply, "北京市", "北京市", "海淀区");
        ((EditText) apply.findViewById(R.id.et_first_name)).setText("韩梅梅");
        ((EditText) apply.findViewById(R.id.et_code)).setText("0000");
        tap(apply.findViewById(R.id.rb_female));
        int before = count(standIn, "appointment/apply");
        tap(apply.findViewById(R.id.tv_confirm));
        waitCall("appointment/apply", before);
        // A failed application shows the server's message as a toast, opens no result dialog, and
        // leaves the form open.
        waitToast("验证码错误");
        assertNull(resultDialog());
        assertFalse(apply.isFinishing());
    }

    // ---------- the coming-soon notice ----------

    @Test
    public void comingSoonNotice() throws Exception {
        MainActivity main = launchHome();
        // The third home entry is found inside the home list and opens the coming-soon notice.
        tap(main.findViewById(R.id.recycler_view).findViewById(R.id.iv_home_entry_3));
        LookForwardActivity notice = Screens.next(main, LookForwardActivity.class);
        assertTrue(Screens.texts(notice).contains("功能即将上线，敬请期待"));
        // Tapping the notice's content area closes it.
        tap(notice.findViewById(R.id.ll_content));
        assertTrue(notice.isFinishing());

        // from a model: 租车 and the loan calculator
        MotorcycleTypeDetailActivity detail = openDetail(main);
        // Renting and the loan calculator open the same notice; its tv_confirm also closes it.
        tap(detail.findViewById(R.id.tv_rent));
        notice = Screens.next(detail, LookForwardActivity.class);
        tap(notice.findViewById(R.id.tv_confirm));
        assertTrue(notice.isFinishing());
        tap(detail.findViewById(R.id.ll_calculate));
        assertNotNull(Screens.next(detail, LookForwardActivity.class));
    }

    // ---------- helpers ----------

    private static String place(ApiStandIn.Call call) {
        // Joins the two request parameters as "lat,lng", for example "0,0" for the load sent
        // without a place.
        return call.params.get("lat") + "," + call.params.get("lng");
    }

    private static void grantLocation() {
        // Grants both fine and coarse location to the application through its shadow, so no
        // permission screen is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static MainActivity launchHome() throws Exception {
        // Screens.launch returns an Activity; the cast relies on the home screen being a
        // MainActivity.
        final MainActivity main = (MainActivity) Screens.launch();
        Screens.waitFor("the home feed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = main.findViewById(R.id.recycler_view);
                // The feed counts as loaded only when it has more than one item and the recommend
                // row is bound.
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && find(list, "春风 250SR") != null;
            }
        });
        return main;
    }

    /** Home: a type in the grid opens Motor House, which fills from the filter data. */
    private static MotorHouseActivity openMotorHouse(MainActivity main, String type) throws Exception {
        // A type tile in the home grid starts Motor House.
        click(main.findViewById(R.id.recycler_view), type);
        final MotorHouseActivity house = Screens.next(main, MotorHouseActivity.class);
        // Motor House is ready when a brand name from the filter data appears, since brands,
        // prices and types arrive together.
        Screens.waitFor("Motor House", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Screens.texts(house).contains("杜卡迪");
            }
        });
        return house;
    }

    /** Home recommend "春风 250SR" opens its detail; waits until it is shown. */
    private static MotorcycleTypeDetailActivity openDetail() throws Exception {
        // Grants location before the home screen starts, then opens the detail from it.
        grantLocation();
        return openDetail(launchHome());
    }

    private static MotorcycleTypeDetailActivity openDetail(MainActivity main) throws Exception {
        // This overload also grants location, so it can be called with a home screen that is
        // already running, as comingSoonNotice does.
        grantLocation();
        int before = count(standIn, "motor/detail");
        click(main.findViewById(R.id.recycler_view), "春风 250SR");
        final MotorcycleTypeDetailActivity detail = Screens.next(main, MotorcycleTypeDetailActivity.class);
        // The detail request is awaited first, then the name, because the screen fills only after
        // the answer is delivered.
        waitCall("motor/detail", before);
        Screens.waitFor("the detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_name).length() > 0;
            }
        });
        return detail;
    }

    /** ll_select_address opens the region picker; its result goes back to the form. */
    private static void pickRegion(ApplyAppointmentActivity apply, String province, String city, String district) throws Exception {
        // The form starts the region picker, and its intent is read from the form's shadow.
        tap(apply.findViewById(R.id.ll_select_address));
        Intent request = shadowOf(apply).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), request.getComponent().getClassName());
        final SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, request).setup().get();
        // The province list is filled by a request, so the taps wait until it is shown.
        Screens.waitFor("the regions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Screens.texts(select).contains("浙江省");
            }
        });
        // Province, city and district are tapped in that order; after the district tap the picker
        // finishes itself.
        click(select.findViewById(R.id.recycler_view_province), province);
        click(select.findViewById(R.id.recycler_view_city), city);
        click(select.findViewById(R.id.recycler_view_district), district);
        assertTrue(select.isFinishing());
        // The picker's own result code and intent are handed back as the reply to the form's
        // request.
        shadowOf(apply).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /**
     * Collects every RecyclerView on the page and returns the one backed by a MotorHistoryAdapter.
     * If none matches, it throws AssertionError so the test fails.
     */
    private static RecyclerView history(Activity house) {
        List<RecyclerView> found = new ArrayList<>();
        recyclers(house.getWindow().getDecorView(), found);
        for (RecyclerView r : found) {
            if (r.getAdapter() instanceof MotorHistoryAdapter) {
                return r;
            }
        }
        throw new AssertionError("no history section");
    }

    /**
     * Walks the view tree depth first; a RecyclerView is also searched inside, so nested lists are
     * found too.
     */
    private static void recyclers(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                recyclers(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of every row of a list, scrolling each row into view. */
    private static List<String> allTexts(RecyclerView list) {
        // For each adapter position, the list is scrolled to that row and measured and laid out
        // again at its current size. This binds a view holder for the row, so
        // findViewHolderForAdapterPosition does not return null for rows that were off screen.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            out.addAll(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return out;
    }

    private static RecyclerView conditions(Activity list) {
        // The chip row's list.
        return list.findViewById(R.id.recycler_view_condition);
    }

    private static List<String> chips(Activity list) {
        // A hidden chip row counts as no chips, so callers can compare it with an empty list.
        if (list.findViewById(R.id.ll_condition).getVisibility() != View.VISIBLE) {
            return new ArrayList<>();
        }
        List<String> out = texts(conditions(list));
        // Each chip also shows "×"; removeAll drops every such entry and keeps only the condition
        // names.
        out.removeAll(Arrays.asList("×"));
        return out;
    }

    private static void click(Activity activity, String text) {
        // Searches the whole window, including dialogs that are part of the decor view.
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the first shown text, through the nearest view that listens for taps. */
    private static void click(View root, String text) {
        // Screens.clickable looks for the view that shows the text and returns the nearest view
        // that listens for taps.
        tap(Screens.clickable(root, text));
    }

    private static void waitText(final Activity activity, final String text) throws Exception {
        // Passes as soon as the text is shown anywhere on the screen.
        Screens.waitFor("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Screens.texts(activity).contains(text);
            }
        });
    }

    private static void waitToast(final String text) throws Exception {
        Screens.waitFor("the toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares only with the latest toast, so a later toast hides an earlier one.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits for the result dialog (the one with a title, not the loading one). */
    private static Dialog waitDialog() throws Exception {
        Screens.waitFor("the result dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return resultDialog() != null;
            }
        });
        // Looked up again after the wait rather than kept from inside the callable.
        return resultDialog();
    }

    private static Dialog resultDialog() {
        // Returns the first shown dialog that has a tv_title; the loading dialog has none, so it
        // is skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_title) != null) {
                return d;
            }
        }
        return null;
    }

    /** Waits for the next request to the path after the first {@code before}; the delays of the code run too. */
    private static ApiStandIn.Call waitCall(String path, int before) throws Exception {
        // Returns the first call after the count, for example calls[before] when one request is
        // expected.
        return waitCalls(path, before, 1).get(0);
    }

    private static List<ApiStandIn.Call> waitCalls(final String path, final int before, final int n) throws Exception {
        Screens.waitFor(n + " request(s) to " + path, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll runs the main looper forward by 100 ms, so posted and delayed work in
                // the app runs while waiting.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // The wait ends once there are at least n new calls; extra calls are also
                // returned.
                return count(standIn, path) >= before + n;
            }
        });
        List<ApiStandIn.Call> out = new ArrayList<>();
        // Keeps only this path's calls, in the order the log holds them.
        for (ApiStandIn.Call call : standIn.calls()) {
            if (call.path.equals(path)) {
                out.add(call);
            }
        }
        // let the answer reach the screen
        Screens.waitFor("the answer to " + path, new Callable<Boolean>() {
            // The check always passes after a single 50 ms sleep, so this adds one fixed pause
            // before returning.
            @Override
            public Boolean call() throws Exception {
                Thread.sleep(50);
                return true;
            }
        });
        // Worked example: with before 3 and five matching calls, this returns the fourth and
        // fifth. The result is a view of the list built above.
        return out.subList(before, out.size());
    }

    private static void answer(String path, String json) throws Exception {
        // The file is named after the path, so "motor/detail" becomes motor/detail.json in the
        // copy. Files.write replaces the whole file, and UTF-8 keeps the Chinese messages intact.
        Files.write(new File(answers, path + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
