package cn.bingoogolapple.update;

/**
 * Stand-in for BGAUpdate's BGADownloadProgressEvent (no registry serves BGAUpdate), a small
 * replacement for building and running here: bytes fetched so far of the whole download.
 */
public class BGADownloadProgressEvent {

    private final long total;
    private final long progress;

    public BGADownloadProgressEvent(long total, long progress) {
        this.total = total;
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public long getProgress() {
        return progress;
    }

    public boolean isNotDownloadFinished() {
        return progress != total;
    }
}
