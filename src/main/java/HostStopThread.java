final class HostStopThread extends Thread {
    private Sound host;

    HostStopThread(Sound host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Holding the clip lock keeps stop and play from interleaving with others.
        synchronized (this.host.clip) {
            this.host.clip.stop();
            this.host.clip.play();
        }
    }
}
