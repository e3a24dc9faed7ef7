/*
 * Reads whole text files into strings, either from the app assets or from an idioms_dir folder
 * under the app's private files directory. Each reader returns null instead of throwing when the
 * file is missing or the read fails.
 */
package com.torsavio.security.clean.earnmoney.idiom;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import unnamed.Logger2;

public class FileUtil {
    public static String convertStreamToString(InputStream is) {
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token, and an empty stream gives null.
            Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
            String ret = s.hasNext() ? s.next() : null;
            // A failure while closing lands in the catch below, so the text already read is
            // dropped and null is returned.
            is.close();
            return ret;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getIdiomDir(Context context) {
        return new File(context.getFilesDir(), "idioms_dir").getAbsolutePath();
    }

    public static String readAssetsFile(String name, Context context) {
        try {
            InputStream is = context.getAssets().open(name);
            String json = convertStreamToString(is);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String readIdiomFile(String name, Context context) {
        try {
            File idiomFile = new File(FileUtil.getIdiomDir(context), name);
            // Existence is logged before the open, so a missing file shows in the log before the
            // FileNotFoundException is caught and null is returned.
            Logger2.debug("turbo", "idiomFile : " + idiomFile + " , exists : " + idiomFile.exists());
            InputStream is = new FileInputStream(idiomFile);
            String json = convertStreamToString(is);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String readIdiomsContent(String name, Context context) {
        return readIdiomFile(name, context);
    }
}
