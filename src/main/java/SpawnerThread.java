/*
 * Adds monsters to Component.entities on a thread the constructor starts itself, so constructing a
 * SpawnerThread begins spawning at once. Each pass tops the list up if it is below maxEntities,
 * then sleeps.
 */
import java.util.Random;

public final class SpawnerThread implements Runnable {
    private boolean running = true;

    public SpawnerThread() {
        new Thread(this).start();
    }

    private static void addEntity(Walker entity) {
        Component.entities.add(entity);
    }

    @Override
    public final void run() {
        while(this.running) {
            // The count is checked once before a batch of three, or five at night, so the list can
            // pass maxEntities by up to four.
            if (Component.entities.toArray().length < GameConfig.maxEntities) {
                // nextInt((mapWidth - 2) * 20) + 20 keeps every spawn except Brute off the
                // outermost tile columns: with mapWidth 100 the range is 20..1979.
                addEntity(new Trap(new Random().nextInt((WorldMap.mapWidth - 2) * GameConfig.tileSize) + GameConfig.tileSize, 50, GameConfig.tileSize, GameConfig.tileSize * 2));
                addEntity(new Crawler(new Random().nextInt((WorldMap.mapWidth - 2) * GameConfig.tileSize) + GameConfig.tileSize, 50, GameConfig.tileSize, GameConfig.tileSize * 2));
                addEntity(new Walker2(new Random().nextInt((WorldMap.mapWidth - 2) * GameConfig.tileSize) + GameConfig.tileSize, 50, GameConfig.tileSize, GameConfig.tileSize * 2));
                if (SkyPanel.phase == SkyPanel.nightPhase) {
                    addEntity(new Flyer(new Random().nextInt((WorldMap.mapWidth - 2) * GameConfig.tileSize) + GameConfig.tileSize, 50, GameConfig.tileSize, GameConfig.tileSize * 2));
                    addEntity(new Brute(new Random().nextInt((WorldMap.mapWidth - 2) * GameConfig.tileSize) + GameConfig.tileSize + 50, 500, GameConfig.tileSize, GameConfig.tileSize * 2));
                }
            }

            try {
                // Sleeps between 15000 and 19999 ms; an interrupt is swallowed and the loop goes
                // on.
                Thread.sleep(new Random().nextInt(5000) + 15000);
            } catch (Exception e) {
            }
        }

    }
}
