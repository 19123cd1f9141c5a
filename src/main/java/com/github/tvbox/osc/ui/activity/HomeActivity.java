/*
 * Builds the home screen from the catalogue's categories. loadSorts fetches ?ac=class, and
 * showSorts puts one tab per category in the horizontal list and one GridFragment per category in
 * the ViewPager, in the same order. Focusing a tab selects the page at the same index, so the tab
 * list and fragments must stay aligned. Each grid keeps a stack of earlier grid states for opened
 * folders, and Back unwinds that stack before it leaves the activity.
 */
package com.github.tvbox.osc.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.MovieSort;
import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadSir;
import com.lorretec.FocusChangeListener;
import com.lorretec.GridFragment;
import com.lorretec.GridReloadListener;
import com.lorretec.GridViewState;
import com.lorretec.HomePageChangeListener;
import com.lorretec.HttpRequest;
import com.lorretec.HttpResponse;
import com.lorretec.ItemViewHolder;
import com.lorretec.MultiPurposeCallback;
import com.lorretec.Prefs;
import com.lorretec.QuickAdapter;
import com.lorretec.RefreshEvent;
import com.lorretec.SourceSwitchDialog;
import com.lorretec.StorageDirs;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** The home screen: the catalogue's categories as tabs over one grid page each. */
public class HomeActivity extends FragmentActivity {
    public TvRecyclerView sortListView;
    public View selectedSortView;
    public ViewPager mViewPager;
    public QuickAdapter<MovieSort.SortData> sortAdapter;
    /**
     * Index i holds the page of tab i; the list is cleared and refilled on every load, and both
     * the pager adapter and onBackPressed read it.
     */
    public final ArrayList<GridFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        sortListView = findViewById(R.id.sortListView);
        mViewPager = findViewById(R.id.mViewPager);
        sortListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // convert sets the category name and gives each tab a focus listener tied to its title and
        // holder.
        sortAdapter = new QuickAdapter<MovieSort.SortData>(R.layout.item_home_sort, null) {
            @Override
            protected void convert(ItemViewHolder holder, MovieSort.SortData item) {
                TextView title = holder.getView(R.id.tvTitle);
                title.setText(item.name);
                holder.itemView.setOnFocusChangeListener(new FocusChangeListener(title, holder));
            }
        };
        sortListView.setAdapter(sortAdapter);
        // A focused tab takes the selected look and shows its page
        sortListView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // The selected look is the selected state, a 1.1x scale over 300 ms and a bold
                // white title; the pager then moves so the page index equals the tab index.
                itemView.setSelected(true);
                itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
                TextView title = itemView.findViewById(R.id.tvTitle);
                title.getPaint().setFakeBoldText(true);
                title.setTextColor(Color.WHITE);
                mViewPager.setCurrentItem(position);
            }
        });
        mViewPager.addOnPageChangeListener(new HomePageChangeListener(this));
        // The source button opens the source switch dialog.
        findViewById(R.id.tvSource).setOnClickListener(v -> new SourceSwitchDialog(this).show());
        loadSorts();
        // the app asks for storage at start; role 14 hears the answer
        StorageDirs.requestPermission(this, new MultiPurposeCallback(this, 14));
        // StartupWarning shows the start-up notice over home
        EventBus.getDefault().post(new RefreshEvent(28, null));
    }

    /** (Re)loads the tabs and pages from the catalogue api_url names. */
    public void loadSorts() {
        new HttpRequest(Prefs.getString("api_url", "") + "?ac=class").execute(new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
                showSorts(new Gson().fromJson((String) response.body, MovieSort.class).sortList);
            }
        });
    }

    private void showSorts(List<MovieSort.SortData> sorts) {
        // Cleared because the new data replaces every old tab view.
        selectedSortView = null;
        sortAdapter.setNewData(sorts);
        fragments.clear();
        for (MovieSort.SortData sort : sorts) {
            GridFragment grid = new GridFragment();
            grid.sortData = sort;
            fragments.add(grid);
        }
        // A new adapter on each load makes the pager drop its old pages; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Every page stays alive and keeps its grids (set after the new adapter, which matches fragments)
        mViewPager.setOffscreenPageLimit(Math.max(1, sorts.size()));
        // Posted so it runs after the list has laid out the new tabs, and page 0's selection
        // handling can find its tab view.
        sortListView.post(() -> new HomePageChangeListener(this).onPageSelected(0));
    }

    /** Back leaves a folder's grid for the grid it was opened from. */
    @Override
    public void onBackPressed() {
        // With no pages, Back behaves as usual; otherwise the current page's grid decides.
        GridFragment grid = fragments.isEmpty() ? null : fragments.get(mViewPager.getCurrentItem());
        if (grid == null || grid.viewStack.isEmpty()) {
            super.onBackPressed();
            return;
        }
        // Popping restores the grid shown before the folder was opened. The folder grid's
        // container is removed from its parent, and the saved key, view, adapter, paging, filter
        // flag and focus are put back.
        GridViewState state = grid.viewStack.pop();
        View shown = (View) grid.gridView.getParent();
        ((ViewGroup) shown.getParent()).removeView(shown);
        // The key goes back to the saved one, so later page loads query the parent listing again.
        grid.sortData.id = state.sourceKey;
        grid.gridView = state.gridView;
        grid.adapter = state.adapter;
        grid.currentPage = state.currentPage;
        grid.maxPage = state.maxPage;
        grid.isFiltering = state.isFiltering;
        grid.focusedView = state.focusedView;
        grid.gridView.setVisibility(View.VISIBLE);
        // The load-state service is registered again on the restored grid view, so a reload from
        // it goes to this grid.
        grid.mLoadService = LoadSir.getDefault().register(grid.gridView, new GridReloadListener(grid));
        if (grid.focusedView != null) grid.focusedView.requestFocus();
    }
}
