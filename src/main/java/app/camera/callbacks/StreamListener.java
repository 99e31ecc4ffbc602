package app.camera.callbacks;

import org.jetbrains.annotations.NotNull;

/**
 * Has two abstract methods, so it cannot be a lambda target.
 */
public interface StreamListener {
    void onError(@NotNull String error);

    void onTimedEvent(long progress, @NotNull String encodedText);
}
