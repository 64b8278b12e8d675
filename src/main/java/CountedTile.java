/*
 * Represents an inventory or hotbar slot holding a sheet cell and a stack count, and draws it:
 * hover highlight while the inventory is open, slot frame, inset item icon, selection frame and
 * count.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public final class CountedTile extends Rectangle {
	public int[] tileCoords;
	public int stackCount = 1;

	public CountedTile(Rectangle r, int[] t, int c) {
		setBounds(r);
		tileCoords = t;
		stackCount = 1;
	}

	public final void draw(Graphics g, boolean selected) {
		if (Inventory.inventoryOpen)
			if (contains(new Point(Component.mousePosition.x / Component.scale,
					Component.mousePosition.y / Component.scale))) {
				g.setColor(new Color(255, 255, 255, 130));
				g.fillRect(x, y, width, height);
				// An emptied stack turns the slot empty only while it is hovered with the
				// inventory open.
				if (stackCount <= 0)
					tileCoords = GameConfig.emptyCell;
			}
		g.drawImage(GameConfig.hotbarCellImage, x, y, width, height, null);
		if (tileCoords != GameConfig.emptyCell)
			g.drawImage(GameConfig.terrainTiles, x + GameConfig.slotInset, y + GameConfig.slotInset, (x - GameConfig.slotInset) + width, (y - GameConfig.slotInset) + height,
					tileCoords[0] * GameConfig.tileSize, tileCoords[1] * GameConfig.tileSize, (tileCoords[0] * GameConfig.tileSize) + GameConfig.tileSize,
					(tileCoords[1] * GameConfig.tileSize) + GameConfig.tileSize, null);
		if (selected && !Inventory.inventoryOpen)
			g.drawImage(GameConfig.hotbarSelectImage, x - 1, y - 1, width + 2, height + 2, null);
		if (stackCount > 0) {
			g.setColor(Color.WHITE);
			g.drawString(new StringBuilder().append(stackCount).toString(), x, y + GameConfig.slotSize);
		}
	}
}
