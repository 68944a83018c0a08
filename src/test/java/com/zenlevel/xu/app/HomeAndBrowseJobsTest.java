/*
 * Drives the app's main screen under Robolectric against an ApiStandIn started once for the class
 * from the stubs/api directory, and checks both what the screens show and the parameters of the
 * requests the app sends. Each test launches the main activity with Screens.launch, acts through
 * the click, tap, clickText and enter helpers, and waits with waitFor, waitForItems, waitForCount
 * or returnResult before asserting on standIn.last(path).params. Started screens are read from the
 * shadow's queue of started intents, and screens opened for a result hand it back through
 * receiveResult. Request counts keep growing across tests, so every wait compares against a count
 * taken just before the action, never against a fixed number.
 */
package com.zenlevel.xu.app;

import static com.zenlevel.xu.app.Screens.application;
import static com.zenlevel.xu.app.Screens.count;
import static com.zenlevel.xu.app.Screens.drag;
import static com.zenlevel.xu.app.Screens.settle;
import static com.zenlevel.xu.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlevel.xu.R;
import com.zenlevel.xu.standin.ApiStandIn;
import com.zenlevel.xu.ui.login.LoginCheckActivity;
import com.zenlevel.xu.ui.main.AcquireCouponActivity;
import com.zenlevel.xu.ui.main.BrandActivity;
import com.zenlevel.xu.ui.main.EquipmentDetailActivity;
import com.zenlevel.xu.ui.main.FilterEquipmentActivity;
import com.zenlevel.xu.ui.main.FilterHireActivity;
import com.zenlevel.xu.ui.main.fragment.FragEquipment;
import com.zenlevel.xu.ui.main.fragment.FragHire;
import com.zenlevel.xu.ui.main.fragment.FragHome;
import com.zenlevel.xu.ui.main.fragment.FragMine;
import com.zenlevel.xu.ui.motor.MotorHouseActivity;
import com.zenlevel.xu.ui.motor.MotorcycleTypeDetailActivity;
import com.zenlevel.xu.ui.search.SearchActivity;
import com.zenlevel.xu.ui.search.SearchResultActivity;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Start and tabs, the home feed, keyword search with its history, and browsing motorcycles (Hire tab) and riding
 * equipment (Equipment tab) with sort, brand and filters.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndBrowseJobsTest {

    /**
     * Shared by every test in the class, so its request history holds the calls of earlier tests
     * too; checks read only the last call to a path or compare with a count taken first.
     */
    private static ApiStandIn standIn;

    /**
     * Runs once before the first test, so every launched activity talks to the same running
     * instance.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        // setAppProperties is chained after start, so it runs on the instance that is already
        // started.
        standIn = new ApiStandIn(new File("stubs/api")).start().setAppProperties();
    }

    /**
     * Runs once after the last test, pairing with the start above.
     */
    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
    }

    // ---------- start, switch tabs, exit ----------

    @Test
    public void startSwitchTabsAndExit() throws Exception {
        // The cast is needed because shown reads the support fragment manager, which only
        // FragmentActivity offers.
        final FragmentActivity main = (FragmentActivity) Screens.launch();
        // Right after launch, the home tab is the one added and not hidden.
        assertEquals(FragHome.class, shown(main).getClass());

        // A tab is switched in place: the fragment changes and the tab's label is marked selected,
        // with no new activity started.
        click(main.findViewById(R.id.llTab1));
        assertEquals(FragHire.class, shown(main).getClass());
        assertTrue(main.findViewById(R.id.tvTab1).isSelected());
        assertFalse(main.findViewById(R.id.tvTab0).isSelected());
        click(main.findViewById(R.id.llTab2));
        assertEquals(FragEquipment.class, shown(main).getClass());
        click(main.findViewById(R.id.llTab0));
        assertEquals(FragHome.class, shown(main).getClass());

        // logged out: the Mine tab opens the login check, the shown tab stays
        click(main.findViewById(R.id.llTab3));
        // getNextStartedActivity removes the intent it returns from the queue, so the later
        // assertNull sees only starts made after this point.
        assertEquals(LoginCheckActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The refused Mine tap leaves the previously shown tab in place.
        assertEquals(FragHome.class, shown(main).getClass());
        // logged in (the login job ends in setToken): the Mine tab is shown
        application().setToken("standin-token-j9");
        // With a token set, the same tap shows the tab instead of starting the login check.
        click(main.findViewById(R.id.llTab3));
        assertEquals(FragMine.class, shown(main).getClass());
        // Null proves the logged-in tap started nothing, since the earlier login intent was
        // already taken from the queue.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Back: a toast first, a second press within 2 s exits (the app reads the wall clock)
        main.onBackPressed();
        // The first press only shows a toast and leaves the activity running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Kept so the finally block can restore it; otherwise later tests would run under the
        // manager that intercepts exit.
        SecurityManager before = System.getSecurityManager();
        // A one-element array lets the anonymous class write the status; -1 means checkExit was
        // never called.
        final int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Empty on purpose, so every other permission check passes, including the one for
            // setSecurityManager in the finally block.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status is recorded before throwing, because the throw keeps System.exit from
                // halting the JVM that runs the tests.
                exitStatus[0] = status;
                throw new SecurityException("exit kept from the test JVM");
            }
        });
        try {
            // No clock time passes between the two presses, so the second falls inside the
            // two-second window.
            main.onBackPressed();
        } finally {
            System.setSecurityManager(before);
        }
        // Still one toast in total: the second press exits without showing another.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue("every activity finished", main.isFinishing());
        // 0 shows that the exit was attempted with status 0.
        assertEquals(0, exitStatus[0]);
    }

    // ---------- the home feed ----------

    @Test
    public void homeFeedShowsBannerRecommendsAndPages() throws Exception {
        final FragmentActivity main = (FragmentActivity) Screens.launch();
        final View home = shown(main).getView();
        final RecyclerView list = home.findViewById(R.id.recycler_view);
        // With size 20 and rows of two cards, page 0 gives 10 rows plus the header at position 0,
        // so 11 items in all.
        waitForItems(list, 11);
        settle();
        // The first load asks for page 0 with a page size of 20.
        assertEquals("0", standIn.last("home/index").params.get("page"));
        assertEquals("20", standIn.last("home/index").params.get("size"));

        // the header: the type grid from the stand-in
        RecyclerView types = home.findViewById(R.id.recycler_view_header);
        // The header's type grid holds the 8 types that the stub answer returns.
        assertEquals(8, types.getAdapter().getItemCount());
        List<String> texts = Screens.texts(main);
        assertTrue(texts.containsAll(Arrays.asList("街车", "跑车", "春风 250SR", "LS2 FF353 全盔")));

        // the banner: three pages; a tap only shows the page index
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        // A TreeSet sorts the toasts and drops repeats, so the check does not depend on the
        // pager's child order, and it needs three distinct toasts to match.
        TreeSet<String> bannerToasts = new TreeSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
            bannerToasts.add(ShadowToast.getTextOfLatestToast());
        }
        assertEquals("[点击的index:0, 点击的index:1, 点击的index:2]", bannerToasts.toString());

        // a motorcycle card opens the motorcycle page, an equipment card the equipment page
        View row = list.getLayoutManager().findViewByPosition(1);
        click(row.findViewById(R.id.card_view_1));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MotorcycleTypeDetailActivity.class.getName(), started.getComponent().getClassName());
        click(row.findViewById(R.id.card_view_2));
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(EquipmentDetailActivity.class.getName(), started.getComponent().getClassName());

        // load more: scrolled to the end, pulled up; page 1 holds 5 items, one of them an activity
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        NestedScrollView scroll = home.findViewById(R.id.scroll_view);
        // Scrolling by the content's height puts the view at its end, so the upward drag that
        // follows counts as a pull to load more.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        drag(home.findViewById(R.id.smart_refresh_layout), -400);
        // Page 1's 5 items fill rows of two as 2+2+1, adding 3 rows, so 11 becomes 14.
        waitForItems(list, 14);
        settle();
        assertEquals("1", standIn.last("home/index").params.get("page"));
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        settle();
        // Position 13 is the last of those 3 rows and holds only one item, so its second card is
        // invisible.
        View last = list.getLayoutManager().findViewByPosition(13);
        assertEquals("夏季骑行训练营", ((TextView) last.findViewById(R.id.tv_name_1)).getText().toString());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.card_view_2).getVisibility());
        click(last.findViewById(R.id.card_view_1));
        // The queue was emptied by the earlier reads, so null means this tap started nothing.
        assertNull("an activity card opens nothing", shadowOf(main).getNextStartedActivity());
        // nothing more to load: another pull up sends nothing
        int calls = count(standIn, "home/index");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        drag(home.findViewById(R.id.smart_refresh_layout), -400);
        settle();
        assertEquals(calls, count(standIn, "home/index"));

        // pull to refresh from the top: page 0 again, the list rebuilt
        scroll.scrollTo(0, 0);
        settle();
        final int beforeRefresh = count(standIn, "home/index");
        // A positive drag from the top is a pull down, which reloads page 0.
        drag(home.findViewById(R.id.smart_refresh_layout), 400);
        // Both parts are needed: a new call alone could pass while the old 14 rows are still
        // shown, so the wait also wants the list back at 11.
        waitFor("the refresh", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(standIn, "home/index") > beforeRefresh && list.getAdapter().getItemCount() == 11;
            }
        });
        assertEquals("0", standIn.last("home/index").params.get("page"));

        // header entries: the type grid opens the motorcycle house, the coupon banner the coupon page,
        // entry 1 the Hire tab
        settle();
        // The header row at position 0 holds the type grid, the coupon image and the entry images.
        View header = list.getLayoutManager().findViewByPosition(0);
        RecyclerView grid = header.findViewById(R.id.recycler_view_header);
        clickText(grid, "跑车");
        assertEquals(MotorHouseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(header.findViewById(R.id.iv_get_coupon));
        assertEquals(AcquireCouponActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(header.findViewById(R.id.iv_home_entry_1));
        // This entry switches the tab inside the main activity instead of starting a screen.
        assertEquals(FragHire.class, shown(main).getClass());
    }

    // ---------- search with local history ----------

    @Test
    public void searchByKeywordWithHistory() throws Exception {
        FragmentActivity main = (FragmentActivity) Screens.launch();
        click(main.findViewById(R.id.ll_search));
        SearchActivity search = Screens.next(main, SearchActivity.class);
        // At the start of this test there is no saved keyword, so the history block is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history).getVisibility());

        // an empty keyword is refused
        enter(search, "   ");
        // Spaces alone count as an empty keyword; the toast is shown and the screen stays open.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        // The spaces around the keyword are trimmed before it is sent, shown and saved.
        enter(search, " 春风 ");
        assertTrue(search.isFinishing());
        final SearchResultActivity result = Screens.next(search, SearchResultActivity.class);
        final RecyclerView list = result.findViewById(R.id.recycler_view);
        waitForItems(list, 5);
        settle();
        // The first search for a keyword asks for page 0.
        assertEquals("春风", standIn.last("search").params.get("keyword"));
        assertEquals("0", standIn.last("search").params.get("page"));
        assertEquals("春风", ((TextView) result.findViewById(R.id.tv_key_word)).getText().toString());
        assertTrue(Screens.texts(result).containsAll(Arrays.asList("春风 250SR", "春风 800MT")));

        // a new keyword from the results page: the search opens with the old keyword and the history
        click(result.findViewById(R.id.fl_search));
        SearchActivity again = Screens.next(result, SearchActivity.class);
        // The search screen opened from the results page starts with the current keyword filled
        // in.
        assertEquals("春风", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
        assertEquals(Arrays.asList("春风"), history(again));
        enter(again, "头盔");
        assertTrue(again.isFinishing());
        // The results page started the search for a result, so its result is handed back by hand
        // to reach that page's onActivityResult.
        shadowOf(result).receiveResult(again.getIntent(), shadowOf(again).getResultCode(),
                shadowOf(again).getResultIntent());
        // The results page stays open and searches again, so the wait watches the last keyword
        // sent instead of a new screen.
        waitFor("the second search", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return standIn.last("search").params.get("keyword").equals("头盔");
            }
        });
        assertEquals("头盔", ((TextView) result.findViewById(R.id.tv_key_word)).getText().toString());

        // history newest first; a tapped tag is searched again
        click(main.findViewById(R.id.ll_search));
        SearchActivity third = Screens.next(main, SearchActivity.class);
        assertEquals(Arrays.asList("头盔", "春风"), history(third));
        // Child 1 is the second tag, the older keyword 春风.
        click(((ViewGroup) third.findViewById(R.id.flow_layout)).getChildAt(1));
        SearchResultActivity byTag = Screens.next(third, SearchResultActivity.class);
        // The previous last keyword was 头盔, so this wait cannot pass before the tag's request is
        // sent.
        waitFor("the tag's search", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return standIn.last("search").params.get("keyword").equals("春风");
            }
        });
        assertEquals("春风", ((TextView) byTag.findViewById(R.id.tv_key_word)).getText().toString());

        // a repeated keyword moves to the front; clearing the history hides it for good
        click(main.findViewById(R.id.ll_search));
        SearchActivity fourth = Screens.next(main, SearchActivity.class);
        // Searching a saved keyword again moves it to the front without adding a copy, so the
        // history stays at two entries.
        enter(fourth, "春风");
        click(main.findViewById(R.id.ll_search));
        SearchActivity fifth = Screens.next(main, SearchActivity.class);
        assertEquals(Arrays.asList("春风", "头盔"), history(fifth));
        click(fifth.findViewById(R.id.iv_delete_history));
        // Clearing hides the block on the open screen; the next screen checks that the deletion
        // was kept.
        assertEquals(View.GONE, fifth.findViewById(R.id.ll_search_history).getVisibility());
        click(main.findViewById(R.id.ll_search));
        SearchActivity sixth = Screens.next(main, SearchActivity.class);
        assertEquals(View.GONE, sixth.findViewById(R.id.ll_search_history).getVisibility());
    }

    // ---------- motorcycles on the Hire tab ----------

    @Test
    public void browseMotorcyclesWithSortBrandAndFilters() throws Exception {
        final FragmentActivity main = (FragmentActivity) Screens.launch();
        // Taken before the tab is opened, so the wait below sees the filter request the tab sends
        // when it is first shown.
        int filtersBefore = count(standIn, "motor/filters");
        click(main.findViewById(R.id.llTab1));
        final View hire = shown(main).getView();
        waitForItems((RecyclerView) hire.findViewById(R.id.recycler_view), 1);
        waitForCount("motor/filters", filtersBefore);
        settle();
        assertTrue(Screens.texts(main).contains("春风 250SR"));
        // The default list uses comprehensive order, an empty rule, brand 0, type 0 and page 0.
        assertList("comprehensive", "", "0", "0");

        // sort by heat, tap again to flip; by monthly rent; back to comprehensive
        tap(hire.findViewById(R.id.ll_heat), "motor/list");
        assertList("hot", "desc", "0", "0");
        tap(hire.findViewById(R.id.ll_heat), "motor/list");
        assertList("hot", "asc", "0", "0");
        assertTrue(hire.findViewById(R.id.iv_heat_up).isSelected());
        // A different sort field starts again at descending.
        tap(hire.findViewById(R.id.ll_monthly_rent), "motor/list");
        assertList("monthly_rent", "desc", "0", "0");
        tap(hire.findViewById(R.id.tv_synthesize), "motor/list");
        assertList("comprehensive", "", "0", "0");

        // a brand from the hot row, then one through the A-Z side bar
        click(hire.findViewById(R.id.ll_brand));
        // 514 is the request code the brand screen is started with.
        BrandActivity brand = nextForResult(main, BrandActivity.class, 514);
        settle();
        clickText(brand.findViewById(R.id.recycler_view_brand), "春风");
        returnResult(main, brand);
        // Choosing a brand switches the order field to brand and sends that brand's id, 2 for 春风,
        // while the type stays 0.
        assertList("brand", "", "2", "0");
        assertEquals(Arrays.asList("春风"), chips(hire));
        click(hire.findViewById(R.id.ll_brand));
        brand = nextForResult(main, BrandActivity.class, 514);
        settle();
        // The side bar letter brings the Y brands into view; the settle lets them be laid out
        // before the text is searched.
        clickText(brand.findViewById(R.id.my_hint_side_bar), "Y");
        settle();
        clickText(brand.findViewById(R.id.recycler_view_brand), "雅马哈");
        returnResult(main, brand);
        assertList("brand", "", "5", "0");
        // A new brand replaces the chip of the old one, so only one brand chip is shown.
        assertEquals(Arrays.asList("雅马哈"), chips(hire));

        // the filter: nothing chosen keeps confirm off; price mistakes are refused
        click(hire.findViewById(R.id.ll_filter));
        // 513 is the request code of the motorcycle filter screen.
        FilterHireActivity filter = nextForResult(main, FilterHireActivity.class, 513);
        settle();
        View confirm = filter.findViewById(R.id.tv_confirm);
        // Confirm stays disabled until at least one choice is made.
        assertFalse(confirm.isEnabled());
        clickText(filter.findViewById(R.id.recycler_view_type), "跑车");
        clickText(filter.findViewById(R.id.recycler_view_displacement), "250-400cc");
        assertTrue(confirm.isEnabled());
        ((EditText) filter.findViewById(R.id.tv_max_price)).setText("0");
        click(confirm);
        assertEquals("最高价必须大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) filter.findViewById(R.id.tv_min_price)).setText("30000");
        ((EditText) filter.findViewById(R.id.tv_max_price)).setText("20000");
        // A minimum above the maximum is refused and the screen stays open.
        click(confirm);
        assertEquals("最低价不能高于最高价", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        ((EditText) filter.findViewById(R.id.tv_min_price)).setText("2000");
        // With a minimum of 2000 and a maximum of 20000 the range is accepted and the screen
        // finishes.
        click(confirm);
        returnResult(main, filter);
        Map<String, String> sent = standIn.last("motor/list").params;
        assertEquals("filter", sent.get("order_field"));
        // The filter replaces the brand choice, so brand_id falls back to 0.
        assertEquals("0", sent.get("brand_id"));
        assertEquals("2", sent.get("motor_type_id"));
        assertEquals("3", sent.get("volume_id"));
        assertEquals("2000", sent.get("min_price"));
        assertEquals("20000", sent.get("max_price"));
        // One chip is made for each chosen type, displacement and price range; the price shows as
        // ￥min-max.
        assertEquals(Arrays.asList("跑车", "250-400cc", "￥2000-20000"), chips(hire));

        // a deleted chip is no longer sent
        int before = count(standIn, "motor/list");
        clickText(hire.findViewById(R.id.recycler_view_condition), "250-400cc");
        waitForCount("motor/list", before);
        sent = standIn.last("motor/list").params;
        assertEquals(Arrays.asList("跑车", "￥2000-20000"), chips(hire));
        // The deleted displacement goes back to 0 while the type that is left is still sent.
        assertEquals("0", sent.get("volume_id"));
        assertEquals("2", sent.get("motor_type_id"));

        // clear all: back to the comprehensive list
        tap(hire.findViewById(R.id.ll_clear_condition), "motor/list");
        assertList("comprehensive", "", "0", "0");
        assertEquals("0", standIn.last("motor/list").params.get("motor_type_id"));
        // Clearing every condition also hides the row of chips.
        assertEquals(View.GONE, hire.findViewById(R.id.ll_condition).getVisibility());
    }

    // ---------- riding equipment on the Equipment tab ----------

    @Test
    public void browseEquipmentWithSortAndFilters() throws Exception {
        final FragmentActivity main = (FragmentActivity) Screens.launch();
        // Taken before the tab opens, so the wait sees the filter request sent when the tab is
        // first shown.
        int filtersBefore = count(standIn, "goods/filters");
        click(main.findViewById(R.id.llTab2));
        final View equipment = shown(main).getView();
        waitForItems((RecyclerView) equipment.findViewById(R.id.recycler_view), 1);
        waitForCount("goods/filters", filtersBefore);
        settle();
        assertTrue(Screens.texts(main).contains("头盔\nLS2 FF353 全盔"));
        // The first equipment list is in comprehensive order.
        assertEquals("comprehensive", standIn.last("goods/list").params.get("order_field"));

        // Heat and price sorts follow the motorcycle rules: descending on the first tap, ascending
        // on a repeat tap.
        tap(equipment.findViewById(R.id.ll_condition_heat), "goods/list");
        assertGoods("hot", "desc");
        tap(equipment.findViewById(R.id.ll_condition_price), "goods/list");
        assertGoods("price", "desc");
        tap(equipment.findViewById(R.id.ll_condition_price), "goods/list");
        assertGoods("price", "asc");
        assertTrue(equipment.findViewById(R.id.iv_condition_price_up).isSelected());

        click(equipment.findViewById(R.id.ll_filter));
        // 769 is the request code of the equipment filter screen.
        FilterEquipmentActivity filter = nextForResult(main, FilterEquipmentActivity.class, 769);
        settle();
        View confirm = filter.findViewById(R.id.tv_confirm);
        // Confirm stays disabled until a choice is made.
        assertFalse(confirm.isEnabled());
        clickText(filter.findViewById(R.id.recycler_view_classify), "手套");
        clickText(filter.findViewById(R.id.recycler_view_brand), "赛羽");
        ((EditText) filter.findViewById(R.id.tv_min_price)).setText("500");
        ((EditText) filter.findViewById(R.id.tv_max_price)).setText("100");
        // A minimum of 500 with a maximum of 100 is refused.
        click(confirm);
        assertEquals("最低价不能高于最高价", ShadowToast.getTextOfLatestToast());
        ((EditText) filter.findViewById(R.id.tv_max_price)).setText("");
        // An empty maximum with a minimum of 500 is accepted: max_price is sent as 0 and the chip
        // reads ￥500- with no upper bound.
        click(confirm);
        // Taken before returnResult, which itself waits for one request (count before+1), so the
        // chip deletion later waits for a count above before+1.
        int before = count(standIn, "goods/list");
        returnResult(main, filter);
        Map<String, String> sent = standIn.last("goods/list").params;
        assertEquals("filter", sent.get("order_field"));
        // Category 3 and brand 22 are the ids that the stub filter answer gives for the chosen
        // glove category and brand.
        assertEquals("3", sent.get("category_id"));
        assertEquals("22", sent.get("brand_id"));
        assertEquals("500", sent.get("min_price"));
        assertEquals("0", sent.get("max_price"));
        assertEquals(Arrays.asList("手套", "赛羽", "￥500-"), chips(equipment));

        clickText(equipment.findViewById(R.id.recycler_view_condition), "赛羽");
        waitForCount("goods/list", before + 1);
        assertEquals(Arrays.asList("手套", "￥500-"), chips(equipment));
        // Deleting the brand chip sends brand_id 0 and keeps the category.
        assertEquals("0", standIn.last("goods/list").params.get("brand_id"));
        assertEquals("3", standIn.last("goods/list").params.get("category_id"));

        // emptying the price field drops the price range
        click(equipment.findViewById(R.id.ll_filter));
        filter = nextForResult(main, FilterEquipmentActivity.class, 769);
        settle();
        // The filter screen reopens with the previous minimum filled in.
        assertEquals("500", ((EditText) filter.findViewById(R.id.tv_min_price)).getText().toString());
        ((EditText) filter.findViewById(R.id.tv_min_price)).setText("");
        click(filter.findViewById(R.id.tv_confirm));
        returnResult(main, filter);
        // With both price fields empty no price is sent and no price chip is shown, leaving only
        // the category chip.
        assertEquals("0", standIn.last("goods/list").params.get("min_price"));
        assertEquals(Arrays.asList("手套"), chips(equipment));

        tap(equipment.findViewById(R.id.ll_clear_condition), "goods/list");
        // Clearing returns the default order with an empty rule and category 0.
        assertGoods("comprehensive", "");
        assertEquals("0", standIn.last("goods/list").params.get("category_id"));
    }

    // ---------- helpers ----------

    /** The tab fragment that is shown. */
    private static Fragment shown(FragmentActivity main) {
        // Tabs are told apart by added and not hidden; the first match in the manager's list is
        // returned, and if none matches the AssertionError fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static void waitForItems(final RecyclerView list, final int count) throws Exception {
        waitFor("at least " + count + " items", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter can still be null before the first answer; at least count is enough,
                // so a larger list also passes.
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= count;
            }
        });
    }

    /** Waits until the path has more than the given number of requests and their answers are shown. */
    private static void waitForCount(final String path, final int before) throws Exception {
        waitFor("a request to " + path, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any request to the path after the given count ends the wait, whichever screen
                // sent it.
                return count(standIn, path) > before;
            }
        });
        // The count rises once the request arrives, before the app has its answer; the pause and
        // the settle let that answer reach the views.
        Thread.sleep(150);
        settle();
    }

    /**
     * Checks the last motorcycle list request; page must be 0 because each sort, brand or filter
     * change reloads from the first page.
     */
    private static void assertList(String field, String rule, String brand, String type) {
        Map<String, String> sent = standIn.last("motor/list").params;
        assertEquals(field, sent.get("order_field"));
        assertEquals(rule, sent.get("order_rule"));
        assertEquals(brand, sent.get("brand_id"));
        assertEquals(type, sent.get("motor_type_id"));
        assertEquals("0", sent.get("page"));
    }

    /**
     * Checks the last equipment list request in the same way, with page always expected to be 0.
     */
    private static void assertGoods(String field, String rule) {
        Map<String, String> sent = standIn.last("goods/list").params;
        assertEquals(field, sent.get("order_field"));
        assertEquals(rule, sent.get("order_rule"));
        assertEquals("0", sent.get("page"));
    }

    /**
     * Taps a view, then lets the main looper run: ButterKnife's click listeners take one click per frame
     * (a static switch that a posted task turns back on).
     */
    private static void click(View v) {
        v.performClick();
        settle();
    }

    /** Taps a view and waits for the request it sends and its answer. */
    private static void tap(View v, String path) throws Exception {
        // Read before the click, so a request sent at once during the click is still counted.
        int before = count(standIn, path);
        click(v);
        waitForCount(path, before);
    }

    /** Taps the view showing the text, as a finger would: the nearest ancestor that takes clicks. */
    private static void clickText(View root, String text) {
        // Screens.clickable supplies the view that takes the click; the tap then settles like any
        // other click.
        click(Screens.clickable(root, text));
    }

    /** The chips of the chosen conditions. */
    private static List<String> chips(View tab) {
        // Settling first lets a removed chip leave the RecyclerView's children; only laid-out
        // children are read, in their order.
        settle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) tab.findViewById(R.id.recycler_view_condition)).getChildCount(); i++) {
            View chip = ((ViewGroup) tab.findViewById(R.id.recycler_view_condition)).getChildAt(i);
            out.add(((TextView) chip.findViewById(R.id.tv_content)).getText().toString());
        }
        return out;
    }

    /** The history tags, in the order shown. */
    private static List<String> history(Activity search) {
        // Reads the texts inside the flow layout, so the list follows the tags' order on screen.
        return Screens.texts(search.findViewById(R.id.flow_layout));
    }

    /** Types a keyword and presses Enter. */
    private static void enter(Activity search, String keyword) {
        EditText edit = search.findViewById(R.id.et_content);
        edit.requestFocus();
        // Robolectric's Activity.getCurrentFocus() reports only what it is told
        shadowOf(search).setCurrentFocus(edit);
        edit.setText(keyword);
        // Both halves of the Enter press are sent, so a listener that reacts to either the down or
        // the up action sees it.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The screen that the tab started for a result, with the request code that MainActivity forwards. */
    private static <T extends Activity> T nextForResult(Activity main, Class<T> expected, int requestCode)
            throws Exception {
        // Fails the test if the tab started the screen with a different request code.
        assertEquals(requestCode, shadowOf(main).getNextStartedActivityForResult().requestCode);
        return Screens.next(main, expected);
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    private static void returnResult(Activity parent, Activity child) throws Exception {
        // A screen that has not finished has not given its final result, so the handover would be
        // early.
        assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
        // All calls of any path are counted, since the request that follows differs by tab and by
        // choice.
        int before = standIn.calls().size();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        // Copied into a final local so the anonymous Callable can read it.
        final int calls = before;
        waitFor("the list after " + child.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any new request ends the wait, whichever list or filter path it goes to.
                return standIn.calls().size() > calls;
            }
        });
        // As in waitForCount, the pause and the settle let the answer reach the list before the
        // caller asserts.
        Thread.sleep(150);
        settle();
    }
}
