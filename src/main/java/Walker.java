/*
 * Moves a ground entity across the tile grid and draws it from a sprite sheet. Each update runs in
 * a fixed order: it removes itself from Component.entities at zero health, loses health on
 * hazards, applies gravity, walks unless the menu is open, then climbs while blocked. Tile tests
 * read WorldMap.cells as [column][row] around the walker's top-left cell. draw picks the day or
 * night sheet from SkyPanel.phase and mirrors the frame when facing left.
 */
import java.awt.Graphics;
import java.awt.Point;
import java.util.Random;

public class Walker extends Sprite {
	
	private int[] spriteCell;
	private boolean collidable;
	private boolean blocked=false;
	private boolean patrolling=false;
	private boolean falling=false;
	
	private double walkSpeed=0.4;
	private double fallSpeed=1;
	private double riseSpeed=1;
	/**
	 * Always exactly walkSpeed or its negative, which is what lets update and draw compare it with
	 * ==. It starts facing right.
	 */
	private double direction=walkSpeed;
	
	/**
	 * With riseSpeed 1, one climb lifts spriteY by at most 50.
	 */
	private int maxRise=50;
	private int riseCount=0;
	private int frameIndex=0;
	private int frameTimer=0;
	private int frameDelay=30;
	
	private int health=100;

	
	public Walker(int x, int y, int width, int height, int[] spriteCell, int health, boolean collidable,int dir) {

		setBounds(x, y, width, height);
		this.health=health;
		this.spriteCell=spriteCell;
		this.collidable=collidable;

	
	   }
	
	public void update() {
		
		for (int i=0;i<Component.entities.size();i++) {
			
			// The rest of this update still runs for a walker removed here.
			if (health<=0 && Component.entities.get(i) == this) {
				Component.entities.remove(i);
			}
			
		}
		
		
		//Take damage from hazards
		boolean collideUL = hitsHazard(
				new Point((int)spriteX, (int)spriteY),
				new Point((int)spriteX, (int)spriteY));
				// Both probes are the top-left point, so the walker loses one health per call
				// while that point's cell, or the cell below it, is a hazard.
				if (collideUL) {
					if (health>0)
					health--;
				}
		
		//gravity	
		if (!blocked && !collidesWithTiles(new Point((int)spriteX+2, (int) (spriteY+spriteHeight)),
				new Point((int)(spriteX+spriteWidth-2), (int)  (spriteY+spriteHeight)))) {
			// The two bottom-edge probes are inset 2 pixels from each side, so a side wall does
			// not hold the walker up; climbing suspends gravity.
			spriteY+=fallSpeed;
			falling=true;
			
			}
		else {
			falling=false;
			// nextInt(100) <= 0 gives a 1 in 100 chance per grounded call to pick a facing. Rolls
			// of 51 to 99 (49 in 100) turn it left.
			if (new Random().nextInt(100)<= 0) {
			// face random direction
			patrolling=true;
			if (new Random().nextInt(100)> 50) {
			direction=-walkSpeed;
			}
			else	
			direction=walkSpeed;
		
		}	}
		
		// Together these checks leave patrolling equal to !menuOpen on every call, overriding the
		// random pick above.
		if (Component.menuOpen) {
		blocked=false;
		patrolling=false;
		falling=false;
		}
		
		if (!Component.menuOpen) {
			patrolling=true;
		}
		
		
		if (patrolling) {
				boolean collide=false;
		// WALK ANIMATION
				if (direction==walkSpeed) {
				 // Each side probe stops 2 pixels above the bottom, so the floor does not count as
				 // a wall.
				 collide = collidesWithTiles(new Point((int) (spriteX+spriteWidth), (int) spriteY ),
				 new Point((int)(spriteX+spriteWidth), (int)  (spriteY+spriteHeight-2)));
				}
				else
				if (direction==-walkSpeed){
				 collide = collidesWithTiles(new Point((int) spriteX-1, (int) spriteY ),
				 new Point((int) spriteX-1, (int)  (spriteY+spriteHeight-2)));	
				}
				
				 // A wall hit on the ground starts a climb; in mid-air the walker only stops
				 // moving sideways.
				 if (collide) {
				if (!falling) {
					 blocked=true;
				}
				 }
			
			if (frameTimer>=frameDelay) {
			
				// Frames run 0, 1, 2 and then alternate between 1 and 2, changing every 31 calls
				// with frameDelay 30.
				if (frameIndex>1) {
					frameIndex=1;
				}
				else {
				frameIndex++;
				}
			
				frameTimer=0;
			}
			else {frameTimer++;}
		
				 if (!collide) {

		//Horizontal movement
		spriteX+=direction;
			}
		
		}
		
		else
			frameIndex=0;
		
		// The climb tests the top edge, inset 2 pixels, and ends when that edge hits a tile or
		// maxRise is reached, handing control back to gravity.
		if (blocked) {
	boolean collide = collidesWithTiles(new Point((int)(spriteX+2), (int) spriteY ),
	 new Point((int)(spriteX+spriteWidth-2), (int) spriteY));
	
		if (!collide && riseCount<maxRise) {
			spriteY-=riseSpeed;
			riseCount++;
		}
		else {blocked=false; riseCount=0;}		
		
		}

	}
	
	/**
	 * Scans the 3x3 cells from the walker's top-left cell, taking the first index from spriteX - 1,
	 * where the leftward probe lies. Any tile not in the excluded list counts as solid. If
	 * tileSize were 16, spriteX 40 would give indices 2 to 4.
	 */
	private boolean collidesWithTiles(Point p, Point p2) {
		
		if (collidable) {
			for (int column = (int) ((spriteX - 1) / GameConfig.tileSize); column < (int) (spriteX / GameConfig.tileSize + 3); column++) {
				for (int row = (int) (spriteY / GameConfig.tileSize); row < (int) (spriteY / GameConfig.tileSize + 3); row++) {
					// Cells outside the map are skipped rather than treated as solid.
					if (column < 0 || row < 0) {
						 continue;
					 }
					 else
					if (column >= WorldMap.cells.length || row >= WorldMap.cells[0].length)
						continue;
					if( WorldMap.cells[column][row].tileCoords !=GameConfig.emptyCell &&
							WorldMap.cells[column][row].tileCoords !=GameConfig.lightningCell &&
							WorldMap.cells[column][row].tileCoords !=GameConfig.underwaterCell &&
							WorldMap.cells[column][row].tileCoords !=GameConfig.waterCell &&
							WorldMap.cells[column][row].tileCoords !=GameConfig.underlavaCell &&
							WorldMap.cells[column][row].tileCoords !=GameConfig.lavaCell &&
							WorldMap.cells[column][row].tileCoords !=GameConfig.roseCell &&
							WorldMap.cells[column][row].tileCoords !=GameConfig.flowerCell)
						if ((WorldMap.cells[column][row].contains(p)) || (WorldMap.cells[column][row].contains(p2)))
							return true;
				}
			}
			return false;
		}
		else
			return false;

}
	
	/**
	 * Uses the same 3x3 scan, but a hazard also counts when it sits in the next cell along the
	 * second index. The point test still uses only cell [column][row]. An out-of-range row+1 is caught and
	 * skipped.
	 */
	public boolean hitsHazard(Point p, Point p2) {
		
		
			// Unlike the collision scan, columns start at the walker's own cell, with no one-pixel
			// left margin.
			for (int column = (int) (spriteX / GameConfig.tileSize); column < (int) (spriteX / GameConfig.tileSize + 3); column++) {
				for (int row = (int) (spriteY / GameConfig.tileSize); row < (int) (spriteY / GameConfig.tileSize + 3); row++) {
					
					if (column < 0 || row < 0) {
						 continue;
					 }
					 else
					if (column >= WorldMap.cells.length || row >= WorldMap.cells[0].length)
						continue;
					
					try {
					if( WorldMap.cells[column][row].tileCoords ==GameConfig.lavaCell ||
				    WorldMap.cells[column][row+1].tileCoords ==GameConfig.lavaCell ||
				    WorldMap.cells[column][row].tileCoords ==GameConfig.underlavaCell ||
					WorldMap.cells[column][row+1].tileCoords ==GameConfig.underlavaCell ||
					WorldMap.cells[column][row].tileCoords ==GameConfig.fireCell ||
					WorldMap.cells[column][row+1].tileCoords ==GameConfig.fireCell)
						if ((WorldMap.cells[column][row].contains(p)) || (WorldMap.cells[column][row].contains(p2)))
							return true;
			}
					catch(ArrayIndexOutOfBoundsException e) {}
				}	
			}
			return false;
	}
		
	/**
	 * Draws at the sprite position minus the camera. The source frame is offset by tileSize per
	 * frameIndex along row spriteCell[1]: with tileSize 16, spriteCell {3, 1}, frameIndex 2 and
	 * width 16, it spans x 80 to 96 from y 16. If phase matches neither value, nothing is drawn.
	 */
	public void draw(Graphics g) {
		
		if (direction==walkSpeed) {
			
		
			if (SkyPanel.phase == SkyPanel.dayPhase)
				g.drawImage(GameConfig.spriteTiles,
						(int) spriteX - (int) Component.cameraX,
								(int) spriteY- (int) Component.cameraY,
						(int) spriteX+(int)spriteWidth- (int) Component.cameraX,
								(int) spriteY+(int)spriteHeight- (int) Component.cameraY,
						spriteCell[0] * GameConfig.tileSize+GameConfig.tileSize*frameIndex,
						spriteCell[1] * GameConfig.tileSize,
						spriteCell[0] * GameConfig.tileSize+GameConfig.tileSize*frameIndex+(int)spriteWidth,
						spriteCell[1] * GameConfig.tileSize+(int)spriteHeight,null);

		if (SkyPanel.phase == SkyPanel.nightPhase)
				g.drawImage(GameConfig.nightSpriteTiles,
				(int) spriteX - (int) Component.cameraX,
						(int) spriteY- (int) Component.cameraY,
				(int) spriteX+(int)spriteWidth- (int) Component.cameraX,
						(int) spriteY+(int)spriteHeight- (int) Component.cameraY,
				spriteCell[0] * GameConfig.tileSize+GameConfig.tileSize*frameIndex,
				spriteCell[1] * GameConfig.tileSize,
				spriteCell[0] * GameConfig.tileSize+GameConfig.tileSize*frameIndex+(int)spriteWidth,
				spriteCell[1] * GameConfig.tileSize+(int)spriteHeight,null);
		
}
		else {
		
		// Swapping the source x corners makes drawImage mirror the frame, so a walker moving left
		// faces left.
		if (SkyPanel.phase == SkyPanel.dayPhase)
			g.drawImage(GameConfig.spriteTiles,
					(int) spriteX - (int) Component.cameraX,
							(int) spriteY- (int) Component.cameraY,
					(int) spriteX+(int)spriteWidth- (int) Component.cameraX,
							(int) spriteY+(int)spriteHeight- (int) Component.cameraY,
					spriteCell[0] * GameConfig.tileSize+GameConfig.tileSize*frameIndex+(int)spriteWidth,
					spriteCell[1] * GameConfig.tileSize,
					spriteCell[0] * GameConfig.tileSize+GameConfig.tileSize*frameIndex,
					spriteCell[1] * GameConfig.tileSize+(int)spriteHeight,null);
	
			if (SkyPanel.phase == SkyPanel.nightPhase)
				g.drawImage(GameConfig.nightSpriteTiles,
				(int) spriteX - (int) Component.cameraX,
						(int) spriteY- (int) Component.cameraY,
				(int) spriteX+(int)spriteWidth- (int) Component.cameraX,
						(int) spriteY+(int)spriteHeight- (int) Component.cameraY,
				spriteCell[0] * GameConfig.tileSize+GameConfig.tileSize*frameIndex+(int)spriteWidth,
				spriteCell[1] * GameConfig.tileSize,
				spriteCell[0] * GameConfig.tileSize+GameConfig.tileSize*frameIndex,
				spriteCell[1] * GameConfig.tileSize+(int)spriteHeight,null);
			
			}
		
		}
}
