package com.lorretec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The base adapter: items from one layout, bound by convert, with item, long and child clicks.
 * With loadMoreEnabled a footer follows the items; binding it asks loadMoreListener for the next
 * page while nextLoadEnabled and not already loading.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    private static final int FOOTER = -1;
    public final ArrayList<T> items = new ArrayList<>();
    public final int layoutId;
    public LoadMoreListener loadMoreListener;
    public boolean loadMoreEnabled = false;
    public boolean nextLoadEnabled = false;
    public boolean loading = false;
    public RecyclerView recyclerView;
    /** Set, setNewData updates only the items that changed. */
    public DiffUtil.ItemCallback<T> dataCallback;
    private AdapterItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnItemChildClickListener childClickListener;
    private final ArrayList<Integer> childClickViewIds = new ArrayList<>();

    public QuickAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        if (data != null) items.addAll(data);
    }

    protected abstract void convert(ItemViewHolder holder, T item);

    public void setOnItemClickListener(AdapterItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    /** Child views, by id, whose clicks go to the OnItemChildClickListener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) childClickViewIds.add(id);
    }

    public void setNewData(List<T> data) {
        ArrayList<T> old = new ArrayList<>(items);
        items.clear();
        items.addAll(data);
        if (dataCallback == null) {
            notifyDataSetChanged();
            return;
        }
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return dataCallback.areItemsTheSame(old.get(oldPosition), items.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return dataCallback.areContentsTheSame(old.get(oldPosition), items.get(newPosition));
            }
        }).dispatchUpdatesTo(this);
    }

    public void addData(List<T> data) {
        items.addAll(data);
        notifyItemRangeInserted(items.size() - data.size(), data.size());
    }

    /** The page asked for has arrived; the footer may ask for the next. */
    public void loadMoreComplete() {
        loading = false;
        if (loadMoreEnabled) notifyItemChanged(items.size());
    }

    /** The last page has arrived. */
    public void loadMoreEnd() {
        nextLoadEnabled = false;
        loadMoreComplete();
    }

    @Override
    public int getItemCount() {
        return items.size() + (loadMoreEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? FOOTER : 0;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER) return new ItemViewHolder(new TextView(parent.getContext()));
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onAdapterItemClick(this, v, holder.getBindingAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> itemLongClickListener != null
                && itemLongClickListener.onItemLongClick(this, v, holder.getBindingAdapterPosition()));
        for (int id : childClickViewIds) {
            holder.getView(id).setOnClickListener(v -> {
                if (childClickListener != null) childClickListener.onItemChildClick(this, v, holder.getBindingAdapterPosition());
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (position < items.size()) {
            convert(holder, items.get(position));
            return;
        }
        ((TextView) holder.itemView).setText(nextLoadEnabled ? "加载中…" : "没有更多了");
        if (nextLoadEnabled && !loading && !items.isEmpty() && loadMoreListener != null) {
            loading = true;
            // Asked after this layout pass, not during it
            recyclerView.post(loadMoreListener::onLoadMoreRequested);
        }
    }

    public interface LoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(QuickAdapter adapter, View view, int position);
    }
}
