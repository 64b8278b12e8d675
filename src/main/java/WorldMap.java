import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Random;

/**
 * Holds the shared tile and overlay grids. Generates the terrain, handles breaking and placing
 * under the mouse, and draws the visible part.
 */
public final class WorldMap {
  public static int mapWidth;
  public static int mapHeight;

  public static AnimatedTile[][] cells;
  private static StaticTile[][] overlays;

  private static int targetX;
  private static int targetY;

  /**
   * Hits so far on the locked target; reset to 0 once it reaches the tile's durability.
   */
  private static int hitProgress;
  
	private static boolean generateTerrain = true;
  
	public static int maxStackSize = 64;

  /**
   * True while targetX and targetY hold the tile being broken.
   */
  private static boolean targetLocked;

  static {
    mapWidth = 250;
    mapHeight = 250;

    // mapWidth is incremented after the tile grid is sized, so the overlay grid is one column wider
    cells = new AnimatedTile[mapWidth++][mapHeight];
    overlays = new StaticTile[mapWidth][mapHeight];

    targetX = (targetY = 0);

    hitProgress = 0;

    targetLocked = false;
  }

  /**
   * tiles and overlays are static, so each new WorldMap refills and regenerates the same shared
   * grids.
   */
  public WorldMap() {
    for (int i = 0; i < cells.length; i++) {
      for (int j = 0; j < cells[0].length; j++) {
        // Tile (i, j) starts at pixel (i * tileSize, j * tileSize), and every tile begins as
        // emptyCell.
        cells[i][j] = new AnimatedTile(new Rectangle(i * GameConfig.tileSize, j * GameConfig.tileSize, GameConfig.tileSize, GameConfig.tileSize),
                GameConfig.emptyCell, 0);
      }
    }
    for (int i = 0; i < overlays.length; i++) {
      for (int j = 0; j < overlays[0].length; j++) {
        // Overlay rectangles add the camera position at construction time; the tile rectangles do
        // not.
        overlays[i][j] = new StaticTile(new Rectangle(i * GameConfig.tileSize + (int) Component.cameraX, j * GameConfig.tileSize + (int) Component.cameraY, GameConfig.tileSize,
                GameConfig.tileSize), GameConfig.emptyCell);
      }
    }
    if (generateTerrain) {
      generateLayers();
    }
  }

  private static void generateLayers() {

    // k runs to tiles.length but indexes the second dimension, and j the first. This works because
    // the grid is 250 by 250. Rows finish top to bottom, so row k-1 is complete before row k reads
    // it.
    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {

        // 250 >> 4 is 15 and 250 / 16 is also 15, so sand and dirt start below row 15. Stone
        // starts below row 31 (250 / 8).
        if (k > mapHeight >> 4) {
          try {
            if (new Random().nextInt(10) > 20) {
              if (cells[j - 1][k - 1].tileCoords == GameConfig.sandCell) {
                cells[j][k].tileCoords = GameConfig.sandCell;
              }
            }
            if (new Random().nextInt(10) > 30) {
              if (cells[j + 1][k - 1].tileCoords == GameConfig.sandCell) {
                cells[j][k].tileCoords = GameConfig.sandCell;
              }
            }
            // This rule copies sand down row by row, so a seed tends to grow into a vertical
            // streak. At column 0 or near the right edge an index goes out of range, and the catch
            // skips the remaining writes of this block.
            if (cells[j][k - 1].tileCoords == GameConfig.sandCell) {
              cells[j][k].tileCoords = GameConfig.sandCell;
              cells[j][k + 1].tileCoords = GameConfig.sandCell;
              cells[j - 1][k].tileCoords = GameConfig.sandCell;
              cells[j + 1][k].tileCoords = GameConfig.sandCell;
              cells[j + 2][k].tileCoords = GameConfig.sandCell;
              cells[j + 2][k + 2].tileCoords = GameConfig.sandCell;
            }
          } catch (Exception e) {
          }
          if (new Random().nextInt(100) < 2) {
            try {
              cells[j][k].tileCoords = GameConfig.sandCell;
            } catch (ArrayIndexOutOfBoundsException e) {
              continue;
            }
          }
        }
        if (k > mapHeight / 16) {
          // nextInt(100) > 20 holds for 21..99, a 79% chance. The > 30 check below gives 69%, and
          // the < 2 seeding gives 2%.
          if (new Random().nextInt(100) > 20) {
            try {
              if (cells[j - 1][k - 1].tileCoords == GameConfig.dirtCell) {
                cells[j][k].tileCoords = GameConfig.dirtCell;
              }
            } catch (Exception e) {
            }
          }
          if (new Random().nextInt(100) > 30) {
            try {
              if (cells[j + 1][k - 1].tileCoords == GameConfig.dirtCell) {
                cells[j][k].tileCoords = GameConfig.dirtCell;
              }
            } catch (Exception e) {
            }
          }
          try {
            if (cells[j][k - 1].tileCoords == GameConfig.dirtCell) {
              cells[j][k].tileCoords = GameConfig.dirtCell;
            }
          } catch (Exception e) {
          }
          if (new Random().nextInt(100) < 2) {
            try {
              cells[j][k].tileCoords = GameConfig.dirtCell;
            } catch (ArrayIndexOutOfBoundsException e) {
            }
          }
        }
      }
    }

    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        if (k > mapHeight / 8) {
          if (new Random().nextInt(100) > 20) {
            try {
              if (cells[j - 1][k - 1].tileCoords == GameConfig.stoneCell) {
                cells[j][k].tileCoords = GameConfig.stoneCell;
              }
            } catch (Exception e) {
            }
          }
          if (new Random().nextInt(100) > 30) {
            try {
              if (cells[j + 1][k - 1].tileCoords == GameConfig.stoneCell) {
                cells[j][k].tileCoords = GameConfig.stoneCell;
              }
            } catch (Exception e) {
            }
          }
          try {
            if (cells[j][k - 1].tileCoords == GameConfig.stoneCell) {
              cells[j][k].tileCoords = GameConfig.stoneCell;
            }
          } catch (Exception e) {
          }
          if (new Random().nextInt(100) < 2) {
            try {
              cells[j][k].tileCoords = GameConfig.stoneCell;
            } catch (ArrayIndexOutOfBoundsException e) {
            }
          }
        }
      }
    }

    // This second stone pass spreads from the stone left by the first, then tries the variant cells.
    // Its 2% seed is coalOreCell rather than stone.
    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        if (k > mapHeight / 8) {
          if (new Random().nextInt(100) > 20) {
            try {
              if (cells[j - 1][k - 1].tileCoords == GameConfig.stoneCell) {
                cells[j][k].tileCoords = GameConfig.stoneCell;
              }
            } catch (Exception e) {
            }
          }
          if (new Random().nextInt(100) > 30) {
            try {
              if (cells[j + 1][k - 1].tileCoords == GameConfig.stoneCell) {
                cells[j][k].tileCoords = GameConfig.stoneCell;
              }
            } catch (Exception e) {
            }
          }
          try {
            if (cells[j][k - 1].tileCoords == GameConfig.stoneCell) {
              cells[j][k].tileCoords = GameConfig.stoneCell;
            }
          } catch (Exception e) {
          }
          // Odds for the variant cells: nextInt(90) > 40 is 49 in 90, nextInt(80) > 50 is 29 in
          // 80, nextInt(65) > 60 is 4 in 65, nextInt(63) > 60 is 2 in 63, and nextInt(62) > 60 is
          // 1 in 62.
          if (new Random().nextInt(90) > 40) {
            try {
              if (cells[j + 1][k - 1].tileCoords == GameConfig.stoneCell) {
                cells[j][k].tileCoords = GameConfig.copperOreCell;
              }
            } catch (Exception e) {
            }
          }

          // Each of these re-checks turns the cell back to stone when the cell above is stone. A
          // variant set by the step just before survives only where the cell above is not stone but
          // the cell up and to the right is.
          try {
            if (cells[j][k - 1].tileCoords == GameConfig.stoneCell) {
              cells[j][k].tileCoords = GameConfig.stoneCell;
            }
          } catch (Exception e) {
          }
          if (new Random().nextInt(80) > 50) {
            try {
              if (cells[j + 1][k - 1].tileCoords == GameConfig.stoneCell) {
                cells[j][k].tileCoords = GameConfig.ironOreCell;
              }
            } catch (Exception e) {
            }
          }

          try {
            if (cells[j][k - 1].tileCoords == GameConfig.stoneCell) {
              cells[j][k].tileCoords = GameConfig.stoneCell;
            }
          } catch (Exception e) {
          }
          if (new Random().nextInt(65) > 60) {
            try {
              if (cells[j + 1][k - 1].tileCoords == GameConfig.stoneCell) {
                cells[j][k].tileCoords = GameConfig.steelOreCell;
              }
            } catch (Exception e) {
            }
          }
          try {
            if (cells[j][k - 1].tileCoords == GameConfig.stoneCell) {
              cells[j][k].tileCoords = GameConfig.stoneCell;
            }
          } catch (Exception e) {
          }
          if (new Random().nextInt(63) > 60) {
            try {
              if (cells[j + 1][k - 1].tileCoords == GameConfig.stoneCell) {
                cells[j][k].tileCoords = GameConfig.goldOreCell;
              }
            } catch (Exception e) {
            }
          }
          try {
            if (cells[j][k - 1].tileCoords == GameConfig.stoneCell) {
              cells[j][k].tileCoords = GameConfig.stoneCell;
            }
          } catch (Exception e) {
          }
          if (new Random().nextInt(62) > 60) {
            try {
              if (cells[j + 1][k - 1].tileCoords == GameConfig.stoneCell) {
                cells[j][k].tileCoords = GameConfig.diamondOreCell;
              }
            } catch (Exception e) {
            }
          }
          try {
            if (cells[j][k - 1].tileCoords == GameConfig.stoneCell) {
              cells[j][k].tileCoords = GameConfig.stoneCell;
            }
          } catch (Exception e) {
          }
          if (new Random().nextInt(100) < 2) {
            try {
              cells[j][k].tileCoords = GameConfig.coalOreCell;
            } catch (ArrayIndexOutOfBoundsException e) {
            }
          }
        }
      }
    }

    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        try {
          // Only an empty cell directly above dirt can start a wood column, with a chance of 10
          // in 100 (values 0 to 9).
          if ((cells[j][k + 1].tileCoords == GameConfig.dirtCell) && (cells[j][k].tileCoords == GameConfig.emptyCell) && (new Random().nextInt(100) <= 9)) {
            // The loop bound draws a new random number on every check, so the run has no single
            // fixed length. The cells at k, k-1, k-2 and k-3 always become wood, and k-7 is the
            // highest that can. Near the top edge a negative row index throws, and the catch ends
            // the run.
            for (int m = 0; m < new Random().nextInt(5) + 4; m++) {
              cells[j][(k - m)].tileCoords = GameConfig.woodCell;
            }
          }
        } catch (Exception e) {
        }
      }
    }

    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        try {
          // Marks the empty cell right on top of each wood column as leaves.
          if ((cells[j][k + 1].tileCoords == GameConfig.woodCell) && (cells[j][k].tileCoords == GameConfig.emptyCell)) {
            cells[j][k].tileCoords = GameConfig.leavesCell;
          }
        } catch (Exception e) {
        }
      }
    }

    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        try {
          // Leaves grow one cell left where that spot and the cell under it are empty. The right
          // neighbor is visited later in the row, so a cell set here does not seed further left in
          // this pass.
          if ((cells[(j + 1)][k].tileCoords == GameConfig.leavesCell) && (cells[j][k].tileCoords == GameConfig.emptyCell) && (cells[j][(k + 1)].tileCoords == GameConfig.emptyCell)) {
            cells[j][k].tileCoords = GameConfig.leavesCell;
          }
        } catch (Exception e) {
        }
      }
    }

    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        try {
          // The look three cells left limits this growth. From leaves at column a, column a+1 and at
          // most a+2 turn to leaves in this pass. At a+3 the check finds a at j-3 and stops.
          if ((cells[(j - 1)][k].tileCoords == GameConfig.leavesCell) && (cells[j][k].tileCoords == GameConfig.emptyCell) && (cells[j][(k + 1)].tileCoords == GameConfig.emptyCell)
                  && (cells[j][(k - 1)].tileCoords == GameConfig.emptyCell) && (cells[(j - 3)][k].tileCoords != GameConfig.leavesCell)) {
            cells[j][k].tileCoords = GameConfig.leavesCell;
          }
        } catch (Exception e) {
        }
      }
    }

    // Rows are scanned top down, so a cell set here is in a row already visited. Each of these two
    // identical passes therefore raises a stack of leaves by one cell.
    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        try {
          if ((cells[j][k + 1].tileCoords == GameConfig.leavesCell) && (cells[j][k].tileCoords == GameConfig.emptyCell) && (cells[j][k + 1].tileCoords == GameConfig.leavesCell)) {
            cells[j][k].tileCoords = GameConfig.leavesCell;
          }
        } catch (Exception e) {
        }
      }
    }

    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        try {
          if ((cells[j][k + 1].tileCoords == GameConfig.leavesCell) && (cells[j][k].tileCoords == GameConfig.emptyCell) && (cells[j][k + 1].tileCoords == GameConfig.leavesCell)) {
            cells[j][k].tileCoords = GameConfig.leavesCell;
          }
        } catch (Exception e) {
        }
      }
    }

    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        try {
          if ((cells[j][k].tileCoords == GameConfig.dirtCell) && (cells[j][(k - 1)].tileCoords == GameConfig.emptyCell)) {
            cells[j][k].tileCoords = GameConfig.grassCell;
          }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
      }
    }

    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        try {
          if ((cells[j][k].tileCoords == GameConfig.dirtCell) && (cells[j][(k - 1)].tileCoords == GameConfig.emptyCell)) {
            cells[j][k].tileCoords = GameConfig.altGrassCell;
          }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
      }
    }
    
    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        try {
          if ((j == 0) || (k == 0) || (j == cells.length) || (k == cells[0].length - 500)) {
            cells[j][k].tileCoords = GameConfig.bedrockCell;
          }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
      }
    }
    // outer edge of the map
    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        try {
          // The frame cells become borderCell. Drawing skips darkness and hover for them, and TNT
          // clearing and findSurfaceRow test for them.
          if ((j == 0) || (k == 0) || (j == cells.length - 1) || (k == cells[0].length - 1)) {
            cells[j][k].tileCoords = GameConfig.borderCell;
          }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
      }
    }

    // Starting durability is 600 for stone and 150 for everything else; onMouseAction reassigns it
    // on every hit anyway.
    for (int k = 0; k < cells.length; k++) {
      for (int j = 0; j < cells[0].length; j++) {
        try {
          if (cells[j][k].tileCoords == GameConfig.dirtCell) {
            cells[j][k].durability = 150;
          } else if (cells[j][k].tileCoords == GameConfig.stoneCell) {
            cells[j][k].durability = 600;
          } else {
            cells[j][k].durability = 150;
        }} catch (ArrayIndexOutOfBoundsException ex) {
        }
      }
    }
  }

  /**
   * Fills the hotbar first, then the grid. The first slot that either matches or is empty wins, so
   * a matching stack after an empty slot is not merged. Cells are int[] compared with ==, so only
   * the same GameConfig array counts as a match. If no slot qualifies, the item is not stored.
   */
  private static void addItem(int[] cell, int amount) {
    for (int i = 0; i < Inventory.hotbarSlots.length; i++) {
      if ((Inventory.hotbarSlots[i].tileCoords == cell) && (cell != GameConfig.emptyCell)) {
        System.out.println("1");
        Inventory.hotbarSlots[i].stackCount++;
        return;
      }
      if (Inventory.hotbarSlots[i].tileCoords == GameConfig.emptyCell) {
        System.out.println("3");
        Inventory.hotbarSlots[i].tileCoords = cell;
        Inventory.hotbarSlots[i].stackCount++;
        return;
      }
    }
    for (int k = 0; k < Inventory.gridSlots.length; k++) {
      if ((Inventory.gridSlots[k].tileCoords == cell) && (cell != GameConfig.emptyCell)) {
        System.out.println("2");
        Inventory.gridSlots[k].stackCount++;
        return;
      }
      if (Inventory.gridSlots[k].tileCoords == GameConfig.emptyCell) {
        System.out.println("4");
        Inventory.gridSlots[k].tileCoords = cell;
        Inventory.gridSlots[k].stackCount++;
        return;
      }
    }
  }

  private static int findSurfaceRow(int x, int y) {
    int i = y;
    while (i < mapHeight) {
      if (cells[x][i].tileCoords != GameConfig.borderCell) {
              return i;
      }
      i++;
    }
    return 0;
  }
  /**
   * Does nothing while the inventory is open, or unless Component.breaking or
   * Component.placing is set: breaking takes the breaking branch below, and placing the
   * placing branch.
   */
  public final void onMouseAction(int offsetX, int offsetY, int columns, int rows) {
    if (Inventory.inventoryOpen) {
      return;
    }
    if (!Component.breaking) {
    	if(!Component.placing) {
    		return;
    	}
    }
    for (int i = offsetX / GameConfig.tileSize; i < offsetX / GameConfig.tileSize + columns; i++) {
      for (int j = offsetY / GameConfig.tileSize; j < offsetY / GameConfig.tileSize + rows; j++) {
        // mapWidth is 251 after the static block, so column 250 passes this check. The index error
        // from tiles is left to the catch below.
        if ((i < 0) || (j < 0) || (i >= mapWidth) || (j >= mapHeight)) {
          continue;
        }
        try {
          // Mouse pixels divided by scale, plus the camera, give world pixels, the space the tile
          // rectangles use. With scale 2 and cameraX 100, mouse x 50 maps to world x 125.
          if (cells[i][j].contains(new Point((Component.mousePosition.x / Component.scale + (int) Component.cameraX), (Component.mousePosition.y / Component.scale + (int) Component.cameraY)))) {
            int[] block = Inventory.hotbarSlots[Inventory.selectedSlot].tileCoords;
            if (Component.breaking) {
              if (!targetLocked) {
                if ((targetX != i) || (targetY != j)) {
                  hitProgress = 0;
                }
                targetX = i;
                targetY = j;
                targetLocked = true;
              }
              // Breaking TNT clears the 3 by 3 block around it at once. At a map edge, the
              // first out-of-range index ends the clearing.
              if ((cells[i][j].tileCoords != GameConfig.borderCell) && (cells[i][j].tileCoords != GameConfig.emptyCell) && (cells[i][j].tileCoords == GameConfig.tntCell)) {
                try {
                  cells[i][j].tileCoords = GameConfig.emptyCell;
                  if (cells[(i + 1)][j].tileCoords != GameConfig.borderCell) {
                    cells[i][j].tileCoords = GameConfig.emptyCell;
                  }
                  if (cells[(i + 1)][j].tileCoords != GameConfig.borderCell) {
                    cells[(i + 1)][j].tileCoords = GameConfig.emptyCell;
                  }
                  if (cells[i][(j - 1)].tileCoords != GameConfig.borderCell) {
                    cells[(i + 1)][j].tileCoords = GameConfig.emptyCell;
                  }
                  if (cells[i][(j - 1)].tileCoords != GameConfig.borderCell) {
                    cells[i][(j - 1)].tileCoords = GameConfig.emptyCell;
                  }
                  cells[(i - 1)][j].tileCoords = GameConfig.emptyCell;
                  cells[i][(j + 1)].tileCoords = GameConfig.emptyCell;
                  cells[i][(j - 1)].tileCoords = GameConfig.emptyCell;
                  cells[(i + 1)][(j + 1)].tileCoords = GameConfig.emptyCell;
                  cells[(i - 1)][(j + 1)].tileCoords = GameConfig.emptyCell;
                  cells[(i + 1)][(j - 1)].tileCoords = GameConfig.emptyCell;
                  cells[(i - 1)][(j - 1)].tileCoords = GameConfig.emptyCell;
                } catch (Exception e) {
                }
              }
              // This uses the durability left from the previous call, before the reassignment
              // below. Until the break completes, the lock is released on every call, so the next
              // call locks whatever tile is under the cursor, and a new tile starts from no hits.
              if ((hitProgress >= cells[i][j].durability - 1) && (targetX == i) && (targetY == j)) {
                if (cells[i][j].tileCoords != GameConfig.emptyCell) {
                  addItem(cells[i][j].tileCoords, 1);
                }
                cells[targetX][targetY].tileCoords = GameConfig.emptyCell;
                overlays[targetX][targetY].tileCoords = GameConfig.emptyCell;
                Sound.blockBreakSound.play();
              } else {
                targetLocked = false;
              }
              // Durability is reassigned on every hit from the cell type: stone 600, planks 200,
              // anything else 150.
              if ((targetX == i) && (targetY == j)) {
                if (cells[i][j].tileCoords != GameConfig.dirtCell) {
                  if (cells[i][j].tileCoords == GameConfig.stoneCell) {
                    cells[i][j].durability = 600;
                  } else if (cells[i][j].tileCoords == GameConfig.plankCell) {
                    cells[i][j].durability = 200;
                  } else {
                    cells[i][j].durability = 150;
                  }
                } else {
                  cells[i][j].durability = 150;
                }
                // crack stage overlay follows the break progress
                if (cells[i][j].tileCoords != GameConfig.emptyCell) {
                  // Stages are ninths of durability. For 150, 150 / 9 = 16, so the overlay changes
                  // near 16, 32, and so on up to 128. For stone, 600 / 9 = 66. The bounds are
                  // strict, so at an exact multiple no stage matches and the previous overlay
                  // stays.
                  if (hitProgress < 5) {
                    overlays[i][j].tileCoords = GameConfig.crackCell0;
                  }
                  if ((hitProgress > cells[i][j].durability / 9) && (hitProgress < (cells[i][j].durability / 9 << 1))) {
                    overlays[i][j].tileCoords = GameConfig.crackCell1;
                  }
                  if ((hitProgress > (cells[i][j].durability / 9 << 1)) && (hitProgress < cells[i][j].durability / 9 * 3)) {
                    overlays[i][j].tileCoords = GameConfig.crackCell2;
                  }
                  if ((hitProgress > cells[i][j].durability / 9 * 3) && (hitProgress < (cells[i][j].durability / 9 << 2))) {
                    overlays[i][j].tileCoords = GameConfig.crackCell3;
                  }
                  if ((hitProgress > (cells[i][j].durability / 9 << 2)) && (hitProgress < cells[i][j].durability / 9 * 5)) {
                    overlays[i][j].tileCoords = GameConfig.crackCell4;
                  }
                  if ((hitProgress > cells[i][j].durability / 9 * 5) && (hitProgress < cells[i][j].durability / 9 * 6)) {
                    overlays[i][j].tileCoords = GameConfig.crackCell5;
                  }
                  if ((hitProgress > cells[i][j].durability / 9 * 6) && (hitProgress < cells[i][j].durability / 9 * 7)) {
                    overlays[i][j].tileCoords = GameConfig.crackCell6;
                  }
                  if ((hitProgress > cells[i][j].durability / 9 * 7) && (hitProgress < (cells[i][j].durability / 9 << 3))) {
                    overlays[i][j].tileCoords = GameConfig.crackCell7;
                  }
                  if ((hitProgress > cells[i][j].durability / 9 << 3) && (hitProgress < cells[i][j].durability)) {
                    overlays[i][j].tileCoords = GameConfig.crackCell8;
                  }
                  if ((hitProgress > cells[i][j].durability) && (hitProgress < cells[i][j].durability)) {
                    overlays[i][j].tileCoords = GameConfig.crackCell9;
                  }
                }
                if ((hitProgress >= cells[i][j].durability) || (!Component.breaking)) {
                  hitProgress = 0;
                  targetLocked = false;
                }
                if ((Component.breaking) && (hitProgress <= cells[i][j].durability)) {
                  hitProgress += 1;
                }
              } else {
                targetX = 0;
                targetY = 0;
              }
            } else if (Component.placing){ 
              if (Inventory.inventoryOpen)
                if (Inventory.heldBlock == cells[i][j].tileCoords) {
                  Inventory.gridSlots[Inventory.selectedSlot].stackCount /= 2;
                }
              if (Inventory.inventoryOpen)
                if (Inventory.heldBlock == cells[i][j].tileCoords) {
                  Inventory.craftSlots[Inventory.selectedSlot].stackCount /= 2;
                }
              // Setting block to emptyCell also fails the placement check below, so an exhausted
              // slot places nothing.
              if (Inventory.hotbarSlots[Inventory.selectedSlot].stackCount <= 0) {
                block = GameConfig.emptyCell;
                Inventory.hotbarSlots[Inventory.selectedSlot].tileCoords = GameConfig.emptyCell;
                Inventory.hotbarSlots[Inventory.selectedSlot].stackCount = 0;
              }
              // Clicking a craftingTableCell tile opens the workbench.
              if (cells[i][j].tileCoords == GameConfig.craftingTableCell) {
                InventoryController.enabled = true;
                Inventory.inventoryOpen = true;
              }
              // only place into free cells, and only placeable blocks
              if (((cells[i][j].tileCoords != GameConfig.emptyCell) && (cells[i][j].tileCoords != GameConfig.lavaCell) && (cells[i][j].tileCoords != GameConfig.waterCell) && (cells[i][j].tileCoords != GameConfig.sandStoneCell) && (cells[i][j].tileCoords != GameConfig.underlavaCell) && (cells[i][j].tileCoords != GameConfig.underwaterCell) && (cells[i][j].tileCoords != GameConfig.plankWallCell))
                      || ((block != GameConfig.dirtCell) && (block != GameConfig.grassCell) && (block != GameConfig.woodCell) && (block != GameConfig.stoneCell) && (block != GameConfig.leavesCell) && (block != GameConfig.tntCell) && (block != GameConfig.sandCell) && (block != GameConfig.plankCell) && (block != GameConfig.coalOreCell) && (block != GameConfig.copperOreCell) && (block != GameConfig.ironOreCell) && (block != GameConfig.steelOreCell) && (block != GameConfig.goldOreCell) && (block != GameConfig.diamondOreCell) && (block != GameConfig.waterCell) && (block != GameConfig.lavaCell) && (block != GameConfig.craftingTableCell) && (block != GameConfig.furnaceCell) && (block != GameConfig.secondFurnaceCell) && (block != GameConfig.chestCell) && (block != GameConfig.snowCell) && (block != GameConfig.altGrassCell) && (block != GameConfig.cactusCell) && (block != GameConfig.glassCell) && (block != GameConfig.leftChairCell) && (block != GameConfig.tableCell) && (block != GameConfig.rightChairCell) && (block != GameConfig.ironBarsCell) && (block != GameConfig.doorCell) && (block != GameConfig.anvilCell) && (block != GameConfig.roseCell) && (block != GameConfig.flowerCell) && (block != GameConfig.snowBlockCell) && (block != GameConfig.underwaterCell) && (block != GameConfig.underlavaCell) && (block != GameConfig.mossCell) && (block != GameConfig.cobblestoneCell) && (block != GameConfig.mossStoneCell) && (block != GameConfig.myceliumCell) && (block != GameConfig.stoneBrickCell) && (block != GameConfig.mossyStoneBrickCell) && (block != GameConfig.crackedStoneBrickCell) && (block != GameConfig.sandStoneCell) && (block != GameConfig.cakeCell) && (block != GameConfig.saplingCell))) {
                // This break leaves only the row loop; the column loop goes on.
                break;
              }
              // Placing changes the cell directly below: grass and altGrassCell become dirt, snow
              // becomes a snow block, water becomes underwater, lava becomes underlava, glass becomes
              // a glass wall and planks become a plank wall. On the bottom row, j+1 throws after the
              // count and cell have changed, and the catch keeps those changes.
              Inventory.hotbarSlots[Inventory.selectedSlot].stackCount -= 1;
              cells[i][j].tileCoords = block;
              if (cells[i][(j + 1)].tileCoords == GameConfig.grassCell) {
                cells[i][(j + 1)].tileCoords = GameConfig.dirtCell;
              }
              if (cells[i][(j + 1)].tileCoords == GameConfig.altGrassCell) {
                cells[i][(j + 1)].tileCoords = GameConfig.dirtCell;
              }
              if (cells[i][(j + 1)].tileCoords == GameConfig.snowCell) {
                cells[i][(j + 1)].tileCoords = GameConfig.snowBlockCell;
              }
              if (cells[i][(j + 1)].tileCoords == GameConfig.waterCell) {
                cells[i][(j + 1)].tileCoords = GameConfig.underwaterCell;
              }
              if (cells[i][(j + 1)].tileCoords == GameConfig.lavaCell) {
                cells[i][(j + 1)].tileCoords = GameConfig.underlavaCell;
              }
              if ((cells[i][(j + 1)].tileCoords == GameConfig.waterCell) && (cells[i][(j + 1)].tileCoords == GameConfig.snowCell)) {
                cells[i][(j + 1)].tileCoords = GameConfig.mossCell;
              }
              if (cells[i][(j + 1)].tileCoords == GameConfig.glassCell) {
                cells[i][(j + 1)].tileCoords = GameConfig.glassWallCell;
              }
              if (cells[i][(j + 1)].tileCoords == GameConfig.plankCell) {
                cells[i][(j + 1)].tileCoords = GameConfig.plankWallCell;
              }
            }
            // Once the tile under the cursor is handled, the rest of this column is skipped.
            break;
          }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
      }
    }
  }
	
  public final void drawTiles(Graphics graphics, int offsetX, int offsetY, int columns, int rows) {
    for (int i = offsetX / GameConfig.tileSize; i < offsetX / GameConfig.tileSize + columns; i++) {
      for (int j = offsetY / GameConfig.tileSize; j < offsetY / GameConfig.tileSize + rows; j++) {
        if ((i < 0) || (j < 0) || (i >= mapWidth) || (j >= mapHeight)) {
          continue;
        }
        try {
          cells[i][j].draw(graphics);
          overlays[i][j].draw(graphics);

        } catch (ArrayIndexOutOfBoundsException e) {
          continue;
        } catch (OutOfMemoryError e) {
          continue;
        }
        try {
          if (cells[i][j].tileCoords != GameConfig.borderCell) {
            // SkyPanel.darkness must stay within 0 to 255. Color throws IllegalArgumentException
            // outside that range, and this catch does not handle it.
            graphics.setColor(new Color(0, 0, 0, SkyPanel.darkness));
            graphics.fillRect(cells[i][j].x - offsetX, cells[i][j].y - offsetY, cells[i][j].width, cells[i][j].height);
          }
        } catch (ArrayIndexOutOfBoundsException e) {
          continue;
        }
        try {
          if ((cells[i][j].tileCoords != GameConfig.emptyCell) && (cells[i][j].tileCoords != GameConfig.leavesCell) && (cells[i][j].tileCoords != GameConfig.borderCell) && (cells[i][j].tileCoords != GameConfig.woodCell)) {
            // Each k whose four probes all find non-empty cells paints another layer at alpha 90,
            // so buried tiles get up to seven layers. At k = 0 the right and lower probes hit the
            // tile itself. Near the map edge a probe throws, and the catch ends the loop.
            for (int k = 0; k < 7; k++) {
              if ((cells[i][(j - k - 2)].tileCoords != GameConfig.emptyCell) && (cells[(i - k - 2)][j].tileCoords != GameConfig.emptyCell) && (cells[(i + k)][j].tileCoords != GameConfig.emptyCell)
                      && (cells[i][(j + k)].tileCoords != GameConfig.emptyCell) && (cells[i][j].tileCoords != GameConfig.borderCell)) {
                graphics.setColor(new Color(0, 0, 0, 90));
                graphics.fillRect(cells[i][j].x - offsetX, cells[i][j].y - offsetY, cells[i][j].width, cells[i][j].height);
                int m = findSurfaceRow(i, j);
                graphics.setColor(new Color(0, 0, 0, 90));
                graphics.fillRect(cells[i][m].x - offsetX, cells[i][m].y - offsetY, cells[i][m].width, cells[i][m].height);
              }
            }
          }
        } catch (Exception e) {
        }
        // The hover highlight applies only to non-empty, non-frame tiles, and only while neither
        // the inventory nor the menu is open.
        if ((cells[i][j].tileCoords == GameConfig.emptyCell) || (cells[i][j].tileCoords == GameConfig.borderCell) || (Inventory.inventoryOpen) || (Component.menuOpen)) {
          continue;
        }
        // highlight the tile under the mouse
        if (cells[i][j].contains(new Point((Component.mousePosition.x / Component.scale + (int) Component.cameraX), (Component.mousePosition.y / Component.scale + (int) Component.cameraY)))) {
          graphics.setColor(new Color(255, 255, 255, 60));
          graphics.fillRect(cells[i][j].x - offsetX, cells[i][j].y - offsetY, cells[i][j].width, cells[i][j].height);
        }
      }
    }
  }
}
