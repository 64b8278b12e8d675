/*
 * Holds static helpers shared by the tests. build creates the config, world, player, inventory,
 * controller and sky. The other methods set cells, move the pointer, and send synthetic key, wheel
 * and mouse events straight to one InputHandler and one PauseMenu. Mouse events copy
 * Component.mousePosition, so the pointer has to be placed before mouseDown or mouseUp. Reflection
 * helpers read private slot arrays, and waitUntil polls a condition for tests that run real
 * threads.
 */
import java.awt.Canvas;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Builds the game's parts in the order Component.start joins them, without its window and
 * threads, and feeds them input the way AWT hands it to the game's listeners.
 */
final class GameFixture {
    /**
     * Any AWT component can serve as the event source; this one is never shown.
     */
    private static final Canvas SOURCE = new Canvas();
    /**
     * Every test shares these two listener instances, so any state they keep carries over from one
     * call to the next.
     */
    private static final InputHandler INPUT = new InputHandler();
    private static final PauseMenu MENU = new PauseMenu();
    static WorldMap world;
    static Inventory inventory;

    private GameFixture() {
    }

    static void build() {
        new GameConfig();
        world = new WorldMap();
        // The player is one tile wide and two tiles tall, because tileSize shifted left by one
        // doubles it.
        Component.player = new Player(GameConfig.tileSize, GameConfig.tileSize << 1);
        inventory = new Inventory();
        new InventoryController();
        Component.dayCycle = new SkyPanel();
    }

    /**
     * Both bounds are inclusive. Each cell gets the same array reference, which the tests compare
     * with assertSame.
     */
    static void fill(int fromColumn, int fromRow, int toColumn, int toRow, int[] cell) {
        for (int column = fromColumn; column <= toColumn; column++) {
            for (int row = fromRow; row <= toRow; row++) {
                WorldMap.cells[column][row].tileCoords = cell;
            }
        }
    }

    /** Both key listeners that Component registers get every key. */
    static void press(int keyCode) {
        KeyEvent event = new KeyEvent(SOURCE, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        INPUT.keyPressed(event);
        MENU.keyPressed(event);
    }

    static void release(int keyCode) {
        // Unlike press, releases go only to the InputHandler.
        INPUT.keyReleased(new KeyEvent(SOURCE, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    static void wheel(int rotation) {
        // Sends a single unit-scroll notch whose rotation sign picks the direction.
        INPUT.mouseWheelMoved(new MouseWheelEvent(SOURCE, MouseEvent.MOUSE_WHEEL, 0, 0, 0, 0, 0, false,
                MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation));
    }

    /** Moves the pointer over the middle of r, given in view pixels; the game stores screen pixels. */
    static void pointAt(Rectangle r) {
        // For example, at scale 2 a rectangle at (10, 20) of size 20 x 20 puts the pointer at ((10
        // + 10) x 2, (20 + 10) x 2) = (40, 60).
        Component.mousePosition.setLocation((r.x + r.width / 2) * Component.scale, (r.y + r.height / 2) * Component.scale);
    }

    static void pointAtCell(int column, int row) {
        // The cell's bounds are copied so that translate leaves the tile itself in place;
        // subtracting the camera turns world pixels into view pixels.
        Rectangle cell = new Rectangle(WorldMap.cells[column][row]);
        cell.translate(-(int) Component.cameraX, -(int) Component.cameraY);
        pointAt(cell);
    }

    static void mouseDown(int button) {
        INPUT.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, button));
    }

    static void mouseUp(int button) {
        INPUT.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, button));
    }

    private static MouseEvent mouse(int id, int button) {
        // The event takes the stored screen position and a click count of one, so pointAt must run
        // first for it to land on the right spot.
        return new MouseEvent(SOURCE, id, 0, 0, Component.mousePosition.x, Component.mousePosition.y, 1, false, button);
    }

    static void click(Rectangle r, int button) {
        pointAt(r);
        mouseDown(button);
        mouseUp(button);
    }

    static void click(Rectangle r) {
        click(r, MouseEvent.BUTTON1);
    }

    /** One tick of the mouse on the world, with the view Component.update passes. */
    static void mouseAction() {
        // The view is given in whole tiles: the view's width and height divided by tileSize, plus
        // two extra.
        world.onMouseAction((int) Component.cameraX, (int) Component.cameraY,
                Component.viewSize.width / GameConfig.tileSize + 2, Component.viewSize.height / GameConfig.tileSize + 2);
    }

    /**
     * The field must be static, because it is read with a null target; a missing field name throws
     * NoSuchFieldException.
     */
    static CountedTile[] slots(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return (CountedTile[]) field.get(null);
    }

    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, for about five seconds. It then returns the
        // condition's last value instead of throwing.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
