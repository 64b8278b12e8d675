/*
 * Holds a fixed world tile and draws its terrain-sheet cell at its position minus the camera
 * offset.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public final class StaticTile extends Rectangle {
	public int[] tileCoords = { -1, -1 };

	public StaticTile(Rectangle r, int[] t) {
		setBounds(r);
		tileCoords = t;
	}

	public final void draw(Graphics g) {
		// For sheet coordinates {2, 1} the source runs from (2t, t) to (3t, 2t), with t the tile
		// size.
		if (tileCoords != GameConfig.emptyCell)
			g.drawImage(GameConfig.terrainTiles, x - (int)Component.cameraX, y - (int)Component.cameraY,
					(x + width) - (int)Component.cameraX, (y + height) - (int)Component.cameraY, tileCoords[0] * GameConfig.tileSize,
					tileCoords[1] * GameConfig.tileSize, (tileCoords[0] * GameConfig.tileSize) + GameConfig.tileSize, (tileCoords[1] * GameConfig.tileSize) + GameConfig.tileSize,
					null);
	}
}
