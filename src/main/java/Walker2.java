/*
 * Spawned by SpawnerThread on every pass, whatever the phase; its update and draw only call
 * Walker's versions.
 */
import java.awt.Graphics;

public final class Walker2 extends Walker {
    public Walker2(int x, int y, int width, int height) {
        super(x, y, width, height, GameConfig.walker2SpriteCell, 100, false, 0);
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
