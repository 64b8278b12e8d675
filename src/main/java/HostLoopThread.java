final class HostLoopThread extends Thread {
    private Sound host;

    HostLoopThread(Sound host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Locks the clip so loop cannot interleave with stop and play.
        synchronized (this.host.clip) {
            this.host.clip.loop();
        }
    }
}
