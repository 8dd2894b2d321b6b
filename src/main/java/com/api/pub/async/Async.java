package com.api.pub.async;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Async {  
    
	private static final Logger logger = LoggerFactory.getLogger(Async.class);
	
    private ExecutorService executorService;  
    
    Async() {
    	// The default pool has twice as many threads as processors, e.g. 8 on a 4-core machine.
    	// Nothing shuts it down, so its threads end after a second without work.
    	int threads = Runtime.getRuntime().availableProcessors() * 2;
    	ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    	pool.allowCoreThreadTimeOut(true);
    	executorService = pool;
    }
  
    /**
     * 需要自定义线程池用这个  
     */  
    public static Async newInstance() {  
        return new Async();  
    }  
  
    /**
     * A null executor is ignored and the current pool is kept. Returns this for chaining.
     */
    public Async use(ExecutorService executorService) {  
        if (executorService != null) {  
            this.executorService = executorService;  
        }  
        return this;  
    }  
  
    public <T> Future<T> execute(Task<T> task, FutureCallback<T> callback) { 
    	
        BaseFuture<T> future = new BaseFuture<T>(callback); 
        ExecRunnable<T> runnable = new ExecRunnable<T>(future, task);  
        executorService.execute(runnable);
        
        return future;  
    }  
    
    /**
     * Blocks until the task ends. An InterruptedException or ExecutionException from get is logged
     * and null is returned, so null can also mean failure; an interrupt stays set on the thread.
     */
    public <T> T execute(Task<T> task) {  
    	Future<T> future = execute(task, null);
    	
    	try {
			return future.get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			logger.error(e.getMessage(), e);
		} catch (ExecutionException e) {
			logger.error(e.getMessage(), e);
		}
    	return null;
    } 

    static class ExecRunnable<T> implements Runnable {  
        private final BaseFuture<T> future;

        private final Task<T> task;  
  
        ExecRunnable(BaseFuture<T> future, Task<T> task) {  
            this.future = future;  
            this.task = task;  
        }  
  
        @Override  
        public void run() {  
            // No preExecute or postExecute hooks run here. Any exception from execute goes to the
            // future, not to the pool thread.
            try {
                T result = task.execute();  
                future.completed(result);  
            } catch (Exception ex) {  
                future.failed(ex);  
            }  
        }  
    }  
}
