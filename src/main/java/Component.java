/*
 * Runs the game as an applet placed in a JFrame: start() builds the window and game objects, then
 * launches a thread on run(), which calls update() at a fixed 60 per second and renders once
 * updates have begun. update() advances the player, world, sky, held item, sand and liquid tiles,
 * workbench and entities. render() draws into a back buffer at view size and scales it onto the
 * canvas. The static fields (camera, mouse, input flags, player, entities) are the state shared
 * with the other classes.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Component extends Applet implements Runnable {	
	/**
	 * Canvas pixels per view pixel: the 700x560 canvas at scale 2 gives a 350x280 view, and mouse
	 * positions are divided by it before hit tests.
	 */
	static byte scale = 2;
	public static boolean fullscreen = false;
	private static int frameCounter = 0;
	
	public static double cameraX = 0;
	public static double cameraY = 0;
	public static double walkStep = 0;
	public static boolean disconnected = false;
	private static int defaultWidth = 100; 
	private static int defaultHeight = 100;
	private int loadProgress = 0;
	private byte loadFrame = 0;
	public static boolean menuOpen = false;
	public static int windowWidth = 700;
	public static int windowHeight = 560;
	public static boolean gameStarted = false;
	public static int selectedSlot = 0;
	private static Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	private static Dimension windowedSize;
	private static Dimension canvasSize = new Dimension(windowWidth, windowHeight);
	/**
	 * Computed once from the initial canvas, so the fullscreen branch in start() leaves it
	 * unchanged and render() stretches this size onto whatever canvasSize holds.
	 */
	public static Dimension				viewSize = new Dimension(canvasSize.width / scale, canvasSize.height / scale);
	public static Point					mousePosition = new Point(0, 0);
	private static String				windowTitle = "Blocaria                                                                                     \u00a9 Example Studios";
	private static String				deathMessage = "You Are Dead";
	/**
	 * Volatile because stop() may clear it from another thread while run() polls it.
	 */
	private static volatile boolean		running = false;
	public static boolean				walking = false;
	public static boolean				jumpHeld = false;
	public static boolean				breaking = false;
	public static boolean				placing = false;
	public static boolean				worldLoaded = false;
	private Image						backBuffer;
	private int							framesPerSecond;
	private static int					clickCount = 0;
	
	/**
	 * Set to empty strings every 60 ticks in run() and prepended to HUD labels in render().
	 */
	private Object						playerPrefix, versionPrefix, timePrefix;
	private static WorldMap				worldRenderer;
	private static PauseMenu			menuRenderer;
	public static Player				player;	
	private static Inventory			inventoryScreen;
	public static SkyPanel				dayCycle;
	private static InventoryController	workbenchScreen;
	
	//entities
	public static ArrayList<Walker> entities = new ArrayList<Walker>();
	
	//window
	private static JFrame frame;
	
	//initialize components etc
	public Component() {
		new JPanel();
		setPreferredSize(canvasSize);
		// Each listener type is registered with its own InputHandler instance.
		addKeyListener(new InputHandler());
		addMouseListener(new InputHandler());
		addMouseMotionListener(new InputHandler());
		addMouseWheelListener(new InputHandler());
		addKeyListener(new PauseMenu());
	}

	public void start() {
		frame = new JFrame();
		try {
			Toolkit toolkit = Toolkit.getDefaultToolkit ();
			toolkit.getImage ("/gui/mouse.png");
			// The hotspot is the pixel of the cursor image that marks the click point.
			Point hotspot = new Point(8,6);
			Cursor cursor = toolkit.createCustomCursor (
					new ImageIcon(ImageIO.read(Component.class.getResourceAsStream("/gui/mouse.png"))).getImage(),
					hotspot,"Cursor");
			frame.setCursor(cursor);
		} catch (HeadlessException e) {
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		frame.setTitle(windowTitle);
		if (!fullscreen) {
			// These assignments replace the 700x560 defaults with 640x480, the area the loading
			// overlay in render() fills.
			frame.setSize(new Dimension(windowWidth = 640, windowHeight = 480));
		} else {
			canvasSize = new Dimension(screenSize.width, screenSize.height);
			mousePosition = new Point(mousePosition.x / scale, mousePosition.y / scale);
			frame.setUndecorated(true);
			frame.setBounds(0, 0, screenSize.width, screenSize.height);
		}
		frame.add(this);
		if (!fullscreen) frame.pack();
		// Captured once the frame is packed. update() packs the frame whenever its size differs
		// from this.
		if (!fullscreen) windowedSize = new Dimension(frame.getWidth(), frame.getHeight());
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		frame.setResizable(true);		
		frame.setVisible(true);
		try {
			frame.setIconImage(new ImageIcon(ImageIO.read(Component.class.getResourceAsStream("/titles/favicon.png"))).getImage());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Constructed before the world and player; the player's size below reads
		// GameConfig.tileSize.
		new GameConfig();
		worldRenderer = new WorldMap();
		// The player is one tile wide and two tiles tall, since shifting left by one doubles
		// tileSize.
		player = new Player(GameConfig.tileSize, (GameConfig.tileSize << 1));
		inventoryScreen = new Inventory();
		workbenchScreen = new InventoryController();
		dayCycle = new SkyPanel();
		new SpawnerThread();
		new TileUpdater();
		new Sound(windowTitle);
		menuRenderer = new PauseMenu();
		// Set before the thread starts so the loop condition holds on its first check.
		running = true;
		new Thread(this).start();
	}

	public void stop() {
		running = false;
	}

	public static void main(String[] args) {
		Component component = new Component();
		// start() assigns a new JFrame to frame, so the one built here is replaced before the
		// window is shown.
		frame = new JFrame();
		frame.add(component);
		component.start();
	}

	private void update() {
		//check frame
		if (!fullscreen && (frame.getWidth() != windowedSize.width || frame.getHeight() != windowedSize.height)) frame.pack();
		
		//player
		try {
			player.update();
			// The +2 adds a column and a row beyond the whole tiles that fit, covering tiles cut
			// by the view edges when the camera sits between tile boundaries.
			worldRenderer.onMouseAction((int)cameraX, (int)cameraY, viewSize.width / GameConfig.tileSize + 2, viewSize.height / GameConfig.tileSize + 2);
			dayCycle.tick();
			inventoryScreen.updateHeldItem();
			//gravity of gravel/sand
			// Rows run bottom up, so a tile that moves down is not moved again in the same update.
			for (int y = worldRenderer.cells.length - 1; y >= 0; y--) {
				for (int x = 0; x < worldRenderer.cells[0].length; x++) {
					// Neighbours at y + 1, x - 1 and x + 1 run past the array at the edges; the
					// catch below then ends the work on that cell.
					try {
						//falling tile drops into an empty cell below
						if (worldRenderer.cells[x][y].tileCoords == GameConfig.sandCell && 
								worldRenderer.cells[x][y + 1].tileCoords == GameConfig.emptyCell) {
							worldRenderer.cells[x][y].tileCoords = GameConfig.emptyCell;
							worldRenderer.cells[x][y + 1].tileCoords = GameConfig.sandCell;
						}
						//spread downwards, then to the left or right
						if (worldRenderer.cells[x][y].tileCoords == GameConfig.lavaCell && 
								worldRenderer.cells[x][y + 1].tileCoords == GameConfig.emptyCell) {
							// The lava source stays in place; only the empty cell below is filled,
							// and that cell spreads sideways on later ticks.
							worldRenderer.cells[x][y + 1].tileCoords = GameConfig.underlavaCell;
						} else if (worldRenderer.cells[x][y].tileCoords == GameConfig.underlavaCell && 
								worldRenderer.cells[x - 1][y].tileCoords == GameConfig.emptyCell) {
							worldRenderer.cells[x - 1][y].tileCoords = GameConfig.underlavaCell;
						} else if (worldRenderer.cells[x][y].tileCoords == GameConfig.underlavaCell && 
								worldRenderer.cells[x + 1][y].tileCoords == GameConfig.emptyCell) {
							worldRenderer.cells[x+1][y].tileCoords = GameConfig.lavaCell;
						} 
						//spread downwards, then to the left or right
						if (worldRenderer.cells[x][y].tileCoords == GameConfig.waterCell && 
								worldRenderer.cells[x][y + 1].tileCoords == GameConfig.emptyCell) {
							worldRenderer.cells[x][y + 1].tileCoords = GameConfig.underwaterCell;
						} else if (worldRenderer.cells[x][y].tileCoords == GameConfig.underwaterCell && 
								worldRenderer.cells[x - 1][y].tileCoords == GameConfig.emptyCell) {
							worldRenderer.cells[x - 1][y].tileCoords = GameConfig.underwaterCell;
						} else if (worldRenderer.cells[x][y].tileCoords == GameConfig.underwaterCell && 
								worldRenderer.cells[x + 1][y].tileCoords == GameConfig.emptyCell) {
							worldRenderer.cells[x+1][y].tileCoords = GameConfig.waterCell;
						}
					} catch (ArrayIndexOutOfBoundsException e) {
						// continue moves to the next x, so the sinking checks below are skipped
						// for a cell whose checks above went out of bounds.
						continue;
					}
					try {
						//falling tile sinks through the tiles below it
						try {
							// Each check overwrites the liquid or fire below with sand and empties
							// the current cell, so the liquid is removed rather than swapped up;
							// after one move the later checks see an empty cell and do nothing.
							if (worldRenderer.cells[x][y].tileCoords == GameConfig.sandCell && 
									worldRenderer.cells[x][y + 1].tileCoords == GameConfig.lavaCell) {
								worldRenderer.cells[x][y + 1].tileCoords = GameConfig.sandCell;	
								worldRenderer.cells[x][y].tileCoords = GameConfig.emptyCell;
							}
							if (worldRenderer.cells[x][y].tileCoords == GameConfig.sandCell && 
									worldRenderer.cells[x][y + 1].tileCoords == GameConfig.underlavaCell) {
								worldRenderer.cells[x][y + 1].tileCoords = GameConfig.sandCell;	
								worldRenderer.cells[x][y].tileCoords = GameConfig.emptyCell;
							}
							
							if (worldRenderer.cells[x][y].tileCoords == GameConfig.sandCell && 
									worldRenderer.cells[x][y + 1].tileCoords == GameConfig.waterCell) {
								worldRenderer.cells[x][y + 1].tileCoords = GameConfig.sandCell;	
								worldRenderer.cells[x][y].tileCoords = GameConfig.emptyCell;
							}
							if (worldRenderer.cells[x][y].tileCoords == GameConfig.sandCell && 
									worldRenderer.cells[x][y + 1].tileCoords == GameConfig.underwaterCell) {
								worldRenderer.cells[x][y + 1].tileCoords = GameConfig.sandCell;	
								worldRenderer.cells[x][y].tileCoords = GameConfig.emptyCell;
							}
							if (worldRenderer.cells[x][y].tileCoords == GameConfig.sandCell && 
									worldRenderer.cells[x][y + 1].tileCoords == GameConfig.fireCell) {
								worldRenderer.cells[x][y + 1].tileCoords = GameConfig.sandCell;	
								worldRenderer.cells[x][y].tileCoords = GameConfig.emptyCell;
							}
						} catch (ArrayIndexOutOfBoundsException e) {
							
						}
					} catch (ArrayIndexOutOfBoundsException e) {
						
					}
				}
			}
			workbenchScreen.updateSlots();
			// The bound is re-read on every pass, so entities added during an update are also
			// updated in this loop.
			for(int i = 0; i < entities.toArray().length; i++) {
				entities.get(i).update();
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	private void render() {
		//create new graphics instance and render gui etc
		Graphics g = backBuffer.getGraphics();
		try {
			//sky
			dayCycle.draw(g); 
			//world
			worldRenderer.drawTiles(g, (int)cameraX, (int)cameraY, viewSize.width / GameConfig.tileSize + 2, viewSize.height / GameConfig.tileSize + 2);
			//player
			player.draw(g);
			//entities
			for(int i = 0; i < entities.toArray().length; i++){
				entities.get(i).draw(g);
			}
			
			//gui
			inventoryScreen.drawSlots(g);
			workbenchScreen.render(g);
			g.setColor(Color.WHITE);
			g.drawString(playerPrefix + "Player", 160, 110);
			g.setColor(Color.WHITE);
			g.drawString(versionPrefix + "Blocaria Alpha 0.08", 125, 10);
			g.setColor(Color.WHITE);
			if (SkyPanel.phase == SkyPanel.dayPhase) {
				g.drawString(timePrefix + "Day", 16, 270);
			}
			if (SkyPanel.phase == SkyPanel.nightPhase) {
				g.drawString(timePrefix + "Night", 16, 270);
			}
			g.setColor(Color.WHITE);
			g.drawString(framesPerSecond + " fps", 1, 10);
			// Camera pixels are shown in units of 18, rounded: cameraX 180 shows X: 10.
			g.drawString("X: " + Math.round(cameraX / 18), 0, 20);
			g.drawString("Y: " + Math.round(cameraY / 18), 0, 30);
			if (Inventory.inventoryOpen) {
				g.setColor(Color.DARK_GRAY);
				g.fillRect(50, 50, 245, 197);
				g.setColor(Color.BLACK);
				g.drawRect(50, 50, 245, 197);
				//player image for inv
				g.drawImage(GameConfig.playerImage, 60, 55, 80, 77, null);
				//inventory
				g.setColor(Color.LIGHT_GRAY);
				g.drawString("Inventory", 150, 130);
				g.drawString("Crafting", 154, 61);
				// The hotbar slots are drawn again after the panel fill so they appear above it.
				inventoryScreen.drawSlots(g);
				inventoryScreen.drawCraftSlots(g);
			}
			if (InventoryController.enabled) {
				g.setColor(Color.DARK_GRAY);
				g.fillRect(50, 30, 265, 197);
				g.setColor(Color.BLACK);
				g.drawRect(50, 30, 265, 197);
				g.setColor(Color.LIGHT_GRAY);
				g.drawString("WorkBench", 150, 40);
				workbenchScreen.render(g);
				
				// Redrawn after the workbench panel fill for the same reason.
				inventoryScreen.drawSlots(g);
			}
			if (Player.dead) {
				g.setColor(Color.BLACK);
				g.fillRect(0, 0, 700, 560);
				g.setColor(Color.RED);
				g.setFont(new Font("Courier New", Font.BOLD, 24));
				g.drawString(deathMessage, 80, 135);
				// jumpCount is zeroed on every rendered frame while the player is dead.
				player.jumpCount = 0;	
			}
			// The loading overlay covers the first 250 rendered frames: loadProgress rises by one
			// per frame, sets the green bar's width inside the 250-wide outline and moves the
			// sprite right.
			if (loadProgress < 250) {
					loadProgress += 1;
					loadFrame += 1;
					g.setColor(Color.ORANGE);
					if (!fullscreen) 
						g.fillRect(0, 0, windowWidth, windowHeight);
					else 
						g.fillRect(0, 0, screenSize.width, screenSize.height);
					// loadFrame is 1 to 10 on the first image and 11 to 21 on the second, then
					// resets to 0, so the two images alternate.
					if (loadFrame > 10) {
						try {g.drawImage(ImageIO.read(Component.class.getResourceAsStream("/loading/loading2.png")), loadProgress + 35, 150, null);} catch (IOException e) {e.printStackTrace();}
					} else {
						try {g.drawImage(ImageIO.read(Component.class.getResourceAsStream("/loading/loading1.png")), loadProgress + 35, 150, null);} catch (IOException e) {e.printStackTrace();}
					}
						if (loadFrame > 20) loadFrame = 0;
					g.setColor(Color.BLACK);
					g.setFont(new Font("Courier New", Font.BOLD, 15));
					g.drawString("Generating World" , 100, 80);
					g.setColor(Color.GREEN);
					g.fillRect(50, 100, loadProgress, 40);
					g.setColor(Color.BLACK);
					g.drawRect(50, 100, 250, 40);
			}
			// Drawn last so the pause menu lies over everything else.
			if (menuOpen)
				menuRenderer.draw(g);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		//draw backbuffer
		Graphics g2 = getGraphics();
		// Scales the view-sized buffer up to the canvas; at scale 2 each view pixel covers a 2x2
		// block.
		g2.drawImage(backBuffer, 0, 0, canvasSize.width, canvasSize.height, 0, 0, viewSize.width, viewSize.height, null);
		g2.dispose();
		g.dispose();
	}

	public void run() {
		//buffer and frame counter int
		backBuffer = createVolatileImage(viewSize.width, viewSize.height);
		int frames = 0;
		//timing int
		double unprocessedSeconds = 0;
		long previousTime = System.nanoTime();
		int tickTock = 0;
		boolean ticked = false;
		//game loop
		while (running) {
			long currentTime = System.nanoTime();
			long passedTime = currentTime - previousTime;
			previousTime = currentTime;
			unprocessedSeconds += passedTime / 1000000000.0;
			
			// Each 1/60 s of accumulated time runs one update: a 0.04 s pass runs two updates and
			// carries about 0.0067 s into the next.
			while (unprocessedSeconds > 0.016666666666666666) {
				update();
				unprocessedSeconds -= 0.016666666666666666;
				ticked = true;
				tickTock++;
				// Every 60 ticks, about once a second, the frame count is published and reset;
				// previousTime moves forward 1000 ns, shortening the next measured interval by a
				// microsecond.
				if (tickTock % 60 == 0) {
					previousTime += 1000;
					framesPerSecond = frames;
					frames = 0;
					playerPrefix = "";
					versionPrefix = "";
					timePrefix = "";
				}
			}
			// ticked is never cleared, so from the first update on every pass renders, even a pass
			// that ran no update.
			if (ticked) {
				render();
				frames++;
			}
			// Focus is requested on every pass so keyboard input reaches the key listeners added
			// in the constructor.
			requestFocus();
			//sleep for 5ms
			try {
				// A short sleep stops the loop from spinning; an interrupt is ignored.
				Thread.sleep(5);
			} catch (Exception e) {
				
			}
		}
	
	}
}
