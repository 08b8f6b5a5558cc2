/*
 * A callback interface for startup steps, with the single method onFinishTask.
 */
package com.ralrora.mobile.startup;

public interface IStartTaskListener {
    public void onFinishTask();
}
