/*
 * Collects static helpers used across the app: sharing files through the system chooser,
 * temperature conversion and formatting, calibration lookup, time and click helpers, and image
 * picking, previewing and compression. Both temperature formatters take a Celsius value and
 * convert it for any non-zero unit, so callers pass raw Celsius together with the chosen unit.
 * lastClickTime is the only mutable static state, and every caller of isFastClick shares it.
 */
package com.dc.tc101_ancel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.mvp.model.TempFixBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FrameGrabber;

import app.glide.GlideEngine;
import app.ui.preview.ImagePreview;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public abstract class Utils {


    /**
     * 分享图片或视频
     */
    public static void shareFile(Context context, File file) {
        // A null or missing file shows a toast and starts nothing.
        if (file == null || !file.exists()) {
            ToastUtils.showShort(context.getString(R.string.file_not_exist));
            return;
        }

        // 创建一个意图用于分享图片或视频
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // 将图片或视频文件添加到意图中
        Uri uri = UriUtils.file2Uri(file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // 设置文件类型为图片或视频
        shareIntent.setType(getMimeType(file.getAbsolutePath()));
        // 添加 FLAG_ACTIVITY_NEW_TASK 标志
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 添加读取权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 弹出分享选择框
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_to)));
    }


    /**
     * 打开APP设置界面
     */
    public static void openAppSettings() {

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI tells the settings screen which app's details page to open, here
        // this app.
        intent.setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null));
        ActivityUtils.startActivity(intent);
    }


    /**
     * 获取应用名
     */
    public static String getAppName() {
        return "ThermalCam";
    }


    /**
     * 获取文件类型
     */
    public static String getMimeType(String filePath) {
        String mimeType = "*/*";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (filePath != null) {
                retriever.setDataSource(filePath);
                // extractMetadata returns null when the file has no MIME type entry, and that null
                // is returned as is.
                mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);

            }
        } catch (Exception e) {
            // ignore
        }

        return mimeType;
    }

    // 根据用户选择的温度单位转换温度值
    // fromUnit: 原始温度单位 (0: 摄氏度, 其他: 华氏度)
    // toUnit: 目标温度单位
    public static float convertTemperature(float temperature, int fromUnit, int toUnit) {
        // Equal units return the input unchanged. Otherwise fromUnit alone picks the direction, so
        // (100, 0, 1) gives 212 and (212, 1, 0) gives about 100, and toUnit is only used in this
        // comparison.
        if (toUnit == fromUnit) {
            return temperature;
        }
        // 将摄氏度转换为华氏度
        if (fromUnit == 0) {
            return celsiusToFahrenheit(temperature);
        }
        // 将华氏度转换为摄氏度
        return fahrenheitToCelsius(temperature);
    }


    // 摄氏度转换为华氏度
    public static float celsiusToFahrenheit(float celsius) {
        // For example, 37 °C gives 37 * 9 / 5 + 32 = 98.6 °F.
        return (celsius * 9 / 5) + 32;
    }

    // 华氏度转换为摄氏度
    public static float fahrenheitToCelsius(float fahrenheit) {
        // 0.5555556f approximates 5/9, so 98.6 °F gives about 37.0 °C.
        return (fahrenheit - 32) * 0.5555556f;
    }


    /**
     * 测温校正转换
     *
     * @return 默认的校正参数
     */
    public static TempFixBean getDefaultTempFix() {
        // Resolution order: first the stored default entry, if it is marked default; then the
        // first entry in the custom list marked default; then the built-in bean at the end.
        String fixStr = SPUtils.getInstance().getString("temp_fix_default");
        if (!TextUtils.isEmpty(fixStr)) {
            Gson gson = new Gson();
            TempFixBean itemBean = gson.fromJson(fixStr, TempFixBean.class);
            // A stored entry that is not in default mode is not returned; it sends the search to
            // the custom list instead.
            if (itemBean.getDefaultMode()) {
                return itemBean;
            } else {
                //查找默认校正
                String json = SPUtils.getInstance().getString("temp_fix_custom");
                // If "temp_fix_custom" is empty or absent the parsed list can be null, and the
                // loop is then skipped.
                List<TempFixBean> list = GsonUtils.fromJson(json, new TypeToken<List<TempFixBean>>() {
                }.getType());
                if (list != null) {
                    for (TempFixBean tempFixBean : list) {
                        if (tempFixBean.getDefaultMode()) {
                            return tempFixBean;
                        }
                    }
                }
            }
        }
        // Built-in fallback for when no stored entry qualifies; a new object is created on each
        // call.
        return new TempFixBean(0, 25.0f, 0.25f, 0.95f, true);
    }


    /**
     * 根据温度单位返回温度符号
     */
    public static String getTempUnitSymbol(int tempUnit) {
        String tempUnitSymbol = "℃";
        // Any non-zero unit counts as Fahrenheit.
        if (tempUnit != 0) {
            tempUnitSymbol = "℉";
        }
        return tempUnitSymbol;
    }

    /**
     * 将秒数转换为 分:秒 格式
     *
     */
    public static String formatMinutesSeconds(int seconds) {

        // 125 seconds gives 2 and 5, shown as "02:05"; minutes are not capped, so 3725 seconds
        // gives "62:05".
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;

        String minutesText;

        if (minutes < 10) {
            minutesText = "0" + minutes;
        } else {
            minutesText = "" + minutes;
        }

        String secondsText;

        if (remainingSeconds < 10) {
            secondsText = "0" + remainingSeconds;
        } else {
            secondsText = "" + remainingSeconds;
        }

        return minutesText + ":" + secondsText;
    }

    /**
     * 获取视频时长（秒）
     *
     * @param file 视频文件
     */
    public static long getVideoDuration(File file) {
        // Stays 0 when the grabber fails to start.
        long duration = 0;
        FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(file);
        try {
            grabber.start();
            // getLengthInTime is in microseconds and the integer division truncates, so a 90.9 s
            // video gives 90.
            duration = grabber.getLengthInTime() / 1000000;
            grabber.stop();
        } catch (FrameGrabber.Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs in finally so the grabber is closed even when start threw.
                if (!grabber.isCloseInputStream()) {
                    grabber.close();
                }
            } catch (FrameGrabber.Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * 判断一个路径是否是Content Uri
     */
    public static boolean isContentUri(String uri) {

        // Null and empty strings never count as content URIs.
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        // 判断一个路径是否是Content Uri
        return uri.startsWith("content://");
    }

    /**
     * 是否是非中文语言
     *
     * @return 是否是非中文语言
     */
    public static boolean isNonChineseLanguage() {
        Locale currentLocale;
        String languageCode = SPUtils.getInstance().getString("language_code", "sys");
        // The stored code goes through the same mapping as LocaleUtils, so "sys" and unknown codes
        // are judged by the device language, and zh-cn, zh-tw and zh-hk all count as Chinese.
        currentLocale = LocaleUtils.getLocaleByCode(languageCode);
        String language = currentLocale.getLanguage();
        Locale chineseLocale = new Locale("zh");
        return !language.equals(chineseLocale.getLanguage());
    }


    /**
     * 限制快速点击
     */
    private static long lastClickTime = 0;

    /**
     * 是否快速点击,点击时间间隔小于等于500ms
     *
     * @return true is fast
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // The timestamp is updated on every call, fast or not, so taps 400 ms apart keep returning
        // true, while calls at 1000 and 1600 ms make the second one return false.
        boolean isFastClick = currentTime - lastClickTime <= 500;
        lastClickTime = currentTime;
        return isFastClick;
    }


    /**
     * 预览图片
     */
    public static void previewImages(Context context, int i, List<String> list) {
        // 移除列表中的 null 值
        if (list != null && list.size() > 0) {
            // List.remove(Object) drops only the first null, and it modifies the caller's list.
            list.remove(null);
        }
        // Nothing opens for a null or empty list.
        if (list == null || list.size() == 0) {
            return;
        }
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(i)
                .setImageList(list)
                .start();

    }


    /**
     * 选择图片
     *
     * @param maxNum          最大选择数量
     * @param selectedPhotos  已选择的图片
     * @param onResultCallback 回调
     */
    public static void selectImages(Activity activity, int maxNum, List<LocalMedia> selectedPhotos, OnResultCallbackListener onResultCallback) {
        // Opens the gallery for images only, with the given items preselected. A maxNum of 1
        // switches to single selection, which returns directly after the pick. Picked files go
        // through CompressEngineImpl before onResultCallback receives them.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressEngineImpl())
                .setLanguage(isNonChineseLanguage() ? 2 : 0) // 设置语言
                .isPageStrategy(false) // 是否开启分页模式
                .setRecyclerAnimationMode(-1) // 列表动画效果
                .isMaxSelectEnabledMask(true) // 最大选择数量时，是否显示蒙层
                .setMaxSelectNum(maxNum) // 最大选择数量
                .setMinSelectNum(1) // 最小选择数量
                .setImageSpanCount(4) // 每行显示个数
                .isEmptyResultReturn(false) // 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(-1) // 屏幕方向
                .setSelectionMode(maxNum == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE) // 单选或多选
                .isDirectReturnSingle(true) // 单选模式下是否直接返回
                .isPreviewImage(true) // 是否可预览图片
                .isPreviewVideo(true) // 是否可预览视频
                .isDisplayCamera(true) // 是否显示拍照按钮
                .isPreviewZoomEffect(true) // 是否开启预览缩放效果
                .isCameraRotateImage(true) // 拍照是否纠正图片旋转角度
                .isGif(false) // 是否显示gif图片
                .isOpenClickSound(false) // 是否开启点击声音
                .setSelectedData(selectedPhotos) // 已选择的图片数据
                .forResult(onResultCallback);// 回调
    }


    /**
     * 分享文本文件
     *
     * @param fileList 文本文件集合
     */
    public static void shareTextFiles(Context context, List<File> fileList) {
        // Null or empty input shows a toast containing the raw condition text.
        if (fileList == null || fileList.size() == 0) {
            ToastUtils.showShort("fileList == null || fileList.size() == 0");
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : fileList) {
            // Files that do not exist are skipped without notice; a toast appears only when none
            // remain.
            if (file.exists()) {
                Uri contentUri = UriUtils.file2Uri(file);
                uris.add(contentUri);
            }
        }
        if (uris.size() == 0) {
            ToastUtils.showShort("分享文件不存在");
            return;
        }
        // One URI is sent as a single EXTRA_STREAM with ACTION_SEND; two or more are sent as a
        // list with ACTION_SEND_MULTIPLE, matching what each action expects.
        String actionType = uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE;
        Intent shareIntent = new Intent(actionType);
        if (uris.size() == 1) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // 设置文件类型
        shareIntent.setType("txt/*");
        // 添加 FLAG_ACTIVITY_NEW_TASK 标志
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 添加读取权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 弹出分享选择框
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_files)));


    }

    /**
     * 分享媒体文件 图片或视频
     *
     * @param fileList 文件集合
     * @param isImage  是否是图片
     */
    public static void shareMediaFiles(Context context, List<File> fileList, boolean isImage) {
        if (fileList == null || fileList.size() == 0) {
            ToastUtils.showShort("fileList == null || fileList.size() == 0");
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : fileList) {
            if (file.exists()) {
                Uri contentUri = UriUtils.file2Uri(file);
                uris.add(contentUri);
            }
        }
        if (uris.size() == 0) {
            ToastUtils.showShort("分享文件不存在");
            return;
        }
        String actionType = uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE;
        // 创建一个意图用于分享图片或视频
        Intent shareIntent = new Intent(actionType);
        if (uris.size() == 1) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // 设置文件类型为图片或视频
        String mimeType = isImage ? "image/*" : "video/*";
        // Unlike shareFile and shareTextFiles, no FLAG_ACTIVITY_NEW_TASK is set here, so the
        // context passed in should be an Activity; write access is granted as well as read.
        shareIntent.setType(mimeType);
        // 添加读写权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 弹出分享选择框
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_files)));


    }

    /**
     * 格式化温度
     *
     * @param temp 温度值
     * @return 格式化后的温度
     */
    public static String formatTemp(float temp, int tempUnit) {
        if (tempUnit == 0) {
            // Locale.ENGLISH keeps a dot as the decimal separator whatever language LocaleUtils
            // has set; 36.0 gives "36.0" with unit 0 and "96.8" with unit 1.
            return String.format(Locale.ENGLISH, "%.1f", temp);
        } else {
            return String.format(Locale.ENGLISH, "%.1f", Utils.celsiusToFahrenheit(temp));
        }
    }

    /**
     * 格式化温度 并携带单位
     *
     * @param temp 温度值
     * @return 格式化后的温度
     */
    public static String formatTempWithUnit(float temp, int tempUnit) {
        if (tempUnit == 0) {
            // Same rounding as formatTemp with the symbol appended, so 37.0 with unit 1 gives
            // "98.6℉".
            return String.format(Locale.ENGLISH, "%.1f℃", temp);
        } else {
            return String.format(Locale.ENGLISH, "%.1f℉", Utils.celsiusToFahrenheit(temp));
        }
    }

    /**
     * 创建new body
     */
    public static RequestBody createRequestBody(String str) {
        if (str == null) {
            str = "";
        }
        // A null string becomes an empty plain-text body instead of failing.
        return RequestBody.create(MediaType.get("text/plain"), str);
    }


    /**
     * 压缩图片
     */
    public static class CompressEngineImpl implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // ignoreBy(100) sets Luban's size threshold below which images are passed through
            // without compression.
            Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String source) {

                    // Keeps the source's extension from its last dot, so "photo.png" becomes a
                    // generated CMP_ name plus ".png"; with no dot, ".jpg" is used.
                    int lastIndexOf = source.lastIndexOf(".");
                    int length = source.length();
                    String format = lastIndexOf != -1 ? source.substring(lastIndexOf, length) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + format;
                }
            }).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String source) {
                    // 判断图片url是否是图片
                    if (PictureMimeType.isUrlHasImage(source) && !PictureMimeType.isHasHttp(source)) {
                        return true;
                    }
                    // 判断图片url是否是gif
                    return !PictureMimeType.isUrlHasGif(source);
                }
            }).setCompressListener(new OnNewCompressListener() {

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String source, File file) {
                    if (call != null) {
                        // Maps the source key to the compressed file's absolute path.
                        call.onCallback(source, file.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable throwable) {
                    if (call != null) {
                        // On failure the source is reported with a null path, so the caller still
                        // hears about it instead of losing it.
                        call.onCallback(source, null);
                    }
                }
            }).launch();

        }
    }
}
