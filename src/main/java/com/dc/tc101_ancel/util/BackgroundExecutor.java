/*
 * Supplies one lazily created, process-wide thread pool so callers can hand off Runnable tasks
 * through getInstance().execute(task). The pool is sized from the processor count. Its task queue
 * is unbounded, so extra tasks wait in the queue instead of starting new threads.
 */
package com.dc.tc101_ancel.util;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {

    public static volatile BackgroundExecutor instance;

    public int corePoolSize;
    public int maxPoolSize;
    public long keepAliveTime = 1;
    public TimeUnit timeUnit = TimeUnit.MINUTES;
    public ThreadPoolExecutor executor;

    public BackgroundExecutor(){
        // Example: with 4 processors this gives 9 core threads and a maxPoolSize of 10.
        corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
        maxPoolSize = corePoolSize + 1;
        //核心线程数，最大线程数，等待时长，时长单位
        executor = new ThreadPoolExecutor(corePoolSize,
                maxPoolSize,
                keepAliveTime,
                timeUnit,
                //任务缓存队列，LinkedBlockingQueue为无界队列，线程数不会超过核心线程数
                new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.AbortPolicy());
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class){
                // The second null check inside the lock stops two threads that both passed the
                // first check from building two pools. The volatile field makes other threads see
                // the finished instance.
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    public  void execute(Runnable task) {
        executor.execute(task);
    }
}
