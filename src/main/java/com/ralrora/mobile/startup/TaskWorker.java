/*
 * Runs the registered startup tasks in registration order on whatever thread calls run(), then
 * notifies the listener. Each start() is called synchronously, so the finish callback follows the
 * return of the last start(), not the end of any work a task hands off elsewhere.
 */
package com.ralrora.mobile.startup;

import java.util.ArrayList;
import java.util.List;

public class TaskWorker implements Runnable {

    private TaskWorkerListener mListener;
    private List<IStartTask> mTaskList = new ArrayList<IStartTask>();

    public void registerListener(TaskWorkerListener listener) {
        mListener = listener;
    }

    public void registerTask(IStartTask task) {
        mTaskList.add(task);
    }

    @Override
    public void run() {
        for (IStartTask task : mTaskList) {
            task.start();
        }

        if (mListener != null) {
            mListener.onFinishTaskWorker();
        }
    }

    public interface TaskWorkerListener {
        public void onFinishTaskWorker();
    }

}
