/*
 * Runs deferred actions on server ticks. schedule queues a runnable with a target tick. At the end
 * of each server level tick, every task whose tick has been reached is pulled from the shared list
 * and run. Adding and removing happen under the list's own lock, while the tasks run after the
 * lock is released.
 */
package com.ralrabex.airstrike.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StrikeScheduler {
    private record Task(long execTick, Runnable run) {
    }

    private static final List<Task> TASKS = new ArrayList<>();

    public static void schedule(long execTick, Runnable run) {
        synchronized (TASKS) {
            TASKS.add(new Task(execTick, run));
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Client levels are skipped. The task list is shared across levels, so a due task runs on
        // the first server level whose tick ends after its tick is reached.
        if (!(event.level instanceof ServerLevel level)) {
            return;
        }
        long now = level.m_7654_().m_129921_();
        List<Task> due = new ArrayList<>();
        synchronized (TASKS) {
            TASKS.removeIf(candidate -> {
                if (candidate.execTick <= now) {
                    due.add(candidate);
                    return true;
                }
                return false;
            });
        }
        // Running outside the lock lets a task call schedule without blocking on the lock. A task
        // added this way with a tick at or before now is not in the due list, so it waits for a
        // later tick event.
        for (Task task : due) {
            task.run.run();
        }
    }
}
