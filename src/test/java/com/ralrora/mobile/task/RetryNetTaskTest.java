/*
 * The subclass Task controls the outcome of RetryNetTask. Its onFinish counts tries and reports
 * success only on try number succeedOn, and reOpertor records how long after construction the
 * follow-up run fired. The tests show that run makes up to three tries and stops at the first
 * success. It then calls reOpertor after the retryFail or retrySuccess delay, depending on the
 * outcome.
 */
package com.ralrora.mobile.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class RetryNetTaskTest {

    /** Succeeds on try succeedOn (0: never); pauses 10 ms between tries. */
    static class Task extends RetryNetTask {
        final int succeedOn;
        int tries;
        final Object[] request = {"request"};
        Object finishedWith;
        long reOperatedAfter;
        final long started = System.currentTimeMillis();
        final CountDownLatch reOperated = new CountDownLatch(1);

        Task(int succeedOn, long retryFail, long retrySuccess) {
            // The last argument, 3, is the number of tries that run makes.
            super(null, retryFail, retrySuccess, 3);
            this.succeedOn = succeedOn;
            // This value is the pause between tries, kept short so that three failing tries finish
            // quickly.
            mRetryFailInCount = 10;
        }

        @Override
        public boolean onFinish(Object request) {
            finishedWith = request;
            tries++;
            // With succeedOn at 0, tries is always at least 1 here, so no try ever succeeds.
            return tries == succeedOn;
        }

        @Override
        public Object[] initRequest() {
            return request;
        }

        @Override
        public void reOpertor() {
            // Measured from construction, so a value of at least 300 shows that the failure delay
            // was waited out.
            reOperatedAfter = System.currentTimeMillis() - started;
            reOperated.countDown();
        }

        @Override
        public String getHost() {
            return "host";
        }
    }

    @Test
    public void triesUpToItsCountThenSchedulesTheFailureRetry() throws Exception {
        // The failure retry is 300 ms and the success retry is 60 s: three failed tries, then
        // reOpertor at least 300 ms later, within the 5 s wait.
        Task task = new Task(0, 300, 60000);
        task.run();
        assertEquals(3, task.tries);
        assertTrue(task.reOperated.await(5, TimeUnit.SECONDS));
        assertTrue(task.reOperatedAfter >= 300);
    }

    @Test
    public void stopsAtTheFirstSuccessAndSchedulesTheSuccessRetry() throws Exception {
        // Success comes on try 2, so tries stops at 2. onFinish received the very array that
        // initRequest returned.
        Task task = new Task(2, 60000, 300);
        task.run();
        assertEquals(2, task.tries);
        assertSame(task.request, task.finishedWith);
        assertTrue(task.reOperated.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void runsAgainOnTheSameInstance() throws Exception {
        // Both delays are 60 s, so reOpertor does not fire during the test. The second run adds
        // three more tries to reach 6.
        Task task = new Task(0, 60000, 60000);
        task.run();
        task.run();
        assertEquals(6, task.tries);
    }
}
