/**
 * Calls loop once on the Sound's clip while holding the clip's lock, then ends.
 */
final class HostLoopThread extends Thread {
    private Sound sound;

    HostLoopThread(Sound sound) {
        this.sound = sound;
    }

    @Override
    public final void run() {
        synchronized (this.sound.clip) {
            this.sound.clip.loop();
        }
    }
}
