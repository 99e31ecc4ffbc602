package app.translate.ui;

import app.task.ImageOcrTask;

/**
 * Handles image translation callbacks for OCR results.
 */
public final class FragmentCallbackListener implements ImageOcrTask.ImageOcrListener {

    public final OcrFragment fragment;

    /**
     * Only keeps a reference to the OCR fragment; no callback method is overridden in this class.
     */
    public FragmentCallbackListener(OcrFragment fragment) {
        this.fragment = fragment;
    }
}
