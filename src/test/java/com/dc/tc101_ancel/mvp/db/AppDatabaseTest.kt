/*
 * Exercises AppDatabase's DAOs and ReportInfoRepository on the application's database. It covers
 * image reports found by name, temperature monitors listed by month and removed, month statuses by
 * year, and reports joined to their temperature rows through LiveData. setUp makes the arch task
 * executor run everything at once on the test thread, which lets current() read a LiveData value
 * synchronously.
 */
package com.dc.tc101_ancel.mvp.db

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import app.thermal.Rotation
import com.dc.tc101_ancel.mvp.model.bean.AmbientBean
import com.dc.tc101_ancel.mvp.model.bean.CustomPseudoBean
import com.dc.tc101_ancel.mvp.model.bean.ImageReportBean
import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus
import com.dc.tc101_ancel.mvp.model.bean.ReportInfoBean
import com.dc.tc101_ancel.mvp.model.bean.TempBean
import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean
import com.dc.tc101_ancel.mvp.model.bean.TempReal
import com.gartelor.iruvc.utils.CommonParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.ReportInfoRepository

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private lateinit var app: Application
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // Room's query/transaction executors and LiveData's main-thread posts run in place
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // Reporting every thread as main lets observeForever, which requires the main thread,
            // be called from the test.
            override fun isMainThread() = true
        })
        app = RuntimeEnvironment.getApplication()
        db = AppDatabase.getDatabase(app)
    }

    /**
     * observeForever hands over a value at once if the LiveData holds one. With the executor
     * above, a Room LiveData runs its query as it becomes active, so v is set before the return.
     * If no value came, the result is null.
     */
    private fun <T> LiveData<T>.current(): T? {
        var v: T? = null
        observeForever { v = it }
        return v
    }

    @Test
    fun imageReportStoredAndFoundByName() {
        val dao = db.getImageReportDao()
        val bean = ImageReportBean(byteArrayOf(1, 2), byteArrayOf(3), byteArrayOf(4, 5, 6), null, "1700.jpg",
            20.5f, 41f, 256, 192, rotate = Rotation.DEGREE_90, pseudoMode = CommonParams.PseudoColorType.PSEUDO_3,
            customPseudoBean = CustomPseudoBean(1, 2, 3, true, true, false, 50f, 10f, 0),
            environmentTemp = "25.0", environmentDistance = null, environmentEmissivity = "0.95")
        dao.insertAll(bean)

        val read = dao.findByName("1700.jpg")!!
        assertArrayEquals(byteArrayOf(4, 5, 6), read.temp)
        assertEquals(Rotation.DEGREE_90, read.rotate)
        assertEquals(CommonParams.PseudoColorType.PSEUDO_3, read.pseudoMode)
        assertEquals(false, read.customPseudoBean!!.isUseGray)
        assertEquals("0.95", read.environmentEmissivity)
        assertNull(read.environmentDistance)
        // A name with no row reads as null rather than throwing.
        assertNull(dao.findBeanByName("other.jpg"))
    }

    @Test
    fun monitorsByMonthAndDeleted() {
        val dao = db.getReportInfoDao()
        val march = 1710000000000L // 2024-03-09
        // Both monitors have the month key "2024-03" but different startTime values, march and
        // march + 1000. The first holds one reading with maxTemp 30.
        dao.insertMonitors(TempMonitorBean(1, listOf(TempReal(30f, 20f, march, 1)), march, march + 60000, "2024", "2024-03"),
            TempMonitorBean(2, emptyList(), march + 1000, march + 2000, "2024", "2024-03"))

        assertEquals(30f, dao.findById(march).beanList[0].maxTemp)
        // The later start comes first, so the month list is newest first.
        assertEquals(listOf(march + 1000, march), dao.findListByName("2024-03").map { (it as TempMonitorBean).startTime })
        // Given the bean, countAll returns 1, and the findById after it shows the row is gone.
        assertEquals(1, dao.countAll(dao.findById(march)))
        assertNull(dao.findById(march))
    }

    @Test
    fun monthStatusesByYear() {
        val dao = db.getTempMonitorDao()
        dao.insertStatuses(MonthItemStatus("2023-12", "2023"), MonthItemStatus("2024-01", "2024"), MonthItemStatus("2024-02", "2024"))

        // The list is sorted because only membership is checked; the year match leaves out the
        // 2023 row.
        assertEquals(listOf("2024-01", "2024-02"), dao.findByYear("2024").map { it.month }.sorted())
        // Room deletes by primary key, month, so a bean with only the month is enough.
        dao.deleteStatuses(MonthItemStatus("2024-01"))
        assertEquals(listOf("2024-02"), dao.findByYear("2024").map { it.month })
    }

    private fun report(id: Long, time: Long, date: String) =
        ReportInfoBean(id, reportName = "R$id", reportDate = date, reportTime = time,
            ambientBean = AmbientBean("0.5", true, "25.0", true, "0.95", false, "1", true))

    @Test
    fun reportsWithTempsThroughRepository() = runBlocking {
        val repo = ReportInfoRepository(app)
        val march = 1710000000000L
        val april = 1712000000000L
        repo.saveReports(report(1, march, "2024-03-09 16:00:00"), report(2, april, "2024-04-01 19:33:20"))
        repo.saveTempsOfReport(TempBean(type = 1, normalTemp = "36.5", reportId = 1),
            TempBean(type = 3, max = "40.0", min = "20.0", average = "30.0", reportId = 1))

        // The window march - 1 to march + 1 holds report 1's time but not report 2's.
        val inMarch = repo.getReportsBetween(march - 1, march + 1).current()!!
        assertEquals(listOf(1L), inMarch.map { it.reportInfoBean.reportId })
        // Temps come back in insertion order; the second, type 3, had no normalTemp.
        assertEquals(listOf("36.5", null), inMarch[0].temps.map { it.normalTemp })
        assertEquals("0.95", inMarch[0].reportInfoBean.ambientBean!!.emissivity)
        assertEquals(false, inMarch[0].reportInfoBean.ambientBean!!.isEmissivity)
        // All reports are listed with the newest reportTime first.
        assertEquals(listOf(2L, 1L), repo.getAllReports().current()!!.map { it.reportInfoBean.reportId })
        assertEquals(listOf("2024-03", "2024-04"), repo.getReportsByYear("2024").current()!!.map { it.month })

        // replacing a report's temps leaves only the new ones
        repo.replaceReports(report(1, march, "2024-03-09 16:00:00").apply { reportName = "edited" })
        // One new row for report 1 replaces both earlier temps.
        repo.replaceTemps(TempBean(type = 0, max = "41.0", reportId = 1))
        // The bounds are inclusive: a window of exactly march still finds report 1.
        val edited = repo.getReportsBetween(march, march).current()!![0]
        assertEquals("edited", edited.reportInfoBean.reportName)
        assertEquals(listOf("41.0"), edited.temps.map { it.max })
    }
}
