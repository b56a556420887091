/*
 * Builds storage paths by appending "/Thek-King/" and fixed sub-folder names to the root from
 * FileUtils. The getters only concatenate strings and create nothing, so createProjectDirectory
 * must succeed before files are written under them. makeUUID supplies hyphen-free random
 * identifiers.
 */
package app.config

import android.content.Context
import com.briderix.thekking.util.clog as DebugLog
import app.util.FileUtils as StorageUtil
import java.io.File
import java.util.UUID

object StoragePath {

    // Creates the project root and its sub-directories; false if any of them cannot be created.
    fun createProjectDirectory(context: Context): Boolean {
        // Each name ends in a slash so it can be appended directly to the project path, which
        // itself ends in one.
        val subDirs = arrayOf("Cache/", "Images/", "Data/", "Downloads/")
        val projectPath = getProjectPath(context)
        val root = File(projectPath)
        if (!root.exists()) {
            DebugLog("fileRootPath $root")
            // mkdirs also creates missing parents; failure here stops before any sub-directory is
            // tried.
            if (!root.mkdirs()) {
                DebugLog("fileRootPath\uc2e4\ud328!!!")
                return false
            }
        }
        for (subDir in subDirs) {
            val dir = File(projectPath + subDir)
            // An existing directory counts as success; on the first failure, directories already
            // created are left in place.
            if (!dir.exists() && !dir.mkdirs()) {
                return false
            }
        }
        return true
    }

    fun getCachePath(context: Context): String {
        return getProjectPath(context) + "Cache/"
    }

    fun getDBPath(context: Context): String {
        return getProjectPath(context) + "Data/"
    }

    fun getDownloads(context: Context): String {
        return getProjectPath(context) + "Downloads/"
    }

    fun getImagesPath(context: Context): String {
        return getProjectPath(context) + "Images/"
    }

    fun getProjectPath(context: Context): String {
        return StorageUtil.getRootPath(context) + "/Thek-King/"
    }

    fun makeUUID(): String {
        // A 36-character UUID string minus its four hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "")
    }
}
