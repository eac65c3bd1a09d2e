package report;

import android.content.Context;

import com.dc.tc101_ancel.mvp.model.bean.ImageReportBean;

import repository.ImageReportRepository;

/**
 * Reads the report data stored with a saved photo, by the photo's file name.
 */
public class ImageReportReader {
    private final ImageReportRepository repository;

    public ImageReportReader(Context context) {
        repository = new ImageReportRepository(context);
    }

    /**
     * Null when no photo of this name was saved, as findByName returns.
     */
    public ImageReportBean read(String name) {
        return repository.findByName(name);
    }
}
