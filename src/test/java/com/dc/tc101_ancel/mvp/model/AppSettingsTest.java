/*
 * Checks AppSettings' first-run defaults and which settings survive a reload from SPUtils. After
 * reset, getInstance gives settings read back from the stored preferences, which the second test
 * relies on. tearDown clears both the preferences and the instance so each test starts from
 * defaults.
 */
package com.dc.tc101_ancel.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

import com.blankj.utilcode.util.SPUtils;
import com.gartelor.iruvc.utils.CommonParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @After
    public void tearDown() {
        // SPUtils keeps its preferences object across tests in the same sandbox.
        SPUtils.getInstance().clear();
        AppSettings.getInstance().reset();
    }

    @Test
    public void firstRunDefaults() {
        AppSettings settings = AppSettings.getInstance();
        assertEquals(CommonParams.PseudoColorType.PSEUDO_3, settings.pseudoColor());
        assertEquals(Color.WHITE, settings.tempPaintColor());
        assertEquals(50, settings.contrastRatioValue());
        assertEquals(0, settings.getSysTempUnit());
        assertNull(settings.getAlarmBean());
    }

    @Test
    public void persistedSettingsSurviveAReloadUnderTheirKeys() {
        AppSettings settings = AppSettings.getInstance();
        settings.setPseudoColor(CommonParams.PseudoColorType.PSEUDO_5);
        settings.setDelay(2);
        settings.setSharpnessValue(80);
        settings.setFlip(true);
        // The setters write through to SPUtils at once, under the SP_Con keys, before any reload.
        assertEquals(2, SPUtils.getInstance().getInt(SP_Con.DELAY));
        assertEquals(80, SPUtils.getInstance().getInt(SP_Con.SHARPNESS_VALUE));

        settings.reset();
        AppSettings reloaded = AppSettings.getInstance();
        assertEquals(CommonParams.PseudoColorType.PSEUDO_5, reloaded.pseudoColor());
        assertEquals(2, reloaded.delay());
        assertEquals(80, reloaded.sharpnessValue());
        // Only the setters that write SPUtils persist.
        assertFalse(reloaded.flip());
    }

    @Test
    public void temperatureUnitIsReadFromTheKeyTheSettingsScreenWrites() {
        // The key "temp_unit" is written directly rather than through AppSettings. Value 1 reads
        // back as the Fahrenheit unit and its sign.
        SPUtils.getInstance().put("temp_unit", 1);
        assertEquals(1, AppSettings.getInstance().getSysTempUnit());
        assertEquals("℉", AppSettings.getInstance().getStringTemUnit());
    }
}
