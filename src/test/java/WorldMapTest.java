/*
 * Builds a world and checks three things: every edge cell of the square map holds the border tile,
 * rows 1 to 3 inside it are empty sky, and more than nine tenths of the inner columns have terrain
 * in the row just above the bottom border.
 */
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WorldMapTest {

    @Test
    void generationFramesTheMapWithTerrainBelowAndSkyAbove() {
        GameFixture.build();
        AnimatedTile[][] cells = WorldMap.cells;
        int last = cells.length - 1;
        for (int i = 0; i <= last; i++) {
            assertSame(GameConfig.borderCell, cells[i][0].tileCoords);
            assertSame(GameConfig.borderCell, cells[i][last].tileCoords);
            assertSame(GameConfig.borderCell, cells[0][i].tileCoords);
            assertSame(GameConfig.borderCell, cells[last][i].tileCoords);
        }
        int solid = 0;
        for (int column = 1; column < last; column++) {
            for (int row = 1; row <= 3; row++) {
                assertSame(GameConfig.emptyCell, cells[column][row].tileCoords);
            }
            if (cells[column][last - 1].tileCoords != GameConfig.emptyCell) {
                solid++;
            }
        }
        // Integer division sets the bar; for example, with last at 100 more than 90 inner columns
        // must be non-empty in that row.
        assertTrue(solid > last * 9 / 10, "terrain fills the lowest row: " + solid);
    }
}
