/*
 * Builds a dialog pinned to the bottom of the window that lists items as text and has a close
 * control. Builder gathers a cancel flag, items and an optional click listener. build() inflates
 * the layout, sizes and animates the window, and gives the list an adapter that reads the
 * builder's own list. An item click only calls the listener with the dialog, row view and
 * position; the dialog stays open unless the listener dismisses it.
 */
package com.vallelor.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that slides up from the bottom of the screen; each item shows as its text.
 */
public class BottomListDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.build(), always with the BottomDialog theme.
     */
    private BottomListDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    public static class Builder<T> {

        public interface OnItemClickListener {
            void onClick(BottomListDialog dialog, View itemView, int position);
        }

        private final Context context;
        private final boolean cancelable;
        /**
         * The dialog gets no copy of this list; the adapter reads it each time it draws.
         */
        private final List<T> list = new ArrayList<>();
        private OnItemClickListener listener;

        public Builder(Context context, boolean cancelable) {
            this.context = context;
            this.cancelable = cancelable;
        }

        /**
         * Appends, so repeated calls accumulate items in call order.
         */
        public Builder<T> addList(List<? extends T> items) {
            list.addAll(items);
            return this;
        }

        public Builder<T> setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomListDialog build() {
            final BottomListDialog dialog = new BottomListDialog(context);
            // With a null parent the root's own layout params are dropped; the window layout below
            // sets the size instead.
            View root = LayoutInflater.from(context).inflate(R.layout.list_dialog, null);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            // When there is no window, the gravity, full-width size and slide animation are all
            // skipped.
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.picker_view_slide_anim);
            }
            // Dismisses even when cancelable is false.
            root.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ListView listView = root.findViewById(R.id.listview);
            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return list.size();
                }

                @Override
                public Object getItem(int position) {
                    return list.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Reuses a recycled row when one is given. Each row's text is String.valueOf
                    // of its item, so a null item shows as the text null.
                    View item = convertView != null ? convertView
                            : LayoutInflater.from(context).inflate(R.layout.item_bottom_dialog, parent, false);
                    ((TextView) item.findViewById(R.id.tv_item)).setText(String.valueOf(list.get(position)));
                    // Only the last row hides its divider: with 3 items, position 2 gets GONE
                    // while 0 and 1 stay VISIBLE.
                    item.findViewById(R.id.view_line).setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
                    return item;
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The builder's listener is read at click time, so a listener set after
                    // build() still applies.
                    if (listener != null) {
                        listener.onClick(dialog, view, position);
                    }
                }
            });
            return dialog;
        }
    }
}
