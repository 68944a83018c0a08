/*
 * Lets the user pick a province, then a city, then a district, and returns all three as AreaBean
 * extras to a caller that started it for a result. loadAreas fetches the whole area tree once and
 * keeps it in areaData, and at first only the province list is filled from it. Choosing a province
 * fills the city list from areaData using the province's id. Choosing a city fills the district
 * list using the city's id. Choosing a district sets the result and finishes. The three tabs above
 * the lists switch which list is visible without clearing any selection.
 */
package com.zenlevel.xu.ui.personal;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevel.xu.R;
import com.zenlevel.xu.network.CallbackSubscriber;
import com.zenlevel.xu.network.RetryFunction;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.AreaBackBean;
import com.zenlevel.xu.ui.bean.AreaBean;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.personal.adapter.AreaAdapter;
import com.zenlevel.xu.utils.RxUtils;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 选择地区
 */
public class SelectAddressActivity extends BaseActivity {

	/**
	 * Extra keys under which the chosen province, city and district AreaBean are put in the result
	 * intent.
	 */
	public static final String EXTRA_PROVINCE_BEAN = "intent_province_bean";
	public static final String EXTRA_CITY_BEAN = "intent_city_bean";
	public static final String EXTRA_DISTRICT_BEAN = "intent_district_bean";

	@BindView(R.id.tv_province)
	TextView tvProvince;
	@BindView(R.id.line_province)
	View lineProvince;
	@BindView(R.id.tv_city)
	TextView tvCity;
	@BindView(R.id.line_city)
	View lineCity;
	@BindView(R.id.tv_district)
	TextView tvDistrict;
	@BindView(R.id.line_district)
	View lineDistrict;

	@BindView(R.id.recycler_view_province)
	RecyclerView recyclerViewProvince;
	@BindView(R.id.recycler_view_city)
	RecyclerView recyclerViewCity;
	@BindView(R.id.recycler_view_district)
	RecyclerView recyclerViewDistrict;

	@BindView(R.id.fl_city)
	FrameLayout flCity;
	@BindView(R.id.fl_district)
	FrameLayout flDistrict;

	/**
	 * One adapter per level, each over its own list below. The lists are cleared and refilled in
	 * place, and then the matching adapter is notified.
	 */
	private AreaAdapter provinceAdapter, cityAdapter, districtAdapter;
	private List<AreaBean> provinces = new ArrayList<>();
	private List<AreaBean> cities = new ArrayList<>();
	private List<AreaBean> districts = new ArrayList<>();
	/**
	 * The whole area tree from the server, null until the request succeeds. Province rows exist
	 * only after it is set, so a province tap always finds it non-null.
	 */
	private AreaBackBean areaData;

	/**
	 * The selection comes back to the caller's onActivityResult with this requestCode. RESULT_OK
	 * carries the three EXTRA_ beans.
	 */
	public static void start(BaseActivity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, SelectAddressActivity.class), requestCode);
		activity.overridePendingTransition(R.anim.in, R.anim.out);
	}

	@Override
	protected boolean isStatusBarEnabled() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_address;
	}

	@Override
	protected void initData() {
		applyStatusBarStyle();

		recyclerViewProvince.setLayoutManager(new LinearLayoutManager(this));
		provinceAdapter = new AreaAdapter(this, provinces);
		provinceAdapter.setListener(new AreaAdapter.OnAreaSelectListener() {
			@Override
			public void onSelected(AreaBean bean) {
				tvProvince.setText(StringUtil.formatString(bean.getName()));
				tvProvince.setSelected(true);
				lineProvince.setVisibility(View.GONE);

				// Moves to the city level. The city tab is shown, reset to the please-select text,
				// unselected, and given a visible underline.
				showListAt(1);
				flCity.setVisibility(View.VISIBLE);
				tvCity.setText(getString(R.string.please_select));
				tvCity.setSelected(false);
				lineCity.setVisibility(View.VISIBLE);

				cities.clear();
				// The province id string is parsed with Integer.valueOf to look up its cities, so
				// an id that is not numeric throws NumberFormatException here.
				cities.addAll(areaData.getCity_list().get(Integer.valueOf(bean.getId())));
				cityAdapter.notifyDataSetChanged();

				// Any district tab left over from an earlier city is hidden, so picking a new
				// province restarts the chain at the city step.
				flDistrict.setVisibility(View.GONE);
			}
		});
		recyclerViewProvince.setAdapter(provinceAdapter);

		recyclerViewCity.setLayoutManager(new LinearLayoutManager(this));
		cityAdapter = new AreaAdapter(this, cities);
		cityAdapter.setListener(new AreaAdapter.OnAreaSelectListener() {
			@Override
			public void onSelected(AreaBean bean) {
				tvCity.setText(StringUtil.formatString(bean.getName()));
				tvCity.setSelected(true);
				lineCity.setVisibility(View.GONE);

				showListAt(2);
				flDistrict.setVisibility(View.VISIBLE);
				tvDistrict.setText(getString(R.string.please_select));
				tvDistrict.setSelected(false);
				lineDistrict.setVisibility(View.VISIBLE);

				districts.clear();
				// The city id is parsed the same way to look up its districts in areaData.
				districts.addAll(areaData.getDistrict_list().get(Integer.valueOf(bean.getId())));
				districtAdapter.notifyDataSetChanged();
			}
		});
		recyclerViewCity.setAdapter(cityAdapter);

		recyclerViewDistrict.setLayoutManager(new LinearLayoutManager(this));
		districtAdapter = new AreaAdapter(this, districts);
		districtAdapter.setListener(new AreaAdapter.OnAreaSelectListener() {
			@Override
			public void onSelected(AreaBean bean) {
				tvDistrict.setText(StringUtil.formatString(bean.getName()));
				tvDistrict.setSelected(true);

				// The province and city come from what each adapter reports as selected. The
				// listener argument carries only the district.
				AreaBean province = provinceAdapter.getSelectedArea();
				AreaBean city = cityAdapter.getSelectedArea();

				Intent intent = new Intent();
				intent.putExtra(EXTRA_PROVINCE_BEAN, province);
				intent.putExtra(EXTRA_CITY_BEAN, city);
				intent.putExtra(EXTRA_DISTRICT_BEAN, bean);
				// Sets RESULT_OK with all three beans and closes, so this path never returns a
				// partial selection.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		recyclerViewDistrict.setAdapter(districtAdapter);

		showListAt(0);

		loadAreas();
	}

	/**
	 * Returns false, and the finish() override below plays R.anim.in and R.anim.out itself.
	 */
	@Override
	protected boolean shouldAnimateFinish() {
		return false;
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.in, R.anim.out);
	}

	/**
	 * Shows exactly one of the three lists: 0 is province, 1 is city and 2 is district. Any other
	 * index hides all three.
	 */
	private void showListAt(int index) {
		recyclerViewProvince.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		recyclerViewCity.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
		recyclerViewDistrict.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Clears the selected state of the tab at index and shows its underline. Every other tab is
	 * marked selected with its underline hidden. For example, index 1 leaves the province and
	 * district tabs selected and underlines only the city tab.
	 */
	private void updateTabSelection(int index) {
		tvProvince.setSelected(index != 0);
		lineProvince.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		tvCity.setSelected(index != 1);
		lineCity.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
		tvDistrict.setSelected(index != 2);
		lineDistrict.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
	}

	@OnClick({R.id.iv_close, R.id.fl_province, R.id.fl_city, R.id.fl_district})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_close:
				finish();
				break;

			// Tab taps change only which list and underline are shown. The area lists and adapters
			// are left as they are.
			case R.id.fl_province:
				showListAt(0);
				updateTabSelection(0);
				break;

			case R.id.fl_city:
				showListAt(1);
				updateTabSelection(1);
				break;

			case R.id.fl_district:
				showListAt(2);
				updateTabSelection(2);
				break;
		}
	}

	/**
	 * 加载地区数据
	 */
	private void loadAreas() {
		// The request runs on the io scheduler, is retried through RetryFunction(3, 2), and
		// delivers its result on the main thread so the handler can update the adapters.
		application.getApiService()
				.getAreaList(application.getToken())
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryFunction(3, 2))
				.doOnSubscribe(new Action0()
				{
					@Override
					public void call() {
					}
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnUnsubscribe(new Action0()
				{
					@Override
					public void call() {
					}
				})
				.compose(RxUtils.bindToLifecycle(this))
				.subscribe(new CallbackSubscriber(application.getNetworkManager())
				{
					@Override
					public void onNext(Object o) {
						handleAreaResult((BaseBean<AreaBackBean>) o);
					}

					public void handleAreaResult(BaseBean<AreaBackBean> data) {
						// Only a successful response that has items replaces areaData and the
						// province list. Otherwise the screen keeps what it showed before, which
						// on first load is an empty list.
						if (data.isSuccess() && data.getItems() != null) {
							areaData = data.getItems();

							provinces.clear();
							provinces.addAll(areaData.getProvince_list());
							provinceAdapter.notifyDataSetChanged();
						}
					}
				});
	}
}
