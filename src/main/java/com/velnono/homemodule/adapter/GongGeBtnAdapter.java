/*
 * Binds a home-page menu card with a title, an optional left-to-right gradient background with a
 * colored title, and a nested two-column grid of sub-buttons. On the first bind of each view, the
 * layout's default title colors and background are saved in view tags. Later binds either apply
 * the item's colors or restore those defaults, so a card without colors never keeps a gradient
 * from a recycled card. Tapping a sub-button opens its module_url through the router when the URL
 * is not empty.
 */
package com.velnono.homemodule.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.homemodule.R;
import com.velnono.homemodule.bean.HomeDataEntity;
import com.noober.background.view.BLConstraintLayout;

import router.Router;

import app.common.CollectionUtil;

public class GongGeBtnAdapter extends BaseQuickAdapter<HomeDataEntity.MenuBtn, BaseViewHolder> {


    public GongGeBtnAdapter() {
        super(R.layout.item_home_theme_content_new);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataEntity.MenuBtn item) {

        helper.setText(R.id.tv_top_title, item.getName());

        TextView title = helper.getView(R.id.tv_top_title);
        BLConstraintLayout blConstraintLayout = helper.getView(R.id.cl_home_theme_content);
        // This runs once per view, because the tag survives recycling, so the saved values are
        // always the layout defaults and never colors from an earlier bind. The background is kept
        // in a one-element array and read back with [0] below.
        if (title.getTag(R.id.tv_top_title) == null) {
            title.setTag(R.id.tv_top_title, title.getTextColors());
            blConstraintLayout.setTag(R.id.cl_home_theme_content, new Drawable[]{blConstraintLayout.getBackground()});
        }
        if (item.getName_color() != null) {

            // name_color, bg_start and bg_end must be strings Color.parseColor accepts, such as
            // #RRGGBB. A malformed value makes it throw.
            helper.setTextColor(R.id.tv_top_title, Color.parseColor(item.getName_color()));

            // 创建渐变色
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, // 使用从左到右的渐变模式
                    new int[]{Color.parseColor(item.getBg_start()), Color.parseColor(item.getBg_end())} // 渐变色的起始和结束颜色
            );
            gradientDrawable.setShape(GradientDrawable.RECTANGLE); // 设置形状为矩形
            // The radius is in pixels, not dp.
            gradientDrawable.setCornerRadius(16); // 设置圆角半径

            // 将渐变色设置为背景
            blConstraintLayout.setBackground(gradientDrawable);

        } else {
            title.setTextColor((ColorStateList) title.getTag(R.id.tv_top_title));
            blConstraintLayout.setBackground(((Drawable[]) blConstraintLayout.getTag(R.id.cl_home_theme_content))[0]);
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_house_theme_content);
        // A new layout manager and nested adapter are built on every bind, so the grid shows only
        // this item's sub-buttons.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        SubGongGeBtnAdapter subGongGeBtnAdapter = new SubGongGeBtnAdapter();
        subGongGeBtnAdapter.bindToRecyclerView(recyclerView);

        subGongGeBtnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeDataEntity.SubMenuBtn subMenuBtn = (HomeDataEntity.SubMenuBtn) adapter.getData().get(position);
                Log.i("tagtag", "sub-titel:" + subMenuBtn.module_url);
                if (CollectionUtil.isNotEmpty(subMenuBtn.module_url))
                    Router.getInstance().openUrl(mContext, subMenuBtn.module_url);
            }
        });


        subGongGeBtnAdapter.setNewData(item.getBtns());
    }
}
