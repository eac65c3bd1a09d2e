/*
 * Defines the Room database over five entity tables, using TempRealTypeConverter for column types,
 * and hands out one shared instance. Callers get it through getDatabase and then ask it for one of
 * its four DAOs. The first call builds the file TC101.db and registers the version 1 to 2
 * migration.
 */
package com.dc.tc101_ancel.mvp.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.report.dao.ImageReportDao
import app.report.dao.ReportInfoDao
import app.report.dao.TempBeanDao
import app.report.dao.TempMonitorDao
import com.dc.tc101_ancel.mvp.model.bean.ImageReportBean
import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoBean
import com.dc.tc101_ancel.mvp.model.bean.TempBean
import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean
import com.dc.tc101_ancel.mvp.model.bean.TempRealTypeConverter

@Database(entities = [TempBean::class,ReportInfoBean::class , TempMonitorBean::class, MonthItemStatus::class, ImageReportBean::class],version = 2)
@TypeConverters(TempRealTypeConverter::class)
abstract class AppDatabase : RoomDatabase(){
    companion object{
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context) = instance ?: synchronized(this){
            instance ?: buildDatabase(context).also { instance = it }
        }
        /**
         * allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
         */
        private fun buildDatabase(context: Context) = Room.databaseBuilder(context,
            AppDatabase::class.java,"TC101.db")
            .allowMainThreadQueries()
            .addMigrations(migration12)
            .build()
        /**
         * Adds three nullable TEXT columns to ImageReportBean, so existing rows read null there.
         * Room cannot open a version 1 file without this migration.
         */
        private val migration12 = object : Migration(1,2){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ImageReportBean ADD COLUMN environmentTemp TEXT")
                database.execSQL("ALTER TABLE ImageReportBean ADD COLUMN environmentDistance TEXT")
                database.execSQL("ALTER TABLE ImageReportBean ADD COLUMN environmentEmissivity TEXT")
            }
        }
    }
    abstract fun getImageReportDao(): ImageReportDao
    abstract fun getTempBeanDao(): TempBeanDao
    abstract fun getReportInfoDao(): ReportInfoDao
    abstract fun getTempMonitorDao(): TempMonitorDao
}
