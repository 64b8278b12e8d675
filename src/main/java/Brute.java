import java.awt.Graphics;

public final class Brute extends Walker {
	
	
	public Brute(int x, int y, int width, int height) {
		// Spawns at the given x and y, with 500 health and tile collision.
		super(x, y, width, height, GameConfig.bruteSpriteCell, 500, true, 2);
	
	   }
	
	public final void update() {
		
		super.update();
		
	}
		
	public final void draw(Graphics g) {
		super.draw(g);
	
}
}
