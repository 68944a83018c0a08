/*
 * Shows a two-tab screen whose tab pair depends on the PageType passed to start: collections list
 * motors and equipment through FragMyCollect, and praises list activities and owner shares through
 * FragMyPraise. initData reads the type from the intent, builds both fragments, attaches only the
 * first and paints the tab headers. A tab click sets selectedTab, and switchTab then hides the
 * current fragment and shows the chosen one, adding it on first use. Both fragments stay attached
 * once shown, so their state survives switching. tab1Title and tab2Title read pageType, so
 * initData must set it before updateTabs runs.
 */
package com.zenlevel.xu.ui.personal;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.base.BaseFragment;
import com.zenlevel.xu.ui.bean.local.ObjectType;
import com.zenlevel.xu.ui.personal.frag.FragMyCollect;
import com.zenlevel.xu.ui.personal.frag.FragMyPraise;
import com.zenlevel.xu.utils.StringUtil;

/**
 * 两个Tab动态加载Fragment的时候，是隐藏，而不是remove。
 */
public class TwoFragActivity extends BaseActivity {
    /**
     * Intent key under which start stores the PageType and initData reads it back; both sides must
     * use the same key.
     */
    private static final String PAGE_TYPE_EXTRA = "intent_page_type";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.line_tab_1)
    View lineTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.line_tab_2)
    View lineTab2;

    /**
     * initData overwrites this from the intent extra, so the default only matters if a title is
     * read before then.
     */
    private PageType pageType = PageType.MyCollect;
    /**
     * Index 0 holds the left tab's fragment and index 1 the right; both are created once in
     * initData and reused for every switch.
     */
    private BaseFragment fragments[];
    /**
     * Index of the fragment on screen; it starts at 0, so the left tab opens first.
     */
    private int currentTab = 0;
    /**
     * Target index from the latest tab click; switchTab compares it with currentTab so a click on
     * the active tab does nothing.
     */
    private int selectedTab;

    /**
     * PageType is an enum and therefore Serializable, which lets it travel in the intent as an
     * extra.
     */
    public static void start(BaseActivity activity, PageType pageType) {
        Intent intent = new Intent(activity, TwoFragActivity.class);
        intent.putExtra(PAGE_TYPE_EXTRA, pageType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @OnClick({R.id.iv_back, R.id.fl_tab_1, R.id.fl_tab_2})
    public void onClick(View view) {
        // Back closes the screen; each tab container sets the target index and delegates to
        // switchTab.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_tab_1:
                selectedTab = 0;
                switchTab();
                break;
            case R.id.fl_tab_2:
                selectedTab = 1;
                switchTab();
                break;
            default:
                break;
        }
    }

    public enum PageType {
        MyCollect, MyPraise
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_frag;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        pageType = (PageType) getIntent().getExtras().getSerializable(PAGE_TYPE_EXTRA);
        // Each case builds the tab pair with the ObjectType that each tab lists and sets the page
        // title.
        switch (pageType) {
            case MyCollect:
                fragments = new BaseFragment[]{
                        FragMyCollect.newInstance(ObjectType.Motor),
                        FragMyCollect.newInstance(ObjectType.Equipment)
                };
                tvTitle.setText("我的收藏");
                break;
            case MyPraise:
                fragments = new BaseFragment[]{
                        FragMyPraise.newInstance(ObjectType.Activity),
                        FragMyPraise.newInstance(ObjectType.MotorShare)
                };
                tvTitle.setText("我的点赞");
                break;
            default:
                break;
        }

        // Only the left fragment is added up front; switchTab adds the right one the first time it
        // is selected.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragments[currentTab])
                .show(fragments[currentTab]).commit();
        updateTabs();
    }

    /**
     * The tab whose index equals currentTab gets the underline and the selected state, and the
     * other loses them; getBoldString receives both whether the tab is active and its label.
     */
    private void updateTabs() {
        lineTab1.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
        tvTab1.setText(StringUtil.getBoldString(currentTab == 0, tab1Title()));
        tvTab1.setSelected(currentTab == 0);

        lineTab2.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
        tvTab2.setText(StringUtil.getBoldString(currentTab == 1, tab2Title()));
        tvTab2.setSelected(currentTab == 1);
    }

    /**
     * Left tab label for the current pageType, or an empty string if no case matches.
     */
    public String tab1Title() {
        String title = "";
        switch (pageType) {
            case MyCollect:
                title = "车型";
                break;
            case MyPraise:
                title = "安驾培训";
                break;
            default:
                break;
        }
        return title;
    }

    /**
     * Right tab label for the current pageType, or an empty string if no case matches.
     */
    public String tab2Title() {
        String title = "";
        switch (pageType) {
            case MyCollect:
                title = "装备";
                break;
            case MyPraise:
                title = "车主分享";
                break;
            default:
                break;
        }
        return title;
    }

    /**
     * First switch from 0 to 1: hide fragments[0], add fragments[1] because it is not attached
     * yet, then show it and commit. Switching back only hides 1 and shows 0, so neither fragment
     * is recreated.
     */
    private void switchTab() {
        if (currentTab != selectedTab) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.hide(fragments[currentTab]);
            if (!fragments[selectedTab].isAdded()) {
                transaction.add(R.id.fragment_container, fragments[selectedTab]);
            }

            transaction.show(fragments[selectedTab]).commit();
            // currentTab is updated before updateTabs so the headers highlight the tab that is now
            // shown.
            currentTab = selectedTab;
            updateTabs();
        }
    }
}
