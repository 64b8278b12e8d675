import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class WorkbenchTest {

    @Test
    void stoneAndLavaMakeSandDirtMakesLavaAndAnythingElseNothing() throws Exception {
        GameFixture.build();
        InventoryController.enabled = true;
        Inventory.inventoryOpen = true;
        CountedTile[] inputs = GameFixture.slots(InventoryController.class, "slotArray");
        CountedTile big = GameFixture.slots(InventoryController.class, "bigSlotArray")[0];

        // It opens with stone in slot 0 and lava in slot 2: no recipe yet.
        InventoryController.updateSlots();
        assertSame(GameConfig.emptyCell, big.tileCoords);

        // Pick up the lava and drop it beside the stone.
        GameFixture.click(inputs[2]);
        GameFixture.click(inputs[1]);
        assertSame(GameConfig.emptyCell, inputs[2].tileCoords);
        InventoryController.updateSlots();
        assertSame(GameConfig.grassCell, big.tileCoords);

        // Dirt from the grid swaps with the stone.
        GameFixture.click(Inventory.gridSlots[1]);
        GameFixture.click(inputs[0]);
        assertSame(GameConfig.dirtCell, inputs[0].tileCoords);
        InventoryController.updateSlots();
        assertSame(GameConfig.cellExtra2, big.tileCoords);

        // The stone goes back and the dirt takes the lava's place: stone beside dirt is nothing.
        GameFixture.click(inputs[0]);
        GameFixture.click(inputs[1]);
        InventoryController.updateSlots();
        assertSame(GameConfig.stoneCell, inputs[0].tileCoords);
        assertSame(GameConfig.dirtCell, inputs[1].tileCoords);
        assertSame(GameConfig.emptyCell, big.tileCoords);
    }
}
