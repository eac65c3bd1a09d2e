/*
 * Backs the album screen: it lists album photos or videos, and exports one report image's
 * temperature grid as a spreadsheet that is then shared. Both jobs run their companion helper
 * inside Observable.create on the io scheduler, emit one value and deliver it on the main thread.
 * Each subscription is added to the inherited compositeDisposable.
 */
package com.dc.tc101_ancel.mvp.view.album.presenter

import contract.ImageListView
import android.content.Context
import app.thermal.Rotation
import com.gartelor.iruvc.sdkisp.LibIRProcess
import com.gartelor.iruvc.utils.CommonParams.IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14 as Y14
import com.blankj.utilcode.util.FileUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.mvp.base.BasePresenter
import com.dc.tc101_ancel.util.DateFormatter
import com.dc.tc101_ancel.util.ThermalExporter
import com.dc.tc101_ancel.util.Utils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import report.ImageReportReader
import java.io.File
import java.util.Comparator

class AlbumPresenter(iBigImage: ImageListView):BasePresenter<ImageListView>(iBigImage){
    fun loadFiles(type: Int){
        compositeDisposable.add(Observable.create<List<File>> { emitter ->
            listAlbumFiles(type, emitter)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { list ->getView().showImages(list)}))
    }

    /**
     * The loading indicator is hidden on both the success and the error path; an exception thrown
     * inside exportExcel reaches the error consumer because Observable.create routes it to
     * onError.
     */
    fun exportReport(context: Context, name: String, title: String){
        getView().showLoading(context.getString(R.string.l0))
        compositeDisposable.add(Observable.create<File> { emitter ->
            exportExcel(context, name, this, title, emitter)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { file ->
                getView().hideLoading()
                Utils.shareFile(context,file)
            }, Consumer<Throwable> { getView().hideLoading() }))

    }

    // Sorts files by name without extension, newest first
    class FileNameComparator : Comparator<File> {
        /**
         * Cuts the last four characters (the .jpg or .mp4 extension) and compares the stems in
         * reverse, so 1700000000001.jpg sorts before 1700000000000.jpg; a null file throws at the
         * !! step.
         */
        override fun compare(o1: File?, o2: File?): Int {
            var sNo1 = o1!!.name
            var sNo2 = o2!!.name
            sNo1 = sNo1.substring(0, sNo1.length - 4)
            sNo2 = sNo2.substring(0, sNo2.length - 4)
            return sNo2.compareTo(sNo1)
        }
    }
    // The first 13 characters of the file name are a millisecond timestamp
    fun buildReportName(context: Context, file: String): String =
        try {
            // A name shorter than 13 characters or with non-digits there lands in the catch and
            // gives an empty name, so the export is then called just .xls.
            val dateStr = file.substring(0, 13)
            val time = dateStr.toLong()
            context.getString(R.string.R) + "_" + DateFormatter.formatDateTimeCompact(
                time
            )
        } catch (e: Exception) {
            ""
        }

    companion object{
        fun exportExcel(context: Context, path: String, presenter: AlbumPresenter, title: String, e:  ObservableEmitter<File> ){
                val imageData= ImageReportReader(context).read(path)
                // the plane is stored as the sensor gives it; turned as the photo was, so that cell
                // (x, y) is the photo's pixel (x, y)
                val upright = Rotation.DEGREE_0 == imageData.rotate || Rotation.DEGREE_180 == imageData.rotate
                val plane = LibIRProcess.ImageRes_t()
                // For 90 or 270 degrees width and height are swapped: a reading 4 wide and 3 high
                // gives a plane 3 wide and 4 high. The sizes are stored as Char, the type the
                // ImageRes_t fields take.
                plane.width = (if (upright) imageData.width else imageData.height).toChar()
                plane.height = (if (upright) imageData.height else imageData.width).toChar()
                // The copy is both the rotation target and the array that gets exported; at 0
                // degrees nothing rotates and it stays equal to the reading.
                val sensorsTemp25x25 = imageData.temp.copyOf()
                when (imageData.rotate) {
                    Rotation.DEGREE_90 -> LibIRProcess.rotateRight90(imageData.temp, plane, Y14, sensorsTemp25x25)
                    Rotation.DEGREE_180 -> LibIRProcess.rotate180(imageData.temp, plane, Y14, sensorsTemp25x25)
                    Rotation.DEGREE_270 -> LibIRProcess.rotateLeft90(imageData.temp, plane, Y14, sensorsTemp25x25)
                    else -> {}
                }
                val sensorWidth = imageData.width
                val sensorHeight = imageData.height
            // Only onNext is called, so the subscriber acts on this single file and the stream
            // never completes.
            e.onNext(ThermalExporter.exportThermalMatrix(
                presenter.buildReportName(context,path) + ".xls",
                sensorWidth,
                sensorHeight,
                sensorsTemp25x25,
                title
            ))
        }

        fun listAlbumFiles(type: Int, e:  ObservableEmitter<List<File>> ){
            val list = FileUtils.listFilesInDir(MyApp.imageDir + "/Album").filter { it ->
                when(type){
                    // Type 1 keeps .jpg files, type 2 keeps .mp4 files whose names lack _temp, and
                    // any other type gives an empty list.
                    1-> it.getName().endsWith(".jpg")
                    2-> it.getName().endsWith(".mp4") && !it.getName().contains("_temp")
                    else->false
                }

            }
            var f = list.sortedWith(FileNameComparator())

            e.onNext(f)
        }
    }

}
