import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
*Main controller class - Handles all mouse and keyboard input events
*@see		 Component
*@see		 Inventory
*and other classes
*
 */

public final class InputHandler implements KeyListener, MouseListener, MouseMotionListener, MouseWheelListener {
	
	/**
	 * Key presses mostly set flags in Component, Player and Inventory that keyReleased clears
	 * again, so F3, Shift and Space take effect only while held.
	 */
	public final void keyPressed(KeyEvent e) {
		
		int key = e.getKeyCode();
		
		//toggle fullscreen
		if (key == KeyEvent.VK_F11) {
			Component.fullscreen=!Component.fullscreen;
		}
		
		switch (key) {
			
		case KeyEvent.VK_E:
			
			// E steps the selected hotbar slot forward through 0..hotbarLength-1 and wraps to 0; Q
			// below wraps the other way. With hotbarLength 9, E on slot 8 gives 0.
			if (Inventory.selectedSlot < GameConfig.hotbarLength-1) {
				Inventory.selectedSlot++;
			}
			else {
				Inventory.selectedSlot=0;
			}
			
			break;
	
		case KeyEvent.VK_Q:
			
			if (Inventory.selectedSlot > 0) {
				Inventory.selectedSlot--;
			}
			else {
				Inventory.selectedSlot=GameConfig.hotbarLength-1;
			}
			break;

		case KeyEvent.VK_F3:
			
			Component.worldLoaded=true;
		break;
		
		
		case KeyEvent.VK_SHIFT:
			
				Player.walkSpeed=0.2;
				Player.sneaking=true;
				Component.walkStep=Math.signum(Component.walkStep)*Player.walkSpeed;
			
		break;
		
		case KeyEvent.VK_ESCAPE:
			
			Component.menuOpen=true;
			
		return;
		
		case KeyEvent.VK_I:
			
			if (Inventory.inventoryOpen && Inventory.craftVisible) {
			Inventory.inventoryOpen=false;
			Inventory.craftVisible=false;}
			else {Inventory.inventoryOpen=true;
			Inventory.craftVisible=true;
			}
				if (InventoryController.enabled) {
					InventoryController.enabled=false;
					Inventory.inventoryOpen=false;
					Inventory.craftVisible=true;
			}
			break;
	
	  case KeyEvent.VK_O:
				
			break;
				
		case KeyEvent.VK_SPACE:
			
			Component.jumpHeld=true;
			
		return;
		
		case KeyEvent.VK_J:
			//play the music
			Sound.musicSound.playInBackground();
		break; 
		
		//game movement	
		case KeyEvent.VK_D:

			Component.walking=true;
			// D and A store a signed step. keyReleased clears walking only while that exact
			// value is still stored, so releasing D after pressing A keeps the leftward step. Shift
			// rescales the stored step to the new walkSpeed, so the values still match.
			Component.walkStep=Player.walkSpeed;
			
		 break;

		case KeyEvent.VK_A: 

			Component.walking=true;
			Component.walkStep=-Player.walkSpeed;

			break;
		}

	}
	public final void keyReleased(KeyEvent e) {
		
		int key = e.getKeyCode();
		
		switch (key) {
		
		// This resets Component.selectedSlot, which is separate from Inventory.selectedSlot.
		case KeyEvent.VK_J:
			Component.gameStarted=false;
			Component.selectedSlot=0;
			break;
		case KeyEvent.VK_O:
			
			break;
			
		case KeyEvent.VK_D:

			if (Component.walkStep==Player.walkSpeed) {
			Component.walking=false;
			}
			break;

		case KeyEvent.VK_A:

			if (Component.walkStep==-Player.walkSpeed) {
			Component.walking=false;
			}
			break;
			
		case KeyEvent.VK_SHIFT:
			
			// Restores the walk speed 0.6 that the Shift press lowered to 0.2.
			Player.walkSpeed=0.6;
			Player.sneaking=false;
			Component.walkStep=Math.signum(Component.walkStep)*Player.walkSpeed;
		break;
		
		case KeyEvent.VK_SPACE:
			
			Component.jumpHeld=false;
			break;
		case KeyEvent.VK_F3:
			
			Component.worldLoaded=false;
			break;
		
		}

	}
	public final void keyTyped(KeyEvent e) {}
	public final void mouseWheelMoved(MouseWheelEvent e) {
		
		// Negative rotation steps forward like E and positive steps back like Q, with the same
		// wrap. Zero rotation changes nothing.
		if (e.getWheelRotation()<0) {
			if (Inventory.selectedSlot < GameConfig.hotbarLength-1) {
					Inventory.selectedSlot++;
			}
			else {
				Inventory.selectedSlot=0;
			}
		}
		else if (e.getWheelRotation()>0) {
			
			if (Inventory.selectedSlot > 0) {
				Inventory.selectedSlot--;
			}
			else {
				Inventory.selectedSlot=GameConfig.hotbarLength-1;
			}
			
		}
		
		
	}
	
	public final void mouseDragged(MouseEvent e) {
		
		if (Component.fullscreen) {
		}
		else {
		}
		
		Component.mousePosition.setLocation(e.getX(),e.getY());
	
		
		}
	
	public final void mouseMoved(MouseEvent e) {
		
		if (Component.fullscreen) {
		}
		else {
		}
		
		Component.mousePosition.setLocation(e.getX(),e.getY());
	
	
		
		}

	 
	 public final void mousePressed(MouseEvent e) { 
		 
	
		  if (e.getButton() == MouseEvent.BUTTON1) {
			  Component.breaking=true;
		
		  }
		  else
		  if (e.getButton() == MouseEvent.BUTTON3) {
			  Component.placing=true;
		  }
		  
		
	      // Both inventory handlers get every press, after the button flags above are set.
	      Inventory.handleMouseClick(e);
		  InventoryController.handleClick(e);
		  
	 }
	 
	 public final void mouseReleased(MouseEvent e) {
		 if (e.getButton() == MouseEvent.BUTTON1) { 
			  Component.breaking=false;
		 }
		 else
		  if (e.getButton() == MouseEvent.BUTTON3) {
			  Component.placing=false;
		  }
	 }
	 
	 public final void mouseClicked(MouseEvent e) {}
	 public final void mouseEntered(MouseEvent e) {}
	 public final void mouseExited(MouseEvent e) {}
				
	
}
