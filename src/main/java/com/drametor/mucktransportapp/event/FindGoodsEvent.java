/*
 * Holds one int task id, set once by the constructor, with no setter.
 */
package com.drametor.mucktransportapp.event;

public class FindGoodsEvent {

    private int taskId;

    public FindGoodsEvent(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }
}
