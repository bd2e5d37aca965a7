/*
 * Holds the executor on which background jobs, such as sending reports, run.
 */
package crash

import java.util.concurrent.Executor

class BackgroundWorker(@JvmField val executor: Executor)
