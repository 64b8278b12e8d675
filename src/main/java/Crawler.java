import java.awt.Graphics;

public final class Crawler extends Walker {
	
	
	public Crawler(int x, int y, int width, int height) {
		// Spawns at the given x and y, with half the height, 50 health and tile collision.
		super(x, y, width, height/2, GameConfig.crawlerSpriteCell, 50, true,1);
	
	   }
	
	public final void update() {
		
		super.update();
		
		
	}
		
	public final void draw(Graphics g) {
		super.draw(g);
	
}
}
