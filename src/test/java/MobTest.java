import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MobTest {

    private static List<Class<?>> firstRound(int phase) throws InterruptedException {
        SkyPanel.phase = phase;
        Component.entities.clear();
        new SpawnerThread();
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
        GameFixture.fill(1, 1, 10, 10, GameConfig.cellExtra2);
        GameFixture.fill(1, 11, 10, 11, GameConfig.stoneCell);
        Walker doomed = new Crawler(100, 0, GameConfig.tileSize, GameConfig.tileSize * 2);
        doomed.spriteY = 100;
        List<Walker> others = List.of(new Walker2(3000, 0, 20, 40), new Trap(3500, 0, 20, 40), new Flyer(4000, 0, 20, 40));
        Component.entities.clear();
        Component.entities.add(others.get(0));
        Component.entities.add(doomed);
        Component.entities.addAll(others.subList(1, 3));
        for (int tick = 0; tick < 80; tick++) {
            for (int i = 0; i < Component.entities.size(); i++) {
                Component.entities.get(i).update();
            }
        }
        assertEquals(others, Component.entities);
    }
}
