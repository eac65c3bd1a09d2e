/*
 * Runs temperature-record queries and deletions on the io scheduler with RxJava and delivers the
 * results to the MonthView on the main thread. Every subscription is added to compositeDisposable
 * from BasePresenter. It loads month summaries for a year and the records under one year-month
 * key, and it deletes a record together with its month entry when that month becomes empty.
 */
package com.dc.tc101_ancel.mvp.view.monitor.presenter

import android.content.Context
import dao.MonthItemDao
import dao.TempMonitorDao
import com.blankj.utilcode.util.LogUtils
import com.dc.tc101_ancel.mvp.base.BasePresenter
import com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus
import com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean
import com.dc.tc101_ancel.util.formatYearMonthChinese
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import contract.MonthView

class MonitorPresenter(iHistory: MonthView) : BasePresenter<MonthView>(iHistory) {

    /**
     * yyyy is passed unchanged to MonthItemDao.findByYear; the resulting list goes to
     * showMonthList.
     */
    fun loadMonthList(context: Context, yyyy: String) {

        // The emitter sends a single list and never completes, and the subscription has no error
        // handler.
        compositeDisposable.add(Observable.create<List<MonthItemStatus>> { emitter ->
            val monthList = MonthItemDao(context).findByYear(yyyy)
            emitter.onNext(monthList)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.showMonthList(it)
            })
    }

    /**
     * A deleted record may leave its month without records. In that case the MonthItemStatus for
     * that month key is deleted.
     */
    fun deleteBean(context: Context, bean: TempMonitorBean) {
        compositeDisposable.add(Observable.create<Boolean> {
          val num = TempMonitorDao(context).delete(bean)
          // The month key comes from startTime through formatYearMonthChinese; findByDate and
          // MonthItemStatus use the same key, as loadExpandList does with yyyyMMCN.
          val time = bean.startTime.formatYearMonthChinese()
          // The lookup runs after the delete, so it sees only the remaining records.
          val list = TempMonitorDao(context).findByDate(time!!)
          if (list.isEmpty()) MonthItemDao(context).delete(MonthItemStatus(time))
          // Emits true when at least one row was deleted; the result is only logged.
          it.onNext(num > 0)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
               LogUtils.e("Delete:$it")
            },{
                LogUtils.e(it.message)
            })
        )
    }


        /**
         * yyyyMMCN must be in the same year-month key format that deleteBean builds; the grouped
         * records go to showGroupedData.
         */
        fun loadExpandList(context: Context, yyyyMMCN: String) {
            compositeDisposable.add(Observable.create<List<TempMonitorBean>> { emitter ->
                val monthList = TempMonitorDao(context).findByDate(yyyyMMCN)
                emitter.onNext(monthList)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.showGroupedData(it)
                })
        }
    }
