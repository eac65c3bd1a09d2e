/*
 * Maps a stored language code to a Locale and applies it to the process and to a context's
 * resources. updateLocale reads the code from the private preferences file "spUtils" under
 * "language_code" and resolves it with getLocaleByCode. It then sets the result as the default
 * Locale, the default LocaleList and the resources' configuration. applyLanguage runs that update
 * and returns the same context. The code "sys" and any unrecognised code both fall back to the
 * system locale.
 */
package com.dc.tc101_ancel.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

public abstract class LocaleUtils {


    /**
     * APP语言设置
     *
     * @param context 上下文
     */
    public static Context applyLanguage(Context context){
        // The context is updated in place and the same object is returned, so a caller can wrap it
        // inline.
        updateLocale(context);
        return context;
    }

    /**
     * code must not be null, since equals is called on it first. For example, "zh-hk" gives
     * Chinese in Traditional script for Hong Kong, while "zh-cn" and "zh-tw" use the JDK's
     * predefined Chinese constants.
     */
    public static Locale getLocaleByCode(String code) {

        Locale targetLocale = null;
        // Resources.getSystem() reflects the device configuration rather than this app's, so "sys"
        // follows the phone's language even after the app locale has been changed.
        if (code.equals("sys")) {
                //跟随系统
                targetLocale = Resources.getSystem().getConfiguration().locale;
            } else  {
                // 构建 Locale 对象
                switch (code) {
                    case "en":
                        targetLocale = Locale.forLanguageTag("en");
                        break;
                    case "fr":
                        targetLocale = Locale.forLanguageTag("fr");
                        break;
                    case "de":
                        targetLocale = Locale.forLanguageTag("de");
                        break;
                    case "nb":
                        targetLocale = Locale.forLanguageTag("nb");
                        break;
                    case "zh-cn":
                        targetLocale = Locale.SIMPLIFIED_CHINESE;
                        break;
                    case "it":
                        targetLocale = Locale.forLanguageTag("it");
                        break;
                    case "zh-tw":
                        targetLocale = Locale.TRADITIONAL_CHINESE;
                        break;
                    case "pl":
                        targetLocale = Locale.forLanguageTag("pl");
                        break;
                    case "es":
                        targetLocale = Locale.forLanguageTag("es");
                        break;
                    case "zh-hk":
                        targetLocale = Locale.forLanguageTag("zh-Hant-HK");
                        break;
                    case "ja":
                        targetLocale = Locale.forLanguageTag("ja");
                        break;
                    case "cs":
                        targetLocale = Locale.forLanguageTag("cs");
                        break;
                    case "ko":
                        targetLocale = Locale.forLanguageTag("ko");
                        break;
                    case "pt":
                        targetLocale = Locale.forLanguageTag("pt");
                        break;
                    case "ru":
                        targetLocale = Locale.forLanguageTag("ru");
                        break;
                    case "vi":
                        targetLocale = Locale.forLanguageTag("vi");
                        break;
                    case "fi":
                        targetLocale = Locale.forLanguageTag("fi");
                        break;
                    // Unrecognised codes are treated like "sys" rather than failing.
                    default:
                        //跟随系统
                        targetLocale = Resources.getSystem().getConfiguration().locale;
                        break;
                }
            }
        return targetLocale;
    }

    /**
     * 更新APP多语言设置
     */
    public static void updateLocale(Context context) {
        // A null context is ignored, leaving the current locale untouched.
        if (context == null) {
            return;
        }

        // When nothing is stored, the code defaults to "sys", meaning the device language.
        String code = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE).getString("language_code", "sys");
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale defaultLocale = getLocaleByCode(code);

        LocaleList localeList = new LocaleList(defaultLocale);
        // The process-wide defaults are set as well as the configuration, so code that reads
        // Locale.getDefault(), such as the Geocoder in LocationHelper, sees the same language.
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        Locale.setDefault(defaultLocale);
        // Pushes the new locale into this Resources object, so later string lookups through it
        // resolve in the chosen language.
        resources.updateConfiguration(config, metrics);
    }

}
