package com.valtefen.mibhagyaUser.sectionedrecyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose list is made of sections: each section is a header row followed by
 * its items. Subclasses give the section count, the items per section and bind headers and items;
 * headers have the view type VIEW_TYPE_HEADER (-2), items VIEW_TYPE_ITEM (-1) unless
 * getItemViewType(section, relativePosition, absolutePosition) says otherwise.
 */
public abstract class SectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Negative, so subclass view types of zero or above never collide with these two.
     */
    protected static final int VIEW_TYPE_HEADER = -2;
    protected static final int VIEW_TYPE_ITEM = -1;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        // Each section adds one header row: e.g. sections of 2 and 0 items give 3 + 1 = 4 rows. An
        // empty section still shows its header.
        for (int s = 0; s < getSectionCount(); s++) {
            count += getItemCount(s) + 1;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        int[] at = locate(position);
        // A header never reaches the subclass's getItemViewType; only items do.
        return at[1] < 0 ? VIEW_TYPE_HEADER : getItemViewType(at[0], at[1], position);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindHeaderViewHolder(holder, at[0]);
        } else {
            onBindViewHolder(holder, at[0], at[1], position);
        }
    }

    // {section, position within the section}; -1 within the section is its header.
    private int[] locate(int position) {
        int start = 0;
        // Walks the sections on every call, so the cost grows with the section count.
        for (int s = 0; s < getSectionCount(); s++) {
            int size = getItemCount(s) + 1;
            if (position < start + size) {
                // A section's first row is its header, so the offset minus 1 gives -1 there: e.g.
                // with sizes 2 and 3, row 4 is section 1, item 0.
                return new int[]{s, position - start - 1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }
}
