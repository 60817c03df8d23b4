package app.storage;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Text files in the app's private storage.
 */
public class FileStorage {

    /**
     * Returns the text of the named file, or "" when there is none.
     */
    public static String readFile(String name, Context context) {
        try (FileInputStream in = context.openFileInput(name)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int count; (count = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, count);
            }
            return text.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Replaces the named file's text.
     */
    public static void writeFile(String name, String text, Context context) {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
