/**
 * Replaces each map cell's and inventory slot's tileCoords with the GameConfig array holding the
 * same two coordinates, so later == tests on arrays, as in Player and Trap, match by identity.
 * refreshTiles walks every map cell against the first GameConfig.tileCount entries, and
 * refreshSlotTiles does the same for hotbarSlots and gridSlots. If several entries share
 * coordinates, the last index checked wins.
 */
public class TileUpdater {
    /**
     * Points each cell's tileCoords at the GameConfig array with the same two coordinates. The
     * reference comparisons in Player and Trap depend on this. It checks the first
     * GameConfig.tileCount entries.
     */
    public static void refreshTiles() {
        for (int row = 0; row < WorldMap.cells[0].length; row++) {
            for (int column = 0; column < WorldMap.cells.length; column++) {
                for (int indexTile = 0; indexTile < GameConfig.tileCount; indexTile++) {
                    if (WorldMap.cells[column][row].tileCoords[0] == GameConfig.cellsByIndex(indexTile)[0] && WorldMap.cells[column][row].tileCoords[1] == GameConfig.cellsByIndex(indexTile)[1]) {
                        WorldMap.cells[column][row].tileCoords = GameConfig.cellsByIndex(indexTile);
                    }
                }
            }
        }
    }

    /**
     * A slot whose coordinates match no entry keeps its own array, so identity tests against
     * GameConfig arrays never match it.
     */
    public static void refreshSlotTiles() {
        for (int indexTile = 0; indexTile < GameConfig.tileCount; indexTile++) {
            for (int index = 0; index < Inventory.hotbarSlots.length; index++) {
                if (Inventory.hotbarSlots[index].tileCoords[0] == GameConfig.cellsByIndex(indexTile)[0] && Inventory.hotbarSlots[index].tileCoords[1] == GameConfig.cellsByIndex(indexTile)[1]) {
                    Inventory.hotbarSlots[index].tileCoords = GameConfig.cellsByIndex(indexTile);
                }
            }

            for (int index = 0; index < Inventory.gridSlots.length; index++) {
                if (Inventory.gridSlots[index].tileCoords[0] == GameConfig.cellsByIndex(indexTile)[0] && Inventory.gridSlots[index].tileCoords[1] == GameConfig.cellsByIndex(indexTile)[1]) {
                    Inventory.gridSlots[index].tileCoords = GameConfig.cellsByIndex(indexTile);
                }
            }
        }
    }

}
