/*
 * Static java.io file helpers for copying, creating, renaming, checking and deleting files and
 * directories. Every helper reports failure through a boolean or a log entry instead of throwing.
 */
package com.briderix.thekking.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	public static boolean copyFile(File fromFile, File toFile) {
		boolean return_value;
		try {
			InputStream in = new FileInputStream(fromFile);
			try {
				// The input stream is closed in the finally block whether or not the copy
				// succeeds, and a failure to open fromFile is caught below as false.
				return_value = copyToFile(in, toFile);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return_value = false;
		}
		return return_value;
	}

	private static boolean copyToFile(InputStream inputStream, File destFile) {
		try {
			OutputStream out = new FileOutputStream(destFile);
			try {
				// Transfer bytes from in to out
				byte[] buf = new byte[4096];
				int len;
				// read returns -1 only at end of stream, so this writes 4096-byte chunks until all
				// the input is copied; the destination file is created or overwritten.
				while ((len = inputStream.read(buf)) >= 0) {
					out.write(buf, 0, len);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return false;
		}
		return true;
	}


	/**
	 * 파일 반환 ( 없을시 생성 )
	 * @param directory
	 * @param fileName
	 * @return
	 */
	public static File getFile(File directory, String fileName) {
		File file = new File(directory, fileName);
		if (!file.exists()) {
			try {
				// The return value of createNewFile is ignored, and if an IOException occurs it is
				// only printed, so the returned File may not exist.
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	public static String getRootPath(Context context) {
		// The context is not used; this returns the primary external storage root.
		return Environment.getExternalStorageDirectory().toString();
	}

	public static boolean renameFile(String oldSrc, String newSrc) {

		try {
			File oldFile = new File(oldSrc);
			File newFile = new File(newSrc);
			if (oldFile.renameTo(newFile)) {
				return true;
			}
		} catch (Exception e) {

		}
		return false;

	}

	public static boolean deleteFile(String filePath) {

		boolean isDelete = false;

		File file = new File(filePath);

		try {
			if (file.exists()) {
				isDelete = file.delete();
			} else {
				// A path that does not exist counts as deleted, so callers get true when nothing
				// is there.
				isDelete = true;
			}
		} catch (Exception e) {
			isDelete = false;
		}

		return isDelete;
	}


    public static boolean exsitFile(String file) {

        File rtnFile = new File(file);

        return rtnFile.exists();
    }

	public static boolean deleteDirectory(String path) {
		boolean isDelete = false;
		File dir = new File(path);

		try {
			if (dir.exists()) {
				File files[] = dir.listFiles();
				for (int i = 0; i < files.length; i++) {
					if (files[i].isDirectory()) {
						// Subdirectories are emptied recursively before their parent is deleted,
						// because File.delete removes only empty directories.
						deleteDirectory(files[i].getAbsolutePath());
					} else {
						files[i].delete();
					}
				}
			}
			dir.delete();
			// The results of the individual delete calls are ignored, so true means only that no
			// exception was thrown.
			isDelete = true;
		} catch (Exception e) {

		}

		return isDelete;
	}

}
