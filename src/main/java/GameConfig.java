/*
 * Holds the game's tuning values, tileset cell coordinates and loaded images as public static,
 * non-final fields, so any class reads or changes them directly. A cell is an int pair that
 * drawing code multiplies by tileSize to cut a 20-pixel tile out of terrainTiles. cellsByIndex
 * turns numeric tile ids into those same array objects, so items are told apart by identity, not
 * by value. Constructing a GameConfig loads the images into the static fields, and until that
 * happens those fields are null.
 */
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/**
 * Shared sizes, tileset cells and images, all static. A cell is {column, row} in 20-pixel tiles of
 * terrainTiles: altGrassCell {16, 0} covers source pixels 320..340 by 0..20.
 */
public final class GameConfig {
    /**
     * Source size of one tileset cell: a cell {c, r} starts at c * 20, r * 20, so lavaCell {15, 0}
     * reads pixels 300..320 by 0..20. As a byte it can be at most 127.
     */
    public static byte tileSize = 20;
    /**
     * InventoryController copies these sizes into its slot rectangles when it is constructed, so a
     * change made afterwards does not move slots that already exist.
     */
    public static byte hotbarLength = 8;
    public static byte gridRows = 4;
    /**
     * slotSize plus slotGap gives the 29-pixel pitch between neighbouring slots, and slotInset
     * trims 3 pixels from each side when the held tile is drawn.
     */
    public static byte slotSize = 25;
    public static byte slotGap = 4;
    /**
     * Subtracted, together with one slot pitch, from the view height when InventoryController
     * places its slot rows.
     */
    public static byte bottomMargin = 4;
    public static byte slotInset = 3;
    /**
     * Equals the highest id that cellsByIndex maps, 83.
     */
    public static int tileCount = 83;
    /**
     * slotCols times slotRows sizes InventoryController's input array at 9 slots, filled row by
     * row with three per row; bigSlotCols times bigSlotRows sizes its single output slot.
     */
    public static byte slotCols = 3;
    public static byte slotRows = 3;
    public static byte bigSlotCols = 1;
    public static byte bigSlotRows = 1;
    public static byte craftCols = 2;
    public static byte craftRows = 2;
    public static byte resultCols = 1;
    public static byte resultRows = 1;
    /**
     * SpawnerThread compares the entity count with this only before each batch, so a batch of up
     * to five entities can take the count from 249 to 254.
     */
    public static int maxEntities = 250;
    /**
     * Private, so other classes reach it only as id 62 through cellsByIndex.
     */
    private static int[] lockedCell = new int[]{20, 0};
    /**
     * Marks an empty slot by identity: slot code tests tileCoords == emptyCell, so a different
     * array also holding {-1, -1} would count as an item.
     */
    public static int[] emptyCell = new int[]{-1, -1};
    /**
     * Slot code compares cell arrays with ==, so each array is one item. Arrays with equal values
     * stay distinct: stoneCell and trapSpriteCell both hold {3, 0}, fireCell and bruteSpriteCell {3, 2},
     * stoneBrickCell and playerSpriteCell {0, 2}, and never match. The arrays are public
     * and mutable; writing into one changes every slot holding it.
     */
    public static int[] dirtCell = new int[]{0, 0};
    public static int[] grassCell = new int[]{1, 0};
    public static int[] sandCell = new int[]{2, 0};
    public static int[] stoneCell = new int[]{3, 0};
    public static int[] tntCell = new int[]{4, 0};
    public static int[] woodCell = new int[]{5, 0};
    public static int[] leavesCell = new int[]{6, 0};
    public static int[] plankCell = new int[]{7, 0};
    public static int[] altGrassCell = new int[]{16, 0};
    public static int[] snowCell = new int[]{1, 1};
    public static int[] cactusCell = new int[]{2, 1};
    public static int[] glassCell = new int[]{3, 1};
    public static int[] ironBarsCell = new int[]{7, 1};
    public static int[] doorCell = new int[]{8, 1};
    public static int[] roseCell = new int[]{11, 1};
    public static int[] flowerCell = new int[]{12, 1};
    public static int[] snowBlockCell = new int[]{13, 1};
    public static int[] mossCell = new int[]{16, 1};
    public static int[] cobblestoneCell = new int[]{17, 1};
    public static int[] mossStoneCell = new int[]{18, 1};
    public static int[] myceliumCell = new int[]{19, 1};
    public static int[] saplingCell = new int[]{20, 1};
    public static int[] stoneBrickCell = new int[]{0, 2};
    public static int[] mossyStoneBrickCell = new int[]{1, 2};
    public static int[] crackedStoneBrickCell = new int[]{2, 2};
    public static int[] fireCell = new int[]{3, 2};
    public static int[] cakeCell = new int[]{4, 2};
    public static int[] bedrockCell = new int[]{8, 2};
    public static int[] sandStoneCell = new int[]{9, 2};
    /**
     * Ten cells along row 9, columns 0 to 9, returned for ids 30 to 39: id 30 + n gives
     * crackCellN, so id 35 gives {5, 9}, which covers source pixels 100..120 by 180..200.
     */
    public static int[] crackCell0 = new int[]{0, 9};
    public static int[] crackCell1 = new int[]{1, 9};
    public static int[] crackCell2 = new int[]{2, 9};
    public static int[] crackCell3 = new int[]{3, 9};
    public static int[] crackCell4 = new int[]{4, 9};
    public static int[] crackCell5 = new int[]{5, 9};
    public static int[] crackCell6 = new int[]{6, 9};
    public static int[] crackCell7 = new int[]{7, 9};
    public static int[] crackCell8 = new int[]{8, 9};
    public static int[] crackCell9 = new int[]{9, 9};
    public static int[] plankWallCell = new int[]{6, 2};
    public static int[] glassWallCell = new int[]{7, 2};
    public static int[] lightningCell = new int[]{5, 2};
    public static int[] borderCell = new int[]{9, 1};
    public static int[] coalOreCell = new int[]{8, 0};
    public static int[] copperOreCell = new int[]{9, 0};
    public static int[] ironOreCell = new int[]{10, 0};
    public static int[] steelOreCell = new int[]{11, 0};
    public static int[] goldOreCell = new int[]{12, 0};
    public static int[] diamondOreCell = new int[]{13, 0};
    public static int[] craftingTableCell = new int[]{17, 0};
    public static int[] furnaceCell = new int[]{18, 0};
    public static int[] secondFurnaceCell = new int[]{19, 0};
    public static int[] chestCell = new int[]{0, 1};
    public static int[] anvilCell = new int[]{10, 1};
    public static int[] leftChairCell = new int[]{4, 1};
    public static int[] tableCell = new int[]{5, 1};
    public static int[] rightChairCell = new int[]{6, 1};
    /**
     * The pickaxes run down column 0 from row 10 to row 16. Ids 63 to 69 map to them in this
     * order, and id 71 maps to stonePickaxeCell again.
     */
    public static int[] woodenPickaxeCell = new int[]{0, 10};
    public static int[] stonePickaxeCell = new int[]{0, 11};
    public static int[] copperPickaxeCell = new int[]{0, 12};
    public static int[] ironPickaxeCell = new int[]{0, 13};
    public static int[] steelPickaxeCell = new int[]{0, 14};
    public static int[] goldPickaxeCell = new int[]{0, 15};
    public static int[] diamondPickaxeCell = new int[]{0, 16};
    /**
     * Thirteen separate arrays all at {0, 10}, like woodenPickaxeCell: ids 70 and 72..83 draw the same tile
     * yet each is its own item. Reachable only through cellsByIndex.
     */
    private static int[] cellAlt1 = new int[]{0, 10};
    private static int[] cellAlt2 = new int[]{0, 10};
    private static int[] cellAlt3 = new int[]{0, 10};
    private static int[] cellAlt4 = new int[]{0, 10};
    private static int[] cellAlt5 = new int[]{0, 10};
    private static int[] cellAlt6 = new int[]{0, 10};
    private static int[] cellAlt7 = new int[]{0, 10};
    private static int[] cellAlt8 = new int[]{0, 10};
    private static int[] cellAlt9 = new int[]{0, 10};
    private static int[] cellAlt10 = new int[]{0, 10};
    private static int[] cellAlt11 = new int[]{0, 10};
    private static int[] cellAlt12 = new int[]{0, 10};
    private static int[] cellAlt13 = new int[]{0, 10};
    /**
     * Row 0, columns 14 and 15, hold water and lava, and the same columns in row 1 hold
     * underwaterCell and underlavaCell; these are ids 56 to 59.
     */
    public static int[] waterCell = new int[]{14, 0};
    public static int[] lavaCell = new int[]{15, 0};
    public static int[] underwaterCell = new int[]{14, 1};
    public static int[] underlavaCell = new int[]{15, 1};
    /**
     * cellsByIndex returns none of the sprite cells from here down; Flyer and Walker2 pass theirs
     * to the Walker constructor.
     */
    public static int[] playerSpriteCell = new int[]{0, 2};
    public static int[] sneakingSpriteCell = new int[]{0, 4};
    public static int[] trapSpriteCell = new int[]{3, 0};
    public static int[] crawlerSpriteCell = new int[]{6, 0};
    /**
     * new int[2] starts as {0, 0}, the same values as dirtCell, yet it is a separate array.
     */
    public static int[] flyerSpriteCell = new int[2];
    public static int[] bruteSpriteCell = new int[]{3, 2};
    public static int[] walker2SpriteCell = new int[]{12, 2};
    /**
     * Null until a GameConfig is constructed and the read succeeds; InventoryController.render
     * cuts the held tile out of this image.
     */
    public static BufferedImage terrainTiles;
    public static BufferedImage spriteTiles;
    public static BufferedImage nightSpriteTiles;
    public static BufferedImage hotbarCellImage;
    public static BufferedImage hotbarSelectImage;
    public static BufferedImage rainImage;
    public static BufferedImage dayBackground;
    public static BufferedImage nightBackground;
    public static BufferedImage sunMoonImage;
    public static BufferedImage cloudImage;
    public static BufferedImage rainCloudImage;
    public static BufferedImage playerImage;

    /**
     * Each construction re-reads every resource and overwrites the static images, so a second
     * GameConfig replaces them for all users.
     */
    public GameConfig() {
        // All reads share one try. A missing resource hands ImageIO.read a null stream, which it
        // rejects with IllegalArgumentException. Every read after that point is then skipped, so
        // later fields stay null while earlier ones keep their images.
        try {
            // A path that begins with a slash is resolved from the classpath root, not relative to
            // Component's package.
            ImageIO.read(Component.class.getResourceAsStream("/titles/background.png"));
            ImageIO.read(Component.class.getResourceAsStream("/sky/backgroundStone.png"));
            ImageIO.read(Component.class.getResourceAsStream("/sky/night backgroundStone.png"));
            ImageIO.read(Component.class.getResourceAsStream("/titles/decoreo.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/menus/inventory.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/menus/chest.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/menus/large chest.png"));
            // The first read that is assigned to a field; a failure in any of the seven reads
            // above it leaves terrainTiles and every later image null.
            terrainTiles = ImageIO.read(Component.class.getResourceAsStream("/tilesets/tileset_terrain.png"));
            ImageIO.read(Component.class.getResourceAsStream("/tilesets/tileset_items.png"));
            spriteTiles = ImageIO.read(Component.class.getResourceAsStream("/tilesets/tileset_sprites.png"));
            nightSpriteTiles = ImageIO.read(Component.class.getResourceAsStream("/tilesets/tileset_night_sprites.png"));
            ImageIO.read(Component.class.getResourceAsStream("/tilesets/tileset_icons.png"));
            ImageIO.read(Component.class.getResourceAsStream("/loading/loading1.png"));
            ImageIO.read(Component.class.getResourceAsStream("/loading/loading2.png"));
            playerImage = ImageIO.read(Component.class.getResourceAsStream("/gui/player.png"));
            hotbarCellImage = ImageIO.read(Component.class.getResourceAsStream("/gui/hotBar/tile_cell.png"));
            hotbarSelectImage = ImageIO.read(Component.class.getResourceAsStream("/gui/hotBar/tile_select.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/progressBar.gif"));
            ImageIO.read(Component.class.getResourceAsStream("/titles/logo.png"));
            ImageIO.read(Component.class.getResourceAsStream("/titles/crash logo.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/messages/death.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/icons/heart.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/icons/armor.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/icons/heart damage.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/icons/armor damage.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/buttons/selected.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/buttons/unselected.png"));
            ImageIO.read(Component.class.getResourceAsStream("/gui/buttons/unavaliable.png"));
            dayBackground = ImageIO.read(Component.class.getResourceAsStream("/sky/day background.png"));
            nightBackground = ImageIO.read(Component.class.getResourceAsStream("/sky/night background.png"));
            rainImage = ImageIO.read(Component.class.getResourceAsStream("/sky/rain.png"));
            sunMoonImage = ImageIO.read(Component.class.getResourceAsStream("/sky/sun_moon.png"));
            cloudImage = ImageIO.read(Component.class.getResourceAsStream("/sky/cloud.png"));
            rainCloudImage = ImageIO.read(Component.class.getResourceAsStream("/sky/rain cloud.png"));
        } catch (Exception e) {
            // The exception is only printed, so construction still completes and callers get no
            // signal that images are missing.
            e.printStackTrace();
        }

    }

    // Maps a tile id to its tileset cell; unknown ids give the empty cell.
    public static int[] cellsByIndex(int index) {
        // Returns the shared arrays themselves, so a caller that writes into the result changes
        // the field and every slot holding it. Id 0 and every unknown id, whether negative or
        // above 83, return emptyCell, so all of them read as an empty slot.
        if (index == 0) {
            return emptyCell;
        } else if (index == 1) {
            return dirtCell;
        } else if (index == 2) {
            return grassCell;
        } else if (index == 3) {
            return sandCell;
        } else if (index == 4) {
            return stoneCell;
        } else if (index == 5) {
            return tntCell;
        } else if (index == 6) {
            return woodCell;
        } else if (index == 7) {
            return leavesCell;
        } else if (index == 8) {
            return plankCell;
        } else if (index == 9) {
            return altGrassCell;
        } else if (index == 10) {
            return snowCell;
        } else if (index == 11) {
            return cactusCell;
        } else if (index == 12) {
            return glassCell;
        } else if (index == 13) {
            return ironBarsCell;
        } else if (index == 14) {
            return doorCell;
        } else if (index == 15) {
            return roseCell;
        } else if (index == 16) {
            return flowerCell;
        } else if (index == 17) {
            return snowBlockCell;
        } else if (index == 18) {
            return mossCell;
        } else if (index == 19) {
            return cobblestoneCell;
        } else if (index == 20) {
            return mossStoneCell;
        } else if (index == 21) {
            return myceliumCell;
        } else if (index == 22) {
            return saplingCell;
        } else if (index == 23) {
            return stoneBrickCell;
        } else if (index == 24) {
            return mossyStoneBrickCell;
        } else if (index == 25) {
            return crackedStoneBrickCell;
        } else if (index == 26) {
            return fireCell;
        } else if (index == 27) {
            return cakeCell;
        } else if (index == 28) {
            return bedrockCell;
        } else if (index == 29) {
            return sandStoneCell;
        } else if (index == 30) {
            return crackCell0;
        } else if (index == 31) {
            return crackCell1;
        } else if (index == 32) {
            return crackCell2;
        } else if (index == 33) {
            return crackCell3;
        } else if (index == 34) {
            return crackCell4;
        } else if (index == 35) {
            return crackCell5;
        } else if (index == 36) {
            return crackCell6;
        } else if (index == 37) {
            return crackCell7;
        } else if (index == 38) {
            return crackCell8;
        } else if (index == 39) {
            return crackCell9;
        } else if (index == 40) {
            return plankWallCell;
        } else if (index == 41) {
            return glassWallCell;
        } else if (index == 42) {
            return coalOreCell;
        } else if (index == 43) {
            return copperOreCell;
        } else if (index == 44) {
            return ironOreCell;
        } else if (index == 45) {
            return steelOreCell;
        } else if (index == 46) {
            return goldOreCell;
        } else if (index == 47) {
            return diamondOreCell;
        } else if (index == 48) {
            return craftingTableCell;
        } else if (index == 49) {
            return furnaceCell;
        } else if (index == 50) {
            return secondFurnaceCell;
        } else if (index == 51) {
            return anvilCell;
        } else if (index == 52) {
            return chestCell;
        } else if (index == 53) {
            return leftChairCell;
        } else if (index == 54) {
            return rightChairCell;
        } else if (index == 55) {
            return tableCell;
        } else if (index == 56) {
            return waterCell;
        } else if (index == 57) {
            return lavaCell;
        } else if (index == 58) {
            return underwaterCell;
        } else if (index == 59) {
            return underlavaCell;
        } else if (index == 60) {
            return lightningCell;
        } else if (index == 61) {
            return borderCell;
        } else if (index == 62) {
            // The only path to the private lockedCell.
            return lockedCell;
        } else if (index == 63) {
            return woodenPickaxeCell;
        } else if (index == 64) {
            return stonePickaxeCell;
        } else if (index == 65) {
            return copperPickaxeCell;
        } else if (index == 66) {
            return ironPickaxeCell;
        } else if (index == 67) {
            return steelPickaxeCell;
        } else if (index == 68) {
            return goldPickaxeCell;
        } else if (index == 69) {
            return diamondPickaxeCell;
        } else if (index == 70) {
            return cellAlt1;
        } else if (index == 71) {
            // Returns the same array that id 64 returns, so ids 64 and 71 are the same item under
            // identity checks.
            return stonePickaxeCell;
        } else if (index == 72) {
            return cellAlt2;
        } else if (index == 73) {
            return cellAlt3;
        } else if (index == 74) {
            return cellAlt4;
        } else if (index == 75) {
            return cellAlt5;
        } else if (index == 76) {
            return cellAlt6;
        } else if (index == 77) {
            return cellAlt7;
        } else if (index == 78) {
            return cellAlt8;
        } else if (index == 79) {
            return cellAlt9;
        } else if (index == 80) {
            return cellAlt10;
        } else if (index == 81) {
            return cellAlt11;
        } else if (index == 82) {
            return cellAlt12;
        } else {
            // Any id above 83 falls through to emptyCell here.
            return index == 83 ? cellAlt13 : emptyCell;
        }
    }
}
