/*
 * Lets the user type a keyword or tap a saved one, keeps a keyword history in a local database,
 * and hands the chosen keyword on. start opens the screen empty, and a chosen keyword then opens
 * SearchResultActivity. startForResult opens it prefilled, and the keyword is instead returned to
 * the caller through setResult. initData wires the input field, the Enter key and the history
 * tags, and onResume reloads the history from the DAO, newest first, into the list the tag adapter
 * shares. Every path that picks a keyword ends in openResult, which finishes this screen.
 */
package com.zenlevel.xu.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.local.KeyWordBean;
import com.zenlevel.xu.ui.bean.local.KeyWordBeanDao;
import com.zenlevel.xu.ui.widget.ClearEditText;
import com.zenlevel.xu.ui.widget.tagview.FlowLayout;
import com.zenlevel.xu.ui.widget.tagview.TagAdapter;
import com.zenlevel.xu.ui.widget.tagview.TagFlowLayout;
import com.zenlevel.xu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    /**
     * Holds the same string as SearchResultActivity.KEY_WORD, so the keyword this screen puts in
     * its result intent is read there under that class's own constant.
     */
    private static final String KEY_WORD = "intent_key_word";
    private static final String KEY_FOR_RESULT = "intent_for_result";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    ClearEditText etContent;
    @BindView(R.id.iv_clear_edit)
    ImageView ivClearEdit;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    private String keyWord;
    /**
     * Set only from the launch intent; openResult uses it to decide whether a keyword is returned
     * to the caller or opens a new result screen.
     */
    private boolean forResult = false;
    /**
     * Newest-first copy of the stored history; tag click positions index straight into it.
     */
    private List<KeyWordBean> history = new ArrayList<>();
    private TagAdapter historyAdapter;

    /**
     * Opens with an empty keyword in plain mode, so the field starts empty and a search opens a
     * result screen.
     */
    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_WORD, "");
        intent.putExtra(KEY_FOR_RESULT, false);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    /**
     * Prefills the field with the given keyword and puts the screen in result mode; the caller
     * gets the chosen keyword back in onActivityResult under requestCode.
     */
    public static void startForResult(BaseActivity context, String keyword, int requestCode) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_WORD, keyword);
        intent.putExtra(KEY_FOR_RESULT, true);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.fade_in_500, R.anim.fade_out_500);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        keyWord = getIntent().getStringExtra(KEY_WORD);
        // Defaults to false when the extra is absent, so a plain launch opens results rather than
        // returning them.
        forResult = getIntent().getBooleanExtra(KEY_FOR_RESULT, false);
        tvTitle.setText("搜索");
        etContent.setOnShowClearListener(new ClearEditText.OnShowClearListener() {
            @Override
            public void showClearEdit(boolean isShow) {
                ivClearEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        etContent.setText(keyWord);
        // Puts the cursor after the prefilled text; with "abc" the selection index is 3.
        etContent.setSelection(etContent.getText().toString().length());
        etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //修改回车键功能
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                            (getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Only the key-up of Enter gets here, so one press submits once; returning
                    // true consumes the event so the field inserts no newline.
                    submitSearch();
                    return true;
                }
                // Other keys, and the Enter key-down, fall through to the field's normal handling.
                return false;
            }
        });
        // The adapter holds the same list instance as history. loadHistory refills that list
        // in place, so reassigning history would detach the adapter.
        historyAdapter = new TagAdapter<KeyWordBean>(history) {
            @Override
            public View getView(FlowLayout parent, int position, KeyWordBean keywordBean) {
                return inflateItem(parent, position, keywordBean);
            }

            public View inflateItem(FlowLayout parent, int position, KeyWordBean keywordBean) {
                View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_history, flowLayout, false);
                TextView textView = view.findViewById(R.id.tv_content);
                textView.setText(keywordBean.getKeyWord());
                return view;
            }
        };
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position maps into history, which is the list the adapter displays in the
                // same order, so the tapped keyword is opened directly without being saved again.
                KeyWordBean keywordBean = history.get(position);
                openResult(keywordBean.getKeyWord());
                return false;
            }
        });
        flowLayout.setAdapter(historyAdapter);
        flowLayout.setMaxSelectCount(1);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear_edit, R.id.iv_delete_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_edit:
                etContent.setText("");
                break;
            case R.id.iv_delete_history:
                clearHistory();
                break;
        }
    }

    /**
     * Trims the input, so "  abc " is searched and stored as "abc", and whitespace-only input
     * counts as empty, shows a toast and leaves the screen open.
     */
    private void submitSearch() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UiUtils.showToastShort("请输入关键字");
        } else {
            KeyWordBean keywordBean = new KeyWordBean();
            keywordBean.setKeyWord(content);
            saveHistory(keywordBean);
            openResult(content);
        }
    }

    /**
     * Both branches finish this screen, so after a search the back stack holds the result screen
     * or the caller rather than this one.
     */
    private void openResult(String keyword) {
        if (forResult) {
            Intent intent = new Intent();
            intent.putExtra(KEY_WORD, keyword);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            SearchResultActivity.start(this, keyword);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the tags whenever this screen comes back to the
        // front.
        loadHistory();
    }

    /**
     * Sorting by CreateTime descending puts the most recently saved keyword first. When the query
     * returns nothing, the panel is hidden and the history list is left as it was.
     */
    private void loadHistory() {
        List<KeyWordBean> result = application.getDaoSession().getKeyWordBeanDao().queryBuilder()
                .orderDesc(KeyWordBeanDao.Properties.CreateTime)
                .build()
                .list();
        if (result != null && !result.isEmpty()) {
            llSearchHistory.setVisibility(View.VISIBLE);
            history.clear();
            history.addAll(result);
            historyAdapter.notifyDataChanged();
        } else {
            llSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Stamps the bean with the current time so it sorts first on the next load. Example: searching
     * "abc" when "abc" is already stored with an older time removes the old row and inserts the
     * new one, moving "abc" to the front instead of listing it twice.
     */
    public void saveHistory(KeyWordBean keywordBean) {
        keywordBean.setCreateTime(System.currentTimeMillis());
        List<KeyWordBean> list = application.getDaoSession().getKeyWordBeanDao().queryBuilder()
                .build()
                .list();
        // drop an existing entry with the same keyword so it is stored again with the new time
        if (list != null && !list.isEmpty()) {
            // Keywords are compared exactly and case-sensitively, so "Abc" and "abc" are kept
            // apart, and the scan stops at the first match.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getKeyWord().equals(keywordBean.getKeyWord())) {
                    application.getDaoSession().getKeyWordBeanDao().delete(list.get(i));
                    break;
                }
            }
        }
        application.getDaoSession().getKeyWordBeanDao().insert(keywordBean);
    }

    private void clearHistory() {
        // Removes every stored keyword; the tag panel is then hidden.
        application.getDaoSession().getKeyWordBeanDao().deleteAll();
        llSearchHistory.setVisibility(View.GONE);
    }

    /**
     * Overriding finish gives every exit from this screen, including openResult and the back icon,
     * the same fade animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in_500, R.anim.fade_out_500);
    }
}
