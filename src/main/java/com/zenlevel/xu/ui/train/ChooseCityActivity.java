/*
 * Lets the user pick a city from a list fetched from the API and returns it to the caller as an
 * activity result. initData connects a RecyclerView adapter to cityList and a side index bar, then
 * loadCities requests the list. handleCityResponse rebuilds cityList as an optional hot-city row
 * followed, for each initial character, by a header item and that group's cities, and gives those
 * characters to the side bar. Tapping a city puts it in the result intent and finishes; the side
 * bar scrolls to a letter's header, or to the top for hot cities.
 */
package com.zenlevel.xu.ui.train;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.CityBackBean;
import com.zenlevel.xu.ui.bean.CityBean;
import com.zenlevel.xu.ui.bean.DataTypeInterface;
import com.zenlevel.xu.ui.bean.local.CityCharBean;
import com.zenlevel.xu.ui.bean.local.ItemHotCityBean;
import com.zenlevel.xu.ui.train.adapter.CityAdapter;
import com.zenlevel.xu.ui.widget.MyHintSideBar;
import com.zenlevel.xu.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ChooseCityActivity extends BaseActivity {

  @BindView(R.id.recycler_view_city) RecyclerView recyclerViewCity;
  @BindView(R.id.my_hint_side_bar) MyHintSideBar myHintSideBar;

  /**
   * Key under which the chosen CityBean is returned in the result intent; callers read it in
   * onActivityResult.
   */
  public static final String EXTRA_RESULT_CITY = "intent_result_city";

  private CityAdapter adapter;
  private LinearLayoutManager layoutManager;
  /**
   * The adapter is built over this same list, so handleCityResponse changes it in place and then
   * notifies the adapter instead of replacing it.
   */
  private List<DataTypeInterface> cityList = new ArrayList<>();

  public static void launchForResult(BaseActivity baseActivity, int requestCode) {
    Intent intent = new Intent(baseActivity, ChooseCityActivity.class);
    baseActivity.startActivityForResult(intent, requestCode);
    baseActivity.overridePendingTransition(R.anim.in, R.anim.out);
  }

  @Override protected boolean isStatusBarEnabled() {
    return false;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_choose_city;
  }

  @Override protected void initData() {
    applyStatusBarStyle();
    layoutManager = new LinearLayoutManager(this);
    recyclerViewCity.setLayoutManager(layoutManager);
    adapter = new CityAdapter(this, cityList);
    adapter.setClickListener(new CityAdapter.CityClickListener() {
      @Override public void onClick(CityBean cityBean) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_CITY, cityBean);
        setResult(RESULT_OK, data);
        finish();
      }
    });
    recyclerViewCity.setAdapter(adapter);
    myHintSideBar.setOnClickListener(new MyHintSideBar.OnClickListener() {
      @Override public void onClick(char index) {
        // The adapter returns -1 when no row exists for that letter, and in that case the list
        // does not move.
        int count = adapter.getPositionByIndex(index);
        if (count != -1) {
          layoutManager.scrollToPositionWithOffset(count, 0);
        }
      }

      @Override public void onClickHot() {
        // Position 0 is the hot-city row when the response included one; otherwise it is the first
        // letter header.
        layoutManager.scrollToPositionWithOffset(0, 0);
      }
    });

    loadCities();
  }

  /**
   * Overridden so every way out, including a city tap and the back button, plays the same
   * transition as launchForResult.
   */
  @Override public void finish() {
    super.finish();
    overridePendingTransition(R.anim.in, R.anim.out);
  }

  // 加载城市列表
  private void loadCities() {
    // The request runs on the io thread and is retried through RetryFunction(3, 2). doOnSubscribe
    // shows the loading dialog on the main thread because of the later subscribeOn.
    // doOnUnsubscribe hides it once the stream ends, fails or is unbound from the lifecycle.
    application.getApiService().getCityList(application.getToken())
      .subscribeOn(Schedulers.io())
      .retryWhen(new RetryFunction(3, 2))
      .doOnSubscribe(new Action0() {
        @Override public void call() {
          showLoading(getString(R.string.is_logining));
        }
      })
      .subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnUnsubscribe(new Action0() {
        @Override public void call() {
          dismissLoading();
        }
      })
      .compose(RxUtils.<BaseBean<CityBackBean>>bindToLifecycle(this))
      .subscribe(new CallbackSubscriber<BaseBean<CityBackBean>>(application.getNetworkManager()) {
        @Override public void onNext(BaseBean<CityBackBean> cityBackBeanBaseBean) {
          handleCityResponse(cityBackBeanBaseBean);
        }
      });
  }

  public void handleCityResponse(BaseBean<CityBackBean> cityBackBeanBaseBean) {
    // On a non-success response nothing changes, and any previously shown list stays as it was.
    if (cityBackBeanBaseBean.isSuccess()) {
      cityList.clear();
      if (cityBackBeanBaseBean.getItems().isExistHot()) {
        cityList.add(new ItemHotCityBean(cityBackBeanBaseBean.getItems()
          .getHot_list()));
      }
      if (cityBackBeanBaseBean.getItems().isExistCity()) {
        List<Character> hintName = new ArrayList<>();
        // Headers appear in the map's iteration order, so the letter order on screen depends on
        // the map type the response provides. For example, entries 'B'→[b1] and 'S'→[s1, s2]
        // become header B, b1, header S, s1, s2.
        for (Map.Entry<Character, List<CityBean>> entry : cityBackBeanBaseBean.getItems()
          .getCity_list()
          .entrySet()) {
          hintName.add(entry.getKey());
          cityList.add(new CityCharBean(entry.getKey()));
          cityList.addAll(entry.getValue());
        }
        // The side bar is updated only when the response has city groups; with only hot cities it
        // keeps its old letters.
        myHintSideBar.setData(hintName);
      }
      adapter.notifyDataSetChanged();
    }
  }

  @OnClick({ R.id.iv_back }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }
}
