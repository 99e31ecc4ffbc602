package app.viewmodel2;

import androidx.lifecycle.LiveData;

import h.k.b.f;
import h.s.i0;
import h.s.z;

import org.jetbrains.annotations.NotNull;

public final class OcrModeViewModel extends i0 {
    /**
     * Единственный источник.
     */
    public final z<Boolean> ocrModeSource = new z();
    /**
     * Объект данных.
     */
    @NotNull
    public final LiveData<Boolean> ocrMode;

    /**
     * Задает режим распознавания текста.
     * @param mode включен ли режим.
     */
    public final void setOcrMode(boolean mode) {
        ocrModeSource.k(mode);
    }

    /**
     * setOcrMode writes only to ocrModeSource. ocrMode is fixed here from ocrModeSource and
     * OcrModeMapper.INSTANCE.
     */
    public OcrModeViewModel() {
        LiveData data = f.K(ocrModeSource, OcrModeMapper.INSTANCE);
        ocrMode = data;
    }
}
