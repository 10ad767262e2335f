package com.mbm.ulib.tasks;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues tasks and runs them once, in order, on a thread of their own.
 */
public class TaskRunner {
    private static final List<Runnable> tasks = new ArrayList<>();

    /**
     * The queue is static; an instance holds nothing.
     */
    public TaskRunner(Context context) {
    }

    public static synchronized void addTask(Runnable task) {
        tasks.add(task);
    }

    public static synchronized void runAll() {
        final List<Runnable> queued = new ArrayList<>(tasks);
        tasks.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Runnable task : queued) {
                    task.run();
                }
            }
        }).start();
    }
}
