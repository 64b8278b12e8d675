/*
 * A Walker that also wears down in lava. update runs Walker's own update first, then on every
 * sixth call tests the trap's top-left pixel against lava and under-lava cells and lowers
 * durability by one, stopping at 0. durability and maxDurability are static, so every Trap shares
 * one count. hitsHazard compares tileCoords references and relies on TileUpdater.refreshTiles.
 * draw only delegates to Walker.
 */
import java.awt.Graphics;
import java.awt.Point;

public final class Trap extends Walker {

    private int tickCount = 0;
    /**
     * Shared by all Trap instances. maxDurability starts equal to it and falls in step with it.
     */
    private static int durability = 100;
    private static int maxDurability = Trap.durability;

    public Trap(int x, int y, int width, int height) {
        super(x, y, width, height, GameConfig.trapSpriteCell, 50, false, 0);
    }

    @Override
    public final void update() {
        super.update();

        // Same cycle as Player: the count climbs from 0 to 5, and the test runs on the call that
        // finds 5.
        if (this.tickCount == 5) {
            if (hitsHazard(new Point((int) this.spriteX, (int) this.spriteY), new Point((int) this.spriteX, (int) this.spriteY))) {

                if (Trap.durability > 0) {
                    Trap.durability--;
                    Trap.maxDurability--;
                }
            }

            this.tickCount = 0;
        } else if (this.tickCount < 5) {
            this.tickCount++;
        }

    }

    /**
     * detectar tocar casillas peligrosas
     *
     */
    @Override
    public final boolean hitsHazard(Point parPt1, Point parPt2) {
        // Only lavaCell and underlavaCell count here. Unlike Player, fireCell and the cell below are
        // not checked. The scan is the same 3 × 3 block from the top-left cell.
        for (int column = (int) (this.spriteX / GameConfig.tileSize); column < (int) (this.spriteX / GameConfig.tileSize + 3D); column++) {
            for (int row = (int) (this.spriteY / GameConfig.tileSize); row < (int) (this.spriteY / GameConfig.tileSize + 3D); row++) {
                if (column >= 0 && row >= 0 && column < WorldMap.cells.length && row < WorldMap.cells[0].length) {// check for valid cells
                    if ((WorldMap.cells[column][row].tileCoords == GameConfig.lavaCell || WorldMap.cells[column][row].tileCoords == GameConfig.underlavaCell) && (WorldMap.cells[column][row].contains(parPt1) || WorldMap.cells[column][row].contains(parPt2))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final void draw(Graphics g) {
        super.draw(g);
    }

}
