/*
 * Loads one temperature record by id for display and exports a record to an .xls file that is then
 * shared. Both do their DAO work on the io scheduler and their view work on the main thread,
 * tracked in compositeDisposable. exportRecord casts the view to LoadingController, so the view
 * must implement it; the loading indicator shows before the export and hides on success or error.
 */
package com.dc.tc101_ancel.mvp.view.monitor.presenter

import android.content.Context
import dao.TempMonitorDao
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.mvp.base.BasePresenter
import com.dc.tc101_ancel.mvp.base.LoadingController
import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean
import com.dc.tc101_ancel.util.formatDateTimeCompact
import com.dc.tc101_ancel.util.ExcelExporter
import com.dc.tc101_ancel.util.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import contract.RecordView
import java.io.File

class RecordPresenter(iHistoryLand: RecordView) : BasePresenter<RecordView>(iHistoryLand) {

    /**
     * The record returned by findById for this id goes straight to showHistory.
     */
    fun loadRecord(context: Context, id: Long) {
        compositeDisposable.add(Observable.create<TempMonitorBean> { emitter ->
            emitter.onNext(TempMonitorDao(context).findById(id))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.showHistory(it)
            })
    }

    /**
     * showLoading runs on the calling thread, before any background work starts.
     */
    fun exportRecord(context: Context, id: Long) {


        (view as LoadingController).showLoading(context.getString(R.string.l0))

        compositeDisposable.add(Observable.create<File> {
            val bean = TempMonitorDao(context).findById(id)
            // The file name is the S0 string, a dash, the id passed through formatDateTimeCompact,
            // and ".xls".
            val data = context.getString(R.string.S0) + "-" + id.formatDateTimeCompact() + ".xls"
            // The exporter receives the record's beanList and type; the File it returns is the one
            // shared on success.
            val export = ExcelExporter.exportTempExcel(context, data, bean.beanList, bean.type)
            it.onNext(export)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (view as LoadingController).dismissLoading()
                // The loading indicator is dismissed in this success callback, right before
                // the file is shared, and in the error callback.
                Utils.shareFile(context, it)
            }, {
                (view as LoadingController).dismissLoading()
            })
        )

    }
}
