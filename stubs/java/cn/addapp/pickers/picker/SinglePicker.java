// Stand-in for cn.addapp.pickers' SinglePicker (a wheel picker): the items are shown in a list dialog and the
// tapped one goes to the OnItemPickListener. Wheel-only settings (loop, lines, shadow, weights) are accepted and unused.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private int selectedIndex;
    private int textSize = 16;
    private int selectedTextColor = 0xFF0288CE;
    private int unSelectedTextColor = 0xFF999999;
    private String label;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCanLoop(boolean canLoop) {
    }

    public void setLineVisible(boolean lineVisible) {
    }

    public void setShadowVisible(boolean shadowVisible) {
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    public void setWeightEnable(boolean weightEnable) {
    }

    public void setWeightWidth(float weightWidth) {
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** Text appended to every item, null for none. */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void show() {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item + (label == null ? "" : label));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(textSize);
                view.setTextColor(position == selectedIndex ? selectedTextColor : unSelectedTextColor);
                return view;
            }
        };
        new AlertDialog.Builder(activity)
                .setAdapter(adapter, (dialog, which) -> {
                    selectedIndex = which;
                    if (onItemPickListener != null) {
                        onItemPickListener.onItemPicked(which, items.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
