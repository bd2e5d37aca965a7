/*
 * Gives startup code the CrashController it works on.
 */
package startup

import crash.CrashController

class StartupContext(@JvmField val controller: CrashController)
