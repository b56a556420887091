/*
 * Static file helpers that copy, delete, test, create and rename files, reporting failure through
 * a boolean or a printed stack trace instead of throwing. copyFile opens the source and hands the
 * stream to copyStream, which writes it to the destination in 4 KB chunks, and each method closes
 * only the stream it opened, in a finally block. deleteDirectory walks the tree depth-first, so
 * every subdirectory is emptied before its own delete call.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Copies until read returns -1; the caller owns instream and must close it. Any IOException,
     * including one from close, gives false, and a partly written destfile is left on disk.
     */
    public static boolean copyStream(InputStream instream, File destfile) {

        try {

            FileOutputStream os = new FileOutputStream(destfile);

            try {

                byte[] buf = new byte[4 * 1024];

                int len;

                while ((len = instream.read(buf)) >= 0) {

                    os.write(buf, 0, len);

                }

                return true;

            } finally {

                // Runs after the return value is chosen, so a failing close still turns the result
                // into false through the outer catch.
                os.close();

            }

        } catch (IOException e) {

            return false;

        }

    }

    public static boolean copyFile(File srcfile, File destfile) {

        try {

            FileInputStream is = new FileInputStream(srcfile);

            try {

                // The input stream is closed here, not in copyStream, whether the copy succeeds or
                // fails.
                return copyStream(is, destfile);

            } finally {

                is.close();

            }

        } catch (IOException e) {

            return false;

        }

    }

    /**
     * Returns true whenever no exception escapes, even if some delete calls returned false, and
     * also when dirPath does not exist. For a plain file, listFiles returns null, the loop throws,
     * and the result is false with nothing deleted.
     */
    public static boolean deleteDirectory(String dirPath){
        Boolean isSuccess = false;
        File dirFile = new File(dirPath);
        try {
            //디렉토리 존재 여부 파악 후 존재할 경우만 삭제
            if (dirFile.exists()) {
                File[] fileList = dirFile.listFiles();
                for (File subFile : fileList) {     //지우고자 하는 폴더 안의 내용물이 있을경우 재귀호출을 통해 하위 디렉토리 부터 지움
                    if (subFile.isDirectory()) {    //서브 파일중 디렉토리인 경우 재귀
                        deleteDirectory(subFile.getAbsolutePath());         //재귀 호출 (앞단계에서 디렉토리인지 아닌지 파악했음으로)
                    } else {
                        subFile.delete();//아니면 즉시 삭제
                    }
                }
            }
            dirFile.delete(); //모든 파일 지우고 나서 디렉토리 삭제

            isSuccess = true;

        } catch (Exception e) {
            // ex) permission denied
        }
        return isSuccess;
    }

    /**
     * True when the file was absent or was deleted; false only when delete reports failure or
     * throws.
     */
    public static boolean deleteFile(String filePath) {
        File mFile = new File(filePath);
        try {
            if (mFile.exists())
                return mFile.delete();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean exsitFile(String filePath) {
        File mFile = new File(filePath);
        return mFile.exists();
    }


    /**
     * Creates an empty file under the given parent when it is missing. Creation errors are only
     * printed, so the returned File may not exist, for example when the parent directory is
     * absent.
     */
    public static File getFile(File file, String filePath) {
        File sub_file = new File(file, filePath);
        if (sub_file.exists() == false) {
            try {
                sub_file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sub_file;
    }

    public static String getRootPath(Context context) {
        return Environment.getExternalStorageDirectory().toString();
    }

    /**
     * Both a refused rename and an exception give false.
     */
    public static boolean renameFile(String target, String rename) {
        try {
            File mFile = new File(target);
            if (mFile.renameTo(new File(rename))) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
