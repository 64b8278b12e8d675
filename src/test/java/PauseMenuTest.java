import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class PauseMenuTest {

    @Test
    void escOpensTheMenuWhoseKeysMoveChooseAndSwitchPages() {
        GameFixture.press(KeyEvent.VK_ESCAPE);
        assertTrue(Component.menuOpen);
        GameFixture.press(KeyEvent.VK_S);
        GameFixture.press(KeyEvent.VK_ENTER);
        // On the options page Enter picks Help, which leaves the menu open.
        GameFixture.press(KeyEvent.VK_ENTER);
        assertTrue(Component.menuOpen);
        GameFixture.press(KeyEvent.VK_DOWN);
        GameFixture.press(KeyEvent.VK_ENTER);
        // Back on the main page, Options is still selected: one up is Resume.
        GameFixture.press(KeyEvent.VK_W);
        GameFixture.press(KeyEvent.VK_ENTER);
        assertFalse(Component.menuOpen);
    }
}
