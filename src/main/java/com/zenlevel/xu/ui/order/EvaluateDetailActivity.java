/*
 * Shows one order item's evaluation, taken from the OrderEvaluateListBean passed to start.
 * initData chooses between two layouts. When a comment exists, it fills the commenter's avatar,
 * name, time, text and photo strip from getComment_info(). When there is none, it shows the empty
 * layout with the current user's avatar and name. The tv_to_comment click copies the item's ids,
 * name, image and spec into a one-element GoodsSimpleBean list and opens DoEvaluateActivity to
 * write the comment.
 */
package com.zenlevel.xu.ui.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlevel.xu.R;
import com.zenlevel.xu.base.BaseActivity;
import com.zenlevel.xu.ui.bean.OrderEvaluateListBean;
import com.zenlevel.xu.ui.bean.UserInfoBean;
import com.zenlevel.xu.ui.bean.local.GoodsSimpleBean;
import com.zenlevel.xu.ui.order.adapter.EvaluateDetailAdapter;
import com.zenlevel.xu.ui.widget.HorizonDecoration;
import com.zenlevel.xu.utils.DateUtil;
import com.zenlevel.xu.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDetailActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    RoundedImageView ivCover;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_spec)
    TextView tvSpec;

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.iv_avatar_empty)
    RoundedImageView ivAvatarEmpty;


    @BindView(R.id.tv_writer_name)
    TextView tvWriterName;

    @BindView(R.id.tv_writer_name_empty)
    TextView tvWriterNameEmpty;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.ll_evaluate_empty)
    LinearLayout llEvaluateEmpty;

    @BindView(R.id.ll_evaluate_content)
    LinearLayout llEvaluateContent;

    private EvaluateDetailAdapter adapter;

    private static final String EXTRA_BEAN = "intent_bean";
    private OrderEvaluateListBean evaluateBean;
    /**
     * Filled in initData before the adapter is built from it, and left empty when there is no
     * comment.
     */
    private List<String> photos = new ArrayList<>();


    /**
     * The bean travels as a Parcelable extra, and initData reads it back under the same key.
     */
    public static void start(BaseActivity activity, OrderEvaluateListBean bean) {
        Intent intent = new Intent(activity, EvaluateDetailActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_enter_from_right, R.anim.activity_exit_to_left);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_detail;
    }

    @Override
    protected void initData() {
        applyStatusBarStyle();
        evaluateBean = (OrderEvaluateListBean) getIntent().getExtras().getParcelable(EXTRA_BEAN);
        tvTitle.setText("评价详情");
        // Both visibilities hang on isExistComment(), so exactly one of the two sections shows.
        llEvaluateContent.setVisibility(evaluateBean.isExistComment() ? View.VISIBLE : View
                .GONE);
        llEvaluateEmpty.setVisibility(!evaluateBean.isExistComment() ? View.VISIBLE : View
                .GONE);
        application.displayImage(evaluateBean.getThumb_img(), ivCover);
        tvName.setText(StringUtil.formatString(evaluateBean.getGoods_name()));
        tvSpec.setText(evaluateBean.getSpecParams());
        if (evaluateBean.isExistComment()) {
            // The avatar and name go into both sections' views, so whichever section is visible
            // shows them.
            application.displayImage(evaluateBean.getComment_info().getAvatar(), ivAvatar);
            application.displayImage(evaluateBean.getComment_info().getAvatar(), ivAvatarEmpty);
            tvWriterName.setText(StringUtil.formatString(evaluateBean.getComment_info().getNickname()));
            tvWriterNameEmpty.setText(StringUtil.formatString(evaluateBean.getComment_info().getNickname()));
            tvTime.setText(DateUtil.getNormalDate(evaluateBean.getComment_info().getUpdated_at()));
            // The comment's album fills the horizontal photo strip below.
            photos.addAll(evaluateBean.getComment_info().getAlbum());
            tvContent.setText(StringUtil.formatString(evaluateBean.getComment_info().getContent()));
        } else {
            // With no comment yet, the current user is shown as the writer; if no user is stored,
            // these views keep their layout defaults.
            UserInfoBean bean = application.getCurrentUser();
            if(bean != null) {
                application.displayImage(bean.getAvatar(), ivAvatar);
                application.displayImage(bean.getAvatar(), ivAvatarEmpty);
                tvWriterName.setText(StringUtil.formatString(bean.getNickname()));
                tvWriterNameEmpty.setText(StringUtil.formatString(bean.getNickname()));
            }
        }
        // Horizontal and not reversed, so the photos appear in album order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper
                .HORIZONTAL,false));
        recyclerView.addItemDecoration(new HorizonDecoration(this, 15.0F, 18.0F, R.color.white));

        adapter = new EvaluateDetailAdapter(this, photos);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_to_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_comment:
                openCommentEditor();
                break;
            default:
                break;
        }
    }

    // Opens the comment editor for this goods item.
    private void openCommentEditor() {
        ArrayList<GoodsSimpleBean> simpleBeanList = new ArrayList<>();
        // Only identifying and display fields are copied, so content and photos start as a new
        // bean leaves them and the editor opens empty.
        GoodsSimpleBean bean = new GoodsSimpleBean();
        bean.setOrder_id(evaluateBean.getOrder_id());
        bean.setGoods_id(evaluateBean.getGoods_id());
        bean.setGoods_name(evaluateBean.getGoods_name());
        bean.setThumb_img(evaluateBean.getThumb_img());
        bean.setSpecParams(evaluateBean.getSpecParams());
        simpleBeanList.add(bean);
        if (!simpleBeanList.isEmpty()) {
            // Opened with startActivity rather than for a result, so this screen keeps showing the
            // bean it was started with.
            DoEvaluateActivity.start(EvaluateDetailActivity.this, simpleBeanList);
        }
    }
}
