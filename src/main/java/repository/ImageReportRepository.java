package repository;

import android.content.Context;

import com.dc.tc101_ancel.mvp.db.AppDatabase;
import com.dc.tc101_ancel.mvp.model.bean.ImageReportBean;

import app.report.dao.ImageReportDao;

/**
 * The saved photos' report data (temperature matrix, images, settings), one row per image name.
 */
public class ImageReportRepository {
    private final ImageReportDao imageReportDao;

    public ImageReportRepository(Context context) {
        // getDatabase sits on the Kotlin companion, so Java reaches it through
        // AppDatabase.Companion.
        imageReportDao = AppDatabase.Companion.getDatabase(context).getImageReportDao();
    }

    /**
     * A row with the same name is replaced.
     */
    public void insert(ImageReportBean bean) {
        imageReportDao.insertAll(bean);
    }

    /**
     * Returns null when no image of this name was saved.
     */
    public ImageReportBean findByName(String name) {
        return imageReportDao.findByName(name);
    }
}
