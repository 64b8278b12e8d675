/*
 * Runs a drag-and-drop inventory made of a 3-by-3 input grid and one output slot held here as
 * static arrays, together with Inventory's hotbar and grid slots. Items move by passing
 * GameConfig's cell arrays around, with one item at a time kept in heldCell. handleClick moves
 * items on left clicks, updateSlots derives the output from the inputs and consumes the inputs
 * once the output is picked up, and render draws the slots and the held item. The constructor
 * fills the slot arrays, so one instance must exist before the static methods touch them.
 */
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public final class InventoryController {
    private static CountedTile[] slotArray = new CountedTile[GameConfig.slotCols * GameConfig.slotRows];
    private static CountedTile[] bigSlotArray = new CountedTile[GameConfig.bigSlotCols * GameConfig.bigSlotRows];
    /**
     * Kept in step with heldCell by the methods here: it is true exactly when heldCell is not
     * emptyCell.
     */
    private static boolean holdingItem = false;
    public static boolean enabled = false;
    private static int[] heldCell = GameConfig.emptyCell;
    /**
     * Lifts the input grid 120 pixels above its bottom-based position; the output slot is lifted
     * 116 pixels more.
     */
    private int panelOffset = 120;

    public InventoryController() {
        // column and row are not reset between the two loops, so the output slot starts at column
        // 0, row 3, where nine slots at three per row leave them.
        int column = 0;
        int row = 0;

        int i;
        for(i = 0; i < slotArray.length; ++i) {
            // x = W/2 - (3 * 29 >> 1) + 29 * column, and because * binds tighter than >>, the
            // shift halves 87 to 43: with a 400-pixel view width the columns sit at 157, 186 and
            // 215. y works out to H - 236 + 29 * row.
            slotArray[i] = new CountedTile(new Rectangle((Component.viewSize.width >> 1) - (GameConfig.slotCols * (GameConfig.slotSize + GameConfig.slotGap) >> 1) + column * (GameConfig.slotSize + GameConfig.slotGap), Component.viewSize.height - (GameConfig.slotSize + GameConfig.bottomMargin) - GameConfig.slotRows * (GameConfig.slotSize + GameConfig.slotGap) + row * (GameConfig.slotSize + GameConfig.slotGap) - this.panelOffset, GameConfig.slotSize, GameConfig.slotSize), GameConfig.emptyCell, 1);
            ++column;
            if (column == GameConfig.slotCols) {
                column = 0;
                ++row;
            }
        }

        for(i = 0; i < bigSlotArray.length; ++i) {
            // With row 3 carried over, x = W/2 - 14 + 58 = W/2 + 44 and y = H - 29 - 29 + 87 - 236
            // = H - 207, so a 300-pixel-high view puts the output slot's top at 93.
            bigSlotArray[i] = new CountedTile(new Rectangle((Component.viewSize.width >> 1) - (GameConfig.bigSlotCols * (GameConfig.slotSize + GameConfig.slotGap) >> 1) + column * (GameConfig.slotSize + GameConfig.slotGap) + 58, Component.viewSize.height - (GameConfig.slotSize + GameConfig.bottomMargin) - GameConfig.bigSlotRows * (GameConfig.slotSize + GameConfig.slotGap) + row * (GameConfig.slotSize + GameConfig.slotGap) - (this.panelOffset + 116), GameConfig.slotSize, GameConfig.slotSize), GameConfig.emptyCell, 1);
            ++column;
            if (column == GameConfig.bigSlotCols) {
                column = 0;
                ++row;
            }
        }

        // These are the same arrays that updateSlots compares against, so the starting pair
        // already matches its dirt-and-lava pattern.
        slotArray[0].tileCoords = GameConfig.dirtCell;
        slotArray[1].tileCoords = GameConfig.lavaCell;
    }

    // A left click picks up, drops or swaps the item under the cursor.
    public static void handleClick(MouseEvent event) {
        // Mouse coordinates are divided by scale to reach the unscaled layout.
        if (event.getButton() == MouseEvent.BUTTON1 && enabled) {
            // Each group is scanned in full and the state is updated as it goes. A click on an
            // empty slot with nothing held matches no branch. Only tileCoords moves; stackCount
            // stays with the slot.
            int i;
            for(i = 0; i < slotArray.length; ++i) {
                if (slotArray[i].contains(new Point(Component.mousePosition.x / Component.scale, Component.mousePosition.y / Component.scale))) {
                    if (slotArray[i].tileCoords != GameConfig.emptyCell && !holdingItem) {
                        heldCell = slotArray[i].tileCoords;
                        slotArray[i].tileCoords = GameConfig.emptyCell;
                        holdingItem = true;
                    } else if (holdingItem && slotArray[i].tileCoords == GameConfig.emptyCell) {
                        slotArray[i].tileCoords = heldCell;
                        holdingItem = false;
                        heldCell = GameConfig.emptyCell;
                    } else if (holdingItem && slotArray[i].tileCoords != GameConfig.emptyCell) {
                        // holdingItem stays true through a swap, because the item taken from the
                        // slot becomes the new heldCell.
                        int[] swapped = slotArray[i].tileCoords;
                        slotArray[i].tileCoords = heldCell;
                        heldCell = swapped;
                    }
                }
            }

            for(i = 0; i < bigSlotArray.length; ++i) {
                if (bigSlotArray[i].contains(new Point(Component.mousePosition.x / Component.scale, Component.mousePosition.y / Component.scale))) {
                    // Picking up the output sets heldCell to sandCell or lavaCell, which is what
                    // updateSlots watches for before it consumes the inputs.
                    if (bigSlotArray[i].tileCoords != GameConfig.emptyCell && !holdingItem) {
                        heldCell = bigSlotArray[i].tileCoords;
                        bigSlotArray[i].tileCoords = GameConfig.emptyCell;
                        holdingItem = true;
                    } else if (holdingItem && bigSlotArray[i].tileCoords == GameConfig.emptyCell) {
                        bigSlotArray[i].tileCoords = heldCell;
                        holdingItem = false;
                        heldCell = GameConfig.emptyCell;
                    } else if (holdingItem && bigSlotArray[i].tileCoords != GameConfig.emptyCell) {
                        int[] swapped = bigSlotArray[i].tileCoords;
                        bigSlotArray[i].tileCoords = heldCell;
                        heldCell = swapped;
                    }
                }
            }

            for(i = 0; i < Inventory.hotbarSlots.length; ++i) {
                if (Inventory.hotbarSlots[i].contains(new Point(Component.mousePosition.x / Component.scale, Component.mousePosition.y / Component.scale))) {
                    if (Inventory.hotbarSlots[i].tileCoords != GameConfig.emptyCell && !holdingItem) {
                        heldCell = Inventory.hotbarSlots[i].tileCoords;
                        Inventory.hotbarSlots[i].tileCoords = GameConfig.emptyCell;
                        holdingItem = true;
                    } else if (holdingItem && Inventory.hotbarSlots[i].tileCoords == GameConfig.emptyCell) {
                        Inventory.hotbarSlots[i].tileCoords = heldCell;
                        holdingItem = false;
                        heldCell = GameConfig.emptyCell;
                        // The tile lands as at least one item, so an empty slot's count of 0 does not clear it.
                        Inventory.hotbarSlots[i].stackCount = Math.max(Inventory.hotbarSlots[i].stackCount, 1);
                    } else if (holdingItem && Inventory.hotbarSlots[i].tileCoords != GameConfig.emptyCell) {
                        int[] swapped = Inventory.hotbarSlots[i].tileCoords;
                        Inventory.hotbarSlots[i].tileCoords = heldCell;
                        heldCell = swapped;
                    }
                }
            }

            for(i = 0; i < Inventory.gridSlots.length; ++i) {
                if (Inventory.gridSlots[i].contains(new Point(Component.mousePosition.x / Component.scale, Component.mousePosition.y / Component.scale))) {
                    if (Inventory.gridSlots[i].tileCoords != GameConfig.emptyCell && !holdingItem) {
                        heldCell = Inventory.gridSlots[i].tileCoords;
                        Inventory.gridSlots[i].tileCoords = GameConfig.emptyCell;
                        holdingItem = true;
                    } else if (holdingItem && Inventory.gridSlots[i].tileCoords == GameConfig.emptyCell) {
                        Inventory.gridSlots[i].tileCoords = heldCell;
                        holdingItem = false;
                        heldCell = GameConfig.emptyCell;
                        Inventory.gridSlots[i].stackCount = Math.max(Inventory.gridSlots[i].stackCount, 1);
                    } else if (holdingItem && Inventory.gridSlots[i].tileCoords != GameConfig.emptyCell) {
                        int[] swapped = Inventory.gridSlots[i].tileCoords;
                        Inventory.gridSlots[i].tileCoords = heldCell;
                        heldCell = swapped;
                    }
                }
            }
        }

    }

    public static void updateSlots() {
        // Tests compare by identity. With dirt in slot 0 and lava in slot 1, the big slot
        // shows sand; once sand is held, both inputs and the big slot lose Inventory.heldCount
        // and the inputs are emptied. Grass in slot 0 shows lava unless that is held, which
        // empties slot 0 and the big slot. Anything else empties the big slot.
        if (slotArray[0].tileCoords == GameConfig.dirtCell && slotArray[1].tileCoords == GameConfig.lavaCell) {
            if (heldCell == GameConfig.sandCell) {
                // The inputs are emptied in this same pass, so the pattern no longer matches on
                // the next call: these subtractions run once per pickup, and the else branch then
                // clears the output.
                slotArray[0].stackCount -= Inventory.heldCount;
                slotArray[1].stackCount -= Inventory.heldCount;
                bigSlotArray[0].stackCount -= Inventory.heldCount;
                slotArray[0].tileCoords = GameConfig.emptyCell;
                slotArray[1].tileCoords = GameConfig.emptyCell;
            }

            // A second test rather than an else: heldCell is still sandCell after the consumption
            // above, so the output is not refilled in the same call.
            if (heldCell != GameConfig.sandCell) {
                bigSlotArray[0].tileCoords = GameConfig.sandCell;
            }
        } else if (slotArray[0].tileCoords == GameConfig.grassCell) {
            // Only slot 0 is tested here, so grass in it yields lava whatever the other eight
            // input slots hold.
            if (heldCell == GameConfig.lavaCell) {
                slotArray[0].tileCoords = GameConfig.emptyCell;
                bigSlotArray[0].tileCoords = GameConfig.emptyCell;
            }

            if (heldCell != GameConfig.lavaCell) {
                bigSlotArray[0].tileCoords = GameConfig.lavaCell;
            }
        } else {
            bigSlotArray[0].tileCoords = GameConfig.emptyCell;
        }

    }

    public static void render(Graphics g) {
        // Draws the input grid, the output slot and Inventory's grid slots, but not the hotbar,
        // and only while enabled; the held item below is drawn whether or not the panel is
        // enabled.
        if (enabled) {
            int i;
            for(i = 0; i < slotArray.length; ++i) {
                slotArray[i].draw(g, false);
            }

            for(i = 0; i < bigSlotArray.length; ++i) {
                bigSlotArray[i].draw(g, false);
            }

            for(i = 0; i < Inventory.gridSlots.length; ++i) {
                Inventory.gridSlots[i].draw(g, false);
            }
        }

        if (holdingItem) {
            // slotSize / 2 is the integer 12, so the destination runs from cursor - 9 to cursor +
            // 10 in unscaled coordinates, while the source is the held cell's full 20-pixel tile;
            // lava {15, 0}, for example, reads 300..320 by 0..20.
            g.drawImage(GameConfig.terrainTiles, Component.mousePosition.x / Component.scale - GameConfig.slotSize / 2 + GameConfig.slotInset, Component.mousePosition.y / Component.scale - GameConfig.slotSize / 2 + GameConfig.slotInset, Component.mousePosition.x / Component.scale - GameConfig.slotSize / 2 + GameConfig.slotSize - GameConfig.slotInset, Component.mousePosition.y / Component.scale - GameConfig.slotSize / 2 + GameConfig.slotSize - GameConfig.slotInset, heldCell[0] * GameConfig.tileSize, heldCell[1] * GameConfig.tileSize, heldCell[0] * GameConfig.tileSize + GameConfig.tileSize, heldCell[1] * GameConfig.tileSize + GameConfig.tileSize, null);
        }

    }
}
