/*
 * Returns the context's no-backup files directory, which Android leaves out of backups.
 */
package compat

import android.content.Context
import java.io.File

object ContextHelper {
    @JvmStatic
    fun getNoBackupFilesDir(context: Context): File = context.noBackupFilesDir
}
