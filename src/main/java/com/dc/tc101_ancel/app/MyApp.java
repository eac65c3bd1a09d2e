package com.dc.tc101_ancel.app;

import android.app.Application;
import android.os.Environment;

import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;

import java.io.File;

/**
 * The application: holds the app's folders and initialises the libraries once at start.
 */
public class MyApp extends Application {
    /**
     * Null until onCreate runs.
     */
    private static MyApp instance;

    /** Photos and videos (Album/) and the edit cache (cache/image/). */
    public static String imageDir;
    /** Exported spreadsheets and PDFs. */
    public static String downloadDir;
    public static String crashDir;
    public static String logDir;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // App-specific external folders, removed with the app and usable without a storage
        // permission.
        imageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // Crash and log files stay in internal storage.
        crashDir = new File(getFilesDir(), "crash").getAbsolutePath();
        logDir = new File(getFilesDir(), "log").getAbsolutePath();
        initLibraries();
    }

    /**
     * (Re)initialises the libraries that keep the application context; also run after a language
     * change, before the screens are restarted.
     */
    public static void initLibraries() {
        // Reads the static instance, so this must not run before onCreate has set it.
        Utils.init(instance);
        CrashUtils.init(crashDir);
        LogUtils.getConfig().setLog2FileSwitch(true).setDir(logDir);
        BigImageViewer.initialize(GlideImageLoader.with(instance));
    }
}
