/*
 * Saves and loads the game through the pause menu's keys alone: GameFixture.press moves the
 * selection and Enter chooses. The test sets one state, saves it, overwrites it, loads, and checks
 * that the saved values come back in a fresh cell array. A load attempted before any save file
 * exists must leave the world array and health untouched.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.jupiter.api.Test;

class SaveLoadTest {

    private static void enter(int... moves) {
        for (int key : moves) {
            GameFixture.press(key);
        }
        GameFixture.press(KeyEvent.VK_ENTER);
    }

    /**
     * The same count goes into a hotbar slot and a grid slot, and the player is put one pixel past
     * the camera on both axes, so every restored field can be told apart from the overwrite.
     */
    private static void setState(int[] cell, int count, int health, double position) {
        WorldMap.cells[5][5].tileCoords = cell;
        Inventory.hotbarSlots[1].stackCount = count;
        Inventory.gridSlots[0].stackCount = count;
        Player.health = Player.healthDisplay = (byte) health;
        Component.cameraX = Component.cameraY = position;
        Component.player.spriteX = Component.player.spriteY = position + 1;
    }

    @Test
    void loadGameRestoresWhatSaveGameWroteAndWithoutASaveChangesNothing() {
        GameFixture.build();
        File save = new File("Blocaria.sav");
        // Removes any save in the working directory so that the first load finds none.
        save.delete();
        AnimatedTile[][] world = WorldMap.cells;
        setState(GameConfig.dirtCell, 10, 42, 12.5);

        GameFixture.press(KeyEvent.VK_ESCAPE);
        // Three steps down select the entry that changes nothing when there is no save; one step
        // up from there saves, and one step down again loads.
        enter(KeyEvent.VK_S, KeyEvent.VK_S, KeyEvent.VK_S);
        assertSame(world, WorldMap.cells);
        assertEquals(42, Player.health);

        enter(KeyEvent.VK_W);
        assertTrue(save.isFile());
        // Every saved value is changed, and a wood block is added, so the load has to restore all
        // of them and remove the wood.
        setState(GameConfig.grassCell, 1, 100, 0);
        WorldMap.cells[6][5].tileCoords = GameConfig.woodCell;

        enter(KeyEvent.VK_S);
        // Loading replaces WorldMap.cells with a new array instead of writing into the old one.
        assertNotSame(world, WorldMap.cells);
        assertSame(GameConfig.dirtCell, WorldMap.cells[5][5].tileCoords);
        assertSame(GameConfig.emptyCell, WorldMap.cells[6][5].tileCoords);
        assertSame(GameConfig.mossStoneCell, Inventory.hotbarSlots[1].tileCoords);
        assertEquals(10, Inventory.hotbarSlots[1].stackCount);
        assertSame(GameConfig.dirtCell, Inventory.gridSlots[0].tileCoords);
        assertEquals(10, Inventory.gridSlots[0].stackCount);
        assertEquals(42, Player.health);
        assertEquals(42, Player.healthDisplay);
        // 12.5 comes back unrounded, so the camera and sprite positions keep their fractional
        // part.
        assertEquals(12.5, Component.cameraY);
        assertEquals(13.5, Component.player.spriteX);
    }
}
