/*
 * Holds a world tile's bounds, its cell on the terrain sheet and a durability count, and draws
 * that cell shifted by the camera offset.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public final class AnimatedTile extends Rectangle {
	public int[] tileCoords = { -1, -1 };
	public int durability = 50;

	/**
	 * l is unused, and durability is always reset to 0 here, replacing its initial 50.
	 */
	public AnimatedTile(Rectangle r, int[] t, int l) {
		setBounds(r);
		tileCoords = t;
		durability = 0;
	}

	public final void draw(Graphics g) {
		// Compared by reference, so only the shared emptyCell array is skipped; an equal copy
		// would still be drawn.
		if (tileCoords != GameConfig.emptyCell)
			g.drawImage(GameConfig.terrainTiles, x - (int)Component.cameraX, y - (int)Component.cameraY,
					(x + width) - (int)Component.cameraX, (y + height) - (int)Component.cameraY, tileCoords[0] * GameConfig.tileSize,
					tileCoords[1] * GameConfig.tileSize, (tileCoords[0] * GameConfig.tileSize) + GameConfig.tileSize, (tileCoords[1] * GameConfig.tileSize) + GameConfig.tileSize,
					null);
	}
}
