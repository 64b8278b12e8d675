/*
 * Ticks a SkyPanel by hand and checks when day and night switch, how dark it gets and whether
 * lightning cells appear in the world.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SkyPanelTest {

    /**
     * Cells are counted by reference to GameConfig.lightningCell across the whole map.
     */
    private static int strikes() {
        int count = 0;
        for (AnimatedTile[] column : WorldMap.cells) {
            for (AnimatedTile cell : column) {
                if (cell.tileCoords == GameConfig.lightningCell) {
                    count++;
                }
            }
        }
        return count;
    }

    private static void tick(SkyPanel sky, int times) {
        for (int i = 0; i < times; i++) {
            sky.tick();
        }
    }

    @Test
    void afterEachPhaseDayAndNightSwapAndNightBringsDarknessAndLightning() {
        GameFixture.build();
        SkyPanel sky = Component.dayCycle;
        // phaseLength ticks still leave it day; the switch comes on the tick after.
        tick(sky, sky.phaseLength);
        assertEquals(SkyPanel.dayPhase, SkyPanel.phase);
        assertEquals(0, strikes());

        tick(sky, 1);
        assertEquals(SkyPanel.nightPhase, SkyPanel.phase);
        assertTrue(strikes() > 0);
        tick(sky, sky.phaseLength);
        // At the end of a full night, darkness has reached 150.
        assertEquals(150, SkyPanel.darkness);

        tick(sky, 1);
        assertEquals(SkyPanel.dayPhase, SkyPanel.phase);
        assertEquals(0, strikes());
        // Fifty ticks into the day, darkness is down from 150 to 140.
        tick(sky, 50);
        assertEquals(140, SkyPanel.darkness);
    }
}
