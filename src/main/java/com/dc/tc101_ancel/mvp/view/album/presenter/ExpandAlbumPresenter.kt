/*
 * Groups album photos or videos by the day they were last modified and hands the groups to the
 * view. loadGroups runs buildExpandList on the io scheduler and passes its one emitted list to
 * onGroupsLoaded on the main thread. Before grouping, the files are filtered by type and sorted by
 * name stem in reverse, just as the flat album list is.
 */
package com.dc.tc101_ancel.mvp.view.album.presenter

import contract.AlbumListView
import com.blankj.utilcode.util.FileUtils
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.mvp.base.BasePresenter
import com.dc.tc101_ancel.mvp.model.ExpandBean
import com.dc.tc101_ancel.mvp.model.MyFile
import com.dc.tc101_ancel.util.DateFormatter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.Comparator

class ExpandAlbumPresenter(iLooks: AlbumListView): BasePresenter<AlbumListView>(iLooks) {
    // Sorts files by name without extension, newest first
    class FileNameComparator : Comparator<File> {
        /**
         * Strips the four-character extension and compares stems in reverse; a null file throws.
         */
        override fun compare(o1: File?, o2: File?): Int {
            var sNo1 = o1!!.name
            var sNo2 = o2!!.name
            sNo1 = sNo1.substring(0, sNo1.length - 4)
            sNo2 = sNo2.substring(0, sNo2.length - 4)
            return sNo2.compareTo(sNo1)
        }
    }

    companion object{
        // Groups the album files by their modification day
        fun buildExpandList(type: Int, e: ObservableEmitter<List<ExpandBean>> ){
            val list = FileUtils.listFilesInDir(MyApp.imageDir + "/Album").filter { it ->
                when(type){
                    1-> it.getName().endsWith(".jpg")
                    2-> it.getName().endsWith(".mp4") && !it.getName().contains("_temp")
                    else->false
                }

            }
            val sortedList: List<File> = list.sortedWith(FileNameComparator())
            val expandList: MutableList<ExpandBean> = ArrayList()
            if (sortedList.isNotEmpty()) {
                val tagList: MutableList<String> = ArrayList()
                // Groups appear in the order their day first shows up in the sorted list, and each
                // group keeps that order: sorted a (day X), b (day Y), c (day X) gives X with a
                // and c, then Y with b. Each new day rescans the whole list.
                for (file in sortedList) {
                    // Directories neither start a group nor join one.
                    if (file.isFile && !file.isDirectory) {
                        val tag = DateFormatter.formatDate(file.lastModified())
                        if (!tagList.contains(tag)) {
                            tagList.add(tag)
                            val fList: MutableList<MyFile> =
                                ArrayList()
                            for (f in sortedList) {
                                if (f.isFile && !f.isDirectory) {
                                    val tTemp = DateFormatter.formatDate(f.lastModified())
                                    if (tTemp.startsWith(tag, true)) {
                                        val myFile = MyFile(f.path)
                                        fList.add(myFile)
                                    }
                                }
                            }
                            val expandBean = ExpandBean(
                                tag,
                                fList
                            )
                            expandList.add(expandBean)
                        }
                    }
                }
            }
            // An empty folder or an unknown type emits an empty list; the stream never completes.
            e.onNext(expandList)
        }
    }

    public fun loadGroups(type: Int){

        compositeDisposable.add(Observable.create<List<ExpandBean>> { emitter ->
            buildExpandList(type , emitter)

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { bean ->
                getView().onGroupsLoaded(bean)
            }))

    }
}
