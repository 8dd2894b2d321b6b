/*
 * Exercises the async helpers, batch splitting, page-to-offset conversion and the read/write
 * data-source mark stack through their public behavior. Tasks come from the task helper or from
 * anonymous AbstractTask subclasses. The MultiThreadProcess test checks the blocking execute,
 * which yields null on failure, and the callback form, whose Future and callback both see the
 * task's exception. prefixOnWorker binds a mock request only while an HttpRequestTask is
 * constructed, so the task must capture the request data then. Recorder collects batch sizes so
 * the tests can check how BatchProcess cut the list.
 */
package com.api.pub;

import static org.junit.Assert.*;

import com.api.pub.async.AbstractTask;
import com.api.pub.async.Async;
import com.api.pub.async.AsyncProcess;
import com.api.pub.async.AsyncRequestInfo;
import com.api.pub.async.FutureCallback;
import com.api.pub.async.HttpRequestTask;
import com.api.pub.async.MultiThreadProcess;
import com.api.pub.async.SingleThreadProcess;
import com.api.pub.async.AsyncRequestInfoHolder;
import com.api.pub.base.BaseQuery;
import com.api.pub.batch.BatchInfoBuilder;
import com.api.pub.batch.BatchProcess;
import com.api.pub.batch.IProcessor;
import com.api.pub.tx.MasterSlaveDataSourceDecision;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/** Async tasks, batches, paging and the data-source choice. */
public class AsyncBatchTest {

    /**
     * Wraps a fixed value in a task whose execute just returns it. It serves tests that care about
     * the process rather than the work.
     */
    private static <T> AbstractTask<T> task(final T value) {
        return new AbstractTask<T>() {
            @Override
            public T execute() {
                return value;
            }
        };
    }

    @Test
    public void multiThreadProcessGivesTheResultAndReportsAFailure() throws Exception {
        // The blocking execute returns the task's own result directly.
        assertEquals("done", MultiThreadProcess.getInstance().execute(task("done")));

        AbstractTask<String> failing = new AbstractTask<String>() {
            @Override
            public String execute() {
                throw new IllegalStateException("boom");
            }
        };
        // The blocking form reports a failure as null rather than throwing the task's exception.
        assertNull(MultiThreadProcess.getInstance().execute(failing));

        final AtomicReference<Exception> failure = new AtomicReference<Exception>();
        final CountDownLatch told = new CountDownLatch(1);
        // With a callback, the Future carries the failure too. get wraps it in an
        // ExecutionException, and the callback's failed method receives the same cause.
        Future<String> future = MultiThreadProcess.getInstance().execute(failing, new FutureCallback<String>() {
            public void completed(String result) {
            }

            public void failed(Exception ex) {
                failure.set(ex);
                told.countDown();
            }

            public void cancelled() {
            }
        });
        try {
            future.get(5, TimeUnit.SECONDS);
            fail();
        } catch (java.util.concurrent.ExecutionException e) {
            assertEquals("boom", e.getCause().getMessage());
        }
        // The test waits on the latch rather than assuming the callback already ran by the time
        // get returned.
        assertTrue(told.await(5, TimeUnit.SECONDS));
        assertEquals("boom", failure.get().getMessage());

        // An exception thrown by preExecute must surface through the Future just like one from
        // execute. A null callback is accepted here.
        AbstractTask<String> notStarted = new AbstractTask<String>() {
            @Override
            public boolean preExecute() {
                throw new IllegalStateException("no start");
            }

            @Override
            public String execute() {
                return "ran";
            }
        };
        try {
            MultiThreadProcess.getInstance().execute(notStarted, null).get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertEquals("no start", e.getCause().getMessage());
        }
    }

    @Test
    public void singleThreadProcessRefusesASecondTask() throws Exception {
        // Each instance takes one task only. A second execute on the same instance must be
        // rejected with RejectedExecutionException.
        SingleThreadProcess process = SingleThreadProcess.newInstance();
        assertEquals(Integer.valueOf(1), process.execute(task(1)));
        try {
            process.execute(task(2));
            fail();
        } catch (RejectedExecutionException expected) {
        }
    }

    @Test
    public void asyncRunsOnTheGivenPool() throws Exception {
        // The thread gets a fixed name so the task can show it ran on this pool rather than on
        // Async's own threads.
        ExecutorService pool = Executors.newSingleThreadExecutor(r -> new Thread(r, "given-pool"));
        try {
            String name = Async.newInstance().use(pool).execute(new AbstractTask<String>() {
                @Override
                public String execute() {
                    return Thread.currentThread().getName();
                }
            });
            assertEquals("given-pool", name);
        } finally {
            pool.shutdown();
        }

        // Without use, Async runs the task on its own threads. The join waits up to 10 seconds for
        // that worker to end, which checks that an idle thread does not keep living.
        Thread worker = Async.newInstance().execute(new AbstractTask<Thread>() {
            @Override
            public Thread execute() {
                return Thread.currentThread();
            }
        });
        worker.join(10000);
        assertFalse("an idle thread of the own pool stays", worker.isAlive());
    }

    @Test
    public void httpRequestTaskCarriesTheRequestPrefixToTheWorker() throws Exception {
        // A port is kept in the prefix for https on 8443 but left out for http on 80.
        assertEquals("https://shop.example:8443", prefixOnWorker(MultiThreadProcess.getInstance(), "https", 8443));
        assertEquals("http://shop.example", prefixOnWorker(MultiThreadProcess.getInstance(), "http", 80));

        // A one-thread pool makes the next task reuse the very worker that ran the
        // HttpRequestTask.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            AsyncProcess oneThread = new AsyncProcess(pool) {
            };
            assertEquals("https://shop.example:8443", prefixOnWorker(oneThread, "https", 8443));
            // A plain AbstractTask run afterward on that same thread must find no request info. So
            // the info set for the earlier task has to be cleared when that task ends.
            assertNull("the next task on the thread sees the old request", oneThread.execute(new AbstractTask<AsyncRequestInfo>() {
                @Override
                public AsyncRequestInfo execute() {
                    return AsyncRequestInfoHolder.getAsyncRequestInfo();
                }
            }));
        } finally {
            pool.shutdown();
        }
    }

    /**
     * Sets up a request for shop.example with the given scheme and port and builds the task while
     * that request is bound to the current thread. It unbinds the request before execution, so the
     * worker can only see the prefix the task captured at construction.
     */
    private String prefixOnWorker(AsyncProcess process, String scheme, int port) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setScheme(scheme);
        request.setServerName("shop.example");
        request.setServerPort(port);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        HttpRequestTask<String> task;
        try {
            task = new HttpRequestTask<String>() {
                @Override
                public String execute() {
                    return AsyncRequestInfoHolder.getAsyncRequestInfo().getRequestPrefix();
                }
            };
        } finally {
            // Resetting in finally means later code on this thread starts with no bound request,
            // even if construction throws.
            RequestContextHolder.resetRequestAttributes();
        }
        return process.execute(task);
    }

    /** Records each batch it is given. */
    private static class Recorder implements IProcessor {
        /**
         * Synchronized because the pooled batch run calls process from several threads at once.
         */
        final List<Integer> sizes = Collections.synchronizedList(new ArrayList<Integer>());

        @Override
        public <T> Object process(List<T> list, Map<String, Object> paramMap) {
            sleep();
            sizes.add(list.size());
            // Every batch must receive the parameters given to the builder.
            assertEquals("v", paramMap.get("k"));
            return null;
        }

        private void sleep() {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void batchProcessSplitsAListInTurnAndOnThePool() {
        List<Integer> items = new ArrayList<Integer>();
        // With 1001 items and a limit of 500, the list splits into two full batches and a
        // remainder of 1.
        for (int i = 0; i < 1001; i++) {
            items.add(i);
        }
        Recorder inTurn = new Recorder();
        new BatchProcess(BatchInfoBuilder.newBatch(items).limit(500).param("k", "v").build(), inTurn).process();
        // Run in turn, the batches arrive in list order.
        assertEquals(java.util.Arrays.asList(500, 500, 1), inTurn.sizes);

        Recorder pooled = new Recorder();
        new BatchProcess(BatchInfoBuilder.newBatch(items).limit(500).param("k", "v").asyncWait(true).build(), pooled).process();
        // On the pool, the completion order is not fixed. So only the count and the total, 500 +
        // 500 + 1 = 1001, are checked.
        assertEquals(3, pooled.sizes.size());
        assertEquals(1001, pooled.sizes.get(0) + pooled.sizes.get(1) + pooled.sizes.get(2));

        Recorder counted = new Recorder();
        // A batch built from a count of 4 instead of a list calls process four times, each with an
        // empty list.
        new BatchProcess(BatchInfoBuilder.newBatch(4).param("k", "v").build(), counted).process();
        assertEquals(java.util.Arrays.asList(0, 0, 0, 0), counted.sizes);
    }

    @Test
    public void baseQueryTurnsPagesIntoOffsets() {
        BaseQuery query = new BaseQuery();
        // Pages are 1-based with ten rows per page. Page 0 is treated like page 1 and gives offset
        // 0, and page 3 gives (3 - 1) × 10 = 20.
        query.setStartIndexNum(0);
        assertEquals(0, query.getStartIndexNum());
        query.setStartIndexNum(1);
        assertEquals(0, query.getStartIndexNum());
        query.setStartIndexNum(3);
        assertEquals(20, query.getStartIndexNum());
    }

    @Test
    public void dataSourceDecisionFallsBackToTheOuterMark() {
        MasterSlaveDataSourceDecision decision = new MasterSlaveDataSourceDecision();
        // A new decision starts with no mark.
        assertTrue(decision.isChoiceNone());
        // Marks stack up: the last one pushed decides, and pop returns it. The earlier write mark
        // then decides again, and popping past the bottom gives null.
        decision.markWrite();
        decision.markRead();
        assertTrue(decision.isChoiceRead());
        assertEquals(MasterSlaveDataSourceDecision.DataSourceType.read, decision.pop());
        assertTrue(decision.isChoiceWrite());
        decision.pop();
        assertNull(decision.pop());
    }
}
