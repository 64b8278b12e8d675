/*
 * Spawned by SpawnerThread only while SkyPanel.phase equals the night phase; its update and draw
 * overrides add nothing beyond calling Walker's own.
 */
import java.awt.Graphics;

/**
 * Walker with constructor arguments flyerSpriteCell, 250, true and 1.
 */
public final class Flyer extends Walker {
    public Flyer(int x, int y, int width, int height) {
        super(x, y, width, height, GameConfig.flyerSpriteCell, 250, true, 1);
    }

    @Override
    public final void update() {
        super.update();
    }

    @Override
    public final void draw(Graphics g) {
        super.draw(g);
    }
}
