/*
 * Writes a version 1 database file by hand, with ImageReportBean lacking the environment columns,
 * at the path AppDatabase opens. It then reads the old row back through AppDatabase. The test
 * passes only if opening upgrades the file without losing the row, and the columns it lacked read
 * as null.
 */
package com.dc.tc101_ancel.mvp.db

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseMigrationTest {

    @Test
    fun version1FileOpensWithTheThreeNewColumns() {
        val app = RuntimeEnvironment.getApplication()
        // getDatabasePath only builds the path, so the directory is created here for
        // openOrCreateDatabase to make the file in.
        val file = app.getDatabasePath("TC101.db").apply { parentFile!!.mkdirs() }
        // a version 1 file: ImageReportBean without the environment columns
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `TempBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `normal_temp` TEXT, `max` TEXT, `min` TEXT, `average` TEXT, `center` TEXT, `explain` TEXT, `isNormal` INTEGER NOT NULL, `isMax` INTEGER NOT NULL, `isMin` INTEGER NOT NULL, `isAverage` INTEGER NOT NULL, `isCenter` INTEGER NOT NULL, `isExplain` INTEGER NOT NULL, `report_id` INTEGER)")
            execSQL("CREATE TABLE `ReportInfoBean` (`report_id` INTEGER NOT NULL, `isName` INTEGER NOT NULL, `report_name` TEXT, `isAuthor` INTEGER NOT NULL, `report_author` TEXT, `isDate` INTEGER NOT NULL, `report_date` TEXT, `isPlace` INTEGER NOT NULL, `report_place` TEXT, `isWatermark` INTEGER NOT NULL, `report_water_mark` TEXT, `report_number` TEXT NOT NULL, `image_path` TEXT, `report_time` INTEGER NOT NULL, `ambient_humidity` TEXT, `isAmbientHumidity` INTEGER, `ambient_temp` TEXT, `isAmbientTemp` INTEGER, `emissivity` TEXT, `isEmissivity` INTEGER, `distance` TEXT, `isDistance` INTEGER, PRIMARY KEY(`report_id`))")
            execSQL("CREATE TABLE `TempMonitorBean` (`type` INTEGER NOT NULL, `beanList` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `yyyyCN` TEXT NOT NULL, `yyyyMMCN` TEXT NOT NULL, PRIMARY KEY(`startTime`))")
            execSQL("CREATE TABLE `MonthItemStatus` (`month` TEXT NOT NULL, `year` TEXT NOT NULL, PRIMARY KEY(`month`))")
            execSQL("CREATE TABLE `ImageReportBean` (`bitmap` BLOB NOT NULL, `imageSrc` BLOB NOT NULL, `temp` BLOB NOT NULL, `waterMark` BLOB, `name` TEXT NOT NULL, `min` REAL NOT NULL, `max` REAL NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rangeMin` REAL NOT NULL, `rangeMax` REAL NOT NULL, `rotate` TEXT NOT NULL, `pseudoMode` TEXT NOT NULL, `customMaxColor` INTEGER, `customMiddleColor` INTEGER, `customMinColor` INTEGER, `isColorCustom` INTEGER, `isUseCustomPseudo` INTEGER, `isUseGray` INTEGER, `maxTemp` REAL, `minTemp` REAL, `tempUnit` INTEGER, PRIMARY KEY(`name`))")
            execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'v1')")
            // Only the NOT NULL columns are given, so the nullable colour, flag and temperature
            // columns stay NULL.
            execSQL("INSERT INTO ImageReportBean (bitmap, imageSrc, temp, name, min, max, width, height, rangeMin, rangeMax, rotate, pseudoMode) VALUES (x'01', x'02', x'0304', 'old.jpg', 18.0, 36.0, 256, 192, 18.0, 36.0, 'DEGREE_0', 'PSEUDO_1')")
            // This sets SQLite's user_version, which the open helper compares with the current
            // version to decide on an upgrade. Closing releases the file before AppDatabase opens
            // it.
            version = 1
            close()
        }

        // The !! throws a NullPointerException, failing the test, if the row did not survive the
        // upgrade.
        val read = AppDatabase.getDatabase(app).getImageReportDao().findByName("old.jpg")!!

        // max was stored as REAL 36.0 and reads back as 36f.
        assertEquals(36f, read.max)
        assertNull(read.environmentTemp)
        assertNull(read.environmentDistance)
        assertNull(read.environmentEmissivity)
        // The row left every custom colour and flag column NULL, and the custom pseudo bean reads
        // back as null.
        assertNull(read.customPseudoBean)
    }
}
