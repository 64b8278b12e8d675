/**
 * posicion y tamano
 */

public class Sprite {
    /**
     * Values are doubles, so fractional steps such as walkSpeed 0.6 add up across updates instead
     * of being cut off.
     */
    public double spriteX;
    public double spriteY;
    public double spriteWidth;
    public double spriteHeight;

    /**
     * Sprite(): starts with zero position and size
     */
    public Sprite() {
        this.setBounds(0.0D, 0.0D, 0.0D, 0.0D);
    }

    /**
     * setBounds(parx, pary, parWidth, parHeight): sets the position (x, y)
     * and the size (width, height) of the object
     */
    public final void setBounds(double parx, double pary, double parWidth, double parHeight) {
        // This method is final, so subclasses cannot change how bounds are set.
        this.spriteX = parx;
        this.spriteY = pary;
        this.spriteWidth = parWidth;
        this.spriteHeight = parHeight;
    }
}
