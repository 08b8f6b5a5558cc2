/*
 * Helpers for files and processes: checking external storage, reading a file or stream whole,
 * writing or appending text, copying a stream into an existing file, listing files by name suffix,
 * and running a command to capture its output. Failures while reading, writing, copying and
 * running are caught. Callers learn of them through a null, false, empty or partial result instead
 * of an exception.
 */
package com.ralrora.mobile.util;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class FileUtil {

    /**
     * 检查SD卡是否存在
     * 
     * @return
     */
    public static boolean isSdcardExist() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }

    }

    public static String getContentFromFile(String filePath) {
        return getContentFromFile(filePath, "utf-8");
    }

    /**
     * Returns null when the file is missing, cannot be opened or the charset name is unsupported.
     * A read error inside getContentFromInputStream gives the bytes read so far instead.
     */
    public static String getContentFromFile(String filePath, String charsetName) {
        String content = null;
        File file = new File(filePath);
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                byte[] contentData = getContentFromInputStream(fis);
                content = new String(contentData, charsetName);
            } catch (FileNotFoundException e) {
            } catch (UnsupportedEncodingException e) {
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    // The real exception(if there is) is already caught in the
                    // above catch block
                }
            }

        }
        return content;
    }

    /**
     * Reads in 1024-byte chunks until read returns -1. An exception stops the loop and returns
     * what was read, so a stream failing on its third full read gives 2048 bytes. The stream is
     * left open for the caller.
     */
    public static byte[] getContentFromInputStream(InputStream stream) {
        final int BUFFERSIZE = 1024;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] tempbytes = new byte[BUFFERSIZE];
        int numread = -1;
        try {
            while ((numread = stream.read(tempbytes)) != -1) {
                bos.write(tempbytes, 0, numread);
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return bos.toByteArray();

    }

    /**
     * Opens in append mode, so repeated calls add to the end, and FileWriter creates a missing
     * file. Returns false on any IOException.
     */
    public static boolean appendContentToFile(String fileName, String content) {
        boolean bResult = true;
        // new一个FileWriter; it is closed even when the write fails
        try (FileWriter writer = new FileWriter(fileName, true)) {
            writer.write(content);
            // Closing again when the try block ends has no effect on an already closed writer.
            writer.close();
        } catch (IOException e) {
            bResult = false;
        }
        return bResult;
    }

    /**
     * Replaces the file's contents. bResult becomes true only after both write and close have
     * succeeded.
     */
    public static boolean writeContentToFile(String fileName, String content) {
        boolean bResult = false;
        // new一个FileWriter; it is closed even when the write fails
        try (FileWriter writer = new FileWriter(fileName, false)) {
            writer.write(content);
            writer.close();
            bResult = true;
        } catch (IOException e) {
        }
        return bResult;
    }

    /**
     * Copies only into a file that already exists and returns false otherwise. The existing
     * contents are overwritten, not appended to, and the input stream stays open for the caller.
     */
    public static boolean copyInputstreamToFile(InputStream stream, File file) {
        boolean copied = false;
        if (file.exists()) {
            FileOutputStream fos = null;

            final int BUFFERSIZE = 1024;

            byte[] tempbytes = new byte[BUFFERSIZE];
            int numread = -1;
            try {
                fos = new FileOutputStream(file);
                while ((numread = stream.read(tempbytes)) != -1) {
                    fos.write(tempbytes, 0, numread);
                }
                fos.flush();
                copied = true;
            } catch (Exception e) {
                copied = false;
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        // the real exception of this block should already be
                        // caught
                        // in the first catch block
                    }
                }
            }

        }
        return copied;
    }

    /**
     * 根据文件扩展名查找文件
     * 
     * @param dir
     * @param ext
     * @return
     */
    public File[] listFileByExt(String dir, final String ext) {
        // The match is by case-sensitive suffix only, so ext "png" also matches "xpng". listFiles
        // returns null when dir is not a readable directory.
        File dirFile = new File(dir);
        return dirFile.listFiles(new FilenameFilter() {

            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(ext);
            }

        });
    }

    /**
     * shell类型执行command命令
     * 
     * @param command
     */
    public static String exec(String[] command) {
        // The result is the error output, then a newline, then the standard output, decoded with
        // the platform default charset. For example, a command that writes ok and nothing to
        // stderr gives a newline followed by ok. A failure to start the process returns the empty
        // string.
        String result = "";
        ProcessBuilder processBuilder = new ProcessBuilder(command);
        Process process = null;  
        InputStream errIs = null;
        InputStream inIs = null;
        try {
            int read = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            process = processBuilder.start();
            // Standard output is read on its own thread while the error stream is read here, so a
            // command that fills either pipe does not block.
            inIs = process.getInputStream();
            final InputStream out = inIs;
            final ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
            Thread outReader = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        int b;
                        while ((b = out.read()) != -1) {
                            outBytes.write(b);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            outReader.start();
            errIs = process.getErrorStream();
            while ((read = errIs.read()) != -1) {
                baos.write(read);
            }
            baos.write('\n');
            // join waits until standard output reaches end of stream, so both buffers are complete
            // before they are combined.
            outReader.join();
            outBytes.writeTo(baos);
            byte[] data = baos.toByteArray();
            result = new String(data);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                if (errIs != null) {
                    errIs.close();
                }
                if (inIs != null) {
                    inIs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // destroy also ends the process when reading stopped early on an exception.
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }
}
