import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class WorkbenchTest {

    private static void updates(int times) {
        for (int i = 0; i < times; i++) {
            InventoryController.updateSlots();
        }
    }

    @Test
    void dirtAndLavaMakeSandOnceGrassMakesLavaAndAnythingElseNothing() throws Exception {
        GameFixture.build();
        InventoryController.enabled = true;
        Inventory.inventoryOpen = true;
        CountedTile[] inputs = GameFixture.slots(InventoryController.class, "slotArray");
        CountedTile big = GameFixture.slots(InventoryController.class, "bigSlotArray")[0];
        CountedTile[] grid = Inventory.gridSlots;

        // It opens with dirt in slot 0 and lava in slot 1.
        updates(1);
        assertSame(GameConfig.sandCell, big.tileCoords);

        // Taking the sand uses up both inputs, and no second sand appears.
        GameFixture.click(big);
        updates(3);
        GameFixture.click(grid[2]);
        updates(3);
        assertSame(GameConfig.sandCell, grid[2].tileCoords);
        assertEquals(1, grid[2].stackCount);
        assertSame(GameConfig.emptyCell, inputs[0].tileCoords);
        assertSame(GameConfig.emptyCell, inputs[1].tileCoords);
        assertSame(GameConfig.emptyCell, big.tileCoords);

        // Dirt and lava from the grid make sand again.
        GameFixture.click(grid[0]);
        GameFixture.click(inputs[0]);
        GameFixture.click(grid[15]);
        GameFixture.click(inputs[1]);
        updates(1);
        assertSame(GameConfig.sandCell, big.tileCoords);

        // Grass swapped in for the dirt shows lava; with slot 0 empty, nothing shows.
        GameFixture.click(grid[1]);
        GameFixture.click(inputs[0]);
        GameFixture.click(grid[0]);
        updates(1);
        assertSame(GameConfig.dirtCell, grid[0].tileCoords);
        assertSame(GameConfig.lavaCell, big.tileCoords);
        GameFixture.click(inputs[0]);
        GameFixture.click(grid[1]);
        updates(1);
        assertSame(GameConfig.emptyCell, big.tileCoords);
    }
}
