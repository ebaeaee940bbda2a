/*
 * Copies view ids from R.id into one class so screens can refer to them through ViewIds. Each
 * constant has the same value as the R.id field of the same name, so code using either one finds
 * the same view. The ids cover the user-info, VIP purchase, order, refresh, loading and result
 * views. Adding a view means adding its id in a layout and adding a line here with the same name.
 */
package app.util;

import com.ai.app.R;

/** Ids of the views the screens look up by name. */
public final class ViewIds {
    /**
     * Each right-hand side must name an id that exists in some layout; otherwise this class does
     * not compile.
     */
    public static final int iv_my_center_info_photo = R.id.iv_my_center_info_photo;
    public static final int iv_my_center_info_vip = R.id.iv_my_center_info_vip;
    public static final int rl_login_layout = R.id.rl_login_layout;
    public static final int vip_info = R.id.vip_info;
    public static final int tv_vip_time_tips = R.id.tv_vip_time_tips;
    public static final int tv_user_info_title = R.id.tv_user_info_title;
    public static final int member_status = R.id.member_status;
    public static final int member_action = R.id.member_action;
    public static final int close_btn = R.id.close_btn;
    public static final int title = R.id.title;
    public static final int grid_view = R.id.grid_view;
    public static final int imageView = R.id.imageView;
    public static final int rootView = R.id.rootView;
    public static final int statusBarGap = R.id.statusBarGap;
    public static final int layout_user_info = R.id.layout_user_info;
    public static final int tvRefresh = R.id.tvRefresh;
    public static final int ivBack = R.id.ivBack;
    public static final int tv_renew = R.id.tv_renew;
    public static final int apply_for_refund = R.id.apply_for_refund;
    public static final int recyclerView = R.id.recyclerView;
    public static final int tv_expire_time = R.id.tv_expire_time;
    public static final int tv_user_name = R.id.tv_user_name;
    public static final int iv_portrait = R.id.iv_portrait;
    public static final int llNoData = R.id.llNoData;
    public static final int llRefresh = R.id.llRefresh;
    public static final int circle_progress_bar = R.id.circle_progress_bar;
    public static final int pb_loading = R.id.pb_loading;
    public static final int tv_message = R.id.tv_message;
    public static final int tvBenifits = R.id.tvBenifits;
    public static final int rvGoods = R.id.rvGoods;
    public static final int rvPayType = R.id.rvPayType;
    public static final int tvMemberAgreement = R.id.tvMemberAgreement;
    public static final int tvBuyVip = R.id.tvBuyVip;
    public static final int flTryVip = R.id.flTryVip;
    public static final int ivClose = R.id.ivClose;
    public static final int tvGoodsRefresh = R.id.tvGoodsRefresh;
    public static final int llGoodsFailed = R.id.llGoodsFailed;
    public static final int llBuyVip = R.id.llBuyVip;
    public static final int tvTryTimes = R.id.tvTryTimes;
    public static final int ivTitle = R.id.ivTitle;
    public static final int ivDes = R.id.ivDes;
    public static final int tvGoodsBuyTip = R.id.tvGoodsBuyTip;
    public static final int lottieView = R.id.lottieView;
    public static final int ivDrawResult = R.id.ivDrawResult;
}
