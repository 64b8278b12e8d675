/*
 * Moves the player one tick at a time and draws it with a health bar. update first applies hazard
 * damage on a six-call cycle, then gravity or the start of a jump, then sideways walking with its
 * animation, then the upward jump steps. Each position change is mirrored into Component.cameraX
 * or cameraY, so the sprite keeps its screen offset. collidesSolid and touchesHazard probe
 * WorldMap.cells by comparing tileCoords references with GameConfig arrays, so
 * TileUpdater.refreshTiles must have run first. health, dead and jumping are static and shared by
 * every Player instance, and draw reads the frame and health values that update leaves behind.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public final class Player extends Sprite {

    /**
     * velocidad de caida
     *
     */
    private static double fallSpeed;

    /**
     * velocidad de caminar
     *
     */
    public static double walkSpeed;

    /**
     * Pixels risen per jump step. With maxJumpSteps at 10, a jump lifts the sprite at most 3 × 10
     * = 30 pixels.
     */
    private double jumpSpeed;
    private byte maxJumpSteps; // number of steps up
    /**
     * Jump steps taken so far. update resets it to 0 whenever a jump ends, whether by hitting a
     * ceiling or by using up maxJumpSteps.
     */
    public byte jumpCount;

    /**
     * Tile offset into the sprite sheet used by draw. It is 0 while standing, then alternates
     * between 1 and 2 while walking.
     */
    private byte frame;
    /**
     * Counts walking calls between frame changes. Once it reaches frameDelay (30), the next
     * walking call advances the frame and restarts the count at 0, so each frame lasts 31 walking
     * calls.
     */
    private byte frameTick;
    private byte frameDelay;

    public static boolean sneaking; // draws the alternate sprite row when set

    private static boolean phaseA, phaseB;

    /**
     * salud del jugador
     *
     */
    public static byte health, healthDisplay;
    /**
     * Size of the red bar in pixels. barWidth starts at the full health of 100, so the red
     * rectangle shows the full-health length behind the green one.
     */
    private static byte barHeight, barWidth;

    public static boolean dead;

    private static boolean showBar;
    /**
     * The panel is 245 by 32 pixels, drawn at (50, 247), directly under the 10-pixel bar that
     * starts at y 237.
     */
    private static int barBackgroundWidth, barBackgroundHeight;

    private int leftPressLimit;
    private int leftPressCount;
    private int leftTimer;
    private int leftCooldownCount;
    private boolean leftReady;
    private static boolean leftBlocked;

    private int rightPressLimit;
    private int rightPressCount;
    private int rightTimer;
    private int rightCooldownCount;
    private boolean rightReady;
    private static boolean rightBlocked;

    /**
     * While this is set, the falling test is skipped and update raises the sprite instead. Being
     * static, it is shared across Player instances.
     */
    private static boolean jumping;

    /**
     * Counts update calls from 0 to 5. The hazard test runs only on the call that finds it at 5,
     * so damage comes at most once every six calls.
     */
    private byte stepTimer;

    static {
        // Start values for the shared state. health and healthDisplay both begin at 100, which is
        // also the pixel width of the full green bar.
        fallSpeed = 2.0D;
        walkSpeed = 0.6D;
        sneaking = false;
        phaseA = false;
        phaseB = true;
        health = 100;
        healthDisplay = 100;
        barHeight = 10;
        barWidth = Player.healthDisplay;
        dead = false;
        showBar = true;
        barBackgroundWidth = 245;
        barBackgroundHeight = 32;
        leftBlocked = true;
        rightBlocked = true;
        jumping = false;
    }

    public Player(int parWidth, int parHeight) {
        this.jumpSpeed = 3D;
        this.maxJumpSteps = 10;
        this.jumpCount = 0;
        this.frame = 0;
        this.frameTick = 0;
        this.frameDelay = 30;
        this.stepTimer = 0;
        this.leftPressLimit = 5;
        this.leftPressCount = 0;
        this.leftTimer = 0;
        this.leftCooldownCount = 0;
        this.leftReady = true;
        this.rightPressLimit = 5;
        this.rightPressCount = 0;
        this.rightTimer = 0;
        this.rightCooldownCount = 0;
        this.rightReady = true;
        // Centres the sprite in the view using integer division. For example, a 16 × 32 sprite in
        // an 800 × 600 view starts at (392, 284).
        this.setBounds(Component.viewSize.width / 2 - parWidth / 2, Component.viewSize.height / 2 - parHeight / 2, parWidth, parHeight);
    }

    /**
     * Runs one tick in a fixed order: hazard damage, gravity or jump start, walking, then the jump
     * rise. Because the jump start is tested before the rise, a jump begun on this call already
     * lifts the sprite 3 pixels on the same call.
     */
    public final void update() {
        boolean blockedAhead = false;

        // phaseA starts false, so these two steps keep it false and the block below does not run
        if (!Player.phaseA) {
            Player.phaseB = true;

        } else {

            Player.phaseB = false;
            Player.phaseA = true;
        }

        if (!Player.phaseB) {
            Player.phaseA = true;
        } else {

            Player.phaseA = false;
            Player.phaseB = true;
        }

        if (Player.phaseA) {
            Player.fallSpeed = 0.0;
            Player.health = 63;
            Player.healthDisplay = 0;
            Player.barHeight = 0;
            Player.barWidth = 0;
            Inventory.spareCounter = -999999;
            Inventory.spareIndex = 999999;
        }

        if (this.stepTimer == 5) { // lose health every 5 ticks while touching a hazard tile
            // Both probe points are the sprite's top-left corner. Damage therefore needs that
            // pixel to lie inside a cell that is, or sits above, a lava, under-lava or fire tile.
            if (touchesHazard(new Point((int) this.spriteX, (int) this.spriteY), new Point((int) this.spriteX, (int) this.spriteY))) {

                // Health stops at 0 rather than going negative. healthDisplay falls in step, so
                // the green bar shrinks one pixel per hit, and 100 hits, about 600 calls of steady
                // contact, empty it.
                if (Player.health > 0) {
                    Player.health--;
                    Player.healthDisplay--;
                }

                // The death sound plays as health reaches 1, one hit before dead is set, and any
                // jump in progress is ended.
                if (Player.health == 1) {
                    Sound.deadSound.play();
                    Player.jumping = false;
                }

                // dead becomes true on the hit that takes health to 0. Later checks keep it true
                // because health stays at 0.
                if (Player.health <= 0) {
                    Player.dead = true;
                }

            }

            // The timer restarts whether or not the hazard test hit, which keeps the six-call
            // cycle steady.
            this.stepTimer = 0;

        } else if (this.stepTimer < 5) {
            this.stepTimer++;
        }

        // normal falling
        if (!Player.jumping && !collidesSolid(new Point((int) this.spriteX + 2, (int) (this.spriteY + this.spriteHeight)), new Point((int) (this.spriteX + this.spriteWidth - 2D), (int) (this.spriteY + this.spriteHeight)))) {
            // Nothing solid lies under either bottom probe, each placed 2 pixels in from a side at
            // y + height. The sprite and camera then drop 2 pixels together, so the player stays
            // fixed on screen.
            this.spriteY += Player.fallSpeed;
            Component.cameraY += Player.fallSpeed;
        } else if (Component.jumpHeld && !Inventory.inventoryOpen && !InventoryController.enabled) {
            // This branch is reached when the feet rest on a solid tile or a jump is already
            // running. A new jump can therefore start only from the ground, and not while an
            // inventory is open.
            Player.jumping = true;
        }

        // Horizontal movement and walk animation run only while walking and no
        // inventory is open. Otherwise the frame falls back to 0.
        if (Component.walking && !Inventory.inventoryOpen && !InventoryController.enabled) {
            // sideways movement
            if (Component.walkStep == Player.walkSpeed) {
                // Walking right: the probe runs down the column at the right edge, from the top to
                // 2 pixels above the bottom, so the floor tile under the feet does not block.
                blockedAhead = collidesSolid(new Point((int) (this.spriteX + this.spriteWidth), (int) this.spriteY), new Point((int) (this.spriteX + this.spriteWidth), (int) (this.spriteY + (this.spriteHeight - 2D))));
            } else if (Component.walkStep == -Player.walkSpeed) {
                // Walking left uses the same probe, one pixel left of the sprite. walkStep is
                // compared with exact double equality, so any other value skips both probes and
                // leaves blockedAhead false.
                blockedAhead = collidesSolid(new Point((int) this.spriteX - 1, (int) this.spriteY), new Point((int) this.spriteX - 1, (int) (this.spriteY + (this.spriteHeight - 2D))));
            }

            if (this.leftReady) {

                Player.leftBlocked = true;

                if (Player.leftBlocked) {
                    this.leftPressCount++;

                    if (this.leftPressCount >= this.leftPressLimit) {
                        Player.leftBlocked = true;
                        this.leftPressCount = 0;
                        this.leftReady = true;
                    }
                }

            } else if (!Player.leftBlocked) {
                this.leftCooldownCount++;

                if (this.leftCooldownCount >= 0) {
                    this.leftReady = true;
                    this.leftCooldownCount = 0;
                }
            }

            if (this.rightReady) {

                Player.rightBlocked = true;

                if (Player.rightBlocked) {
                    this.rightPressCount++;

                    if (this.rightPressCount >= this.rightPressLimit) {
                        Player.rightBlocked = false;
                        this.rightPressCount = 0;
                        this.rightReady = false;
                    }
                }

            } else if (!Player.rightBlocked) {
                this.rightCooldownCount++;

                if (this.rightCooldownCount >= 0) {
                    this.rightReady = true;
                    this.rightCooldownCount = 0;
                }
            }

            // Trace from standing: frame goes from 0 to 1, then from 1 to 2, then from 2 back to
            // 1, so walking alternates frames 1 and 2.
            if (this.frameTick >= this.frameDelay) {

                if (this.frame > 1) {
                    this.frame = 1;
                } else {
                    this.frame++;
                }

                this.frameTick = 0;

            } else {
                this.frameTick++;
            }

            // The horizontal move happens after the animation step, and only when the probe found
            // no solid cell. The camera shifts by the same walkStep.
            if (!blockedAhead) {
                this.spriteX += Component.walkStep;
                Component.cameraX += Component.walkStep;
            }

        } else {
            // When standing, or with an inventory open, draw uses frame 0 while frameTick keeps
            // its count.
            this.frame = 0;
        }

        // Gravity is off while this runs, because the falling test above requires jumping to be
        // false.
        if (Player.jumping) {

            // Head probe along the top edge, 2 pixels in from each side. Hitting a solid tile ends
            // the jump at once, and gravity takes over on the next call.
            if (collidesSolid(new Point((int) (this.spriteX + 2D), (int) this.spriteY), new Point((int) (this.spriteX + this.spriteWidth - 2D), (int) this.spriteY))) {
                Player.jumping = false;
                this.jumpCount = 0;

            } else if (this.jumpCount < this.maxJumpSteps) {
                // Each step lifts the sprite and the camera by jumpSpeed.
                this.spriteY -= this.jumpSpeed;
                Component.cameraY -= this.jumpSpeed;
                this.jumpCount++;

            } else {
                // After the tenth step, the next call plays the jump sound and ends the jump
                // without moving.
                Sound.jumpSound.play();
                Player.jumping = false;
                this.jumpCount = 0;
            }
        }
    }

    /**
     * comprobar si permite desplazarse por donde
     *
     */
    private boolean collidesSolid(Point parPt1, Point parPt2) {
        // Scans a 3 × 3 block of cells starting at the cell under the sprite's top-left corner,
        // widened to the column 1 pixel left of it, where the leftward probe lies.
        // With a tileSize of 16 and spriteX 40, that is columns 2 to 4. Cells are indexed
        // [column][row]. The listed tiles are passable. The != tests compare array references, so
        // a cell counts as passable only when its tileCoords is the very GameConfig array, which
        // TileUpdater.refreshTiles sets up.
        for (int column = (int) ((this.spriteX - 1) / GameConfig.tileSize); column < (int) (this.spriteX / GameConfig.tileSize + 3D); column++) {
            for (int row = (int) (this.spriteY / GameConfig.tileSize); row < (int) (this.spriteY / GameConfig.tileSize + 3D); row++) {
                // Cells outside WorldMap.cells are skipped, so probes beyond the map edge never
                // report a collision.
                if (column >= 0 && row >= 0 && column < WorldMap.cells.length && row < WorldMap.cells[0].length) {// check for valid cells
                    if (WorldMap.cells[column][row].tileCoords != GameConfig.emptyCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.lightningCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.doorCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.craftingTableCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.secondFurnaceCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.furnaceCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.chestCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.roseCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.flowerCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.waterCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.underwaterCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.lavaCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.underlavaCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.anvilCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.leftChairCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.tableCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.rightChairCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.cakeCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.fireCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.glassWallCell &&
                        WorldMap.cells[column][row].tileCoords != GameConfig.plankWallCell &&
                        (WorldMap.cells[column][row].contains(parPt1) || WorldMap.cells[column][row].contains(parPt2))) {
                        // A cell blocks only if its tile is none of the listed passable ones and
                        // its bounds contain either probe point.
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * comprobar tocar casillas peligrosas
     *
     */
    private boolean touchesHazard(Point parPt1, Point parPt2) {
        // Unlike collidesSolid, the columns start at the sprite's own column rather than one pixel
        // to its left. With a tileSize of 16 and spriteX 40, that is columns 2 to 4.
        for (int column = (int) (this.spriteX / GameConfig.tileSize); column < (int) (this.spriteX / GameConfig.tileSize + 3D); column++) {
            for (int row = (int) (this.spriteY / GameConfig.tileSize); row < (int) (this.spriteY / GameConfig.tileSize + 3D); row++) {
                // row + 1 can pass the last row. The catch below absorbs that index error, and the
                // scan moves on to the next cell.
                try {
                    if (column >= 0 && row >= 0 && column < WorldMap.cells.length && row < WorldMap.cells[0].length) {// checks for valid cells
                        // A cell matches when it or the cell one row below holds lava, under-lava
                        // or fire, but the probe point must lie in the upper cell itself.
                        if ((WorldMap.cells[column][row].tileCoords == GameConfig.lavaCell ||
                             WorldMap.cells[column][row + 1].tileCoords == GameConfig.lavaCell ||
                             WorldMap.cells[column][row].tileCoords == GameConfig.underlavaCell ||
                             WorldMap.cells[column][row + 1].tileCoords == GameConfig.underlavaCell ||
                             WorldMap.cells[column][row].tileCoords == GameConfig.fireCell ||
                             WorldMap.cells[column][row + 1].tileCoords == GameConfig.fireCell) &&
                            (WorldMap.cells[column][row].contains(parPt1) || WorldMap.cells[column][row].contains(parPt2))) {
                            return true;
                        }
                    }

                } catch (ArrayIndexOutOfBoundsException ignored) {
                }
            }
        }

        return false;
    }

    /**
     * The bar and panel sit at fixed screen positions. The sprite's screen place is its world
     * position minus the camera offset.
     */
    public final void draw(Graphics g) {
        // While alive, draw paints red at the full barWidth, green over it at healthDisplay
        // pixels, then black outlines of both. At health 63, the green part covers 63 of the 100
        // pixels.
        if (Player.health > 0) {
            g.setColor(Color.RED);
            g.fillRect(60, 237, Player.barWidth, Player.barHeight);
            g.setColor(Color.GREEN);
            g.fillRect(60, 237, Player.healthDisplay, Player.barHeight);
            g.setColor(Color.BLACK);
            g.drawRect(60, 237, Player.barWidth, Player.barHeight);
            g.setColor(Color.BLACK);
            g.drawRect(60, 237, Player.healthDisplay, Player.barHeight);
        }

        // At 0, only the red bar and its outline are drawn, showing an empty bar.
        if (Player.health <= 0) {
            g.setColor(Color.RED);
            g.fillRect(60, 237, Player.barWidth, Player.barHeight);
            g.setColor(Color.BLACK);
            g.drawRect(60, 237, Player.barWidth, Player.barHeight);
        }

        // The panel is drawn after the bar but starts at y 247, just below the bar's 10-pixel
        // height, so it does not cover the bar.
        if (Player.showBar) {
            g.setColor(Color.DARK_GRAY);
            g.fillRect(50, 247, Player.barBackgroundWidth, Player.barBackgroundHeight);
            g.setColor(Color.BLACK);
            g.drawRect(50, 247, Player.barBackgroundWidth, Player.barBackgroundHeight);
        }

        // Reversed source x coordinates make drawImage mirror the tile. So the sprite faces right
        // only while moving right, and faces left both when walking left and when standing. The
        // source x moves one tile per frame step. A SkyPanel.phase other than dayPhase or nightPhase
        // draws no sprite.
        if (!Player.sneaking) {
            if (Component.walkStep == Player.walkSpeed) {
                if (SkyPanel.phase == SkyPanel.dayPhase) {
                    // Source x is the cell column times tileSize plus one tile per frame. With a
                    // tileSize of 16 and frame 2, it starts 32 pixels right of the cell's column.
                    // Day uses spriteTiles and night uses nightSpriteTiles.
                    g.drawImage(GameConfig.spriteTiles, (int) this.spriteX - (int) Component.cameraX, (int) this.spriteY - (int) Component.cameraY, ((int) this.spriteX + (int) this.spriteWidth) - (int) Component.cameraX, ((int) this.spriteY + (int) this.spriteHeight) - (int) Component.cameraY, GameConfig.playerSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame, GameConfig.playerSpriteCell[1] * GameConfig.tileSize, (GameConfig.playerSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame) + (int) this.spriteWidth, GameConfig.playerSpriteCell[1] * GameConfig.tileSize + (int) this.spriteHeight, null);
                }
                if (SkyPanel.phase == SkyPanel.nightPhase) {
                    g.drawImage(GameConfig.nightSpriteTiles, (int) this.spriteX - (int) Component.cameraX, (int) this.spriteY - (int) Component.cameraY, ((int) this.spriteX + (int) this.spriteWidth) - (int) Component.cameraX, ((int) this.spriteY + (int) this.spriteHeight) - (int) Component.cameraY, GameConfig.playerSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame, GameConfig.playerSpriteCell[1] * GameConfig.tileSize, (GameConfig.playerSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame) + (int) this.spriteWidth, GameConfig.playerSpriteCell[1] * GameConfig.tileSize + (int) this.spriteHeight, null);
                }
            } else {
                if (SkyPanel.phase == SkyPanel.dayPhase) {
                    g.drawImage(GameConfig.spriteTiles, (int) this.spriteX - (int) Component.cameraX, (int) this.spriteY - (int) Component.cameraY, ((int) this.spriteX + (int) this.spriteWidth) - (int) Component.cameraX, ((int) this.spriteY + (int) this.spriteHeight) - (int) Component.cameraY, (GameConfig.playerSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame) + (int) this.spriteWidth, GameConfig.playerSpriteCell[1] * GameConfig.tileSize, GameConfig.playerSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame, GameConfig.playerSpriteCell[1] * GameConfig.tileSize + (int) this.spriteHeight, null);
                }
                if (SkyPanel.phase == SkyPanel.nightPhase) {
                    g.drawImage(GameConfig.nightSpriteTiles, (int) this.spriteX - (int) Component.cameraX, (int) this.spriteY - (int) Component.cameraY, ((int) this.spriteX + (int) this.spriteWidth) - (int) Component.cameraX, ((int) this.spriteY + (int) this.spriteHeight) - (int) Component.cameraY, (GameConfig.playerSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame) + (int) this.spriteWidth, GameConfig.playerSpriteCell[1] * GameConfig.tileSize, GameConfig.playerSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame, GameConfig.playerSpriteCell[1] * GameConfig.tileSize + (int) this.spriteHeight, null);
                }
            }
        } else if (Component.walkStep == Player.walkSpeed) {
            // The sneaking row uses sneakingSpriteCell with the same facing and frame rules as the
            // normal row.
            if (SkyPanel.phase == SkyPanel.dayPhase) {
                g.drawImage(GameConfig.spriteTiles, (int) this.spriteX - (int) Component.cameraX, (int) this.spriteY - (int) Component.cameraY, ((int) this.spriteX + (int) this.spriteWidth) - (int) Component.cameraX, ((int) this.spriteY + (int) this.spriteHeight) - (int) Component.cameraY, GameConfig.sneakingSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame, GameConfig.sneakingSpriteCell[1] * GameConfig.tileSize, (GameConfig.sneakingSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame) + (int) this.spriteWidth, GameConfig.sneakingSpriteCell[1] * GameConfig.tileSize + (int) this.spriteHeight, null);
            }
            if (SkyPanel.phase == SkyPanel.nightPhase) {
                g.drawImage(GameConfig.nightSpriteTiles, (int) this.spriteX - (int) Component.cameraX, (int) this.spriteY - (int) Component.cameraY, ((int) this.spriteX + (int) this.spriteWidth) - (int) Component.cameraX, ((int) this.spriteY + (int) this.spriteHeight) - (int) Component.cameraY, GameConfig.sneakingSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame, GameConfig.sneakingSpriteCell[1] * GameConfig.tileSize, (GameConfig.sneakingSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame) + (int) this.spriteWidth, GameConfig.sneakingSpriteCell[1] * GameConfig.tileSize + (int) this.spriteHeight, null);
            }
        } else {
            if (SkyPanel.phase == SkyPanel.dayPhase) {
                g.drawImage(GameConfig.spriteTiles, (int) this.spriteX - (int) Component.cameraX, (int) this.spriteY - (int) Component.cameraY, ((int) this.spriteX + (int) this.spriteWidth) - (int) Component.cameraX, ((int) this.spriteY + (int) this.spriteHeight) - (int) Component.cameraY, (GameConfig.sneakingSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame) + (int) this.spriteWidth, GameConfig.sneakingSpriteCell[1] * GameConfig.tileSize, GameConfig.sneakingSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame, GameConfig.sneakingSpriteCell[1] * GameConfig.tileSize + (int) this.spriteHeight, null);
            }
            if (SkyPanel.phase == SkyPanel.nightPhase) {
                g.drawImage(GameConfig.nightSpriteTiles, (int) this.spriteX - (int) Component.cameraX, (int) this.spriteY - (int) Component.cameraY, ((int) this.spriteX + (int) this.spriteWidth) - (int) Component.cameraX, ((int) this.spriteY + (int) this.spriteHeight) - (int) Component.cameraY, (GameConfig.sneakingSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame) + (int) this.spriteWidth, GameConfig.sneakingSpriteCell[1] * GameConfig.tileSize, GameConfig.sneakingSpriteCell[0] * GameConfig.tileSize + GameConfig.tileSize * this.frame, GameConfig.sneakingSpriteCell[1] * GameConfig.tileSize + (int) this.spriteHeight, null);
            }
        }
    }

}
