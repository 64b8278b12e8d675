/*
 * Keeps the player's inventory as shared static state: a hotbar row, a larger grid, a small
 * crafting input area and a result area, each made of CountedTile slots that carry a screen
 * rectangle, a tile reference and a stack count, plus one held stack that follows the mouse. The
 * constructor lays out every slot rectangle from Component.viewSize and seeds the starting items,
 * so it has to run before the static handlers and draw methods touch the arrays, whose entries are
 * null until then. handleMouseClick moves stacks between slots and the held stack on a left click
 * and drops single items on a right click. updateHeldItem then applies the two recipes, empties
 * used-up inputs and a used-up held stack, and picks the label for the held item. drawSlots and
 * drawCraftSlots render the slots, and drawSlots also draws the held tile, its count and its label
 * at the cursor, with inventoryOpen and craftVisible deciding what is clickable and drawn.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * Besides slotYOffset, all state here is static and shared, so building a second Inventory
 * replaces every slot object and reseeds the starting items.
 */
public final class Inventory {
    /**
     * True while a stack rides on the cursor; the left-click branches test this flag, not
     * heldBlock, to choose between picking up and dropping, while a right click needs both this
     * flag and a non-empty heldBlock.
     */
    public static boolean holdingItem = false;
    /**
     * Gates left clicks on the craft, result and grid slots, and the drawing of the craft and
     * result slots.
     */
    public static boolean craftVisible = false;
    /**
     * Gates all click handling and the drawing of the grid; the hotbar is drawn whether or not
     * this is set.
     */
    public static boolean inventoryOpen = false;
    /**
     * Text of the label drawn next to the held stack; it stays null until updateHeldItem first
     * meets a tile in its name chain.
     */
    private static String heldName;
    /**
     * labelHeight stays fixed, while updateHeldItem resets labelWidth to fit heldName.
     */
    private static int labelHeight = 20;
    /**
     * 50 is the box width used until the first matching tile sets its own.
     */
    private static int labelWidth = 50;
    /**
     * selectedSlot indexes hotbarSlots and must stay within 0..hotbarLength−1. It marks the highlighted
     * slot and the one clamped in updateHeldItem.
     */
    public static int selectedSlot = 0;
    public static int spareCounter;
    public static int spareIndex;
    /**
     * Size of the held stack; a right click lowers it by one per item dropped, and updateHeldItem
     * empties the held stack once it reaches 0 or below.
     */
    public static int heldCount = 0;
    /**
     * Holds one of the GameConfig tile arrays itself, because every test on it compares
     * references; emptyCell means nothing is held.
     */
    public static int[] heldBlock = GameConfig.emptyCell;
    /**
     * The recipes in updateHeldItem and the seeding in the constructor read indices 0 to 3, so
     * this area needs at least four slots.
     */
    public static CountedTile[] craftSlots = (new CountedTile[GameConfig.craftCols * GameConfig.craftRows]);
    /**
     * The recipes read and write only index 0; its count dropping to 0 is the sign that the player
     * has taken the result.
     */
    private static CountedTile[] resultSlots = (new CountedTile[GameConfig.resultCols * GameConfig.resultRows]);
    /**
     * gridSlots holds gridRows rows of hotbarLength slots each.
     */
    public static CountedTile[] gridSlots = (new CountedTile[(GameConfig.hotbarLength * GameConfig.gridRows)]);
    /**
     * Drawn every frame, with the entry at selectedSlot highlighted.
     */
    public static CountedTile[] hotbarSlots = (new CountedTile[GameConfig.hotbarLength]);
    /**
     * Pixels by which the craft area is lifted above the position its row arithmetic gives; the
     * result area is lifted 75 pixels more.
     */
    private int slotYOffset = 243;

    /**
     * Builds every slot from Component.viewSize, so the view size must be known before this runs,
     * and each static array gets fresh CountedTile objects, each with count 1 and emptyCell,
     * before items are seeded.
     */
    public Inventory() {
        for(int i = 0; i < hotbarSlots.length; i++) {
            // Hotbar slots sit in one centred row at the bottom, with x = width/2 −
            // (hotbarLength·(slotSize+slotGap))/2 + i·(slotSize+slotGap). Width 320, hotbarLength 8,
            // slotSize 16 and slotGap 2 give 160 − 72 + 18·i, so slot 0 starts at 88. The row
            // keeps slotSize+bottomMargin clear below its top edge.
            hotbarSlots[i] = new CountedTile(new Rectangle(((Component.viewSize.width >> 1) -
                    (((GameConfig.hotbarLength * (GameConfig.slotSize +
                            GameConfig.slotGap)) >> 1))) +
                    (i * (GameConfig.slotSize +
                            GameConfig.slotGap)), Component.viewSize.height -
                    (GameConfig.slotSize +
                            GameConfig.bottomMargin), GameConfig.slotSize,
                    GameConfig.slotSize), GameConfig.emptyCell, 1);
        }

        // column and row are shared by the grid, craft and result loops below; each loop continues
        // from the row where the one before stopped.
        int column = 0;
        int row = 0;
        for(int i = 0; i < gridSlots.length; i++) {
            // The grid shares the hotbar's left edge and spacing, with hotbarLength slots per row. Its
            // top row sits gridRows rows above the hotbar, so its last row lands one step
            // above the hotbar.
            gridSlots[i] =  new CountedTile(new Rectangle(((Component.viewSize.width >> 1) -
                    ((GameConfig.hotbarLength * (GameConfig.slotSize +
                            GameConfig.slotGap)) >> 1)) +
                    (column * (GameConfig.slotSize +
                            GameConfig.slotGap)), Component.viewSize.height -
                    (GameConfig.slotSize +
                            GameConfig.bottomMargin) -
                    (GameConfig.gridRows *
                            (GameConfig.slotSize +
                                    GameConfig.slotGap)) +
                    (row *
                            (GameConfig.slotSize +
                                    GameConfig.slotGap)),
                    GameConfig.slotSize, GameConfig.slotSize),
                    GameConfig.emptyCell, 1);

            column++;
            // This loop ends with column 0 and row equal to gridRows, and that is where the
            // craft layout below starts counting.
            if(column == GameConfig.hotbarLength) {
                column = 0;
                row++;
            }
        }

        // These fixed indices need hotbarLength of at least 8 and a grid of at least 32 slots. A
        // smaller layout throws ArrayIndexOutOfBoundsException here.
        hotbarSlots[0].tileCoords = GameConfig.woodenPickaxeCell;
        // Seeds the first eight hotbar slots with tools and blocks; any hotbar slots beyond index
        // 7 keep emptyCell.
        hotbarSlots[1].tileCoords = GameConfig.mossStoneCell;
        hotbarSlots[2].tileCoords = GameConfig.craftingTableCell;
        hotbarSlots[3].tileCoords = GameConfig.stoneBrickCell;
        hotbarSlots[4].tileCoords = GameConfig.mossyStoneBrickCell;
        hotbarSlots[5].tileCoords = GameConfig.crackedStoneBrickCell;
        hotbarSlots[6].tileCoords = GameConfig.fireCell;
        hotbarSlots[7].tileCoords = GameConfig.cakeCell;



        // Counts are written separately because every slot was built with count 1, so each seeded
        // count here replaces that default.
        hotbarSlots[0].stackCount = 1;
        hotbarSlots[1].stackCount = 63;
        hotbarSlots[2].stackCount = 2;
        hotbarSlots[3].stackCount = 3;
        hotbarSlots[4].stackCount = 4;
        hotbarSlots[5].stackCount = 5;
        hotbarSlots[6].stackCount = 6;
        hotbarSlots[7].stackCount = 7;



        // Grid indices 2 and 17 are skipped, so they keep emptyCell from construction.
        gridSlots[0].tileCoords = GameConfig.dirtCell;
        gridSlots[1].tileCoords = GameConfig.grassCell;
        gridSlots[3].tileCoords = GameConfig.stoneCell;
        gridSlots[4].tileCoords = GameConfig.tntCell;
        gridSlots[5].tileCoords = GameConfig.woodCell;
        gridSlots[6].tileCoords = GameConfig.leavesCell;
        gridSlots[7].tileCoords = GameConfig.plankCell;
        gridSlots[8].tileCoords = GameConfig.coalOreCell;
        gridSlots[9].tileCoords = GameConfig.copperOreCell;
        gridSlots[10].tileCoords = GameConfig.ironOreCell;
        gridSlots[11].tileCoords = GameConfig.steelOreCell;
        gridSlots[12].tileCoords = GameConfig.goldOreCell;
        gridSlots[13].tileCoords = GameConfig.diamondOreCell;
        gridSlots[14].tileCoords = GameConfig.waterCell;
        gridSlots[15].tileCoords = GameConfig.lavaCell;
        gridSlots[16].tileCoords = GameConfig.myceliumCell;
        gridSlots[18].tileCoords = GameConfig.furnaceCell;
        gridSlots[19].tileCoords = GameConfig.secondFurnaceCell;
        gridSlots[20].tileCoords = GameConfig.chestCell;
        gridSlots[21].tileCoords = GameConfig.snowCell;
        gridSlots[22].tileCoords = GameConfig.cactusCell;
        gridSlots[23].tileCoords = GameConfig.glassCell;
        gridSlots[24].tileCoords = GameConfig.leftChairCell;
        gridSlots[25].tileCoords = GameConfig.tableCell;
        gridSlots[26].tileCoords = GameConfig.rightChairCell;
        gridSlots[27].tileCoords = GameConfig.ironBarsCell;
        gridSlots[28].tileCoords = GameConfig.doorCell;
        gridSlots[29].tileCoords = GameConfig.anvilCell;
        gridSlots[30].tileCoords = GameConfig.roseCell;
        gridSlots[31].tileCoords = GameConfig.flowerCell;

        // Brings grid counts into line with their tiles: a seeded slot such as index 0 (dirt)
        // keeps 1, while index 2 and every slot from 32 up, still emptyCell, drop from the default
        // 1 to 0, so a later right-click drop into them starts from 0.
        for(int itemCount = 0; itemCount < gridSlots.length; itemCount++) {
            if(gridSlots[itemCount].tileCoords != GameConfig.emptyCell) {
                gridSlots[itemCount].stackCount = 1;
            } else {
                gridSlots[itemCount].stackCount = 0;
            }
        }

        // column and row carry on from the grid layout above
        for(int i = 0; i < craftSlots.length; i++) {
            // Craft slots centre on craftCols rather than hotbarLength, and row starts at gridRows
            // carried over from the grid, so the top craft row sits at viewHeight −
            // (slotSize+bottomMargin) + (gridRows − craftRows)·(slotSize+slotGap) − slotYOffset.
            craftSlots[i] =  new CountedTile(new Rectangle(((Component.viewSize.width >> 1) -
                    ((GameConfig.craftCols * (GameConfig.slotSize +
                            GameConfig.slotGap)) >> 1)) +
                    (column * (GameConfig.slotSize +
                            GameConfig.slotGap)), Component.viewSize.height -
                    (GameConfig.slotSize +
                            GameConfig.bottomMargin) -
                    (GameConfig.craftRows *
                            (GameConfig.slotSize +
                                    GameConfig.slotGap)) +
                    (row *
                            (GameConfig.slotSize +
                                    GameConfig.slotGap)) - slotYOffset,
                    GameConfig.slotSize, GameConfig.slotSize),
                    GameConfig.emptyCell, 1);

            column++;
            if(column == GameConfig.craftCols) {
                column = 0;
                row++;
            }
        }

        // column is 0 and row is gridRows + craftRows here, since craftSlots.length is an exact
        // multiple of craftCols; the result block is centred on resultCols, shifted 58 pixels
        // right and lifted slotYOffset + 75, that is 318 pixels.
        for(int i = 0; i < resultSlots.length; i++) {
            resultSlots[i] =  new CountedTile(new Rectangle(((Component.viewSize.width >> 1) -
                    ((GameConfig.resultCols * (GameConfig.slotSize +
                            GameConfig.slotGap)) >> 1)) +
                    (column * (GameConfig.slotSize +
                            GameConfig.slotGap)) + 58, Component.viewSize.height -
                    (GameConfig.slotSize +
                            GameConfig.bottomMargin) -
                    (GameConfig.resultRows *
                            (GameConfig.slotSize +
                                    GameConfig.slotGap)) +
                    (row *
                            (GameConfig.slotSize +
                                    GameConfig.slotGap)) - (slotYOffset + 75),
                    GameConfig.slotSize, GameConfig.slotSize),
                    GameConfig.emptyCell, 1);

            column++;
            if(column == GameConfig.resultCols) {
                column = 0;
                row++;
            }
        }

        // The craft slots start filled with plankCell, which meets the first recipe check in
        // updateHeldItem. Their counts stay at the 1 set when they were built.
        craftSlots[0].tileCoords = GameConfig.plankCell;
        craftSlots[1].tileCoords = GameConfig.plankCell;
        craftSlots[2].tileCoords = GameConfig.plankCell;
        craftSlots[3].tileCoords = GameConfig.plankCell;
    }

    /**
     * Mouse positions are divided by Component.scale to get the unscaled coordinates the slot
     * rectangles use. The left button, with the inventory open, runs the same three-way rule on
     * each slot under the cursor: pick up the whole stack, drop the whole held stack into an empty
     * slot, or merge or swap with an occupied one. The right button drops one item at a time.
     */
    public static void handleMouseClick(MouseEvent event) {
        // These locals are reused by every slot loop below rather than being declared once per
        // loop.
        int slotReference;
        int slotCount;
        int[] temporaryBlock;
        int slotIndex;
        if(event.getButton() == MouseEvent.BUTTON1) {
            if(inventoryOpen) {
                for(slotReference = 0; slotReference < hotbarSlots.length; slotReference++) {
                    if(hotbarSlots[slotReference].contains(new Point(Component.mousePosition.x /
                            Component.scale, Component.mousePosition.y / Component.scale))) {
                        // Picking up moves the entire stack to the cursor and leaves the slot as
                        // emptyCell with count 0.
                        if((hotbarSlots[slotReference].tileCoords != GameConfig.emptyCell) &&
                                !holdingItem) {
                            heldCount = hotbarSlots[slotReference].stackCount;
                            heldBlock = hotbarSlots[slotReference].tileCoords;
                            hotbarSlots[slotReference].tileCoords = GameConfig.emptyCell;
                            hotbarSlots[slotReference].stackCount = 0;
                            holdingItem = true;
                        } else if(holdingItem && (hotbarSlots[slotReference].tileCoords == GameConfig.emptyCell)) {
                            hotbarSlots[slotReference].stackCount = heldCount;
                            hotbarSlots[slotReference].tileCoords = heldBlock;
                            holdingItem = false;
                            heldBlock = GameConfig.emptyCell;
                            heldCount = 0;
                        } else if(holdingItem && (hotbarSlots[slotReference].tileCoords != GameConfig.emptyCell)) {
                            slotCount = hotbarSlots[slotReference].stackCount;
                            temporaryBlock = hotbarSlots[slotReference].tileCoords;
                            // Tiles are compared by array reference, so two stacks merge only when
                            // both hold the same GameConfig array; an equal but separate int[]
                            // counts as another item and is swapped. The merged total may not
                            // exceed WorldMap.maxStackSize: with a cap of 64, dropping 40 onto 30
                            // swaps the stacks instead.
                            if((heldBlock == temporaryBlock) && (heldCount + slotCount <= WorldMap.maxStackSize)) {
                                hotbarSlots[slotReference].stackCount = heldCount + slotCount;
                                hotbarSlots[slotReference].tileCoords = heldBlock;
                                heldBlock = GameConfig.emptyCell;
                                heldCount = 0;
                                holdingItem = false;
                            } else {
                                hotbarSlots[slotReference].stackCount = heldCount;
                                hotbarSlots[slotReference].tileCoords = heldBlock;
                                heldCount = slotCount;
                                heldBlock = temporaryBlock;
                            }
                        }
                    }
                }

                // The grid loop below sits inside this check too, so grid slots take left clicks
                // only while craftVisible is set, even though they are drawn whenever
                // inventoryOpen is.
                if(craftVisible) {
                    for(slotReference = 0; slotReference < craftSlots.length; slotReference++) {
                        if(craftSlots[slotReference].contains(new Point(Component.mousePosition.x
                                / Component.scale, Component.mousePosition.y / Component.scale))) {
                            if((craftSlots[slotReference].tileCoords != GameConfig.emptyCell) &&
                                    !holdingItem) {
                                heldCount = craftSlots[slotReference].stackCount;
                                heldBlock = craftSlots[slotReference].tileCoords;
                                craftSlots[slotReference].tileCoords = GameConfig.emptyCell;
                                craftSlots[slotReference].stackCount = 0;
                                holdingItem = true;
                            } else if(holdingItem && (craftSlots[slotReference].tileCoords == GameConfig.emptyCell)) {
                                craftSlots[slotReference].stackCount = heldCount;
                                craftSlots[slotReference].tileCoords = heldBlock;
                                holdingItem = false;
                                heldBlock = GameConfig.emptyCell;
                                heldCount = 0;
                            } else if(holdingItem && (craftSlots[slotReference].tileCoords != GameConfig.emptyCell)) {
                                slotCount = craftSlots[slotReference].stackCount;
                                temporaryBlock = craftSlots[slotReference].tileCoords;

                                // Same rule as for the hotbar, with the test negated so the swap
                                // comes first and the merge falls to the else branch.
                                if(!((heldBlock == temporaryBlock) && (heldCount + slotCount <= WorldMap.maxStackSize))) {
                                    craftSlots[slotReference].stackCount = heldCount;
                                    craftSlots[slotReference].tileCoords = heldBlock;
                                    heldCount = slotCount;
                                    heldBlock = temporaryBlock;
                                } else {
                                    craftSlots[slotReference].stackCount = heldCount + slotCount;
                                    craftSlots[slotReference].tileCoords = heldBlock;
                                    heldBlock = GameConfig.emptyCell;
                                    heldCount = 0;
                                    holdingItem = false;
                                }
                            }
                        }
                    }

                    // The result slot follows the same rule, so items can also be dropped into it;
                    // taking the crafted stack sets its count to 0, which is what updateHeldItem
                    // waits for before charging the inputs.
                    for(slotReference = 0; slotReference < resultSlots.length; slotReference++) {
                        if(resultSlots[slotReference].contains(new Point(Component.mousePosition.x /
                                Component.scale, Component.mousePosition.y / Component.scale))) {
                            if((resultSlots[slotReference].tileCoords != GameConfig.emptyCell) &&
                                    !holdingItem) {
                                heldCount = resultSlots[slotReference].stackCount;
                                heldBlock = resultSlots[slotReference].tileCoords;
                                resultSlots[slotReference].tileCoords = GameConfig.emptyCell;
                                resultSlots[slotReference].stackCount = 0;
                                holdingItem = true;
                            } else if(holdingItem && (resultSlots[slotReference].tileCoords == GameConfig.emptyCell)) {
                                resultSlots[slotReference].stackCount = heldCount;
                                resultSlots[slotReference].tileCoords = heldBlock;
                                holdingItem = false;
                                heldBlock = GameConfig.emptyCell;
                                heldCount = 0;
                            } else if(holdingItem && (resultSlots[slotReference].tileCoords != GameConfig.emptyCell)) {
                                slotCount = resultSlots[slotReference].stackCount;
                                temporaryBlock = resultSlots[slotReference].tileCoords;

                                if(!((heldBlock == temporaryBlock) && (heldCount + slotCount <= WorldMap.maxStackSize))) {
                                    resultSlots[slotReference].stackCount = heldCount;
                                    resultSlots[slotReference].tileCoords = heldBlock;
                                    heldCount = slotCount;
                                    heldBlock = temporaryBlock;
                                } else {
                                    resultSlots[slotReference].stackCount = heldCount + slotCount;
                                    resultSlots[slotReference].tileCoords = heldBlock;
                                    heldBlock = GameConfig.emptyCell;
                                    heldCount = 0;
                                    holdingItem = false;
                                }
                            }
                        }
                    }

                    // Grid clicks use the same pick-up, drop, merge and swap rule as the other
                    // areas.
                    for(slotReference = 0; slotReference < gridSlots.length; slotReference++) {
                        if(gridSlots[slotReference].contains(new Point(Component.mousePosition.x /
                                Component.scale, Component.mousePosition.y / Component.scale))) {
                            if((gridSlots[slotReference].tileCoords != GameConfig.emptyCell) &&
                                    !holdingItem) {
                                heldCount = gridSlots[slotReference].stackCount;
                                heldBlock = gridSlots[slotReference].tileCoords;
                                gridSlots[slotReference].tileCoords = GameConfig.emptyCell;
                                gridSlots[slotReference].stackCount = 0;
                                holdingItem = true;
                            } else if(holdingItem && (gridSlots[slotReference].tileCoords == GameConfig.emptyCell)) {
                                gridSlots[slotReference].stackCount = heldCount;
                                gridSlots[slotReference].tileCoords = heldBlock;
                                holdingItem = false;
                                heldBlock = GameConfig.emptyCell;
                                heldCount = 0;
                            } else if(holdingItem && (gridSlots[slotReference].tileCoords != GameConfig.emptyCell)) {
                                slotCount = gridSlots[slotReference].stackCount;
                                temporaryBlock = gridSlots[slotReference].tileCoords;
                                if(!((heldBlock == temporaryBlock) && (heldCount + slotCount <=
                                        WorldMap.maxStackSize))) {
                                    gridSlots[slotReference].stackCount = heldCount;
                                    gridSlots[slotReference].tileCoords = heldBlock;
                                    heldCount = slotCount;
                                    heldBlock = temporaryBlock;
                                } else {
                                    gridSlots[slotReference].stackCount = heldCount + slotCount;
                                    gridSlots[slotReference].tileCoords = heldBlock;
                                    heldBlock = GameConfig.emptyCell;
                                    heldCount = 0;
                                    holdingItem = false;
                                }
                            }
                        }
                    }
                }
            }
        } else if((event.getButton() == MouseEvent.BUTTON3) && inventoryOpen) {
            // A right click puts one held item into the hovered hotbar or grid slot only; craft
            // and result slots take none, and craftVisible is not checked. heldCount falls by one
            // per item, while heldBlock and holdingItem are left as they are, so a count of 0 is
            // handled later by updateHeldItem.
            for(slotIndex = 0; slotIndex < hotbarSlots.length; slotIndex++) {
                if(hotbarSlots[slotIndex].contains(new Point(Component.mousePosition.x /
                        Component.scale, Component.mousePosition.y / Component.scale))) {
                    if(holdingItem && (heldBlock != GameConfig.emptyCell)) {
                        // An empty slot takes the held tile and adds one to its stored count,
                        // which is 0 for a slot emptied by a pick-up, so it ends at 1.
                        if(hotbarSlots[slotIndex].tileCoords == GameConfig.emptyCell) {
                            hotbarSlots[slotIndex].tileCoords = heldBlock;
                            hotbarSlots[slotIndex].stackCount++;
                            heldCount--;
                        } else if((hotbarSlots[slotIndex].tileCoords == heldBlock) && (1 +
                                hotbarSlots[slotIndex].stackCount <= WorldMap.maxStackSize)) {
                            // The cap check counts the slot after this single transfer.
                            hotbarSlots[slotIndex].stackCount++;
                            heldCount--;
                        }
                    }
                }
            }

            for(slotIndex = 0; slotIndex < gridSlots.length; slotIndex++) {
                if(gridSlots[slotIndex].contains(new Point(Component.mousePosition.x /
                        Component.scale, Component.mousePosition.y / Component.scale))) {
                    if(holdingItem && (heldBlock != GameConfig.emptyCell)) {
                        if(gridSlots[slotIndex].tileCoords == GameConfig.emptyCell) {
                            gridSlots[slotIndex].tileCoords = heldBlock;
                            gridSlots[slotIndex].stackCount++;
                            heldCount--;
                        } else if((gridSlots[slotIndex].tileCoords == heldBlock) && (1 +
                                gridSlots[slotIndex].stackCount <= WorldMap.maxStackSize)) {
                            gridSlots[slotIndex].stackCount++;
                            heldCount--;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the recipe step first, then empties used-up inputs, then chooses the held item's label,
     * then empties a used-up held stack and clamps the selected hotbar count. The order lets
     * inputs charged by a recipe be emptied in the same call.
     */
    public final void updateHeldItem() {
        // Recipes: four planks give a crafting table, wood in the grid gives planks
        if(craftSlots[0].tileCoords == GameConfig.plankCell && craftSlots[1].tileCoords == GameConfig.plankCell && craftSlots[2].tileCoords == GameConfig.plankCell && craftSlots[3].tileCoords == GameConfig.plankCell) {
            // The inputs pay once, on the update after the result was taken and its count set to 0.
            if(heldBlock == GameConfig.craftingTableCell && resultSlots[0].stackCount == 0) {
                // Example: four plank inputs at count 1 show a crafting table ×4 in the result; a
                // left click on it leaves heldCount 4 and a result count of 0. On the next call
                // each input goes to 1 − 4 = −3 and the result to −4, and the loop below empties
                // the inputs, so the plank recipe stops matching.
                craftSlots[0].stackCount -= heldCount;
                craftSlots[1].stackCount -= heldCount;
                craftSlots[2].stackCount -= heldCount;
                craftSlots[3].stackCount -= heldCount;

                resultSlots[0].stackCount -= heldCount;
            }

            // While the product is not on the cursor, the result slot is rewritten to the product
            // ×4 on every call, overwriting anything the player dropped there.
            if(heldBlock != GameConfig.craftingTableCell) {
                resultSlots[0].tileCoords = GameConfig.craftingTableCell;
                resultSlots[0].stackCount = 4;
            }
        } else if(craftSlots[0].tileCoords != GameConfig.woodCell && craftSlots[1].tileCoords != GameConfig.woodCell && craftSlots[2].tileCoords != GameConfig.woodCell && craftSlots[3].tileCoords != GameConfig.woodCell) {
            // With no wood in any input, the result tile is cleared but its count is left as it
            // was.
            resultSlots[0].tileCoords = GameConfig.emptyCell;
        } else {
            // This branch is reached when at least one input is woodCell, not only when all four
            // are.
            if(heldBlock == GameConfig.plankCell && resultSlots[0].stackCount == 0) {
                // Same charge as the plank recipe: once planks are on the cursor and the result
                // count is 0, each input and the result lose heldCount.
                craftSlots[0].stackCount -= heldCount;
                craftSlots[1].stackCount -= heldCount;
                craftSlots[2].stackCount -= heldCount;
                craftSlots[3].stackCount -= heldCount;

                resultSlots[0].stackCount -= heldCount;
            }

            // As with the first recipe, the result is refilled to planks ×4 on each call until
            // planks are on the cursor.
            if(heldBlock != GameConfig.plankCell) {
                resultSlots[0].tileCoords = GameConfig.plankCell;
                resultSlots[0].stackCount = 4;
            }
        }

        // An input counted down to 0 or less is used up, so the recipe no longer matches.
        for(int i = 0; i < craftSlots.length; i++) {
            if(craftSlots[i].stackCount <= 0) {
                craftSlots[i].tileCoords = GameConfig.emptyCell;
                craftSlots[i].stackCount = 0;
            }
        }

        // labelWidth is the width of the black box behind heldName and is sized to each name. A
        // heldBlock that matches no branch, emptyCell included, leaves the previous name and width
        // in place.
        if (heldBlock == GameConfig.dirtCell) {
            // A single if-else chain comparing tile references, so only the first branch whose
            // tile matches heldBlock sets the name and box width.
            labelWidth = 40;
            heldName = "Dirt";
        } else if (heldBlock == GameConfig.grassCell) {
            labelWidth = 45;
            heldName = "Grass";
        } else if (heldBlock == GameConfig.stoneCell) {
            labelWidth = 45;
            heldName = "Stone";
        } else if (heldBlock == GameConfig.sandCell) {
            labelWidth = 45;
            heldName = "Sand";
        } else if (heldBlock == GameConfig.tntCell) {
            labelWidth = 40;
            heldName = "TNT";
        } else if (heldBlock == GameConfig.woodCell) {
            labelWidth = 40;
            heldName = "Wood";
        } else if (heldBlock == GameConfig.leavesCell) {
            labelWidth = 55;
            heldName = "Leaves";
        } else if (heldBlock == GameConfig.plankCell) {
            labelWidth = 95;
            heldName = "Wooden Planks";
        } else if (heldBlock == GameConfig.myceliumCell) {
            labelWidth = 65;
            heldName = "Mycelium";
        } else if (heldBlock == GameConfig.snowCell) {
            labelWidth = 40;
            heldName = "Snow";
        } else if (heldBlock == GameConfig.cactusCell) {
            labelWidth = 45;
            heldName = "Cactus";
        } else if (heldBlock == GameConfig.glassCell) {
            labelWidth = 40;
            heldName = "Glass";
        } else if (heldBlock == GameConfig.ironBarsCell) {
            labelWidth = 55;
            heldName = "Iron Bars";
        } else if (heldBlock == GameConfig.doorCell) {
            labelWidth = 60;
            heldName = "Wooden Door";
        } else if (heldBlock == GameConfig.roseCell) {
            labelWidth = 45;
            heldName = "Rose";
        } else if (heldBlock == GameConfig.flowerCell) {
            labelWidth = 45;
            heldName = "Flower";
        } else if (heldBlock == GameConfig.snowBlockCell) {
            labelWidth = 50;
            heldName = "Snow Block";
        } else if (heldBlock == GameConfig.cobblestoneCell) {
            labelWidth = 50;
            heldName = "Cobblestone";
        } else if (heldBlock == GameConfig.mossStoneCell) {
            labelWidth = 60;
            heldName = "Moss Stone";
        } else if (heldBlock == GameConfig.craftingTableCell) {
            labelWidth = 40;
            heldName = "Brick";
        } else if (heldBlock == GameConfig.saplingCell) {
            labelWidth = 40;
            heldName = "Sapling";
        } else if (heldBlock == GameConfig.stoneBrickCell) {
            labelWidth = 60;
            heldName = "Stone Brick";
        } else if (heldBlock == GameConfig.mossyStoneBrickCell) {
            labelWidth = 120;
            heldName = "Mossy Stone Brick";
        } else if (heldBlock == GameConfig.crackedStoneBrickCell) {
            labelWidth = 125;
            heldName = "Cracked Stone Brick";
        } else if (heldBlock == GameConfig.fireCell) {
            labelWidth = 40;
            heldName = "Fire";
        } else if (heldBlock == GameConfig.cakeCell) {
            labelWidth = 40;
            heldName = "Cake";
        } else if (heldBlock == GameConfig.bedrockCell) {
            labelWidth = 45;
            heldName = "Bedrock";
        } else if (heldBlock == GameConfig.sandStoneCell) {
            labelWidth = 55;
            heldName = "Sand Stone";
        } else if (heldBlock == GameConfig.plankWallCell) {
            labelWidth = 65;
            heldName = "Wooden Planks Wall";
        } else if (heldBlock == GameConfig.glassWallCell) {
            labelWidth = 75;
            heldName = "Glass Wall";
        } else if (heldBlock == GameConfig.coalOreCell) {
            labelWidth = 60;
            heldName = "Coal Ore";
        } else if (heldBlock == GameConfig.copperOreCell) {
            labelWidth = 70;
            heldName = "Copper Ore";
        } else if (heldBlock == GameConfig.ironOreCell) {
            labelWidth = 60;
            heldName = "Iron Ore";
        } else if (heldBlock == GameConfig.steelOreCell) {
            labelWidth = 70;
            heldName = "Steel Ore";
        } else if (heldBlock == GameConfig.goldOreCell) {
            labelWidth = 65;
            heldName = "Gold Ore";
        } else if (heldBlock == GameConfig.diamondOreCell) {
            labelWidth = 85;
            heldName = "Diamond Ore";
        } else if (heldBlock == GameConfig.craftingTableCell) {
            labelWidth = 70;
            heldName = "Crafting Table";
        } else if (heldBlock == GameConfig.furnaceCell) {
            labelWidth = 50;
            heldName = "Furnace";
        } else if (heldBlock == GameConfig.secondFurnaceCell) {
            labelWidth = 50;
            heldName = "Furnace";
        } else if (heldBlock == GameConfig.chestCell) {
            labelWidth = 40;
            heldName = "Chest";
        } else if (heldBlock == GameConfig.anvilCell) {
            labelWidth = 40;
            heldName = "Anvil";
        } else if (heldBlock == GameConfig.leftChairCell) {
            labelWidth = 50;
            heldName = "Left Chair";
        } else if (heldBlock == GameConfig.rightChairCell) {
            labelWidth = 50;
            heldName = "Right Chair";
        } else if (heldBlock == GameConfig.tableCell) {
            labelWidth = 40;
            heldName = "Table";
        } else if (heldBlock == GameConfig.waterCell) {
            labelWidth = 40;
            heldName = "Water";
        } else if (heldBlock == GameConfig.lavaCell) {
            labelWidth = 40;
            heldName = "Lava";
        } else if (heldBlock == GameConfig.underwaterCell) {
            labelWidth = 50;
            heldName = "Underwater";
        } else if (heldBlock == GameConfig.underlavaCell) {
            labelWidth = 50;
            heldName = "Underlava";
        } else if (heldBlock == GameConfig.woodenPickaxeCell) {
            labelWidth = 55;
            heldName = "Wooden Pickaxe";
        } else if (heldBlock == GameConfig.stonePickaxeCell) {
            labelWidth = 55;
            heldName = "Stone Pickaxe";
        } else if (heldBlock == GameConfig.copperPickaxeCell) {
            labelWidth = 55;
            heldName = "Copper Pickaxe";
        } else if (heldBlock == GameConfig.ironPickaxeCell) {
            labelWidth = 55;
            heldName = "Iron Pickaxe";
        } else if (heldBlock == GameConfig.steelPickaxeCell) {
            labelWidth = 55;
            heldName = "Steel Pickaxe";
        } else if (heldBlock == GameConfig.goldPickaxeCell) {
            labelWidth = 55;
            heldName = "Gold Pickaxe";
        } else if (heldBlock == GameConfig.diamondPickaxeCell) {
            labelWidth = 55;
            heldName = "Diamond Pickaxe";
        }

        // This runs after the label is chosen, so a stack emptied by right clicks keeps the last
        // item's label: with heldCount 1, one right-click drop leaves 0, and this call sets
        // heldBlock to emptyCell.
        if(heldCount <= 0) {
            heldBlock = GameConfig.emptyCell;
            heldCount = 0;
        }

        // Only the selected hotbar slot is clamped; a negative count there becomes 0 while its
        // tile stays in place.
        if(hotbarSlots[selectedSlot].stackCount < 0) {
            hotbarSlots[selectedSlot].stackCount = 0;
        }
    }

    /**
     * Hotbar slots are drawn first, then the grid when open, then the held stack, so the held tile
     * and label paint over the slots beneath the cursor.
     */
    public static void drawSlots(Graphics graphics) {
        for(int i = 0; i < hotbarSlots.length; i++) {
            hotbarSlots[i].draw(graphics, i == selectedSlot);
        }

        if(inventoryOpen) {
            for(int i = 0; i < gridSlots.length; i++) {
                gridSlots[i].draw(graphics, false);
            }
        }
        // White is set before the image because the count text below is drawn in the current
        // colour.
        graphics.setColor(Color.white);
        if(holdingItem) {
            // drawImage takes destination corners, then source corners. The destination is a
            // slotSize square centred on the cursor, inset by slotInset on each side, so with
            // slotSize 16 and slotInset 2 it spans from 6 left of the cursor to 6 right. The
            // source is the tile at column heldBlock[0] and row heldBlock[1] of terrainTiles: with
            // tileSize 16 and heldBlock {2, 0} that is x 32 to 48 and y 0 to 16.
            graphics.drawImage(GameConfig.terrainTiles, (Component.mousePosition.x /
                    Component.scale) - (GameConfig.slotSize / 2) + GameConfig.slotInset,
                    (Component.mousePosition.y / Component.scale) - (GameConfig.slotSize /
                            2) + GameConfig.slotInset, (Component.mousePosition.x /
                            Component.scale) - (GameConfig.slotSize / 2) +
                            GameConfig.slotSize - GameConfig.slotInset, (Component.mousePosition.y /
                            Component.scale) - (GameConfig.slotSize / 2) + GameConfig.slotSize -
                            GameConfig.slotInset, heldBlock[0] * GameConfig.tileSize, heldBlock[1] *
                            GameConfig.tileSize, heldBlock[0] * GameConfig.tileSize +
                            GameConfig.tileSize, heldBlock[1] * GameConfig.tileSize + GameConfig.tileSize, null);

            // The count is placed slotSize/scale pixels left of and below the cursor, using
            // integer division, and is skipped at 0 so an emptied stack shows no number.
            if(heldCount > 0) {
                graphics.drawString(heldCount + "", (Component.mousePosition.x /
                        Component.scale) - GameConfig.slotSize / Component.scale, (Component.mousePosition.y /
                        Component.scale) + GameConfig.slotSize / Component.scale);
            }

            // The label box's top-left corner sits on the cursor and measures labelWidth by
            // labelHeight; the name is drawn 10 pixels in, with its baseline 15 pixels down,
            // inside the box.
            graphics.setColor(Color.black);
            graphics.fillRect(Component.mousePosition.x / Component.scale,
                    Component.mousePosition.y / Component.scale, labelWidth, labelHeight);

            graphics.setColor(Color.white);
            // String concatenation shows the word null if heldName has never been set.
            graphics.drawString("" + heldName, (Component.mousePosition.x / Component.scale) + 10,
                    Component.mousePosition.y / Component.scale + 15);
        }
    }

    /**
     * Kept apart from drawSlots and draws only while craftVisible is set, with no slot
     * highlighted; all craft slots are drawn, then the result slots.
     */
    public static void drawCraftSlots(Graphics graphics) {
        if(craftVisible) {
            for(int i = 0; i < craftSlots.length; i++) {
                craftSlots[i].draw(graphics, false);
            }
            for(int i = 0; i < resultSlots.length; i++) {
                resultSlots[i].draw(graphics, false);
            }
        }
    }
}
