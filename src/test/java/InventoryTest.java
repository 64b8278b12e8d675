/*
 * Checks the inventory through the same input paths the game uses. Key presses and wheel events
 * change the selected hotbar slot, clicks on slot rectangles pick up, swap, merge and split
 * stacks, and updateHeldItem refreshes the crafting result. Each test starts from a new Inventory
 * with nothing held and everything closed, and relies on its starting contents: dirt and grass in
 * grid slots 0 and 1, 63 moss stone in hotbar slot 1 and planks in the craft slots.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InventoryTest {
    private final CountedTile[] hotbar = Inventory.hotbarSlots;
    private final CountedTile[] grid = Inventory.gridSlots;

    @BeforeAll
    static void buildGame() {
        GameFixture.build();
    }

    @BeforeEach
    void freshInventory() {
        GameFixture.inventory = new Inventory();
        // The held-item state lives in static fields that outlast any Inventory object, so it is
        // reset by hand.
        Inventory.inventoryOpen = Inventory.craftVisible = Inventory.holdingItem = false;
        Inventory.heldBlock = GameConfig.emptyCell;
    }

    private void assertHeld(int[] block, int count) {
        assertTrue(Inventory.holdingItem);
        assertSame(block, Inventory.heldBlock);
        assertEquals(count, Inventory.heldCount);
    }

    private static void assertSlot(CountedTile slot, int[] block, int count) {
        assertSame(block, slot.tileCoords);
        assertEquals(count, slot.stackCount);
    }

    private static void updates(int times) {
        for (int i = 0; i < times; i++) {
            GameFixture.inventory.updateHeldItem();
        }
    }

    @Test
    void eAndQAndTheWheelStepThroughTheHotbarAndWrap() {
        // From 7, E wraps forward to 0 and Q wraps back to 7, so the hotbar's slots are numbered 0
        // to 7.
        Inventory.selectedSlot = 7;
        GameFixture.press(KeyEvent.VK_E);
        assertEquals(0, Inventory.selectedSlot);
        GameFixture.press(KeyEvent.VK_Q);
        assertEquals(7, Inventory.selectedSlot);
        GameFixture.press(KeyEvent.VK_Q);
        assertEquals(6, Inventory.selectedSlot);
        // A rotation of -1 steps forward like E, so two notches from 6 reach 0; +1 steps back and
        // wraps to 7.
        GameFixture.wheel(-1);
        GameFixture.wheel(-1);
        assertEquals(0, Inventory.selectedSlot);
        GameFixture.wheel(1);
        assertEquals(7, Inventory.selectedSlot);
    }

    @Test
    void clicksPickUpSwapDropMergeUpToTheCapAndDropOne() {
        GameFixture.press(KeyEvent.VK_I);
        assertTrue(Inventory.inventoryOpen && Inventory.craftVisible);

        // With nothing held, a click picks up the whole stack and empties the slot. A click on a
        // filled slot then swaps, and a click on an empty slot drops the held stack.
        GameFixture.click(grid[0]);
        assertHeld(GameConfig.dirtCell, 1);
        assertSame(GameConfig.emptyCell, grid[0].tileCoords);
        GameFixture.click(grid[1]);
        assertHeld(GameConfig.grassCell, 1);
        assertSlot(grid[1], GameConfig.dirtCell, 1);
        GameFixture.click(grid[0]);
        assertFalse(Inventory.holdingItem);
        assertSlot(grid[0], GameConfig.grassCell, 1);
        assertSame(GameConfig.emptyCell, Inventory.heldBlock);
        assertEquals(0, Inventory.heldCount);

        // 63 held and 2 in the slot pass the cap of 64, so the stacks swap.
        GameFixture.click(hotbar[1]);
        assertHeld(GameConfig.mossStoneCell, 63);
        grid[17].tileCoords = GameConfig.mossStoneCell;
        grid[17].stackCount = 2;
        GameFixture.click(grid[17]);
        assertHeld(GameConfig.mossStoneCell, 2);
        assertSlot(grid[17], GameConfig.mossStoneCell, 63);

        // With 2 held, a right-click on the now empty hotbar slot drops just one. The left-click
        // after it merges the last one into the slot, making 2 and emptying the hand.
        GameFixture.click(hotbar[1], MouseEvent.BUTTON3);
        assertHeld(GameConfig.mossStoneCell, 1);
        assertSlot(hotbar[1], GameConfig.mossStoneCell, 1);
        GameFixture.click(hotbar[1]);
        assertSlot(hotbar[1], GameConfig.mossStoneCell, 2);
        assertSame(GameConfig.emptyCell, Inventory.heldBlock);
    }

    @Test
    void fourPlanksCraftFourCraftingTablesAndWoodCraftsPlanks() throws Exception {
        // resultSlots is private, so it is read by reflection; its slot 0 shows what the craft
        // slots make.
        CountedTile result = GameFixture.slots(Inventory.class, "resultSlots")[0];
        GameFixture.press(KeyEvent.VK_I);
        // updateHeldItem works out the result from the craft slots; one call after opening shows
        // four crafting tables for the starting planks.
        GameFixture.inventory.updateHeldItem();
        assertSlot(result, GameConfig.craftingTableCell, 4);
        // Each take costs the inputs once, however long the tables are held.
        for (CountedTile input : Inventory.craftSlots) {
            input.stackCount = 5;
        }
        GameFixture.click(result);
        assertHeld(GameConfig.craftingTableCell, 4);
        // The extra updates while the tables are held check that the inputs are charged once, not
        // once per update.
        updates(3);
        // Grid slot 2 starts empty, so the click puts the four tables there.
        GameFixture.click(grid[2]);
        updates(3);
        for (CountedTile input : Inventory.craftSlots) {
            assertSlot(input, GameConfig.plankCell, 1);
        }
        assertSlot(result, GameConfig.craftingTableCell, 4);
        // The second take uses the planks up, so no third set appears.
        GameFixture.click(result);
        updates(3);
        GameFixture.click(grid[2]);
        updates(3);
        for (CountedTile input : Inventory.craftSlots) {
            assertSlot(input, GameConfig.emptyCell, 0);
        }
        assertSame(GameConfig.emptyCell, result.tileCoords);
        // The two takes of four tables merge into one stack of 8 in grid slot 2.
        assertSlot(grid[2], GameConfig.craftingTableCell, 8);

        // A single wood in craft slot 0, with the other craft slots now empty, makes 4 planks.
        Inventory.craftSlots[0].tileCoords = GameConfig.woodCell;
        Inventory.craftSlots[0].stackCount = 1;
        GameFixture.inventory.updateHeldItem();
        assertSlot(result, GameConfig.plankCell, 4);

        for (CountedTile input : Inventory.craftSlots) {
            // Dirt in every craft slot matches no recipe here, so the result slot clears.
            input.tileCoords = GameConfig.dirtCell;
        }
        GameFixture.inventory.updateHeldItem();
        assertSame(GameConfig.emptyCell, result.tileCoords);
    }
}
