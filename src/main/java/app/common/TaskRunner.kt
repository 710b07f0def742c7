/*
 * Runs queued Runnables in parallel on a new thread pool and blocks the caller until every one has
 * finished, then empties the queue.
 */
package app.common

import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.math.min

class TaskRunner {
    private class Task(
        val name: String, val runnable: Runnable, val dependencies: List<String> = emptyList()
    )

    private val tasks = LinkedList<Task>()

    fun addTask(name: String, runnable: Runnable) {
        tasks.add(Task(name, runnable))
    }

    fun start() = runAll()

    fun runAll() {

        if (tasks.isEmpty()) {
            return
        }

        val latch = CountDownLatch(tasks.size)
        // The pool size is the task count capped at twice the CPU count, so 3 tasks on 8 cores
        // give min(3, 16) = 3 threads.
        val executor = Executors.newFixedThreadPool(min(tasks.size, Runtime.getRuntime().availableProcessors() * 2).coerceAtLeast(1))

        for (task in tasks) {
            executor.execute { runTask(task, latch, this) }
        }

        latch.await()

        executor.shutdown()
        tasks.clear()
    }

    private fun log(msg: String) {
    }

    companion object {

        private fun runTask(task: Task, latch: CountDownLatch, taskRunner: TaskRunner) {
            val start = System.currentTimeMillis()
            try {
                task.runnable.run()
            } finally {
                latch.countDown()
                val consume = System.currentTimeMillis() - start
                taskRunner.log("task ${task.name} consumed $consume ms")
            }
        }
    }
}
