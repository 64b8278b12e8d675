import java.awt.Graphics;

public final class Brute extends Walker {
	
	
	public Brute(int x, int y, int width, int height) {
		// Spawns at y 500 whatever y is passed, with 500 health and tile collision.
		super(x, 500, width, height, GameConfig.cellExtra10, 500, true, 2);
	
	   }
	
	public final void update() {
		
		super.update();
		
	}
		
	public final void draw(Graphics g) {
		super.draw(g);
	
}
}
