// Stand-in for cn.addapp.pickers' OnItemPickListener: told which item a SinglePicker picked.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
