/*
 * Moves a fresh Player over a hand-built floor by pressing and releasing keys through GameFixture
 * and calling update directly. Positions are checked to within 1e-9. Before each test the camera
 * is reset to the origin; it follows the player, so its offsets are checked alongside the
 * position. Health and death are read from static fields on Player.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerTest {
    private Player player;

    @BeforeAll
    static void buildGame() {
        GameFixture.build();
    }

    /** The player starts at (165, 120), 20 x 40: head in cell (8, 6), body in (8, 7), on a floor in row 8. */
    @BeforeEach
    void arena() {
        Component.cameraX = 0;
        Component.cameraY = 0;
        // The player is replaced before each test so that position and velocity from an earlier
        // test cannot leak in.
        Component.player = player = new Player(GameConfig.tileSize, GameConfig.tileSize << 1);
        GameFixture.fill(0, 0, 20, 12, GameConfig.emptyCell);
        GameFixture.fill(0, 8, 20, 8, GameConfig.dirtCell);
    }

    private void update(int times) {
        for (int i = 0; i < times; i++) {
            player.update();
        }
    }

    @Test
    void dAndAWalkShiftSneaksAndAWallStopsTheStep() {
        GameFixture.press(KeyEvent.VK_D);
        // One update with D held moves the player 0.6 pixels right, and the camera moves by the
        // same amount.
        update(1);
        assertEquals(165.6, player.spriteX, 1e-9);
        assertEquals(0.6, Component.cameraX, 1e-9);
        GameFixture.release(KeyEvent.VK_D);
        // Once D is released, the next update moves nothing, so the player does not glide.
        update(1);
        assertEquals(165.6, player.spriteX, 1e-9);

        GameFixture.press(KeyEvent.VK_SHIFT);
        GameFixture.press(KeyEvent.VK_A);
        update(1);
        GameFixture.release(KeyEvent.VK_A);
        GameFixture.release(KeyEvent.VK_SHIFT);
        // Sneaking moves 0.2 pixels an update instead of 0.6: 165.6 - 0.2 = 165.4.
        assertEquals(165.4, player.spriteX, 1e-9);

        // Shift pressed mid-step slows it, and releasing D still stops it.
        GameFixture.press(KeyEvent.VK_D);
        GameFixture.press(KeyEvent.VK_SHIFT);
        update(1);
        GameFixture.release(KeyEvent.VK_D);
        GameFixture.release(KeyEvent.VK_SHIFT);
        update(5);
        // The sneaking step, 165.4 + 0.2, is the only movement; the five updates after the release
        // add nothing.
        assertEquals(165.6, player.spriteX, 1e-9);

        // This dirt block fills column 10 of the body's row, x 200 to 220. The 20-pixel-wide
        // player stops with x from 180 up to one step past it.
        WorldMap.cells[10][7].tileCoords = GameConfig.dirtCell;
        GameFixture.press(KeyEvent.VK_D);
        update(100);
        GameFixture.release(KeyEvent.VK_D);
        assertTrue(player.spriteX >= 180 && player.spriteX < 180.6, "stopped at the wall: " + player.spriteX);
        // The camera has followed the whole walk: its x equals the distance travelled from the
        // start at 165.
        assertEquals(player.spriteX - 165, Component.cameraX, 1e-9);
    }

    @Test
    void anUnsupportedPlayerFallsUntilItStandsAndSpaceLiftsIt() {
        // The floor moves two rows down, to row 10. The player falls through the fire in (8, 9)
        // until its 40 pixels fill rows 8 and 9, top at y 160, and the camera drops 160 - 120 =
        // 40.
        GameFixture.fill(0, 8, 20, 8, GameConfig.emptyCell);
        GameFixture.fill(0, 10, 20, 10, GameConfig.dirtCell);
        WorldMap.cells[8][9].tileCoords = GameConfig.fireCell; // fire is passable
        update(30);
        assertEquals(160, player.spriteY, 1e-9);
        assertEquals(40, Component.cameraY, 1e-9);

        GameFixture.press(KeyEvent.VK_SPACE);
        update(1);
        GameFixture.release(KeyEvent.VK_SPACE);
        // One jump update and nine more put the player 30 pixels up, at y 130; the thirty after
        // that bring it back onto the floor.
        update(9);
        assertEquals(130, player.spriteY, 1e-9);
        update(30);
        assertEquals(160, player.spriteY, 1e-9);
    }

    @Test
    void fireAndLavaDrainHealthUntilThePlayerIsDead() {
        WorldMap.cells[8][7].tileCoords = GameConfig.fireCell;
        // Six updates in fire take one point of health, leaving 99.
        update(6);
        assertEquals(99, Player.health);
        assertFalse(Player.dead);

        WorldMap.cells[8][7].tileCoords = GameConfig.lavaCell;
        // Six updates for each of the remaining 99 points are enough to empty health in lava; it
        // ends at exactly 0, and dead is set.
        update(6 * 99);
        assertEquals(0, Player.health);
        assertTrue(Player.dead);
    }
}
