/*
 * Exercises the mobs kept in Component.entities. A SpawnerThread round adds mobs in a fixed class
 * order that depends on SkyPanel.phase, and a mob killed by lava leaves the list without
 * disturbing the others. Walkers keep the position they are given and climb only when walled in.
 * Each test calls GameFixture.build itself and clears the shared list before filling it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MobTest {

    private static List<Class<?>> firstRound(int phase) throws InterruptedException {
        // The phase is set before the spawner is created, so the round sees day or night as
        // requested.
        SkyPanel.phase = phase;
        Component.entities.clear();
        new SpawnerThread();
        // Waits for at least three mobs, then 200 ms more so that a night round's fourth and fifth
        // mobs are in before the list is copied.
        assertTrue(GameFixture.waitUntil(() -> Component.entities.size() >= 3));
        Thread.sleep(200);
        List<Class<?>> kinds = new ArrayList<>();
        for (Walker mob : Component.entities) {
            kinds.add(mob.getClass());
        }
        return kinds;
    }

    @Test
    void aRoundAddsTheDayMobsAndAtNightAlsoAFlyerAndABrute() throws Exception {
        GameFixture.build();
        assertEquals(List.of(Trap.class, Crawler.class, Walker2.class, Flyer.class, Brute.class),
                firstRound(SkyPanel.nightPhase));
        assertEquals(List.of(Trap.class, Crawler.class, Walker2.class), firstRound(SkyPanel.dayPhase));
    }

    @Test
    void aMobThatDiesOnLavaLeavesTheOthersInTheList() {
        GameFixture.build();
        GameFixture.fill(1, 1, 10, 10, GameConfig.lavaCell);
        GameFixture.fill(1, 11, 10, 11, GameConfig.dirtCell);
        // With 20-pixel tiles, x 100 puts the crawler in column 5, inside the lava; the others
        // start thousands of pixels to the right.
        Walker doomed = new Crawler(100, 100, GameConfig.tileSize, GameConfig.tileSize * 2);
        List<Walker> others = List.of(new Walker2(3000, 0, 20, 40), new Trap(3500, 0, 20, 40), new Flyer(4000, 0, 20, 40));
        Component.entities.clear();
        Component.entities.add(others.get(0));
        Component.entities.add(doomed);
        Component.entities.addAll(others.subList(1, 3));
        for (int tick = 0; tick < 80; tick++) {
            // Reading size afresh at each index lets a mob leave the list during its own update
            // without breaking the loop, as an iterator would.
            for (int i = 0; i < Component.entities.size(); i++) {
                Component.entities.get(i).update();
            }
        }
        assertEquals(others, Component.entities);
    }

    @Test
    void walkersStartWhereTheyArePutAndClimbAWallButNotOpenGround() {
        GameFixture.build();
        GameFixture.fill(1, 1, 30, 12, GameConfig.emptyCell);
        GameFixture.fill(1, 11, 30, 11, GameConfig.dirtCell);
        // Dirt in columns 19 and 21 of row 10 boxes in the crawler at x 400, which is column 20,
        // while the one at x 100 stands on open ground.
        WorldMap.cells[19][10].tileCoords = WorldMap.cells[21][10].tileCoords = GameConfig.dirtCell;
        Walker trap = new Trap(600, 120, 20, 40);
        // The constructor's arguments go straight into spriteX, spriteY, width and height, with no
        // snapping to the grid.
        assertEquals(List.of(600.0, 120.0, 20.0, 40.0), List.of(trap.spriteX, trap.spriteY, trap.spriteWidth, trap.spriteHeight));
        assertEquals(120, new Walker2(500, 120, 20, 40).spriteY);

        // 20 x 20 crawlers standing on row 11: one in the open, one between two walls.
        Walker open = new Crawler(100, 200, 20, 40);
        Walker boxed = new Crawler(400, 200, 20, 40);
        for (int tick = 0; tick < 20; tick++) {
            open.update();
            boxed.update();
        }
        assertEquals(200, open.spriteY);
        assertTrue(boxed.spriteY < 190, "climbing: " + boxed.spriteY);
    }
}
