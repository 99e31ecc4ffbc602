/*
 * Holds whether text recognition mode is on. setOcrMode writes to ocrModeSource and must be called
 * on the main thread, as setValue requires. ocrMode, built in the constructor through
 * OcrModeMapper, passes the same flag to its observers while one is active.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class OcrModeViewModel extends ViewModel {
    /**
     * Единственный источник.
     */
    public final MutableLiveData<Boolean> ocrModeSource = new MutableLiveData();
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
        ocrModeSource.setValue(mode);
    }

    public OcrModeViewModel() {
        LiveData data = Transformations.map(ocrModeSource, OcrModeMapper.INSTANCE::apply);
        ocrMode = data;
    }
}
