/*
 * Runs the game's real start so that everything it builds exists, waits for the game loop to end,
 * then calls the private update method by reflection. It checks how sand, fire and lava cells
 * change from one update to the next.
 */
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class FallingTilesTest {

    /** Starts the game as main does, then stops its loop so that the test runs the updates. */
    private static Component startedAndStopped() throws Exception {
        Component game = new Component();
        game.start();
        game.stop();
        // Joining each thread whose stack includes Component.run waits for the loop to finish, so
        // after this only the test's own update calls touch the world.
        Thread.sleep(100);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().equals("Component") && frame.getMethodName().equals("run")) {
                    thread.join();
                }
            }
        }
        return game;
    }

    @Test
    void sandFallsAndSinksThroughFireAndLiquidsSpread() throws Exception {
        Component game = startedAndStopped();
        GameFixture.fill(20, 1, 30, 11, GameConfig.emptyCell);
        GameFixture.fill(20, 12, 30, 12, GameConfig.dirtCell);
        AnimatedTile[][] cells = WorldMap.cells;
        cells[21][2].tileCoords = GameConfig.sandCell;
        cells[24][5].tileCoords = GameConfig.lavaCell;
        cells[28][10].tileCoords = GameConfig.sandCell;
        cells[28][11].tileCoords = GameConfig.fireCell;

        // update is private, so it is reached through reflection with setAccessible.
        Method update = Component.class.getDeclaredMethod("update");
        update.setAccessible(true);
        update.invoke(game);

        // Sand falls one row per update.
        assertSame(GameConfig.emptyCell, cells[21][2].tileCoords);
        assertSame(GameConfig.sandCell, cells[21][3].tileCoords);
        assertSame(GameConfig.emptyCell, cells[28][10].tileCoords);
        // The sand above the fire moves into the fire's cell in one update, sinking through it.
        assertSame(GameConfig.sandCell, cells[28][11].tileCoords);
        assertSame(GameConfig.underlavaCell, cells[24][6].tileCoords);
        // Eight more updates move the sand in column 21 from row 3 down to row 11, where it rests
        // on the dirt floor in row 12.
        for (int i = 0; i < 8; i++) {
            update.invoke(game);
        }
        assertSame(GameConfig.sandCell, cells[21][11].tileCoords);
        // The lava stays, pours down as underlava and that spreads to the side.
        assertSame(GameConfig.lavaCell, cells[24][5].tileCoords);
        assertSame(GameConfig.underlavaCell, cells[23][6].tileCoords);
    }
}
