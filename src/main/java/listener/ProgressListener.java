package listener;

/**
 * Told the playing position by MusicPlayerService while it plays; both values in milliseconds.
 */
public interface ProgressListener {
    void updateProgress(long current, long duration);
}
