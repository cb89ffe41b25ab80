/*
 * Holds one int task id, set once by the constructor, with no setter.
 */
package com.drametor.mucktransportapp.event;

public class AbsorptvieEvent {

    private int taskId;

    public AbsorptvieEvent(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }
}
