/*
 * Creates file names and the app's pictures folder in app-specific external storage.
 */
package com.briderix.thekking.application

import android.content.Context
import android.os.Environment

import java.io.File
import java.util.UUID

object AppPath {
    fun makeUUID(): String {
        // Dashes are stripped, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "")
    }

    fun getImagesPath(context: Context): File? {
        // Returns null when external storage is unavailable.
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }

    /**
     * 프로젝트 Data 폴더 생성
     * @param context
     */
    fun createProjectDirectory(context: Context): Boolean {
        val fileArr: Array<File?> = arrayOfNulls(1)
        fileArr[0] = getImagesPath(context)
        var success = false
        // A null directory leaves success false; otherwise true if the folder exists or mkdirs()
        // creates it.
        fileArr[0]?.let {
            success = it.exists() || it.mkdirs()
        }

        return success
    }
}
