/*
 * Resolves the app's storage folders and does the file chores around database backups. Backups are
 * written into password-encrypted zip archives, and archives are extracted into a folder; files
 * can also be copied, read whole or deleted. The extractor and copyFile share the private copy
 * loop. Every path that writes makes its target folder first.
 */
package com.quatalia.farmxtension.util;

import android.os.Environment;

import com.quatalia.farmxtension.BoilerplateApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.LocalFileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * Files of the app: its own folder, the public Downloads folder, and the zip archives of the
 * database backups.
 */
public class FileUtils {

    /**
     * The app's folder on external storage.
     */
    public static String getAppDir() {
        File dir = BoilerplateApplication.mContext.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal folder is used instead.
        if (dir == null) dir = BoilerplateApplication.mContext.getFilesDir();
        // The result of mkdirs is ignored, so the path is returned even when the folder already
        // exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * A sub folder ("/backup") of the app's folder, made when missing.
     */
    public static String getAppDir(String subDir) {
        // subDir is appended as it stands, so it must start with a separator: "/backup" gives
        // ".../files/backup".
        File dir = new File(getAppDir() + subDir);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getDirDownload() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static byte[] readBytesFromFile(String path) throws IOException {
        File file = new File(path);
        // The array is sized from the file's length when the call starts. A missing file gives
        // length 0, and the FileInputStream below then throws FileNotFoundException.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            // A single read may return fewer bytes than asked, so the loop continues until the
            // array is full or the stream ends.
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
        }
        return bytes;
    }

    /**
     * Writes the file (or every file of the folder) at sourcePath into the zip outputFile,
     * encrypted with the backup password. With overwrite false an existing archive is kept.
     */
    public static void AddFilesWithStandardZipEncryptionNew(String outputFile, String sourcePath, boolean overwrite) throws IOException {
        File out = new File(outputFile);
        if (out.exists()) {
            // With overwrite false an existing archive is left untouched and nothing is added.
            // With overwrite true it is deleted so the archive is written fresh.
            if (!overwrite) return;
            out.delete();
        }
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        File source = new File(sourcePath);
        // For a folder, only its top-level plain files are zipped and subfolders are skipped.
        // listFiles returns null when the folder cannot be read.
        File[] files = source.isDirectory() ? source.listFiles(File::isFile) : new File[]{source};
        if (files == null) throw new IOException("Cannot read " + sourcePath);
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        // The archive password is the database password the application object holds.
        char[] password = BoilerplateApplication.get(BoilerplateApplication.mContext).getDbPassword().toCharArray();
        try (ZipFile zip = new ZipFile(out, password)) {
            zip.addFiles(Arrays.asList(files), parameters);
        }
    }

    /**
     * Extracts every entry of the zip, decrypted with the password, into destFolder (entries that
     * would leave it are refused).
     */
    public static void extractWithZipInputStream(File zipFile, char[] password, String destFolder) throws IOException {
        File dest = new File(destFolder);
        dest.mkdirs();
        // The trailing separator makes the prefix test exact: without it, a sibling folder such as
        // "restore2" would pass a check against "restore".
        String destPath = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile), password)) {
            LocalFileHeader entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(dest, entry.getFileName());
                // The canonical path resolves ".." and links, so an entry named "../x" resolves
                // outside dest and aborts the extraction.
                if (!target.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("Entry outside the target folder: " + entry.getFileName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // An entry such as "a/b.db" may arrive without its folder entry, so its parent
                // folders are made here.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(zip, out);
                }
            }
        }
    }

    public static void copyFile(String inputPath, String inputFile, String outputPath, String outputFile) throws IOException {
        File dir = new File(outputPath);
        dir.mkdirs();
        try (InputStream in = new FileInputStream(new File(inputPath, inputFile));
             OutputStream out = new FileOutputStream(new File(dir, outputFile))) {
            copy(in, out);
        }
    }

    public static boolean deleteFile(String inputPath, String inputFile) {
        return new File(inputPath, inputFile).delete();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // The loop copies in 8 KB chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
