/*
 * Reads each of the four named sounds' private loadedAudio field through reflection and checks
 * that it holds audio.
 */
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

class SoundTest {

    @Test
    void theClipsLoadTheirAudio() throws Exception {
        for (Sound sound : List.of(Sound.jumpSound, Sound.deadSound, Sound.blockBreakSound, Sound.musicSound)) {
            Field audio = sound.clip.getClass().getDeclaredField("loadedAudio");
            audio.setAccessible(true);
            assertNotNull(audio.get(sound.clip));
        }
    }
}
