/*
 * TaskWorker's run calls the registered IStartTask objects on the calling thread, in the order
 * they were registered, and calls its listener once after the last of them.
 */
package com.ralrora.mobile.startup;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TaskWorkerTest {

    @Test
    public void runsTasksInOrderThenTellsItsListener() {
        List<String> calls = new ArrayList<String>();
        TaskWorker worker = new TaskWorker();
        // Each anonymous task captures its own final loop variable, so the three tasks add
        // different names.
        for (final String name : new String[] {"one", "two", "three"}) {
            worker.registerTask(new IStartTask() {
                @Override
                public void start() {
                    calls.add(name);
                }
            });
        }
        worker.registerListener(() -> calls.add("done"));
        // run is called directly, not started on a thread, so every call is recorded by the time
        // it returns.
        worker.run();
        assertEquals(List.of("one", "two", "three", "done"), calls);
    }
}
