/*
 * Drives the world's mouse handling through GameFixture: a button press, a number of world mouse
 * ticks, then a release, after which the test checks the cells and inventory slots. The game is
 * built once for the class. Before each test there is a fresh Inventory, the inventory is closed
 * and the controller disabled, and columns 5 to 20, rows 1 to 12 are emptied. Together these give
 * every test the same arena. The tests rely on the Inventory's starting contents, such as 63 moss
 * stone in hotbar slot 1 and a pickaxe in slot 0.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockTest {

    @BeforeAll
    static void buildGame() {
        GameFixture.build();
    }

    @BeforeEach
    void arena() {
        // A new Inventory restores the starting slots, because earlier tests take blocks from them
        // and add blocks to them.
        GameFixture.inventory = new Inventory();
        Inventory.inventoryOpen = false;
        InventoryController.enabled = false;
        // Cells are indexed [column][row], and the bounds are inclusive, so this clears a 16 x 12
        // area that every test works inside.
        GameFixture.fill(5, 1, 20, 12, GameConfig.emptyCell);
    }

    /**
     * Each tick is one GameFixture.mouseAction call, so ticks count the hits on the pointed block
     * while the button is held.
     */
    private static void hold(int button, int ticks) {
        GameFixture.mouseDown(button);
        for (int i = 0; i < ticks; i++) {
            GameFixture.mouseAction();
        }
        GameFixture.mouseUp(button);
    }

    @Test
    void holdingTheLeftMouseBreaksABlockAfterItsDurabilityAndKeepsTheItem() {
        // Stone lasts 600 hits. The hotbar holds no stone and has no empty slot, so the grid's
        // first empty slot (2), before its stone stack, takes it.
        WorldMap.cells[12][5].tileCoords = GameConfig.stoneCell;
        GameFixture.pointAtCell(12, 5);
        // Hits on the same block add up across the two holds: 400 stays below stone's 600, and 400
        // + 300 = 700 passes it.
        hold(MouseEvent.BUTTON1, 400);
        assertSame(GameConfig.stoneCell, WorldMap.cells[12][5].tileCoords);
        hold(MouseEvent.BUTTON1, 300);
        assertSame(GameConfig.emptyCell, WorldMap.cells[12][5].tileCoords);
        assertSame(GameConfig.stoneCell, Inventory.gridSlots[2].tileCoords);
        assertEquals(1, Inventory.gridSlots[2].stackCount);

        // A block the hotbar holds goes to that hotbar slot.
        WorldMap.cells[13][5].tileCoords = GameConfig.mossStoneCell;
        GameFixture.pointAtCell(13, 5);
        hold(MouseEvent.BUTTON1, 300);
        assertSame(GameConfig.emptyCell, WorldMap.cells[13][5].tileCoords);
        // Hotbar slot 1 starts with 63 moss stone, so the broken block brings it to 64.
        assertEquals(64, Inventory.hotbarSlots[1].stackCount);

        // Dirt lasts 150 hits, and hits on one block do not carry over to the next.
        WorldMap.cells[12][7].tileCoords = WorldMap.cells[13][7].tileCoords = GameConfig.dirtCell;
        GameFixture.pointAtCell(12, 7);
        // Each dirt block gets 100 hits; had the count carried over, the second would reach 200
        // and break, past dirt's 150.
        hold(MouseEvent.BUTTON1, 100);
        GameFixture.pointAtCell(13, 7);
        hold(MouseEvent.BUTTON1, 100);
        assertSame(GameConfig.dirtCell, WorldMap.cells[12][7].tileCoords);
        assertSame(GameConfig.dirtCell, WorldMap.cells[13][7].tileCoords);
    }

    @Test
    void breakingTntClearsTheCellsAroundIt() {
        GameFixture.fill(11, 4, 13, 6, GameConfig.dirtCell);
        WorldMap.cells[12][5].tileCoords = GameConfig.tntCell;
        GameFixture.pointAtCell(12, 5);
        // A single tick is enough: the TNT goes on its first hit and takes the whole 3 x 3 dirt
        // block from columns 11 to 13, rows 4 to 6 with it.
        hold(MouseEvent.BUTTON1, 1);
        for (int column = 11; column <= 13; column++) {
            for (int row = 4; row <= 6; row++) {
                assertSame(GameConfig.emptyCell, WorldMap.cells[column][row].tileCoords);
            }
        }
    }

    @Test
    void theRightMousePlacesTheSelectedBlockOrOpensACraftingTable() {
        // Grass sits below the target cell; placing a block on top of it turns it to dirt, which
        // the last check of this group reads.
        WorldMap.cells[12][6].tileCoords = GameConfig.grassCell;
        Inventory.selectedSlot = 1;
        GameFixture.pointAtCell(12, 5);
        hold(MouseEvent.BUTTON3, 1);
        assertSame(GameConfig.mossStoneCell, WorldMap.cells[12][5].tileCoords);
        // Placing takes one of the 63 moss stone in slot 1, leaving 62.
        assertEquals(62, Inventory.hotbarSlots[1].stackCount);
        assertSame(GameConfig.dirtCell, WorldMap.cells[12][6].tileCoords);

        // Slot 0 holds a pickaxe, which is not placeable.
        Inventory.selectedSlot = 0;
        GameFixture.pointAtCell(14, 5);
        hold(MouseEvent.BUTTON3, 1);
        assertSame(GameConfig.emptyCell, WorldMap.cells[14][5].tileCoords);
        assertEquals(1, Inventory.hotbarSlots[0].stackCount);

        Inventory.selectedSlot = 3;
        // With its count set to zero, the selected slot places nothing and ends up holding the
        // empty tile.
        Inventory.hotbarSlots[3].stackCount = 0;
        hold(MouseEvent.BUTTON3, 1);
        assertSame(GameConfig.emptyCell, WorldMap.cells[14][5].tileCoords);
        assertSame(GameConfig.emptyCell, Inventory.hotbarSlots[3].tileCoords);

        WorldMap.cells[16][5].tileCoords = GameConfig.craftingTableCell;
        GameFixture.pointAtCell(16, 5);
        hold(MouseEvent.BUTTON3, 1);
        // Right-clicking a crafting table enables InventoryController and opens the inventory,
        // both of which the arena set to false.
        assertTrue(InventoryController.enabled && Inventory.inventoryOpen);
    }
}
