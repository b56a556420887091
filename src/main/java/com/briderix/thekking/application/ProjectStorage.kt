package com.briderix.thekking.application

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.UUID

object ProjectStorage {

	/**
	 * 이미지를 저장하고, 읽어오는 FilePath
	 *
	 * @return 파일 저장 루트 폴더
	 */
	fun getImagesPath(context: Context): File? {
		// App-specific external pictures folder. Null when external storage is unavailable.
		return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
	}

	/**
	 * 프로젝트 폴더를 생성한다.
	 */
	fun createProjectDirectory(context: Context): Boolean {
		val pictures = getImagesPath(context) ?: return false;

        if (!pictures.exists()) {
            // mkdirs also creates missing parents. A false return means the folder could not be
            // made.
            if (!pictures.mkdirs()) {
                return false;
            }
        }

        return true;
	}

	/**
	 * UUID 만들기
	 *
	 * @return 생성된 UUID
	 */
	fun makeUUID(): String {
		// Removing the dashes leaves 32 hex characters.
		return UUID.randomUUID().toString().replace("-", "")
	}
}
