/*
 * Shows reviews for one item in two tabs, all reviews and reviews with pictures, each held by its
 * own fragment. start packs the page type, comment id and comment type into the intent; initData
 * reads them, builds both fragments for that id and type, and adds the first one. The radio group
 * records the requested tab in pendingIndex and showPendingTab hides the current fragment and
 * shows the requested one, adding it on first use. currentIndex and pendingIndex are the shared
 * state that keeps the visible fragment and the checked tab in step.
 */
package com.zenlevel.xu.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.base.BaseFragment;
import com.zenlevel.xu.ui.main.fragment.FragEquipmentComment;
import com.zenlevel.xu.utils.StringUtil;

public class EquipmentCommentActivity extends BaseActivity {


    private static final String TYPE_KEY = "intent_type";
    private static final String ID_KEY = "intent_id";
    private static final String PAGE_TYPE_KEY = "intent_page_type";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.radio_button_1)
    RadioButton radioButton1;
    @BindView(R.id.radio_button_2)
    RadioButton radioButton2;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Both are passed unchanged into each fragment so the two tabs query the same item.
     */
    private int commentId;
    private int commentType;
    public enum PageType {
        EquipmentComment
    }

    private PageType pageType = PageType.EquipmentComment;

    /**
     * Index 0 is the all-reviews tab and index 1 the with-pictures tab, matching the radio
     * buttons.
     */
    private BaseFragment[] fragments;

    /**
     * Index of the fragment currently shown; it starts at 0 so initData adds the first tab.
     */
    private int currentIndex = 0;
    /**
     * The tab requested by the radio group. showPendingTab applies it only when it differs
     * from currentIndex.
     */
    private int pendingIndex = 0;

    @OnClick({R.id.iv_back}) public void onClick() {
        finish();
    }


    public static void start(BaseActivity activity, PageType pageType, int commentId, int commentType) {
        Intent intent = new Intent(activity, EquipmentCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(PAGE_TYPE_KEY, pageType);
        bundle.putInt(ID_KEY, commentId);
        bundle.putInt(TYPE_KEY, commentType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_comment;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        // All three extras must be present; start always puts them in the bundle.
        pageType = (PageType) getIntent().getExtras().getSerializable(PAGE_TYPE_KEY);
        commentId = getIntent().getExtras().getInt(ID_KEY);
        commentType = getIntent().getExtras().getInt(TYPE_KEY);
        switch (pageType) {
            case EquipmentComment:
                tvTitle.setText("评价");
                boldSelectedTab(true);
                // Both fragments are created up front but only the first is added here; the second
                // is added the first time its tab is chosen.
                fragments = new BaseFragment[]{FragEquipmentComment.newInstance(FragEquipmentComment.CommentType.All, commentId, commentType),
                        FragEquipmentComment.newInstance(FragEquipmentComment.CommentType.WithPic, commentId, commentType)};
                break;
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button_1:
                        boldSelectedTab(true);
                        pendingIndex = 0;
                        showPendingTab();
                        break;
                    case R.id.radio_button_2:
                        boldSelectedTab(false);
                        pendingIndex = 1;
                        showPendingTab();
                        break;
                }
            }
        });
        // Adds and shows the first fragment in the container before any tab change happens.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragments[currentIndex]).show(fragments[currentIndex]).commit();

    }

    /**
     * Example: tapping the second tab sets pendingIndex to 1 while currentIndex is 0, so fragment
     * 0 is hidden, fragment 1 is added if needed and shown, and currentIndex becomes 1; choosing
     * the same tab again does nothing.
     */
    private void showPendingTab() {
        if (currentIndex != pendingIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[currentIndex]);
            // Skips the add for a fragment already in the manager, since adding the same fragment
            // twice fails.
            if (!fragments[pendingIndex].isAdded()) {
                transaction.add(R.id.fragment_container, fragments[pendingIndex]);
            }
            transaction.show(fragments[pendingIndex]).commit();
            // Updated only after the transaction is committed, so the next switch hides the right
            // fragment.
            currentIndex = pendingIndex;
        }
    }

    /**
     * Exactly one label is bold: the first when allSelected is true, the second otherwise.
     */
    private void boldSelectedTab(boolean allSelected) {
        radioButton1.setText(StringUtil.getBoldString(allSelected, "全部"));
        radioButton2.setText(StringUtil.getBoldString(!allSelected, "有图"));
    }
}
