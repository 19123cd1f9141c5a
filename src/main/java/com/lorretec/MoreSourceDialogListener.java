/*
 * Reacts to a SourceSwitchDialog's source list. A completed load refreshes the dialog's recycler
 * view, and a failed load is ignored. A click on the delete view asks for confirmation before
 * deleting that position. A click on the name view makes that source the selected one, persists
 * and broadcasts the choice, closes the dialog and starts a new SourceSwitcher load.
 */
package com.lorretec;

import android.view.View;
import android.widget.Toast;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.MoreSourceBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public final class MoreSourceDialogListener implements OnListDataListener, OnItemChildClickListener {
    public final SourceSwitchDialog owner;

    public MoreSourceDialogListener(SourceSwitchDialog sourceSwitchDialog) {
        this.owner = sourceSwitchDialog;
    }

    @Override
    public final void onLoaded(ArrayList list, boolean flag) {
        SourceSwitchDialog sourceSwitchDialog = this.owner;
        // The owner is checked once here and then used for every refresh.
        CommonUtils.checkNotNullParam(sourceSwitchDialog, "this$0");
        RecyclerUtils.refresh(sourceSwitchDialog.recyclerView);
    }

    @Override
    public final void onLoadFailed(ArrayList list, boolean flag) {
    }

    @Override
    public final void onItemChildClick(QuickAdapter adapter, View view, int i) {
        SourceSwitchDialog sourceSwitchDialog = this.owner;
        CommonUtils.checkNotNullParam(sourceSwitchDialog, "this$0");
        int viewId = view.getId();
        if (viewId == R.id.tvDel) {
            // Nothing is removed at this point; the ConfirmDeleteListener gets the dialog and the
            // clicked position and acts only if the user confirms.
            new ConfirmDialog(sourceSwitchDialog.getContext(), "确定要删除？", "取消", "确定", new ConfirmDeleteListener(sourceSwitchDialog, i)).show();
        } else if (viewId == R.id.tvName) {
            // The clicked bean is taken from the adapter's items at the click position before any
            // selection state changes.
            MoreSourceBean clickedBean = (MoreSourceBean) sourceSwitchDialog.getSourceAdapter().items.get(i);
            MoreSourceBean previousBean = sourceSwitchDialog.selectedSource;
            // On the first selection there is no previous bean, so only the clicked row is
            // redrawn.
            if (previousBean != null) {
                previousBean.setSelected(false);
                // The old row is found by searching the current items, so its position does not
                // need to be stored.
                int previousIndex = sourceSwitchDialog.getSourceAdapter().items.indexOf(previousBean);
                sourceSwitchDialog.getSourceAdapter().notifyItemChanged(previousIndex);
            }
            clickedBean.setSelected(true);
            sourceSwitchDialog.getSourceAdapter().notifyItemChanged(i);
            TvRecyclerView recyclerView = sourceSwitchDialog.recyclerView;
            if (recyclerView != null) {
                recyclerView.setSelectedPosition(i);
            }
            // The dialog's own field is updated before the save and the event, so the dialog and
            // the cache hold the same selection.
            sourceSwitchDialog.selectedSource = clickedBean;
            CacheUtils.save(clickedBean, "custom_store_house_selected");
            // The RefreshEvent with code 20 carries the newly selected bean to subscribers on the
            // default EventBus.
            EventBus.getDefault().post(new RefreshEvent(20, clickedBean));
            sourceSwitchDialog.dismiss();
            Toast.makeText(sourceSwitchDialog.getContext(), "稍等片刻，正在打开线路切换弹框", Toast.LENGTH_SHORT).show();
            // The load runs after the dialog is dismissed, and the SwitchCallback receives the
            // same dialog instance.
            new SourceSwitcher(sourceSwitchDialog.activity).load(new SwitchCallback(sourceSwitchDialog));
        }
    }
}
