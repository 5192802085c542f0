/*
 * Saves Java-serialized objects as files named by key in the app's private files directory, and
 * reads them back. An instance holds only that directory, so it can outlive the context that made
 * it.
 */
package com.belvetia.doctor.manager;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 把可序列化的对象保存在应用自己的文件中
 */
public class PersistenceManager {

    private File mDir;

    private PersistenceManager(Context context) {
        // Uses the application context's directory, so any activity context maps to the same
        // files.
        mDir = context.getApplicationContext().getFilesDir();
    }

    // 每次取当前Context的存储，不保存Context
    public static PersistenceManager getInstance(Context context) {
        return new PersistenceManager(context);
    }

    /**
     * Returns null when no file exists for the key, or when opening or deserializing it throws;
     * try-with-resources closes the stream either way.
     */
    public Object getObject(String key) {
        File file = new File(mDir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void putObject(String key, Object object) {
        // Replaces any earlier file for the key; failures are printed and not rethrown.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mDir, key)))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
