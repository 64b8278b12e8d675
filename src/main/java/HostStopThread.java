/**
 * Stops and then plays the Sound's clip under the clip's lock, so it runs one at a time with
 * HostLoopThread's loop call.
 */
final class HostStopThread extends Thread {
    private Sound sound;

    HostStopThread(Sound sound) {
        this.sound = sound;
    }

    @Override
    public final void run() {
        synchronized (this.sound.clip) {
            this.sound.clip.stop();
            this.sound.clip.play();
        }
    }
}
