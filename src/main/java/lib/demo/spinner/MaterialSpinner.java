/*
 * A text view that shows the chosen item and, on tap, opens a modal list popup anchored beneath
 * it. Choosing a row sets the index and text, dismisses the popup, then calls the item listener.
 * Closing without a choice calls the nothing-selected listener instead. The picked field, reset
 * each time a popup opens, is what tells those two dismiss cases apart.
 */
package lib.demo.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the selected item; a tap opens the items in a drop-down list below it.
 */
public class MaterialSpinner extends TextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(MaterialSpinner spinner);
    }

    /**
     * Items are kept as Object: the text comes from String.valueOf, and the listener receives the
     * item through an unchecked call.
     */
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private boolean picked;
    private OnItemSelectedListener onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    /**
     * Replaces all items and shows the first. With no items, setSelectedIndex(0) does nothing, so
     * the old index and text remain.
     */
    public <T> void setItems(T... items) {
        this.items.clear();
        this.items.addAll(Arrays.asList(items));
        setSelectedIndex(0);
    }

    /**
     * Negative or too-large positions are ignored, and no listener is called from here.
     */
    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener onNothingSelectedListener) {
        this.onNothingSelectedListener = onNothingSelectedListener;
    }

    private void showDropDown() {
        // A new popup and a new adapter are built on every tap, both over the live items list.
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        // Reset so that a pick in an earlier popup can't hide this popup's nothing-selected
        // callback.
        picked = false;
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before dismiss(), which runs the dismiss listener synchronously; otherwise a
                // pick would also report that nothing was selected.
                picked = true;
                setSelectedIndex(position);
                popup.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, items.get(position));
                }
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!picked && onNothingSelectedListener != null) {
                    onNothingSelectedListener.onNothingSelected(MaterialSpinner.this);
                }
            }
        });
        popup.show();
    }
}
