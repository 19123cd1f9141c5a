/*
 * Keeps rows in items, binds each through the subclass's convert, and wires click, long-click and
 * child-click listeners once per holder when it is created. With loadMoreEnabled, the footer at
 * index items.size() shows whether more can follow. Binding that footer posts a single load-more
 * request, and loading blocks any repeat until loadMoreComplete or loadMoreEnd clears it. Either
 * of those then rebinds the footer.
 */
package com.lorretec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The base adapter: items bound by convert, item, long and child clicks. With loadMoreEnabled a
 * footer follows the items; binding it asks loadMoreListener for the next page.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * View type of the footer; rows use 0.
     */
    private static final int FOOTER = -1;
    public final ArrayList<T> items = new ArrayList<>();
    private final int layoutId;
    public LoadMoreListener loadMoreListener;
    public boolean loadMoreEnabled;
    /**
     * Whether another page may follow; loadMoreEnd clears it.
     */
    public boolean nextLoadEnabled;
    /**
     * True from posting a load-more request until loadMoreComplete, so rebinding the footer does
     * not ask twice.
     */
    public boolean loading;
    /**
     * Must be set before the footer binds with a request due, because the request is posted
     * through it.
     */
    public RecyclerView recyclerView;
    /** When set, addData leaves out items the list already has. */
    public DiffUtil.ItemCallback<T> dataCallback;
    private AdapterItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnItemChildClickListener childClickListener;
    /**
     * Ids are read when a holder is created, so ids added later reach only holders made
     * afterwards.
     */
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

    /**
     * Replaces every row; data must not be null, as addAll of null throws.
     */
    public void setNewData(List<T> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        int start = items.size();
        // Each new item is checked against every item held, including ones added earlier in this
        // call, so duplicates inside data drop too. With 5 held and 3 new of which one repeats,
        // start is 5 and notifyItemRangeInserted(5, 2) follows.
        for (T item : data) {
            if (dataCallback == null || items.stream().noneMatch(old -> dataCallback.areItemsTheSame(old, item))) items.add(item);
        }
        notifyItemRangeInserted(start, items.size() - start);
    }

    public void loadMoreComplete() {
        loading = false;
        // The footer is at position items.size(), so only it is rebound, updating its text and
        // allowing the next request.
        if (loadMoreEnabled) notifyItemChanged(items.size());
    }

    public void loadMoreEnd() {
        nextLoadEnabled = false;
        loadMoreComplete();
    }

    @Override
    public int getItemCount() {
        // Counts one extra position for the footer when load-more is on.
        return items.size() + (loadMoreEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With loadMoreEnabled false the count stops at items.size(), so no position ever gets the
        // footer type.
        return position == items.size() ? FOOTER : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer is a plain TextView with no click listeners.
        if (viewType == FOOTER) return new ItemViewHolder(new TextView(parent.getContext()));
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it stays right after inserts, but it can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            if (itemClickListener != null) itemClickListener.onAdapterItemClick(this, v, holder.getBindingAdapterPosition());
        });
        // The long click is consumed only when a listener exists and returns true.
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
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (position < items.size()) {
            convert(holder, items.get(position));
            return;
        }
        ((TextView) holder.itemView).setText(nextLoadEnabled ? "加载中…" : "没有更多了");
        // A request needs nextLoadEnabled, none in flight, at least one row and a listener, so an
        // empty list never pages from its footer.
        if (nextLoadEnabled && !loading && !items.isEmpty() && loadMoreListener != null) {
            loading = true;
            // Posted instead of called directly, so the listener does not change the adapter in
            // the middle of a bind.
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
