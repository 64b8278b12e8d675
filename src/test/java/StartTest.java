/*
 * Runs the real start with its window and threads, then checks the frame, the built world and that
 * the loop moves mobs at close to 60 updates a second. The finally block stops the game whether
 * the checks pass or not.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startOpensTheWindowBuildsTheGameAndRunsTheLoop() throws Exception {
        Component game = new Component();
        game.start();
        try {
            // The window is not up the moment start returns, so the test polls for it instead of
            // checking once.
            assertTrue(GameFixture.waitUntil(game::isShowing));
            assertTrue(((JFrame) SwingUtilities.getWindowAncestor(game)).getTitle().startsWith("Blocaria"));
            assertEquals(new Dimension(700, 560), game.getSize());
            assertSame(GameConfig.borderCell, WorldMap.cells[0][0].tileCoords);
            assertTrue(Component.player != null && GameConfig.terrainTiles != null);
            // The spawner's first round adds mobs at y 50, and only the loop makes them move.
            assertTrue(GameFixture.waitUntil(() -> !Component.entities.isEmpty()));
            Walker mob = Component.entities.get(0);
            double start = mob.spriteY;
            // The first move is awaited before timing starts, so the measurement covers only a
            // loop that is already running.
            assertTrue(GameFixture.waitUntil(() -> mob.spriteY != start));
            // The trap falls 1 pixel an update, and the loop runs 60 updates a second.
            double from = mob.spriteY;
            Thread.sleep(2000);
            // Falling 1 pixel an update for 2 seconds at 60 updates a second gives 120 pixels, or
            // 60 a second; anything between 50 and 70 passes.
            double perSecond = (mob.spriteY - from) / 2;
            assertTrue(perSecond > 50 && perSecond < 70, perSecond + " updates a second");
        } finally {
            game.stop();
        }
    }
}
