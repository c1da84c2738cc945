/*
 * Adapts a caller-owned list to a RecyclerView in which every row inflates the same layout.
 * onCreateViewHolder(ViewGroup) inflates the row and hands it to onCreateViewHolder(View), which
 * by default builds the holder by reflection from the subclass's second type argument.
 * onBindViewHolder(ViewHolder, int) looks up the item, delegates to the abstract
 * onBindViewHolder(V, D) and attaches a click handler that forwards to the optional
 * OnClickListener.
 */
package com.talsaza.femas.common.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseQuickAdapter<D, V extends BaseViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored by reference, so changes to it appear once the adapter is
     * notified; a null list counts as zero items.
     */
    private final List<D> data;
    private final int layoutId;
    private OnClickListener<D> clickListener;

    public BaseQuickAdapter(List<D> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    private void dispatchItemClick(View view, int position, D data, View v) {
        if (clickListener != null) clickListener.onClick(view, position, data);
    }

    @Override
    public final int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A null holder, a null list, or a position at or past the end of the list skips binding
        // and leaves the row with its earlier content.
        if (viewHolder != null && this.data != null && this.data.size() > position) {
            V holder = (V) viewHolder;
            D data = this.data.get(position);
            onBindViewHolder(holder, data);
            View view = holder.getView();
            // The listener is set again on every bind so the captured item matches the current row;
            // the position is read when the click happens.
            view.setOnClickListener(v -> dispatchItemClick(view, holder.getAdapterPosition(), data, v));
        }
    }

    protected abstract void onBindViewHolder(V holder, D data);

    @NonNull
    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return onCreateViewHolder(view);
    }

    // Instantiates the view holder class given as the second type argument of the subclass
    protected V onCreateViewHolder(View view) {
        V viewHolder = null;
        // This only works when the runtime class directly extends BaseQuickAdapter with concrete
        // type arguments. For example, new BaseQuickAdapter<Item, ItemHolder>(list, layout) {}
        // yields args[1] == ItemHolder.class. A raw or still-generic subclass yields no Class, so
        // the method returns null, and such subclasses must override it.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) superclass).getActualTypeArguments();
            if (args.length > 1) {
                if (args[1] instanceof Class) {
                    @SuppressWarnings("unchecked")
                    Class<V> viewHolderClass = (Class<V>) args[1];
                    try {
                        // The holder class needs a constructor taking exactly one View;
                        // setAccessible lets a private nested class be used, and any reflective
                        // failure is printed and leaves the result null.
                        Constructor<V> constructor = viewHolderClass.getDeclaredConstructor(View.class);
                        constructor.setAccessible(true);
                        viewHolder = constructor.newInstance(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return viewHolder;
    }

    public void setClickListener(OnClickListener<D> clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener<D> {
        void onClick(View view, int position, D data);
    }
}
