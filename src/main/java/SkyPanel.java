import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.util.Random;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Draws the sky colour, the background, the rotating sun or moon and particles, while phase flips
 * between day and night.
 */
public final class SkyPanel extends JPanel implements ActionListener {

	//colours for day and night
	public static int dayPhase=0;
	public static int nightPhase=1;
	public static int phase=dayPhase;
	
	private int dayRed=70;
	private int dayGreen=120;
	private int dayBlue=250;
	private static int nightRed=15;
	private int nightGreen=15;
	private int nightBlue=80;
	
    private int red=dayRed;
	private int green=dayGreen;
	private int blue=dayBlue;
	private static int spare=0;
	public static int darkness=0;
    private static int maxDarkness=150;
	
	//cycle timers
	private int phaseTimer=0;
	public int phaseLength=2500;
    private int tickCounter=0;
    private int tickInterval=4;
    
    //lightning state
    private static boolean lightningCooldown=false;
    private static boolean lightningStriking=false;
	//rain cloud
    private int particleCount=100;
	private int cloudTimer=5;
	private int cloudClock=0;
	private int cloudWait=50;
	private int cloudWaitCount=0;
	private boolean cloudAnim=true;
	private static boolean cloudShown=false;
	//glow cloud
	private int glowTimer=5;
	private int glowClock=0;
	private int glowWait=50;
	private int glowWaitCount=0;
	private boolean glowAnim=true;
	private static boolean glowShown=true;
	//star cloud
	private int starTimer=5;
	private int starClock=10;
	private int starWait=50;
	private int starWaitCount=0;
	private boolean starAnim=true;
	private static boolean starShown=true;
	//Lightning bolt cloud
	private int boltTimer=5;
	private int boltClock=10;
	private int boltWait=50;
	private int boltWaitCount=0;
	private boolean boltAnim=true;
	private static boolean boltShown=true;
	
	//sky animator
	private Timer animator;
	private int sunCount=0;
	
	public SkyPanel() {
		
	//Setup panel properties
	setBackground(Color.BLACK);
	setDoubleBuffered(true);
	
	//Setup animation timer properties
	animator = new Timer(10, this);
	animator.start();
	
	// Colours and darkness start at the end values of the current phase, so there is no fade when
	// the panel is created.
	if (phase==dayPhase) {
	red=dayRed;
	green=dayGreen;
	blue=dayBlue;
	darkness=0;
	 }
	else
	if (phase==nightPhase) {    
	red=nightRed;
	green=nightGreen;
	blue=nightBlue;
	darkness=maxDarkness;
	   }
	
	}
	
	public final void tick() {
		
		//set phase cycle timer
		if (phaseTimer>=phaseLength) {
		// phaseTimer counts from 0 up to phaseLength and flips the phase on the next call, so each
		// phase lasts 2501 tick calls.
		if (phase==dayPhase) {
			phase=nightPhase;
		}
		else	
		if (phase==nightPhase) {
			phase=dayPhase;
		}
		phaseTimer=0;
		} 
		else {
		phaseTimer++;}			
		
		//animate sky light levels for day or night
	    if (tickCounter>=tickInterval) {
	    	
	    // Each channel and darkness move one step every tickInterval+1 (5) calls. Going from day
	    // to night, darkness 0 to 150 takes 750 calls and blue 250 to 80 takes 850.
	    if (phase==dayPhase) {
	    if (darkness>0) 
	    darkness--;	 						    
	    if (red<dayRed) red++;
	    if (green<dayGreen) green++;
	    if (blue<dayBlue) blue++;
	    }
	    else
	    if (phase==nightPhase) {
	    if (darkness<maxDarkness) 
	    darkness++;	 						    
	    if (red>nightRed) red--;
	    if (green>nightGreen) green--;
	    if (blue>nightBlue) blue--;
	    }
	    tickCounter=0; 
	    
	   }
	    else
	    tickCounter++;
		    
	    // Lightning generator
	    if (phase==nightPhase) {
		// Runs only while lightningCooldown is false. It is set true after one pass and cleared
		// only when clearLightning removes a lightningCell tile. Each empty cell whose next cell
		// along the second index isn't grass has a 5 in 100 chance to strike.
		for (int x = 0; x < WorldMap.cells.length; x++) {
			for (int y = 0; y < WorldMap.cells[0].length; y++) {
				if (!lightningCooldown) { 
				if (new Random().nextInt(100)< 5) {
					try {
					if (WorldMap.cells[y][x].tileCoords == GameConfig.emptyCell &&
					      WorldMap.mapHeight>5 &&
					      WorldMap.cells[y][x+1].tileCoords!=GameConfig.grassCell) {
					
						WorldMap.cells[y][x].tileCoords=GameConfig.lightningCell;
						lightningCooldown=false;
						lightningStriking=true;
					}
				}
					catch(ArrayIndexOutOfBoundsException e) {}
				}
				}
			}
		
		}
		lightningCooldown=true;
		}
		//Lightning duration
	    if (phase==dayPhase) {
	    	// At day, every lightningCell cell, not only lightning strikes, turns back to empty and
	    	// lightning is re-armed.
	    	if (lightningStriking) {
	    	clearLightning();
	    	}
	    	
	    }
		
		//cloud and lightning particles

	
		//Animate Rain Cloud clock	
		if (cloudAnim) {
			// Each hit (10 in 10000 per call) sets cloudShown and counts once. After cloudTimer (5)
			// hits, cloudShown clears and the else branch takes over, where about 50 near-certain
			// counts re-arm the cycle.
			if (new Random().nextInt(10000)<10) {
			cloudShown=true;
				if (true) {
				cloudClock++;
				if (cloudClock>=cloudTimer) {
				cloudShown=false;
				cloudClock=0;
				cloudAnim=false;
				}		
			}
			}
		}
		else {
			if (!cloudShown) {
			if (new Random().nextInt(10000)>40) {
	         cloudWaitCount++;
	         if (cloudWaitCount>=cloudWait) {
	        	cloudAnim=true;
	        	cloudWaitCount=0;	
	         }
			}
		}
		}
	
		//Animate Lightning Cloud clock	
		if (boltAnim) {
			if (new Random().nextInt(10000)<10) {
				boltShown=true;
				if (true) {
				boltClock++;
				if (boltClock>=boltTimer) {
				boltShown=false;
				boltClock=0;
				boltAnim=false;
				}		
			}
			}
		}
		else {
			if (!boltShown) {
			if (new Random().nextInt(10000)>40) {
	        boltWaitCount++;
	        if (boltWaitCount>=boltWait) {
	        	boltAnim=true;
	        	boltWaitCount=0;	
	         }
			}
		}
		}

		//Animate Star clock	
		if (starAnim) {
				// starAnim is only ever set true, so starShown stays true on every call. The glow
				// block below behaves the same way.
				starShown=true;
				if (true) {
				starClock++;
				if (starClock>=starTimer) {
				starShown=true;
				starClock=0;
				starAnim=true;
				}		
			}
		}
		else {
			if (!starShown) {
	         starClock++;
	         if (starWait<=0) {
	        	starAnim=true;
	        	starWaitCount=0;	
	         }
		}
		}

		//Animate Glow clock	
		if (glowAnim) {
				glowShown=true;
				if (true) {
				glowClock++;
				if (glowClock>=glowTimer) {
				glowShown=true;
				glowClock=0;
				glowAnim=true;
				}		
			}
		}
		else {
			if (!glowShown) {
	         glowClock++;
	         if (glowWait<=0) {
	        	glowAnim=true;
	        	glowWaitCount=0;	
	         }
		}
		}
		

		}

	private static void clearLightning() {
	
	 for (int x = 0; x < WorldMap.cells.length; x++) {
	 for (int y = 0; y < WorldMap.cells[0].length; y++) {
	try {
	 if (WorldMap.cells[y][x].tileCoords == GameConfig.lightningCell) {
		WorldMap.cells[y][x].tileCoords = GameConfig.emptyCell;	
		lightningCooldown=false;
		lightningStriking=false;
	 }	
	}
	catch(ArrayIndexOutOfBoundsException e) {}
	}
	 }
		
	}
	
	public final void draw(Graphics g) {
		

	  g.setColor(new Color(red, green, blue));
      g.fillRect(0, 0, Component.viewSize.width, Component.viewSize.height);
	            

	 if (phase==dayPhase)
	 g.drawImage(GameConfig.dayBackground, 0, 0, null);
	 if (phase==nightPhase)
	 g.drawImage(GameConfig.nightBackground, 0, 0, null);
	 
     RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING,
    		 RenderingHints.VALUE_ANTIALIAS_ON);
     hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
	 Graphics2D g2d = (Graphics2D) g;
	 g2d.setRenderingHints(hints);
	     
     AffineTransform tx = new AffineTransform();

	     
    if (phase==dayPhase) {     
     // The sun sits at (40,100) and the moon lower at (40,260). Both rotate sunCount degrees about
     // image point (150,150).
     tx.setToTranslation(40,100); 
     tx.rotate(Math.toRadians(sunCount), 150, 150);
     g2d.drawImage(GameConfig.sunMoonImage, tx, null);
    }
    
    if (phase==nightPhase) {     
     tx.setToTranslation(40,260); 
     tx.rotate(Math.toRadians(sunCount), 150, 150);
     g2d.drawImage(GameConfig.sunMoonImage, tx, null);
    }
    
  
    // Draw cloud and rain particles
	if (starShown) {
	
	 if (phase==dayPhase) {

	     // Positions are picked fresh on every repaint, so particles jump each frame.
	     for (int i = 0; i < particleCount; i++) {

	   	       int adjustedX=new Random().nextInt(10000);
	           int adjustedY=new Random().nextInt(155);

	           if (adjustedX < 10000 && adjustedY < 155) {
	           g.drawImage(GameConfig.cloudImage, adjustedX, adjustedY, null); 
	           }
	     }
	
	 }
    
	// This check is nested inside starShown, so rain needs both flags set.
	if (cloudShown) {
	
		 for (int i = 0; i < particleCount; i++) {

	   	         int adjustedX=new Random().nextInt(Component.viewSize.width);
	   	         int adjustedY=new Random().nextInt(Component.viewSize.height);
	                 
		         if (adjustedX < Component.viewSize.width && adjustedY < Component.viewSize.height) {
	                
	                 g.drawImage(GameConfig.rainImage, adjustedX, adjustedY, null);
	                   
	                 }
	                   
	         }
	 
    // Draw rain cloud particles
	 if (cloudShown && boltShown) {
	     // Rain clouds draw only while both cloudShown and boltShown are set.
	     for (int i = 0; i < particleCount; i++) {

	   	         int adjustedX=new Random().nextInt(1000);
	   	         int adjustedY=new Random().nextInt(155);
	                 
		         if (adjustedX < 10000 && adjustedY < 155) {
	                
	                 g.drawImage(GameConfig.rainCloudImage, adjustedX, adjustedY, null);
	                   
	                 }
	                   
	         }
	 }

}
	}
	  
	}

	/**
	 * Only turns the sun and repaints; the sky state advances through tick().
	 */
	public final void actionPerformed(ActionEvent e) {

	sunCount++;
	repaint();

	}
	
}
