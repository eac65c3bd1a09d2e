/*
 * Serves the image-editing screen by writing bitmaps as quality-100 JPEG files under
 * MyApp.imageDir and by reading and writing ImageReportBean records through a lazily created
 * repository. Album saves also store a report, while cache saves only write the file. Each file is
 * named after the current time in milliseconds. selectedIndex and the two listener fields are
 * plain state shared with the screen's fragments.
 */
package com.dc.tc101_ancel.mvp.vm

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ImageUtils
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.mvp.model.bean.ImageReportBean
import com.dc.tc101_ancel.mvp.view.home.fragment.PaletteFragment2
import com.dc.tc101_ancel.mvp.view.home.fragment.PointLineFragment2
import java.io.File
import kotlinx.coroutines.launch
import repository.ImageReportRepository

class IRImageEditViewModel(application: Application) : AndroidViewModel(application) {

    private val repository by lazy { ImageReportRepository(application) }
    /**
     * Starts at -1, and nothing in this class changes it.
     */
    var selectedIndex = -1
    var paletteListener: PaletteFragment2.PaletteSelectListener? = null
    var pointLineListener: PointLineFragment2.ModeSelectListener? = null

    fun findReportByName(imageName:String): ImageReportBean = repository.findByName(imageName)

    /**
     * The bean is renamed and stored only when the write succeeds. The method returns the absolute
     * path, or an empty string on failure. A save at time t ms writes Album/t.jpg and sets
     * bean.name to "t.jpg".
     */
    fun saveToAlbum(bitmap: Bitmap,bean:ImageReportBean):String{
        val name = "${System.currentTimeMillis()}.jpg"
        val file = File(MyApp.imageDir+"/Album",name)
        return if(ImageUtils.save(bitmap,file,Bitmap.CompressFormat.JPEG,100)){
            bean.name = name
            saveReport(bean)
            file.absolutePath
        }else{
            ""
        }
    }

    fun saveToCache(bitmap: Bitmap):String{
        val file = File(MyApp.imageDir+"/cache/image","${System.currentTimeMillis()}.jpg")
        // The result of the write is ignored, so the path is returned either way.
        ImageUtils.save(bitmap,file,Bitmap.CompressFormat.JPEG,100)
        return file.absolutePath
    }

    private fun saveReport(bean: ImageReportBean) {
        // The insert runs in a coroutine, so saveToAlbum returns before the record is stored, and
        // the job is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            repository.insert(bean)
        }
    }

}
