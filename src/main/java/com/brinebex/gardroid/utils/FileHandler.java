/*
 * Static helpers copy, move and delete files on disk. The File-based copies use a single
 * FileChannel transfer and pass any IOException to the caller. The path-string variants copy with
 * a 1024-byte stream loop, catch any Exception and log its message. They build each full path by
 * plain concatenation of directory and name, so directory arguments must end with a separator.
 * Nothing is shared between the methods, and they can be called in any order.
 */
package com.brinebex.gardroid.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class FileHandler {

    /**
     * Copies the whole source into dest with one transferTo call, from position 0 for the source's
     * current size. FileOutputStream creates dest, or truncates it if it already exists.
     */
    public static void copyFile(File source, File dest) throws IOException {
        FileChannel inputChannel = new FileInputStream(source).getChannel();
        FileChannel outputChannel = new FileOutputStream(dest).getChannel();
        try {
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        } finally {
            // Closing a channel also closes the stream it was obtained from. The input is closed
            // first.
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * Copies each source into dest under the source's own name and then deletes the source, so the
     * files are in effect moved. dest and any missing parents are created first. An IOException on
     * one file stops the loop, leaving earlier files moved and later ones untouched.
     */
    public static void copyFiles(File[] sources, File dest) throws IOException {
        if (!dest.exists()) {
            dest.mkdirs();
        }
        for (File source : sources) {
            FileChannel inputChannel = new FileInputStream(source).getChannel();
            FileChannel outputChannel = new FileOutputStream(dest.getAbsolutePath() + "/" + source.getName()).getChannel();
            try {
                inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            } finally {
                if (inputChannel != null) inputChannel.close();
                if (outputChannel != null) outputChannel.close();
            }
            // Reached only after the transfer returned normally, because an exception from
            // transferTo propagates past this line. The delete result is ignored.
            source.delete();
        }
    }

    /**
     * path and name are joined directly, so "/data/x/" + "a.png" gives "/data/x/a.png", while
     * "/data/x" + "a.png" names "/data/xa.png". File.delete reports failure only through its
     * return value, which is ignored here.
     */
    public static void deleteFile(String path, String name) {
        try {
            File file = new File(path + name);
            file.delete();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Moves a file by copying its bytes and then deleting the original. Any exception before the
     * delete leaves the source in place, is logged, and may leave a partial output file. The file
     * keeps its name and is placed under outputPath.
     */
    public static void moveFile(String inputPath, String inputFile, String outputPath) {

        InputStream in = null;
        OutputStream out = null;
        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);

            // read returns -1 at end of stream, and each write uses the count actually read, so
            // the last partial chunk is written without padding.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file
            out.flush();
            out.close();

            // delete the original file
            File file = new File(inputPath + inputFile);
            file.delete();
        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Deletes depth-first, because File.delete removes a directory only when it is empty, so every
     * child is deleted before its parent. Failures are not reported.
     */
    public static void deleteFile(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteFile(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Uses the same copy loop as moveFile but leaves the source file in place.
     */
    public static void copyFile(String inputPath, String inputFile, String outputPath) {

        InputStream in = null;
        OutputStream out = null;
        try {

            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists())
            {
                dir.mkdirs();
            }

            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file
            out.flush();
            out.close();

        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

}
