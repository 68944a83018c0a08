/*
 * Shows paged search results for one keyword and lets the user change the keyword by reopening
 * SearchActivity in result mode. initData reads the keyword, wires the load-more gesture and the
 * list, and requests page 0. Each successful response passes the items to handleListResult and
 * advances pageIndex, so load-more asks for the next page. When SearchActivity returns a new
 * keyword, onActivityResult resets pageIndex to 0 and loads again; pageIndex and keyWord are the
 * state that every request reads.
 */
package com.zenlevel.xu.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.SearchBean;
import com.zenlevel.xu.ui.search.adapter.SearchResultAdapter;
import com.zenlevel.xu.ui.widget.LoadingLayout;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchResultActivity extends BaseActivity {
    /**
     * Public and equal to the string SearchActivity uses, so both the launch extra and the
     * returned result carry the keyword under the same name.
     */
    public static final String KEY_WORD = "intent_key_word";
    /**
     * Passed to SearchActivity.startForResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_key_word)
    TextView tvKeyWord;
    private SearchResultAdapter adapter;
    private List<SearchBean> searchResults = new ArrayList<>();
    /**
     * Page number of the next request; starts at 0 and is set to the last loaded page plus one
     * after each success.
     */
    private int pageIndex = 0;
    private String keyWord;

    public static void start(BaseActivity context, String keyword) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(KEY_WORD, keyword);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in_500, R.anim.fade_out_500);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean shouldAnimateFinish() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        tvTitle.setText("搜索");
        // getExtras() is read directly, so this screen expects to be opened through start, which
        // always puts the keyword extra.
        keyWord = getIntent().getExtras().getString(KEY_WORD);
        tvKeyWord.setText(StringUtil.formatString(keyWord));
        // Pull-to-refresh is off; only load-more at the bottom of the list triggers requests.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests whatever pageIndex currently holds, which is the page after the last
                // one loaded.
                loadResults(pageIndex);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultAdapter(this, searchResults);
        adapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onClick(SearchBean searchBean) {
            }
        });
        recyclerView.setAdapter(adapter);
        loadResults(pageIndex);
    }

    /**
     * Both the clear icon and the search box reopen SearchActivity in result mode; the clear icon
     * first empties keyWord so that screen opens with an empty field.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear_edit, R.id.fl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_edit:
                keyWord = "";
                openSearch();
                break;
            case R.id.fl_search:
                openSearch();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent or a cancelled result keeps the current keyword and list.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SEARCH:
                    keyWord = data.getStringExtra(KEY_WORD);
                    tvKeyWord.setText(StringUtil.formatString(keyWord));
                    // A new keyword starts again from the first page.
                    pageIndex = 0;
                    loadResults(pageIndex);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requests 20 items of the given page for keyWord with the user's token. The network call is
     * subscribed on the io scheduler; the later subscribeOn(mainThread) makes doOnSubscribe show
     * the loading dialog on the main thread, and observeOn delivers results there. The dialog is
     * dismissed on unsubscribe, which also happens after completion or an error.
     */
    private void loadResults(final int page) {
        application.getApiService()
                .search(application.getToken(), keyWord, page, 20)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryFunction(3, 2))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoading(getString(R.string.is_submiting));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        dismissLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new CallbackSubscriber(application.getNetworkManager()) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<ListBean<SearchBean>>) o);
                    }

                    public void handleResult(BaseBean<ListBean<SearchBean>> bean) {
                        if (bean.isSuccess()) {
                            // page is the captured argument, not pageIndex read again, so the
                            // response records the page it actually asked for.
                            onResultsLoaded(bean.getItems().getList(), page);
                        } else {
                            // On a failed response both indicators are stopped so the layout does
                            // not keep spinning; pageIndex is unchanged, so the next load-more
                            // asks for the same page again.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Example: after page 2 loads, pageIndex becomes 3 and the next load-more asks for page 3.
     */
    public void onResultsLoaded(List<SearchBean> beans, int page) {
        handleListResult(smartRefreshLayout, loadingLayout, searchResults, beans, page);
        adapter.notifyDataSetChanged();
        // next load requests the following page
        pageIndex = page + 1;
    }

    private void openSearch() {
        SearchActivity.startForResult(SearchResultActivity.this, keyWord, REQUEST_CODE_SEARCH);
    }

    /**
     * Every exit uses the same fade pair that start uses on entry.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in_500, R.anim.fade_out_500);
    }
}
