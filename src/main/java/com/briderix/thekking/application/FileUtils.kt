/*
 * Helpers for the app's external pictures directory and for random ids.
 */
package com.briderix.thekking.application

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.UUID

object FileUtils {
    /**
     * False when the directory is unavailable (null) or mkdirs fails; otherwise let yields Unit,
     * so the result is true.
     */
    fun createProjectDirectory(context: Context) : Boolean {
        return getImagesPath(context)?.let {
            if (!it.exists()) {
                if (!it.mkdirs()) {
                    return false
                }
            }
        } != null
    }

    fun getImagesPath(context: Context) : File? {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }

    fun makeUUID() : String {
        // Strips the dashes, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "")
    }
}
