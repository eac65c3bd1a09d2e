package contract

import com.dc.tc101_ancel.mvp.base.LoadingController
import java.io.File

/** Image viewer: the album files, with a loading dialog around exports. */
interface ImageListView : LoadingController {
    /**
     * Takes the full file list; the loading dialog comes from LoadingController.
     */
    fun showImages(fileList: List<File>)
}
