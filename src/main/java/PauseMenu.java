/*
 * Runs the pause overlay. draw dims the window and lists the current page with the selected row in
 * red. keyPressed moves the selection and acts on Enter. The selection and page flags are static,
 * so every instance shares them. Save Game writes the world, sky phase, inventory, health, camera
 * and player position to Blocaria.sav in a fixed order. Load Game reads them back in that same
 * order through checkSaveClass, then refreshes the tile images.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class PauseMenu implements KeyListener {

	private String[] mainElements={"Resume Game","Options","Save Game","Load Game","Exit Game"};
	private String[] optionsElements={"Help","Back"};
	/**
	 * Index of the highlighted row on whichever page is shown. Entering Options resets it to 0,
	 * but Back does not, so after Back (1) the main page opens with Options highlighted.
	 */
	private static int selected=0;
	
	private int lineSpacing=25;

	private static boolean onMainMenu=true;
	private static boolean onOptionsMenu=false;
	private static boolean isSaving=false;
	private static boolean isLoading=false; 

	public final void draw(Graphics g) {
		
		// Alpha 90 of 255 dims the game behind the menu instead of hiding it.
		g.setColor(new Color(0, 0, 0, 90));
		g.fillRect(0, 0, Component.windowWidth, Component.windowHeight);
		
		if (onMainMenu) {
			
		g.setColor(Color.GREEN);
		
		if (isSaving) {
		g.drawString("Saving...",Component.windowWidth/2/Component.scale-Component.windowWidth/25,35);	
		}
		if (isLoading) {
			g.drawString("Loading...",Component.windowWidth/2/Component.scale-Component.windowWidth/25,35);	
		}
		
		for (int i=0;i<mainElements.length;i++) {
			
			if (selected==i) {
				g.setColor(Color.RED);
			}
			else
			g.setColor(Color.WHITE);
			
			// Rows are placed at the scaled half width minus a width-based offset and stacked 25
			// apart. With windowWidth 700, scale 2 and windowHeight 400, x is 175 - 40 = 135 and
			// the rows sit at y 50, 75, 100, 125 and 150.
			g.drawString(mainElements[i],Component.windowWidth/2/Component.scale-(int)(Component.windowWidth/17.5),Component.windowHeight/8+i*lineSpacing);
			
		}
		
		return;
		
		}
		
		if (onOptionsMenu) {

			for (int i=0;i<optionsElements.length;i++) {
				
				if (selected==i) {
					g.setColor(Color.RED);
				}
				else
				g.setColor(Color.WHITE);
				
				g.drawString(optionsElements[i],Component.windowWidth/2/Component.scale-(int)(Component.windowWidth/17.5),Component.windowHeight/8+i*lineSpacing);
				
			}
			
			return;
			
			}
		
	}
	
	public final void keyPressed(KeyEvent e) {
	
		int key = e.getKeyCode();
	
		//Selection menu Logic

		if (onMainMenu) {
		
		// Up and down wrap around the list: up on Resume Game (0) goes to Exit Game (4).
		if (key == KeyEvent.VK_UP || key == KeyEvent.VK_W) {
		selected--;
		if (selected<0) selected=mainElements.length-1;
		}
		else
		if (key == KeyEvent.VK_DOWN || key == KeyEvent.VK_S) {
		selected++;
		if (selected>mainElements.length-1) selected=0;
		}
	
		if (key == KeyEvent.VK_ENTER) {
		if (selected == 0) {
		// Clears the flag that Escape sets in the input handler; the page and selection stay as
		// they are.
		Component.menuOpen=false;
		}
		else
		if (selected == 1) {
		onMainMenu=false;
		onOptionsMenu=true;
		selected=0;
		}
		else
		if (selected == 2) {
			
		// isSaving and isLoading are raised and cleared within this same call, around the file
		// work.
		isSaving=true;
		
		// The streams close even when a write fails.
		try (FileOutputStream fileOutput=new FileOutputStream("Blocaria.sav"); ObjectOutputStream objOutput = new ObjectOutputStream(fileOutput)) {

		
		//write world data
		objOutput.writeObject(WorldMap.cells);
			
		//write daytime value
		objOutput.writeInt(SkyPanel.phase);
			
		//write hotbar items and grid items
		objOutput.writeObject(Inventory.hotbarSlots);
		objOutput.writeObject(Inventory.gridSlots);
		
		//write health status
		objOutput.writeByte(Player.health);
		// writeByte keeps only the low eight bits and readByte returns them signed, so both health
		// values read back unchanged only within -128 to 127.
		objOutput.writeByte(Player.healthDisplay);
			
		//write camera position
		objOutput.writeDouble(Component.cameraX);
		objOutput.writeDouble(Component.cameraY);

		//write player position
		objOutput.writeDouble(Component.player.spriteX);
		objOutput.writeDouble(Component.player.spriteY);
		
		objOutput.close();
		fileOutput.close();
	    } catch (FileNotFoundException ex) {
		System.out.println("File not found");
		ex.printStackTrace(); 
	    } catch (IOException ex) {
		System.out.println("IO Exception");
		ex.printStackTrace();
		} 
		
		isSaving=false;
		}
	
		else
		if (selected == 3) {
		
		// The reads below must follow the save's order exactly; changing either side alone
		// misreads every later field.
		isLoading=true;

		File fileInput=new File("Blocaria.sav"); //save file location

		// The streams close even when a read fails.
		try (FileInputStream fileStream = new FileInputStream(fileInput); ObjectInputStream objInput = new ObjectInputStream(fileStream)) {
		// When the filter rejects a class, readObject throws InvalidClassException, which the
		// outer catch handles; fields already read keep their new values.
		objInput.setObjectInputFilter(PauseMenu::checkSaveClass);

		try {

		//read world data
		WorldMap.cells=(AnimatedTile[][])objInput.readObject();		

		//read daytime value	
		SkyPanel.phase=objInput.readInt();;
			
		//read hotbar items and grid items			
		Inventory.hotbarSlots=(CountedTile[])objInput.readObject();
		Inventory.gridSlots=(CountedTile[])objInput.readObject();
		
		//read health status
		Player.health=objInput.readByte();
		Player.healthDisplay=objInput.readByte();
			
		//read camera position
		Component.cameraX=objInput.readDouble();
		Component.cameraY=objInput.readDouble();

		//read player position
		Component.player.spriteX=objInput.readDouble();
		Component.player.spriteY=objInput.readDouble();

		
		} catch (ClassNotFoundException ex) {
		System.err.println("Wrong save version");
		ex.printStackTrace();
		}

		objInput.close();
		
		// Runs only when no IOException escaped the reads above.
		TileUpdater.refreshTiles();
		TileUpdater.refreshSlotTiles();
		
		} catch (InvalidClassException ex) {
		System.err.println("Wrong save version");
		ex.printStackTrace();
		}
		catch (FileNotFoundException ex) {
		System.err.println("No save file found");
		ex.printStackTrace();
		}catch (IOException ex) {
		System.err.println("IO Exception");
		ex.printStackTrace();
		}   
		
		isLoading=false;
		
		}
		else
		if (selected == 4) {
		System.exit(0);
		}
	
		}
		
		}

		else
			if (onOptionsMenu) {
			
			if (key == KeyEvent.VK_UP || key == KeyEvent.VK_W) {
			selected--;
			if (selected<0) selected=optionsElements.length-1;
			}
			
			if (key == KeyEvent.VK_DOWN || key == KeyEvent.VK_S) {
			selected++;
			if (selected>optionsElements.length-1) selected=0;
			}
	
			if (key == KeyEvent.VK_ENTER) {
			if (selected == 0) {
			// Help only prints to standard output and changes no state.
			System.out.println("HELP");
			}
			else
			if (selected == 1) {
			onOptionsMenu=false;
			onMainMenu=true;
			}
				
			}
		
		
	}
	
}

	/**
	 * Unwraps array types to their element type, so AnimatedTile[][] is checked as AnimatedTile.
	 * It allows primitives, classes with no package and java. classes, and rejects the rest. A
	 * check that carries no class, such as a depth or reference count, gets UNDECIDED.
	 */
	private static ObjectInputFilter.Status checkSaveClass(ObjectInputFilter.FilterInfo info) {
		Class<?> type = info.serialClass();
		if (type == null) {
			return ObjectInputFilter.Status.UNDECIDED;
		}
		while (type.isArray()) {
			type = type.getComponentType();
		}
		String name = type.getName();
		if (type.isPrimitive() || name.indexOf('.') < 0 || name.startsWith("java.")) {
			return ObjectInputFilter.Status.ALLOWED;
		}
		return ObjectInputFilter.Status.REJECTED;
	}

	/**
	 * Only key presses drive the menu.
	 */
	public final void keyReleased(KeyEvent e) {
		

	}
	

	public final void keyTyped(KeyEvent e) {
		

	}
	
	
	
}
