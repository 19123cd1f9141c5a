/*
 * Keeps the home sort tabs in step with the pager. When a page is selected, the tab view at the
 * same position gets focus. The previously selected tab is unselected, scaled back to normal size
 * over 300 ms, drawn with dimmer, non-bold text and has its filter icon hidden. The new tab is
 * then stored as selectedSortView.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.HomeActivity;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity activity;

    public HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 不需要实现
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 不需要实现
    }

    @Override
    public void onPageSelected(int position) {
        // If there is no layout manager, or the tab at this position is not laid out, nothing
        // changes, including selectedSortView.
        if (activity.sortListView.getLayoutManager() == null) return;
        if (activity.sortListView.getLayoutManager().findViewByPosition(position) == null) return;
        View sortView = activity.sortListView.getLayoutManager().findViewByPosition(position);
        sortView.requestFocus();

        if (activity.selectedSortView != null) {
            activity.selectedSortView.clearFocus();
            activity.selectedSortView.setSelected(false);
            activity.selectedSortView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(300).start();

            TextView titleText = activity.selectedSortView.findViewById(R.id.tvTitle);
            titleText.getPaint().setFakeBoldText(false);
            titleText.setTextColor(activity.getResources().getColor(R.color.color_BBFFFFFF));
            activity.selectedSortView.findViewById(R.id.tvFilter).setVisibility(View.GONE);
        }
        activity.selectedSortView = sortView;
    }
}
