/*
 * Holds one single-threaded scheduled executor shared by the party polling and command queue
 * tasks, so their jobs run one at a time.
 */
package com.lanviza.utility.hypixel;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class Scheduler {
    private final static ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    public static ScheduledExecutorService getScheduler() {
        return Scheduler.SCHEDULER;
    }
}
